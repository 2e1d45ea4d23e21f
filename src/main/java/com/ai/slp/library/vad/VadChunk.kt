package com.ai.slp.library.vad

/**
 * A preprocessed chunk of audio and its byte offset in the whole stream.
 */
class VadChunk(val offset: Long, val bytes: ByteArray)
