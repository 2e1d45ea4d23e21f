/*
 * Declares SDK error specifications as interface constants, each an error code built under a
 * parent spec with a two-digit suffix and a name; static helpers build some of them while the
 * constants are initialized.
 */
package error.sdk;

import com.ai.slp.library.base.exception.ErrorCode;
import com.ai.slp.library.base.exception.ErrorConstants;
import com.ai.slp.library.base.exception.ErrorSpec;

public interface SdkErrors extends ErrorConstants {

    /**
     * Root of this group, parented on the inherited ErrorConstants.sdkError; inside this interface
     * the bare name sdkError refers to this field instead.
     */
    ErrorSpec sdkError = new ErrorCode(ErrorConstants.sdkError, "00", "ERROR_SDK");
    ErrorSpec asrError = new ErrorCode(sdkError, "01", "ERROR_ASR");
    /**
     * Constants initialize in declaration order, so sdkError is already set when initVadError and
     * the later helpers run.
     */
    ErrorSpec vadError = initVadError();

    static ErrorSpec initVadError() {
        ErrorCode ttsError = new ErrorCode(sdkError, "02", "ERROR_TTS");
        return new ErrorCode(sdkError, "03", "ERROR_VAD");
    }

    ErrorSpec audioRecordError = initAudioRecordError();

    static ErrorSpec initAudioRecordError() {
        ErrorCode wakeupError = new ErrorCode(sdkError, "04", "ERROR_WAKEUP");
        ErrorCode opusError = new ErrorCode(sdkError, "05", "ERROR_OPUS");
        ErrorCode permissionError = new ErrorCode(sdkError, "51", "ERROR_PERMISSION");
        ErrorCode jniError = new ErrorCode(sdkError, "52", "ERROR_JNI");
        return new ErrorCode(sdkError, "53", "ERROR_AUDIO_RECORD");
    }

    boolean audioPlayReady = initAudioPlayReady();

    static boolean initAudioPlayReady() {
        ErrorCode audioPlayError = new ErrorCode(sdkError, "54", "ERROR_AUDIO_PLAY");
        return true;
    }
}
