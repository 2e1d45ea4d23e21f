/*
 * Each instance exposes the shared Logs constants as fields, so components write
 * logger.DEBUG.log(...) without importing Logs.
 */
package com.ai.slp.library.impl.component;

import com.sybetro.library.common.log.Logs;

/**
 * The log levels a component writes with.
 */
public class ComponentLogger {
    public final Logs ON = Logs.ON;
    public final Logs DEBUG = Logs.DEBUG;
    public final Logs INFOS = Logs.INFOS;
    public final Logs WARNS = Logs.WARNS;
    public final Logs ERROR = Logs.ERROR;
}
