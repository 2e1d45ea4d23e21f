/*
 * SystemCondition is an immutable Wire protobuf message that carries eleven optional app and
 * device attributes, where null means the field is absent. Its companion ADAPTER handles the wire
 * format: encodedSize and encode emit only the non-null fields under tags 1 to 11 and then append
 * any preserved unknown bytes, while decode reads tags in any order and keeps unrecognized ones.
 * That way a decode followed by an encode keeps fields this class does not know. New values come
 * from the constructor or copy, since builders are not supported.
 */
package com.heytap.nearx.tangramconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Each property is null when its tag is absent, and unknownFields holds the raw bytes of
 * unrecognized tags, which the Message base class keeps.
 */
class SystemCondition(
    val package_name: String? = null,
    val version_code: Int? = null,
    val build_number: String? = null,
    val channel_id: String? = null,
    val platform_brand: String? = null,
    val platform_os_version: String? = null,
    val platform_android_version: Int? = null,
    val model: String? = null,
    val region_code: String? = null,
    val adg_model: Int? = null,
    val preview: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SystemCondition, Nothing>(ADAPTER, unknownFields) {

    /**
     * The builder type is Nothing, so no builder exists and any call here fails with
     * AssertionError; use copy to derive a changed instance instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Every parameter defaults to the current value, so copy(preview = 1) returns a new message
     * that differs only in preview and keeps the same unknownFields.
     */
    fun copy(
        package_name: String? = this.package_name,
        version_code: Int? = this.version_code,
        build_number: String? = this.build_number,
        channel_id: String? = this.channel_id,
        platform_brand: String? = this.platform_brand,
        platform_os_version: String? = this.platform_os_version,
        platform_android_version: Int? = this.platform_android_version,
        model: String? = this.model,
        region_code: String? = this.region_code,
        adg_model: Int? = this.adg_model,
        preview: Int? = this.preview,
        unknownFields: ByteString = this.unknownFields()
    ): SystemCondition =
        SystemCondition(
            package_name,
            version_code,
            build_number,
            channel_id,
            platform_brand,
            platform_os_version,
            platform_android_version,
            model,
            region_code,
            adg_model,
            preview,
            unknownFields
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SystemCondition) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unknown tags are unequal; hashCode leaves them out, which still gives equal
        // objects equal hashes.
        return unknownFields() == other.unknownFields() &&
                package_name == other.package_name &&
                version_code == other.version_code &&
                build_number == other.build_number &&
                channel_id == other.channel_id &&
                platform_brand == other.platform_brand &&
                platform_os_version == other.platform_os_version &&
                platform_android_version == other.platform_android_version &&
                model == other.model &&
                region_code == other.region_code &&
                adg_model == other.adg_model &&
                preview == other.preview
    }

    override fun hashCode(): Int {
        // Cached in the inherited Message field; unknown fields are not part of the hash
        var result = super.hashCode
        // Zero marks the hash as not yet computed, so a message whose real hash is 0, such as one
        // with every field null, is recomputed on each call with the same result.
        if (result == 0) {
            // A null field adds 0 but still goes through the multiply, so position matters: with
            // only version_code = 5 set, the value is 5 after the next step and is then multiplied
            // by 37 for each of the nine later fields, wrapping on Int overflow.
            result = package_name?.hashCode() ?: 0
            result = result * 37 + (version_code?.hashCode() ?: 0)
            result = result * 37 + (build_number?.hashCode() ?: 0)
            result = result * 37 + (channel_id?.hashCode() ?: 0)
            result = result * 37 + (platform_brand?.hashCode() ?: 0)
            result = result * 37 + (platform_os_version?.hashCode() ?: 0)
            result = result * 37 + (platform_android_version?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (region_code?.hashCode() ?: 0)
            result = result * 37 + (adg_model?.hashCode() ?: 0)
            result = result * 37 + (preview?.hashCode() ?: 0)
            // Stored back into the inherited field so that later calls skip the computation.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields appear, in declaration order, and unknownFields is never shown:
        // model = "X" with preview = 1 gives "SystemCondition{model=X, preview=1}", and an
        // all-null message gives "SystemCondition{}".
        val arrayList = ArrayList<String>()
        package_name?.let { arrayList.add("package_name=$it") }
        version_code?.let { arrayList.add("version_code=$it") }
        build_number?.let { arrayList.add("build_number=$it") }
        channel_id?.let { arrayList.add("channel_id=$it") }
        platform_brand?.let { arrayList.add("platform_brand=$it") }
        platform_os_version?.let { arrayList.add("platform_os_version=$it") }
        platform_android_version?.let { arrayList.add("platform_android_version=$it") }
        model?.let { arrayList.add("model=$it") }
        region_code?.let { arrayList.add("region_code=$it") }
        adg_model?.let { arrayList.add("adg_model=$it") }
        preview?.let { arrayList.add("preview=$it") }
        return arrayList.joinToString(", ", "SystemCondition{", "}")
    }

    companion object Companion {

        @JvmField
        val ADAPTER: ProtoAdapter<SystemCondition> =
            object : ProtoAdapter<SystemCondition>(
                FieldEncoding.LENGTH_DELIMITED,
                javaClass
            ) {
                // Tags 1 to 11 and the adapter chosen for each must match across these three
                // overrides. Fields 1, 3, 4, 5, 6, 8 and 9 use ProtoAdapter.i, and fields 2, 7, 10
                // and 11 use ProtoAdapter.INT32.
                override fun encodedSize(value: SystemCondition): Int =
                    (value.package_name?.let { ProtoAdapter.STRING.encodedSizeWithTag(1, it) } ?: 0) +
                            (value.version_code?.let { ProtoAdapter.INT32.encodedSizeWithTag(2, it) } ?: 0) +
                            (value.build_number?.let { ProtoAdapter.STRING.encodedSizeWithTag(3, it) } ?: 0) +
                            (value.channel_id?.let { ProtoAdapter.STRING.encodedSizeWithTag(4, it) } ?: 0) +
                            (value.platform_brand?.let { ProtoAdapter.STRING.encodedSizeWithTag(5, it) } ?: 0) +
                            (value.platform_os_version?.let { ProtoAdapter.STRING.encodedSizeWithTag(6, it) } ?: 0) +
                            (value.platform_android_version?.let { ProtoAdapter.INT32.encodedSizeWithTag(7, it) } ?: 0) +
                            (value.model?.let { ProtoAdapter.STRING.encodedSizeWithTag(8, it) } ?: 0) +
                            (value.region_code?.let { ProtoAdapter.STRING.encodedSizeWithTag(9, it) } ?: 0) +
                            (value.adg_model?.let { ProtoAdapter.INT32.encodedSizeWithTag(10, it) } ?: 0) +
                            (value.preview?.let { ProtoAdapter.INT32.encodedSizeWithTag(11, it) } ?: 0) +
                            value.unknownFields().size()

                // Known fields are written in ascending tag order with nulls skipped, and the
                // preserved unknown bytes are written last. encodedSize must add up to exactly the
                // bytes this method writes, because the writer relies on it for length prefixes.
                override fun encode(writer: ProtoWriter, value: SystemCondition) {
                    value.package_name?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it) }
                    value.version_code?.let { ProtoAdapter.INT32.encodeWithTag(writer, 2, it) }
                    value.build_number?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
                    value.channel_id?.let { ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
                    value.platform_brand?.let { ProtoAdapter.STRING.encodeWithTag(writer, 5, it) }
                    value.platform_os_version?.let { ProtoAdapter.STRING.encodeWithTag(writer, 6, it) }
                    value.platform_android_version?.let { ProtoAdapter.INT32.encodeWithTag(writer, 7, it) }
                    value.model?.let { ProtoAdapter.STRING.encodeWithTag(writer, 8, it) }
                    value.region_code?.let { ProtoAdapter.STRING.encodeWithTag(writer, 9, it) }
                    value.adg_model?.let { ProtoAdapter.INT32.encodeWithTag(writer, 10, it) }
                    value.preview?.let { ProtoAdapter.INT32.encodeWithTag(writer, 11, it) }
                    writer.writeBytes(value.unknownFields())
                }

                // Every field starts as null, so a tag missing from the input leaves its property
                // null.
                override fun decode(reader: ProtoReader): SystemCondition {
                    var package_name: String? = null
                    var version_code: Int? = null
                    var build_number: String? = null
                    var channel_id: String? = null
                    var platform_brand: String? = null
                    var platform_os_version: String? = null
                    var platform_android_version: Int? = null
                    var model: String? = null
                    var region_code: String? = null
                    var adg_model: Int? = null
                    var preview: Int? = null
                    // forEachTag calls the block once per tag until the message ends, and it
                    // returns the bytes of the tags passed to skipTag. If a tag appears more than
                    // once, the later assignment overwrites the earlier one, so the last value
                    // wins.
                    val forEachTag = reader.forEachTag {
                        when (it) {
                            1 -> package_name = ProtoAdapter.STRING.decode(reader)
                            2 -> version_code = ProtoAdapter.INT32.decode(reader)
                            3 -> build_number = ProtoAdapter.STRING.decode(reader)
                            4 -> channel_id = ProtoAdapter.STRING.decode(reader)
                            5 -> platform_brand = ProtoAdapter.STRING.decode(reader)
                            6 -> platform_os_version = ProtoAdapter.STRING.decode(reader)
                            7 -> platform_android_version = ProtoAdapter.INT32.decode(reader)
                            8 -> model = ProtoAdapter.STRING.decode(reader)
                            9 -> region_code = ProtoAdapter.STRING.decode(reader)
                            10 -> adg_model = ProtoAdapter.INT32.decode(reader)
                            // Any tag from 1 to 11 is consumed by its matching adapter here. Every
                            // other tag falls through to skipTag and is kept in forEachTag's
                            // result, not dropped.
                            11 -> preview = ProtoAdapter.INT32.decode(reader)
                            else -> reader.skipTag(it)
                        }
                    }
                    // The collected unknown bytes become unknownFields, so encoding this result
                    // writes them back after the known fields.
                    return SystemCondition(
                        package_name,
                        version_code,
                        build_number,
                        channel_id,
                        platform_brand,
                        platform_os_version,
                        platform_android_version,
                        model,
                        region_code,
                        adg_model,
                        preview,
                        forEachTag
                    )
                }
            }
    }
}
