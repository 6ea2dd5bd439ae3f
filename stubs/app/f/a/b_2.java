// Stand-in for the tagged logger f.a.b_2; hands over to logging.core.Logger.
package f.a;

import logging.core.Logger;

public class b_2 {

    public static Logger a(String tag) {
        return Logger.tag(tag);
    }
}
