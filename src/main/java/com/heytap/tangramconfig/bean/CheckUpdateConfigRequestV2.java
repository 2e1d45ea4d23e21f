/*
 * Holds one config-update check request as an immutable protobuf message and converts it to and
 * from wire bytes. Callers fill a Builder, and build() copies its list and map into a new message;
 * newBuilder() goes the other way for edits. The nested Adapter writes item_list as field 1,
 * product_id as 2, system_condition as 3, custom_params as 4 and req_id as 5, then any unknown
 * bytes. Its decode rebuilds a Builder tag by tag. encodedSize and encode must count and write the
 * same parts under the same conditions, because the length prefix used when this message is nested
 * inside another comes from encodedSize.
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
import java.util.Map;

import okio.ByteString;

/**
 * 检查配置更新请求
 */
public final class CheckUpdateConfigRequestV2 extends Message<CheckUpdateConfigRequestV2, CheckUpdateConfigRequestV2.Builder> {
  /**
   * One codec shared by every instance: each constructor hands it to Message, and the Adapter
   * below calls the nested messages' own ADAPTER fields for fields 1 and 3.
   */
  public static final ProtoAdapter<CheckUpdateConfigRequestV2> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PRODUCT_ID = "";

  public static final String DEFAULT_REQ_ID = "";

  /**
   * 配置项列表
   */
  public final List<CheckUpdateConfigItemV2> item_list;

  /**
   * 产品id
   */
  public final String product_id;

  /**
   * 系统状态
   */
  public final SystemCondition system_condition;

  /**
   * 请求携带自定义参数
   */
  public final Map<String, String> custom_params;

  /**
   * 请求ID
   */
  public final String req_id;

  public CheckUpdateConfigRequestV2(List<CheckUpdateConfigItemV2> item_list, String product_id,
      SystemCondition system_condition, Map<String, String> custom_params, String req_id) {
    this(item_list, product_id, system_condition, custom_params, req_id, ByteString.EMPTY);
  }

  /**
   * Used by build() and by decode: item_list and custom_params are stored as immutable copies, so
   * later changes to the caller's or a builder's collections do not show here, while the other
   * three fields are kept as given and may be null.
   */
  public CheckUpdateConfigRequestV2(List<CheckUpdateConfigItemV2> item_list, String product_id,
      SystemCondition system_condition, Map<String, String> custom_params, String req_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.product_id = product_id;
    this.system_condition = system_condition;
    this.custom_params = Internal.immutableCopyOf("custom_params", custom_params);
    this.req_id = req_id;
  }

  /**
   * Gives the builder mutable copies of the list and map plus the same unknown bytes, so editing
   * it and calling build() makes a new request and leaves this one untouched.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.itemList = Internal.copyOf("item_list", item_list);
    builder.productId = product_id;
    builder.systemCondition = system_condition;
    builder.customParams = Internal.copyOf("custom_params", custom_params);
    builder.reqId = req_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckUpdateConfigRequestV2)) return false;
    CheckUpdateConfigRequestV2 o = (CheckUpdateConfigRequestV2) other;
    // Unknown bytes count toward equality, so two requests with equal known fields but different
    // unrecognized wire data are unequal; the list and map are compared without null checks,
    // unlike the three nullable fields.
    return unknownFields().equals(o.unknownFields())
        && item_list.equals(o.item_list)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(system_condition, o.system_condition)
        && custom_params.equals(o.custom_params)
        && Internal.equals(req_id, o.req_id);
  }

  @Override
  public int hashCode() {
    // Caches the result in Message's hashCode field, where 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on each call; fields are folded in declaration order
    // with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + item_list.hashCode();
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (system_condition != null ? system_condition.hashCode() : 0);
      result = result * 37 + custom_params.hashCode();
      result = result * 37 + (req_id != null ? req_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
    if (product_id != null) builder.append(", product_id=").append(product_id);
    if (system_condition != null) builder.append(", system_condition=").append(system_condition);
    if (!custom_params.isEmpty()) builder.append(", custom_params=").append(custom_params);
    if (req_id != null) builder.append(", req_id=").append(req_id);
    // Every present field is appended behind a leading ", ", and replace(0, 2, ...) turns that
    // first separator into the class name: with only req_id "r1" set the result is
    // CheckUpdateConfigRequestV2{req_id=r1}, and with nothing set the empty buffer becomes
    // CheckUpdateConfigRequestV2{}.
    return builder.replace(0, 2, "CheckUpdateConfigRequestV2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckUpdateConfigRequestV2, Builder> {
    public List<CheckUpdateConfigItemV2> itemList;

    public String productId;

    public SystemCondition systemCondition;

    public Map<String, String> customParams;

    public String reqId;

    /**
     * Starts with an empty list and map so decode can add to itemList and customParams directly;
     * unset nullable fields stay null and are left out when encoding.
     */
    public Builder() {
      itemList = Internal.newMutableList();
      customParams = Internal.newMutableMap();
    }

