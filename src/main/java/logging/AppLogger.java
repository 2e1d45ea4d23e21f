package logging;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The app's logger: lines go to the adapters added at start-up. log writes at info level, debug
 * at debug level.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        Logger.addLogAdapter(adapter);
    }

    public static void log(String message) {
        Logger.i(String.valueOf(message));
    }

    public static void debug(String message) {
        Logger.d(String.valueOf(message));
    }
}
