/*
 * Mutable, so one instance can be filled field by field; data starts out null.
 */
package com.ai.slp.library.vad

/**
 * What VadComponent emits for a block of audio: the VAD state and, within a speech segment, the audio bytes.
 */
class VadResult {
    var data: ByteArray? = null
    var state: VadState = VadState.SPEECH_VAD_NONE
}
