package app.util;

public class ClickThrottle {
    /**
     * Static, so every caller in the process shares one timestamp.
     */
    static long lastCallTime = 0;

    /**
     * 记录本次调用时间；距上次调用的时间大于 interval 毫秒时返回 true
     *
     * @param interval 间隔 (单位 毫秒)
     * @return true 触发（不拦截） false 拦截
     */
    public static boolean isIntervalPassed(long interval) {
        if (System.currentTimeMillis() - ClickThrottle.lastCallTime > interval) {
            lastCallTime = System.currentTimeMillis();
            return true;
        }
        lastCallTime = System.currentTimeMillis();
        return false;
    }
}
