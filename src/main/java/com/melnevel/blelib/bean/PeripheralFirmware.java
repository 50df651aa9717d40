package com.melnevel.blelib.bean;

public final class PeripheralFirmware {
  private PeripheralFirmware() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * 固件升级服务类型
   *
   * Protobuf enum {@code peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE}
   */
  public enum PERIPHERAL_FIRMWARE_SERVICE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PFS_UNSPECIFIED = 0;</code>
     */
    PFS_UNSPECIFIED(0),
    /**
     * <code>PFS_ENTER_DFU = 1;</code>
     */
    PFS_ENTER_DFU(1),
    /**
     * <code>PFS_MCU_UPDATE = 2;</code>
     */
    PFS_MCU_UPDATE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PFS_UNSPECIFIED = 0;</code>
     */
    public static final int PFS_UNSPECIFIED_VALUE = 0;
    /**
     * <code>PFS_ENTER_DFU = 1;</code>
     */
    public static final int PFS_ENTER_DFU_VALUE = 1;
    /**
     * <code>PFS_MCU_UPDATE = 2;</code>
     */
    public static final int PFS_MCU_UPDATE_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PERIPHERAL_FIRMWARE_SERVICE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PERIPHERAL_FIRMWARE_SERVICE forNumber(int value) {
      switch (value) {
        case 0: return PFS_UNSPECIFIED;
        case 1: return PFS_ENTER_DFU;
        case 2: return PFS_MCU_UPDATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_FIRMWARE_SERVICE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PERIPHERAL_FIRMWARE_SERVICE> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_FIRMWARE_SERVICE>() {
        @Override
        public PERIPHERAL_FIRMWARE_SERVICE findValueByNumber(int number) {
          return PERIPHERAL_FIRMWARE_SERVICE.forNumber(number);
        }
      };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PERIPHERAL_FIRMWARE_SERVICEVerifier.INSTANCE;
    }

    private static final class PERIPHERAL_FIRMWARE_SERVICEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PERIPHERAL_FIRMWARE_SERVICEVerifier();
            @Override
            public boolean isInRange(int number) {
              return PERIPHERAL_FIRMWARE_SERVICE.forNumber(number) != null;
            }
          };

    private final int value;

