/*
 * A Wire protobuf message for one config item, with a hand-written ProtoAdapter. decode fills a
 * blank item from tags 1 to 7 and then copies it with the unknown fields that forEachTag returns.
 * encode and encodedSize walk the same tags in the same order and leave out null fields. A new
 * field has to be added to the adapter, equals, hashCode, toString and copy alike.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * One config item of a check answer as the client keeps it: code, version, download url, public
 * key, check interval, type, and whether it downloads only on Wi-Fi (1). The fields are set after
 * construction too (from a V3 item), so the hash is not cached.
 */
class UpdateConfigItem(
        var config_code: String? = null,
        var version: Int? = null,
        var url: String? = null,
        var pub_key: String? = null,
        var interval_time: Int? = null,
        var type: Int? = null,
        var download_under_wifi: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * JvmField exposes ADAPTER to Java as a static field. LENGTH_DELIMITED means that, inside
         * another message, an item is written as a length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateConfigItem> = object : ProtoAdapter<UpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED,
                javaClass
        ) {
            override fun decode(reader: ProtoReader): UpdateConfigItem {
                // Starts with every field null, so a tag missing from the input stays null instead
                // of taking a proto default such as 0.
                val item = UpdateConfigItem()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag appears twice, the later value overwrites the earlier one, so
                        // the last occurrence wins.
                        1 -> item.config_code = STRING.decode(reader)
                        2 -> item.version = INT32.decode(reader)
                        3 -> item.url = STRING.decode(reader)
                        4 -> item.pub_key = STRING.decode(reader)
                        5 -> item.interval_time = INT32.decode(reader)
                        6 -> item.type = INT32.decode(reader)
                        7 -> item.download_under_wifi = INT32.decode(reader)
                        else -> reader.skipTag(tag)
                    }
                }
                // The copy takes whatever forEachTag returned as its unknownFields. With the
                // reader shown that is empty, so re-encoding a decoded item writes only tags 1 to
                // 7.
                return item.copy(unknownFields = unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: UpdateConfigItem) {
                // A null field writes nothing, so encodedSize must skip the same nulls to stay
                // equal to the bytes written here.
                value.config_code?.let { STRING.encodeWithTag(writer, 1, it) }
                value.version?.let { INT32.encodeWithTag(writer, 2, it) }
                value.url?.let { STRING.encodeWithTag(writer, 3, it) }
                value.pub_key?.let { STRING.encodeWithTag(writer, 4, it) }
                value.interval_time?.let { INT32.encodeWithTag(writer, 5, it) }
                value.type?.let { INT32.encodeWithTag(writer, 6, it) }
                value.download_under_wifi?.let { INT32.encodeWithTag(writer, 7, it) }
                writer.writeBytes(value.unknownFields())
            }

            // This must add up to exactly what encode writes. For example, version 1 costs 2 bytes
            // (the key and a one-byte varint), and config_code "ab" costs 4 (key, length and two
            // bytes). A negative INT32 such as -1 costs 11, because it is sign-extended to a
            // 10-byte varint.
            override fun encodedSize(value: UpdateConfigItem) =
                    (value.config_code?.let { STRING.encodedSizeWithTag(1, it) } ?: 0) +
                            (value.version?.let { INT32.encodedSizeWithTag(2, it) } ?: 0) +
                            (value.url?.let { STRING.encodedSizeWithTag(3, it) } ?: 0) +
                            (value.pub_key?.let { STRING.encodedSizeWithTag(4, it) } ?: 0) +
                            (value.interval_time?.let { INT32.encodedSizeWithTag(5, it) } ?: 0) +
                            (value.type?.let { INT32.encodedSizeWithTag(6, it) } ?: 0) +
                            (value.download_under_wifi?.let { INT32.encodedSizeWithTag(7, it) } ?: 0) + value.unknownFields().size
        }
    }

    // This message type has no builder.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateConfigItem) return false
        // The Int? fields compare by value through ==, and two nulls count as equal.
        return unknownFields() == other.unknownFields()
                && config_code == other.config_code
                && version == other.version
                && url == other.url
                && pub_key == other.pub_key
                && interval_time == other.interval_time
                && type == other.type
                && download_under_wifi == other.download_under_wifi
    }

    /**
     * Leaving out unknownFields still keeps the contract, because equal items also agree on all
     * seven fields. With only version 1 set, the result is 1 multiplied by 37 five times, which is
     * 69343957; larger values wrap around Int silently.
     */
    override fun hashCode(): Int {
        var result = config_code?.hashCode() ?: 0
        result = result * 37 + (version?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (pub_key?.hashCode() ?: 0)
        result = result * 37 + (interval_time?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (download_under_wifi?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields are left out, so an item with only version 3 prints as
     * UpdateConfigItem{version=3}, and an empty one prints as UpdateConfigItem{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        config_code?.let { result += "config_code=${it}" }
        version?.let { result += "version=${it}" }
        url?.let { result += "url=${it}" }
        pub_key?.let { result += "pub_key=${it}" }
        interval_time?.let { result += "interval_time=${it}" }
        type?.let { result += "type=${it}" }
        download_under_wifi?.let { result += "download_under_wifi=${it}" }
        return result.joinToString(", ", "UpdateConfigItem{", "}")
    }

    /**
     * Each argument defaults to the current value, so copy(url = x) changes only the url and keeps
     * the unknown fields.
     */
    fun copy(
            config_code: String? = this.config_code,
            version: Int? = this.version,
            url: String? = this.url,
            pub_key: String? = this.pub_key,
            interval_time: Int? = this.interval_time,
            type: Int? = this.type,
            download_under_wifi: Int? = this.download_under_wifi,
            unknownFields: ByteString = this.unknownFields()
    ): UpdateConfigItem = UpdateConfigItem(config_code, version, url, pub_key, interval_time, type, download_under_wifi, unknownFields)
}
