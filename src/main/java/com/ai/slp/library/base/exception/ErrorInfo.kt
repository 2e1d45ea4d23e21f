package com.ai.slp.library.base.exception

/**
 * 错误信息
 * @property type ErrorSpec
 * @property throwable Throwable
 */
class ErrorInfo(private val type: ErrorSpec, private val throwable: Throwable) {
    fun getType(): ErrorSpec {
        return type
    }

    fun getThrowable(): Throwable {
        return throwable
    }

    /**
     * 错误描述
     * @return String
     */
    fun describe(): String {
        // The format is code:name:[message]; a null message prints as "null".
        return "${type.getCode()}:${type.name}:[${throwable.message}]"
    }
}
