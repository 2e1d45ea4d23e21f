/*
 * Models a message with no declared fields that the client carries along untouched. Decoding files
 * every field it meets under unknown fields, and encoding writes those bytes back as they came, so
 * a decoded value re-encodes byte for byte. Equality, hashing and the builder round trip all rest
 * on those unknown bytes alone.
 */
package com.heytap.tangramconfig.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The server's settings sent with a batch answer. No field is read by the client; the fields the server sends are kept as unknown fields.
 */
public final class Setting extends Message<Setting, Setting.Builder> {
  /**
   * Shared codec for every instance; the constructor passes it to Message, and static
   * initialisation sets it before any instance can exist.
   */
  public static final ProtoAdapter<Setting> ADAPTER = new ProtoAdapter_Setting();

  private static final long serialVersionUID = 0L;

  public Setting() {
    this(ByteString.EMPTY);
  }

  public Setting(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Setting)) return false;
    return unknownFields().equals(((Setting) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Message caches the hash in a field that starts at 0, so a hash that works out to 0 is simply
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    return "Setting{}";
  }

  public static final class Builder extends Message.Builder<Setting, Builder> {
    public Builder() {
    }

    @Override
    public Setting build() {
      return new Setting(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Setting extends ProtoAdapter<Setting> {
    ProtoAdapter_Setting() {
      super(FieldEncoding.LENGTH_DELIMITED, Setting.class);
    }

    @Override
    public int encodedSize(Setting value) {
      // With no declared fields, the size is exactly the stored unknown bytes, matching what
      // encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Setting value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Setting decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Every tag lands here; its wire type is peeked so the raw adapter consumes exactly
            // one field, whose bytes are kept for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
