/*
 * A static, non-instantiable bridge that looks up ZXing's package-private
 * DecodedBitStreamParser.decode on each call and invokes it reflectively.
 */
package barcode.maxicode;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns corrected MaxiCode data codewords of a mode into text. The parsing is ZXing's own
 * (com.google.zxing.maxicode.decoder.DecodedBitStreamParser, which ZXing keeps to its package).
 */
final class MaxiCodeTextParser {
  private MaxiCodeTextParser() {
  }

  static DecoderResult parse(byte[] datawords, int mode) throws FormatException {
    try {
      Method method = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser")
          .getDeclaredMethod("decode", byte[].class, int.class);
      method.setAccessible(true);
      // decode is static, so the invoke target is null.
      return (DecoderResult) method.invoke(null, datawords, mode);
    } catch (InvocationTargetException e) {
      // Reflection wraps whatever decode throws: a FormatException is unwrapped so callers see
      // ZXing's own decoding failure, and any other cause becomes an IllegalStateException.
      if (e.getCause() instanceof FormatException) {
        throw (FormatException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
