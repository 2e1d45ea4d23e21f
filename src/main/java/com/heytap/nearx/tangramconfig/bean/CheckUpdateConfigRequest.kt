/*
 * Builds the request for an update check, serialized as protobuf through Wire. It carries a list
 * of CheckUpdateConfigItem entries, an optional product id, an optional SystemCondition and a
 * string-to-string map of custom parameters. The companion ADAPTER maps these to tags 1 through 4.
 * It hands items and the condition to their own adapters, and the map to a string map adapter it
 * creates once. Its decode, encode and encodedSize must agree on tags and null handling. equals
 * and hashCode cover the same four fields.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * custom_params has no default, so every caller must supply a map.
 */
class CheckUpdateConfigRequest(
        val item_list: List<CheckUpdateConfigItem> = emptyList(),
        val product_id: String? = null,
        val system_condition: SystemCondition? = null,
        val custom_params: MutableMap<String, String>,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckUpdateConfigRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckUpdateConfigRequest> =
                object : ProtoAdapter<CheckUpdateConfigRequest>(
                        FieldEncoding.LENGTH_DELIMITED,
                        javaClass
                ) {
                    // This adapter is built once per adapter object and reused by decode, encode
                    // and encodedSize.
                    private val customParamsAdapter = ProtoAdapter.newMapAdapter(STRING, STRING)
                    override fun decode(reader: ProtoReader):
                            CheckUpdateConfigRequest {
                        // The list and map start empty rather than null, so a message with no tag
                        // 1 or tag 4 decodes to an empty list and an empty map.
                        val item_list = mutableListOf<CheckUpdateConfigItem>()
                        var product_id: String? = null
                        var system_condition: SystemCondition? = null
                        val custom_params = mutableMapOf<String, String>()

                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // Each tag-1 record holds one item, so items are appended in wire
                                // order.
                                1 -> item_list.add(CheckUpdateConfigItem.ADAPTER.decode(reader))
                                2 -> product_id = STRING.decode(reader)
                                3 -> system_condition = SystemCondition.ADAPTER.decode(reader)
                                // Each tag-4 record is decoded on its own and merged with putAll,
                                // so a key that appears twice keeps the later value.
                                4 -> custom_params.putAll(customParamsAdapter.decode(reader))
                                else -> reader.skipTag(tag)
                            }
                        }
                        return CheckUpdateConfigRequest(
                                item_list = item_list,
                                product_id = product_id,
                                system_condition = system_condition,
                                custom_params = custom_params,
                                unknownFields = unknownFields
                        )
                    }

                    override fun encode(writer: ProtoWriter, value: CheckUpdateConfigRequest) {
                        // One tag-1 record is written per item, and nothing is written for an
                        // empty list.
                        CheckUpdateConfigItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_list)
                        value.product_id?.let { STRING.encodeWithTag(writer, 2, it) }
                        value.system_condition?.let { SystemCondition.ADAPTER.encodeWithTag(writer, 3, it) }
                        customParamsAdapter.encodeWithTag(writer, 4, value.custom_params)
                        writer.writeBytes(value.unknownFields())
                    }

                    // This sums the same four fields as encode. A null optional field adds 0, and
                    // an empty list or map adds nothing.
                    override fun encodedSize(value: CheckUpdateConfigRequest) =
                            CheckUpdateConfigItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_list) +
                                    (value.product_id?.let { STRING.encodedSizeWithTag(2, it) } ?: 0) +
                                    (value.system_condition?.let { SystemCondition.ADAPTER.encodedSizeWithTag(3, it) } ?: 0) + customParamsAdapter.encodedSizeWithTag(
                                    4,
                                    value.custom_params
                            ) +
                                    value.unknownFields()
                                            .size
                }
    }

    // This message type has no builder.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigRequest) return false
        return unknownFields() == other.unknownFields()
                && item_list == other.item_list
                && product_id == other.product_id
                && system_condition == other.system_condition
                && custom_params == other.custom_params
    }

    // Cached in Message's hashCode field; unknown fields are not hashed.
    override fun hashCode(): Int {
        // Zero marks an uncomputed hash, the same as in CheckUpdateConfigItem. The list and map
        // hashes come from their contents, so requests with equal items and parameters hash alike.
        var result = hashCode
        if (result == 0) {
            result = item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (system_condition?.hashCode() ?: 0)
            result = result * 37 + custom_params.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty collections and null fields are left out, so a request with only product_id "p"
        // prints CheckUpdateConfigRequest{product_id=p}.
        if (item_list.isNotEmpty()) result += "item_list=${item_list}"
        product_id?.let { result += "product_id=${it}" }
        system_condition?.let { result += "system_condition=${it}" }
        if (custom_params.isNotEmpty()) result += "custom_params=${custom_params}"
        return result.joinToString(
                ", ",
                "CheckUpdateConfigRequest{", "}"
        )
    }

    /**
     * custom_params defaults to the same map instance, so a copy and its source share one map.
     */
    fun copy(
            item_list: List<CheckUpdateConfigItem> = this.item_list,
            product_id: String? = this.product_id,
            system_condition: SystemCondition? = this.system_condition,
            custom_params: MutableMap<String, String> = this.custom_params,
            unknownFields: ByteString = this.unknownFields()
    ): CheckUpdateConfigRequest =
            CheckUpdateConfigRequest(item_list, product_id, system_condition, custom_params, unknownFields)
}
