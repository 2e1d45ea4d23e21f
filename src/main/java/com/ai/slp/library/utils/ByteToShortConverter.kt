/*
 * Decodes little-endian 16-bit samples: each byte pair becomes one short with the second byte
 * high, so 0x34, 0x12 gives 0x1234; an odd trailing byte is ignored.
 */
package com.ai.slp.library.utils

object ByteToShortConverter {
    private fun toShort(input: ByteArray): Short {
        return ((input[1].toInt() and 0xff) shl 8 or (input[0].toInt() and 0xff)).toShort()
    }

    fun toShorts(bytes: ByteArray): ShortArray {
        val shortSize = bytes.size / 2
        val shortArr = ShortArray(shortSize)
        for (i in 0 until shortSize) {
            shortArr[i] = toShort(bytes.copyOfRange(i * 2, i * 2 + 2))
        }
        return shortArr
    }
}
