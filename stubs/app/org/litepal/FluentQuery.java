// Stand-in for LitePal's query builder (org.litepal.FluentQuery): find(Class) over a where clause.
package org.litepal;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> list = new ArrayList<>();
        // Rows always come back ordered by id here; LitePal adds an order clause only when order()
        // was called.
        try (Cursor cursor = Connector.getDatabase().query(Connector.tableName(modelClass), null,
                where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(Connector.read(cursor, modelClass));
            }
        }
        return list;
    }
}
