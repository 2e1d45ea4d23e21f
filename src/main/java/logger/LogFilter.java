package logger;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * Writes the app's log to logcat in the given format; a subclass decides through isLoggable
 * which lines pass.
 */
public class LogFilter extends AndroidLogAdapter {
    public LogFilter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }
}
