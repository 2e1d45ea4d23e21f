/*
 * Defines a protobuf message with an optional string config code in field 1 and an optional int32
 * version in field 2, plus its own wire adapter. Decoding reads tags in a loop and keeps the ones
 * it does not recognise as unknown fields. Encoding writes those unknown fields back after the
 * known ones. Equality, toString and copy are all based on the field values, and builders are not
 * supported.
 */
package com.heytap.nearx.cloudconfig.bean

import com.heytap.nearx.protobuff.wire.FieldEncoding
import com.heytap.nearx.protobuff.wire.Message
import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader
import com.heytap.nearx.protobuff.wire.ProtoWriter
import okio.ByteString

class CheckUpdateConfigItem(
        val config_code: String? = null,
        val version: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigItem, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigItem> =
                object : ProtoAdapter<CheckUpdateConfigItem>(FieldEncoding.LENGTH_DELIMITED, javaClass) {
                    override fun encodedSize(value: CheckUpdateConfigItem): Int {
                        // This size must match exactly what encode writes, including the retained
                        // unknown bytes, so that length prefixes in enclosing messages stay
                        // correct.
                        return (ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_code) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version) + value.unknownFields().size)
                    }

                    override fun decode(reader: ProtoReader): CheckUpdateConfigItem {
                        var config_code: String? = null
                        var version: Int? = null
                        // forEachTag returns the bytes of the skipped tags as unknownFields. If a
                        // tag appears more than once, the later value overwrites the earlier one.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> config_code = ProtoAdapter.STRING.decode(reader)
                                2 -> version = ProtoAdapter.INT32.decode(reader)
                                else -> reader.skip(tag)
                            }
                        }
                        return CheckUpdateConfigItem(
                                config_code = config_code,
                                version = version,
                                unknownFields = unknownFields
                        )
                    }

                    override fun encode(writer: ProtoWriter, value: CheckUpdateConfigItem) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_code)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
                        // Writing the unknown bytes last means fields this class does not know
                        // about survive a decode and re-encode round trip.
                        writer.writeBytes(value.unknownFields())
                    }
                }
    }

    /**
     * The builder type is Nothing, so callers must use copy to derive modified instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigItem) return false
        return unknownFields() == other.unknownFields()
                && config_code == other.config_code
                && version == other.version
    }

    // Cached in the message's hashCode field; unknown fields are not part of the hash
    override fun hashCode(): Int {
        // A cached value of 0 means the hash is not computed yet. For config_code null and version
        // 3, the result is 0*37+3 = 3.
        var result = super.hashCode
        if (result == 0) {
            result = (config_code?.hashCode() ?: 0) * 37
            result += version?.hashCode() ?: 0
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so only version=3 gives "CheckUpdateConfigItem{version=3}".
        if (config_code != null) result += """config_code=$config_code"""
        if (version != null) result += """version=$version"""
        return result.joinToString(prefix = "CheckUpdateConfigItem{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is not passed keeps the current value, and that includes the unknown
     * fields.
     */
    fun copy(
            config_code: String? = this.config_code,
            version: Int? = this.version,
            unknownFields: ByteString = this.unknownFields()
    ): CheckUpdateConfigItem = CheckUpdateConfigItem(config_code, version, unknownFields)
}
