/*
 * Describes one plugin as an immutable protobuf message with an optional name, md5 text, 64-bit
 * size and path, stored under tags 1 to 4. The companion ADAPTER decodes bytes into an instance
 * and then measures and writes it back, leaving out every null field. equals, hashCode, toString
 * and copy all work over the same four values plus the unknown-field bytes.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class PluginInfo(
    val pluginName: String? = null,
    val md5: String? = null,
    val size: Long? = null,
    val path: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PluginInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so changed instances must come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PluginInfo> = object :
            ProtoAdapter<PluginInfo>(FieldEncoding.LENGTH_DELIMITED, javaClass) {
            override fun decode(reader: ProtoReader): PluginInfo {
                var pluginName: String? = null
                var md5: String? = null
                var size: Long? = null
                var path: String? = null
                // Tag 3 is read as a varint int64. If a tag repeats in the input, the last value
                // wins, and any tag outside 1 to 4 is passed to reader.skipTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pluginName = ProtoAdapter.STRING.decode(reader)
                        2 -> md5 = ProtoAdapter.STRING.decode(reader)
                        3 -> size = ProtoAdapter.INT64.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        else -> reader.skipTag(tag)
                    }
                }
                return PluginInfo(
                    pluginName = pluginName,
                    md5 = md5,
                    size = size,
                    path = path,
                    unknownFields = unknownFields
                )
            }

            // The result must equal the bytes that encode produces. For example, pluginName "ab"
            // costs 4 bytes (one key byte, one length byte and two characters), and a negative
            // size costs 10 bytes as a sign-extended varint.
            override fun encodedSize(value: PluginInfo): Int =
                (value.pluginName?.let { ProtoAdapter.STRING.encodedSizeWithTag(1, it) } ?: 0) +
                        (value.md5?.let { ProtoAdapter.STRING.encodedSizeWithTag(2, it) } ?: 0) +
                        (value.size?.let { ProtoAdapter.INT64.encodedSizeWithTag(3, it) } ?: 0) +
                        (value.path?.let { ProtoAdapter.STRING.encodedSizeWithTag(4, it) } ?: 0) +
                        value.unknownFields().size

            override fun encode(writer: ProtoWriter, value: PluginInfo) {
                value.pluginName?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it) }
                value.md5?.let { ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
                value.size?.let { ProtoAdapter.INT64.encodeWithTag(writer, 3, it) }
                value.path?.let { ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
                // The unknown-field bytes are written last, after the four known fields.
                writer.writeBytes(value.unknownFields())
            }

        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PluginInfo) return false
        return unknownFields() == other.unknownFields() &&
                this.pluginName == other.pluginName &&
                this.md5 == other.md5 &&
                this.size == other.size &&
                this.path == other.path
    }

    override fun hashCode(): Int {
        // A value of zero means the hash has not been computed yet. With all four fields null the
        // result is still 0, so it is computed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = pluginName?.hashCode() ?: 0
            result = result * 37 + (md5?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a plugin with every field null prints as PluginInfo{}.
     */
    override fun toString(): String = "PluginInfo${
        mutableListOf<String>()
            .apply {
                pluginName?.let { add("pluginName=$it") }
                md5?.let { add("md5=$it") }
                size?.let { add("size=$it") }
                path?.let { add("path=$it") }
            }
            .joinToString(prefix = "{", separator = ", ", postfix = "}")
    }"

    /**
     * Any argument left out keeps the current value, and the new instance computes its own hash
     * the first time it is asked.
     */
    fun copy(
        pluginName: String? = this.pluginName,
        md5: String? = this.md5,
        size: Long? = this.size,
        path: String? = this.path,
        unknownFields: ByteString = this.unknownFields()
    ): PluginInfo = PluginInfo(pluginName, md5, size, path, unknownFields)
}
