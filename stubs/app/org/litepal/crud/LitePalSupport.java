// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() and update(id) on SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {

    /** Row id once saved or read; 0 before. Connector sets it by reflection. */
    private long baseObjId;

    /** Inserts the object, or updates its row when it already has one; false when that fails. */
    public boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        String table = Connector.tableName(getClass());
        ContentValues values = Connector.values(this, false);
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, "id", values);
        if (id <= 0) {
            return false;
        }
        // A failed id write throws here, and db.update above may throw too; LitePal's save catches
        // any exception and returns false instead.
        try {
            Connector.setId(this, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Writes the fields that hold a non-default value into row id; returns the rows changed. */
    public int update(long id) {
        ContentValues values = Connector.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return Connector.getDatabase().update(Connector.tableName(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }
}
