package logger;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * The log line format of the app's logger: the boxed format of the logger library under the tag
 * given to the builder.
 */
public class LogConfigBuilder implements FormatStrategy {
    private final FormatStrategy strategy;

    private LogConfigBuilder(FormatStrategy strategy) {
        this.strategy = strategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        strategy.log(priority, tag, message);
    }

    public static class Builder {
        private final PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();

        public Builder tag(String tag) {
            builder.tag(tag);
            return this;
        }

        public LogConfigBuilder build() {
            return new LogConfigBuilder(builder.build());
        }
    }
}
