/*
 * A Wire protobuf message with eight optional fields, numbered 1 to 8, held in public final
 * fields. Builder gathers values and build makes an instance, and newBuilder copies an instance
 * back into a Builder for changed copies. ADAPTER converts to and from the wire format. Fields
 * this class does not know are kept as unknownFields on decode and written back on encode, so they
 * survive a round trip.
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
 * The conditions shared by every product of a batch check: carrier and band, OS, app, Android and ROM versions. Every field is optional and stays null when unset.
 */
public final class CommonSystemCondition extends Message<CommonSystemCondition, CommonSystemCondition.Builder> {
  /**
   * The message's codec, which the Message base class uses for encoding.
   */
  public static final ProtoAdapter<CommonSystemCondition> ADAPTER = new ProtoAdapter_CommonSystemCondition();

  private static final long serialVersionUID = 0L;

  public final String cncc;

  public final String cn;

  public final String psc;

  public final String band;

  public final String os_version;

  /**
   * Integer rather than int, so that null can mean unset; a set value is written as an int32 under
   * tag 6.
   */
  public final Integer app_version;

  public final String android_version;

  public final String rom_version;

  public CommonSystemCondition(String cncc, String cn, String psc, String band, String os_version, Integer app_version, String android_version, String rom_version) {
    // Builds a message with no unknown fields.
    this(cncc, cn, psc, band, os_version, app_version, android_version, rom_version, ByteString.EMPTY);
  }

  public CommonSystemCondition(String cncc, String cn, String psc, String band, String os_version, Integer app_version, String android_version, String rom_version, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown fields.
    super(ADAPTER, unknownFields);
    this.cncc = cncc;
    this.cn = cn;
    this.psc = psc;
    this.band = band;
    this.os_version = os_version;
    this.app_version = app_version;
    this.android_version = android_version;
    this.rom_version = rom_version;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field, including the unknown ones, mapping the snake_case fields onto the
    // Builder's camelCase fields.
    Builder builder = new Builder();
    builder.cncc = cncc;
    builder.cn = cn;
    builder.psc = psc;
    builder.band = band;
    builder.osVersion = os_version;
    builder.appVersion = app_version;
    builder.androidVersion = android_version;
    builder.romVersion = rom_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommonSystemCondition)) return false;
    CommonSystemCondition o = (CommonSystemCondition) other;
    // Two messages are equal only if their unknown fields match too; Internal.equals treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cncc, o.cncc)
        && Internal.equals(cn, o.cn)
        && Internal.equals(psc, o.psc)
        && Internal.equals(band, o.band)
        && Internal.equals(os_version, o.os_version)
        && Internal.equals(app_version, o.app_version)
        && Internal.equals(android_version, o.android_version)
        && Internal.equals(rom_version, o.rom_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, using 0 for null. With
      // unknown-field hash u and only cn set to hash h, the result is (u*37*37 + h)*37^6.
      result = result * 37 + (cncc != null ? cncc.hashCode() : 0);
      result = result * 37 + (cn != null ? cn.hashCode() : 0);
      result = result * 37 + (psc != null ? psc.hashCode() : 0);
      result = result * 37 + (band != null ? band.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
      result = result * 37 + (android_version != null ? android_version.hashCode() : 0);
      result = result * 37 + (rom_version != null ? rom_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds ", name=value"; unknown fields are not printed.
    StringBuilder builder = new StringBuilder();
    if (cncc != null) builder.append(", cncc=").append(cncc);
    if (cn != null) builder.append(", cn=").append(cn);
    if (psc != null) builder.append(", psc=").append(psc);
    if (band != null) builder.append(", band=").append(band);
    if (os_version != null) builder.append(", os_version=").append(os_version);
    if (app_version != null) builder.append(", app_version=").append(app_version);
    if (android_version != null) builder.append(", android_version=").append(android_version);
    if (rom_version != null) builder.append(", rom_version=").append(rom_version);
    if (builder.length() == 0) return "CommonSystemCondition{}";
    // Replaces the leading ", " with the class prefix; for example, with only cn="x" the text ",
    // cn=x" becomes "CommonSystemCondition{cn=x}".
    return builder.replace(0, 2, "CommonSystemCondition{").append('}').toString();
  }

  /**
   * Mutable fields with chaining setters; a field left null is omitted when encoded.
   */
  public static final class Builder extends Message.Builder<CommonSystemCondition, Builder> {
    public String cncc;

    public String cn;

    public String psc;

    public String band;

    public String osVersion;

    public Integer appVersion;

    public String androidVersion;

    public String romVersion;

    public Builder() {
    }

    public Builder setCncc(String cncc) {
      this.cncc = cncc;
      return this;
    }

    public Builder setCn(String cn) {
      this.cn = cn;
      return this;
    }

    public Builder setPsc(String psc) {
      this.psc = psc;
      return this;
    }

    public Builder setBand(String band) {
      this.band = band;
      return this;
    }

    public Builder setOsVersion(String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public Builder setAppVersion(Integer appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder setAndroidVersion(String androidVersion) {
      this.androidVersion = androidVersion;
      return this;
    }

    public Builder setRomVersion(String romVersion) {
      this.romVersion = romVersion;
      return this;
    }

    @Override
    public CommonSystemCondition build() {
      // buildUnknownFields carries over the unknown fields gathered by decode or newBuilder.
      return new CommonSystemCondition(cncc, cn, psc, band, osVersion, appVersion, androidVersion, romVersion, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CommonSystemCondition extends ProtoAdapter<CommonSystemCondition> {
    ProtoAdapter_CommonSystemCondition() {
      // LENGTH_DELIMITED is how the message is encoded when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, CommonSystemCondition.class);
    }

    @Override
    public int encodedSize(CommonSystemCondition value) {
      // Must agree with encode field for field, using the same null checks and tags, because the
      // size is used to write the length prefix before the bytes themselves.
      return (value.cncc != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.cncc) : 0)
          + (value.cn != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.cn) : 0)
          + (value.psc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.psc) : 0)
          + (value.band != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.band) : 0)
          + (value.os_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.os_version) : 0)
          + (value.app_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.app_version) : 0)
          + (value.android_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.android_version) : 0)
          + (value.rom_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.rom_version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommonSystemCondition value) throws IOException {
      if (value.cncc != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cncc);
      if (value.cn != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cn);
      if (value.psc != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.psc);
      if (value.band != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.band);
      if (value.os_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.os_version);
      if (value.app_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.app_version);
      if (value.android_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.android_version);
      if (value.rom_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rom_version);
      // Unknown fields are written after the known ones, as raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommonSystemCondition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds, and nextTag returns -1 once they
      // are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A tag that occurs more than once keeps its last value, because each case overwrites the
        // builder field.
        switch (tag) {
          case 1: builder.cncc = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.cn = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.psc = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.band = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.osVersion = ProtoAdapter.STRING.decode(reader); break;
          case 6: builder.appVersion = ProtoAdapter.INT32.decode(reader); break;
          case 7: builder.androidVersion = ProtoAdapter.STRING.decode(reader); break;
          case 8: builder.romVersion = ProtoAdapter.STRING.decode(reader); break;
          // An unknown tag is decoded raw according to its wire encoding and kept, so it can be
          // re-encoded later.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the bounds opened by beginMessage before the message is built.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
