/*
 * Immutable Wire protobuf message holding a repeated list of CheckUpdateConfigRequestV2 entries
 * (tag 1) and an optional CommonSystemCondition (tag 2). The Builder collects fields and unknown
 * tags, and build() hands them to the full constructor; newBuilder() goes the other way for
 * copy-and-modify. The private adapter behind ADAPTER turns messages into bytes and back, keeping
 * unrecognised tags so they survive a decode and re-encode round trip.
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

public final class BatchCheckUpdateConfigRequest extends Message<BatchCheckUpdateConfigRequest, BatchCheckUpdateConfigRequest.Builder> {
  public static final ProtoAdapter<BatchCheckUpdateConfigRequest> ADAPTER = new ProtoAdapter_BatchCheckUpdateConfigRequest();

  private static final long serialVersionUID = 0L;

  /**
   * request parameters for each product
   */
  public final List<CheckUpdateConfigRequestV2> product;

  /**
   * common system condition parameters
   */
  public final CommonSystemCondition common_system_condition;

  public BatchCheckUpdateConfigRequest(List<CheckUpdateConfigRequestV2> product, CommonSystemCondition common_system_condition) {
    this(product, common_system_condition, ByteString.EMPTY);
  }

  public BatchCheckUpdateConfigRequest(List<CheckUpdateConfigRequestV2> product, CommonSystemCondition common_system_condition, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable one, so adding to the caller's or builder's list
    // afterwards does not change this message.
    this.product = Internal.immutableCopyOf("product", product);
    this.common_system_condition = common_system_condition;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so edits through the builder never reach this
    // immutable message.
    builder.product = Internal.copyOf("product", product);
    builder.common_system_condition = common_system_condition;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchCheckUpdateConfigRequest)) return false;
    BatchCheckUpdateConfigRequest o = (BatchCheckUpdateConfigRequest) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && product.equals(o.product)
        && Internal.equals(common_system_condition, o.common_system_condition);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; e.g.
    // unknownFields hashing to 1, product to 2 and no condition gives (1*37+2)*37+0 = 1443.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + product.hashCode();
      result = result * 37 + (common_system_condition != null ? common_system_condition.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and replace turns those first two
    // characters into the class name and brace, so with nothing set the result is
    // "BatchCheckUpdateConfigRequest{}".
    StringBuilder builder = new StringBuilder();
    if (!product.isEmpty()) builder.append(", product=").append(product);
    if (common_system_condition != null) builder.append(", common_system_condition=").append(common_system_condition);
    return builder.replace(0, 2, "BatchCheckUpdateConfigRequest{").append('}').toString();
  }

  /**
   * The product list has no setter: callers add to the public list, which starts empty rather than
   * null.
   */
  public static final class Builder extends Message.Builder<BatchCheckUpdateConfigRequest, Builder> {
    public List<CheckUpdateConfigRequestV2> product;

    public CommonSystemCondition common_system_condition;

    public Builder() {
      product = Internal.newMutableList();
    }

    public Builder setCommonSystemCondition(CommonSystemCondition common_system_condition) {
      this.common_system_condition = common_system_condition;
      return this;
    }

    @Override
    public BatchCheckUpdateConfigRequest build() {
      return new BatchCheckUpdateConfigRequest(product, common_system_condition, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchCheckUpdateConfigRequest extends ProtoAdapter<BatchCheckUpdateConfigRequest> {
    ProtoAdapter_BatchCheckUpdateConfigRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchCheckUpdateConfigRequest.class);
    }

    @Override
    public int encodedSize(BatchCheckUpdateConfigRequest value) {
      // Must agree with what encode writes, since the size prefix of this length-delimited message
      // comes from this value; an empty list adds nothing.
      return CheckUpdateConfigRequestV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product)
          + (value.common_system_condition != null ? CommonSystemCondition.ADAPTER.encodedSizeWithTag(2, value.common_system_condition) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchCheckUpdateConfigRequest value) throws IOException {
      CheckUpdateConfigRequestV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product);
      if (value.common_system_condition != null) {
        CommonSystemCondition.ADAPTER.encodeWithTag(writer, 2, value.common_system_condition);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchCheckUpdateConfigRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one element and appends it, keeping wire order; a
          // repeated tag 2 overwrites, so the last value wins.
          case 1: builder.product.add(CheckUpdateConfigRequestV2.ADAPTER.decode(reader)); break;
          case 2: builder.setCommonSystemCondition(CommonSystemCondition.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read raw in their own wire encoding and stored on the builder,
            // so they reappear in unknownFields and are written back by encode.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
