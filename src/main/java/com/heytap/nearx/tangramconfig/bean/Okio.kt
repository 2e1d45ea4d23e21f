/*
 * Kotlin extension shortcuts over Okio's static factories, used to gzip and gunzip byte arrays in
 * memory. gzip writes through a stream sink, a GzipSink and a buffer in turn. gunzip reads back
 * through a buffered GzipSource over a byte stream. The other functions only wrap Okio.buffer,
 * Okio.sink, Okio.source and the gzip constructors.
 */
package com.heytap.nearx.tangramconfig.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.GzipSink
import okio.GzipSource
import okio.Okio
import okio.Sink
import okio.Source

/**
 * Returns this byte array compressed with gzip.
 */
@Throws(IOException::class)
inline fun ByteArray.gzip(): ByteArray {
    // The initial capacity is the input size. It grows when the gzip form is larger, for example
    // with tiny input, where the header and trailer add bytes.
    val result = ByteArrayOutputStream(size)
    result.use {
        // Closing the gzip sink flushes the deflater and writes the gzip trailer. The bytes are
        // therefore read only after this block ends.
        result.sink().gzipSink().bufferSink().use { gzipSink ->
            gzipSink.write(this)
        }
        // Returning inside use still copies the bytes before the outer stream is closed, and
        // closing a ByteArrayOutputStream does not affect its contents.
        return result.toByteArray()
    }
}

/**
 * Returns this gzip-compressed byte array inflated.
 */
@Throws(IOException::class)
fun ByteArray.gunzip(): ByteArray {
    // An empty array has no gzip header, so reading it throws EOFException, which is an
    // IOException.
    val source = ByteArrayInputStream(this).source()
    val inflatorSource = GzipSource(source).bufferSource()
    // Reads until the inflated stream ends. Malformed or truncated gzip input throws IOException.
    val result = inflatorSource.readByteArray()
    // Closing the gzip source also ends its inflater and closes the byte stream below it.
    inflatorSource.close()
    return result

}

/**
 * Returns the number of bytes in this.
 */
val ByteString.size: Int
    get() = this.size()


/**
 * Returns a new buffered sink to write to `this`.
 */
fun Sink.bufferSink(): BufferedSink = Okio.buffer(this)

/**
 * Returns a new buffered source to read `this`.
 */
fun Source.bufferSource(): BufferedSource = Okio.buffer(this)

/**
 * Returns a sink that gzips written data and writes it to `this`.
 */
fun Sink.gzipSink(): GzipSink = GzipSink(this)

/**
 * Returns a source that reads compressed gzip data from `this` and inflates
 * it.
 */
fun Source.gzipSource(): GzipSource = GzipSource(this)


/**
 * Returns a sink that writes to `file`.
 */
@Throws(FileNotFoundException::class)
fun File.sink(): Sink = Okio.sink(this)

/**
 * Returns a sink that writes to this output stream.
 */
fun OutputStream.sink(): Sink = Okio.sink(this)

/**
 * Returns a source that reads from `file`.
 */
fun File.source(): Source = Okio.source(this)

/**
 * Returns a source that reads from this input stream.
 */
fun InputStream.source(): Source = Okio.source(this)
