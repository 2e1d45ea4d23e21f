package text.encoding;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Immutable snapshot of the encoder's state: the edge chain built so far, the active mode,
 * the pending byte count for the current binary shift run, and the accumulated bit cost so far.
 */
final class EncodingState {

	/** The root state every encoding is built from. */
	static final EncodingState INITIAL = new EncodingState(Edge.START, 0, 0, 0);

	/** Tail of the edge chain that produced this state (traversed backwards via {@link Edge#getPrevious()}). */
	private final Edge edge;
	/** Current mode index. */
	private final int mode;
	/** Bytes in the current binary shift run. */
	private final int bytes;
	/** Bit count so far. */
	private final int bits;

	private EncodingState(final Edge edge, final int mode, final int bytes, final int bits) {
		this.edge = edge;
		this.mode = mode;
		this.bytes = bytes;
		this.bits = bits;
	}

	/** Bit cost of the binary-shift header for this state's current {@code bytes} run length. */
	private static int binaryShiftHeaderBits(final EncodingState state) {
		// Run length 0 costs no header, 1–31 costs 10 bits, 32–62 costs 20, and 63 or more costs
		// 21.
		int bytes = state.bytes;
		if (bytes > 62) {
			return 21;
		}
		if (bytes > 31) {
			return 20;
		}
		if (bytes > 0) {
			return 10;
		}
		return 0;
	}

	/**
	 * Add one byte to the binary shift run: in modes 2 and 4 a latch edge to mode 0 is
	 * inserted first. A run that reaches 2078 bytes is closed.
	 */
	EncodingState advance(final int value) {
		Edge edge = this.edge;
		int mode = this.mode;
		int bits = this.bits;
		// Modes 2 and 4 latch to mode 0 before a byte is counted. Packed table entries hold the
		// bit count in the high 16 bits and the code in the low 16.
		if (mode == 4 || mode == 2) {
			final int packed = EncodingTables.LATCH_TABLE[mode][0];
			final int entryBits = packed >> 16;
			edge = edge.appendSimple(packed & 0xFFFF, entryBits);
			bits += entryBits;
			mode = 0;
		}
		final int byteBits;
		final int bytes = this.bytes;
		// The 1st and 32nd bytes of a run cost 18 bits, the 63rd costs 9, and every other byte
		// costs 8. For example, a 32-byte run costs 18 + 30*8 + 18 = 276 bits.
		if (bytes == 0 || bytes == 31) {
			byteBits = 18;
		} else if (bytes == 62) {
			byteBits = 9;
		} else {
			byteBits = 8;
		}
		final EncodingState next = new EncodingState(edge, mode, bytes + 1, bits + byteBits);
		// At 2078 bytes the run is closed with afterValI = value + 1. That way it covers input
		// bytes value-2077 through value.
		return next.bytes == 2078 ? next.closeBinaryShift(value + 1) : next;
	}

	/**
	 * Emit any pending binary-shift bytes as a single binary-shift edge covering the
	 * {@code bytes} bytes of the input that end before {@code afterValI}, and reset the
	 * byte count. No-op if no pending shift.
	 */
	EncodingState closeBinaryShift(final int afterValI) {
		final int shiftSize = this.bytes;
		if (shiftSize == 0) {
			// No pending run returns this same instance unchanged.
			return this;
		}
		final Edge edge = this.edge.appendBinaryShift(afterValI - shiftSize, shiftSize);
		// Mode and bits are kept: every byte was already charged in advance.
		return new EncodingState(edge, this.mode, 0, this.bits);
	}

	/** Pending binary-shift byte count (0 if not in a binary shift). */
	int getBytes() {
		return this.bytes;
	}

	int getBits() {
		return this.bits;
	}

	/** Current mode index. */
	int getMode() {
		return this.mode;
	}

	/**
	 * True if this state, after latching to {@code other}'s mode and allowing for the
	 * difference in binary-shift header cost, needs no more bits than {@code other}.
	 */
	boolean isCheaperThan(final EncodingState other) {
		// Cost of latching to the other state's mode
		int bitDiff = this.bits + (EncodingTables.LATCH_TABLE[this.mode][other.mode] >> 16);

		// Factor in the binary-shift header cost
		if (this.bytes < other.bytes) {
			// The other state has the longer run, so add how much more its header costs. For
			// example, 40 bytes against 5 adds 20 - 10 = 10.
			bitDiff += binaryShiftHeaderBits(other) - binaryShiftHeaderBits(this);
		} else if (this.bytes > other.bytes && other.bytes > 0) {
			// This state has the longer run and the other has one too, so charge a flat 10 bits.
			bitDiff += 10;
		}

		// Equal cost counts as cheaper.
		return bitDiff <= other.bits;
	}

	/**
	 * Append a regular letter in mode {@code mode}: optionally a single latch edge if the
	 * mode changes, then the letter itself with the latched mode's width (4 bits in mode 2,
	 * 5 bits elsewhere).
	 */
	EncodingState latchTo(final int mode, final int value) {
		int bits = this.bits;
		Edge edge = this.edge;
		// A latch edge is added only when the mode actually changes.
		if (mode != this.mode) {
			final int packed = EncodingTables.LATCH_TABLE[this.mode][mode];
			final int latch = packed & 0xFFFF;
			final int bitCount = packed >> 16;
			edge = edge.appendSimple(latch, bitCount);
			bits += bitCount;
		}
		final int recordBitCount = mode == 2 ? 4 : 5;
		edge = edge.appendSimple(value, recordBitCount);
		// The byte count is reset to 0.
		return new EncodingState(edge, mode, 0, bits + recordBitCount);
	}

	/**
	 * Append one letter of mode {@code mode} via a single shift (the caller's mode does NOT
	 * change): emit the shift edge then the letter; resets the byte count and adds letter bits.
	 */
	EncodingState shiftAndLatch(final int mode, final int value) {
		Edge edge = this.edge;
		// The shift code is 4 bits wide in mode 2 and 5 bits elsewhere. The letter after it is
		// always 5 bits.
		final int shiftBitCount = this.mode == 2 ? 4 : 5;
		edge = edge.appendSimple(EncodingTables.SHIFT_TABLE[this.mode][mode], shiftBitCount);
		final int latchBitCount = 5;
		edge = edge.appendSimple(value, latchBitCount);
		return new EncodingState(edge, this.mode, 0, this.bits + shiftBitCount + latchBitCount);
	}

	/**
	 * Materialize the complete edge chain into a {@link com.google.zxing.common.BitArray}: closes
	 * any pending binary-shift run, walks the {@link Edge#getPrevious()} chain from the current
	 * edge back to {@link Edge#START}, then writes each edge in order.
	 */
	com.google.zxing.common.BitArray encode(final byte[] input) {
		// Walk the chain into a temporary stack, then flip.
		final Deque<Edge> edges = new LinkedList<>();
		// Closing at input.length makes a pending run end at the last input byte.
		EncodingState end = this.closeBinaryShift(input.length);
		Edge edge = end.edge;
		// START is included, because only its previous is null. addFirst leaves the oldest edge at
		// the head of the deque.
		while (edge != null) {
			edges.addFirst(edge);
			edge = edge.getPrevious();
		}

		final com.google.zxing.common.BitArray bits = new com.google.zxing.common.BitArray();
		for (Edge e : edges) {
			e.writeTo(bits, input);
		}
		return bits;
	}

	@Override
	public String toString() {
		return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[this.mode],
				this.bits, this.bytes);
	}

}
