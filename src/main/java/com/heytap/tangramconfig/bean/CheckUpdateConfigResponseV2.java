/*
 * Holds the server's answer to a config-update check as an immutable protobuf message and converts
 * it to and from wire bytes. A Builder gathers error_code, the list of updated items, product_id
 * and product_max_version, and build() stores the item list as an immutable copy. newBuilder()
 * reopens a message for edits. The nested Adapter writes fields 1 to 4 in that order followed by
 * any unknown bytes, and decode fills a fresh Builder tag by tag before building.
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
public final class CheckUpdateConfigResponseV2 extends Message<CheckUpdateConfigResponseV2, CheckUpdateConfigResponseV2.Builder> {
  /**
   * One codec shared by all instances, passed to Message by the constructor; the Adapter below
   * uses UpdateConfigItemV2's own ADAPTER for each element of field 2.
   */
  public static final ProtoAdapter<CheckUpdateConfigResponseV2> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ERROR_CODE = 0;

  public static final String DEFAULT_PRODUCT_ID = "";

  public static final Integer DEFAULT_PRODUCT_MAX_VERSION = 0;

  /**
   * 错误码
   */
  public final Integer error_code;

  /**
   * 配置项列表
   */
  public final List<UpdateConfigItemV2> item_list;

  /**
   * 产品id
   */
  public final String product_id;

  /**
   * 产品最大版本号
   */
  public final Integer product_max_version;

  public CheckUpdateConfigResponseV2(Integer error_code, List<UpdateConfigItemV2> item_list,
      String product_id, Integer product_max_version) {
    this(error_code, item_list, product_id, product_max_version, ByteString.EMPTY);
  }

  /**
   * Used by build() and by decode: only item_list is copied into an immutable list; the three
   * other fields are kept as given and may each be null.
   */
  public CheckUpdateConfigResponseV2(Integer error_code, List<UpdateConfigItemV2> item_list,
      String product_id, Integer product_max_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_code = error_code;
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.product_id = product_id;
    this.product_max_version = product_max_version;
  }

  /**
   * The builder gets a mutable copy of the item list, the same scalar values and the same unknown
   * bytes, so changing it never alters this response.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errorCode = error_code;
    builder.itemList = Internal.copyOf("item_list", item_list);
    builder.productId = product_id;
    builder.productMaxVersion = product_max_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckUpdateConfigResponseV2)) return false;
    CheckUpdateConfigResponseV2 o = (CheckUpdateConfigResponseV2) other;
    // Internal.equals compares the nullable fields null-safely and by value, so two Integer error
    // codes of 0 match even if they are different objects; unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error_code, o.error_code)
        && item_list.equals(o.item_list)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(product_max_version, o.product_max_version);
  }

  @Override
  public int hashCode() {
    // A result of 0 is treated as not yet cached, so the hash is rebuilt until it comes out
    // nonzero; fields are combined in declaration order with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
      result = result * 37 + item_list.hashCode();
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (product_max_version != null ? product_max_version.hashCode() : 0);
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
    // Fields are joined with a leading ", " that replace(0, 2, ...) swaps for the class name; with
    // error_code 0 and product_id "p" the text is CheckUpdateConfigResponseV2{error_code=0,
    // product_id=p}.
    return builder.replace(0, 2, "CheckUpdateConfigResponseV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckUpdateConfigResponseV2, Builder> {
    public Integer errorCode;

    public List<UpdateConfigItemV2> itemList;

    public String productId;

    public Integer productMaxVersion;

    /**
     * The item list starts empty and mutable because decode adds to itemList directly; the other
     * fields stay null until set.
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

    @Override
    public CheckUpdateConfigResponseV2 build() {
      // Nothing is required, so a builder with only an error code still builds, and its missing
      // fields are left off the wire.
      return new CheckUpdateConfigResponseV2(errorCode, itemList, productId, productMaxVersion, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<CheckUpdateConfigResponseV2> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigResponseV2.class);
    }

    @Override
    public int encodedSize(CheckUpdateConfigResponseV2 value) {
      // Only null fields are skipped, so an error_code of 0 still costs 2 bytes, one key byte for
      // tag 1 and one varint byte for the value; a negative int32 takes 10 value bytes as a
      // varint. The sum must match what encode writes.
      return (value.error_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.error_code) : 0)
          + UpdateConfigItemV2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_list)
          + (value.product_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id) : 0)
          + (value.product_max_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.product_max_version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckUpdateConfigResponseV2 value) throws IOException {
      if (value.error_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code);
      UpdateConfigItemV2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_list);
      if (value.product_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id);
      if (value.product_max_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_max_version);
      // Unknown bytes go last and unchanged, so fields from a newer schema survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckUpdateConfigResponseV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from reader.beginMessage() is passed back to endMessage after the loop ends on -1.
      long token = reader.beginMessage();
      // Tag 2 appends one item per occurrence, while tags 1, 3 and 4 overwrite on repeats, so the
      // last value read is the one kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setErrorCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.itemList.add(UpdateConfigItemV2.ADAPTER.decode(reader)); break;
          case 3: builder.setProductId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setProductMaxVersion(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any tag other than 1 to 4 is read with the raw adapter for its wire type and kept as
            // an unknown field.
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
