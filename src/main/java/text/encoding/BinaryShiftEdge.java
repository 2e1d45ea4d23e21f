/*
 * Writes its slice of the input, from start to start + byteCount, as whole bytes following the
 * binary-shift headers.
 */
package text.encoding;

/**
 * A binary-shift run of input bytes: B/S (31) with a 5-bit length for up to 31 bytes, two such
 * runs for 32 to 62 bytes, or B/S with a zero length and an 11-bit (length - 31) above that.
 */
final class BinaryShiftEdge extends Edge {
	private final int start;
	private final int byteCount;

	BinaryShiftEdge(final Edge previous, final int start, final int byteCount) {
		super(previous);
		this.start = start;
		this.byteCount = byteCount;
	}

	@Override
	void writeTo(final com.google.zxing.common.BitArray output, final byte[] input) {
		for (int i = 0; i < this.byteCount; i++) {
			// Example: 40 bytes write 31 and 31, then 31 bytes, then 31 and 9, then 9 bytes. 100
			// bytes write 31, then 69 in 16 bits (a zero 5-bit length followed by the 11-bit 69),
			// then all 100 bytes.
			if (i == 0 || (i == 31 && this.byteCount <= 62)) {
				output.appendBits(31, 5);
				if (this.byteCount > 62) {
					output.appendBits(this.byteCount - 31, 16);
				} else if (i == 0) {
					output.appendBits(Math.min(this.byteCount, 31), 5);
				} else {
					output.appendBits(this.byteCount - 31, 5);
				}
			}
			output.appendBits(input[this.start + i], 8);
		}
	}
}
