/*
 * Guesses the text encoding of a byte array and returns "UTF8", "SJIS", "ISO8859_1" or the
 * platform default name, unless the caller's hints already name a character set. One pass over the
 * bytes tracks UTF-8, Shift_JIS and ISO-8859-1 in parallel, and drops each one as soon as a byte
 * rules it out. Along the way it counts multibyte characters, katakana runs and high Latin-1
 * symbols. After the loop, these counts pick among the surviving encodings in a fixed order:
 * UTF-8, then Shift_JIS, then a tie-break between Shift_JIS and ISO-8859-1.
 */
package charset;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    /**
     * Captured once at class load; it is returned only when all three candidate encodings have
     * been ruled out.
     */
    private static final String DEFAULT_CHARSET = Charset.defaultCharset().name();
    private static final boolean IS_SJIS_OR_EUC_JP = "SJIS".equalsIgnoreCase(DEFAULT_CHARSET) || "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET);

    public static String detect(byte[] bytes, Map<DecodeHintType, ?> hints) {
        // The hint wins outright, and its value's toString is returned whatever its type.
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        int length = bytes.length;
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;

        // Needs at least one byte after the BOM. A BOM is also a valid 3-byte sequence, so the
        // loop counts it in utf3BytesChars anyway.
        boolean utf8bom = bytes.length > 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF;

        // Number of continuation bytes still expected for the current UTF-8 sequence; above zero
        // at the end means the input was truncated.
        int utf8BytesLeft = 0;
        int sjisBytesLeft = 0;
        int utf2BytesChars = 0;
        int utf3BytesChars = 0;
        int utf4BytesChars = 0;
        // Length of the current run of Shift_JIS double-byte characters; katakana or ASCII resets
        // it.
        int sjisDoubleBytesStringLength = 0;
        int sjisMaxDoubleBytesStringLength = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        // Counts bytes 0xA0–0xBF, 0xD7 and 0xF7, which ISO-8859-1 maps to symbols rather than
        // letters; it feeds the tie-break ratio.
        int isoHighOther = 0;

        // Stops early once no candidate remains.
        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {

            // Masks to 0–255 because Java bytes are signed.
            int value = bytes[i] & 0xFF;

            // UTF-8 stuff
            if (canBeUTF8) {
                if (utf8BytesLeft > 0) {
                    if ((value & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else if ((value & 0x80) != 0) {
                    // A 10xxxxxx byte with no sequence open is a stray continuation byte.
                    if ((value & 0x40) == 0) {
                        canBeUTF8 = false;
                    } else {
                        // Each further leading 1 bit adds one expected continuation byte. For
                        // example, 0xE3 (1110 0011) passes the 0x40 and 0x20 tests but fails 0x10,
                        // giving 2 bytes left and a 3-byte character. A byte of 0xF8 or above is
                        // rejected.
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            utf2BytesChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                utf3BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x08) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    }
                }
            }

            // ISO-8859-1 stuff
            if (canBeISO88591) {
                // 0x80–0x9F are C1 control codes in ISO-8859-1, which this treats as impossible in
                // text.
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F) {
                    if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
                        isoHighOther++;
                    }
                }
            }

            // Shift_JIS stuff
            if (canBeShiftJIS) {
                if (sjisBytesLeft > 0) {
                    // A trail byte must lie in 0x40–0xFC and must not be 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    canBeShiftJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    sjisKatakanaChars++;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                    sjisDoubleBytesStringLength = 0;
                } else if (value > 0x7F) {
                    sjisBytesLeft++;
                    sjisDoubleBytesStringLength++;
                    if (sjisDoubleBytesStringLength > sjisMaxDoubleBytesStringLength) {
                        sjisMaxDoubleBytesStringLength = sjisDoubleBytesStringLength;
                    }
                    sjisCurKatakanaWordLength = 0;
                } else {
                    sjisDoubleBytesStringLength = 0;
                    sjisCurKatakanaWordLength = 0;
                }
            }
        }

        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }

        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }

        // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
        if (canBeUTF8 && (utf8bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
            return "UTF8";
        }
        // Easy -- if assuming Shift_JIS or Contains at least 3 valid Shift_JIS word
        if (canBeShiftJIS && (IS_SJIS_OR_EUC_JP || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesStringLength >= 3)) {
            return "SJIS";
        }
        // Distinguishing Shift_JIS and ISO-8859-1 can be a little tough -- but hopefully
        // Shift_JIS's requirement for MSB-set bytes preceded by either "katakana-only" bytes
        // or valid 2-byte characters (at least 3 of which in a row) will hold up
        if (canBeISO88591 && canBeShiftJIS) {
            // Chooses SJIS when there are exactly two katakana bytes forming one run, or when high
            // symbols make up at least a tenth of the input. For example, 2 such bytes in 20 gives
            // 20 >= 20, so SJIS.
            return (sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || isoHighOther * 10 >= length
                    ? "SJIS" : "ISO8859_1";
        }
        if (canBeISO88591) {
            return "ISO8859_1";
        }
        if (canBeShiftJIS) {
            return "SJIS";
        }
        if (canBeUTF8) {
            return "UTF8";
        }
        return DEFAULT_CHARSET;
    }
}
