/*
 * Captures microphone audio with Android's AudioRecord and emits each read chunk downstream as a
 * new byte array. startComponent builds the recorder when absent or when its params changed,
 * checks it, starts recording, then defers to the base start. run drives readLoop, which reads
 * while the recorder stays recording. stopComponent stops the recorder and, while the loop is
 * active, waits up to 1000 ms for the AUDIORECORD_STOP event readLoop records on exit.
 */
package com.ai.slp.library.component

import android.media.AudioRecord
import com.ai.slp.library.base.STATE
import com.ai.slp.library.base.exception.SlpRuntimeException
import com.ai.slp.library.impl.component.PipelineComponent
import com.sybetro.library.common.log.Logs
import engine.ComponentContext
import error.sdk.SdkErrors
import params.ComponentParams

/**
 * MIC采集器
 */
class MicComponent(context: ComponentContext) : PipelineComponent<ByteArray, ByteArray>(context), Runnable {
    private val params = ComponentParams(
        this,
        IMicComponentParams.channelCount,
        IMicComponentParams.sampleRate,
        IMicComponentParams.bitsPerSample
    )
    private var audioRecord: AudioRecord? = null

    private var recording: Boolean = false

    private fun createAudioRecord(): AudioRecord {
        // Each of these values must be set, or !! throws a NullPointerException before any
        // recorder is built.
        val channelCount = params.get(IMicComponentParams.channelCount)!!
        val sampleRate = params.get(IMicComponentParams.sampleRate)!!
        val bitsPerSamples = params.get(IMicComponentParams.bitsPerSample)!!
        val bytePerSample = getConfig(IMicComponentParams.MIC_BIT)!!
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            bitsPerSamples,
            bytePerSample
        )

        Logs.DEBUG.log("AudioRecord MinBuf::${minBufferSize} $sampleRate ${bitsPerSamples} $bytePerSample")
        return android.media.AudioRecord(
            channelCount,
            sampleRate,
            bitsPerSamples,
            bytePerSample,
            minBufferSize
        )
    }

    private fun readLoop() {
        synchronized(this) {
            recording = true
        }
        val frameSize = getConfig(IMicComponentParams.MIC_READ_BUFFSIZE)!!
        val frameByteArray = ByteArray(frameSize)

        // The loop ends once stopComponent calls stop() and the recording state changes.
        while (audioRecord!!.recordingState == android.media.AudioRecord.RECORDSTATE_RECORDING) {
            // The frame buffer is reused each pass, so the chunk copies only the bytes read: a
            // 640-byte read into a 1280-byte frame emits 640 bytes.
            val chunk = frameByteArray.copyOf(
                audioRecord!!.read(
                    frameByteArray, 0, frameSize
                )
            )
            emit(chunk)
        }
        Logs.DEBUG.log("AudioRecord Done")
        // Clearing the flag and recording the event under the lock lets the wait in stopComponent
        // end.
        synchronized(this) {
            recording = false
            recordEvent("AUDIORECORD_STOP")
        }
    }

    /**
     * The microphone is the start of the pipeline and takes no input.
     */
    override fun handleInput(inData: ByteArray) {
    }

    override fun releaseComponent() {
        audioRecord?.release()
    }

    override fun startComponent(): STATE {
        // The old recorder is released before one is built with the current params.
        if (audioRecord == null || params.isChanged()) {
            audioRecord?.release()
            audioRecord = createAudioRecord()
        }
        if (audioRecord!!.state != android.media.AudioRecord.STATE_INITIALIZED) {
            throw SlpRuntimeException(SdkErrors.audioRecordError, "Init Mic Fail（STATE != STATE_INITIALIZED）")
        }
        audioRecord!!.startRecording()
        if (audioRecord!!.recordingState != android.media.AudioRecord.RECORDSTATE_RECORDING) {
            throw SlpRuntimeException(SdkErrors.audioRecordError, "Start Mic Fail（recordingState != RECORDSTATE_RECORDING）")
        }
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        synchronized(this) {
            if (audioRecord?.recordingState == android.media.AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord?.stop()
                // The wait is skipped if readLoop has not started or has already finished.
                if (recording) {
                    waitForEvent("AUDIORECORD_STOP", 1000L)
                }
            }
        }
        return super.stopComponent()
    }

    override fun run() {
        readLoop()
    }
}
