package barcode.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * <p>The main class which implements MaxiCode decoding -- as opposed to locating and extracting
 * the MaxiCode from an image.</p>
 *
 */
public final class MaxiCodeDecoder {

  private final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * Runs error correction over a block of codewords. With a non-zero mode only the even (1)
   * or odd (2) positions are used.
   *
   * @throws ChecksumException
   *          if Reed-Solomon codes cannot be properly decoded
   */
  private void correctInterleaved(byte[] bytes, int start, int dataCodewords, int ecCodewords, int outputOffset)
      throws ChecksumException {
    int totalCodewords = dataCodewords + ecCodewords;
    // Mode 0 corrects all codewords as one block. Modes 1 and 2 each take alternate positions,
    // e.g. 84+40 = 124 codewords give two blocks of 62.
    int phases = outputOffset == 0 ? 1 : 2;
    int[] codewords = new int[totalCodewords / phases];
    for (int i = 0; i < totalCodewords; i++) {
      // Offset 1 takes even indexes and offset 2 takes odd ones.
      if (outputOffset == 0 || i % 2 == outputOffset - 1) {
        codewords[i / phases] = bytes[start + i] & 0xFF;
      }
    }
    try {
      // The error-correction count is split the same way, e.g. 40/2 = 20 per half.
      rsDecoder.decode(codewords, ecCodewords / phases);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }
    // Only data codewords are written back. Error-correction bytes stay as read.
    for (int i = 0; i < dataCodewords; i++) {
      if (outputOffset == 0 || i % 2 == outputOffset - 1) {
        bytes[start + i] = (byte) codewords[i / phases];
      }
    }
  }

  /**
   * <p>Decodes a MaxiCode from the provided {@link BitMatrix}.</p>
   *
   * @param bits the MaxiCode bits
   * @return Decoding result containing decoded data
   * @throws ChecksumException
   *          if Reed-Solomon codes cannot be properly decoded
   * @throws FormatException
   *          if the MaxiCode data is corrupted and cannot be interpreted
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws ChecksumException, FormatException {
    byte[] bytes = new MaxiCodeBitReader(bits).readBytes();

    // Primary part: 10 data and 10 error correction codewords
    correctInterleaved(bytes, 0, 10, 10, 0);

    // Pull out mode information
    int mode = bytes[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // Both halves start at index 20, right after the 10+10 primary codewords, and both must be
        // corrected before copying.
        correctInterleaved(bytes, 20, 84, 40, 1);
        correctInterleaved(bytes, 20, 84, 40, 2);
        // 10 primary data codewords + 84 secondary = 94. For mode 5 it is 10 + 68 = 78.
        datawords = new byte[94];
        break;
      case 5:
        correctInterleaved(bytes, 20, 68, 56, 1);
        correctInterleaved(bytes, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(bytes, 0, datawords, 0, 10);
    // Primary error-correction bytes 10 to 19 are skipped, and secondary data follows the primary
    // data.
    System.arraycopy(bytes, 20, datawords, 10, datawords.length - 10);

    return MaxiCodeTextParser.parse(datawords, mode);
  }

}
