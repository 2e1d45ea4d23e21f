/*
 * Pipeline stage that turns audio into voice-activity results. Each input chunk is preprocessed,
 * cut into 640-byte blocks of 320 samples and fed to VoiceVad, and at most one VadResult is
 * emitted per chunk. Chunks are kept with their byte offsets in voiceQueue and detected segments
 * in splitQueue, so when speech start is reported, audio from a corrected start lying in earlier
 * chunks can be emitted. startComponent configures the detector from config, and stopComponent
 * releases it and clears all buffers and offsets.
 */
package com.ai.slp.library.vad

import com.ai.slp.library.base.STATE
import com.ai.slp.library.base.exception.SlpRuntimeException
import com.ai.slp.library.component.EngineEventTracker
import com.ai.slp.library.impl.component.PipelineComponent
import com.ai.slp.library.utils.BlockByteQueue
import com.ai.slp.library.utils.ByteToShortConverter
import com.oppo.slp.VoiceVad
import com.sybetro.library.SlpSdk
import com.sybetro.library.common.log.Logs
import com.sybetro.library.track.TrackWrap
import engine.ComponentContext
import error.sdk.SdkErrors
import preprocess.SpeechPreprocessor
import track.TrackFactory
import java.io.ByteArrayOutputStream

class VadComponent(componentContext: ComponentContext) :
    PipelineComponent<ByteArray, VadResult>(componentContext) {
    companion object {
        init {
            // Runs once, when the companion object is first initialised, registering this
            // component's track name with TrackFactory.
            TrackFactory.register("V_Vad", "2.1.0230625180901-230625180901")
        }
    }

    private val vad by lazy { VoiceVad() }
    private val preprocessor by lazy { SpeechPreprocessor() }
    private var sampleOffset: Long = 0 //字节偏移量（记录语音在总音频流中的位置）
    private val audioBuffer = BlockByteQueue(100, 640) //用于缓存并发送完整的数据包（640字节）给VAD模块
    private val tracker = EngineEventTracker("VadComponent")
    private val track: TrackWrap<*> = tracker.tracker
    /**
     * History of recent processed chunks with their byte offsets, capped at 500 by dropping the
     * oldest.
     */
    private val voiceQueue = ArrayList<VadChunk>()
    /**
     * Detector results kept as segments: index 0 holds a state code, and indexes 1 and 2 the start
     * and end, which extractSpeechBytes multiplies by 32 to get byte offsets.
     */
    private val splitQueue = ArrayList<IntArray>()
    /**
     * One voiceQueue iterator is shared across segments. From the chunk containing pointer, it
     * copies to the chunk end, or to the segment end once the segment has ended inside that chunk,
     * then advances pointer so that later chunks continue the copy. Example: with 640-byte chunks
     * at offsets 0 and 640 and a start of 10, queueStart is 320, so 320 bytes come from the first
     * chunk and 640 from the second. Returns the first non-empty result, or null.
     */
    private fun extractSpeechBytes(): ByteArray? {
        val voiceIter = voiceQueue.iterator()
        val sliceIter = splitQueue.iterator()
        while (sliceIter.hasNext()) {
            val slice = sliceIter.next()
            val speechBytes = ByteArrayOutputStream()
            val queueStart = slice[1] * 32L //语音段开始位置（字节）
            val queueEnd = slice[2] * 32L   //语音段结束位置（字节）
            var pointer = queueStart
            while (voiceIter.hasNext()) {
                val queue = voiceIter.next()
                val voiceQueueByteStart = queue.offset
                val voiceQueueByteEnd = queue.offset + queue.bytes.size

                if (pointer >= voiceQueueByteStart && pointer < voiceQueueByteEnd) {
                    val start = (pointer - voiceQueueByteStart)
                    val valid = if (slice[0] == VadState.SPEECH_VAD_END.code && (queueEnd <= voiceQueueByteEnd)) {
                        queueEnd - pointer
                    } else {
                        (voiceQueueByteEnd - pointer)
                    }
                    speechBytes.write(queue.bytes, start.toInt(), valid.toInt())
                    pointer += (valid)
                }
            }
            if (speechBytes.size() > 0) {
                return speechBytes.toByteArray()
            }
            speechBytes.flush()
            speechBytes.close()
        }
        return null
    }
    override fun onStateChanged(oldState: STATE, newState: STATE) {
        tracker.onStateChanged(oldState,newState)
        super.onStateChanged(oldState, newState)
    }
    /**
     * Clears offsets, history, segments and partial blocks, so a later start counts positions from
     * zero again.
     */
    private fun onReset() {
        preprocessor.reset()
        sampleOffset = 0
        voiceQueue.clear()
        splitQueue.clear()
        audioBuffer.clear()
        // The VAD is released here and initialised again in startComponent.
        vad.release()
    }
    override fun startComponent(): STATE {
        if (!vad.init(SlpSdk.getContext())) {
            throw SlpRuntimeException(SdkErrors.vadError,"VAD init Failed !")
        } else {
            Logs.DEBUG.log("VAD init Success !")
        }
        // Each config value must be a Number, or the cast throws before setparams is reached.
        val vadThres = this.getConfig(VadParams.VAD_THRES).let { (it as Number).toFloat() }
        val vadThresDown = this.getConfig(VadParams.VAD_THRESDOWN).let { (it as Number).toFloat() }
        val vadSpTime = this.getConfig(VadParams.VAD_SPTIME).let { (it as Number).toInt() }
        val vadPauseTime = this.getConfig(VadParams.VAD_PAUSETIME).let { (it as Number).toInt() }
        val vadTimeout = this.getConfig(VadParams.VAD_TIMEOUT).let { (it as Number).toInt() }
        val vadLongTimeout = this.getConfig(VadParams.VAD_LONGTIMEOUT).let { (it as Number).toInt() }
        val vadSoffSet = this.getConfig(VadParams.VAD_SOFFSET).let { (it as Number).toInt() }
        val vadWinSize = this.getConfig(VadParams.VAD_WINSIZE).let { (it as Number).toInt() }
        //设置VAD参数
        vad.setparams(
            vadThres,
            vadThresDown,
            vadSpTime,
            vadPauseTime,
            vadTimeout,
            vadLongTimeout,
            vadSoffSet,
            vadWinSize
        )
        track.add("sVad",vadTimeout)
            .add("eVad",vadPauseTime)
            .add("lVad",vadLongTimeout)
        return super.startComponent()
    }

    override fun stopComponent(): STATE {
        onReset()
        return super.stopComponent()
    }

    override fun handleInput(inData: ByteArray) {
        if(getState()== STATE.STATE_STOP){
            logger.INFOS.log("VAD STOPING , Action Return")
            return
        }
        val byte = preprocessor.process(inData)
        audioBuffer.put(byte)
        // Stays empty only when no complete 640-byte block was queued, because partial data is
        // held back in audioBuffer.
        var retVals = intArrayOf()
        // Feeds blocks until the first non-NONE result; blocks after it stay queued for the next
        // call.
        while (audioBuffer.size() > 0) {
            val dt = audioBuffer.take() ?: break
            val shorts = ByteToShortConverter.toShorts(dt)
            retVals = vad.feedDataResult(shorts, shorts.size)
                ?: throw SlpRuntimeException(SdkErrors.vadError,"Vad Result Null")
            if (retVals[0] != VadState.SPEECH_VAD_NONE.code) {
                break
            }
        }
        // Without a detector result, the chunk is only recorded in the history and nothing is
        // emitted.
        if (retVals.isEmpty()) {
            if (voiceQueue.size >= 500) {
                voiceQueue.removeAt(0)
            }
            voiceQueue.add(VadChunk(sampleOffset, byte))
            sampleOffset += byte.size
            return
        }
        val outData = VadResult()
        outData.data = null
        outData.state = VadState.SPEECH_VAD_NONE
        if(getCurrentState()== STATE.STATE_STOP){
            return
        }
        val item = VadChunk(sampleOffset, byte)
        if (voiceQueue.size >= 500) {
            voiceQueue.removeAt(0)
        }
        voiceQueue.add(item)
        sampleOffset += byte.size
        // Start is shifted by VAD_OFFSET_S and clamped at 0: a start of 50 gives 30 with an offset
        // of -20, and 0 with an offset of -80.
        if (retVals[0] == VadState.SPEECH_VAD_START.code) {
            val start = retVals[1] + getConfig(VadParams.VAD_OFFSET_S).let { (it as Number).toInt() }
            retVals[1] = if (start < 0) {
                0
            } else {
                start //矫正时间
            }
            splitQueue.add(retVals)
            logger.DEBUG.log("VAD_START ${voiceQueue.size} s:${retVals[1]} e:${retVals[2]} $sampleOffset")
        } else if (retVals[0] == VadState.SPEECH_VAD_END.code && splitQueue.size > 0) {
            splitQueue.last().let {
                it[0] = VadState.SPEECH_VAD_END.code
                val end = retVals[2] + getConfig(VadParams.VAD_OFFSET_E).let { (it as Number).toInt() }
                it[2] = if (end < 0) {
                    0
                } else {
                    end // 矫正时间
                }
            }
            logger.DEBUG.log("VAD_END ${retVals[0]},${retVals[1]},${retVals[2]},$sampleOffset,${splitQueue.size}")
        }
        if (splitQueue.size > 0) {
            outData.state = VadState.codeOf(splitQueue.last()[0])
            // On speech start, the data is the history audio from extractSpeechBytes, falling back
            // to the current chunk when nothing is found.
            if(retVals[0]==VadState.SPEECH_VAD_START.code) {
                outData.data = extractSpeechBytes() ?: byte
            }else{
                outData.data = byte
            }
            // LONG_TIMEOUT overrides the segment's state, and END clears the segments so the next
            // start opens a fresh one.
            if(retVals[0]==VadState.SPEECH_VAD_LONG_TIMEOUT.code){
                outData.state = VadState.SPEECH_VAD_LONG_TIMEOUT
            }else if(retVals[0]==VadState.SPEECH_VAD_END.code){
                splitQueue.clear()
            }
        } else {
            // With no segment, the raw code is reported with null data, for example a timeout
            // before any speech or an end with no start.
            outData.state = VadState.codeOf(retVals[0])
        }
        sendResult(outData)
    }

    /**
     * When tracking is active, counts each non-NONE state under vadResult before emitting.
     */
    fun sendResult(result: VadResult) {
        if(track.checkTrack()){
            if(result.state!= VadState.SPEECH_VAD_NONE){
                track.addCount("vadResult",result.state.toString())
            }
        }
        super.emit(result)
    }

}
