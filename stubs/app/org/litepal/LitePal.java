// Stand-in for LitePal's entry point (org.litepal.LitePal): initialize and where(...).find(...).
package org.litepal;

import android.content.Context;

import org.litepal.tablemanager.Connector;

public class LitePal {

    /** Reads assets/litepal.xml; the database opens on first use. */
    public static void initialize(Context context) {
        Connector.init(context);
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
