/*
 * Wraps ZXing's package-private MaxiCode BitMatrixParser through reflection: the constructor
 * builds one for the given matrix, and readBytes calls its readCodewords.
 */
package barcode.maxicode;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol's bits, in codeword order. The reading is ZXing's own
 * (com.google.zxing.maxicode.decoder.BitMatrixParser, which ZXing keeps to its package).
 */
final class MaxiCodeBitReader {
  /**
   * Typed as Object, as the parser class cannot be named outside its package.
   */
  private final Object parser;

  MaxiCodeBitReader(BitMatrix bits) {
    try {
      Constructor<?> constructor = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser")
          .getDeclaredConstructor(BitMatrix.class);
      // setAccessible lifts the package access check; any reflection failure, such as the class
      // being absent from the ZXing on the classpath, becomes an IllegalStateException.
      constructor.setAccessible(true);
      parser = constructor.newInstance(bits);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  byte[] readBytes() {
    try {
      Method method = parser.getClass().getDeclaredMethod("readCodewords");
      method.setAccessible(true);
      return (byte[]) method.invoke(parser);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
