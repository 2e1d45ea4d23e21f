/*
 * Re-chunks byte writes of any length into fixed blockSize blocks and pushes each completed block
 * onto the inherited bounded queue, so take only returns full blocks. Bytes that do not fill a
 * block wait in an internal buffer for later writes. put goes through write, and clear empties
 * both that buffer and the queued blocks.
 */
package com.ai.slp.library.utils

class BlockByteQueue(
    maxSize: Int, blockSize: Int
) : BlockingQueue<ByteArray>(maxSize) {

    private val block = ByteArray(blockSize)
    private var writePos = 0

    private fun emitBlock(bs: ByteArray) {
        super.put(bs)
    }

    override fun clear() {
        block.fill(0)
        writePos = 0
        super.clear()
    }

    override fun put(v: ByteArray) {
        write(v, 0, v.size)
    }

    /**
     * Example with blockSize 640, writePos 600 and len 1000: 40 bytes top up and emit the current
     * block, then one whole 640-byte block is emitted directly. The recursive call stores the last
     * 320 bytes, leaving writePos at 320.
     */
    fun write(bs: ByteArray, pos: Int, len: Int) {
        if (pos + len > bs.size) throw Exception("out Index")
        if (len == 0) return
        var newPos = pos
        var newSize = len
        val last = block.size - writePos
        if (len >= last) {
            if (writePos != 0) {
                // 先补满当前块
                System.arraycopy(bs, pos, block, writePos, last)
                newSize -= last
                newPos += last
                writePos += last
                if (writePos == block.size) {
                    // The buffer is reused, so each emitted block must be its own copy.
                    val home = block.copyOf(block.size)
                    emitBlock(home)
                    writePos = 0
                }
            }
            // 整块直接发送，剩余部分递归写入
            val ms = newSize / block.size
            for (i in 0 until ms) {
                val sub = ByteArray(block.size)
                System.arraycopy(bs, newPos, sub, 0, sub.size)
                newSize -= sub.size
                newPos += sub.size
                emitBlock(sub)
                writePos = 0
            }
            write(bs, newPos, newSize)
        } else {
            System.arraycopy(bs, pos, block, writePos, len)
            writePos += len
            if (writePos == block.size) {
                val home = block.copyOf(block.size)
                emitBlock(home)
                writePos = 0
            }
        }
    }

}
