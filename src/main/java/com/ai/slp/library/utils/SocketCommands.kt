/*
 * Builds command maps for socket messages: each holds a command key, and startCommand nests its
 * parameters under params.
 */
package com.ai.slp.library.utils

object SocketCommands {
    fun singleCommand(command: String): MutableMap<String, Any> = mutableMapOf("command" to command)
    fun endCommand() = singleCommand("end")
    fun startCommand(value:Map<String,Any>):Map<String,Any>{
        return singleCommand("start").apply {
            put("params",value)
        }
    }
}
