package preprocess;

/**
 * Cleans microphone audio (16-bit little-endian mono PCM) before voice detection: removes the DC offset with a
 * one-pole high-pass filter whose state carries over from one chunk to the next until reset.
 */
public class SpeechPreprocessor {
    private static final float POLE = 0.995f;
    private float lastIn;
    private float lastOut;

    /**
     * The filtered audio, as many bytes as given; an odd trailing byte is passed on as it is.
     */
    public byte[] process(byte[] pcm) {
        byte[] out = pcm.clone();
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            float x = (short) ((pcm[i + 1] & 0xff) << 8 | (pcm[i] & 0xff));
            float y = x - lastIn + POLE * lastOut;
            lastIn = x;
            lastOut = y;
            int s = Math.round(Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, y)));
            out[i] = (byte) s;
            out[i + 1] = (byte) (s >> 8);
        }
        return out;
    }

    public void reset() {
        lastIn = 0;
        lastOut = 0;
    }
}
