/*
 * Holds a device and app description as an immutable protobuf message and moves it between objects
 * and bytes. Each field maps to a fixed tag from 1 to 14 in declaration order, and null means the
 * tag is absent from the wire. A Builder collects values, and the adapter fills that same Builder
 * when decoding, so decode, build and newBuilder share one path. Tags it does not know survive as
 * unknown fields, are appended on encode and take part in equality. Nothing checks that any field
 * is present or well formed.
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
 * The device and app a product's config update check is made for. Every field is optional and stays null when unset.
 */
public final class SystemCondition extends Message<SystemCondition, SystemCondition.Builder> {
  /**
   * Codec handed to Message by the constructor; being the first static field, it is set before any
   * instance is built.
   */
  public static final ProtoAdapter<SystemCondition> ADAPTER = new ProtoAdapter_SystemCondition();

  /**
   * Pins the serialization version id, so the serialized form does not depend on the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; like every field here it is null when the sender left it out, which is different from
   * an empty string, since an empty string is still written.
   */
  public final String region;

  public final String brand;

  public final String model;

  public final String os_version;

  public final String package_name;

  /**
   * Tag 6, written as a protobuf int32 varint: 300 takes two bytes plus one for the key, and any
   * negative value takes ten bytes plus the key.
   */
  public final Integer app_version;

  public final String channel;

  public final String network_type;

  public final String device_type;

  public final String carrier;

  public final String language;

  /**
   * Tag 12, an int32 like app_version, so negative values also cost ten bytes on the wire.
   */
  public final Integer os_type;

  public final String ui_version;

  public final String time_zone;

  /**
   * Convenience form for values built in code: it records no unknown fields, so the instance
   * encodes only the fourteen declared tags.
   */
  public SystemCondition(String region, String brand, String model, String os_version, String package_name, Integer app_version, String channel, String network_type, String device_type, String carrier, String language, Integer os_type, String ui_version, String time_zone) {
    this(region, brand, model, os_version, package_name, app_version, channel, network_type, device_type, carrier, language, os_type, ui_version, time_zone, ByteString.EMPTY);
  }

