/*
 * Holds one entry of an update check: an optional config code string and an optional integer
 * version. It converts that entry to and from protobuf bytes with Wire. The companion ADAPTER
 * reads field 1 as a string and field 2 as an int32, and writes them back under the same tags. The
 * instance methods compare, hash, print and copy the same two fields.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class CheckUpdateConfigItem(
        val config_code: String? = null,
        val version: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigItem> = object : ProtoAdapter<CheckUpdateConfigItem>(
            FieldEncoding.LENGTH_DELIMITED,
                javaClass
        ) {
            // Both fields start as null and stay null unless their tag appears. If a tag repeats,
            // the last value read wins.
            override fun decode(reader: ProtoReader): CheckUpdateConfigItem {
                var config_code: String? = null
                var version: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> config_code = STRING.decode(reader)
                        2 -> version = INT32.decode(reader)
                        else -> reader.skipTag(tag)
                    }
                }
                return CheckUpdateConfigItem(
                        config_code = config_code,
                        version = version,
                        unknownFields = unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: CheckUpdateConfigItem) {
                // Null fields are not written, so an item with neither field encodes only its
                // unknown bytes.
                value.config_code?.let { STRING.encodeWithTag(writer, 1, it) }
                value.version?.let { INT32.encodeWithTag(writer, 2, it) }
                writer.writeBytes(value.unknownFields())
            }

            // The size must match what encode writes. For example, version = 1 with no config code
            // gives one key byte for tag 2 plus a one-byte varint, which is 2.
            override fun encodedSize(value: CheckUpdateConfigItem) =
                    (value.config_code?.let { STRING.encodedSizeWithTag(1, it) } ?: 0) +
                            (value.version?.let { INT32.encodedSizeWithTag(2, it) } ?: 0) + value.unknownFields().size
        }
    }

    // This message type has no builder.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigItem) return false
        return unknownFields() == other.unknownFields()
                && config_code == other.config_code
                && version == other.version
    }

    // Cached in Message's hashCode field; unknown fields are not hashed.
    override fun hashCode(): Int {
        // Zero means the hash is not yet computed. For example, config_code null and version 5
        // give 0 * 37 + 5 = 5, which is then stored.
        var result = hashCode
        if (result == 0) {
            result = config_code?.hashCode() ?: 0
            result = result * 37 + (version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so config_code "a" with no version prints
        // CheckUpdateConfigItem{config_code=a}.
        config_code?.let { result += "config_code=${it}" }
        version?.let { result += "version=${it}" }
        return result.joinToString(", ", "CheckUpdateConfigItem{", "}")
    }

    /**
     * Each argument defaults to the current value, so copy(version = 3) keeps the config code and
     * the unknown bytes.
     */
    fun copy(
            config_code: String? = this.config_code,
            version: Int? = this.version,
            unknownFields: ByteString = this.unknownFields()
    ): CheckUpdateConfigItem = CheckUpdateConfigItem(config_code, version, unknownFields)
}