    private PERIPHERAL_FIRMWARE_SERVICE(int value) {
      this.value = value;
    }
  }

  /**
   * 固件升级操作类型
   *
   * Protobuf enum {@code peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE}
   */
  public enum PERIPHERAL_FIRMWARE_OPERATE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PFO_UNSPECIFIED = 0;</code>
     */
    PFO_UNSPECIFIED(0),
    /**
     * <code>PFO_MCU_UPDATE_START = 1;</code>
     */
    PFO_MCU_UPDATE_START(1),
    /**
     * <code>PFO_MCU_UPDATE_PROCESS = 2;</code>
     */
    PFO_MCU_UPDATE_PROCESS(2),
    /**
     * <code>PFO_MCU_UPDATE_END = 3;</code>
     */
    PFO_MCU_UPDATE_END(3),
    /**
     * <code>PFO_MCU_UPDATE_ERROR = 4;</code>
     */
    PFO_MCU_UPDATE_ERROR(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PFO_UNSPECIFIED = 0;</code>
     */
    public static final int PFO_UNSPECIFIED_VALUE = 0;
    /**
     * <code>PFO_MCU_UPDATE_START = 1;</code>
     */
    public static final int PFO_MCU_UPDATE_START_VALUE = 1;
    /**
     * <code>PFO_MCU_UPDATE_PROCESS = 2;</code>
     */
    public static final int PFO_MCU_UPDATE_PROCESS_VALUE = 2;
    /**
     * <code>PFO_MCU_UPDATE_END = 3;</code>
     */
    public static final int PFO_MCU_UPDATE_END_VALUE = 3;
    /**
     * <code>PFO_MCU_UPDATE_ERROR = 4;</code>
     */
    public static final int PFO_MCU_UPDATE_ERROR_VALUE = 4;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PERIPHERAL_FIRMWARE_OPERATE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PERIPHERAL_FIRMWARE_OPERATE forNumber(int value) {
      switch (value) {
        case 0: return PFO_UNSPECIFIED;
        case 1: return PFO_MCU_UPDATE_START;
        case 2: return PFO_MCU_UPDATE_PROCESS;
        case 3: return PFO_MCU_UPDATE_END;
        case 4: return PFO_MCU_UPDATE_ERROR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_FIRMWARE_OPERATE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PERIPHERAL_FIRMWARE_OPERATE> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_FIRMWARE_OPERATE>() {
        @Override
        public PERIPHERAL_FIRMWARE_OPERATE findValueByNumber(int number) {
          return PERIPHERAL_FIRMWARE_OPERATE.forNumber(number);
        }
      };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PERIPHERAL_FIRMWARE_OPERATEVerifier.INSTANCE;
    }

    private static final class PERIPHERAL_FIRMWARE_OPERATEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PERIPHERAL_FIRMWARE_OPERATEVerifier();
            @Override
            public boolean isInRange(int number) {
              return PERIPHERAL_FIRMWARE_OPERATE.forNumber(number) != null;
            }
          };

    private final int value;

    private PERIPHERAL_FIRMWARE_OPERATE(int value) {
      this.value = value;
    }
  }

  /**
   * 固件升级消息格式
   *
   * Protobuf type {@code peripheral_firmware.peripheral_firmware_format}
   */
  public static final class peripheral_firmware_format extends
      com.google.protobuf.GeneratedMessageLite<
          peripheral_firmware_format, peripheral_firmware_format.Builder> implements
      peripheral_firmware_formatOrBuilder {
    private peripheral_firmware_format() {
    }
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @return The enum numeric value on the wire for serviceType.
     */
    @java.lang.Override
    public int getServiceTypeValue() {
      return serviceType_;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @return The serviceType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
      com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE result = com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE.forNumber(serviceType_);
      return result == null ? com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE.UNRECOGNIZED : result;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @param value The enum numeric value on the wire for serviceType to set.
     */
    private void setServiceTypeValue(int value) {
      serviceType_ = value;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @param value The serviceType to set.
     */
    private void setServiceType(com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
      serviceType_ = value.getNumber();
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     */
    private void clearServiceType() {
      serviceType_ = 0;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @return The enum numeric value on the wire for operateType.
     */
    @java.lang.Override
    public int getOperateTypeValue() {
      return operateType_;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @return The operateType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
      com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE result = com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE.UNRECOGNIZED : result;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @param value The enum numeric value on the wire for operateType to set.
     */
    private void setOperateTypeValue(int value) {
      operateType_ = value;
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @param value The operateType to set.
     */
    private void setOperateType(com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
    }
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     */
    private void clearOperateType() {
      operateType_ = 0;
    }

    public static final int SUB_SERVICE_TYPE_FIELD_NUMBER = 3;
    private int subServiceType_;
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @return The enum numeric value on the wire for subServiceType.
     */
    @java.lang.Override
    public int getSubServiceTypeValue() {
      return subServiceType_;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @return The subServiceType.
     */
    @java.lang.Override
    public PERIPHERAL_FIRMWARE_SERVICE getSubServiceType() {
      PERIPHERAL_FIRMWARE_SERVICE result = PERIPHERAL_FIRMWARE_SERVICE.forNumber(subServiceType_);
      return result == null ? PERIPHERAL_FIRMWARE_SERVICE.UNRECOGNIZED : result;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @param value The enum numeric value on the wire for subServiceType to set.
     */
    private void setSubServiceTypeValue(int value) {
      subServiceType_ = value;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @param value The subServiceType to set.
     */
    private void setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE value) {
      subServiceType_ = value.getNumber();
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     */
    private void clearSubServiceType() {
      subServiceType_ = 0;
    }

    public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 4;
    private int subOperateType_;
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @return The enum numeric value on the wire for subOperateType.
     */
    @java.lang.Override
    public int getSubOperateTypeValue() {
      return subOperateType_;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @return The subOperateType.
     */
    @java.lang.Override
    public PERIPHERAL_FIRMWARE_OPERATE getSubOperateType() {
      PERIPHERAL_FIRMWARE_OPERATE result = PERIPHERAL_FIRMWARE_OPERATE.forNumber(subOperateType_);
      return result == null ? PERIPHERAL_FIRMWARE_OPERATE.UNRECOGNIZED : result;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @param value The enum numeric value on the wire for subOperateType to set.
     */
    private void setSubOperateTypeValue(int value) {
      subOperateType_ = value;
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @param value The subOperateType to set.
     */
    private void setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE value) {
      subOperateType_ = value.getNumber();
    }
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     */
    private void clearSubOperateType() {
      subOperateType_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 5;
    private com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message message_;
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    @java.lang.Override
    public boolean hasMessage() {
      return message_ != null;
    }
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message getMessage() {
      return message_ == null ? com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message.getDefaultInstance() : message_;
    }
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    private void setMessage(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message value) {
      value.getClass();
    message_ = value;
      }
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeMessage(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message value) {
      value.getClass();
  if (message_ != null &&
          message_ != com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message.getDefaultInstance()) {
        message_ =
          com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message.newBuilder(message_).mergeFrom(value).buildPartial();
      } else {
        message_ = value;
      }
    }
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    private void clearMessage() {
      message_ = null;
    }

    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseDelimitedFrom(
      java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 固件升级消息格式
     *
     * Protobuf type {@code peripheral_firmware.peripheral_firmware_format}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format, Builder> implements
        com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_formatOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
       * @return The enum numeric value on the wire for serviceType.
       */
      @java.lang.Override
      public int getServiceTypeValue() {
        return instance.getServiceTypeValue();
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
       * @param value The enum numeric value on the wire for serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceTypeValue(int value) {
        copyOnWrite();
        instance.setServiceTypeValue(value);
        return this;
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
       * @return The enum numeric value on the wire for operateType.
       */
      @java.lang.Override
      public int getOperateTypeValue() {
        return instance.getOperateTypeValue();
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
       * @param value The enum numeric value on the wire for operateType to set.
       * @return This builder for chaining.
       */
      public Builder setOperateTypeValue(int value) {
        copyOnWrite();
        instance.setOperateTypeValue(value);
        return this;
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
       * @return The operateType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
       * @param value The operateType to set.
       * @return This builder for chaining.
       */
      public Builder setOperateType(com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      /**
       * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
       * @return The enum numeric value on the wire for subServiceType.
       */
      @java.lang.Override
      public int getSubServiceTypeValue() {
        return instance.getSubServiceTypeValue();
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
       * @param value The enum numeric value on the wire for subServiceType to set.
       * @return This builder for chaining.
       */
      public Builder setSubServiceTypeValue(int value) {
        copyOnWrite();
        instance.setSubServiceTypeValue(value);
        return this;
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
       * @return The subServiceType.
       */
      @java.lang.Override
      public PERIPHERAL_FIRMWARE_SERVICE getSubServiceType() {
        return instance.getSubServiceType();
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
       * @param value The subServiceType to set.
       * @return This builder for chaining.
       */
      public Builder setSubServiceType(PERIPHERAL_FIRMWARE_SERVICE value) {
        copyOnWrite();
        instance.setSubServiceType(value);
        return this;
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubServiceType() {
        copyOnWrite();
        instance.clearSubServiceType();
        return this;
      }

      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
       * @return The enum numeric value on the wire for subOperateType.
       */
      @java.lang.Override
      public int getSubOperateTypeValue() {
        return instance.getSubOperateTypeValue();
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
       * @param value The enum numeric value on the wire for subOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setSubOperateTypeValue(int value) {
        copyOnWrite();
        instance.setSubOperateTypeValue(value);
        return this;
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
       * @return The subOperateType.
       */
      @java.lang.Override
      public PERIPHERAL_FIRMWARE_OPERATE getSubOperateType() {
        return instance.getSubOperateType();
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
       * @param value The subOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setSubOperateType(PERIPHERAL_FIRMWARE_OPERATE value) {
        copyOnWrite();
        instance.setSubOperateType(value);
        return this;
      }
      /**
       * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubOperateType() {
        copyOnWrite();
        instance.clearSubOperateType();
        return this;
      }

      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      @java.lang.Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      public Builder setMessage(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
        }
      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      public Builder setMessage(
          com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message.Builder builderForValue) {
        copyOnWrite();
        instance.setMessage(builderForValue.build());
        return this;
      }
      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      public Builder mergeMessage(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message value) {
        copyOnWrite();
        instance.mergeMessage(value);
        return this;
      }
      /**
       * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
       */
      public Builder clearMessage() {  copyOnWrite();
        instance.clearMessage();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "serviceType_",
            "operateType_",
            "subServiceType_",
            "subOperateType_",
            "message_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f\u0003" +
              "\f\u0004\f\u0005\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format>(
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


    private static final com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format DEFAULT_INSTANCE;
    static {
      peripheral_firmware_format defaultInstance = new peripheral_firmware_format();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        peripheral_firmware_format.class, defaultInstance);
    }

    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_format getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<peripheral_firmware_format> PARSER;

    public static com.google.protobuf.Parser<peripheral_firmware_format> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface peripheral_firmware_formatOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @return The enum numeric value on the wire for serviceType.
     */
    int getServiceTypeValue();
    /**
     * <code>.peripheral_common.PERIPHERAL_SERVICE_TYPE serviceType = 1;</code>
     * @return The serviceType.
     */
    com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType();

    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @return The enum numeric value on the wire for operateType.
     */
    int getOperateTypeValue();
    /**
     * <code>.peripheral_common.PERIPHERAL_OPERATE_TYPE operateType = 2;</code>
     * @return The operateType.
     */
    com.melnevel.blelib.bean.PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType();

    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @return The enum numeric value on the wire for subServiceType.
     */
    int getSubServiceTypeValue();
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_SERVICE subServiceType = 3;</code>
     * @return The subServiceType.
     */
    PERIPHERAL_FIRMWARE_SERVICE getSubServiceType();

    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @return The enum numeric value on the wire for subOperateType.
     */
    int getSubOperateTypeValue();
    /**
     * <code>.peripheral_firmware.PERIPHERAL_FIRMWARE_OPERATE subOperateType = 4;</code>
     * @return The subOperateType.
     */
    PERIPHERAL_FIRMWARE_OPERATE getSubOperateType();

    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    boolean hasMessage();
    /**
     * <code>.peripheral_firmware.peripheral_firmware_message message = 5;</code>
     */
    com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message getMessage();
  }
  /**
   * Protobuf type {@code peripheral_firmware.peripheral_firmware_message}
   */
  public static final class peripheral_firmware_message extends
      com.google.protobuf.GeneratedMessageLite<
          peripheral_firmware_message, peripheral_firmware_message.Builder> implements
      peripheral_firmware_messageOrBuilder {
    private peripheral_firmware_message() {
      binPacketData_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int BIN_PACKET_SIZE_FIELD_NUMBER = 6;
    private int binPacketSize_;
    /**
     * <pre>
     * MCU升级
     * </pre>
     *
     * <code>uint32 binPacketSize = 6;</code>
     * @return The binPacketSize.
     */
    @java.lang.Override
    public int getBinPacketSize() {
      return binPacketSize_;
    }
    /**
     * <pre>
     * MCU升级
     * </pre>
     *
     * <code>uint32 binPacketSize = 6;</code>
     * @param value The binPacketSize to set.
     */
    private void setBinPacketSize(int value) {
      binPacketSize_ = value;
    }
    /**
     * <pre>
     * MCU升级
     * </pre>
     *
     * <code>uint32 binPacketSize = 6;</code>
     */
    private void clearBinPacketSize() {
      binPacketSize_ = 0;
    }

    public static final int BIN_PACKET_DATA_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString binPacketData_;
    /**
     * <code>bytes binPacketData = 7;</code>
     * @return The binPacketData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBinPacketData() {
      return binPacketData_;
    }
    /**
     * <code>bytes binPacketData = 7;</code>
     * @param value The binPacketData to set.
     */
    private void setBinPacketData(com.google.protobuf.ByteString value) {
      value.getClass();
    binPacketData_ = value;
      }
    /**
     * <code>bytes binPacketData = 7;</code>
     */
    private void clearBinPacketData() {
      binPacketData_ = getDefaultInstance().getBinPacketData();
    }

    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseDelimitedFrom(
      java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code peripheral_firmware.peripheral_firmware_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message, Builder> implements
        com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * MCU升级
       * </pre>
       *
       * <code>uint32 binPacketSize = 6;</code>
       * @return The binPacketSize.
       */
      @java.lang.Override
      public int getBinPacketSize() {
        return instance.getBinPacketSize();
      }
      /**
       * <pre>
       * MCU升级
       * </pre>
       *
       * <code>uint32 binPacketSize = 6;</code>
       * @param value The binPacketSize to set.
       * @return This builder for chaining.
       */
      public Builder setBinPacketSize(int value) {
        copyOnWrite();
        instance.setBinPacketSize(value);
        return this;
      }
      /**
       * <pre>
       * MCU升级
       * </pre>
       *
       * <code>uint32 binPacketSize = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearBinPacketSize() {
        copyOnWrite();
        instance.clearBinPacketSize();
        return this;
      }

      /**
       * <code>bytes binPacketData = 7;</code>
       * @return The binPacketData.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBinPacketData() {
        return instance.getBinPacketData();
      }
      /**
       * <code>bytes binPacketData = 7;</code>
       * @param value The binPacketData to set.
       * @return This builder for chaining.
       */
      public Builder setBinPacketData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBinPacketData(value);
        return this;
      }
      /**
       * <code>bytes binPacketData = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearBinPacketData() {
        copyOnWrite();
        instance.clearBinPacketData();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "binPacketSize_",
            "binPacketData_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0006\u0007\u0002\u0000\u0000\u0000\u0006\u000b\u0007\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message>(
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


    private static final com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message DEFAULT_INSTANCE;
    static {
      peripheral_firmware_message defaultInstance = new peripheral_firmware_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        peripheral_firmware_message.class, defaultInstance);
    }

    public static com.melnevel.blelib.bean.PeripheralFirmware.peripheral_firmware_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<peripheral_firmware_message> PARSER;

    public static com.google.protobuf.Parser<peripheral_firmware_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface peripheral_firmware_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * MCU升级
     * </pre>
     *
     * <code>uint32 binPacketSize = 6;</code>
     * @return The binPacketSize.
     */
    int getBinPacketSize();

    /**
     * <code>bytes binPacketData = 7;</code>
     * @return The binPacketData.
     */
    com.google.protobuf.ByteString getBinPacketData();
  }
}
