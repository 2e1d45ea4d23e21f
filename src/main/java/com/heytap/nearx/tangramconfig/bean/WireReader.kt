/*
 * Helpers that let a hand-written adapter walk a Wire message one field at a time.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.ProtoReader
import okio.ByteString

/**
 * Calls tagHandler once for each field tag until nextTag returns -1. beginMessage and endMessage
 * bracket the loop, and the result is always ByteString.EMPTY.
 */
internal inline fun ProtoReader.forEachTag(tagHandler: (Int) -> Any): ByteString {
    val token = beginMessage()
    var tag = nextTag()
    while (tag != -1) {
        // The handler must read or skip this field's value before the next nextTag call, because
        // the reader continues from its current position.
        tagHandler(tag)
        tag = nextTag()
    }
    endMessage(token)
    return ByteString.EMPTY
}

internal fun ProtoReader.skipTag(tag: Int) {
    // Discards the value of the field that nextTag last returned.
    skip()
}
