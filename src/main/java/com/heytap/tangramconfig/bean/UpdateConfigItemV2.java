/*
 * Wire protobuf message for one configuration update entry: a config code, version, URL, public
 * key, interval time and type, each of which may be null when absent. Instances are built through
 * the nested builder and converted to and from bytes by the nested adapter, which maps the fields
 * to tags 1 to 6. Tags the adapter does not recognize are kept as unknown fields; newBuilder and
 * encode carry them along, so they survive a decode, rebuild and re-encode round trip. The hash is
 * computed lazily and cached in the hashCode field inherited from Message.
 */
package com.heytap.tangramconfig.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UpdateConfigItemV2 extends Message<UpdateConfigItemV2, UpdateConfigItemV2.UpdateConfigItemV2Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * Shared codec handed to every instance through the constructor; its tag numbers define the
     * wire layout of this message.
     */
    public static final ProtoAdapter<UpdateConfigItemV2> ADAPTER = new UpdateConfigItemV2Adapter();

    public static final Integer DEFAULT_VERSION = 0;

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_PUB_KEY = "";

    /**
     * Aliases the same boxed zero as the version default, so the interval and type defaults are
     * also 0.
     */
    public static final Integer DEFAULT_INTERVAL_TIME = DEFAULT_VERSION;

    public static final Integer DEFAULT_TYPE = DEFAULT_INTERVAL_TIME;

    public static final String DEFAULT_CONFIG_CODE = "";

    public final String config_code;

    public final Integer version;

    public final String url;

    public final String pub_key;

    public final Integer interval_time;

    public final Integer type;

    /**
     * Convenience form for messages built in code, with no unrecognized wire data to keep.
     */
    public UpdateConfigItemV2(String configCode, Integer version, String url, String pubKey, Integer intervalTime, Integer type) {
        this(configCode, version, url, pubKey, intervalTime, type, ByteString.EMPTY);
    }

    public UpdateConfigItemV2(String configCode, Integer version, String url, String pubKey, Integer intervalTime, Integer type, ByteString unknownFields) {
        // No field is validated; a null field means that tag is left out when encoding.
        super(ADAPTER, unknownFields);
        this.config_code = configCode;
        this.version = version;
        this.url = url;
        this.pub_key = pubKey;
        this.interval_time = intervalTime;
        this.type = type;
    }

    @Override
    public UpdateConfigItemV2.UpdateConfigItemV2Builder newBuilder() {
        UpdateConfigItemV2.UpdateConfigItemV2Builder builder = new UpdateConfigItemV2.UpdateConfigItemV2Builder();
        builder.configCode = this.config_code;
        builder.version = this.version;
        builder.url = this.url;
        builder.pubKey = this.pub_key;
        builder.intervalTime = this.interval_time;
        builder.type = this.type;
        // Copying the unknown fields means a message rebuilt from this builder still re-encodes
        // any unrecognized tags it was decoded with.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateConfigItemV2)) {
            return false;
        } else {
            UpdateConfigItemV2 o = (UpdateConfigItemV2) other;
            // Unknown fields are compared first, so two messages with equal known fields but
            // different unrecognized bytes are not equal; each known field is then compared with
            // null-safe equality.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.config_code, o.config_code) ? false : (!Internal.equals(this.version, o.version) ? false : (!Internal.equals(this.url, o.url) ? false : (!Internal.equals(this.pub_key, o.pub_key) ? false : (!Internal.equals(this.interval_time, o.interval_time) ? false : Internal.equals(this.type, o.type))))));
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks "not yet computed"; a message whose real hash is 0 simply recomputes it on
        // every call, which is still correct.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null fields adding
            // 0; for example, unknown-field hash h and a null config code give h*37.
            result = result * 37 + (this.config_code != null ? this.config_code.hashCode() : 0);
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
            result = result * 37 + (this.pub_key != null ? this.pub_key.hashCode() : 0);
            result = result * 37 + (this.interval_time != null ? this.interval_time.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out entirely, and each present field is prefixed with ", ".
        if (this.config_code != null) {
            builder.append(", config_code=").append(this.config_code);
        }

        if (this.version != null) {
            builder.append(", version=").append(this.version);
        }

        if (this.url != null) {
            builder.append(", url=").append(this.url);
        }

        if (this.pub_key != null) {
            builder.append(", pub_key=").append(this.pub_key);
        }

        if (this.interval_time != null) {
            builder.append(", interval_time=").append(this.interval_time);
        }

        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        // Replacing the first two characters strips the leading ", " of the first present field;
        // with only version 3 set the result is UpdateConfigItemV2{version=3}, and with every
        // field null it is UpdateConfigItemV2{}.
        return builder.replace(0, 2, "UpdateConfigItemV2{").append('}').toString();
    }

    /**
     * Mutable accumulator used by decode and newBuilder; each setter returns the builder so calls
     * can be chained.
     */
    public static final class UpdateConfigItemV2Builder extends Message.Builder<UpdateConfigItemV2, UpdateConfigItemV2Builder> {
        public String configCode;

        public Integer version;

        public String url;

        public String pubKey;

        public Integer intervalTime;

        public Integer type;

        public UpdateConfigItemV2Builder() {
        }

        public UpdateConfigItemV2Builder setConfigCode(String configCode) {
            this.configCode = configCode;
            return this;
        }

        public UpdateConfigItemV2Builder setVersion(Integer version) {
            this.version = version;
            return this;
        }

        public UpdateConfigItemV2Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpdateConfigItemV2Builder setPubKey(String pubKey) {
            this.pubKey = pubKey;
            return this;
        }

        public UpdateConfigItemV2Builder setIntervalTime(Integer intervalTime) {
            this.intervalTime = intervalTime;
            return this;
        }

        public UpdateConfigItemV2Builder setType(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public UpdateConfigItemV2 build() {
            // Passes every collected field through as is, including nulls, together with any
            // unknown fields added via addUnknownField.
            return new UpdateConfigItemV2(this.configCode, this.version, this.url, this.pubKey, this.intervalTime, this.type, super.buildUnknownFields());
        }
    }

    private static final class UpdateConfigItemV2Adapter extends ProtoAdapter<UpdateConfigItemV2> {
        UpdateConfigItemV2Adapter() {
            // The message is length-delimited on the wire, as embedded protobuf messages are.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateConfigItemV2.class);
        }

        @Override
        public int encodedSize(UpdateConfigItemV2 value) {
            // Must agree byte for byte with encode: each non-null field counts with its tag, and
            // the unknown fields add their raw byte length.
            return (value.config_code != null ? STRING.encodedSizeWithTag(1, value.config_code) : 0) + (value.version != null ? INT32.encodedSizeWithTag(2, value.version) : 0) + (value.url != null ? STRING.encodedSizeWithTag(3, value.url) : 0) + (value.pub_key != null ? STRING.encodedSizeWithTag(4, value.pub_key) : 0) + (value.interval_time != null ? INT32.encodedSizeWithTag(5, value.interval_time) : 0) + (value.type != null ? INT32.encodedSizeWithTag(6, value.type) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateConfigItemV2 value) throws IOException {
            // Fields are written in tag order and null ones are skipped; the unknown-field bytes
            // are already encoded with their tags, so they are appended unchanged at the end.
            if (value.config_code != null) {
                STRING.encodeWithTag(writer, 1, value.config_code);
            }

            if (value.version != null) {
                INT32.encodeWithTag(writer, 2, value.version);
            }

            if (value.url != null) {
                STRING.encodeWithTag(writer, 3, value.url);
            }

            if (value.pub_key != null) {
                STRING.encodeWithTag(writer, 4, value.pub_key);
            }

            if (value.interval_time != null) {
                INT32.encodeWithTag(writer, 5, value.interval_time);
            }

            if (value.type != null) {
                INT32.encodeWithTag(writer, 6, value.type);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateConfigItemV2 decode(ProtoReader reader) throws IOException {
            UpdateConfigItemV2Builder builder = new UpdateConfigItemV2Builder();
            // The token from beginMessage must be given back to endMessage once this message's
            // fields are exhausted.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // Returning -1 means the end of this message was reached, so the builder holds
                // every field that was read.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    // If a tag appears more than once, each later value overwrites the earlier
                    // one, so the last occurrence wins.
                    case 1:
                        builder.setConfigCode(STRING.decode(reader));
                        break;
                    case 2:
                        builder.setVersion(INT32.decode(reader));
                        break;
                    case 3:
                        builder.setUrl(STRING.decode(reader));
                        break;
                    case 4:
                        builder.setPubKey(STRING.decode(reader));
                        break;
                    case 5:
                        builder.setIntervalTime(INT32.decode(reader));
                        break;
                    case 6:
                        builder.setType(INT32.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, the field's wire encoding is peeked and its raw
                        // value decoded, so it is consumed and kept for re-encoding instead of
                        // being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
    }
}
