package com.ai.slp.library.component

import android.media.AudioRecord
import com.ai.slp.library.base.STATE
import com.ai.slp.library.base.exception.SlpRuntimeException
import com.ai.slp.library.impl.component.PipelineComponent
import context.ComponentContext
import error.sdk.SdkErrors
import params.ComponentParams

/**
 * MIC采集器
 */
class MicComponent(context: ComponentContext) : PipelineComponent<ByteArray>(context) {
    private val params = ComponentParams(
        this,
        IMicComponentParams.channelCount,
        IMicComponentParams.sampleRate,
        IMicComponentParams.bitsPerSample
    )
    private var audioRecord: AudioRecord? = null

    private var recording: Boolean = false

    private fun createAudioRecord(): AudioRecord {
        val channelCount = params.get(IMicComponentParams.channelCount)!!
        val sampleRate = params.get(IMicComponentParams.sampleRate)!!
        val bitsPerSamples = params.get(IMicComponentParams.bitsPerSample)!!
        val bytePerSample = getParamsValue(IMicComponentParams.MIC_BIT)!!
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            bitsPerSamples,
            bytePerSample
        )

        LogLevel.DEBUG.log("AudioRecord MinBuf::${minBufferSize} $sampleRate ${bitsPerSamples} $bytePerSample")
        return android.media.AudioRecord(
            channelCount,
            sampleRate,
            bitsPerSamples,
            bytePerSample,
            minBufferSize
        )
    }

    private fun readLoop() {
        // The recording flag is guarded by this lock, which stopComponent shares.
        synchronized(this) {
            recording = true
        }
        val frameSize = getParamsValue(IMicComponentParams.MIC_READ_BUFFSIZE)!!
        // One buffer is reused for every read.
        val frameByteArray = ByteArray(frameSize)

        // The loop exits once stopComponent calls stop().
        while (audioRecord!!.recordingState == android.media.AudioRecord.RECORDSTATE_RECORDING) {
            // Each chunk is copied to the bytes actually read. A negative error code from read
            // makes copyOf throw.
            val chunk = frameByteArray.copyOf(
                audioRecord!!.read(
                    frameByteArray, 0, frameSize
                )
            )
            emit(chunk)
        }
        LogLevel.DEBUG.log("AudioRecord Done")
        synchronized(this) {
            recording = false
            postEvent("AUDIORECORD_STOP")
        }
    }

    override fun onRelease() {
        audioRecord?.release()
    }

    override fun startComponent(): STATE {
        // Rebuild after a params change; the old recorder is released first.
        if (audioRecord == null || params.isChanged()) {
            audioRecord?.release()
            audioRecord = createAudioRecord()
        }
        // Fail fast if the recorder did not initialise, before recording starts.
        if (audioRecord!!.state != android.media.AudioRecord.STATE_INITIALIZED) {
            throw SlpRuntimeException(SdkErrors.audioRecordError, "Init Mic Fail（STATE != STATE_INITIALIZED）")
        }
        audioRecord!!.startRecording()
        if (audioRecord!!.recordingState != android.media.AudioRecord.RECORDSTATE_RECORDING) {
            throw SlpRuntimeException(SdkErrors.audioRecordError, "Start Mic Fail（recordingState != RECORDSTATE_RECORDING）")
        }
        // The pipeline starts only after the mic is confirmed to be recording.
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        synchronized(this) {
            if (audioRecord?.recordingState == android.media.AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord?.stop()
                // The stop event is sent only while the read loop still counts as running.
                if (recording) {
                    sendEvent("AUDIORECORD_STOP")
                }
            }
        }
        return super.stopComponent()
    }

    override fun run() {
        readLoop()
    }
}
