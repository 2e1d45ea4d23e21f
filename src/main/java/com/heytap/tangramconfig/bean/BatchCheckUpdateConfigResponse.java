/*
 * Immutable Wire protobuf message for a batch reply: optional error code, message text and request
 * id (tags 1–3), an optional Setting (tag 4) and a repeated list of CheckUpdateConfigResponseV3
 * entries (tag 5). Decoding fills a Builder through its setters and list, then build() produces
 * the immutable message; newBuilder() copies every field back into a fresh builder. encodedSize
 * and encode walk the fields in the same order and skip null ones, so an absent scalar is never
 * put on the wire, and unknown tags are carried through unchanged.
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

public final class BatchCheckUpdateConfigResponse extends Message<BatchCheckUpdateConfigResponse, BatchCheckUpdateConfigResponse.Builder> {
  public static final ProtoAdapter<BatchCheckUpdateConfigResponse> ADAPTER = new ProtoAdapter_BatchCheckUpdateConfigResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor, builder or decoder shown here: a missing error_code stays null
   * rather than becoming this value.
   */
  public static final Integer DEFAULT_ERROR_CODE = 0;

  /**
   * Like DEFAULT_REQ_ID, only a constant for callers; an absent msg is left null, not "".
   */
  public static final String DEFAULT_MSG = "";

  public static final String DEFAULT_REQ_ID = "";

  /**
   * error code of this request cycle
   */
  public final Integer error_code;

  /**
   * return message
   */
  public final String msg;

  /**
   * request id
   */
  public final String req_id;

  /**
   * global setting
   */
  public final Setting setting;

  /**
   * return config check-update result list for each product type
   */
  public final List<CheckUpdateConfigResponseV3> product;

  public BatchCheckUpdateConfigResponse(Integer error_code, String msg, String req_id, Setting setting, List<CheckUpdateConfigResponseV3> product) {
    this(error_code, msg, req_id, setting, product, ByteString.EMPTY);
  }

  public BatchCheckUpdateConfigResponse(Integer error_code, String msg, String req_id, Setting setting, List<CheckUpdateConfigResponseV3> product, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_code = error_code;
    this.msg = msg;
    this.req_id = req_id;
    this.setting = setting;
    // Only the list is copied into an immutable one; the scalar fields and the Setting reference
    // are stored as passed.
    this.product = Internal.immutableCopyOf("product", product);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_code = error_code;
    builder.msg = msg;
    builder.req_id = req_id;
    builder.setting = setting;
    // The builder gets its own mutable list, so appending to builder.product cannot alter this
    // message.
    builder.product = Internal.copyOf("product", product);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchCheckUpdateConfigResponse)) return false;
    BatchCheckUpdateConfigResponse o = (BatchCheckUpdateConfigResponse) other;
    // Null-safe comparison of every field plus the preserved unknown bytes; two replies that
    // differ only in an unrecognised tag are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error_code, o.error_code)
        && Internal.equals(msg, o.msg)
        && Internal.equals(req_id, o.req_id)
        && Internal.equals(setting, o.setting)
        && product.equals(o.product);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field; each null field contributes 0, so
    // a reply with only error_code 5 set and empty unknown fields folds 5 in at the first step and
    // then multiplies through by 37 for the remaining fields.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (req_id != null ? req_id.hashCode() : 0);
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      result = result * 37 + product.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields and a non-empty list appear; the leading ", " of the first one is
    // swapped for the class name, so a reply with just msg "ok" prints
    // "BatchCheckUpdateConfigResponse{msg=ok}".
    StringBuilder builder = new StringBuilder();
    if (error_code != null) builder.append(", error_code=").append(error_code);
    if (msg != null) builder.append(", msg=").append(msg);
    if (req_id != null) builder.append(", req_id=").append(req_id);
    if (setting != null) builder.append(", setting=").append(setting);
    if (!product.isEmpty()) builder.append(", product=").append(product);
    return builder.replace(0, 2, "BatchCheckUpdateConfigResponse{").append('}').toString();
  }

  /**
   * The four scalar setters return this for chaining; the product list has none and is filled by
   * adding to the public list.
   */
  public static final class Builder extends Message.Builder<BatchCheckUpdateConfigResponse, Builder> {
    public Integer error_code;

    public String msg;

    public String req_id;

    public Setting setting;

    public List<CheckUpdateConfigResponseV3> product;

    public Builder() {
      product = Internal.newMutableList();
    }

    /**
     * error code of this request cycle
     */
    public Builder setErrorCode(Integer error_code) {
      this.error_code = error_code;
      return this;
    }

    /**
     * return message
     */
    public Builder setMsg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * request id
     */
    public Builder setReqId(String req_id) {
      this.req_id = req_id;
      return this;
    }

    /**
     * global setting
     */
    public Builder setSetting(Setting setting) {
      this.setting = setting;
      return this;
    }

    @Override
    public BatchCheckUpdateConfigResponse build() {
      return new BatchCheckUpdateConfigResponse(error_code, msg, req_id, setting, product, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchCheckUpdateConfigResponse extends ProtoAdapter<BatchCheckUpdateConfigResponse> {
    ProtoAdapter_BatchCheckUpdateConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchCheckUpdateConfigResponse.class);
    }

    @Override
    public int encodedSize(BatchCheckUpdateConfigResponse value) {
      // Each null field contributes 0 bytes, matching encode, which writes nothing for it; any
      // mismatch here would corrupt the length prefix written around this message.
      return (value.error_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.error_code) : 0)
          + (value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) : 0)
          + (value.req_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.req_id) : 0)
          + (value.setting != null ? Setting.ADAPTER.encodedSizeWithTag(4, value.setting) : 0)
          + CheckUpdateConfigResponseV3.ADAPTER.asRepeated().encodedSizeWithTag(5, value.product)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchCheckUpdateConfigResponse value) throws IOException {
      if (value.error_code != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code);
      }
      if (value.msg != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      }
      if (value.req_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.req_id);
      }
      if (value.setting != null) {
        Setting.ADAPTER.encodeWithTag(writer, 4, value.setting);
      }
      // Written even when empty, because the repeated adapter emits one tag-5 entry per element
      // and therefore nothing for an empty list.
      CheckUpdateConfigResponseV3.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.product);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchCheckUpdateConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop; endMessage
      // then closes the scope opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Scalar tags go through setters, so a field seen twice keeps the last decoded value.
          case 1: builder.setErrorCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setMsg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setReqId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setSetting(Setting.ADAPTER.decode(reader)); break;
          // Each tag-5 entry is one element, appended in wire order.
          case 5: builder.product.add(CheckUpdateConfigResponseV3.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags this type does not know are kept raw on the builder so a decode followed by
            // encode preserves them.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
