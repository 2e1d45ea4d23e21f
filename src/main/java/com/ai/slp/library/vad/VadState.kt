/*
 * Maps the detector's integer state codes to named states. codeOf returns SPEECH_VAD_NONE for -1
 * and any unknown code, so codeOf(2) gives SPEECH_VAD_END and codeOf(7) gives SPEECH_VAD_NONE.
 */
package com.ai.slp.library.vad

enum class VadState(val code: Int) {
    SPEECH_VAD_NONE(-1),
    SPEECH_VAD_START(3),
    SPEECH_VAD_END(2),
    SPEECH_VAD_TIMEOUT(0),
    SPEECH_VAD_LONG_TIMEOUT(1);

    companion object {
        @JvmStatic
        fun codeOf(code: Int): VadState {
            return when (code) {
                SPEECH_VAD_START.code -> SPEECH_VAD_START
                SPEECH_VAD_END.code -> SPEECH_VAD_END
                SPEECH_VAD_TIMEOUT.code -> SPEECH_VAD_TIMEOUT
                SPEECH_VAD_LONG_TIMEOUT.code -> SPEECH_VAD_LONG_TIMEOUT
                else -> SPEECH_VAD_NONE
            }
        }

    }
}