    /**
     * 配置项列表
     */
    public Builder setItemList(List<CheckUpdateConfigItemV2> itemList) {
      // Fails at set time on a list with null elements; the list is held by reference until
      // build() copies it.
      Internal.checkElementsNotNull(itemList);
      this.itemList = itemList;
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
     * 系统状态
     */
    public Builder setSystemCondition(SystemCondition systemCondition) {
      this.systemCondition = systemCondition;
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
    public CheckUpdateConfigRequestV2 build() {
      // No field is required here, so build() succeeds on an empty builder and the unset fields
      // are simply absent on the wire.
      return new CheckUpdateConfigRequestV2(itemList, productId, systemCondition, customParams, reqId, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<CheckUpdateConfigRequestV2> {
    private final ProtoAdapter<Map<String, String>> customParamsAdapter;

    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckUpdateConfigRequestV2.class);
      // Field 4 is written as one length-delimited entry per key, each with a string key and a
      // string value; decoding yields one entry per occurrence.
      customParamsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public int encodedSize(CheckUpdateConfigRequestV2 value) {
      // Must total exactly what encode writes: null fields add 0, an empty list or map adds 0, and
      // unknown bytes add their length. For example, product_id "abc" costs 5 bytes: one key byte
      // for tag 2, one length byte and three UTF-8 bytes.
      return CheckUpdateConfigItemV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_list)
          + (value.product_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id) : 0)
          + (value.system_condition != null ? SystemCondition.ADAPTER.encodedSizeWithTag(3, value.system_condition) : 0)
          + customParamsAdapter.encodedSizeWithTag(4, value.custom_params)
          + (value.req_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.req_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckUpdateConfigRequestV2 value) throws IOException {
      CheckUpdateConfigItemV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_list);
      if (value.product_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id);
      if (value.system_condition != null) SystemCondition.ADAPTER.encodeWithTag(writer, 3, value.system_condition);
      customParamsAdapter.encodeWithTag(writer, 4, value.custom_params);
      if (value.req_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.req_id);
      // Unknown fields are written back verbatim after the known ones, so a request decoded from a
      // newer schema re-encodes without losing them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckUpdateConfigRequestV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from reader.beginMessage() must be handed back to endMessage once the loop stops on -1.
      long token = reader.beginMessage();
      // Each repeated tag 1 appends one item, while a repeated tag 2, 3 or 5 calls the setter
      // again, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.itemList.add(CheckUpdateConfigItemV2.ADAPTER.decode(reader)); break;
          case 2: builder.setProductId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setSystemCondition(SystemCondition.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own field-4 occurrence, and putAll merges it in, so a
          // key that appears again later replaces the earlier value.
          case 4: builder.customParams.putAll(customParamsAdapter.decode(reader)); break;
          case 5: builder.setReqId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire type and stored as unknown fields instead
            // of being dropped; these are the bytes encode writes back.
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
