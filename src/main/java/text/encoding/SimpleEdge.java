/*
 * Emits one fixed value in its bit width and never reads the input; value 28 with 5 bits writes
 * 11100.
 */
package text.encoding;

/**
 * An edge of fixed bits: a code or a letter.
 */
final class SimpleEdge extends Edge {
	private final int value;
	private final int bitCount;

	SimpleEdge(final Edge previous, final int value, final int bitCount) {
		super(previous);
		this.value = value;
		this.bitCount = bitCount;
	}

	@Override
	void writeTo(final com.google.zxing.common.BitArray output, final byte[] input) {
		output.appendBits(this.value, this.bitCount);
	}
}
