package com.melnevel.blelib.bean;

public final class Wifi {
  private Wifi() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   *wifi协议
   * </pre>
   *
   * Protobuf type {@code wifi_msg}
   */
  public  static final class wifi_msg extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_msg, wifi_msg.Builder> implements
      wifi_msgOrBuilder {
    private wifi_msg() {
      serviceType_ = 5;
      wifiDataMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI : result;
    }
    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 5;
    }

    public static final int WIFI_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int wifiOperateType_;
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    public boolean hasWifiOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    public WIFI_OPERATE_TYPE getWifiOperateType() {
      WIFI_OPERATE_TYPE result = WIFI_OPERATE_TYPE.forNumber(wifiOperateType_);
      return result == null ? WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    private void setWifiOperateType(WIFI_OPERATE_TYPE value) {
      wifiOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    private void clearWifiOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      wifiOperateType_ = 0;
    }

    public static final int WIFI_DATA_MSG_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wifi_data_message> wifiDataMsg_;
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public java.util.List<wifi_data_message> getWifiDataMsgList() {
      return wifiDataMsg_;
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public java.util.List<? extends wifi_data_messageOrBuilder>
        getWifiDataMsgOrBuilderList() {
      return wifiDataMsg_;
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public int getWifiDataMsgCount() {
      return wifiDataMsg_.size();
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public wifi_data_message getWifiDataMsg(int index) {
      return wifiDataMsg_.get(index);
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public wifi_data_messageOrBuilder getWifiDataMsgOrBuilder(
        int index) {
      return wifiDataMsg_.get(index);
    }
    private void ensureWifiDataMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wifi_data_message> tmp = wifiDataMsg_;
      if (!tmp.isModifiable()) {
        wifiDataMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void setWifiDataMsg(
        int index, wifi_data_message value) {
      value.getClass();
  ensureWifiDataMsgIsMutable();
      wifiDataMsg_.set(index, value);
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addWifiDataMsg(wifi_data_message value) {
      value.getClass();
  ensureWifiDataMsgIsMutable();
      wifiDataMsg_.add(value);
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addWifiDataMsg(
        int index, wifi_data_message value) {
      value.getClass();
  ensureWifiDataMsgIsMutable();
      wifiDataMsg_.add(index, value);
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addAllWifiDataMsg(
        Iterable<? extends wifi_data_message> values) {
      ensureWifiDataMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, wifiDataMsg_);
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void clearWifiDataMsg() {
      wifiDataMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void removeWifiDataMsg(int index) {
      ensureWifiDataMsgIsMutable();
      wifiDataMsg_.remove(index);
    }

    public static wifi_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *wifi协议
     * </pre>
     *
     * Protobuf type {@code wifi_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_msg, Builder> implements
        wifi_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Wifi.wifi_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * WIFI 服务
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       * WIFI 服务
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       * WIFI 服务
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       * WIFI 服务
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      @Override
      public boolean hasWifiOperateType() {
        return instance.hasWifiOperateType();
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      @Override
      public WIFI_OPERATE_TYPE getWifiOperateType() {
        return instance.getWifiOperateType();
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public Builder setWifiOperateType(WIFI_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setWifiOperateType(value);
        return this;
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public Builder clearWifiOperateType() {
        copyOnWrite();
        instance.clearWifiOperateType();
        return this;
      }

      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      @Override
      public java.util.List<wifi_data_message> getWifiDataMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getWifiDataMsgList());
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      @Override
      public int getWifiDataMsgCount() {
        return instance.getWifiDataMsgCount();
      }/**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      @Override
      public wifi_data_message getWifiDataMsg(int index) {
        return instance.getWifiDataMsg(index);
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder setWifiDataMsg(
          int index, wifi_data_message value) {
        copyOnWrite();
        instance.setWifiDataMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder setWifiDataMsg(
          int index, wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setWifiDataMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(wifi_data_message value) {
        copyOnWrite();
        instance.addWifiDataMsg(value);
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          int index, wifi_data_message value) {
        copyOnWrite();
        instance.addWifiDataMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiDataMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          int index, wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiDataMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addAllWifiDataMsg(
          Iterable<? extends wifi_data_message> values) {
        copyOnWrite();
        instance.addAllWifiDataMsg(values);
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder clearWifiDataMsg() {
        copyOnWrite();
        instance.clearWifiDataMsg();
        return this;
      }
      /**
       * <pre>
       *wifi操作参数
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder removeWifiDataMsg(int index) {
        copyOnWrite();
        instance.removeWifiDataMsg(index);
        return this;
      }
    }
    // 2 until the required-field check has run, then 0 or 1
    private byte memoizedIsInitialized = 2;
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "wifiOperateType_",
              WIFI_OPERATE_TYPE.internalGetVerifier(),
              "wifiDataMsg_",
              wifi_data_message.class,
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0002\u0001\u150c\u0000" +
                "\u0002\u150c\u0001\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_msg> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wifi_msg>(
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


    private static final wifi_msg DEFAULT_INSTANCE;
    static {
      wifi_msg defaultInstance = new wifi_msg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_msg.class, defaultInstance);
    }

    public static wifi_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_msg> PARSER;

    public static com.google.protobuf.Parser<wifi_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface wifi_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    boolean hasServiceType();
    /**
     * <pre>
     * WIFI 服务
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_WIFI];</code>
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    boolean hasWifiOperateType();
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    WIFI_OPERATE_TYPE getWifiOperateType();

    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    java.util.List<wifi_data_message>
        getWifiDataMsgList();
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    wifi_data_message getWifiDataMsg(int index);
    /**
     * <pre>
     *wifi操作参数
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    int getWifiDataMsgCount();
  }
  /**
   * <pre>
   *wifi 数据类型
   * </pre>
   *
   * Protobuf type {@code wifi_data_message}
   */
  public  static final class wifi_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_data_message, wifi_data_message.Builder> implements
      wifi_data_messageOrBuilder {
    private wifi_data_message() {
      ssid_ = "";
      key_ = "";
    }
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    public int getStatus() {
      return status_;
    }
    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    private void setStatus(int value) {
      bitField0_ |= 0x00000001;
      status_ = value;
    }
    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      status_ = 0;
    }

    public static final int SSID_FIELD_NUMBER = 2;
    private String ssid_;
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public String getSsid() {
      return ssid_;
    }
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSsidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ssid_);
    }
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void setSsid(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      ssid_ = value;
    }
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void clearSsid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      ssid_ = getDefaultInstance().getSsid();
    }
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void setSsidBytes(
        com.google.protobuf.ByteString value) {
      ssid_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int KEY_FIELD_NUMBER = 3;
    private String key_;
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public boolean hasKey() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public String getKey() {
      return key_;
    }
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void setKey(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      key_ = value;
    }
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000004);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      key_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int OPEN_STATUS_FIELD_NUMBER = 4;
    private int openStatus_;
    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    public boolean hasOpenStatus() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    public int getOpenStatus() {
      return openStatus_;
    }
    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    private void setOpenStatus(int value) {
      bitField0_ |= 0x00000008;
      openStatus_ = value;
    }
    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    private void clearOpenStatus() {
      bitField0_ = (bitField0_ & ~0x00000008);
      openStatus_ = 0;
    }

    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 5;
    private int signalStrength_;
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    public boolean hasSignalStrength() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    public int getSignalStrength() {
      return signalStrength_;
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    private void setSignalStrength(int value) {
      bitField0_ |= 0x00000010;
      signalStrength_ = value;
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    private void clearSignalStrength() {
      bitField0_ = (bitField0_ & ~0x00000010);
      signalStrength_ = 0;
    }

    public static wifi_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *wifi 数据类型
     * </pre>
     *
     * Protobuf type {@code wifi_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_data_message, Builder> implements
        wifi_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Wifi.wifi_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * wifi 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      @Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <pre>
       * wifi 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      @Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <pre>
       * wifi 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <pre>
       * wifi 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      @Override
      public boolean hasSsid() {
        return instance.hasSsid();
      }
      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      @Override
      public String getSsid() {
        return instance.getSsid();
      }
      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getSsidBytes() {
        return instance.getSsidBytes();
      }
      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder setSsid(
          String value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }
      /**
       * <pre>
       * ssid
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder setSsidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSsidBytes(value);
        return this;
      }

      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      @Override
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      @Override
      public String getKey() {
        return instance.getKey();
      }
      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder setKey(
          String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <pre>
       * key
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <pre>
       * 开关状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      @Override
      public boolean hasOpenStatus() {
        return instance.hasOpenStatus();
      }
      /**
       * <pre>
       * 开关状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      @Override
      public int getOpenStatus() {
        return instance.getOpenStatus();
      }
      /**
       * <pre>
       * 开关状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public Builder setOpenStatus(int value) {
        copyOnWrite();
        instance.setOpenStatus(value);
        return this;
      }
      /**
       * <pre>
       * 开关状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public Builder clearOpenStatus() {
        copyOnWrite();
        instance.clearOpenStatus();
        return this;
      }

      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional uint32 signal_strength = 5;</code>
       */
      @Override
      public boolean hasSignalStrength() {
        return instance.hasSignalStrength();
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional uint32 signal_strength = 5;</code>
       */
      @Override
      public int getSignalStrength() {
        return instance.getSignalStrength();
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional uint32 signal_strength = 5;</code>
       */
      public Builder setSignalStrength(int value) {
        copyOnWrite();
        instance.setSignalStrength(value);
        return this;
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional uint32 signal_strength = 5;</code>
       */
      public Builder clearSignalStrength() {
        copyOnWrite();
        instance.clearSignalStrength();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "status_",
              "ssid_",
              "key_",
              "openStatus_",
              "signalStrength_",
            };
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u1008\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wifi_data_message>(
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


    private static final wifi_data_message DEFAULT_INSTANCE;
    static {
      wifi_data_message defaultInstance = new wifi_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_data_message.class, defaultInstance);
    }

    public static wifi_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_data_message> PARSER;

    public static com.google.protobuf.Parser<wifi_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface wifi_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    boolean hasStatus();
    /**
     * <pre>
     * wifi 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    int getStatus();

    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    boolean hasSsid();
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    String getSsid();
    /**
     * <pre>
     * ssid
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    com.google.protobuf.ByteString
        getSsidBytes();

    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    boolean hasKey();
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    String getKey();
    /**
     * <pre>
     * key
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    com.google.protobuf.ByteString
        getKeyBytes();

    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    boolean hasOpenStatus();
    /**
     * <pre>
     * 开关状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    int getOpenStatus();

    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    boolean hasSignalStrength();
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional uint32 signal_strength = 5;</code>
     */
    int getSignalStrength();
  }

  /**
   * <pre>
   *wifi命令类型
   * </pre>
   *
   * Protobuf enum {@code WIFI_OPERATE_TYPE}
   */
  public enum WIFI_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 不执行任何操作
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_WIFI_OPERATE_TYPE_NONE(0),
    /**
     * <pre>
     *获取当前的wifi 状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_GET = 1;</code>
     */
    enum_WIFI_OPERATE_TYPE_STATUS_GET(1),
    /**
     * <pre>
     *发送wifi状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_SEND = 2;</code>
     */
    enum_WIFI_OPERATE_TYPE_STATUS_SEND(2),
    /**
     * <pre>
     * 开关wifi
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_CTRL = 3;</code>
     */
    enum_WIFI_OPERATE_TYPE_CTRL(3),
    /**
     * <pre>
     * 获取当前wifi列表
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_LIST_GET = 4;</code>
     */
    enum_WIFI_OPERATE_TYPE_LIST_GET(4),
    /**
     * <pre>
     * 发送wifi列表
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_LIST_SEND = 5;</code>
     */
    enum_WIFI_OPERATE_TYPE_LIST_SEND(5),
    /**
     * <pre>
     * 设置连接的wifi
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_ASSIGN_SSID = 6;</code>
     */
    enum_WIFI_OPERATE_TYPE_ASSIGN_SSID(6),
    /**
     * <pre>
     * 获取自动同步是否打开
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET = 7;</code>
     */
    enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET(7),
    /**
     * <pre>
     * 发送自动同步状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND = 8;</code>
     */
    enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND(8),
    ;

    /**
     * <pre>
     * 不执行任何操作
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <pre>
     *获取当前的wifi 状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_GET = 1;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_STATUS_GET_VALUE = 1;
    /**
     * <pre>
     *发送wifi状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_SEND = 2;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_STATUS_SEND_VALUE = 2;
    /**
     * <pre>
     * 开关wifi
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_CTRL = 3;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_CTRL_VALUE = 3;
    /**
     * <pre>
     * 获取当前wifi列表
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_LIST_GET = 4;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_LIST_GET_VALUE = 4;
    /**
     * <pre>
     * 发送wifi列表
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_LIST_SEND = 5;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_LIST_SEND_VALUE = 5;
    /**
     * <pre>
     * 设置连接的wifi
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_ASSIGN_SSID = 6;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_ASSIGN_SSID_VALUE = 6;
    /**
     * <pre>
     * 获取自动同步是否打开
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET = 7;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET_VALUE = 7;
    /**
     * <pre>
     * 发送自动同步状态
     * </pre>
     *
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND = 8;</code>
     */
    public static final int enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND_VALUE = 8;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WIFI_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static WIFI_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_WIFI_OPERATE_TYPE_NONE;
        case 1: return enum_WIFI_OPERATE_TYPE_STATUS_GET;
        case 2: return enum_WIFI_OPERATE_TYPE_STATUS_SEND;
        case 3: return enum_WIFI_OPERATE_TYPE_CTRL;
        case 4: return enum_WIFI_OPERATE_TYPE_LIST_GET;
        case 5: return enum_WIFI_OPERATE_TYPE_LIST_SEND;
        case 6: return enum_WIFI_OPERATE_TYPE_ASSIGN_SSID;
        case 7: return enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET;
        case 8: return enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WIFI_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WIFI_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WIFI_OPERATE_TYPE>() {
            @Override
            public WIFI_OPERATE_TYPE findValueByNumber(int number) {
              return WIFI_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return WIFI_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class WIFI_OPERATE_TYPEVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new WIFI_OPERATE_TYPEVerifier();
            @Override
            public boolean isInRange(int number) {
              return WIFI_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private WIFI_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }
}
