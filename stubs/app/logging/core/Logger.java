// Stand-in for the tagged logging facade (logging.core.Logger); writes to android.util.Log.
package logging.core;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
