package text.encoding;

/**
 * Singly-linked node in the encoder's output chain, one edge per emitted bit run (a code,
 * a letter, or a binary-shift run). The chain points backwards via {@link #getPrevious()};
 * {@link #writeTo} writes this edge's bits to a {@link com.google.zxing.common.BitArray}.
 */
abstract class Edge {

	/** Root of every edge chain. */
	static final Edge START = new SimpleEdge(null, 0, 0);

	/**
	 * This is null only for START.
	 */
	private final Edge previous;

	Edge(final Edge previous) {
		this.previous = previous;
	}

	/**
	* Append an edge of {@code bitCount} bits encoding {@code value}.
	*/
	final Edge appendSimple(final int value, final int bitCount) {
		// Appending never alters this edge, so several states can extend the same prefix.
		return new SimpleEdge(this, value, bitCount);
	}

	/**
	* Append a binary-shift edge covering {@code byteCount} bytes of the input from {@code start}.
	*/
	final Edge appendBinaryShift(final int start, final int byteCount) {
		return new BinaryShiftEdge(this, start, byteCount);
	}

	/** Walk back one edge (null only at {@link #START}). */
	final Edge getPrevious() {
		return this.previous;
	}

	/** Write this edge's bits to {@code output}, reading from {@code input} if needed. */
	abstract void writeTo(com.google.zxing.common.BitArray output, byte[] input);

}
