/*
 * Abstract crash handler with a shared static instance slot; subclasses decide how to handle a
 * crash info.
 */
package crash;

import crashinfo.CrashInfo;

public abstract class CrashReporter {
    protected static CrashReporter instance;

    public abstract boolean handleCrash(CrashInfo crashInfo); //处理crash
}
