/*
 * Holds a check-update reply as an immutable protobuf message with an optional error code, a
 * repeated list of UpdateConfigItem entries, an optional product id and an optional maximum
 * product version. The companion ADAPTER reads bytes into an instance through decode and writes it
 * back through encodedSize and encode, and those two must agree field for field. Each item_list
 * element is handed to UpdateConfigItem.ADAPTER. The class has no builder, so changed values come
 * from copy, and equals, hashCode and toString all work from the same fields.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class CheckUpdateConfigResponse(
    val error_code: Int? = null,
    val item_list: List<UpdateConfigItem> = emptyList(),
    val product_id: String? = null,
    val product_max_version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError, so a changed message has to be made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigResponse> =
            object : ProtoAdapter<CheckUpdateConfigResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {
                // The sum must match what encode writes, byte for byte, and a null field adds 0.
                // For example, error_code = 5 adds 2 bytes (one key byte and one varint byte).
                override fun encodedSize(value: CheckUpdateConfigResponse): Int =
                    (value.error_code?.let { ProtoAdapter.INT32.encodedSizeWithTag(1, it) } ?: 0) +
                            UpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_list) +
                            (value.product_id?.let { ProtoAdapter.STRING.encodedSizeWithTag(3, it) } ?: 0) +
                            (value.product_max_version?.let { ProtoAdapter.INT32.encodedSizeWithTag(4, it) } ?: 0) +
                            value.unknownFields().size

                override fun encode(writer: ProtoWriter, value: CheckUpdateConfigResponse) {
                    value.error_code?.let { ProtoAdapter.INT32.encodeWithTag(writer, 1, it) }
                    // Each list element is written as its own tag-2 record in list order, and an
                    // empty list writes nothing.
                    UpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_list)
                    value.product_id?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
                    value.product_max_version?.let { ProtoAdapter.INT32.encodeWithTag(writer, 4, it) }
                    // The unrecognised bytes held by the message are appended after the known
                    // fields, so they survive a decode and encode round trip.
                    writer.writeBytes(value.unknownFields())
                }

                override fun decode(reader: ProtoReader): CheckUpdateConfigResponse {
                    var error_code: Int? = null
                    val item_list = mutableListOf<UpdateConfigItem>()
                    var product_id: String? = null
                    var product_max_version: Int? = null
                    // forEachTag reads until the message ends and returns the unknown-field bytes.
                    // If a scalar tag appears twice, the last value wins, while every tag-2 record
                    // appends one more item.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> error_code = ProtoAdapter.INT32.decode(reader)
                            2 -> item_list.add(UpdateConfigItem.ADAPTER.decode(reader))
                            3 -> product_id = ProtoAdapter.STRING.decode(reader)
                            4 -> product_max_version = ProtoAdapter.INT32.decode(reader)
                            else -> reader.skipTag(tag)
                        }
                    }
                    return CheckUpdateConfigResponse(
                        error_code = error_code,
                        item_list = item_list,
                        product_id = product_id,
                        product_max_version = product_max_version,
                        unknownFields = unknownFields
                    )
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigResponse) return false
        // Item lists are compared element by element in order, so the same items in a different
        // order are not equal.
        return unknownFields() == other.unknownFields() &&
                this.error_code == other.error_code &&
                this.item_list == other.item_list &&
                this.product_id == other.product_id &&
                this.product_max_version == other.product_max_version
    }

    override fun hashCode(): Int {
        // A nonzero cached value is returned at once. For an all-empty message the result is
        // ((0*37+1)*37+0)*37+0 = 1369, because an empty list hashes to 1.
        var result = super.hashCode
        if (result == 0) {
            result = error_code?.hashCode() ?: 0
            result = result * 37 + item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (product_max_version?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty item_list are left out, so a reply holding only error_code 0 prints
     * as CheckUpdateConfigResponse{error_code=0}.
     */
    override fun toString(): String =
        "CheckUpdateConfigResponse${
            mutableListOf<String>().apply {
                error_code?.let { add("error_code=$it") }
                if (item_list.isNotEmpty()) {
                    add("item_list=$item_list")
                }
                product_id?.let { add("product_id=$it") }
                product_max_version?.let { add("product_max_version=$it") }
            }.joinToString(prefix = "{", separator = ", ", postfix = "}")
        }"

    /**
     * Any argument left out keeps this message's value, unknown fields included, and the result is
     * always a new instance.
     */
    fun copy(
        error_code: Int? = this.error_code,
        item_list: List<UpdateConfigItem> = this.item_list,
        product_id: String? = this.product_id,
        product_max_version: Int? = this.product_max_version,
        unknownFields: ByteString = this.unknownFields()
    ): CheckUpdateConfigResponse =
        CheckUpdateConfigResponse(error_code, item_list, product_id, product_max_version, unknownFields)
}
