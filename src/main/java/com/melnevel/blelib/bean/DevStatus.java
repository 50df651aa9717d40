package com.melnevel.blelib.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DevStatus {
  private DevStatus() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public enum DEV_STATUS_OPERATE_TYPE
      implements Internal.EnumLite {
    enum_DEV_STATUS_OPERATE_TYPE_NONE(0),
    enum_DEV_STATUS_OPERATE_TYPE_GET(1),
    enum_DEV_STATUS_OPERATE_TYPE_SEND(2),
    ;

    public static final int enum_DEV_STATUS_OPERATE_TYPE_NONE_VALUE = 0;
    public static final int enum_DEV_STATUS_OPERATE_TYPE_GET_VALUE = 1;
    public static final int enum_DEV_STATUS_OPERATE_TYPE_SEND_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DEV_STATUS_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static DEV_STATUS_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_DEV_STATUS_OPERATE_TYPE_NONE;
        case 1: return enum_DEV_STATUS_OPERATE_TYPE_GET;
        case 2: return enum_DEV_STATUS_OPERATE_TYPE_SEND;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DEV_STATUS_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DEV_STATUS_OPERATE_TYPE> internalValueMap =
          new Internal.EnumLiteMap<DEV_STATUS_OPERATE_TYPE>() {
            @Override
            public DEV_STATUS_OPERATE_TYPE findValueByNumber(int number) {
              return DEV_STATUS_OPERATE_TYPE.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return DEV_STATUS_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class DEV_STATUS_OPERATE_TYPEVerifier implements
        Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DEV_STATUS_OPERATE_TYPEVerifier();
      @Override
      public boolean isInRange(int number) {
        return DEV_STATUS_OPERATE_TYPE.forNumber(number) != null;
      }
    };

    private final int value;

    private DEV_STATUS_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *骑行状态
   * </pre>
   */
  public enum DEV_CYCLING_STATUS
      implements Internal.EnumLite {
    /**
     * <pre>
     *未骑行
     * </pre>
     */
    DEV_CYCLING_STATUS_FREE(0),
    /**
     * <pre>
     *进行中
     * </pre>
     */
    DEV_CYCLING_STATUS_DOING(1),
    /**
     * <pre>
     *暂停中
     * </pre>
     */
    DEV_CYCLING_STATUS_PAUSE(2),
    ;

    /**
     * <pre>
     *未骑行
     * </pre>
     */
    public static final int DEV_CYCLING_STATUS_FREE_VALUE = 0;
    /**
     * <pre>
     *进行中
     * </pre>
     */
    public static final int DEV_CYCLING_STATUS_DOING_VALUE = 1;
    /**
     * <pre>
     *暂停中
     * </pre>
     */
    public static final int DEV_CYCLING_STATUS_PAUSE_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DEV_CYCLING_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static DEV_CYCLING_STATUS forNumber(int value) {
      switch (value) {
        case 0: return DEV_CYCLING_STATUS_FREE;
        case 1: return DEV_CYCLING_STATUS_DOING;
        case 2: return DEV_CYCLING_STATUS_PAUSE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DEV_CYCLING_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DEV_CYCLING_STATUS> internalValueMap =
          new Internal.EnumLiteMap<DEV_CYCLING_STATUS>() {
            @Override
            public DEV_CYCLING_STATUS findValueByNumber(int number) {
              return DEV_CYCLING_STATUS.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return DEV_CYCLING_STATUSVerifier.INSTANCE;
    }

    private static final class DEV_CYCLING_STATUSVerifier implements
        Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DEV_CYCLING_STATUSVerifier();
      @Override
      public boolean isInRange(int number) {
        return DEV_CYCLING_STATUS.forNumber(number) != null;
      }
    };

    private final int value;

    private DEV_CYCLING_STATUS(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * wifi的状态
   * </pre>
   */
  public enum DEV_WIFI_STATUS
      implements Internal.EnumLite {
    /**
     * <pre>
     *空闲
     * </pre>
     */
    DEV_WIFI_STATUS_IDLE(1),
    /**
     * <pre>
     *地图
     * </pre>
     */
    DEV_WIFI_STATUS_MAP(2),
    /**
     * <pre>
     *固件
     * </pre>
     */
    DEV_WIFI_STATUS_FIRMWARE(3),
    /**
     * <pre>
     *上传
     * </pre>
     */
    DEV_WIFI_STATUS_UPLOAD(4),
    /**
     * <pre>
     *设置中
     * </pre>
     */
    DEV_WIFI_STATUS_SET(5),
    ;

    /**
     * <pre>
     *空闲
     * </pre>
     */
    public static final int DEV_WIFI_STATUS_IDLE_VALUE = 1;
    /**
     * <pre>
     *地图
     * </pre>
     */
    public static final int DEV_WIFI_STATUS_MAP_VALUE = 2;
    /**
     * <pre>
     *固件
     * </pre>
     */
    public static final int DEV_WIFI_STATUS_FIRMWARE_VALUE = 3;
    /**
     * <pre>
     *上传
     * </pre>
     */
    public static final int DEV_WIFI_STATUS_UPLOAD_VALUE = 4;
    /**
     * <pre>
     *设置中
     * </pre>
     */
    public static final int DEV_WIFI_STATUS_SET_VALUE = 5;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DEV_WIFI_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static DEV_WIFI_STATUS forNumber(int value) {
      switch (value) {
        case 1: return DEV_WIFI_STATUS_IDLE;
        case 2: return DEV_WIFI_STATUS_MAP;
        case 3: return DEV_WIFI_STATUS_FIRMWARE;
        case 4: return DEV_WIFI_STATUS_UPLOAD;
        case 5: return DEV_WIFI_STATUS_SET;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DEV_WIFI_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DEV_WIFI_STATUS> internalValueMap =
          new Internal.EnumLiteMap<DEV_WIFI_STATUS>() {
            @Override
            public DEV_WIFI_STATUS findValueByNumber(int number) {
              return DEV_WIFI_STATUS.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return DEV_WIFI_STATUSVerifier.INSTANCE;
    }

    private static final class DEV_WIFI_STATUSVerifier implements
        Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DEV_WIFI_STATUSVerifier();
      @Override
      public boolean isInRange(int number) {
        return DEV_WIFI_STATUS.forNumber(number) != null;
      }
    };

    private final int value;

    private DEV_WIFI_STATUS(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   *导航是否打开
   * </pre>
   */
  public enum DEV_NAVI_STATUS
      implements Internal.EnumLite {
    /**
     * <pre>
     * 关闭
     * </pre>
     */
    DEV_NAVI_STATUS_OFF(0),
    /**
     * <pre>
     *打开
     * </pre>
     */
    DEV_NAVI_STATUS_ON(1),
    ;

    /**
     * <pre>
     * 关闭
     * </pre>
     */
    public static final int DEV_NAVI_STATUS_OFF_VALUE = 0;
    /**
     * <pre>
     *打开
     * </pre>
     */
    public static final int DEV_NAVI_STATUS_ON_VALUE = 1;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DEV_NAVI_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static DEV_NAVI_STATUS forNumber(int value) {
      switch (value) {
        case 0: return DEV_NAVI_STATUS_OFF;
        case 1: return DEV_NAVI_STATUS_ON;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DEV_NAVI_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DEV_NAVI_STATUS> internalValueMap =
          new Internal.EnumLiteMap<DEV_NAVI_STATUS>() {
            @Override
            public DEV_NAVI_STATUS findValueByNumber(int number) {
              return DEV_NAVI_STATUS.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return DEV_NAVI_STATUSVerifier.INSTANCE;
    }

    private static final class DEV_NAVI_STATUSVerifier implements
        Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DEV_NAVI_STATUSVerifier();
      @Override
      public boolean isInRange(int number) {
        return DEV_NAVI_STATUS.forNumber(number) != null;
      }
    };

    private final int value;

    private DEV_NAVI_STATUS(int value) {
      this.value = value;
    }
  }

  /**
   * 设备状态的消息类
   */
  public static final class dev_status_msg extends
      GeneratedMessageLite<
          dev_status_msg, dev_status_msg.Builder> implements
      dev_status_msgOrBuilder {
    private dev_status_msg() {
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_ = 13;
    /**
     * 服务类型
     * @see Common.service_type_index
     * @return Whether the serviceType field is set.
     */
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * 服务类型
     * @see Common.service_type_index
     * @return The serviceType.
     */
    @Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS : result;
    }
    /**
     * 服务类型
     * @see Common.service_type_index
     * @param value The serviceType to set.
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * 服务类型
     * @see Common.service_type_index
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 13;
    }

    public static final int OP_TYPE_FIELD_NUMBER = 2;
    private int opType_;
    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     * @return Whether the opType field is set.
     */
    @Override
    public boolean hasOpType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     * @return The opType.
     */
    @Override
    public DEV_STATUS_OPERATE_TYPE getOpType() {
      DEV_STATUS_OPERATE_TYPE result = DEV_STATUS_OPERATE_TYPE.forNumber(opType_);
      return result == null ? DEV_STATUS_OPERATE_TYPE.enum_DEV_STATUS_OPERATE_TYPE_NONE : result;
    }
    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     * @param value The opType to set.
     */
    private void setOpType(DEV_STATUS_OPERATE_TYPE value) {
      opType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     */
    private void clearOpType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      opType_ = 0;
    }

    public static final int DEV_CYCLING_STATUS_MSG_FIELD_NUMBER = 3;
    private dev_cycling_status_massage devCyclingStatusMsg_;
    /**
     * 骑行状态
     * @return Whether the devCyclingStatusMsg field is set.
     */
    @Override
    public boolean hasDevCyclingStatusMsg() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * 骑行状态
     * @return The devCyclingStatusMsg.
     */
    @Override
    public dev_cycling_status_massage getDevCyclingStatusMsg() {
      dev_cycling_status_massage result = devCyclingStatusMsg_;
      return result == null ? dev_cycling_status_massage.getDefaultInstance() : result;
    }
    /**
     * 骑行状态
     * @param value The devCyclingStatusMsg to set.
     */
    private void setDevCyclingStatusMsg(dev_cycling_status_massage value) {
      value.getClass();
    devCyclingStatusMsg_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * 骑行状态
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDevCyclingStatusMsg(dev_cycling_status_massage value) {
      value.getClass();
  if (devCyclingStatusMsg_ != null &&
      devCyclingStatusMsg_ != dev_cycling_status_massage.getDefaultInstance()) {
    devCyclingStatusMsg_ =
      dev_cycling_status_massage.newBuilder(devCyclingStatusMsg_).mergeFrom(value).buildPartial();
  } else {
    devCyclingStatusMsg_ = value;
  }
      bitField0_ |= 0x00000004;
    }
    /**
     * 骑行状态
     */
    private void clearDevCyclingStatusMsg() {  devCyclingStatusMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int DEV_GPS_MSG_FIELD_NUMBER = 4;
    private dev_gps_massage devGpsMsg_;
    /**
     * 设备GPS信息
     * @return Whether the devGpsMsg field is set.
     */
    @Override
    public boolean hasDevGpsMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * 设备GPS信息
     * @return The devGpsMsg.
     */
    @Override
    public dev_gps_massage getDevGpsMsg() {
      dev_gps_massage result = devGpsMsg_;
      return result == null ? dev_gps_massage.getDefaultInstance() : result;
    }
    /**
     * 设备GPS信息
     * @param value The devGpsMsg to set.
     */
    private void setDevGpsMsg(dev_gps_massage value) {
      value.getClass();
    devGpsMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * 设备GPS信息
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDevGpsMsg(dev_gps_massage value) {
      value.getClass();
  if (devGpsMsg_ != null &&
      devGpsMsg_ != dev_gps_massage.getDefaultInstance()) {
    devGpsMsg_ =
      dev_gps_massage.newBuilder(devGpsMsg_).mergeFrom(value).buildPartial();
  } else {
    devGpsMsg_ = value;
  }
      bitField0_ |= 0x00000008;
    }
    /**
     * 设备GPS信息
     */
    private void clearDevGpsMsg() {  devGpsMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int RT_DATA_MSG_FIELD_NUMBER = 5;
    private rt_data_message rtDataMsg_;
    /**
     * 骑行数据信息
     * @return Whether the rtDataMsg field is set.
     */
    @Override
    public boolean hasRtDataMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * 骑行数据信息
     * @return The rtDataMsg.
     */
    @Override
    public rt_data_message getRtDataMsg() {
      rt_data_message result = rtDataMsg_;
      return result == null ? rt_data_message.getDefaultInstance() : result;
    }
    /**
     * 骑行数据信息
     * @param value The rtDataMsg to set.
     */
    private void setRtDataMsg(rt_data_message value) {
      value.getClass();
    rtDataMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * 骑行数据信息
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRtDataMsg(rt_data_message value) {
      value.getClass();
  if (rtDataMsg_ != null &&
      rtDataMsg_ != rt_data_message.getDefaultInstance()) {
    rtDataMsg_ =
      rt_data_message.newBuilder(rtDataMsg_).mergeFrom(value).buildPartial();
  } else {
    rtDataMsg_ = value;
  }
      bitField0_ |= 0x00000010;
    }
    /**
     * 骑行数据信息
     */
    private void clearRtDataMsg() {  rtDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int WIFI_STATUS_FIELD_NUMBER = 6;
    private int wifiStatus_ = 1;
    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     * @return Whether the wifiStatus field is set.
     */
    @Override
    public boolean hasWifiStatus() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     * @return The wifiStatus.
     */
    @Override
    public DEV_WIFI_STATUS getWifiStatus() {
      DEV_WIFI_STATUS result = DEV_WIFI_STATUS.forNumber(wifiStatus_);
      return result == null ? DEV_WIFI_STATUS.DEV_WIFI_STATUS_IDLE : result;
    }
    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     * @param value The wifiStatus to set.
     */
    private void setWifiStatus(DEV_WIFI_STATUS value) {
      wifiStatus_ = value.getNumber();
      bitField0_ |= 0x00000020;
    }
    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     */
    private void clearWifiStatus() {
      bitField0_ = (bitField0_ & ~0x00000020);
      wifiStatus_ = 1;
    }

    public static final int NAVI_STATUS_FIELD_NUMBER = 7;
    private int naviStatus_;
    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     * @return Whether the naviStatus field is set.
     */
    @Override
    public boolean hasNaviStatus() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     * @return The naviStatus.
     */
    @Override
    public DEV_NAVI_STATUS getNaviStatus() {
      DEV_NAVI_STATUS result = DEV_NAVI_STATUS.forNumber(naviStatus_);
      return result == null ? DEV_NAVI_STATUS.DEV_NAVI_STATUS_OFF : result;
    }
    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     * @param value The naviStatus to set.
     */
    private void setNaviStatus(DEV_NAVI_STATUS value) {
      naviStatus_ = value.getNumber();
      bitField0_ |= 0x00000040;
    }
    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     */
    private void clearNaviStatus() {
      bitField0_ = (bitField0_ & ~0x00000040);
      naviStatus_ = 0;
    }

    public static dev_status_msg parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_status_msg parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_status_msg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_status_msg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_status_msg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_status_msg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_status_msg parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_status_msg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_status_msg parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_status_msg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_status_msg parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_status_msg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(dev_status_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 设备状态的消息类
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          dev_status_msg, Builder> implements
        dev_status_msgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * 服务类型
       * @see Common.service_type_index
       * @return Whether the serviceType field is set.
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * 服务类型
       * @see Common.service_type_index
       * @return The serviceType.
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * 服务类型
       * @see Common.service_type_index
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * 服务类型
       * @see Common.service_type_index
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * 操作类型
       * @see DEV_STATUS_OPERATE_TYPE
       * @return Whether the opType field is set.
       */
      @Override
      public boolean hasOpType() {
        return instance.hasOpType();
      }
      /**
       * 操作类型
       * @see DEV_STATUS_OPERATE_TYPE
       * @return The opType.
       */
      @Override
      public DEV_STATUS_OPERATE_TYPE getOpType() {
        return instance.getOpType();
      }
      /**
       * 操作类型
       * @see DEV_STATUS_OPERATE_TYPE
       * @param value The opType to set.
       * @return This builder for chaining.
       */
      public Builder setOpType(DEV_STATUS_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOpType(value);
        return this;
      }
      /**
       * 操作类型
       * @see DEV_STATUS_OPERATE_TYPE
       * @return This builder for chaining.
       */
      public Builder clearOpType() {
        copyOnWrite();
        instance.clearOpType();
        return this;
      }

      /**
       * 骑行状态
       * @return Whether the devCyclingStatusMsg field is set.
       */
      @Override
      public boolean hasDevCyclingStatusMsg() {
        return instance.hasDevCyclingStatusMsg();
      }
      /**
       * 骑行状态
       * @return The devCyclingStatusMsg.
       */
      @Override
      public dev_cycling_status_massage getDevCyclingStatusMsg() {
        return instance.getDevCyclingStatusMsg();
      }
      /**
       * 骑行状态
       */
      public Builder setDevCyclingStatusMsg(dev_cycling_status_massage value) {
        copyOnWrite();
        instance.setDevCyclingStatusMsg(value);
        return this;
        }
      /**
       * 骑行状态
       */
      public Builder setDevCyclingStatusMsg(
          dev_cycling_status_massage.Builder builderForValue) {
        copyOnWrite();
        instance.setDevCyclingStatusMsg(builderForValue.build());
        return this;
      }
      /**
       * 骑行状态
       */
      public Builder mergeDevCyclingStatusMsg(dev_cycling_status_massage value) {
        copyOnWrite();
        instance.mergeDevCyclingStatusMsg(value);
        return this;
      }
      /**
       * 骑行状态
       * @return This builder for chaining.
       */
      public Builder clearDevCyclingStatusMsg() {  copyOnWrite();
        instance.clearDevCyclingStatusMsg();
        return this;
      }

      /**
       * 设备GPS信息
       * @return Whether the devGpsMsg field is set.
       */
      @Override
      public boolean hasDevGpsMsg() {
        return instance.hasDevGpsMsg();
      }
      /**
       * 设备GPS信息
       * @return The devGpsMsg.
       */
      @Override
      public dev_gps_massage getDevGpsMsg() {
        return instance.getDevGpsMsg();
      }
      /**
       * 设备GPS信息
       */
      public Builder setDevGpsMsg(dev_gps_massage value) {
        copyOnWrite();
        instance.setDevGpsMsg(value);
        return this;
        }
      /**
       * 设备GPS信息
       */
      public Builder setDevGpsMsg(
          dev_gps_massage.Builder builderForValue) {
        copyOnWrite();
        instance.setDevGpsMsg(builderForValue.build());
        return this;
      }
      /**
       * 设备GPS信息
       */
      public Builder mergeDevGpsMsg(dev_gps_massage value) {
        copyOnWrite();
        instance.mergeDevGpsMsg(value);
        return this;
      }
      /**
       * 设备GPS信息
       * @return This builder for chaining.
       */
      public Builder clearDevGpsMsg() {  copyOnWrite();
        instance.clearDevGpsMsg();
        return this;
      }

      /**
       * 骑行数据信息
       * @return Whether the rtDataMsg field is set.
       */
      @Override
      public boolean hasRtDataMsg() {
        return instance.hasRtDataMsg();
      }
      /**
       * 骑行数据信息
       * @return The rtDataMsg.
       */
      @Override
      public rt_data_message getRtDataMsg() {
        return instance.getRtDataMsg();
      }
      /**
       * 骑行数据信息
       */
      public Builder setRtDataMsg(rt_data_message value) {
        copyOnWrite();
        instance.setRtDataMsg(value);
        return this;
        }
      /**
       * 骑行数据信息
       */
      public Builder setRtDataMsg(
          rt_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setRtDataMsg(builderForValue.build());
        return this;
      }
      /**
       * 骑行数据信息
       */
      public Builder mergeRtDataMsg(rt_data_message value) {
        copyOnWrite();
        instance.mergeRtDataMsg(value);
        return this;
      }
      /**
       * 骑行数据信息
       * @return This builder for chaining.
       */
      public Builder clearRtDataMsg() {  copyOnWrite();
        instance.clearRtDataMsg();
        return this;
      }

      /**
       * WIFI状态
       * @see DEV_WIFI_STATUS
       * @return Whether the wifiStatus field is set.
       */
      @Override
      public boolean hasWifiStatus() {
        return instance.hasWifiStatus();
      }
      /**
       * WIFI状态
       * @see DEV_WIFI_STATUS
       * @return The wifiStatus.
       */
      @Override
      public DEV_WIFI_STATUS getWifiStatus() {
        return instance.getWifiStatus();
      }
      /**
       * WIFI状态
       * @see DEV_WIFI_STATUS
       * @param value The wifiStatus to set.
       * @return This builder for chaining.
       */
      public Builder setWifiStatus(DEV_WIFI_STATUS value) {
        copyOnWrite();
        instance.setWifiStatus(value);
        return this;
      }
      /**
       * WIFI状态
       * @see DEV_WIFI_STATUS
       * @return This builder for chaining.
       */
      public Builder clearWifiStatus() {
        copyOnWrite();
        instance.clearWifiStatus();
        return this;
      }

      /**
       * 导航是否打开
       * @see DEV_NAVI_STATUS
       * @return Whether the naviStatus field is set.
       */
      @Override
      public boolean hasNaviStatus() {
        return instance.hasNaviStatus();
      }
      /**
       * 导航是否打开
       * @see DEV_NAVI_STATUS
       * @return The naviStatus.
       */
      @Override
      public DEV_NAVI_STATUS getNaviStatus() {
        return instance.getNaviStatus();
      }
      /**
       * 导航是否打开
       * @see DEV_NAVI_STATUS
       * @param value The naviStatus to set.
       * @return This builder for chaining.
       */
      public Builder setNaviStatus(DEV_NAVI_STATUS value) {
        copyOnWrite();
        instance.setNaviStatus(value);
        return this;
      }
      /**
       * 导航是否打开
       * @see DEV_NAVI_STATUS
       * @return This builder for chaining.
       */
      public Builder clearNaviStatus() {
        copyOnWrite();
        instance.clearNaviStatus();
        return this;
      }
    }
    // 2 means the required-field check has not run yet
    private byte memoizedIsInitialized = 2;
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new dev_status_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "serviceType_",
            Common.service_type_index.internalGetVerifier(),
            "opType_",
            DEV_STATUS_OPERATE_TYPE.internalGetVerifier(),
            "devCyclingStatusMsg_",
            "devGpsMsg_",
            "rtDataMsg_",
            "wifiStatus_",
            DEV_WIFI_STATUS.internalGetVerifier(),
            "naviStatus_",
            DEV_NAVI_STATUS.internalGetVerifier(),
          };
          String info =
              "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0002\u0001\u150c\u0000\u0002"
                  + "\u150c\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006"
                  + "\u100c\u0005\u0007\u100c\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<dev_status_msg> parser = PARSER;
          if (parser == null) {
            synchronized (dev_status_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<dev_status_msg>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final dev_status_msg DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized as all required
      // fields absent.
      dev_status_msg defaultInstance = new dev_status_msg();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        dev_status_msg.class, defaultInstance);
    }

    public static dev_status_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<dev_status_msg> PARSER;

    public static Parser<dev_status_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface dev_status_msgOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * 服务类型
     * @see Common.service_type_index
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * 服务类型
     * @see Common.service_type_index
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     * @return Whether the opType field is set.
     */
    boolean hasOpType();
    /**
     * 操作类型
     * @see DEV_STATUS_OPERATE_TYPE
     * @return The opType.
     */
    DEV_STATUS_OPERATE_TYPE getOpType();

    /**
     * 骑行状态
     * @return Whether the devCyclingStatusMsg field is set.
     */
    boolean hasDevCyclingStatusMsg();
    /**
     * 骑行状态
     * @return The devCyclingStatusMsg.
     */
    dev_cycling_status_massage getDevCyclingStatusMsg();

    /**
     * 设备GPS信息
     * @return Whether the devGpsMsg field is set.
     */
    boolean hasDevGpsMsg();
    /**
     * 设备GPS信息
     * @return The devGpsMsg.
     */
    dev_gps_massage getDevGpsMsg();

    /**
     * 骑行数据信息
     * @return Whether the rtDataMsg field is set.
     */
    boolean hasRtDataMsg();
    /**
     * 骑行数据信息
     * @return The rtDataMsg.
     */
    rt_data_message getRtDataMsg();

    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     * @return Whether the wifiStatus field is set.
     */
    boolean hasWifiStatus();
    /**
     * WIFI状态
     * @see DEV_WIFI_STATUS
     * @return The wifiStatus.
     */
    DEV_WIFI_STATUS getWifiStatus();

    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     * @return Whether the naviStatus field is set.
     */
    boolean hasNaviStatus();
    /**
     * 导航是否打开
     * @see DEV_NAVI_STATUS
     * @return The naviStatus.
     */
    DEV_NAVI_STATUS getNaviStatus();
  }
  /**
   * 骑行数据
   */
  public static final class rt_data_message extends
      GeneratedMessageLite<
          rt_data_message, rt_data_message.Builder> implements
      rt_data_messageOrBuilder {
    private rt_data_message() {
    }
    private int bitField0_;
    public static final int REAL_TIME_SPEED_FIELD_NUMBER = 1;
    private int realTimeSpeed_;
    /**
     * 实时速度
     * @return Whether the realTimeSpeed field is set.
     */
    @Override
    public boolean hasRealTimeSpeed() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * 实时速度
     * @return The realTimeSpeed.
     */
    @Override
    public int getRealTimeSpeed() {
      return realTimeSpeed_;
    }
    /**
     * 实时速度
     * @param value The realTimeSpeed to set.
     */
    private void setRealTimeSpeed(int value) {
      bitField0_ |= 0x00000001;
      realTimeSpeed_ = value;
    }
    /**
     * 实时速度
     */
    private void clearRealTimeSpeed() {
      bitField0_ = (bitField0_ & ~0x00000001);
      realTimeSpeed_ = 0;
    }

    public static final int AVG_SPEED_FIELD_NUMBER = 2;
    private int avgSpeed_;
    /**
     * 平均速度
     * @return Whether the avgSpeed field is set.
     */
    @Override
    public boolean hasAvgSpeed() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 平均速度
     * @return The avgSpeed.
     */
    @Override
    public int getAvgSpeed() {
      return avgSpeed_;
    }
    /**
     * 平均速度
     * @param value The avgSpeed to set.
     */
    private void setAvgSpeed(int value) {
      bitField0_ |= 0x00000002;
      avgSpeed_ = value;
    }
    /**
     * 平均速度
     */
    private void clearAvgSpeed() {
      bitField0_ = (bitField0_ & ~0x00000002);
      avgSpeed_ = 0;
    }

    public static final int RIDING_TIME_FIELD_NUMBER = 3;
    private int ridingTime_;
    /**
     * 骑行时间
     * @return Whether the ridingTime field is set.
     */
    @Override
    public boolean hasRidingTime() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * 骑行时间
     * @return The ridingTime.
     */
    @Override
    public int getRidingTime() {
      return ridingTime_;
    }
    /**
     * 骑行时间
     * @param value The ridingTime to set.
     */
    private void setRidingTime(int value) {
      bitField0_ |= 0x00000004;
      ridingTime_ = value;
    }
    /**
     * 骑行时间
     */
    private void clearRidingTime() {
      bitField0_ = (bitField0_ & ~0x00000004);
      ridingTime_ = 0;
    }

    public static final int RIDING_DISTANCE_FIELD_NUMBER = 4;
    private int ridingDistance_;
    /**
     * 骑行距离
     * @return Whether the ridingDistance field is set.
     */
    @Override
    public boolean hasRidingDistance() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * 骑行距离
     * @return The ridingDistance.
     */
    @Override
    public int getRidingDistance() {
      return ridingDistance_;
    }
    /**
     * 骑行距离
     * @param value The ridingDistance to set.
     */
    private void setRidingDistance(int value) {
      bitField0_ |= 0x00000008;
      ridingDistance_ = value;
    }
    /**
     * 骑行距离
     */
    private void clearRidingDistance() {
      bitField0_ = (bitField0_ & ~0x00000008);
      ridingDistance_ = 0;
    }

    public static final int REAL_TIME_CAD_FIELD_NUMBER = 5;
    private int realTimeCad_;
    /**
     * 实时踏频
     * @return Whether the realTimeCad field is set.
     */
    @Override
    public boolean hasRealTimeCad() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * 实时踏频
     * @return The realTimeCad.
     */
    @Override
    public int getRealTimeCad() {
      return realTimeCad_;
    }
    /**
     * 实时踏频
     * @param value The realTimeCad to set.
     */
    private void setRealTimeCad(int value) {
      bitField0_ |= 0x00000010;
      realTimeCad_ = value;
    }
    /**
     * 实时踏频
     */
    private void clearRealTimeCad() {
      bitField0_ = (bitField0_ & ~0x00000010);
      realTimeCad_ = 0;
    }

    public static final int REAL_TIME_HRM_FIELD_NUMBER = 6;
    private int realTimeHrm_;
    /**
     * 实时心率
     * @return Whether the realTimeHrm field is set.
     */
    @Override
    public boolean hasRealTimeHrm() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * 实时心率
     * @return The realTimeHrm.
     */
    @Override
    public int getRealTimeHrm() {
      return realTimeHrm_;
    }
    /**
     * 实时心率
     * @param value The realTimeHrm to set.
     */
    private void setRealTimeHrm(int value) {
      bitField0_ |= 0x00000020;
      realTimeHrm_ = value;
    }
    /**
     * 实时心率
     */
    private void clearRealTimeHrm() {
      bitField0_ = (bitField0_ & ~0x00000020);
      realTimeHrm_ = 0;
    }

    public static final int AVG_HRM_FIELD_NUMBER = 7;
    private int avgHrm_;
    /**
     * 平均心率
     * @return Whether the avgHrm field is set.
     */
    @Override
    public boolean hasAvgHrm() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * 平均心率
     * @return The avgHrm.
     */
    @Override
    public int getAvgHrm() {
      return avgHrm_;
    }
    /**
     * 平均心率
     * @param value The avgHrm to set.
     */
    private void setAvgHrm(int value) {
      bitField0_ |= 0x00000040;
      avgHrm_ = value;
    }
    /**
     * 平均心率
     */
    private void clearAvgHrm() {
      bitField0_ = (bitField0_ & ~0x00000040);
      avgHrm_ = 0;
    }

    public static final int REAL_TIME_POWER_FIELD_NUMBER = 8;
    private int realTimePower_;
    /**
     * 实时功率
     * @return Whether the realTimePower field is set.
     */
    @Override
    public boolean hasRealTimePower() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * 实时功率
     * @return The realTimePower.
     */
    @Override
    public int getRealTimePower() {
      return realTimePower_;
    }
    /**
     * 实时功率
     * @param value The realTimePower to set.
     */
    private void setRealTimePower(int value) {
      bitField0_ |= 0x00000080;
      realTimePower_ = value;
    }
    /**
     * 实时功率
     */
    private void clearRealTimePower() {
      bitField0_ = (bitField0_ & ~0x00000080);
      realTimePower_ = 0;
    }

    public static final int TOTAL_HEIGHT_FIELD_NUMBER = 9;
    private int totalHeight_;
    /**
     * 总爬升高度
     * @return Whether the totalHeight field is set.
     */
    @Override
    public boolean hasTotalHeight() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * 总爬升高度
     * @return The totalHeight.
     */
    @Override
    public int getTotalHeight() {
      return totalHeight_;
    }
    /**
     * 总爬升高度
     * @param value The totalHeight to set.
     */
    private void setTotalHeight(int value) {
      bitField0_ |= 0x00000100;
      totalHeight_ = value;
    }
    /**
     * 总爬升高度
     */
    private void clearTotalHeight() {
      bitField0_ = (bitField0_ & ~0x00000100);
      totalHeight_ = 0;
    }

    public static final int AVG_RISE_FIELD_NUMBER = 10;
    private int avgRise_;
    /**
     * 平均爬升
     * @return Whether the avgRise field is set.
     */
    @Override
    public boolean hasAvgRise() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * 平均爬升
     * @return The avgRise.
     */
    @Override
    public int getAvgRise() {
      return avgRise_;
    }
    /**
     * 平均爬升
     * @param value The avgRise to set.
     */
    private void setAvgRise(int value) {
      bitField0_ |= 0x00000200;
      avgRise_ = value;
    }
    /**
     * 平均爬升
     */
    private void clearAvgRise() {
      bitField0_ = (bitField0_ & ~0x00000200);
      avgRise_ = 0;
    }

    public static final int CUR_HEIGHT_FIELD_NUMBER = 11;
    private int curHeight_;
    /**
     * 当前高度
     * @return Whether the curHeight field is set.
     */
    @Override
    public boolean hasCurHeight() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * 当前高度
     * @return The curHeight.
     */
    @Override
    public int getCurHeight() {
      return curHeight_;
    }
    /**
     * 当前高度
     * @param value The curHeight to set.
     */
    private void setCurHeight(int value) {
      bitField0_ |= 0x00000400;
      curHeight_ = value;
    }
    /**
     * 当前高度
     */
    private void clearCurHeight() {
      bitField0_ = (bitField0_ & ~0x00000400);
      curHeight_ = 0;
    }

    public static final int CUR_SLOPE_FIELD_NUMBER = 12;
    private int curSlope_;
    /**
     * 当前坡度
     * @return Whether the curSlope field is set.
     */
    @Override
    public boolean hasCurSlope() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * 当前坡度
     * @return The curSlope.
     */
    @Override
    public int getCurSlope() {
      return curSlope_;
    }
    /**
     * 当前坡度
     * @param value The curSlope to set.
     */
    private void setCurSlope(int value) {
      bitField0_ |= 0x00000800;
      curSlope_ = value;
    }
    /**
     * 当前坡度
     */
    private void clearCurSlope() {
      bitField0_ = (bitField0_ & ~0x00000800);
      curSlope_ = 0;
    }

    public static final int MAX_SPEED_FIELD_NUMBER = 13;
    private int maxSpeed_;
    /**
     * 最大速度
     * @return Whether the maxSpeed field is set.
     */
    @Override
    public boolean hasMaxSpeed() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * 最大速度
     * @return The maxSpeed.
     */
    @Override
    public int getMaxSpeed() {
      return maxSpeed_;
    }
    /**
     * 最大速度
     * @param value The maxSpeed to set.
     */
    private void setMaxSpeed(int value) {
      bitField0_ |= 0x00001000;
      maxSpeed_ = value;
    }
    /**
     * 最大速度
     */
    private void clearMaxSpeed() {
      bitField0_ = (bitField0_ & ~0x00001000);
      maxSpeed_ = 0;
    }

    public static final int MAX_HRM_FIELD_NUMBER = 14;
    private int maxHrm_;
    /**
     * 最大心率
     * @return Whether the maxHrm field is set.
     */
    @Override
    public boolean hasMaxHrm() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * 最大心率
     * @return The maxHrm.
     */
    @Override
    public int getMaxHrm() {
      return maxHrm_;
    }
    /**
     * 最大心率
     * @param value The maxHrm to set.
     */
    private void setMaxHrm(int value) {
      bitField0_ |= 0x00002000;
      maxHrm_ = value;
    }
    /**
     * 最大心率
     */
    private void clearMaxHrm() {
      bitField0_ = (bitField0_ & ~0x00002000);
      maxHrm_ = 0;
    }

    public static final int AVG_CAD_FIELD_NUMBER = 15;
    private int avgCad_;
    /**
     * 平均踏频
     * @return Whether the avgCad field is set.
     */
    @Override
    public boolean hasAvgCad() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * 平均踏频
     * @return The avgCad.
     */
    @Override
    public int getAvgCad() {
      return avgCad_;
    }
    /**
     * 平均踏频
     * @param value The avgCad to set.
     */
    private void setAvgCad(int value) {
      bitField0_ |= 0x00004000;
      avgCad_ = value;
    }
    /**
     * 平均踏频
     */
    private void clearAvgCad() {
      bitField0_ = (bitField0_ & ~0x00004000);
      avgCad_ = 0;
    }

    public static final int MAX_CAD_FIELD_NUMBER = 16;
    private int maxCad_;
    /**
     * 最大踏频
     * @return Whether the maxCad field is set.
     */
    @Override
    public boolean hasMaxCad() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * 最大踏频
     * @return The maxCad.
     */
    @Override
    public int getMaxCad() {
      return maxCad_;
    }
    /**
     * 最大踏频
     * @param value The maxCad to set.
     */
    private void setMaxCad(int value) {
      bitField0_ |= 0x00008000;
      maxCad_ = value;
    }
    /**
     * 最大踏频
     */
    private void clearMaxCad() {
      bitField0_ = (bitField0_ & ~0x00008000);
      maxCad_ = 0;
    }

    public static final int AVG_POWER_FIELD_NUMBER = 17;
    private int avgPower_;
    /**
     * 平均功率
     * @return Whether the avgPower field is set.
     */
    @Override
    public boolean hasAvgPower() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * 平均功率
     * @return The avgPower.
     */
    @Override
    public int getAvgPower() {
      return avgPower_;
    }
    /**
     * 平均功率
     * @param value The avgPower to set.
     */
    private void setAvgPower(int value) {
      bitField0_ |= 0x00010000;
      avgPower_ = value;
    }
    /**
     * 平均功率
     */
    private void clearAvgPower() {
      bitField0_ = (bitField0_ & ~0x00010000);
      avgPower_ = 0;
    }

    public static final int MAX_POWER_FIELD_NUMBER = 18;
    private int maxPower_;
    /**
     * 最大功率
     * @return Whether the maxPower field is set.
     */
    @Override
    public boolean hasMaxPower() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * 最大功率
     * @return The maxPower.
     */
    @Override
    public int getMaxPower() {
      return maxPower_;
    }
    /**
     * 最大功率
     * @param value The maxPower to set.
     */
    private void setMaxPower(int value) {
      bitField0_ |= 0x00020000;
      maxPower_ = value;
    }
    /**
     * 最大功率
     */
    private void clearMaxPower() {
      bitField0_ = (bitField0_ & ~0x00020000);
      maxPower_ = 0;
    }

    public static final int COURSE_FIELD_NUMBER = 19;
    private int course_;
    /**
     * 当前方向
     * @return Whether the course field is set.
     */
    @Override
    public boolean hasCourse() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * 当前方向
     * @return The course.
     */
    @Override
    public int getCourse() {
      return course_;
    }
    /**
     * 当前方向
     * @param value The course to set.
     */
    private void setCourse(int value) {
      bitField0_ |= 0x00040000;
      course_ = value;
    }
    /**
     * 当前方向
     */
    private void clearCourse() {
      bitField0_ = (bitField0_ & ~0x00040000);
      course_ = 0;
    }

    public static rt_data_message parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static rt_data_message parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static rt_data_message parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static rt_data_message parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static rt_data_message parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static rt_data_message parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static rt_data_message parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static rt_data_message parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static rt_data_message parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static rt_data_message parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static rt_data_message parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static rt_data_message parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(rt_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 骑行数据
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          rt_data_message, Builder> implements
        rt_data_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * 实时速度
       * @return Whether the realTimeSpeed field is set.
       */
      @Override
      public boolean hasRealTimeSpeed() {
        return instance.hasRealTimeSpeed();
      }
      /**
       * 实时速度
       * @return The realTimeSpeed.
       */
      @Override
      public int getRealTimeSpeed() {
        return instance.getRealTimeSpeed();
      }
      /**
       * 实时速度
       * @param value The realTimeSpeed to set.
       * @return This builder for chaining.
       */
      public Builder setRealTimeSpeed(int value) {
        copyOnWrite();
        instance.setRealTimeSpeed(value);
        return this;
      }
      /**
       * 实时速度
       * @return This builder for chaining.
       */
      public Builder clearRealTimeSpeed() {
        copyOnWrite();
        instance.clearRealTimeSpeed();
        return this;
      }

      /**
       * 平均速度
       * @return Whether the avgSpeed field is set.
       */
      @Override
      public boolean hasAvgSpeed() {
        return instance.hasAvgSpeed();
      }
      /**
       * 平均速度
       * @return The avgSpeed.
       */
      @Override
      public int getAvgSpeed() {
        return instance.getAvgSpeed();
      }
      /**
       * 平均速度
       * @param value The avgSpeed to set.
       * @return This builder for chaining.
       */
      public Builder setAvgSpeed(int value) {
        copyOnWrite();
        instance.setAvgSpeed(value);
        return this;
      }
      /**
       * 平均速度
       * @return This builder for chaining.
       */
      public Builder clearAvgSpeed() {
        copyOnWrite();
        instance.clearAvgSpeed();
        return this;
      }

      /**
       * 骑行时间
       * @return Whether the ridingTime field is set.
       */
      @Override
      public boolean hasRidingTime() {
        return instance.hasRidingTime();
      }
      /**
       * 骑行时间
       * @return The ridingTime.
       */
      @Override
      public int getRidingTime() {
        return instance.getRidingTime();
      }
      /**
       * 骑行时间
       * @param value The ridingTime to set.
       * @return This builder for chaining.
       */
      public Builder setRidingTime(int value) {
        copyOnWrite();
        instance.setRidingTime(value);
        return this;
      }
      /**
       * 骑行时间
       * @return This builder for chaining.
       */
      public Builder clearRidingTime() {
        copyOnWrite();
        instance.clearRidingTime();
        return this;
      }

      /**
       * 骑行距离
       * @return Whether the ridingDistance field is set.
       */
      @Override
      public boolean hasRidingDistance() {
        return instance.hasRidingDistance();
      }
      /**
       * 骑行距离
       * @return The ridingDistance.
       */
      @Override
      public int getRidingDistance() {
        return instance.getRidingDistance();
      }
      /**
       * 骑行距离
       * @param value The ridingDistance to set.
       * @return This builder for chaining.
       */
      public Builder setRidingDistance(int value) {
        copyOnWrite();
        instance.setRidingDistance(value);
        return this;
      }
      /**
       * 骑行距离
       * @return This builder for chaining.
       */
      public Builder clearRidingDistance() {
        copyOnWrite();
        instance.clearRidingDistance();
        return this;
      }

      /**
       * 实时踏频
       * @return Whether the realTimeCad field is set.
       */
      @Override
      public boolean hasRealTimeCad() {
        return instance.hasRealTimeCad();
      }
      /**
       * 实时踏频
       * @return The realTimeCad.
       */
      @Override
      public int getRealTimeCad() {
        return instance.getRealTimeCad();
      }
      /**
       * 实时踏频
       * @param value The realTimeCad to set.
       * @return This builder for chaining.
       */
      public Builder setRealTimeCad(int value) {
        copyOnWrite();
        instance.setRealTimeCad(value);
        return this;
      }
      /**
       * 实时踏频
       * @return This builder for chaining.
       */
      public Builder clearRealTimeCad() {
        copyOnWrite();
        instance.clearRealTimeCad();
        return this;
      }

      /**
       * 实时心率
       * @return Whether the realTimeHrm field is set.
       */
      @Override
      public boolean hasRealTimeHrm() {
        return instance.hasRealTimeHrm();
      }
      /**
       * 实时心率
       * @return The realTimeHrm.
       */
      @Override
      public int getRealTimeHrm() {
        return instance.getRealTimeHrm();
      }
      /**
       * 实时心率
       * @param value The realTimeHrm to set.
       * @return This builder for chaining.
       */
      public Builder setRealTimeHrm(int value) {
        copyOnWrite();
        instance.setRealTimeHrm(value);
        return this;
      }
      /**
       * 实时心率
       * @return This builder for chaining.
       */
      public Builder clearRealTimeHrm() {
        copyOnWrite();
        instance.clearRealTimeHrm();
        return this;
      }

      /**
       * 平均心率
       * @return Whether the avgHrm field is set.
       */
      @Override
      public boolean hasAvgHrm() {
        return instance.hasAvgHrm();
      }
      /**
       * 平均心率
       * @return The avgHrm.
       */
      @Override
      public int getAvgHrm() {
        return instance.getAvgHrm();
      }
      /**
       * 平均心率
       * @param value The avgHrm to set.
       * @return This builder for chaining.
       */
      public Builder setAvgHrm(int value) {
        copyOnWrite();
        instance.setAvgHrm(value);
        return this;
      }
      /**
       * 平均心率
       * @return This builder for chaining.
       */
      public Builder clearAvgHrm() {
        copyOnWrite();
        instance.clearAvgHrm();
        return this;
      }

      /**
       * 实时功率
       * @return Whether the realTimePower field is set.
       */
      @Override
      public boolean hasRealTimePower() {
        return instance.hasRealTimePower();
      }
      /**
       * 实时功率
       * @return The realTimePower.
       */
      @Override
      public int getRealTimePower() {
        return instance.getRealTimePower();
      }
      /**
       * 实时功率
       * @param value The realTimePower to set.
       * @return This builder for chaining.
       */
      public Builder setRealTimePower(int value) {
        copyOnWrite();
        instance.setRealTimePower(value);
        return this;
      }
      /**
       * 实时功率
       * @return This builder for chaining.
       */
      public Builder clearRealTimePower() {
        copyOnWrite();
        instance.clearRealTimePower();
        return this;
      }

      /**
       * 总爬升高度
       * @return Whether the totalHeight field is set.
       */
      @Override
      public boolean hasTotalHeight() {
        return instance.hasTotalHeight();
      }
      /**
       * 总爬升高度
       * @return The totalHeight.
       */
      @Override
      public int getTotalHeight() {
        return instance.getTotalHeight();
      }
      /**
       * 总爬升高度
       * @param value The totalHeight to set.
       * @return This builder for chaining.
       */
      public Builder setTotalHeight(int value) {
        copyOnWrite();
        instance.setTotalHeight(value);
        return this;
      }
      /**
       * 总爬升高度
       * @return This builder for chaining.
       */
      public Builder clearTotalHeight() {
        copyOnWrite();
        instance.clearTotalHeight();
        return this;
      }

      /**
       * 平均爬升
       * @return Whether the avgRise field is set.
       */
      @Override
      public boolean hasAvgRise() {
        return instance.hasAvgRise();
      }
      /**
       * 平均爬升
       * @return The avgRise.
       */
      @Override
      public int getAvgRise() {
        return instance.getAvgRise();
      }
      /**
       * 平均爬升
       * @param value The avgRise to set.
       * @return This builder for chaining.
       */
      public Builder setAvgRise(int value) {
        copyOnWrite();
        instance.setAvgRise(value);
        return this;
      }
      /**
       * 平均爬升
       * @return This builder for chaining.
       */
      public Builder clearAvgRise() {
        copyOnWrite();
        instance.clearAvgRise();
        return this;
      }

      /**
       * 当前高度
       * @return Whether the curHeight field is set.
       */
      @Override
      public boolean hasCurHeight() {
        return instance.hasCurHeight();
      }
      /**
       * 当前高度
       * @return The curHeight.
       */
      @Override
      public int getCurHeight() {
        return instance.getCurHeight();
      }
      /**
       * 当前高度
       * @param value The curHeight to set.
       * @return This builder for chaining.
       */
      public Builder setCurHeight(int value) {
        copyOnWrite();
        instance.setCurHeight(value);
        return this;
      }
      /**
       * 当前高度
       * @return This builder for chaining.
       */
      public Builder clearCurHeight() {
        copyOnWrite();
        instance.clearCurHeight();
        return this;
      }

      /**
       * 当前坡度
       * @return Whether the curSlope field is set.
       */
      @Override
      public boolean hasCurSlope() {
        return instance.hasCurSlope();
      }
      /**
       * 当前坡度
       * @return The curSlope.
       */
      @Override
      public int getCurSlope() {
        return instance.getCurSlope();
      }
      /**
       * 当前坡度
       * @param value The curSlope to set.
       * @return This builder for chaining.
       */
      public Builder setCurSlope(int value) {
        copyOnWrite();
        instance.setCurSlope(value);
        return this;
      }
      /**
       * 当前坡度
       * @return This builder for chaining.
       */
      public Builder clearCurSlope() {
        copyOnWrite();
        instance.clearCurSlope();
        return this;
      }

      /**
       * 最大速度
       * @return Whether the maxSpeed field is set.
       */
      @Override
      public boolean hasMaxSpeed() {
        return instance.hasMaxSpeed();
      }
      /**
       * 最大速度
       * @return The maxSpeed.
       */
      @Override
      public int getMaxSpeed() {
        return instance.getMaxSpeed();
      }
      /**
       * 最大速度
       * @param value The maxSpeed to set.
       * @return This builder for chaining.
       */
      public Builder setMaxSpeed(int value) {
        copyOnWrite();
        instance.setMaxSpeed(value);
        return this;
      }
      /**
       * 最大速度
       * @return This builder for chaining.
       */
      public Builder clearMaxSpeed() {
        copyOnWrite();
        instance.clearMaxSpeed();
        return this;
      }

      /**
       * 最大心率
       * @return Whether the maxHrm field is set.
       */
      @Override
      public boolean hasMaxHrm() {
        return instance.hasMaxHrm();
      }
      /**
       * 最大心率
       * @return The maxHrm.
       */
      @Override
      public int getMaxHrm() {
        return instance.getMaxHrm();
      }
      /**
       * 最大心率
       * @param value The maxHrm to set.
       * @return This builder for chaining.
       */
      public Builder setMaxHrm(int value) {
        copyOnWrite();
        instance.setMaxHrm(value);
        return this;
      }
      /**
       * 最大心率
       * @return This builder for chaining.
       */
      public Builder clearMaxHrm() {
        copyOnWrite();
        instance.clearMaxHrm();
        return this;
      }

      /**
       * 平均踏频
       * @return Whether the avgCad field is set.
       */
      @Override
      public boolean hasAvgCad() {
        return instance.hasAvgCad();
      }
      /**
       * 平均踏频
       * @return The avgCad.
       */
      @Override
      public int getAvgCad() {
        return instance.getAvgCad();
      }
      /**
       * 平均踏频
       * @param value The avgCad to set.
       * @return This builder for chaining.
       */
      public Builder setAvgCad(int value) {
        copyOnWrite();
        instance.setAvgCad(value);
        return this;
      }
      /**
       * 平均踏频
       * @return This builder for chaining.
       */
      public Builder clearAvgCad() {
        copyOnWrite();
        instance.clearAvgCad();
        return this;
      }

      /**
       * 最大踏频
       * @return Whether the maxCad field is set.
       */
      @Override
      public boolean hasMaxCad() {
        return instance.hasMaxCad();
      }
      /**
       * 最大踏频
       * @return The maxCad.
       */
      @Override
      public int getMaxCad() {
        return instance.getMaxCad();
      }
      /**
       * 最大踏频
       * @param value The maxCad to set.
       * @return This builder for chaining.
       */
      public Builder setMaxCad(int value) {
        copyOnWrite();
        instance.setMaxCad(value);
        return this;
      }
      /**
       * 最大踏频
       * @return This builder for chaining.
       */
      public Builder clearMaxCad() {
        copyOnWrite();
        instance.clearMaxCad();
        return this;
      }

      /**
       * 平均功率
       * @return Whether the avgPower field is set.
       */
      @Override
      public boolean hasAvgPower() {
        return instance.hasAvgPower();
      }
      /**
       * 平均功率
       * @return The avgPower.
       */
      @Override
      public int getAvgPower() {
        return instance.getAvgPower();
      }
      /**
       * 平均功率
       * @param value The avgPower to set.
       * @return This builder for chaining.
       */
      public Builder setAvgPower(int value) {
        copyOnWrite();
        instance.setAvgPower(value);
        return this;
      }
      /**
       * 平均功率
       * @return This builder for chaining.
       */
      public Builder clearAvgPower() {
        copyOnWrite();
        instance.clearAvgPower();
        return this;
      }

      /**
       * 最大功率
       * @return Whether the maxPower field is set.
       */
      @Override
      public boolean hasMaxPower() {
        return instance.hasMaxPower();
      }
      /**
       * 最大功率
       * @return The maxPower.
       */
      @Override
      public int getMaxPower() {
        return instance.getMaxPower();
      }
      /**
       * 最大功率
       * @param value The maxPower to set.
       * @return This builder for chaining.
       */
      public Builder setMaxPower(int value) {
        copyOnWrite();
        instance.setMaxPower(value);
        return this;
      }
      /**
       * 最大功率
       * @return This builder for chaining.
       */
      public Builder clearMaxPower() {
        copyOnWrite();
        instance.clearMaxPower();
        return this;
      }

      /**
       * 当前方向
       * @return Whether the course field is set.
       */
      @Override
      public boolean hasCourse() {
        return instance.hasCourse();
      }
      /**
       * 当前方向
       * @return The course.
       */
      @Override
      public int getCourse() {
        return instance.getCourse();
      }
      /**
       * 当前方向
       * @param value The course to set.
       * @return This builder for chaining.
       */
      public Builder setCourse(int value) {
        copyOnWrite();
        instance.setCourse(value);
        return this;
      }
      /**
       * 当前方向
       * @return This builder for chaining.
       */
      public Builder clearCourse() {
        copyOnWrite();
        instance.clearCourse();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new rt_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "realTimeSpeed_",
            "avgSpeed_",
            "ridingTime_",
            "ridingDistance_",
            "realTimeCad_",
            "realTimeHrm_",
            "avgHrm_",
            "realTimePower_",
            "totalHeight_",
            "avgRise_",
            "curHeight_",
            "curSlope_",
            "maxSpeed_",
            "maxHrm_",
            "avgCad_",
            "maxCad_",
            "avgPower_",
            "maxPower_",
            "course_",
          };
          String info =
              "\u0001\u0013\u0000\u0001\u0001\u0013\u0013\u0000\u0000\u0000\u0001\u100b\u0000\u0002"
                  + "\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b"
                  + "\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u1004\b\n\u1004\t\u000b\u1004\n\f\u1004"
                  + "\u000b\r\u100b\f\u000e\u100b\r\u000f\u100b\u000e\u0010\u100b\u000f\u0011\u100b"
                  + "\u0010\u0012\u100b\u0011\u0013\u1004\u0012";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<rt_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (rt_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<rt_data_message>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final rt_data_message DEFAULT_INSTANCE;
    static {
      rt_data_message defaultInstance = new rt_data_message();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        rt_data_message.class, defaultInstance);
    }

    public static rt_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<rt_data_message> PARSER;

    public static Parser<rt_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface rt_data_messageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * 实时速度
     * @return Whether the realTimeSpeed field is set.
     */
    boolean hasRealTimeSpeed();
    /**
     * 实时速度
     * @return The realTimeSpeed.
     */
    int getRealTimeSpeed();

    /**
     * 平均速度
     * @return Whether the avgSpeed field is set.
     */
    boolean hasAvgSpeed();
    /**
     * 平均速度
     * @return The avgSpeed.
     */
    int getAvgSpeed();

    /**
     * 骑行时间
     * @return Whether the ridingTime field is set.
     */
    boolean hasRidingTime();
    /**
     * 骑行时间
     * @return The ridingTime.
     */
    int getRidingTime();

    /**
     * 骑行距离
     * @return Whether the ridingDistance field is set.
     */
    boolean hasRidingDistance();
    /**
     * 骑行距离
     * @return The ridingDistance.
     */
    int getRidingDistance();

    /**
     * 实时踏频
     * @return Whether the realTimeCad field is set.
     */
    boolean hasRealTimeCad();
    /**
     * 实时踏频
     * @return The realTimeCad.
     */
    int getRealTimeCad();

    /**
     * 实时心率
     * @return Whether the realTimeHrm field is set.
     */
    boolean hasRealTimeHrm();
    /**
     * 实时心率
     * @return The realTimeHrm.
     */
    int getRealTimeHrm();

    /**
     * 平均心率
     * @return Whether the avgHrm field is set.
     */
    boolean hasAvgHrm();
    /**
     * 平均心率
     * @return The avgHrm.
     */
    int getAvgHrm();

    /**
     * 实时功率
     * @return Whether the realTimePower field is set.
     */
    boolean hasRealTimePower();
    /**
     * 实时功率
     * @return The realTimePower.
     */
    int getRealTimePower();

    /**
     * 总爬升高度
     * @return Whether the totalHeight field is set.
     */
    boolean hasTotalHeight();
    /**
     * 总爬升高度
     * @return The totalHeight.
     */
    int getTotalHeight();

    /**
     * 平均爬升
     * @return Whether the avgRise field is set.
     */
    boolean hasAvgRise();
    /**
     * 平均爬升
     * @return The avgRise.
     */
    int getAvgRise();

    /**
     * 当前高度
     * @return Whether the curHeight field is set.
     */
    boolean hasCurHeight();
    /**
     * 当前高度
     * @return The curHeight.
     */
    int getCurHeight();

    /**
     * 当前坡度
     * @return Whether the curSlope field is set.
     */
    boolean hasCurSlope();
    /**
     * 当前坡度
     * @return The curSlope.
     */
    int getCurSlope();

    /**
     * 最大速度
     * @return Whether the maxSpeed field is set.
     */
    boolean hasMaxSpeed();
    /**
     * 最大速度
     * @return The maxSpeed.
     */
    int getMaxSpeed();

    /**
     * 最大心率
     * @return Whether the maxHrm field is set.
     */
    boolean hasMaxHrm();
    /**
     * 最大心率
     * @return The maxHrm.
     */
    int getMaxHrm();

    /**
     * 平均踏频
     * @return Whether the avgCad field is set.
     */
    boolean hasAvgCad();
    /**
     * 平均踏频
     * @return The avgCad.
     */
    int getAvgCad();

    /**
     * 最大踏频
     * @return Whether the maxCad field is set.
     */
    boolean hasMaxCad();
    /**
     * 最大踏频
     * @return The maxCad.
     */
    int getMaxCad();

    /**
     * 平均功率
     * @return Whether the avgPower field is set.
     */
    boolean hasAvgPower();
    /**
     * 平均功率
     * @return The avgPower.
     */
    int getAvgPower();

    /**
     * 最大功率
     * @return Whether the maxPower field is set.
     */
    boolean hasMaxPower();
    /**
     * 最大功率
     * @return The maxPower.
     */
    int getMaxPower();

    /**
     * 当前方向
     * @return Whether the course field is set.
     */
    boolean hasCourse();
    /**
     * 当前方向
     * @return The course.
     */
    int getCourse();
  }
  /**
   * 设备GPS信息
   */
  public static final class dev_gps_massage extends
      GeneratedMessageLite<
          dev_gps_massage, dev_gps_massage.Builder> implements
      dev_gps_massageOrBuilder {
    private dev_gps_massage() {
    }
    private int bitField0_;
    public static final int LATITUDE_FIELD_NUMBER = 1;
    private double latitude_;
    /**
     * 纬度
     * @return Whether the latitude field is set.
     */
    @Override
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * 纬度
     * @return The latitude.
     */
    @Override
    public double getLatitude() {
      return latitude_;
    }
    /**
     * 纬度
     * @param value The latitude to set.
     */
    private void setLatitude(double value) {
      bitField0_ |= 0x00000001;
      latitude_ = value;
    }
    /**
     * 纬度
     */
    private void clearLatitude() {
      bitField0_ = (bitField0_ & ~0x00000001);
      latitude_ = 0D;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private double longitude_;
    /**
     * 经度
     * @return Whether the longitude field is set.
     */
    @Override
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 经度
     * @return The longitude.
     */
    @Override
    public double getLongitude() {
      return longitude_;
    }
    /**
     * 经度
     * @param value The longitude to set.
     */
    private void setLongitude(double value) {
      bitField0_ |= 0x00000002;
      longitude_ = value;
    }
    /**
     * 经度
     */
    private void clearLongitude() {
      bitField0_ = (bitField0_ & ~0x00000002);
      longitude_ = 0D;
    }

    public static dev_gps_massage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_gps_massage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_gps_massage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_gps_massage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_gps_massage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_gps_massage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_gps_massage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_gps_massage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_gps_massage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_gps_massage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_gps_massage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_gps_massage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(dev_gps_massage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 设备GPS信息
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          dev_gps_massage, Builder> implements
        dev_gps_massageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * 纬度
       * @return Whether the latitude field is set.
       */
      @Override
      public boolean hasLatitude() {
        return instance.hasLatitude();
      }
      /**
       * 纬度
       * @return The latitude.
       */
      @Override
      public double getLatitude() {
        return instance.getLatitude();
      }
      /**
       * 纬度
       * @param value The latitude to set.
       * @return This builder for chaining.
       */
      public Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }
      /**
       * 纬度
       * @return This builder for chaining.
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      /**
       * 经度
       * @return Whether the longitude field is set.
       */
      @Override
      public boolean hasLongitude() {
        return instance.hasLongitude();
      }
      /**
       * 经度
       * @return The longitude.
       */
      @Override
      public double getLongitude() {
        return instance.getLongitude();
      }
      /**
       * 经度
       * @param value The longitude to set.
       * @return This builder for chaining.
       */
      public Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }
      /**
       * 经度
       * @return This builder for chaining.
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new dev_gps_massage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "latitude_",
            "longitude_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1000\u0000\u0002"
                  + "\u1000\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<dev_gps_massage> parser = PARSER;
          if (parser == null) {
            synchronized (dev_gps_massage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<dev_gps_massage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final dev_gps_massage DEFAULT_INSTANCE;
    static {
      dev_gps_massage defaultInstance = new dev_gps_massage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        dev_gps_massage.class, defaultInstance);
    }

    public static dev_gps_massage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<dev_gps_massage> PARSER;

    public static Parser<dev_gps_massage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface dev_gps_massageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * 纬度
     * @return Whether the latitude field is set.
     */
    boolean hasLatitude();
    /**
     * 纬度
     * @return The latitude.
     */
    double getLatitude();

    /**
     * 经度
     * @return Whether the longitude field is set.
     */
    boolean hasLongitude();
    /**
     * 经度
     * @return The longitude.
     */
    double getLongitude();
  }
  /**
   * 设备骑行状态
   */
  public static final class dev_cycling_status_massage extends
      GeneratedMessageLite<
          dev_cycling_status_massage, dev_cycling_status_massage.Builder> implements
      dev_cycling_status_massageOrBuilder {
    private dev_cycling_status_massage() {
    }
    private int bitField0_;
    public static final int DEV_CYCLING_STATUS_FIELD_NUMBER = 1;
    private int devCyclingStatus_;
    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     * @return Whether the devCyclingStatus field is set.
     */
    @Override
    public boolean hasDevCyclingStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     * @return The devCyclingStatus.
     */
    @Override
    public DEV_CYCLING_STATUS getDevCyclingStatus() {
      DEV_CYCLING_STATUS result = DEV_CYCLING_STATUS.forNumber(devCyclingStatus_);
      return result == null ? DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE : result;
    }
    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     * @param value The devCyclingStatus to set.
     */
    private void setDevCyclingStatus(DEV_CYCLING_STATUS value) {
      devCyclingStatus_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     */
    private void clearDevCyclingStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      devCyclingStatus_ = 0;
    }

    public static final int CYCLING_START_TIME_FIELD_NUMBER = 2;
    private int cyclingStartTime_;
    /**
     * 骑行开始时间
     * @return Whether the cyclingStartTime field is set.
     */
    @Override
    public boolean hasCyclingStartTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 骑行开始时间
     * @return The cyclingStartTime.
     */
    @Override
    public int getCyclingStartTime() {
      return cyclingStartTime_;
    }
    /**
     * 骑行开始时间
     * @param value The cyclingStartTime to set.
     */
    private void setCyclingStartTime(int value) {
      bitField0_ |= 0x00000002;
      cyclingStartTime_ = value;
    }
    /**
     * 骑行开始时间
     */
    private void clearCyclingStartTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      cyclingStartTime_ = 0;
    }

    public static dev_cycling_status_massage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_cycling_status_massage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_cycling_status_massage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_cycling_status_massage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_cycling_status_massage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static dev_cycling_status_massage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dev_cycling_status_massage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_cycling_status_massage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_cycling_status_massage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_cycling_status_massage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dev_cycling_status_massage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static dev_cycling_status_massage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(dev_cycling_status_massage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 设备骑行状态
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          dev_cycling_status_massage, Builder> implements
        dev_cycling_status_massageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *骑行状态
       * </pre>
       *
       * @see DEV_CYCLING_STATUS
       * @return Whether the devCyclingStatus field is set.
       */
      @Override
      public boolean hasDevCyclingStatus() {
        return instance.hasDevCyclingStatus();
      }
      /**
       * <pre>
       *骑行状态
       * </pre>
       *
       * @see DEV_CYCLING_STATUS
       * @return The devCyclingStatus.
       */
      @Override
      public DEV_CYCLING_STATUS getDevCyclingStatus() {
        return instance.getDevCyclingStatus();
      }
      /**
       * <pre>
       *骑行状态
       * </pre>
       *
       * @see DEV_CYCLING_STATUS
       * @param value The devCyclingStatus to set.
       * @return This builder for chaining.
       */
      public Builder setDevCyclingStatus(DEV_CYCLING_STATUS value) {
        copyOnWrite();
        instance.setDevCyclingStatus(value);
        return this;
      }
      /**
       * <pre>
       *骑行状态
       * </pre>
       *
       * @see DEV_CYCLING_STATUS
       * @return This builder for chaining.
       */
      public Builder clearDevCyclingStatus() {
        copyOnWrite();
        instance.clearDevCyclingStatus();
        return this;
      }

      /**
       * 骑行开始时间
       * @return Whether the cyclingStartTime field is set.
       */
      @Override
      public boolean hasCyclingStartTime() {
        return instance.hasCyclingStartTime();
      }
      /**
       * 骑行开始时间
       * @return The cyclingStartTime.
       */
      @Override
      public int getCyclingStartTime() {
        return instance.getCyclingStartTime();
      }
      /**
       * 骑行开始时间
       * @param value The cyclingStartTime to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingStartTime(int value) {
        copyOnWrite();
        instance.setCyclingStartTime(value);
        return this;
      }
      /**
       * 骑行开始时间
       * @return This builder for chaining.
       */
      public Builder clearCyclingStartTime() {
        copyOnWrite();
        instance.clearCyclingStartTime();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new dev_cycling_status_massage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "devCyclingStatus_",
            DEV_CYCLING_STATUS.internalGetVerifier(),
            "cyclingStartTime_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002"
                  + "\u100b\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<dev_cycling_status_massage> parser = PARSER;
          if (parser == null) {
            synchronized (dev_cycling_status_massage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<dev_cycling_status_massage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final dev_cycling_status_massage DEFAULT_INSTANCE;
    static {
      dev_cycling_status_massage defaultInstance = new dev_cycling_status_massage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        dev_cycling_status_massage.class, defaultInstance);
    }

    public static dev_cycling_status_massage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<dev_cycling_status_massage> PARSER;

    public static Parser<dev_cycling_status_massage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface dev_cycling_status_massageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     * @return Whether the devCyclingStatus field is set.
     */
    boolean hasDevCyclingStatus();
    /**
     * <pre>
     *骑行状态
     * </pre>
     *
     * @see DEV_CYCLING_STATUS
     * @return The devCyclingStatus.
     */
    DEV_CYCLING_STATUS getDevCyclingStatus();

    /**
     * 骑行开始时间
     * @return Whether the cyclingStartTime field is set.
     */
    boolean hasCyclingStartTime();
    /**
     * 骑行开始时间
     * @return The cyclingStartTime.
     */
    int getCyclingStartTime();
  }
}
