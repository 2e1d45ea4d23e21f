/*
 * Immutable Wire protobuf message naming one config item by a string code (tag 1) with an integer
 * version (tag 2), both optional and null when absent. Construction goes through the Builder's two
 * chaining setters and build(), or straight through the constructors; newBuilder() copies the
 * fields out again. The private adapter computes sizes, encodes only non-null fields and decodes
 * into a Builder, and any tags it does not know are kept in unknownFields and written back out.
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

public final class CheckUpdateConfigItemV2 extends Message<CheckUpdateConfigItemV2, CheckUpdateConfigItemV2.Builder> {
  public static final ProtoAdapter<CheckUpdateConfigItemV2> ADAPTER = new ProtoAdapter_CheckUpdateConfigItemV2();

  private static final long serialVersionUID = 0L;

  /**
   * Not used by the constructor, builder or decoder here: a missing config_code stays null rather
   * than "".
   */
  public static final String DEFAULT_CONFIG_CODE = "";

  /**
   * Likewise only a constant for callers; an absent version decodes as null, not 0.
   */
  public static final Integer DEFAULT_VERSION = 0;

  /**
   * config code
   */
  public final String config_code;

  /**
   * client check version
   */
  public final Integer version;

  public CheckUpdateConfigItemV2(String config_code, Integer version) {
    this(config_code, version, ByteString.EMPTY);
  }

  public CheckUpdateConfigItemV2(String config_code, Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config_code = config_code;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config_code = config_code;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckUpdateConfigItemV2)) return false;
    CheckUpdateConfigItemV2 o = (CheckUpdateConfigItemV2) other;
    // Codes and versions are compared null-safely, and unknown fields must match too for two items
    // to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config_code, o.config_code)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // Cached after the first call in the inherited hashCode field; e.g. with empty unknown fields
    // hashing to u, no code and version 3, the result is (u*37+0)*37+3.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config_code != null ? config_code.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With code "a" and version 2 this yields "CheckUpdateConfigItemV2{config_code=a, version=2}";
    // the replace drops the leading ", " of the first present field.
    StringBuilder builder = new StringBuilder();
    if (config_code != null) builder.append(", config_code=").append(config_code);
    if (version != null) builder.append(", version=").append(version);
    return builder.replace(0, 2, "CheckUpdateConfigItemV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckUpdateConfigItemV2, Builder> {
    public String config_code;

    public Integer version;

    /**
     * config code
     */
    public Builder setConfigCode(String config_code) {
      this.config_code = config_code;
      return this;
    }

    /**
     * client check version
     */
    public Builder setVersion(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public CheckUpdateConfigItemV2 build() {
      return new CheckUpdateConfigItemV2(config_code, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckUpdateConfigItemV2 extends ProtoAdapter<CheckUpdateConfigItemV2> {
    ProtoAdapter_CheckUpdateConfigItemV2() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigItemV2.class);
    }

    @Override
    public int encodedSize(CheckUpdateConfigItemV2 value) {
      // Mirrors encode: a null field adds 0 bytes, and the unknown bytes are counted at their raw
      // length because they are written verbatim.
      return (value.config_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_code) : 0)
          + (value.version != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckUpdateConfigItemV2 value) throws IOException {
      if (value.config_code != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_code);
      }
      if (value.version != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      }
      // Unknown fields go last, after the known tags, exactly as stored.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckUpdateConfigItemV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; the loop dispatches on each tag until nextTag signals the
      // end with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setConfigCode(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 simply overwrites the earlier version through the setter.
          case 2: builder.setVersion(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire encoding consumes the field's bytes so decoding
            // can continue, and the value is stored as an unknown field.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
