/*
 * Holds constant tables indexed by mode number in MODE_NAMES order; the row is the current mode
 * and the column is the target mode. Example: DIGIT to LOWER is (9 << 16) + (14 << 5) + 28. That
 * is 9 bits in all, with U/L 14 in the high 4 bits and L/L 28 in the low 5, so the first code sits
 * in the highest bits.
 */
package text.encoding;

/**
 * Aztec code mode tables. Modes: 0 upper, 1 lower, 2 digit (4-bit codes), 3 mixed, 4 punctuation.
 * LATCH_TABLE[from][to] packs the bit count in the high 16 bits and the latch code sequence in the
 * low 16; SHIFT_TABLE[from][to] is the one-character shift code, or -1 where there is none.
 */
final class EncodingTables {
	static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

	// Latch codes: upper/lower L/L 28, M/L 29, D/L 30; mixed L/L 28, U/L 29, P/L 30;
	// punct U/L 31; digit U/L 14.
	static final int[][] LATCH_TABLE = {
			{0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
			{(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
			{(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
					(14 << 16) + (14 << 10) + (29 << 5) + 30},
			{(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
			{(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
	};

	// Shift codes: P/S 0 from upper, lower, digit and mixed; U/S 28 from lower, 15 from digit.
	static final int[][] SHIFT_TABLE = {
			{-1, -1, -1, -1, 0},
			{28, -1, -1, -1, 0},
			{15, -1, -1, -1, 0},
			{-1, -1, -1, -1, 0},
			{-1, -1, -1, -1, -1},
	};

	private EncodingTables() {
	}
}
