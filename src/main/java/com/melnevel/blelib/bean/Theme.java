package com.melnevel.blelib.bean;

public final class Theme {
  private Theme() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   * theme msg structure
   * </pre>
   *
   * Protobuf type {@code theme_message}
   */
  public  static final class theme_message extends
          com.google.protobuf.GeneratedMessageLite<
                  theme_message, theme_message.Builder> implements
          // @@protoc_insertion_point(message_implements:theme_message)
          theme_messageOrBuilder {
    private theme_message() {
      serviceType_ = 20;
      themeInfo_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    @Override
    public Common.service_type_index getServiceType() {
      @SuppressWarnings("deprecation")
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME : result;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 20;
    }
    public static final int OP_CODE_FIELD_NUMBER = 2;
    private int opCode_;
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    @Override
    public boolean hasOpCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    @Override
    public enum_operate getOpCode() {
      @SuppressWarnings("deprecation")
      enum_operate result = enum_operate.forNumber(opCode_);
      return result == null ? enum_operate.THEME_OP_INVALID : result;
    }
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    private void setOpCode(enum_operate value) {
      opCode_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    private void clearOpCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      opCode_ = 0;
    }
    public static final int THEME_INFO_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<theme_infor_msg> themeInfo_;
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    @Override
    public java.util.List<theme_infor_msg> getThemeInfoList() {
      return themeInfo_;
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    public java.util.List<? extends theme_infor_msgOrBuilder>
    getThemeInfoOrBuilderList() {
      return themeInfo_;
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    @Override
    public int getThemeInfoCount() {
      return themeInfo_.size();
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    @Override
    public theme_infor_msg getThemeInfo(int index) {
      return themeInfo_.get(index);
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    public theme_infor_msgOrBuilder getThemeInfoOrBuilder(
            int index) {
      return themeInfo_.get(index);
    }
    private void ensureThemeInfoIsMutable() {
      com.google.protobuf.Internal.ProtobufList<theme_infor_msg> tmp = themeInfo_;
      if (!tmp.isModifiable()) {
        themeInfo_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void setThemeInfo(
            int index, theme_infor_msg value) {
      value.getClass();
      ensureThemeInfoIsMutable();
      themeInfo_.set(index, value);
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void addThemeInfo(theme_infor_msg value) {
      value.getClass();
      ensureThemeInfoIsMutable();
      themeInfo_.add(value);
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void addThemeInfo(
            int index, theme_infor_msg value) {
      value.getClass();
      ensureThemeInfoIsMutable();
      themeInfo_.add(index, value);
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void addAllThemeInfo(
            Iterable<? extends theme_infor_msg> values) {
      ensureThemeInfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
              values, themeInfo_);
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void clearThemeInfo() {
      themeInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    private void removeThemeInfo(int index) {
      ensureThemeInfoIsMutable();
      themeInfo_.remove(index);
    }
    public static final int DARK_MODE_FIELD_NUMBER = 4;
    private int darkMode_;
    /**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    @Override
    public boolean hasDarkMode() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    @Override
    public enum_theme_dark_mode getDarkMode() {
      @SuppressWarnings("deprecation")
      enum_theme_dark_mode result = enum_theme_dark_mode.forNumber(darkMode_);
      return result == null ? enum_theme_dark_mode.THEME_DARK_MODE_DAY : result;
    }
    /**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    private void setDarkMode(enum_theme_dark_mode value) {
      darkMode_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    private void clearDarkMode() {
      bitField0_ = (bitField0_ & ~0x00000004);
      darkMode_ = 0;
    }
    public static theme_message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_message parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_message parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static theme_message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static theme_message parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static theme_message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static theme_message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static theme_message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(theme_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * <pre>
     * theme msg structure
     * </pre>
     *
     * Protobuf type {@code theme_message}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    theme_message, Builder> implements
            // @@protoc_insertion_point(builder_implements:theme_message)
            theme_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Theme.theme_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }
      /**
       * <pre>
       * 操作
       * </pre>
       *
       * <code>optional .enum_operate op_code = 2;</code>
       */
      @Override
      public boolean hasOpCode() {
        return instance.hasOpCode();
      }
      /**
       * <pre>
       * 操作
       * </pre>
       *
       * <code>optional .enum_operate op_code = 2;</code>
       */
      @Override
      public enum_operate getOpCode() {
        return instance.getOpCode();
      }
      /**
       * <pre>
       * 操作
       * </pre>
       *
       * <code>optional .enum_operate op_code = 2;</code>
       */
      public Builder setOpCode(enum_operate value) {
        copyOnWrite();
        instance.setOpCode(value);
        return this;
      }
      /**
       * <pre>
       * 操作
       * </pre>
       *
       * <code>optional .enum_operate op_code = 2;</code>
       */
      public Builder clearOpCode() {
        copyOnWrite();
        instance.clearOpCode();
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      @Override
      public java.util.List<theme_infor_msg> getThemeInfoList() {
        return java.util.Collections.unmodifiableList(
                instance.getThemeInfoList());
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      @Override
      public int getThemeInfoCount() {
        return instance.getThemeInfoCount();
      }/**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      @Override
      public theme_infor_msg getThemeInfo(int index) {
        return instance.getThemeInfo(index);
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder setThemeInfo(
              int index, theme_infor_msg value) {
        copyOnWrite();
        instance.setThemeInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder setThemeInfo(
              int index, theme_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setThemeInfo(index,
                builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder addThemeInfo(theme_infor_msg value) {
        copyOnWrite();
        instance.addThemeInfo(value);
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder addThemeInfo(
              int index, theme_infor_msg value) {
        copyOnWrite();
        instance.addThemeInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder addThemeInfo(
              theme_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addThemeInfo(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder addThemeInfo(
              int index, theme_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addThemeInfo(index,
                builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder addAllThemeInfo(
              Iterable<? extends theme_infor_msg> values) {
        copyOnWrite();
        instance.addAllThemeInfo(values);
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder clearThemeInfo() {
        copyOnWrite();
        instance.clearThemeInfo();
        return this;
      }
      /**
       * <code>repeated .theme_infor_msg theme_info = 3;</code>
       */
      public Builder removeThemeInfo(int index) {
        copyOnWrite();
        instance.removeThemeInfo(index);
        return this;
      }
      /**
       * <pre>
       * 主题模式
       * </pre>
       *
       * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
       */
      @Override
      public boolean hasDarkMode() {
        return instance.hasDarkMode();
      }
      /**
       * <pre>
       * 主题模式
       * </pre>
       *
       * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
       */
      @Override
      public enum_theme_dark_mode getDarkMode() {
        return instance.getDarkMode();
      }
      /**
       * <pre>
       * 主题模式
       * </pre>
       *
       * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
       */
      public Builder setDarkMode(enum_theme_dark_mode value) {
        copyOnWrite();
        instance.setDarkMode(value);
        return this;
      }
      /**
       * <pre>
       * 主题模式
       * </pre>
       *
       * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
       */
      public Builder clearDarkMode() {
        copyOnWrite();
        instance.clearDarkMode();
        return this;
      }
      // @@protoc_insertion_point(builder_scope:theme_message)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new theme_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bitField0_",
                  "serviceType_",
                  Common.service_type_index.internalGetVerifier(),
                  "opCode_",
                  enum_operate.internalGetVerifier(),
                  "themeInfo_",
                  theme_infor_msg.class,
                  "darkMode_",
                  enum_theme_dark_mode.internalGetVerifier(),
          };
          String info =
                  "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0002\u0001" +
                          "\u150c\u0000\u0002\u150c\u0001\u0003\u001b\u0004\u100c\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<theme_message> parser = PARSER;
          if (parser == null) {
            synchronized (theme_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<>(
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
    // @@protoc_insertion_point(class_scope:theme_message)
    private static final theme_message DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new theme_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              theme_message.class, DEFAULT_INSTANCE);
    }
    public static theme_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<theme_message> PARSER;
    public static com.google.protobuf.Parser<theme_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface theme_messageOrBuilder extends
          // @@protoc_insertion_point(interface_extends:theme_message)
          com.google.protobuf.MessageLiteOrBuilder {
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    boolean hasServiceType();
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>optional .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_THEME];</code>
     */
    Common.service_type_index getServiceType();
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    boolean hasOpCode();
    /**
     * <pre>
     * 操作
     * </pre>
     *
     * <code>optional .enum_operate op_code = 2;</code>
     */
    enum_operate getOpCode();
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    java.util.List<theme_infor_msg>
    getThemeInfoList();
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    theme_infor_msg getThemeInfo(int index);
    /**
     * <code>repeated .theme_infor_msg theme_info = 3;</code>
     */
    int getThemeInfoCount();/**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    boolean hasDarkMode();
    /**
     * <pre>
     * 主题模式
     * </pre>
     *
     * <code>optional .enum_theme_dark_mode dark_mode = 4;</code>
     */
    enum_theme_dark_mode getDarkMode();
  }
  /**
   * Protobuf type {@code theme_infor_msg}
   */
  public  static final class theme_infor_msg extends
          com.google.protobuf.GeneratedMessageLite<
                  theme_infor_msg, theme_infor_msg.Builder> implements
          // @@protoc_insertion_point(message_implements:theme_infor_msg)
          theme_infor_msgOrBuilder {
    private theme_infor_msg() {
      funcKey_ = emptyIntList();
    }
    private int bitField0_;
    public static final int THEME_ID_FIELD_NUMBER = 1;
    private int themeId_;
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    @Override
    public boolean hasThemeId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    @Override
    public int getThemeId() {
      return themeId_;
    }
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    private void setThemeId(int value) {
      bitField0_ |= 0x00000001;
      themeId_ = value;
    }
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    private void clearThemeId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      themeId_ = 0;
    }
    public static final int THEME_INDEX_FIELD_NUMBER = 2;
    private int themeIndex_;
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    @Override
    public boolean hasThemeIndex() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    @Override
    public int getThemeIndex() {
      return themeIndex_;
    }
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    private void setThemeIndex(int value) {
      bitField0_ |= 0x00000002;
      themeIndex_ = value;
    }
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    private void clearThemeIndex() {
      bitField0_ = (bitField0_ & ~0x00000002);
      themeIndex_ = 0;
    }
    public static final int THEME_STATUS_FIELD_NUMBER = 3;
    private int themeStatus_;
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    @Override
    public boolean hasThemeStatus() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    @Override
    public enum_theme_status getThemeStatus() {
      @SuppressWarnings("deprecation")
      enum_theme_status result = enum_theme_status.forNumber(themeStatus_);
      return result == null ? enum_theme_status.THEME_STATUS_UNUSED : result;
    }
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    private void setThemeStatus(enum_theme_status value) {
      themeStatus_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    private void clearThemeStatus() {
      bitField0_ = (bitField0_ & ~0x00000004);
      themeStatus_ = 0;
    }
    public static final int FUNC_KEY_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.IntList funcKey_;
    private static final
    com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, enum_theme_func_key> funcKey_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, enum_theme_func_key>() {
              @Override
              public enum_theme_func_key convert(Integer from) {
                @SuppressWarnings("deprecation")
                enum_theme_func_key result = enum_theme_func_key.forNumber(from);
                return result == null ? enum_theme_func_key.THEME_FUNC_KEY_INVALID : result;
              }
            };
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    @Override
    public java.util.List<enum_theme_func_key> getFuncKeyList() {
      return new com.google.protobuf.Internal.ListAdapter<
              Integer, enum_theme_func_key>(funcKey_, funcKey_converter_);
    }
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    @Override
    public int getFuncKeyCount() {
      return funcKey_.size();
    }
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    @Override
    public enum_theme_func_key getFuncKey(int index) {
      return funcKey_converter_.convert(funcKey_.getInt(index));
    }
    private void ensureFuncKeyIsMutable() {
      com.google.protobuf.Internal.IntList tmp = funcKey_;
      if (!tmp.isModifiable()) {
        funcKey_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    private void setFuncKey(
            int index, enum_theme_func_key value) {
      value.getClass();
      ensureFuncKeyIsMutable();
      funcKey_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    private void addFuncKey(enum_theme_func_key value) {
      value.getClass();
      ensureFuncKeyIsMutable();
      funcKey_.addInt(value.getNumber());
    }
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    private void addAllFuncKey(
            Iterable<? extends enum_theme_func_key> values) {
      ensureFuncKeyIsMutable();
      for (enum_theme_func_key value : values) {
        funcKey_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    private void clearFuncKey() {
      funcKey_ = emptyIntList();
    }
    public static final int THEME_UITYPE_FIELD_NUMBER = 5;
    private int themeUitype_;
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    @Override
    public boolean hasThemeUitype() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    @Override
    public enum_theme_uitype getThemeUitype() {
      @SuppressWarnings("deprecation")
      enum_theme_uitype result = enum_theme_uitype.forNumber(themeUitype_);
      return result == null ? enum_theme_uitype.THEME_UITYPE_SIX_GRID : result;
    }
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    private void setThemeUitype(enum_theme_uitype value) {
      themeUitype_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    private void clearThemeUitype() {
      bitField0_ = (bitField0_ & ~0x00000008);
      themeUitype_ = 0;
    }
    public static final int THEME_COLOR_FIELD_NUMBER = 6;
    private int themeColor_;
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    @Override
    public boolean hasThemeColor() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    @Override
    public int getThemeColor() {
      return themeColor_;
    }
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    private void setThemeColor(int value) {
      bitField0_ |= 0x00000010;
      themeColor_ = value;
    }
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    private void clearThemeColor() {
      bitField0_ = (bitField0_ & ~0x00000010);
      themeColor_ = 0;
    }

    public static theme_infor_msg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_infor_msg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_infor_msg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_infor_msg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_infor_msg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static theme_infor_msg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static theme_infor_msg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static theme_infor_msg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static theme_infor_msg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static theme_infor_msg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static theme_infor_msg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static theme_infor_msg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(theme_infor_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code theme_infor_msg}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    theme_infor_msg, Builder> implements
            // @@protoc_insertion_point(builder_implements:theme_infor_msg)
            theme_infor_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Theme.theme_infor_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      /**
       * <code>optional uint32 theme_id = 1;</code>
       */
      @Override
      public boolean hasThemeId() {
        return instance.hasThemeId();
      }
      /**
       * <code>optional uint32 theme_id = 1;</code>
       */
      @Override
      public int getThemeId() {
        return instance.getThemeId();
      }
      /**
       * <code>optional uint32 theme_id = 1;</code>
       */
      public Builder setThemeId(int value) {
        copyOnWrite();
        instance.setThemeId(value);
        return this;
      }
      /**
       * <code>optional uint32 theme_id = 1;</code>
       */
      public Builder clearThemeId() {
        copyOnWrite();
        instance.clearThemeId();
        return this;
      }
      /**
       * <code>optional uint32 theme_index = 2;</code>
       */
      @Override
      public boolean hasThemeIndex() {
        return instance.hasThemeIndex();
      }
      /**
       * <code>optional uint32 theme_index = 2;</code>
       */
      @Override
      public int getThemeIndex() {
        return instance.getThemeIndex();
      }
      /**
       * <code>optional uint32 theme_index = 2;</code>
       */
      public Builder setThemeIndex(int value) {
        copyOnWrite();
        instance.setThemeIndex(value);
        return this;
      }
      /**
       * <code>optional uint32 theme_index = 2;</code>
       */
      public Builder clearThemeIndex() {
        copyOnWrite();
        instance.clearThemeIndex();
        return this;
      }
      /**
       * <code>optional .enum_theme_status theme_status = 3;</code>
       */
      @Override
      public boolean hasThemeStatus() {
        return instance.hasThemeStatus();
      }
      /**
       * <code>optional .enum_theme_status theme_status = 3;</code>
       */
      @Override
      public enum_theme_status getThemeStatus() {
        return instance.getThemeStatus();
      }
      /**
       * <code>optional .enum_theme_status theme_status = 3;</code>
       */
      public Builder setThemeStatus(enum_theme_status value) {
        copyOnWrite();
        instance.setThemeStatus(value);
        return this;
      }
      /**
       * <code>optional .enum_theme_status theme_status = 3;</code>
       */
      public Builder clearThemeStatus() {
        copyOnWrite();
        instance.clearThemeStatus();
        return this;
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      @Override
      public java.util.List<enum_theme_func_key> getFuncKeyList() {
        return instance.getFuncKeyList();
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      @Override
      public int getFuncKeyCount() {
        return instance.getFuncKeyCount();
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      @Override
      public enum_theme_func_key getFuncKey(int index) {
        return instance.getFuncKey(index);
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      public Builder setFuncKey(
              int index, enum_theme_func_key value) {
        copyOnWrite();
        instance.setFuncKey(index, value);
        return this;
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      public Builder addFuncKey(enum_theme_func_key value) {
        copyOnWrite();
        instance.addFuncKey(value);
        return this;
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      public Builder addAllFuncKey(
              Iterable<? extends enum_theme_func_key> values) {
        copyOnWrite();
        instance.addAllFuncKey(values);
        return this;
      }
      /**
       * <code>repeated .enum_theme_func_key func_key = 4;</code>
       */
      public Builder clearFuncKey() {
        copyOnWrite();
        instance.clearFuncKey();
        return this;
      }
      /**
       * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
       */
      @Override
      public boolean hasThemeUitype() {
        return instance.hasThemeUitype();
      }
      /**
       * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
       */
      @Override
      public enum_theme_uitype getThemeUitype() {
        return instance.getThemeUitype();
      }
      /**
       * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
       */
      public Builder setThemeUitype(enum_theme_uitype value) {
        copyOnWrite();
        instance.setThemeUitype(value);
        return this;
      }
      /**
       * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
       */
      public Builder clearThemeUitype() {
        copyOnWrite();
        instance.clearThemeUitype();
        return this;
      }
      /**
       * <code>optional uint32 theme_color = 6;</code>
       */
      @Override
      public boolean hasThemeColor() {
        return instance.hasThemeColor();
      }
      /**
       * <code>optional uint32 theme_color = 6;</code>
       */
      @Override
      public int getThemeColor() {
        return instance.getThemeColor();
      }
      /**
       * <code>optional uint32 theme_color = 6;</code>
       */
      public Builder setThemeColor(int value) {
        copyOnWrite();
        instance.setThemeColor(value);
        return this;
      }
      /**
       * <code>optional uint32 theme_color = 6;</code>
       */
      public Builder clearThemeColor() {
        copyOnWrite();
        instance.clearThemeColor();
        return this;
      }
      // @@protoc_insertion_point(builder_scope:theme_infor_msg)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new theme_infor_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "bitField0_",
                  "themeId_",
                  "themeIndex_",
                  "themeStatus_",
                  enum_theme_status.internalGetVerifier(),
                  "funcKey_",
                  enum_theme_func_key.internalGetVerifier(),
                  "themeUitype_",
                  enum_theme_uitype.internalGetVerifier(),
                  "themeColor_",
          };
          String info =
                  "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001" +
                          "\u100b\u0000\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u001e\u0005\u100c" +
                          "\u0003\u0006\u100b\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<theme_infor_msg> parser = PARSER;
          if (parser == null) {
            synchronized (theme_infor_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<>(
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
    // @@protoc_insertion_point(class_scope:theme_infor_msg)
    private static final theme_infor_msg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new theme_infor_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              theme_infor_msg.class, DEFAULT_INSTANCE);
    }
    public static theme_infor_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<theme_infor_msg> PARSER;
    public static com.google.protobuf.Parser<theme_infor_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface theme_infor_msgOrBuilder extends
          // @@protoc_insertion_point(interface_extends:theme_infor_msg)
          com.google.protobuf.MessageLiteOrBuilder {
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    boolean hasThemeId();
    /**
     * <code>optional uint32 theme_id = 1;</code>
     */
    int getThemeId();
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    boolean hasThemeIndex();
    /**
     * <code>optional uint32 theme_index = 2;</code>
     */
    int getThemeIndex();
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    boolean hasThemeStatus();
    /**
     * <code>optional .enum_theme_status theme_status = 3;</code>
     */
    enum_theme_status getThemeStatus();
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    java.util.List<enum_theme_func_key> getFuncKeyList();
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    int getFuncKeyCount();
    /**
     * <code>repeated .enum_theme_func_key func_key = 4;</code>
     */
    enum_theme_func_key getFuncKey(int index);
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    boolean hasThemeUitype();
    /**
     * <code>optional .enum_theme_uitype theme_uitype = 5;</code>
     */
    enum_theme_uitype getThemeUitype();
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    boolean hasThemeColor();
    /**
     * <code>optional uint32 theme_color = 6;</code>
     */
    int getThemeColor();
  }

  /**
   * Protobuf enum {@code enum_operate}
   */
  public enum enum_operate
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>THEME_OP_INVALID = 0;</code>
     */
    THEME_OP_INVALID(0),
    /**
     * <code>THEME_OP_LIST_GET = 1;</code>
     */
    THEME_OP_LIST_GET(1),
    /**
     * <code>THEME_OP_SET = 2;</code>
     */
    THEME_OP_SET(2),
    /**
     * <code>THEME_OP_USE = 3;</code>
     */
    THEME_OP_USE(3),
    ;

    /**
     * <code>THEME_OP_INVALID = 0;</code>
     */
    public static final int THEME_OP_INVALID_VALUE = 0;
    /**
     * <code>THEME_OP_LIST_GET = 1;</code>
     */
    public static final int THEME_OP_LIST_GET_VALUE = 1;
    /**
     * <code>THEME_OP_SET = 2;</code>
     */
    public static final int THEME_OP_SET_VALUE = 2;
    /**
     * <code>THEME_OP_USE = 3;</code>
     */
    public static final int THEME_OP_USE_VALUE = 3;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static enum_operate valueOf(int value) {
      return forNumber(value);
    }

    public static enum_operate forNumber(int value) {
      switch (value) {
        case 0: return THEME_OP_INVALID;
        case 1: return THEME_OP_LIST_GET;
        case 2: return THEME_OP_SET;
        case 3: return THEME_OP_USE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<enum_operate>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            enum_operate> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<enum_operate>() {
              @Override
              public enum_operate findValueByNumber(int number) {
                return enum_operate.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return enum_operateVerifier.INSTANCE;
    }

    private static final class enum_operateVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new enum_operateVerifier();
      @Override
      public boolean isInRange(int number) {
        return enum_operate.forNumber(number) != null;
      }
    };

    private final int value;

    private enum_operate(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:enum_operate)
  }

  /**
   * Protobuf enum {@code enum_theme_status}
   */
  public enum enum_theme_status
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>THEME_STATUS_UNUSED = 0;</code>
     */
    THEME_STATUS_UNUSED(0),
    /**
     * <code>THEME_STATUS_USED = 1;</code>
     */
    THEME_STATUS_USED(1),
    ;

    /**
     * <code>THEME_STATUS_UNUSED = 0;</code>
     */
    public static final int THEME_STATUS_UNUSED_VALUE = 0;
    /**
     * <code>THEME_STATUS_USED = 1;</code>
     */
    public static final int THEME_STATUS_USED_VALUE = 1;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static enum_theme_status valueOf(int value) {
      return forNumber(value);
    }

    public static enum_theme_status forNumber(int value) {
      switch (value) {
        case 0: return THEME_STATUS_UNUSED;
        case 1: return THEME_STATUS_USED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_status>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            enum_theme_status> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<enum_theme_status>() {
              @Override
              public enum_theme_status findValueByNumber(int number) {
                return enum_theme_status.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return enum_theme_statusVerifier.INSTANCE;
    }

    private static final class enum_theme_statusVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new enum_theme_statusVerifier();
      @Override
      public boolean isInRange(int number) {
        return enum_theme_status.forNumber(number) != null;
      }
    };

    private final int value;

    private enum_theme_status(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:enum_theme_status)
  }

  /**
   * Protobuf enum {@code enum_theme_func_key}
   */
  public enum enum_theme_func_key
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>THEME_FUNC_KEY_INVALID = 0;</code>
     */
    THEME_FUNC_KEY_INVALID(0),
    /**
     * <code>THEME_FUNC_KEY_RIDE = 1;</code>
     */
    THEME_FUNC_KEY_RIDE(1),
    /**
     * <code>THEME_FUNC_KEY_WORKOUT = 2;</code>
     */
    THEME_FUNC_KEY_WORKOUT(2),
    /**
     * <code>THEME_FUNC_KEY_NAVI = 3;</code>
     */
    THEME_FUNC_KEY_NAVI(3),
    /**
     * <code>THEME_FUNC_KEY_THEME = 4;</code>
     */
    THEME_FUNC_KEY_THEME(4),
    /**
     * <code>THEME_FUNC_KEY_HISTORY = 5;</code>
     */
    THEME_FUNC_KEY_HISTORY(5),
    /**
     * <code>THEME_FUNC_KEY_SET = 6;</code>
     */
    THEME_FUNC_KEY_SET(6),
    /**
     * <code>THEME_FUNC_KEY_ROADBOOK = 7;</code>
     */
    THEME_FUNC_KEY_ROADBOOK(7),
    /**
     * <code>THEME_FUNC_KEY_INS = 8;</code>
     */
    THEME_FUNC_KEY_INS(8),
    /**
     * <code>THEME_FUNC_KEY_SAFETY_TRACK = 9;</code>
     */
    THEME_FUNC_KEY_SAFETY_TRACK(9),
    /**
     * <code>THEME_FUNC_KEY_PM = 10;</code>
     */
    THEME_FUNC_KEY_PM(10),
    /**
     * <code>THEME_FUNC_KEY_SENSOR = 11;</code>
     */
    THEME_FUNC_KEY_SENSOR(11),
    /**
     * <code>THEME_FUNC_KEY_SYSTEM = 12;</code>
     */
    THEME_FUNC_KEY_SYSTEM(12),
    /**
     * <code>THEME_FUNC_KEY_WEATHER = 13;</code>
     */
    THEME_FUNC_KEY_WEATHER(13),
    ;

    /**
     * <code>THEME_FUNC_KEY_INVALID = 0;</code>
     */
    public static final int THEME_FUNC_KEY_INVALID_VALUE = 0;
    /**
     * <code>THEME_FUNC_KEY_RIDE = 1;</code>
     */
    public static final int THEME_FUNC_KEY_RIDE_VALUE = 1;
    /**
     * <code>THEME_FUNC_KEY_WORKOUT = 2;</code>
     */
    public static final int THEME_FUNC_KEY_WORKOUT_VALUE = 2;
    /**
     * <code>THEME_FUNC_KEY_NAVI = 3;</code>
     */
    public static final int THEME_FUNC_KEY_NAVI_VALUE = 3;
    /**
     * <code>THEME_FUNC_KEY_THEME = 4;</code>
     */
    public static final int THEME_FUNC_KEY_THEME_VALUE = 4;
    /**
     * <code>THEME_FUNC_KEY_HISTORY = 5;</code>
     */
    public static final int THEME_FUNC_KEY_HISTORY_VALUE = 5;
    /**
     * <code>THEME_FUNC_KEY_SET = 6;</code>
     */
    public static final int THEME_FUNC_KEY_SET_VALUE = 6;
    /**
     * <code>THEME_FUNC_KEY_ROADBOOK = 7;</code>
     */
    public static final int THEME_FUNC_KEY_ROADBOOK_VALUE = 7;
    /**
     * <code>THEME_FUNC_KEY_INS = 8;</code>
     */
    public static final int THEME_FUNC_KEY_INS_VALUE = 8;
    /**
     * <code>THEME_FUNC_KEY_SAFETY_TRACK = 9;</code>
     */
    public static final int THEME_FUNC_KEY_SAFETY_TRACK_VALUE = 9;
    /**
     * <code>THEME_FUNC_KEY_PM = 10;</code>
     */
    public static final int THEME_FUNC_KEY_PM_VALUE = 10;
    /**
     * <code>THEME_FUNC_KEY_SENSOR = 11;</code>
     */
    public static final int THEME_FUNC_KEY_SENSOR_VALUE = 11;
    /**
     * <code>THEME_FUNC_KEY_SYSTEM = 12;</code>
     */
    public static final int THEME_FUNC_KEY_SYSTEM_VALUE = 12;
    /**
     * <code>THEME_FUNC_KEY_WEATHER = 13;</code>
     */
    public static final int THEME_FUNC_KEY_WEATHER_VALUE = 13;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static enum_theme_func_key valueOf(int value) {
      return forNumber(value);
    }

    public static enum_theme_func_key forNumber(int value) {
      switch (value) {
        case 0: return THEME_FUNC_KEY_INVALID;
        case 1: return THEME_FUNC_KEY_RIDE;
        case 2: return THEME_FUNC_KEY_WORKOUT;
        case 3: return THEME_FUNC_KEY_NAVI;
        case 4: return THEME_FUNC_KEY_THEME;
        case 5: return THEME_FUNC_KEY_HISTORY;
        case 6: return THEME_FUNC_KEY_SET;
        case 7: return THEME_FUNC_KEY_ROADBOOK;
        case 8: return THEME_FUNC_KEY_INS;
        case 9: return THEME_FUNC_KEY_SAFETY_TRACK;
        case 10: return THEME_FUNC_KEY_PM;
        case 11: return THEME_FUNC_KEY_SENSOR;
        case 12: return THEME_FUNC_KEY_SYSTEM;
        case 13: return THEME_FUNC_KEY_WEATHER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_func_key>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            enum_theme_func_key> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<enum_theme_func_key>() {
              @Override
              public enum_theme_func_key findValueByNumber(int number) {
                return enum_theme_func_key.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return enum_theme_func_keyVerifier.INSTANCE;
    }

    private static final class enum_theme_func_keyVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new enum_theme_func_keyVerifier();
      @Override
      public boolean isInRange(int number) {
        return enum_theme_func_key.forNumber(number) != null;
      }
    };

    private final int value;

    private enum_theme_func_key(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:enum_theme_func_key)
  }

  /**
   * Protobuf enum {@code enum_theme_uitype}
   */
  public enum enum_theme_uitype
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>THEME_UITYPE_SIX_GRID = 0;</code>
     */
    THEME_UITYPE_SIX_GRID(0),
    /**
     * <code>THEME_UITYPE_ROLLER = 1;</code>
     */
    THEME_UITYPE_ROLLER(1),
    /**
     * <code>THEME_UITYPE_SPIN_ROLLER = 2;</code>
     */
    THEME_UITYPE_SPIN_ROLLER(2),
    ;

    /**
     * <code>THEME_UITYPE_SIX_GRID = 0;</code>
     */
    public static final int THEME_UITYPE_SIX_GRID_VALUE = 0;
    /**
     * <code>THEME_UITYPE_ROLLER = 1;</code>
     */
    public static final int THEME_UITYPE_ROLLER_VALUE = 1;
    /**
     * <code>THEME_UITYPE_SPIN_ROLLER = 2;</code>
     */
    public static final int THEME_UITYPE_SPIN_ROLLER_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static enum_theme_uitype valueOf(int value) {
      return forNumber(value);
    }

    public static enum_theme_uitype forNumber(int value) {
      switch (value) {
        case 0: return THEME_UITYPE_SIX_GRID;
        case 1: return THEME_UITYPE_ROLLER;
        case 2: return THEME_UITYPE_SPIN_ROLLER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_uitype>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            enum_theme_uitype> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<enum_theme_uitype>() {
              @Override
              public enum_theme_uitype findValueByNumber(int number) {
                return enum_theme_uitype.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return enum_theme_uitypeVerifier.INSTANCE;
    }

    private static final class enum_theme_uitypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new enum_theme_uitypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return enum_theme_uitype.forNumber(number) != null;
      }
    };

    private final int value;

    private enum_theme_uitype(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:enum_theme_uitype)
  }

  public enum enum_theme_dark_mode
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>THEME_DARK_MODE_DAY = 0;</code>
     */
    THEME_DARK_MODE_DAY(0),
    /**
     * <code>THEME_DARK_MODE_NIGHT = 1;</code>
     */
    THEME_DARK_MODE_NIGHT(1),
    /**
     * <code>THEME_DARK_MODE_AUTO = 2;</code>
     */
    THEME_DARK_MODE_AUTO(2),
    ;

    /**
     * <code>THEME_DARK_MODE_DAY = 0;</code>
     */
    public static final int THEME_DARK_MODE_DAY_VALUE = 0;
    /**
     * <code>THEME_DARK_MODE_NIGHT = 1;</code>
     */
    public static final int THEME_DARK_MODE_NIGHT_VALUE = 1;
    /**
     * <code>THEME_DARK_MODE_AUTO = 2;</code>
     */
    public static final int THEME_DARK_MODE_AUTO_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static enum_theme_dark_mode valueOf(int value) {
      return forNumber(value);
    }

    public static enum_theme_dark_mode forNumber(int value) {
      switch (value) {
        case 0: return THEME_DARK_MODE_DAY;
        case 1: return THEME_DARK_MODE_NIGHT;
        case 2: return THEME_DARK_MODE_AUTO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_dark_mode>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            enum_theme_dark_mode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<enum_theme_dark_mode>() {
              @Override
              public enum_theme_dark_mode findValueByNumber(int number) {
                return enum_theme_dark_mode.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return enum_theme_dark_modeVerifier.INSTANCE;
    }

    private static final class enum_theme_dark_modeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new enum_theme_dark_modeVerifier();
      @Override
      public boolean isInRange(int number) {
        return enum_theme_dark_mode.forNumber(number) != null;
      }
    };

    private final int value;

    private enum_theme_dark_mode(int value) {
      this.value = value;
    }
    // @@protoc_insertion_point(enum_scope:enum_theme_dark_mode)
  }
  // @@protoc_insertion_point(outer_class_scope)
}
