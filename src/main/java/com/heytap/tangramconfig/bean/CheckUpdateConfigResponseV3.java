/*
 * Holds the server's answer to a config-update check, now carrying a req_id as well, as an
 * immutable protobuf message, and converts it to and from wire bytes. A Builder gathers
 * error_code, updated items, product_id, product_max_version and req_id, and build() freezes the
 * item list into the message. newBuilder() copies it back out for edits. The nested Adapter writes
 * fields 1 to 5 in order and then any unknown bytes; decode reads tags until the end of the
 * message and builds from a fresh Builder.
 */
package com.heytap.tangramconfig.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 检查配置更新响应
 */
public final class CheckUpdateConfigResponseV3 extends Message<CheckUpdateConfigResponseV3, CheckUpdateConfigResponseV3.Builder> {
  /**
   * Shared codec for all instances, handed to Message by the constructor; each element of field 2
   * goes through UpdateConfigItemV3's own ADAPTER.
   */
  public static final ProtoAdapter<CheckUpdateConfigResponseV3> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ERROR_CODE = 0;

  public static final String DEFAULT_PRODUCT_ID = "";

  public static final Integer DEFAULT_PRODUCT_MAX_VERSION = 0;

  public static final String DEFAULT_REQ_ID = "";

  /**
   * 错误码
   */
  public final Integer error_code;

  /**
   * 配置项列表
   */
  public final List<UpdateConfigItemV3> item_list;

  /**
   * 产品id
   */
  public final String product_id;

  /**
   * 产品最大版本号
   */
  public final Integer product_max_version;

  /**
   * 请求ID
   */
  public final String req_id;

  public CheckUpdateConfigResponseV3(Integer error_code, List<UpdateConfigItemV3> item_list,
      String product_id, Integer product_max_version, String req_id) {
    this(error_code, item_list, product_id, product_max_version, req_id, ByteString.EMPTY);
  }

  /**
   * Used by build() and by decode: item_list is stored as an immutable copy, while error_code,
   * product_id, product_max_version and req_id are kept as given and may be null.
   */
  public CheckUpdateConfigResponseV3(Integer error_code, List<UpdateConfigItemV3> item_list,
      String product_id, Integer product_max_version, String req_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_code = error_code;
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.product_id = product_id;
    this.product_max_version = product_max_version;
    this.req_id = req_id;
  }

  /**
   * Copies the item list into a mutable one and carries the unknown bytes across, so the builder
   * can be edited and rebuilt without changing this response.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errorCode = error_code;
    builder.itemList = Internal.copyOf("item_list", item_list);
    builder.productId = product_id;
    builder.productMaxVersion = product_max_version;
    builder.reqId = req_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckUpdateConfigResponseV3)) return false;
    CheckUpdateConfigResponseV3 o = (CheckUpdateConfigResponseV3) other;
    // Unknown bytes and all five fields must match; the nullable ones go through Internal.equals,
    // so two null req_id values count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error_code, o.error_code)
        && item_list.equals(o.item_list)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(product_max_version, o.product_max_version)
        && Internal.equals(req_id, o.req_id);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field with 0 meaning not yet computed, so a true hash of 0 is
    // recomputed on each call; the five fields are folded in declaration order with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
      result = result * 37 + item_list.hashCode();
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (product_max_version != null ? product_max_version.hashCode() : 0);
      result = result * 37 + (req_id != null ? req_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error_code != null) builder.append(", error_code=").append(error_code);
    if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
    if (product_id != null) builder.append(", product_id=").append(product_id);
    if (product_max_version != null) builder.append(", product_max_version=").append(product_max_version);
    if (req_id != null) builder.append(", req_id=").append(req_id);
    // Each present field adds a leading ", " that replace(0, 2, ...) turns into the class name;
    // with only req_id "r1" set the text is CheckUpdateConfigResponseV3{req_id=r1}, and with
    // nothing set it is CheckUpdateConfigResponseV3{}.
    return builder.replace(0, 2, "CheckUpdateConfigResponseV3{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckUpdateConfigResponseV3, Builder> {
    public Integer errorCode;

    public List<UpdateConfigItemV3> itemList;

    public String productId;

    public Integer productMaxVersion;

    public String reqId;

    /**
     * An empty mutable item list lets decode append to itemList directly; every other field starts
     * null and is omitted from the encoding unless set.
     */
    public Builder() {
      itemList = Internal.newMutableList();
    }

    /**
     * 错误码
     */
    public Builder setErrorCode(Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }

    /**
     * 产品id
     */
    public Builder setProductId(String productId) {
      this.productId = productId;
      return this;
    }

    /**
     * 产品最大版本号
     */
    public Builder setProductMaxVersion(Integer productMaxVersion) {
      this.productMaxVersion = productMaxVersion;
      return this;
    }

    /**
     * 请求ID
     */
    public Builder setReqId(String reqId) {
      this.reqId = reqId;
      return this;
    }

    @Override
    public CheckUpdateConfigResponseV3 build() {
      // No field is required, so build() always succeeds, and unset fields are simply absent when
      // encoded.
      return new CheckUpdateConfigResponseV3(errorCode, itemList, productId, productMaxVersion, reqId, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<CheckUpdateConfigResponseV3> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigResponseV3.class);
    }

    @Override
    public int encodedSize(CheckUpdateConfigResponseV3 value) {
      // Must equal the bytes encode writes. Only null fields add 0, so error_code 0 still adds 2
      // bytes, and req_id "ab" on tag 5 adds 4: one key byte, one length byte and two UTF-8 bytes.
      // An empty item list adds nothing.
      return (value.error_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.error_code) : 0)
          + UpdateConfigItemV3.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_list)
          + (value.product_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id) : 0)
          + (value.product_max_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.product_max_version) : 0)
          + (value.req_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.req_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckUpdateConfigResponseV3 value) throws IOException {
      if (value.error_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code);
      UpdateConfigItemV3.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_list);
      if (value.product_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id);
      if (value.product_max_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_max_version);
      if (value.req_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.req_id);
      // Unknown bytes are written back last and unchanged, so a response decoded from a newer
      // schema keeps them when re-encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckUpdateConfigResponseV3 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from reader.beginMessage() has to reach endMessage after the loop stops on -1.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tag 2 appends an item each time it appears,
      // while tags 1, 3, 4 and 5 overwrite on repeats, so the last value read is the one kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setErrorCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.itemList.add(UpdateConfigItemV3.ADAPTER.decode(reader)); break;
          case 3: builder.setProductId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setProductMaxVersion(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.setReqId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags beyond 1 to 5 are read by their wire type and kept as unknown fields, which
            // encode later writes back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
