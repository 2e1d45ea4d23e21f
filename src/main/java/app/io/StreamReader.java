/*
 * Reads a whole stream into memory and decodes it once as UTF-8.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamReader {

    /**
     * Reads the stream to its end as UTF-8 text; the stream is left open.
     */
    public static String readToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        // Decoding only after all bytes are in keeps a multi-byte character intact even when it is
        // split across two 8192-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