  /**
   * Stores the references as given without checks; all nulls give a message that encodes to just
   * the unknown bytes.
   */
  public SystemCondition(String region, String brand, String model, String os_version, String package_name, Integer app_version, String channel, String network_type, String device_type, String carrier, String language, Integer os_type, String ui_version, String time_zone, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.region = region;
    this.brand = brand;
    this.model = model;
    this.os_version = os_version;
    this.package_name = package_name;
    this.app_version = app_version;
    this.channel = channel;
    this.network_type = network_type;
    this.device_type = device_type;
    this.carrier = carrier;
    this.language = language;
    this.os_type = os_type;
    this.ui_version = ui_version;
    this.time_zone = time_zone;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a fresh Builder, so edits to the builder never reach this instance,
    // and carries the unknown bytes so build gives back an equal message.
    Builder builder = new Builder();
    builder.region = region;
    builder.brand = brand;
    builder.model = model;
    builder.osVersion = os_version;
    builder.packageName = package_name;
    builder.appVersion = app_version;
    builder.channel = channel;
    builder.networkType = network_type;
    builder.deviceType = device_type;
    builder.carrier = carrier;
    builder.language = language;
    builder.osType = os_type;
    builder.uiVersion = ui_version;
    builder.timeZone = time_zone;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SystemCondition)) return false;
    SystemCondition o = (SystemCondition) other;
    // Unknown fields are compared first, so two values with the same declared fields but different
    // extra tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(region, o.region)
        && Internal.equals(brand, o.brand)
        && Internal.equals(model, o.model)
        && Internal.equals(os_version, o.os_version)
        && Internal.equals(package_name, o.package_name)
        && Internal.equals(app_version, o.app_version)
        && Internal.equals(channel, o.channel)
        && Internal.equals(network_type, o.network_type)
        && Internal.equals(device_type, o.device_type)
        && Internal.equals(carrier, o.carrier)
        && Internal.equals(language, o.language)
        && Internal.equals(os_type, o.os_type)
        && Internal.equals(ui_version, o.ui_version)
        && Internal.equals(time_zone, o.time_zone);
  }

  @Override
  public int hashCode() {
    // The cached value starts at 0 and is filled on the first call; a result that happens to be 0
    // is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for null; with all fields
      // null the result is the unknown-fields hash multiplied by 37 fourteen times, wrapping on
      // int overflow.
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
      result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (network_type != null ? network_type.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      result = result * 37 + (ui_version != null ? ui_version.hashCode() : 0);
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each with a leading comma and space, and unknown fields
    // never appear.
    StringBuilder builder = new StringBuilder();
    if (region != null) builder.append(", region=").append(region);
    if (brand != null) builder.append(", brand=").append(brand);
    if (model != null) builder.append(", model=").append(model);
    if (os_version != null) builder.append(", os_version=").append(os_version);
    if (package_name != null) builder.append(", package_name=").append(package_name);
    if (app_version != null) builder.append(", app_version=").append(app_version);
    if (channel != null) builder.append(", channel=").append(channel);
    if (network_type != null) builder.append(", network_type=").append(network_type);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    if (carrier != null) builder.append(", carrier=").append(carrier);
    if (language != null) builder.append(", language=").append(language);
    if (os_type != null) builder.append(", os_type=").append(os_type);
    if (ui_version != null) builder.append(", ui_version=").append(ui_version);
    if (time_zone != null) builder.append(", time_zone=").append(time_zone);
    // An empty builder means every field was null.
    if (builder.length() == 0) return "SystemCondition{}";
    // Replacing the first two characters swaps the leading ", " for the prefix: brand X and
    // os_type 2 give ", brand=X, os_type=2", which becomes "SystemCondition{brand=X, os_type=2}".
    return builder.replace(0, 2, "SystemCondition{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SystemCondition, Builder> {
    /**
     * Public so the adapter's decode can assign fields directly; a field left null stays absent in
     * the built message.
     */
    public String region;

    public String brand;

    public String model;

    public String osVersion;

    public String packageName;

    public Integer appVersion;

    public String channel;

    public String networkType;

    public String deviceType;

    public String carrier;

    public String language;

    public Integer osType;

    public String uiVersion;

    public String timeZone;

    public Builder() {
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder osVersion(String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public Builder appVersion(Integer appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder networkType(String networkType) {
      this.networkType = networkType;
      return this;
    }

    public Builder deviceType(String deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    public Builder carrier(String carrier) {
      this.carrier = carrier;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    /**
     * Returns the builder for chaining, the same as the setters above, which carry no set prefix.
     */
    public Builder setOsType(Integer osType) {
      this.osType = osType;
      return this;
    }

    public Builder setUiVersion(String uiVersion) {
      this.uiVersion = uiVersion;
      return this;
    }

    public Builder setTimeZone(String timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    @Override
    public SystemCondition build() {
      // Takes a snapshot of the current values, so the builder can be changed and built again
      // without touching messages built earlier.
      return new SystemCondition(region, brand, model, osVersion, packageName, appVersion, channel, networkType, deviceType, carrier, language, osType, uiVersion, timeZone, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SystemCondition extends ProtoAdapter<SystemCondition> {
    ProtoAdapter_SystemCondition() {
      // Marks the message as length delimited, so when nested it is written with a length prefix
      // ahead of the bytes sized below.
      super(FieldEncoding.LENGTH_DELIMITED, SystemCondition.class);
    }

    @Override
    public int encodedSize(SystemCondition value) {
      // Every tag is at most 14, so each key fits in one byte; region "US" costs one key byte, one
      // length byte and two data bytes, 4 in all, and null fields cost nothing.
      return (value.region != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.region) : 0)
          + (value.brand != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand) : 0)
          + (value.model != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.model) : 0)
          + (value.os_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.os_version) : 0)
          + (value.package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.package_name) : 0)
          + (value.app_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.app_version) : 0)
          + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel) : 0)
          + (value.network_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.network_type) : 0)
          + (value.device_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.device_type) : 0)
          + (value.carrier != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.carrier) : 0)
          + (value.language != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.language) : 0)
          + (value.os_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.os_type) : 0)
          + (value.ui_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.ui_version) : 0)
          + (value.time_zone != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.time_zone) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SystemCondition value) throws IOException {
      // Fields are written in tag order and skipped when null; encodedSize must cover exactly
      // these writes.
      if (value.region != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.region);
      if (value.brand != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      if (value.model != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model);
      if (value.os_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os_version);
      if (value.package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.package_name);
      if (value.app_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.app_version);
      if (value.channel != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel);
      if (value.network_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.network_type);
      if (value.device_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device_type);
      if (value.carrier != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.carrier);
      if (value.language != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.language);
      if (value.os_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.os_type);
      if (value.ui_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ui_version);
      if (value.time_zone != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.time_zone);
      // Unknown bytes already hold their own keys and are written last as they are, so extra tags
      // from a peer pass through unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SystemCondition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the current nesting level; it must be handed back to endMessage once the
      // loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Plain assignment means a tag that appears twice keeps its last value.
          case 1: builder.region = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.brand = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.model = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.osVersion = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.packageName = ProtoAdapter.STRING.decode(reader); break;
          // Reads an int32 varint; a ten-byte negative encoding decodes back to the same negative
          // value.
          case 6: builder.appVersion = ProtoAdapter.INT32.decode(reader); break;
          case 7: builder.channel = ProtoAdapter.STRING.decode(reader); break;
          case 8: builder.networkType = ProtoAdapter.STRING.decode(reader); break;
          case 9: builder.deviceType = ProtoAdapter.STRING.decode(reader); break;
          case 10: builder.carrier = ProtoAdapter.STRING.decode(reader); break;
          case 11: builder.language = ProtoAdapter.STRING.decode(reader); break;
          case 12: builder.osType = ProtoAdapter.INT32.decode(reader); break;
          case 13: builder.uiVersion = ProtoAdapter.STRING.decode(reader); break;
          case 14: builder.timeZone = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Tags outside 1 to 14 are read by their wire type and kept as unknown bytes, not
            // dropped, so re-encoding keeps them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the level opened by beginMessage, matched by its token.
      reader.endMessage(token);
      // Builds without checking that any field arrived, so an empty input gives an all-null
      // message.
      return builder.build();
    }
  }
}
