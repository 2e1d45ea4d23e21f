/*
 * Holds one config item as an immutable protobuf message and converts it to and from bytes. Fields
 * map to tags 1 to 7 in declaration order, and null means the tag was not sent. Decoding fills a
 * Builder tag by tag and builds from it, and newBuilder copies an instance back into a Builder.
 * Unknown tags are kept as raw bytes, written back after the declared fields, and count in
 * equality and hashing. Nothing here checks that a field is present or in range.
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

/**
 * One config item of a check answer: its code, version, download url and public key, the check interval, its type, and whether it downloads only on Wi-Fi (1). Every field is optional and stays null when unset.
 */
public final class UpdateConfigItemV3 extends Message<UpdateConfigItemV3, UpdateConfigItemV3.Builder> {
  /**
   * Codec handed to Message by the constructor; static initialisation sets it before any instance
   * is made.
   */
  public static final ProtoAdapter<UpdateConfigItemV3> ADAPTER = new ProtoAdapter_UpdateConfigItemV3();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null when absent, which differs from an empty string, since an empty string is still
   * written.
   */
  public final String config_code;

  /**
   * Tag 2, an int32 varint: small non-negative values take one byte after the key, while negative
   * ones take ten.
   */
  public final Integer version;

  public final String url;

  public final String pub_key;

  public final Integer interval_time;

  public final Integer type;

  /**
   * Tag 7, an int32 like the others; the code stores any value it receives, not only 0 or 1.
   */
  public final Integer download_under_wifi;

  public UpdateConfigItemV3(String config_code, Integer version, String url, String pub_key, Integer interval_time, Integer type, Integer download_under_wifi) {
    this(config_code, version, url, pub_key, interval_time, type, download_under_wifi, ByteString.EMPTY);
  }

  /**
   * Stores the references as given, with no checks; the shorter constructor passes no unknown
   * bytes.
   */
  public UpdateConfigItemV3(String config_code, Integer version, String url, String pub_key, Integer interval_time, Integer type, Integer download_under_wifi, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config_code = config_code;
    this.version = version;
    this.url = url;
    this.pub_key = pub_key;
    this.interval_time = interval_time;
    this.type = type;
    this.download_under_wifi = download_under_wifi;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes, so a builder edit leaves this instance unchanged
    // and an unedited build is equal to it.
    Builder builder = new Builder();
    builder.configCode = config_code;
    builder.version = version;
    builder.url = url;
    builder.pubKey = pub_key;
    builder.intervalTime = interval_time;
    builder.type = type;
    builder.downloadUnderWifi = download_under_wifi;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateConfigItemV3)) return false;
    UpdateConfigItemV3 o = (UpdateConfigItemV3) other;
    // Unknown fields are compared first; Internal.equals treats two nulls as equal and null
    // against a value as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config_code, o.config_code)
        && Internal.equals(version, o.version)
        && Internal.equals(url, o.url)
        && Internal.equals(pub_key, o.pub_key)
        && Internal.equals(interval_time, o.interval_time)
        && Internal.equals(type, o.type)
        && Internal.equals(download_under_wifi, o.download_under_wifi);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hash field, which starts at 0; a result of 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplies by 37 and adds each field's hash, with 0 for null, in tag order; reordering
      // these lines changes the value.
      result = result * 37 + (config_code != null ? config_code.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (pub_key != null ? pub_key.hashCode() : 0);
      result = result * 37 + (interval_time != null ? interval_time.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (download_under_wifi != null ? download_under_wifi.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (config_code != null) builder.append(", config_code=").append(config_code);
    if (version != null) builder.append(", version=").append(version);
    if (url != null) builder.append(", url=").append(url);
    if (pub_key != null) builder.append(", pub_key=").append(pub_key);
    if (interval_time != null) builder.append(", interval_time=").append(interval_time);
    if (type != null) builder.append(", type=").append(type);
    if (download_under_wifi != null) builder.append(", download_under_wifi=").append(download_under_wifi);
    // No non-null field was appended, so the message prints as empty braces.
    if (builder.length() == 0) return "UpdateConfigItemV3{}";
    // Swaps the leading ", " for the prefix: version 3 and type 1 print as
    // "UpdateConfigItemV3{version=3, type=1}".
    return builder.replace(0, 2, "UpdateConfigItemV3{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateConfigItemV3, Builder> {
    public String configCode;

    public Integer version;

    public String url;

    public String pubKey;

    public Integer intervalTime;

    public Integer type;

    public Integer downloadUnderWifi;

    public Builder() {
    }

    public Builder setConfigCode(String configCode) {
      this.configCode = configCode;
      return this;
    }

    public Builder setVersion(Integer version) {
      this.version = version;
      return this;
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setPubKey(String pubKey) {
      this.pubKey = pubKey;
      return this;
    }

    public Builder setIntervalTime(Integer intervalTime) {
      this.intervalTime = intervalTime;
      return this;
    }

    public Builder setType(Integer type) {
      this.type = type;
      return this;
    }

    public Builder setDownloadUnderWifi(Integer downloadUnderWifi) {
      this.downloadUnderWifi = downloadUnderWifi;
      return this;
    }

    @Override
    public UpdateConfigItemV3 build() {
      // Snapshots the current values; the builder stays usable and later changes do not reach this
      // message.
      return new UpdateConfigItemV3(configCode, version, url, pubKey, intervalTime, type, downloadUnderWifi, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateConfigItemV3 extends ProtoAdapter<UpdateConfigItemV3> {
    ProtoAdapter_UpdateConfigItemV3() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateConfigItemV3.class);
    }

    @Override
    public int encodedSize(UpdateConfigItemV3 value) {
      // Key bytes are one byte for tags 1 to 7; url "ab" costs key, length and two bytes, 4 in
      // all, and version 300 costs one key and two varint bytes, 3 in all.
      return (value.config_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_code) : 0)
          + (value.version != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.version) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.url) : 0)
          + (value.pub_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.pub_key) : 0)
          + (value.interval_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.interval_time) : 0)
          + (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.type) : 0)
          + (value.download_under_wifi != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.download_under_wifi) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateConfigItemV3 value) throws IOException {
      // Writes in tag order and skips nulls, which must match encodedSize exactly.
      if (value.config_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_code);
      if (value.version != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
      if (value.pub_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pub_key);
      if (value.interval_time != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.interval_time);
      if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.type);
      if (value.download_under_wifi != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.download_under_wifi);
      // Unknown bytes carry their own keys and go last, unchanged, so extra tags survive a decode
      // and encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateConfigItemV3 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message's bytes, which closes the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Assignment means a repeated tag keeps its last value.
          case 1: builder.configCode = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.version = ProtoAdapter.INT32.decode(reader); break;
          case 3: builder.url = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.pubKey = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.intervalTime = ProtoAdapter.INT32.decode(reader); break;
          case 6: builder.type = ProtoAdapter.INT32.decode(reader); break;
          case 7: builder.downloadUnderWifi = ProtoAdapter.INT32.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags above 7 are read by their peeked wire type and kept as unknown bytes, not
            // discarded.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Must receive the token from beginMessage to leave this nesting level.
      reader.endMessage(token);
      // Builds with no presence checks, so missing tags simply stay null.
      return builder.build();
    }
  }
}
