package com.melnevel.blelib.bean;

public final class Back {
  private Back() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface ephemeris_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string file_name = 1;</code>
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * <code>optional string file_name = 1;</code>
     * @return The fileName.
     */
    java.lang.String getFileName();
    /**
     * <code>optional string file_name = 1;</code>
     * @return The bytes for fileName.
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <code>optional bytes contents = 2;</code>
     * @return Whether the contents field is set.
     */
    boolean hasContents();
    /**
     * <code>optional bytes contents = 2;</code>
     * @return The contents.
     */
    com.google.protobuf.ByteString getContents();

    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     * @return Whether the gpsType field is set.
     */
    boolean hasGpsType();
    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     * @return The gpsType.
     */
    Back.GPS_TYPE getGpsType();

    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     * @return Whether the agpsType field is set.
     */
    boolean hasAgpsType();
    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     * @return The agpsType.
     */
    Back.AGPS_TYPE getAgpsType();

    /**
     * <code>optional uint32 time = 5;</code>
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * <code>optional uint32 time = 5;</code>
     * @return The time.
     */
    int getTime();
  }
  /**
   * <pre>
   * 星历数据
   * </pre>
   *
   * Protobuf type {@code ephemeris_data_message}
   */
  public  static final class ephemeris_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          ephemeris_data_message, ephemeris_data_message.Builder> implements
      ephemeris_data_messageOrBuilder {
    private ephemeris_data_message() {
      fileName_ = "";
      contents_=com.google.protobuf.ByteString.EMPTY;
      gpsType_ = 0;
      agpsType_ = 0;
      time_ = 0;
    }
    private int bitField0_;
    public static final int FILE_NAME_FIELD_NUMBER = 1;
    private java.lang.String fileName_;
    /**
     * <code>optional string file_name = 1;</code>
     * @return Whether the fileName field is set.
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string file_name = 1;</code>
     * @return The fileName.
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <code>optional string file_name = 1;</code>
     * @return The bytes for fileName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <code>optional string file_name = 1;</code>
     * @param value The fileName to set.
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      fileName_ = value;
    }
    /**
     * <code>optional string file_name = 1;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <code>optional string file_name = 1;</code>
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CONTENTS_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString contents_;
    /**
     * <code>optional bytes contents = 2;</code>
     * @return Whether the contents field is set.
     */
    @java.lang.Override
    public boolean hasContents() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bytes contents = 2;</code>
     * @return The contents.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContents() {
      return contents_;
    }
    /**
     * <code>optional bytes contents = 2;</code>
     * @param value The contents to set.
     */
    private void setContents(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      contents_ = value;
    }
    /**
     * <code>optional bytes contents = 2;</code>
     */
    private void clearContents() {
      bitField0_ = (bitField0_ & ~0x00000002);
      contents_ = getDefaultInstance().getContents();
    }

    public static final int GPS_TYPE_FIELD_NUMBER = 3;
    private int gpsType_;
    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     * @return Whether the gpsType field is set.
     */
    @java.lang.Override
    public boolean hasGpsType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     * @return The gpsType.
     */
    @java.lang.Override
    public Back.GPS_TYPE getGpsType() {
      Back.GPS_TYPE result = Back.GPS_TYPE.forNumber(gpsType_);
      return result == null ? Back.GPS_TYPE.enum_GPS_TYPE_INVALID : result;
    }
    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     * @param value The gpsType to set.
     */
    private void setGpsType(Back.GPS_TYPE value) {
      gpsType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional GPS_TYPE gps_type = 3;</code>
     */
    private void clearGpsType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      gpsType_ = 0;
    }

    public static final int AGPS_TYPE_FIELD_NUMBER = 4;
    private int agpsType_;
    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     * @return Whether the agpsType field is set.
     */
    @java.lang.Override
    public boolean hasAgpsType() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     * @return The agpsType.
     */
    @java.lang.Override
    public Back.AGPS_TYPE getAgpsType() {
      Back.AGPS_TYPE result = Back.AGPS_TYPE.forNumber(agpsType_);
      return result == null ? Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_INVALID : result;
    }
    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     * @param value The agpsType to set.
     */
    private void setAgpsType(Back.AGPS_TYPE value) {
      agpsType_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional AGPS_TYPE agps_type = 4;</code>
     */
    private void clearAgpsType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      agpsType_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 5;
    private int time_;
    /**
     * <code>optional uint32 time = 5;</code>
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional uint32 time = 5;</code>
     * @return The time.
     */
    @java.lang.Override
    public int getTime() {
      return time_;
    }
    /**
     * <code>optional uint32 time = 5;</code>
     * @param value The time to set.
     */
    private void setTime(int value) {
      bitField0_ |= 0x00000010;
      time_ = value;
    }
    /**
     * <code>optional uint32 time = 5;</code>
     */
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      time_ = 0;
    }

    public static Back.ephemeris_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.ephemeris_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.ephemeris_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.ephemeris_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.ephemeris_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.ephemeris_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.ephemeris_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.ephemeris_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.ephemeris_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.ephemeris_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.ephemeris_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.ephemeris_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.ephemeris_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 星历数据
     * </pre>
     *
     * Protobuf type {@code ephemeris_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.ephemeris_data_message, Builder> implements
        Back.ephemeris_data_messageOrBuilder {
      // Construct using Back.ephemeris_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string file_name = 1;</code>
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @param value The fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @param value The bytes for fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <code>optional bytes contents = 2;</code>
       * @return Whether the contents field is set.
       */
      @java.lang.Override
      public boolean hasContents() {
        return instance.hasContents();
      }
      /**
       * <code>optional bytes contents = 2;</code>
       * @return The contents.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContents() {
        return instance.getContents();
      }
      /**
       * <code>optional bytes contents = 2;</code>
       * @param value The contents to set.
       * @return This builder for chaining.
       */
      public Builder setContents(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContents(value);
        return this;
      }
      /**
       * <code>optional bytes contents = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearContents() {
        copyOnWrite();
        instance.clearContents();
        return this;
      }

      /**
       * <code>optional GPS_TYPE gps_type = 3;</code>
       * @return Whether the gpsType field is set.
       */
      @java.lang.Override
      public boolean hasGpsType() {
        return instance.hasGpsType();
      }
      /**
       * <code>optional GPS_TYPE gps_type = 3;</code>
       * @return The gpsType.
       */
      @java.lang.Override
      public Back.GPS_TYPE getGpsType() {
        return instance.getGpsType();
      }
      /**
       * <code>optional GPS_TYPE gps_type = 3;</code>
       * @param value The gpsType to set.
       * @return This builder for chaining.
       */
      public Builder setGpsType(Back.GPS_TYPE value) {
        copyOnWrite();
        instance.setGpsType(value);
        return this;
      }
      /**
       * <code>optional GPS_TYPE gps_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearGpsType() {
        copyOnWrite();
        instance.clearGpsType();
        return this;
      }

      /**
       * <code>optional AGPS_TYPE agps_type = 4;</code>
       * @return Whether the agpsType field is set.
       */
      @java.lang.Override
      public boolean hasAgpsType() {
        return instance.hasAgpsType();
      }
      /**
       * <code>optional AGPS_TYPE agps_type = 4;</code>
       * @return The agpsType.
       */
      @java.lang.Override
      public Back.AGPS_TYPE getAgpsType() {
        return instance.getAgpsType();
      }
      /**
       * <code>optional AGPS_TYPE agps_type = 4;</code>
       * @param value The agpsType to set.
       * @return This builder for chaining.
       */
      public Builder setAgpsType(Back.AGPS_TYPE value) {
        copyOnWrite();
        instance.setAgpsType(value);
        return this;
      }
      /**
       * <code>optional AGPS_TYPE agps_type = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAgpsType() {
        copyOnWrite();
        instance.clearAgpsType();
        return this;
      }

      /**
       * <code>optional uint32 time = 5;</code>
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * <code>optional uint32 time = 5;</code>
       * @return The time.
       */
      @java.lang.Override
      public int getTime() {
        return instance.getTime();
      }
      /**
       * <code>optional uint32 time = 5;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(int value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <code>optional uint32 time = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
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
          return new Back.ephemeris_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileName_",
              "contents_",
              "gpsType_",
              Back.GPS_TYPE.internalGetVerifier(),
              "agpsType_",
              Back.AGPS_TYPE.internalGetVerifier(),
              "time_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002" +
                "\u100a\u0001\u0003\u100c\u0002\u0004\u100c\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.ephemeris_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (Back.ephemeris_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.ephemeris_data_message>(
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


    private static final Back.ephemeris_data_message DEFAULT_INSTANCE;
    static {
      ephemeris_data_message defaultInstance = new ephemeris_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ephemeris_data_message.class, defaultInstance);
    }

    public static Back.ephemeris_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ephemeris_data_message> PARSER;

    public static com.google.protobuf.Parser<ephemeris_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface air_pressure_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 air_pressure = 1;</code>
     * @return Whether the airPressure field is set.
     */
    boolean hasAirPressure();
    /**
     * <code>optional uint32 air_pressure = 1;</code>
     * @return The airPressure.
     */
    int getAirPressure();
  }
  /**
   * <pre>
   * 反馈-气压数据
   * </pre>
   *
   * Protobuf type {@code air_pressure_data_message}
   */
  public  static final class air_pressure_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          air_pressure_data_message, air_pressure_data_message.Builder> implements
      air_pressure_data_messageOrBuilder {
    private air_pressure_data_message() {
    }
    private int bitField0_;
    public static final int AIR_PRESSURE_FIELD_NUMBER = 1;
    private int airPressure_;
    /**
     * <code>optional uint32 air_pressure = 1;</code>
     * @return Whether the airPressure field is set.
     */
    @java.lang.Override
    public boolean hasAirPressure() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 air_pressure = 1;</code>
     * @return The airPressure.
     */
    @java.lang.Override
    public int getAirPressure() {
      return airPressure_;
    }
    /**
     * <code>optional uint32 air_pressure = 1;</code>
     * @param value The airPressure to set.
     */
    private void setAirPressure(int value) {
      bitField0_ |= 0x00000001;
      airPressure_ = value;
    }
    /**
     * <code>optional uint32 air_pressure = 1;</code>
     */
    private void clearAirPressure() {
      bitField0_ = (bitField0_ & ~0x00000001);
      airPressure_ = 0;
    }

    public static Back.air_pressure_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.air_pressure_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.air_pressure_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.air_pressure_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.air_pressure_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.air_pressure_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.air_pressure_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.air_pressure_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.air_pressure_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.air_pressure_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.air_pressure_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.air_pressure_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.air_pressure_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 反馈-气压数据
     * </pre>
     *
     * Protobuf type {@code air_pressure_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.air_pressure_data_message, Builder> implements
        Back.air_pressure_data_messageOrBuilder {
      // Construct using Back.air_pressure_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 air_pressure = 1;</code>
       * @return Whether the airPressure field is set.
       */
      @java.lang.Override
      public boolean hasAirPressure() {
        return instance.hasAirPressure();
      }
      /**
       * <code>optional uint32 air_pressure = 1;</code>
       * @return The airPressure.
       */
      @java.lang.Override
      public int getAirPressure() {
        return instance.getAirPressure();
      }
      /**
       * <code>optional uint32 air_pressure = 1;</code>
       * @param value The airPressure to set.
       * @return This builder for chaining.
       */
      public Builder setAirPressure(int value) {
        copyOnWrite();
        instance.setAirPressure(value);
        return this;
      }
      /**
       * <code>optional uint32 air_pressure = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAirPressure() {
        copyOnWrite();
        instance.clearAirPressure();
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
          return new Back.air_pressure_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "airPressure_",
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.air_pressure_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (Back.air_pressure_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.air_pressure_data_message>(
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


    private static final Back.air_pressure_data_message DEFAULT_INSTANCE;
    static {
      air_pressure_data_message defaultInstance = new air_pressure_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        air_pressure_data_message.class, defaultInstance);
    }

    public static Back.air_pressure_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<air_pressure_data_message> PARSER;

    public static com.google.protobuf.Parser<air_pressure_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface weather_three_hour_data_memsageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 wather_index = 1;</code>
     * @return Whether the watherIndex field is set.
     */
    boolean hasWatherIndex();
    /**
     * <code>optional uint32 wather_index = 1;</code>
     * @return The watherIndex.
     */
    int getWatherIndex();

    /**
     * <code>optional int32 temp = 2;</code>
     * @return Whether the temp field is set.
     */
    boolean hasTemp();
    /**
     * <code>optional int32 temp = 2;</code>
     * @return The temp.
     */
    int getTemp();

    /**
     * <code>optional uint32 rain_prob = 3;</code>
     * @return Whether the rainProb field is set.
     */
    boolean hasRainProb();
    /**
     * <code>optional uint32 rain_prob = 3;</code>
     * @return The rainProb.
     */
    int getRainProb();

    /**
     * <code>optional string time = 4;</code>
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * <code>optional string time = 4;</code>
     * @return The time.
     */
    java.lang.String getTime();
    /**
     * <code>optional string time = 4;</code>
     * @return The bytes for time.
     */
    com.google.protobuf.ByteString
        getTimeBytes();

    /**
     * <code>optional string wind_deg = 5;</code>
     * @return Whether the windDeg field is set.
     */
    boolean hasWindDeg();
    /**
     * <code>optional string wind_deg = 5;</code>
     * @return The windDeg.
     */
    java.lang.String getWindDeg();
    /**
     * <code>optional string wind_deg = 5;</code>
     * @return The bytes for windDeg.
     */
    com.google.protobuf.ByteString
        getWindDegBytes();

    /**
     * <code>optional string wind_spd = 6;</code>
     * @return Whether the windSpd field is set.
     */
    boolean hasWindSpd();
    /**
     * <code>optional string wind_spd = 6;</code>
     * @return The windSpd.
     */
    java.lang.String getWindSpd();
    /**
     * <code>optional string wind_spd = 6;</code>
     * @return The bytes for windSpd.
     */
    com.google.protobuf.ByteString
        getWindSpdBytes();
  }
  /**
   * <pre>
   * 反馈-天气数据-3小时天气服务数据
   * </pre>
   *
   * Protobuf type {@code weather_three_hour_data_memsage}
   */
  public  static final class weather_three_hour_data_memsage extends
      com.google.protobuf.GeneratedMessageLite<
          weather_three_hour_data_memsage, weather_three_hour_data_memsage.Builder> implements
      weather_three_hour_data_memsageOrBuilder {
    private weather_three_hour_data_memsage() {
      time_ = "";
      windDeg_ = "";
      windSpd_ = "";
    }
    private int bitField0_;
    public static final int WATHER_INDEX_FIELD_NUMBER = 1;
    private int watherIndex_;
    /**
     * <code>optional uint32 wather_index = 1;</code>
     * @return Whether the watherIndex field is set.
     */
    @java.lang.Override
    public boolean hasWatherIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 wather_index = 1;</code>
     * @return The watherIndex.
     */
    @java.lang.Override
    public int getWatherIndex() {
      return watherIndex_;
    }
    /**
     * <code>optional uint32 wather_index = 1;</code>
     * @param value The watherIndex to set.
     */
    private void setWatherIndex(int value) {
      bitField0_ |= 0x00000001;
      watherIndex_ = value;
    }
    /**
     * <code>optional uint32 wather_index = 1;</code>
     */
    private void clearWatherIndex() {
      bitField0_ = (bitField0_ & ~0x00000001);
      watherIndex_ = 0;
    }

    public static final int TEMP_FIELD_NUMBER = 2;
    private int temp_;
    /**
     * <code>optional int32 temp = 2;</code>
     * @return Whether the temp field is set.
     */
    @java.lang.Override
    public boolean hasTemp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 temp = 2;</code>
     * @return The temp.
     */
    @java.lang.Override
    public int getTemp() {
      return temp_;
    }
    /**
     * <code>optional int32 temp = 2;</code>
     * @param value The temp to set.
     */
    private void setTemp(int value) {
      bitField0_ |= 0x00000002;
      temp_ = value;
    }
    /**
     * <code>optional int32 temp = 2;</code>
     */
    private void clearTemp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      temp_ = 0;
    }

    public static final int RAIN_PROB_FIELD_NUMBER = 3;
    private int rainProb_;
    /**
     * <code>optional uint32 rain_prob = 3;</code>
     * @return Whether the rainProb field is set.
     */
    @java.lang.Override
    public boolean hasRainProb() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional uint32 rain_prob = 3;</code>
     * @return The rainProb.
     */
    @java.lang.Override
    public int getRainProb() {
      return rainProb_;
    }
    /**
     * <code>optional uint32 rain_prob = 3;</code>
     * @param value The rainProb to set.
     */
    private void setRainProb(int value) {
      bitField0_ |= 0x00000004;
      rainProb_ = value;
    }
    /**
     * <code>optional uint32 rain_prob = 3;</code>
     */
    private void clearRainProb() {
      bitField0_ = (bitField0_ & ~0x00000004);
      rainProb_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 4;
    private java.lang.String time_;
    /**
     * <code>optional string time = 4;</code>
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string time = 4;</code>
     * @return The time.
     */
    @java.lang.Override
    public java.lang.String getTime() {
      return time_;
    }
    /**
     * <code>optional string time = 4;</code>
     * @return The bytes for time.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(time_);
    }
    /**
     * <code>optional string time = 4;</code>
     * @param value The time to set.
     */
    private void setTime(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      time_ = value;
    }
    /**
     * <code>optional string time = 4;</code>
     */
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000008);
      time_ = getDefaultInstance().getTime();
    }
    /**
     * <code>optional string time = 4;</code>
     * @param value The bytes for time to set.
     */
    private void setTimeBytes(
        com.google.protobuf.ByteString value) {
      time_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int WIND_DEG_FIELD_NUMBER = 5;
    private java.lang.String windDeg_;
    /**
     * <code>optional string wind_deg = 5;</code>
     * @return Whether the windDeg field is set.
     */
    @java.lang.Override
    public boolean hasWindDeg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string wind_deg = 5;</code>
     * @return The windDeg.
     */
    @java.lang.Override
    public java.lang.String getWindDeg() {
      return windDeg_;
    }
    /**
     * <code>optional string wind_deg = 5;</code>
     * @return The bytes for windDeg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindDegBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windDeg_);
    }
    /**
     * <code>optional string wind_deg = 5;</code>
     * @param value The windDeg to set.
     */
    private void setWindDeg(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      windDeg_ = value;
    }
    /**
     * <code>optional string wind_deg = 5;</code>
     */
    private void clearWindDeg() {
      bitField0_ = (bitField0_ & ~0x00000010);
      windDeg_ = getDefaultInstance().getWindDeg();
    }
    /**
     * <code>optional string wind_deg = 5;</code>
     * @param value The bytes for windDeg to set.
     */
    private void setWindDegBytes(
        com.google.protobuf.ByteString value) {
      windDeg_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int WIND_SPD_FIELD_NUMBER = 6;
    private java.lang.String windSpd_;
    /**
     * <code>optional string wind_spd = 6;</code>
     * @return Whether the windSpd field is set.
     */
    @java.lang.Override
    public boolean hasWindSpd() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string wind_spd = 6;</code>
     * @return The windSpd.
     */
    @java.lang.Override
    public java.lang.String getWindSpd() {
      return windSpd_;
    }
    /**
     * <code>optional string wind_spd = 6;</code>
     * @return The bytes for windSpd.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindSpdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windSpd_);
    }
    /**
     * <code>optional string wind_spd = 6;</code>
     * @param value The windSpd to set.
     */
    private void setWindSpd(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000020;
      windSpd_ = value;
    }
    /**
     * <code>optional string wind_spd = 6;</code>
     */
    private void clearWindSpd() {
      bitField0_ = (bitField0_ & ~0x00000020);
      windSpd_ = getDefaultInstance().getWindSpd();
    }
    /**
     * <code>optional string wind_spd = 6;</code>
     * @param value The bytes for windSpd to set.
     */
    private void setWindSpdBytes(
        com.google.protobuf.ByteString value) {
      windSpd_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static Back.weather_three_hour_data_memsage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_three_hour_data_memsage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_hour_data_memsage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.weather_three_hour_data_memsage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 反馈-天气数据-3小时天气服务数据
     * </pre>
     *
     * Protobuf type {@code weather_three_hour_data_memsage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.weather_three_hour_data_memsage, Builder> implements
        Back.weather_three_hour_data_memsageOrBuilder {
      // Construct using Back.weather_three_hour_data_memsage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 wather_index = 1;</code>
       * @return Whether the watherIndex field is set.
       */
      @java.lang.Override
      public boolean hasWatherIndex() {
        return instance.hasWatherIndex();
      }
      /**
       * <code>optional uint32 wather_index = 1;</code>
       * @return The watherIndex.
       */
      @java.lang.Override
      public int getWatherIndex() {
        return instance.getWatherIndex();
      }
      /**
       * <code>optional uint32 wather_index = 1;</code>
       * @param value The watherIndex to set.
       * @return This builder for chaining.
       */
      public Builder setWatherIndex(int value) {
        copyOnWrite();
        instance.setWatherIndex(value);
        return this;
      }
      /**
       * <code>optional uint32 wather_index = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWatherIndex() {
        copyOnWrite();
        instance.clearWatherIndex();
        return this;
      }

      /**
       * <code>optional int32 temp = 2;</code>
       * @return Whether the temp field is set.
       */
      @java.lang.Override
      public boolean hasTemp() {
        return instance.hasTemp();
      }
      /**
       * <code>optional int32 temp = 2;</code>
       * @return The temp.
       */
      @java.lang.Override
      public int getTemp() {
        return instance.getTemp();
      }
      /**
       * <code>optional int32 temp = 2;</code>
       * @param value The temp to set.
       * @return This builder for chaining.
       */
      public Builder setTemp(int value) {
        copyOnWrite();
        instance.setTemp(value);
        return this;
      }
      /**
       * <code>optional int32 temp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTemp() {
        copyOnWrite();
        instance.clearTemp();
        return this;
      }

      /**
       * <code>optional uint32 rain_prob = 3;</code>
       * @return Whether the rainProb field is set.
       */
      @java.lang.Override
      public boolean hasRainProb() {
        return instance.hasRainProb();
      }
      /**
       * <code>optional uint32 rain_prob = 3;</code>
       * @return The rainProb.
       */
      @java.lang.Override
      public int getRainProb() {
        return instance.getRainProb();
      }
      /**
       * <code>optional uint32 rain_prob = 3;</code>
       * @param value The rainProb to set.
       * @return This builder for chaining.
       */
      public Builder setRainProb(int value) {
        copyOnWrite();
        instance.setRainProb(value);
        return this;
      }
      /**
       * <code>optional uint32 rain_prob = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRainProb() {
        copyOnWrite();
        instance.clearRainProb();
        return this;
      }

      /**
       * <code>optional string time = 4;</code>
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * <code>optional string time = 4;</code>
       * @return The time.
       */
      @java.lang.Override
      public java.lang.String getTime() {
        return instance.getTime();
      }
      /**
       * <code>optional string time = 4;</code>
       * @return The bytes for time.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeBytes() {
        return instance.getTimeBytes();
      }
      /**
       * <code>optional string time = 4;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <code>optional string time = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      /**
       * <code>optional string time = 4;</code>
       * @param value The bytes for time to set.
       * @return This builder for chaining.
       */
      public Builder setTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeBytes(value);
        return this;
      }

      /**
       * <code>optional string wind_deg = 5;</code>
       * @return Whether the windDeg field is set.
       */
      @java.lang.Override
      public boolean hasWindDeg() {
        return instance.hasWindDeg();
      }
      /**
       * <code>optional string wind_deg = 5;</code>
       * @return The windDeg.
       */
      @java.lang.Override
      public java.lang.String getWindDeg() {
        return instance.getWindDeg();
      }
      /**
       * <code>optional string wind_deg = 5;</code>
       * @return The bytes for windDeg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindDegBytes() {
        return instance.getWindDegBytes();
      }
      /**
       * <code>optional string wind_deg = 5;</code>
       * @param value The windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDeg(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindDeg(value);
        return this;
      }
      /**
       * <code>optional string wind_deg = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindDeg() {
        copyOnWrite();
        instance.clearWindDeg();
        return this;
      }
      /**
       * <code>optional string wind_deg = 5;</code>
       * @param value The bytes for windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDegBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindDegBytes(value);
        return this;
      }

      /**
       * <code>optional string wind_spd = 6;</code>
       * @return Whether the windSpd field is set.
       */
      @java.lang.Override
      public boolean hasWindSpd() {
        return instance.hasWindSpd();
      }
      /**
       * <code>optional string wind_spd = 6;</code>
       * @return The windSpd.
       */
      @java.lang.Override
      public java.lang.String getWindSpd() {
        return instance.getWindSpd();
      }
      /**
       * <code>optional string wind_spd = 6;</code>
       * @return The bytes for windSpd.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindSpdBytes() {
        return instance.getWindSpdBytes();
      }
      /**
       * <code>optional string wind_spd = 6;</code>
       * @param value The windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpd(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindSpd(value);
        return this;
      }
      /**
       * <code>optional string wind_spd = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindSpd() {
        copyOnWrite();
        instance.clearWindSpd();
        return this;
      }
      /**
       * <code>optional string wind_spd = 6;</code>
       * @param value The bytes for windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindSpdBytes(value);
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
          return new Back.weather_three_hour_data_memsage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "watherIndex_",
              "temp_",
              "rainProb_",
              "time_",
              "windDeg_",
              "windSpd_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u1004\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.weather_three_hour_data_memsage> parser = PARSER;
          if (parser == null) {
            synchronized (Back.weather_three_hour_data_memsage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.weather_three_hour_data_memsage>(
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


    private static final Back.weather_three_hour_data_memsage DEFAULT_INSTANCE;
    static {
      weather_three_hour_data_memsage defaultInstance = new weather_three_hour_data_memsage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_three_hour_data_memsage.class, defaultInstance);
    }

    public static Back.weather_three_hour_data_memsage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_three_hour_data_memsage> PARSER;

    public static com.google.protobuf.Parser<weather_three_hour_data_memsage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface weather_current_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     * @return Whether the curTemperature field is set.
     */
    boolean hasCurTemperature();
    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     * @return The curTemperature.
     */
    int getCurTemperature();

    /**
     * <code>optional uint32 cur_weather = 2;</code>
     * @return Whether the curWeather field is set.
     */
    boolean hasCurWeather();
    /**
     * <code>optional uint32 cur_weather = 2;</code>
     * @return The curWeather.
     */
    int getCurWeather();

    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     * @return Whether the curDayMaxTemp field is set.
     */
    boolean hasCurDayMaxTemp();
    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     * @return The curDayMaxTemp.
     */
    int getCurDayMaxTemp();

    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     * @return Whether the curDayMinTemp field is set.
     */
    boolean hasCurDayMinTemp();
    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     * @return The curDayMinTemp.
     */
    int getCurDayMinTemp();

    /**
     * <code>optional string time = 5;</code>
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * <code>optional string time = 5;</code>
     * @return The time.
     */
    java.lang.String getTime();
    /**
     * <code>optional string time = 5;</code>
     * @return The bytes for time.
     */
    com.google.protobuf.ByteString
        getTimeBytes();

    /**
     * <code>optional string wind_deg = 6;</code>
     * @return Whether the windDeg field is set.
     */
    boolean hasWindDeg();
    /**
     * <code>optional string wind_deg = 6;</code>
     * @return The windDeg.
     */
    java.lang.String getWindDeg();
    /**
     * <code>optional string wind_deg = 6;</code>
     * @return The bytes for windDeg.
     */
    com.google.protobuf.ByteString
        getWindDegBytes();

    /**
     * <code>optional string wind_spd = 7;</code>
     * @return Whether the windSpd field is set.
     */
    boolean hasWindSpd();
    /**
     * <code>optional string wind_spd = 7;</code>
     * @return The windSpd.
     */
    java.lang.String getWindSpd();
    /**
     * <code>optional string wind_spd = 7;</code>
     * @return The bytes for windSpd.
     */
    com.google.protobuf.ByteString
        getWindSpdBytes();
  }
  /**
   * <pre>
   * 反馈-天气数据-实时天气服务数据
   * </pre>
   *
   * Protobuf type {@code weather_current_data_message}
   */
  public  static final class weather_current_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          weather_current_data_message, weather_current_data_message.Builder> implements
      weather_current_data_messageOrBuilder {
    private weather_current_data_message() {
      time_ = "";
      windDeg_ = "";
      windSpd_ = "";
    }
    private int bitField0_;
    public static final int CUR_TEMPERATURE_FIELD_NUMBER = 1;
    private int curTemperature_;
    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     * @return Whether the curTemperature field is set.
     */
    @java.lang.Override
    public boolean hasCurTemperature() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     * @return The curTemperature.
     */
    @java.lang.Override
    public int getCurTemperature() {
      return curTemperature_;
    }
    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     * @param value The curTemperature to set.
     */
    private void setCurTemperature(int value) {
      bitField0_ |= 0x00000001;
      curTemperature_ = value;
    }
    /**
     * <code>optional uint32 cur_temperature = 1;</code>
     */
    private void clearCurTemperature() {
      bitField0_ = (bitField0_ & ~0x00000001);
      curTemperature_ = 0;
    }

    public static final int CUR_WEATHER_FIELD_NUMBER = 2;
    private int curWeather_;
    /**
     * <code>optional uint32 cur_weather = 2;</code>
     * @return Whether the curWeather field is set.
     */
    @java.lang.Override
    public boolean hasCurWeather() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 cur_weather = 2;</code>
     * @return The curWeather.
     */
    @java.lang.Override
    public int getCurWeather() {
      return curWeather_;
    }
    /**
     * <code>optional uint32 cur_weather = 2;</code>
     * @param value The curWeather to set.
     */
    private void setCurWeather(int value) {
      bitField0_ |= 0x00000002;
      curWeather_ = value;
    }
    /**
     * <code>optional uint32 cur_weather = 2;</code>
     */
    private void clearCurWeather() {
      bitField0_ = (bitField0_ & ~0x00000002);
      curWeather_ = 0;
    }

    public static final int CUR_DAY_MAX_TEMP_FIELD_NUMBER = 3;
    private int curDayMaxTemp_;
    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     * @return Whether the curDayMaxTemp field is set.
     */
    @java.lang.Override
    public boolean hasCurDayMaxTemp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     * @return The curDayMaxTemp.
     */
    @java.lang.Override
    public int getCurDayMaxTemp() {
      return curDayMaxTemp_;
    }
    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     * @param value The curDayMaxTemp to set.
     */
    private void setCurDayMaxTemp(int value) {
      bitField0_ |= 0x00000004;
      curDayMaxTemp_ = value;
    }
    /**
     * <code>optional int32 cur_day_max_temp = 3;</code>
     */
    private void clearCurDayMaxTemp() {
      bitField0_ = (bitField0_ & ~0x00000004);
      curDayMaxTemp_ = 0;
    }

    public static final int CUR_DAY_MIN_TEMP_FIELD_NUMBER = 4;
    private int curDayMinTemp_;
    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     * @return Whether the curDayMinTemp field is set.
     */
    @java.lang.Override
    public boolean hasCurDayMinTemp() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     * @return The curDayMinTemp.
     */
    @java.lang.Override
    public int getCurDayMinTemp() {
      return curDayMinTemp_;
    }
    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     * @param value The curDayMinTemp to set.
     */
    private void setCurDayMinTemp(int value) {
      bitField0_ |= 0x00000008;
      curDayMinTemp_ = value;
    }
    /**
     * <code>optional int32 cur_day_min_temp = 4;</code>
     */
    private void clearCurDayMinTemp() {
      bitField0_ = (bitField0_ & ~0x00000008);
      curDayMinTemp_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 5;
    private java.lang.String time_;
    /**
     * <code>optional string time = 5;</code>
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string time = 5;</code>
     * @return The time.
     */
    @java.lang.Override
    public java.lang.String getTime() {
      return time_;
    }
    /**
     * <code>optional string time = 5;</code>
     * @return The bytes for time.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(time_);
    }
    /**
     * <code>optional string time = 5;</code>
     * @param value The time to set.
     */
    private void setTime(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      time_ = value;
    }
    /**
     * <code>optional string time = 5;</code>
     */
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      time_ = getDefaultInstance().getTime();
    }
    /**
     * <code>optional string time = 5;</code>
     * @param value The bytes for time to set.
     */
    private void setTimeBytes(
        com.google.protobuf.ByteString value) {
      time_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int WIND_DEG_FIELD_NUMBER = 6;
    private java.lang.String windDeg_;
    /**
     * <code>optional string wind_deg = 6;</code>
     * @return Whether the windDeg field is set.
     */
    @java.lang.Override
    public boolean hasWindDeg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string wind_deg = 6;</code>
     * @return The windDeg.
     */
    @java.lang.Override
    public java.lang.String getWindDeg() {
      return windDeg_;
    }
    /**
     * <code>optional string wind_deg = 6;</code>
     * @return The bytes for windDeg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindDegBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windDeg_);
    }
    /**
     * <code>optional string wind_deg = 6;</code>
     * @param value The windDeg to set.
     */
    private void setWindDeg(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000020;
      windDeg_ = value;
    }
    /**
     * <code>optional string wind_deg = 6;</code>
     */
    private void clearWindDeg() {
      bitField0_ = (bitField0_ & ~0x00000020);
      windDeg_ = getDefaultInstance().getWindDeg();
    }
    /**
     * <code>optional string wind_deg = 6;</code>
     * @param value The bytes for windDeg to set.
     */
    private void setWindDegBytes(
        com.google.protobuf.ByteString value) {
      windDeg_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int WIND_SPD_FIELD_NUMBER = 7;
    private java.lang.String windSpd_;
    /**
     * <code>optional string wind_spd = 7;</code>
     * @return Whether the windSpd field is set.
     */
    @java.lang.Override
    public boolean hasWindSpd() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string wind_spd = 7;</code>
     * @return The windSpd.
     */
    @java.lang.Override
    public java.lang.String getWindSpd() {
      return windSpd_;
    }
    /**
     * <code>optional string wind_spd = 7;</code>
     * @return The bytes for windSpd.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindSpdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windSpd_);
    }
    /**
     * <code>optional string wind_spd = 7;</code>
     * @param value The windSpd to set.
     */
    private void setWindSpd(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000040;
      windSpd_ = value;
    }
    /**
     * <code>optional string wind_spd = 7;</code>
     */
    private void clearWindSpd() {
      bitField0_ = (bitField0_ & ~0x00000040);
      windSpd_ = getDefaultInstance().getWindSpd();
    }
    /**
     * <code>optional string wind_spd = 7;</code>
     * @param value The bytes for windSpd to set.
     */
    private void setWindSpdBytes(
        com.google.protobuf.ByteString value) {
      windSpd_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static Back.weather_current_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_current_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_current_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_current_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_current_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_current_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_current_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_current_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_current_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.weather_current_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_current_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_current_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.weather_current_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 反馈-天气数据-实时天气服务数据
     * </pre>
     *
     * Protobuf type {@code weather_current_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.weather_current_data_message, Builder> implements
        Back.weather_current_data_messageOrBuilder {
      // Construct using Back.weather_current_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 cur_temperature = 1;</code>
       * @return Whether the curTemperature field is set.
       */
      @java.lang.Override
      public boolean hasCurTemperature() {
        return instance.hasCurTemperature();
      }
      /**
       * <code>optional uint32 cur_temperature = 1;</code>
       * @return The curTemperature.
       */
      @java.lang.Override
      public int getCurTemperature() {
        return instance.getCurTemperature();
      }
      /**
       * <code>optional uint32 cur_temperature = 1;</code>
       * @param value The curTemperature to set.
       * @return This builder for chaining.
       */
      public Builder setCurTemperature(int value) {
        copyOnWrite();
        instance.setCurTemperature(value);
        return this;
      }
      /**
       * <code>optional uint32 cur_temperature = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurTemperature() {
        copyOnWrite();
        instance.clearCurTemperature();
        return this;
      }

      /**
       * <code>optional uint32 cur_weather = 2;</code>
       * @return Whether the curWeather field is set.
       */
      @java.lang.Override
      public boolean hasCurWeather() {
        return instance.hasCurWeather();
      }
      /**
       * <code>optional uint32 cur_weather = 2;</code>
       * @return The curWeather.
       */
      @java.lang.Override
      public int getCurWeather() {
        return instance.getCurWeather();
      }
      /**
       * <code>optional uint32 cur_weather = 2;</code>
       * @param value The curWeather to set.
       * @return This builder for chaining.
       */
      public Builder setCurWeather(int value) {
        copyOnWrite();
        instance.setCurWeather(value);
        return this;
      }
      /**
       * <code>optional uint32 cur_weather = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurWeather() {
        copyOnWrite();
        instance.clearCurWeather();
        return this;
      }

      /**
       * <code>optional int32 cur_day_max_temp = 3;</code>
       * @return Whether the curDayMaxTemp field is set.
       */
      @java.lang.Override
      public boolean hasCurDayMaxTemp() {
        return instance.hasCurDayMaxTemp();
      }
      /**
       * <code>optional int32 cur_day_max_temp = 3;</code>
       * @return The curDayMaxTemp.
       */
      @java.lang.Override
      public int getCurDayMaxTemp() {
        return instance.getCurDayMaxTemp();
      }
      /**
       * <code>optional int32 cur_day_max_temp = 3;</code>
       * @param value The curDayMaxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurDayMaxTemp(int value) {
        copyOnWrite();
        instance.setCurDayMaxTemp(value);
        return this;
      }
      /**
       * <code>optional int32 cur_day_max_temp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurDayMaxTemp() {
        copyOnWrite();
        instance.clearCurDayMaxTemp();
        return this;
      }

      /**
       * <code>optional int32 cur_day_min_temp = 4;</code>
       * @return Whether the curDayMinTemp field is set.
       */
      @java.lang.Override
      public boolean hasCurDayMinTemp() {
        return instance.hasCurDayMinTemp();
      }
      /**
       * <code>optional int32 cur_day_min_temp = 4;</code>
       * @return The curDayMinTemp.
       */
      @java.lang.Override
      public int getCurDayMinTemp() {
        return instance.getCurDayMinTemp();
      }
      /**
       * <code>optional int32 cur_day_min_temp = 4;</code>
       * @param value The curDayMinTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurDayMinTemp(int value) {
        copyOnWrite();
        instance.setCurDayMinTemp(value);
        return this;
      }
      /**
       * <code>optional int32 cur_day_min_temp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurDayMinTemp() {
        copyOnWrite();
        instance.clearCurDayMinTemp();
        return this;
      }

      /**
       * <code>optional string time = 5;</code>
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * <code>optional string time = 5;</code>
       * @return The time.
       */
      @java.lang.Override
      public java.lang.String getTime() {
        return instance.getTime();
      }
      /**
       * <code>optional string time = 5;</code>
       * @return The bytes for time.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeBytes() {
        return instance.getTimeBytes();
      }
      /**
       * <code>optional string time = 5;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <code>optional string time = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      /**
       * <code>optional string time = 5;</code>
       * @param value The bytes for time to set.
       * @return This builder for chaining.
       */
      public Builder setTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeBytes(value);
        return this;
      }

      /**
       * <code>optional string wind_deg = 6;</code>
       * @return Whether the windDeg field is set.
       */
      @java.lang.Override
      public boolean hasWindDeg() {
        return instance.hasWindDeg();
      }
      /**
       * <code>optional string wind_deg = 6;</code>
       * @return The windDeg.
       */
      @java.lang.Override
      public java.lang.String getWindDeg() {
        return instance.getWindDeg();
      }
      /**
       * <code>optional string wind_deg = 6;</code>
       * @return The bytes for windDeg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindDegBytes() {
        return instance.getWindDegBytes();
      }
      /**
       * <code>optional string wind_deg = 6;</code>
       * @param value The windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDeg(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindDeg(value);
        return this;
      }
      /**
       * <code>optional string wind_deg = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindDeg() {
        copyOnWrite();
        instance.clearWindDeg();
        return this;
      }
      /**
       * <code>optional string wind_deg = 6;</code>
       * @param value The bytes for windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDegBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindDegBytes(value);
        return this;
      }

      /**
       * <code>optional string wind_spd = 7;</code>
       * @return Whether the windSpd field is set.
       */
      @java.lang.Override
      public boolean hasWindSpd() {
        return instance.hasWindSpd();
      }
      /**
       * <code>optional string wind_spd = 7;</code>
       * @return The windSpd.
       */
      @java.lang.Override
      public java.lang.String getWindSpd() {
        return instance.getWindSpd();
      }
      /**
       * <code>optional string wind_spd = 7;</code>
       * @return The bytes for windSpd.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindSpdBytes() {
        return instance.getWindSpdBytes();
      }
      /**
       * <code>optional string wind_spd = 7;</code>
       * @param value The windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpd(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindSpd(value);
        return this;
      }
      /**
       * <code>optional string wind_spd = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindSpd() {
        copyOnWrite();
        instance.clearWindSpd();
        return this;
      }
      /**
       * <code>optional string wind_spd = 7;</code>
       * @param value The bytes for windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindSpdBytes(value);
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
          return new Back.weather_current_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "curTemperature_",
              "curWeather_",
              "curDayMaxTemp_",
              "curDayMinTemp_",
              "time_",
              "windDeg_",
              "windSpd_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u100b\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1008\u0004\u0006\u1008\u0005" +
                "\u0007\u1008\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.weather_current_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (Back.weather_current_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.weather_current_data_message>(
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


    private static final Back.weather_current_data_message DEFAULT_INSTANCE;
    static {
      weather_current_data_message defaultInstance = new weather_current_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_current_data_message.class, defaultInstance);
    }

    public static Back.weather_current_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_current_data_message> PARSER;

    public static com.google.protobuf.Parser<weather_current_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface weather_three_days_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 weather_index = 1;</code>
     * @return Whether the weatherIndex field is set.
     */
    boolean hasWeatherIndex();
    /**
     * <code>optional uint32 weather_index = 1;</code>
     * @return The weatherIndex.
     */
    int getWeatherIndex();

    /**
     * <code>optional int32 max_temp = 2;</code>
     * @return Whether the maxTemp field is set.
     */
    boolean hasMaxTemp();
    /**
     * <code>optional int32 max_temp = 2;</code>
     * @return The maxTemp.
     */
    int getMaxTemp();

    /**
     * <code>optional int32 min_temp = 3;</code>
     * @return Whether the minTemp field is set.
     */
    boolean hasMinTemp();
    /**
     * <code>optional int32 min_temp = 3;</code>
     * @return The minTemp.
     */
    int getMinTemp();

    /**
     * <code>optional uint32 rain_prob = 4;</code>
     * @return Whether the rainProb field is set.
     */
    boolean hasRainProb();
    /**
     * <code>optional uint32 rain_prob = 4;</code>
     * @return The rainProb.
     */
    int getRainProb();

    /**
     * <code>optional string date = 5;</code>
     * @return Whether the date field is set.
     */
    boolean hasDate();
    /**
     * <code>optional string date = 5;</code>
     * @return The date.
     */
    java.lang.String getDate();
    /**
     * <code>optional string date = 5;</code>
     * @return The bytes for date.
     */
    com.google.protobuf.ByteString
        getDateBytes();
  }
  /**
   * <pre>
   * 反馈-天气数据-3天天气服务数据
   * </pre>
   *
   * Protobuf type {@code weather_three_days_data_message}
   */
  public  static final class weather_three_days_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          weather_three_days_data_message, weather_three_days_data_message.Builder> implements
      weather_three_days_data_messageOrBuilder {
    private weather_three_days_data_message() {
      date_ = "";
    }
    private int bitField0_;
    public static final int WEATHER_INDEX_FIELD_NUMBER = 1;
    private int weatherIndex_;
    /**
     * <code>optional uint32 weather_index = 1;</code>
     * @return Whether the weatherIndex field is set.
     */
    @java.lang.Override
    public boolean hasWeatherIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 weather_index = 1;</code>
     * @return The weatherIndex.
     */
    @java.lang.Override
    public int getWeatherIndex() {
      return weatherIndex_;
    }
    /**
     * <code>optional uint32 weather_index = 1;</code>
     * @param value The weatherIndex to set.
     */
    private void setWeatherIndex(int value) {
      bitField0_ |= 0x00000001;
      weatherIndex_ = value;
    }
    /**
     * <code>optional uint32 weather_index = 1;</code>
     */
    private void clearWeatherIndex() {
      bitField0_ = (bitField0_ & ~0x00000001);
      weatherIndex_ = 0;
    }

    public static final int MAX_TEMP_FIELD_NUMBER = 2;
    private int maxTemp_;
    /**
     * <code>optional int32 max_temp = 2;</code>
     * @return Whether the maxTemp field is set.
     */
    @java.lang.Override
    public boolean hasMaxTemp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 max_temp = 2;</code>
     * @return The maxTemp.
     */
    @java.lang.Override
    public int getMaxTemp() {
      return maxTemp_;
    }
    /**
     * <code>optional int32 max_temp = 2;</code>
     * @param value The maxTemp to set.
     */
    private void setMaxTemp(int value) {
      bitField0_ |= 0x00000002;
      maxTemp_ = value;
    }
    /**
     * <code>optional int32 max_temp = 2;</code>
     */
    private void clearMaxTemp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      maxTemp_ = 0;
    }

    public static final int MIN_TEMP_FIELD_NUMBER = 3;
    private int minTemp_;
    /**
     * <code>optional int32 min_temp = 3;</code>
     * @return Whether the minTemp field is set.
     */
    @java.lang.Override
    public boolean hasMinTemp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 min_temp = 3;</code>
     * @return The minTemp.
     */
    @java.lang.Override
    public int getMinTemp() {
      return minTemp_;
    }
    /**
     * <code>optional int32 min_temp = 3;</code>
     * @param value The minTemp to set.
     */
    private void setMinTemp(int value) {
      bitField0_ |= 0x00000004;
      minTemp_ = value;
    }
    /**
     * <code>optional int32 min_temp = 3;</code>
     */
    private void clearMinTemp() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minTemp_ = 0;
    }

    public static final int RAIN_PROB_FIELD_NUMBER = 4;
    private int rainProb_;
    /**
     * <code>optional uint32 rain_prob = 4;</code>
     * @return Whether the rainProb field is set.
     */
    @java.lang.Override
    public boolean hasRainProb() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional uint32 rain_prob = 4;</code>
     * @return The rainProb.
     */
    @java.lang.Override
    public int getRainProb() {
      return rainProb_;
    }
    /**
     * <code>optional uint32 rain_prob = 4;</code>
     * @param value The rainProb to set.
     */
    private void setRainProb(int value) {
      bitField0_ |= 0x00000008;
      rainProb_ = value;
    }
    /**
     * <code>optional uint32 rain_prob = 4;</code>
     */
    private void clearRainProb() {
      bitField0_ = (bitField0_ & ~0x00000008);
      rainProb_ = 0;
    }

    public static final int DATE_FIELD_NUMBER = 5;
    private java.lang.String date_;
    /**
     * <code>optional string date = 5;</code>
     * @return Whether the date field is set.
     */
    @java.lang.Override
    public boolean hasDate() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string date = 5;</code>
     * @return The date.
     */
    @java.lang.Override
    public java.lang.String getDate() {
      return date_;
    }
    /**
     * <code>optional string date = 5;</code>
     * @return The bytes for date.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDateBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(date_);
    }
    /**
     * <code>optional string date = 5;</code>
     * @param value The date to set.
     */
    private void setDate(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      date_ = value;
    }
    /**
     * <code>optional string date = 5;</code>
     */
    private void clearDate() {
      bitField0_ = (bitField0_ & ~0x00000010);
      date_ = getDefaultInstance().getDate();
    }
    /**
     * <code>optional string date = 5;</code>
     * @param value The bytes for date to set.
     */
    private void setDateBytes(
        com.google.protobuf.ByteString value) {
      date_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static Back.weather_three_days_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_days_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_days_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.weather_three_days_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.weather_three_days_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_days_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_three_days_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_days_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.weather_three_days_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 反馈-天气数据-3天天气服务数据
     * </pre>
     *
     * Protobuf type {@code weather_three_days_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.weather_three_days_data_message, Builder> implements
        Back.weather_three_days_data_messageOrBuilder {
      // Construct using Back.weather_three_days_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 weather_index = 1;</code>
       * @return Whether the weatherIndex field is set.
       */
      @java.lang.Override
      public boolean hasWeatherIndex() {
        return instance.hasWeatherIndex();
      }
      /**
       * <code>optional uint32 weather_index = 1;</code>
       * @return The weatherIndex.
       */
      @java.lang.Override
      public int getWeatherIndex() {
        return instance.getWeatherIndex();
      }
      /**
       * <code>optional uint32 weather_index = 1;</code>
       * @param value The weatherIndex to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherIndex(int value) {
        copyOnWrite();
        instance.setWeatherIndex(value);
        return this;
      }
      /**
       * <code>optional uint32 weather_index = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeatherIndex() {
        copyOnWrite();
        instance.clearWeatherIndex();
        return this;
      }

      /**
       * <code>optional int32 max_temp = 2;</code>
       * @return Whether the maxTemp field is set.
       */
      @java.lang.Override
      public boolean hasMaxTemp() {
        return instance.hasMaxTemp();
      }
      /**
       * <code>optional int32 max_temp = 2;</code>
       * @return The maxTemp.
       */
      @java.lang.Override
      public int getMaxTemp() {
        return instance.getMaxTemp();
      }
      /**
       * <code>optional int32 max_temp = 2;</code>
       * @param value The maxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMaxTemp(int value) {
        copyOnWrite();
        instance.setMaxTemp(value);
        return this;
      }
      /**
       * <code>optional int32 max_temp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxTemp() {
        copyOnWrite();
        instance.clearMaxTemp();
        return this;
      }

      /**
       * <code>optional int32 min_temp = 3;</code>
       * @return Whether the minTemp field is set.
       */
      @java.lang.Override
      public boolean hasMinTemp() {
        return instance.hasMinTemp();
      }
      /**
       * <code>optional int32 min_temp = 3;</code>
       * @return The minTemp.
       */
      @java.lang.Override
      public int getMinTemp() {
        return instance.getMinTemp();
      }
      /**
       * <code>optional int32 min_temp = 3;</code>
       * @param value The minTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMinTemp(int value) {
        copyOnWrite();
        instance.setMinTemp(value);
        return this;
      }
      /**
       * <code>optional int32 min_temp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinTemp() {
        copyOnWrite();
        instance.clearMinTemp();
        return this;
      }

      /**
       * <code>optional uint32 rain_prob = 4;</code>
       * @return Whether the rainProb field is set.
       */
      @java.lang.Override
      public boolean hasRainProb() {
        return instance.hasRainProb();
      }
      /**
       * <code>optional uint32 rain_prob = 4;</code>
       * @return The rainProb.
       */
      @java.lang.Override
      public int getRainProb() {
        return instance.getRainProb();
      }
      /**
       * <code>optional uint32 rain_prob = 4;</code>
       * @param value The rainProb to set.
       * @return This builder for chaining.
       */
      public Builder setRainProb(int value) {
        copyOnWrite();
        instance.setRainProb(value);
        return this;
      }
      /**
       * <code>optional uint32 rain_prob = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearRainProb() {
        copyOnWrite();
        instance.clearRainProb();
        return this;
      }

      /**
       * <code>optional string date = 5;</code>
       * @return Whether the date field is set.
       */
      @java.lang.Override
      public boolean hasDate() {
        return instance.hasDate();
      }
      /**
       * <code>optional string date = 5;</code>
       * @return The date.
       */
      @java.lang.Override
      public java.lang.String getDate() {
        return instance.getDate();
      }
      /**
       * <code>optional string date = 5;</code>
       * @return The bytes for date.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDateBytes() {
        return instance.getDateBytes();
      }
      /**
       * <code>optional string date = 5;</code>
       * @param value The date to set.
       * @return This builder for chaining.
       */
      public Builder setDate(
          java.lang.String value) {
        copyOnWrite();
        instance.setDate(value);
        return this;
      }
      /**
       * <code>optional string date = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearDate() {
        copyOnWrite();
        instance.clearDate();
        return this;
      }
      /**
       * <code>optional string date = 5;</code>
       * @param value The bytes for date to set.
       * @return This builder for chaining.
       */
      public Builder setDateBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDateBytes(value);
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
          return new Back.weather_three_days_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "weatherIndex_",
              "maxTemp_",
              "minTemp_",
              "rainProb_",
              "date_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u1004\u0001\u0003\u1004\u0002\u0004\u100b\u0003\u0005\u1008\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.weather_three_days_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (Back.weather_three_days_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.weather_three_days_data_message>(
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


    private static final Back.weather_three_days_data_message DEFAULT_INSTANCE;
    static {
      weather_three_days_data_message defaultInstance = new weather_three_days_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_three_days_data_message.class, defaultInstance);
    }

    public static Back.weather_three_days_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_three_days_data_message> PARSER;

    public static com.google.protobuf.Parser<weather_three_days_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * <pre>
   * 发送消息
   * </pre>
   *
   * Protobuf type {@code back_msg}
   */
  public  static final class back_msg extends
      com.google.protobuf.GeneratedMessageLite<
          back_msg, back_msg.Builder> implements
      back_msgOrBuilder {
    private back_msg() {
      serviceType_ = 3;
      threeDaysMsg_ = emptyProtobufList();
      threeHoursMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    // 2 = not yet checked, 1 = initialized, 0 = missing required fields
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <code>required service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    @java.lang.Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK : result;
    }
    /**
     * <code>required service_type_index service_type = 1;</code>
     * @param value The serviceType to set.
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>required service_type_index service_type = 1;</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 3;
    }

    public static final int BACK_SERVICE_TYPE_FIELD_NUMBER = 2;
    private int backServiceType_;
    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     * @return Whether the backServiceType field is set.
     */
    @java.lang.Override
    public boolean hasBackServiceType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     * @return The backServiceType.
     */
    @java.lang.Override
    public Back.BACK_SERVICE_TYPE getBackServiceType() {
      Back.BACK_SERVICE_TYPE result = Back.BACK_SERVICE_TYPE.forNumber(backServiceType_);
      return result == null ? Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_NONE : result;
    }
    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     * @param value The backServiceType to set.
     */
    private void setBackServiceType(Back.BACK_SERVICE_TYPE value) {
      backServiceType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     */
    private void clearBackServiceType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      backServiceType_ = 0;
    }

    public static final int BACK_OPERATE_TYPE_FIELD_NUMBER = 3;
    private int backOperateType_;
    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     * @return Whether the backOperateType field is set.
     */
    @java.lang.Override
    public boolean hasBackOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     * @return The backOperateType.
     */
    @java.lang.Override
    public Back.BACK_OPERATE_TYPE getBackOperateType() {
      Back.BACK_OPERATE_TYPE result = Back.BACK_OPERATE_TYPE.forNumber(backOperateType_);
      return result == null ? Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_NONE : result;
    }
    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     * @param value The backOperateType to set.
     */
    private void setBackOperateType(Back.BACK_OPERATE_TYPE value) {
      backOperateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     */
    private void clearBackOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      backOperateType_ = 0;
    }

    public static final int THREE_DAYS_MSG_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Back.weather_three_days_data_message> threeDaysMsg_;
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    @java.lang.Override
    public java.util.List<Back.weather_three_days_data_message> getThreeDaysMsgList() {
      return threeDaysMsg_;
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    public java.util.List<? extends Back.weather_three_days_data_messageOrBuilder>
        getThreeDaysMsgOrBuilderList() {
      return threeDaysMsg_;
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    @java.lang.Override
    public int getThreeDaysMsgCount() {
      return threeDaysMsg_.size();
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    @java.lang.Override
    public Back.weather_three_days_data_message getThreeDaysMsg(int index) {
      return threeDaysMsg_.get(index);
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    public Back.weather_three_days_data_messageOrBuilder getThreeDaysMsgOrBuilder(
        int index) {
      return threeDaysMsg_.get(index);
    }
    private void ensureThreeDaysMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Back.weather_three_days_data_message> tmp = threeDaysMsg_;
      if (!tmp.isModifiable()) {
        threeDaysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void setThreeDaysMsg(
        int index, Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.set(index, value);
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void addThreeDaysMsg(Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.add(value);
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void addThreeDaysMsg(
        int index, Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.add(index, value);
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void addAllThreeDaysMsg(
        java.lang.Iterable<? extends Back.weather_three_days_data_message> values) {
      ensureThreeDaysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, threeDaysMsg_);
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void clearThreeDaysMsg() {
      threeDaysMsg_ = emptyProtobufList();
    }
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    private void removeThreeDaysMsg(int index) {
      ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.remove(index);
    }

    public static final int CUR_MSG_FIELD_NUMBER = 5;
    private Back.weather_current_data_message curMsg_;
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    @java.lang.Override
    public boolean hasCurMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    @java.lang.Override
    public Back.weather_current_data_message getCurMsg() {
      return curMsg_ == null ? Back.weather_current_data_message.getDefaultInstance() : curMsg_;
    }
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    private void setCurMsg(Back.weather_current_data_message value) {
      value.getClass();
      curMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    private void mergeCurMsg(Back.weather_current_data_message value) {
      value.getClass();
      if (curMsg_ != null &&
          curMsg_ != Back.weather_current_data_message.getDefaultInstance()) {
        curMsg_ =
          Back.weather_current_data_message.newBuilder(curMsg_).mergeFrom(value).buildPartial();
      } else {
        curMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    private void clearCurMsg() {  curMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int THREE_HOURS_MSG_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<Back.weather_three_hour_data_memsage> threeHoursMsg_;
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    @java.lang.Override
    public java.util.List<Back.weather_three_hour_data_memsage> getThreeHoursMsgList() {
      return threeHoursMsg_;
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    public java.util.List<? extends Back.weather_three_hour_data_memsageOrBuilder>
        getThreeHoursMsgOrBuilderList() {
      return threeHoursMsg_;
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    @java.lang.Override
    public int getThreeHoursMsgCount() {
      return threeHoursMsg_.size();
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    @java.lang.Override
    public Back.weather_three_hour_data_memsage getThreeHoursMsg(int index) {
      return threeHoursMsg_.get(index);
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    public Back.weather_three_hour_data_memsageOrBuilder getThreeHoursMsgOrBuilder(
        int index) {
      return threeHoursMsg_.get(index);
    }
    private void ensureThreeHoursMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Back.weather_three_hour_data_memsage> tmp = threeHoursMsg_;
      if (!tmp.isModifiable()) {
        threeHoursMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void setThreeHoursMsg(
        int index, Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.set(index, value);
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void addThreeHoursMsg(Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.add(value);
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void addThreeHoursMsg(
        int index, Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.add(index, value);
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void addAllThreeHoursMsg(
        java.lang.Iterable<? extends Back.weather_three_hour_data_memsage> values) {
      ensureThreeHoursMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, threeHoursMsg_);
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void clearThreeHoursMsg() {
      threeHoursMsg_ = emptyProtobufList();
    }
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    private void removeThreeHoursMsg(int index) {
      ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.remove(index);
    }

    public static final int AIR_PRESSURE_MSG_FIELD_NUMBER = 7;
    private Back.air_pressure_data_message airPressureMsg_;
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    @java.lang.Override
    public boolean hasAirPressureMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    @java.lang.Override
    public Back.air_pressure_data_message getAirPressureMsg() {
      return airPressureMsg_ == null ? Back.air_pressure_data_message.getDefaultInstance() : airPressureMsg_;
    }
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    private void setAirPressureMsg(Back.air_pressure_data_message value) {
      value.getClass();
      airPressureMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    private void mergeAirPressureMsg(Back.air_pressure_data_message value) {
      value.getClass();
      if (airPressureMsg_ != null &&
          airPressureMsg_ != Back.air_pressure_data_message.getDefaultInstance()) {
        airPressureMsg_ =
          Back.air_pressure_data_message.newBuilder(airPressureMsg_).mergeFrom(value).buildPartial();
      } else {
        airPressureMsg_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    private void clearAirPressureMsg() {  airPressureMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int EPHEMERIS_DATA_MSG_FIELD_NUMBER = 8;
    private Back.ephemeris_data_message ephemerisDataMsg_;
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    @java.lang.Override
    public boolean hasEphemerisDataMsg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    @java.lang.Override
    public Back.ephemeris_data_message getEphemerisDataMsg() {
      return ephemerisDataMsg_ == null ? Back.ephemeris_data_message.getDefaultInstance() : ephemerisDataMsg_;
    }
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    private void setEphemerisDataMsg(Back.ephemeris_data_message value) {
      value.getClass();
      ephemerisDataMsg_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    private void mergeEphemerisDataMsg(Back.ephemeris_data_message value) {
      value.getClass();
      if (ephemerisDataMsg_ != null &&
          ephemerisDataMsg_ != Back.ephemeris_data_message.getDefaultInstance()) {
        ephemerisDataMsg_ =
          Back.ephemeris_data_message.newBuilder(ephemerisDataMsg_).mergeFrom(value).buildPartial();
      } else {
        ephemerisDataMsg_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    private void clearEphemerisDataMsg() {  ephemerisDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static Back.back_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.back_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.back_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.back_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.back_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Back.back_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Back.back_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.back_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.back_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Back.back_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Back.back_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Back.back_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Back.back_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 发送消息
     * </pre>
     *
     * Protobuf type {@code back_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Back.back_msg, Builder> implements
        Back.back_msgOrBuilder {
      // Construct using Back.back_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required service_type_index service_type = 1;</code>
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <code>required service_type_index service_type = 1;</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <code>required service_type_index service_type = 1;</code>
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <code>required service_type_index service_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
       * @return Whether the backServiceType field is set.
       */
      @java.lang.Override
      public boolean hasBackServiceType() {
        return instance.hasBackServiceType();
      }
      /**
       * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
       * @return The backServiceType.
       */
      @java.lang.Override
      public Back.BACK_SERVICE_TYPE getBackServiceType() {
        return instance.getBackServiceType();
      }
      /**
       * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
       * @param value The backServiceType to set.
       * @return This builder for chaining.
       */
      public Builder setBackServiceType(Back.BACK_SERVICE_TYPE value) {
        copyOnWrite();
        instance.setBackServiceType(value);
        return this;
      }
      /**
       * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBackServiceType() {
        copyOnWrite();
        instance.clearBackServiceType();
        return this;
      }

      /**
       * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
       * @return Whether the backOperateType field is set.
       */
      @java.lang.Override
      public boolean hasBackOperateType() {
        return instance.hasBackOperateType();
      }
      /**
       * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
       * @return The backOperateType.
       */
      @java.lang.Override
      public Back.BACK_OPERATE_TYPE getBackOperateType() {
        return instance.getBackOperateType();
      }
      /**
       * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
       * @param value The backOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setBackOperateType(Back.BACK_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setBackOperateType(value);
        return this;
      }
      /**
       * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearBackOperateType() {
        copyOnWrite();
        instance.clearBackOperateType();
        return this;
      }

      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      @java.lang.Override
      public java.util.List<Back.weather_three_days_data_message> getThreeDaysMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getThreeDaysMsgList());
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      @java.lang.Override
      public int getThreeDaysMsgCount() {
        return instance.getThreeDaysMsgCount();
      }/**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      @java.lang.Override
      public Back.weather_three_days_data_message getThreeDaysMsg(int index) {
        return instance.getThreeDaysMsg(index);
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder setThreeDaysMsg(
          int index, Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.setThreeDaysMsg(index, value);
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder setThreeDaysMsg(
          int index, Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setThreeDaysMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder addThreeDaysMsg(Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.addThreeDaysMsg(value);
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder addThreeDaysMsg(
          int index, Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.addThreeDaysMsg(index, value);
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder addThreeDaysMsg(
          Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeDaysMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder addThreeDaysMsg(
          int index, Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeDaysMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder addAllThreeDaysMsg(
          java.lang.Iterable<? extends Back.weather_three_days_data_message> values) {
        copyOnWrite();
        instance.addAllThreeDaysMsg(values);
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder clearThreeDaysMsg() {
        copyOnWrite();
        instance.clearThreeDaysMsg();
        return this;
      }
      /**
       * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
       */
      public Builder removeThreeDaysMsg(int index) {
        copyOnWrite();
        instance.removeThreeDaysMsg(index);
        return this;
      }

      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      @java.lang.Override
      public boolean hasCurMsg() {
        return instance.hasCurMsg();
      }
      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      @java.lang.Override
      public Back.weather_current_data_message getCurMsg() {
        return instance.getCurMsg();
      }
      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      public Builder setCurMsg(Back.weather_current_data_message value) {
        copyOnWrite();
        instance.setCurMsg(value);
        return this;
        }

      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      public Builder setCurMsg(
          Back.weather_current_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setCurMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      public Builder mergeCurMsg(Back.weather_current_data_message value) {
        copyOnWrite();
        instance.mergeCurMsg(value);
        return this;
      }
      /**
       * <code>optional weather_current_data_message cur_msg = 5;</code>
       */
      public Builder clearCurMsg() {  copyOnWrite();
        instance.clearCurMsg();
        return this;
      }

      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      @java.lang.Override
      public java.util.List<Back.weather_three_hour_data_memsage> getThreeHoursMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getThreeHoursMsgList());
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      @java.lang.Override
      public int getThreeHoursMsgCount() {
        return instance.getThreeHoursMsgCount();
      }/**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      @java.lang.Override
      public Back.weather_three_hour_data_memsage getThreeHoursMsg(int index) {
        return instance.getThreeHoursMsg(index);
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder setThreeHoursMsg(
          int index, Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.setThreeHoursMsg(index, value);
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder setThreeHoursMsg(
          int index, Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.setThreeHoursMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder addThreeHoursMsg(Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.addThreeHoursMsg(value);
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder addThreeHoursMsg(
          int index, Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.addThreeHoursMsg(index, value);
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder addThreeHoursMsg(
          Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeHoursMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder addThreeHoursMsg(
          int index, Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeHoursMsg(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder addAllThreeHoursMsg(
          java.lang.Iterable<? extends Back.weather_three_hour_data_memsage> values) {
        copyOnWrite();
        instance.addAllThreeHoursMsg(values);
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder clearThreeHoursMsg() {
        copyOnWrite();
        instance.clearThreeHoursMsg();
        return this;
      }
      /**
       * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
       */
      public Builder removeThreeHoursMsg(int index) {
        copyOnWrite();
        instance.removeThreeHoursMsg(index);
        return this;
      }

      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      @java.lang.Override
      public boolean hasAirPressureMsg() {
        return instance.hasAirPressureMsg();
      }
      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      @java.lang.Override
      public Back.air_pressure_data_message getAirPressureMsg() {
        return instance.getAirPressureMsg();
      }
      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      public Builder setAirPressureMsg(Back.air_pressure_data_message value) {
        copyOnWrite();
        instance.setAirPressureMsg(value);
        return this;
        }

      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      public Builder setAirPressureMsg(
          Back.air_pressure_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setAirPressureMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      public Builder mergeAirPressureMsg(Back.air_pressure_data_message value) {
        copyOnWrite();
        instance.mergeAirPressureMsg(value);
        return this;
      }
      /**
       * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
       */
      public Builder clearAirPressureMsg() {  copyOnWrite();
        instance.clearAirPressureMsg();
        return this;
      }

      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      @java.lang.Override
      public boolean hasEphemerisDataMsg() {
        return instance.hasEphemerisDataMsg();
      }
      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      @java.lang.Override
      public Back.ephemeris_data_message getEphemerisDataMsg() {
        return instance.getEphemerisDataMsg();
      }
      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      public Builder setEphemerisDataMsg(Back.ephemeris_data_message value) {
        copyOnWrite();
        instance.setEphemerisDataMsg(value);
        return this;
        }

      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      public Builder setEphemerisDataMsg(
          Back.ephemeris_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setEphemerisDataMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      public Builder mergeEphemerisDataMsg(Back.ephemeris_data_message value) {
        copyOnWrite();
        instance.mergeEphemerisDataMsg(value);
        return this;
      }
      /**
       * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
       */
      public Builder clearEphemerisDataMsg() {  copyOnWrite();
        instance.clearEphemerisDataMsg();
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
          return new Back.back_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "backServiceType_",
              Back.BACK_SERVICE_TYPE.internalGetVerifier(),
              "backOperateType_",
              Back.BACK_OPERATE_TYPE.internalGetVerifier(),
              "threeDaysMsg_",
              Back.weather_three_days_data_message.class,
              "curMsg_",
              "threeHoursMsg_",
              Back.weather_three_hour_data_memsage.class,
              "airPressureMsg_",
              "ephemerisDataMsg_",
            };
            java.lang.String info =
                "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0002\u0003\u0001\u150c\u0000\u0002\u150c\u0001" +
                "\u0003\u150c\u0002\u0004\u001b\u0005\u1009\u0003\u0006\u001b\u0007\u1009\u0004\b" +
                "\u1009\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Back.back_msg> parser = PARSER;
          if (parser == null) {
            synchronized (Back.back_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Back.back_msg>(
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


    private static final Back.back_msg DEFAULT_INSTANCE;
    static {
      back_msg defaultInstance = new back_msg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        back_msg.class, defaultInstance);
    }

    public static Back.back_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<back_msg> PARSER;

    public static com.google.protobuf.Parser<back_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface back_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * <code>required service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     * @return Whether the backServiceType field is set.
     */
    boolean hasBackServiceType();
    /**
     * <code>required BACK_SERVICE_TYPE back_service_type = 2;</code>
     * @return The backServiceType.
     */
    Back.BACK_SERVICE_TYPE getBackServiceType();

    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     * @return Whether the backOperateType field is set.
     */
    boolean hasBackOperateType();
    /**
     * <code>required BACK_OPERATE_TYPE back_operate_type = 3;</code>
     * @return The backOperateType.
     */
    Back.BACK_OPERATE_TYPE getBackOperateType();

    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    java.util.List<Back.weather_three_days_data_message> 
        getThreeDaysMsgList();
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    Back.weather_three_days_data_message getThreeDaysMsg(int index);
    /**
     * <code>repeated weather_three_days_data_message three_days_msg = 4;</code>
     */
    int getThreeDaysMsgCount();

    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    boolean hasCurMsg();
    /**
     * <code>optional weather_current_data_message cur_msg = 5;</code>
     */
    Back.weather_current_data_message getCurMsg();

    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    java.util.List<Back.weather_three_hour_data_memsage> 
        getThreeHoursMsgList();
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    Back.weather_three_hour_data_memsage getThreeHoursMsg(int index);
    /**
     * <code>repeated weather_three_hour_data_memsage three_hours_msg = 6;</code>
     */
    int getThreeHoursMsgCount();

    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    boolean hasAirPressureMsg();
    /**
     * <code>optional air_pressure_data_message air_pressure_msg = 7;</code>
     */
    Back.air_pressure_data_message getAirPressureMsg();

    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    boolean hasEphemerisDataMsg();
    /**
     * <code>optional ephemeris_data_message ephemeris_data_msg = 8;</code>
     */
    Back.ephemeris_data_message getEphemerisDataMsg();
  }

  /**
   * Protobuf enum {@code BACK_SERVICE_TYPE}
   */
  public enum BACK_SERVICE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_BACK_SERVICE_TYPE_NONE = 0;</code>
     */
    enum_BACK_SERVICE_TYPE_NONE(0),
    /**
     * <code>enum_BACK_SERVICE_TYPE_MAIN = 1;</code>
     */
    enum_BACK_SERVICE_TYPE_MAIN(1),
    /**
     * <code>enum_BACK_SERVICE_TYPE_WEATHER = 2;</code>
     */
    enum_BACK_SERVICE_TYPE_WEATHER(2),
    /**
     * <code>enum_BACK_SERVICE_TYPE_AIR_PRESSURE = 3;</code>
     */
    enum_BACK_SERVICE_TYPE_AIR_PRESSURE(3),
    /**
     * <code>enum_BACK_SERVICE_TYPE_ELEVATION = 4;</code>
     */
    enum_BACK_SERVICE_TYPE_ELEVATION(4),
    /**
     * <code>enum_BACK_SERVICE_TYPE_EPHEMERIS = 5;</code>
     */
    enum_BACK_SERVICE_TYPE_EPHEMERIS(5),
    ;

    /**
     * <code>enum_BACK_SERVICE_TYPE_NONE = 0;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_BACK_SERVICE_TYPE_MAIN = 1;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_MAIN_VALUE = 1;
    /**
     * <code>enum_BACK_SERVICE_TYPE_WEATHER = 2;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_WEATHER_VALUE = 2;
    /**
     * <code>enum_BACK_SERVICE_TYPE_AIR_PRESSURE = 3;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_AIR_PRESSURE_VALUE = 3;
    /**
     * <code>enum_BACK_SERVICE_TYPE_ELEVATION = 4;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_ELEVATION_VALUE = 4;
    /**
     * <code>enum_BACK_SERVICE_TYPE_EPHEMERIS = 5;</code>
     */
    public static final int enum_BACK_SERVICE_TYPE_EPHEMERIS_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BACK_SERVICE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static BACK_SERVICE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_BACK_SERVICE_TYPE_NONE;
        case 1: return enum_BACK_SERVICE_TYPE_MAIN;
        case 2: return enum_BACK_SERVICE_TYPE_WEATHER;
        case 3: return enum_BACK_SERVICE_TYPE_AIR_PRESSURE;
        case 4: return enum_BACK_SERVICE_TYPE_ELEVATION;
        case 5: return enum_BACK_SERVICE_TYPE_EPHEMERIS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BACK_SERVICE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BACK_SERVICE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BACK_SERVICE_TYPE>() {
            @java.lang.Override
            public BACK_SERVICE_TYPE findValueByNumber(int number) {
              return BACK_SERVICE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return BACK_SERVICE_TYPEVerifier.INSTANCE;
    }

    private static final class BACK_SERVICE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BACK_SERVICE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return BACK_SERVICE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private BACK_SERVICE_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code BACK_OPERATE_TYPE}
   */
  public enum BACK_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_BACK_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_BACK_OPERATE_TYPE_NONE(0),
    /**
     * <code>enum_BACK_OPERATE_TYPE_GET = 1;</code>
     */
    enum_BACK_OPERATE_TYPE_GET(1),
    /**
     * <code>enum_BACK_OPERATE_TYPE_SEND = 2;</code>
     */
    enum_BACK_OPERATE_TYPE_SEND(2),
    ;

    /**
     * <code>enum_BACK_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_BACK_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_BACK_OPERATE_TYPE_GET = 1;</code>
     */
    public static final int enum_BACK_OPERATE_TYPE_GET_VALUE = 1;
    /**
     * <code>enum_BACK_OPERATE_TYPE_SEND = 2;</code>
     */
    public static final int enum_BACK_OPERATE_TYPE_SEND_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BACK_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static BACK_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_BACK_OPERATE_TYPE_NONE;
        case 1: return enum_BACK_OPERATE_TYPE_GET;
        case 2: return enum_BACK_OPERATE_TYPE_SEND;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BACK_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BACK_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BACK_OPERATE_TYPE>() {
            @java.lang.Override
            public BACK_OPERATE_TYPE findValueByNumber(int number) {
              return BACK_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return BACK_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class BACK_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BACK_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return BACK_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private BACK_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code GPS_TYPE}
   */
  public enum GPS_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_GPS_TYPE_INVALID = 0;</code>
     */
    enum_GPS_TYPE_INVALID(0),
    /**
     * <code>enum_GPS_TYPE_GPS = 1;</code>
     */
    enum_GPS_TYPE_GPS(1),
    /**
     * <code>enum_GPS_TYPE_BD = 2;</code>
     */
    enum_GPS_TYPE_BD(2),
    /**
     * <code>enum_GPS_TYPE_GLONASS = 3;</code>
     */
    enum_GPS_TYPE_GLONASS(3),
    /**
     * <code>enum_GPS_TYPE_GALILEO = 4;</code>
     */
    enum_GPS_TYPE_GALILEO(4),
    ;

    /**
     * <code>enum_GPS_TYPE_INVALID = 0;</code>
     */
    public static final int enum_GPS_TYPE_INVALID_VALUE = 0;
    /**
     * <code>enum_GPS_TYPE_GPS = 1;</code>
     */
    public static final int enum_GPS_TYPE_GPS_VALUE = 1;
    /**
     * <code>enum_GPS_TYPE_BD = 2;</code>
     */
    public static final int enum_GPS_TYPE_BD_VALUE = 2;
    /**
     * <code>enum_GPS_TYPE_GLONASS = 3;</code>
     */
    public static final int enum_GPS_TYPE_GLONASS_VALUE = 3;
    /**
     * <code>enum_GPS_TYPE_GALILEO = 4;</code>
     */
    public static final int enum_GPS_TYPE_GALILEO_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GPS_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static GPS_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_GPS_TYPE_INVALID;
        case 1: return enum_GPS_TYPE_GPS;
        case 2: return enum_GPS_TYPE_BD;
        case 3: return enum_GPS_TYPE_GLONASS;
        case 4: return enum_GPS_TYPE_GALILEO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GPS_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GPS_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GPS_TYPE>() {
            @java.lang.Override
            public GPS_TYPE findValueByNumber(int number) {
              return GPS_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GPS_TYPEVerifier.INSTANCE;
    }

    private static final class GPS_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GPS_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GPS_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private GPS_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code AGPS_TYPE}
   */
  public enum AGPS_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_AGPS_FILE_TYPE_INVALID = 0;</code>
     */
    enum_AGPS_FILE_TYPE_INVALID(0),
    /**
     * <code>enum_AGPS_FILE_TYPE_ONLINE = 1;</code>
     */
    enum_AGPS_FILE_TYPE_ONLINE(1),
    /**
     * <code>enum_AGPS_FILE_TYPE_ANO_OFFLINE = 2;</code>
     */
    enum_AGPS_FILE_TYPE_ANO_OFFLINE(2),
    /**
     * <code>enum_AGPS_FILE_TYPE_ALM_OFFLINE = 3;</code>
     */
    enum_AGPS_FILE_TYPE_ALM_OFFLINE(3),
    ;

    /**
     * <code>enum_AGPS_FILE_TYPE_INVALID = 0;</code>
     */
    public static final int enum_AGPS_FILE_TYPE_INVALID_VALUE = 0;
    /**
     * <code>enum_AGPS_FILE_TYPE_ONLINE = 1;</code>
     */
    public static final int enum_AGPS_FILE_TYPE_ONLINE_VALUE = 1;
    /**
     * <code>enum_AGPS_FILE_TYPE_ANO_OFFLINE = 2;</code>
     */
    public static final int enum_AGPS_FILE_TYPE_ANO_OFFLINE_VALUE = 2;
    /**
     * <code>enum_AGPS_FILE_TYPE_ALM_OFFLINE = 3;</code>
     */
    public static final int enum_AGPS_FILE_TYPE_ALM_OFFLINE_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AGPS_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static AGPS_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_AGPS_FILE_TYPE_INVALID;
        case 1: return enum_AGPS_FILE_TYPE_ONLINE;
        case 2: return enum_AGPS_FILE_TYPE_ANO_OFFLINE;
        case 3: return enum_AGPS_FILE_TYPE_ALM_OFFLINE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AGPS_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AGPS_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AGPS_TYPE>() {
            @java.lang.Override
            public AGPS_TYPE findValueByNumber(int number) {
              return AGPS_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return AGPS_TYPEVerifier.INSTANCE;
    }

    private static final class AGPS_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AGPS_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return AGPS_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private AGPS_TYPE(int value) {
      this.value = value;
    }
  }
}
