package com.melnevel.blelib.bean;

public final class CyclingData {
  private CyclingData() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code cycling_data_msg}
   */
  public static final class cycling_data_msg extends
      com.google.protobuf.GeneratedMessageLite<
          cycling_data_msg, cycling_data_msg.Builder> implements
      cycling_data_msgOrBuilder {
    private cycling_data_msg() {
      serviceType_ = 6;
      cyclingDataFileFlagMsg_ = emptyProtobufList();
      fileContent_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     * @return The serviceType.
     */
    @java.lang.Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA : result;
    }
    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     * @param value The serviceType to set.
     */
    @SuppressWarnings("deprecation")
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 6;
    }

    public static final int CYCLING_DATA_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int cyclingDataOperateType_;
    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     * @return Whether the cyclingDataOperateType field is set.
     */
    @java.lang.Override
    public boolean hasCyclingDataOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     * @return The cyclingDataOperateType.
     */
    @java.lang.Override
    public CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType() {
      CYCLING_DATA_OPERATE_TYPE result = CYCLING_DATA_OPERATE_TYPE.forNumber(cyclingDataOperateType_);
      return result == null ? CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_NONE : result;
    }
    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     * @param value The cyclingDataOperateType to set.
     */
    @SuppressWarnings("deprecation")
    private void setCyclingDataOperateType(CYCLING_DATA_OPERATE_TYPE value) {
      cyclingDataOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     */
    private void clearCyclingDataOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      cyclingDataOperateType_ = 0;
    }

    public static final int CYCLING_DATA_FILE_FLAG_MSG_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<cycling_data_file_flag_message> cyclingDataFileFlagMsg_;
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    @java.lang.Override
    public java.util.List<cycling_data_file_flag_message> getCyclingDataFileFlagMsgList() {
      return cyclingDataFileFlagMsg_;
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    public java.util.List<? extends cycling_data_file_flag_messageOrBuilder>
        getCyclingDataFileFlagMsgOrBuilderList() {
      return cyclingDataFileFlagMsg_;
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    @java.lang.Override
    public int getCyclingDataFileFlagMsgCount() {
      return cyclingDataFileFlagMsg_.size();
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    @java.lang.Override
    public cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index) {
      return cyclingDataFileFlagMsg_.get(index);
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    public cycling_data_file_flag_messageOrBuilder getCyclingDataFileFlagMsgOrBuilder(
        int index) {
      return cyclingDataFileFlagMsg_.get(index);
    }
    private void ensureCyclingDataFileFlagMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<cycling_data_file_flag_message> tmp = cyclingDataFileFlagMsg_;
      if (!tmp.isModifiable()) {
        cyclingDataFileFlagMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void setCyclingDataFileFlagMsg(
        int index, cycling_data_file_flag_message value) {
      value.getClass();
  ensureCyclingDataFileFlagMsgIsMutable();
      cyclingDataFileFlagMsg_.set(index, value);
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void addCyclingDataFileFlagMsg(cycling_data_file_flag_message value) {
      value.getClass();
  ensureCyclingDataFileFlagMsgIsMutable();
      cyclingDataFileFlagMsg_.add(value);
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void addCyclingDataFileFlagMsg(
        int index, cycling_data_file_flag_message value) {
      value.getClass();
  ensureCyclingDataFileFlagMsgIsMutable();
      cyclingDataFileFlagMsg_.add(index, value);
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void addAllCyclingDataFileFlagMsg(
        Iterable<? extends cycling_data_file_flag_message> values) {
      ensureCyclingDataFileFlagMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cyclingDataFileFlagMsg_);
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void clearCyclingDataFileFlagMsg() {
      cyclingDataFileFlagMsg_ = emptyProtobufList();
    }
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    private void removeCyclingDataFileFlagMsg(int index) {
      ensureCyclingDataFileFlagMsgIsMutable();
      cyclingDataFileFlagMsg_.remove(index);
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString fileContent_;
    /**
     * <code>optional bytes file_content = 4;</code>
     * @return Whether the fileContent field is set.
     */
    @java.lang.Override
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional bytes file_content = 4;</code>
     * @return The fileContent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFileContent() {
      return fileContent_;
    }
    /**
     * <code>optional bytes file_content = 4;</code>
     * @param value The fileContent to set.
     */
    private void setFileContent(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      fileContent_ = value;
    }
    /**
     * <code>optional bytes file_content = 4;</code>
     */
    private void clearFileContent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileContent_ = getDefaultInstance().getFileContent();
    }

    public static final int CYCLING_DATA_AUTO_UPLOAD_MSG_FIELD_NUMBER = 5;
    private cycling_data_auto_upload_message cyclingDataAutoUploadMsg_;
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     * @return Whether the cyclingDataAutoUploadMsg field is set.
     */
    @java.lang.Override
    public boolean hasCyclingDataAutoUploadMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     * @return The cyclingDataAutoUploadMsg.
     */
    @java.lang.Override
    public cycling_data_auto_upload_message getCyclingDataAutoUploadMsg() {
      return cyclingDataAutoUploadMsg_ == null ? cycling_data_auto_upload_message.getDefaultInstance() : cyclingDataAutoUploadMsg_;
    }
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     */
    @SuppressWarnings("deprecation")
    private void setCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
      value.getClass();
  cyclingDataAutoUploadMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     */
    @SuppressWarnings("deprecation")
    private void mergeCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
      value.getClass();
  if (cyclingDataAutoUploadMsg_ != null &&
          cyclingDataAutoUploadMsg_ != cycling_data_auto_upload_message.getDefaultInstance()) {
        cyclingDataAutoUploadMsg_ =
          cycling_data_auto_upload_message.newBuilder(cyclingDataAutoUploadMsg_).mergeFrom(value).buildPartial();
      } else {
        cyclingDataAutoUploadMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     */
    private void clearCyclingDataAutoUploadMsg() {
      cyclingDataAutoUploadMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int LIST_MSG_FIELD_NUMBER = 6;
    private com.melnevel.blelib.bean.Common.file_list_get_message listMsg_;
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     * @return Whether the listMsg field is set.
     */
    @java.lang.Override
    public boolean hasListMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     * @return The listMsg.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Common.file_list_get_message getListMsg() {
      return listMsg_ == null ? com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance() : listMsg_;
    }
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     */
    @SuppressWarnings("deprecation")
    private void setListMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
      value.getClass();
  listMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     */
    @SuppressWarnings("deprecation")
    private void mergeListMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
      value.getClass();
  if (listMsg_ != null &&
          listMsg_ != com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance()) {
        listMsg_ =
          com.melnevel.blelib.bean.Common.file_list_get_message.newBuilder(listMsg_).mergeFrom(value).buildPartial();
      } else {
        listMsg_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     */
    private void clearListMsg() {
      listMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static cycling_data_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static cycling_data_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(cycling_data_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code cycling_data_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          cycling_data_msg, Builder> implements
        cycling_data_msgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
       * @return Whether the cyclingDataOperateType field is set.
       */
      @java.lang.Override
      public boolean hasCyclingDataOperateType() {
        return instance.hasCyclingDataOperateType();
      }
      /**
       * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
       * @return The cyclingDataOperateType.
       */
      @java.lang.Override
      public CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType() {
        return instance.getCyclingDataOperateType();
      }
      /**
       * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
       * @param value The cyclingDataOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingDataOperateType(CYCLING_DATA_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setCyclingDataOperateType(value);
        return this;
      }
      /**
       * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCyclingDataOperateType() {
        copyOnWrite();
        instance.clearCyclingDataOperateType();
        return this;
      }

      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      @java.lang.Override
      public java.util.List<cycling_data_file_flag_message> getCyclingDataFileFlagMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getCyclingDataFileFlagMsgList());
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      @java.lang.Override
      public int getCyclingDataFileFlagMsgCount() {
        return instance.getCyclingDataFileFlagMsgCount();
      }/**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      @java.lang.Override
      public cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index) {
        return instance.getCyclingDataFileFlagMsg(index);
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder setCyclingDataFileFlagMsg(
          int index, cycling_data_file_flag_message value) {
        copyOnWrite();
        instance.setCyclingDataFileFlagMsg(index, value);
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder setCyclingDataFileFlagMsg(
          int index, cycling_data_file_flag_message.Builder builderForValue) {
        copyOnWrite();
        instance.setCyclingDataFileFlagMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder addCyclingDataFileFlagMsg(cycling_data_file_flag_message value) {
        copyOnWrite();
        instance.addCyclingDataFileFlagMsg(value);
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder addCyclingDataFileFlagMsg(
          int index, cycling_data_file_flag_message value) {
        copyOnWrite();
        instance.addCyclingDataFileFlagMsg(index, value);
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder addCyclingDataFileFlagMsg(
          cycling_data_file_flag_message.Builder builderForValue) {
        copyOnWrite();
        instance.addCyclingDataFileFlagMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder addCyclingDataFileFlagMsg(
          int index, cycling_data_file_flag_message.Builder builderForValue) {
        copyOnWrite();
        instance.addCyclingDataFileFlagMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder addAllCyclingDataFileFlagMsg(
          Iterable<? extends cycling_data_file_flag_message> values) {
        copyOnWrite();
        instance.addAllCyclingDataFileFlagMsg(values);
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder clearCyclingDataFileFlagMsg() {
        copyOnWrite();
        instance.clearCyclingDataFileFlagMsg();
        return this;
      }
      /**
       * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
       */
      public Builder removeCyclingDataFileFlagMsg(int index) {
        copyOnWrite();
        instance.removeCyclingDataFileFlagMsg(index);
        return this;
      }

      /**
       * <code>optional bytes file_content = 4;</code>
       * @return Whether the fileContent field is set.
       */
      @java.lang.Override
      public boolean hasFileContent() {
        return instance.hasFileContent();
      }
      /**
       * <code>optional bytes file_content = 4;</code>
       * @return The fileContent.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getFileContent() {
        return instance.getFileContent();
      }
      /**
       * <code>optional bytes file_content = 4;</code>
       * @param value The fileContent to set.
       * @return This builder for chaining.
       */
      public Builder setFileContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileContent(value);
        return this;
      }
      /**
       * <code>optional bytes file_content = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileContent() {
        copyOnWrite();
        instance.clearFileContent();
        return this;
      }

      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       * @return Whether the cyclingDataAutoUploadMsg field is set.
       */
      @java.lang.Override
      public boolean hasCyclingDataAutoUploadMsg() {
        return instance.hasCyclingDataAutoUploadMsg();
      }
      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       * @return The cyclingDataAutoUploadMsg.
       */
      @java.lang.Override
      public cycling_data_auto_upload_message getCyclingDataAutoUploadMsg() {
        return instance.getCyclingDataAutoUploadMsg();
      }
      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       */
      public Builder setCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
        copyOnWrite();
        instance.setCyclingDataAutoUploadMsg(value);
        return this;
        }
      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       */
      public Builder setCyclingDataAutoUploadMsg(
          cycling_data_auto_upload_message.Builder builderForValue) {
        copyOnWrite();
        instance.setCyclingDataAutoUploadMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       */
      public Builder mergeCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
        copyOnWrite();
        instance.mergeCyclingDataAutoUploadMsg(value);
        return this;
      }
      /**
       * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
       */
      public Builder clearCyclingDataAutoUploadMsg() {
        copyOnWrite();
        instance.clearCyclingDataAutoUploadMsg();
        return this;
      }

      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       * @return Whether the listMsg field is set.
       */
      @java.lang.Override
      public boolean hasListMsg() {
        return instance.hasListMsg();
      }
      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       * @return The listMsg.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Common.file_list_get_message getListMsg() {
        return instance.getListMsg();
      }
      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       */
      public Builder setListMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
        copyOnWrite();
        instance.setListMsg(value);
        return this;
        }
      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       */
      public Builder setListMsg(
          com.melnevel.blelib.bean.Common.file_list_get_message.Builder builderForValue) {
        copyOnWrite();
        instance.setListMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       */
      public Builder mergeListMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
        copyOnWrite();
        instance.mergeListMsg(value);
        return this;
      }
      /**
       * <code>optional file_list_get_message list_msg = 6;</code>
       */
      public Builder clearListMsg() {
        copyOnWrite();
        instance.clearListMsg();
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
          return new cycling_data_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "cyclingDataOperateType_",
              CYCLING_DATA_OPERATE_TYPE.internalGetVerifier(),
              "cyclingDataFileFlagMsg_",
              cycling_data_file_flag_message.class,
              "fileContent_",
              "cyclingDataAutoUploadMsg_",
              "listMsg_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0003\u0001\u150c\u0000" +
                "\u0002\u150c\u0001\u0003\u041b\u0004\u100a\u0002\u0005\u1009\u0003\u0006\u1009" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<cycling_data_msg> parser = PARSER;
          if (parser == null) {
            synchronized (cycling_data_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<cycling_data_msg>(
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


    private static final cycling_data_msg DEFAULT_INSTANCE;
    static {
      cycling_data_msg defaultInstance = new cycling_data_msg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        cycling_data_msg.class, defaultInstance);
    }

    public static cycling_data_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<cycling_data_msg> PARSER;

    public static com.google.protobuf.Parser<cycling_data_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface cycling_data_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * <code>optional service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_CYCLING_DATA];</code>
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     * @return Whether the cyclingDataOperateType field is set.
     */
    boolean hasCyclingDataOperateType();
    /**
     * <code>optional CYCLING_DATA_OPERATE_TYPE cycling_data_operate_type = 2;</code>
     * @return The cyclingDataOperateType.
     */
    CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType();

    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    java.util.List<cycling_data_file_flag_message>
        getCyclingDataFileFlagMsgList();
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index);
    /**
     * <code>repeated cycling_data_file_flag_message cycling_data_file_flag_msg = 3;</code>
     */
    int getCyclingDataFileFlagMsgCount();

    /**
     * <code>optional bytes file_content = 4;</code>
     * @return Whether the fileContent field is set.
     */
    boolean hasFileContent();
    /**
     * <code>optional bytes file_content = 4;</code>
     * @return The fileContent.
     */
    com.google.protobuf.ByteString getFileContent();

    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     * @return Whether the cyclingDataAutoUploadMsg field is set.
     */
    boolean hasCyclingDataAutoUploadMsg();
    /**
     * <code>optional cycling_data_auto_upload_message cycling_data_auto_upload_msg = 5;</code>
     * @return The cyclingDataAutoUploadMsg.
     */
    cycling_data_auto_upload_message getCyclingDataAutoUploadMsg();

    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     * @return Whether the listMsg field is set.
     */
    boolean hasListMsg();
    /**
     * <code>optional file_list_get_message list_msg = 6;</code>
     * @return The listMsg.
     */
    com.melnevel.blelib.bean.Common.file_list_get_message getListMsg();
  }
  /**
   * Protobuf type {@code cycling_data_auto_upload_message}
   */
  public static final class cycling_data_auto_upload_message extends
      com.google.protobuf.GeneratedMessageLite<
          cycling_data_auto_upload_message, cycling_data_auto_upload_message.Builder> implements
      cycling_data_auto_upload_messageOrBuilder {
    private cycling_data_auto_upload_message() {
      cyclingDataUrl_ = "";
      cyclingDataCheckUrl_ = "";
    }
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    /**
     * <code>optional uint32 status = 1;</code>
     * @return Whether the status field is set.
     */
    @java.lang.Override
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 status = 1;</code>
     * @return The status.
     */
    @java.lang.Override
    public int getStatus() {
      return status_;
    }
    /**
     * <code>optional uint32 status = 1;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {
      bitField0_ |= 0x00000001;
      status_ = value;
    }
    /**
     * <code>optional uint32 status = 1;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      status_ = 0;
    }

    public static final int CYCLING_DATA_URL_FIELD_NUMBER = 2;
    private java.lang.String cyclingDataUrl_;
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return Whether the cyclingDataUrl field is set.
     */
    @java.lang.Override
    public boolean hasCyclingDataUrl() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return The cyclingDataUrl.
     */
    @java.lang.Override
    public java.lang.String getCyclingDataUrl() {
      return cyclingDataUrl_;
    }
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return The bytes for cyclingDataUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCyclingDataUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cyclingDataUrl_);
    }
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @param value The cyclingDataUrl to set.
     */
    private void setCyclingDataUrl(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      cyclingDataUrl_ = value;
    }
    /**
     * <code>optional string cycling_data_url = 2;</code>
     */
    private void clearCyclingDataUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      cyclingDataUrl_ = getDefaultInstance().getCyclingDataUrl();
    }
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @param value The bytes for cyclingDataUrl to set.
     */
    private void setCyclingDataUrlBytes(
        com.google.protobuf.ByteString value) {
      cyclingDataUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int CYCLING_DATA_CHECK_URL_FIELD_NUMBER = 3;
    private java.lang.String cyclingDataCheckUrl_;
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return Whether the cyclingDataCheckUrl field is set.
     */
    @java.lang.Override
    public boolean hasCyclingDataCheckUrl() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return The cyclingDataCheckUrl.
     */
    @java.lang.Override
    public java.lang.String getCyclingDataCheckUrl() {
      return cyclingDataCheckUrl_;
    }
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return The bytes for cyclingDataCheckUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCyclingDataCheckUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cyclingDataCheckUrl_);
    }
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @param value The cyclingDataCheckUrl to set.
     */
    private void setCyclingDataCheckUrl(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      cyclingDataCheckUrl_ = value;
    }
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     */
    private void clearCyclingDataCheckUrl() {
      bitField0_ = (bitField0_ & ~0x00000004);
      cyclingDataCheckUrl_ = getDefaultInstance().getCyclingDataCheckUrl();
    }
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @param value The bytes for cyclingDataCheckUrl to set.
     */
    private void setCyclingDataCheckUrlBytes(
        com.google.protobuf.ByteString value) {
      cyclingDataCheckUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static cycling_data_auto_upload_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_auto_upload_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_auto_upload_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_auto_upload_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_auto_upload_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_auto_upload_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_auto_upload_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_auto_upload_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_auto_upload_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static cycling_data_auto_upload_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_auto_upload_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_auto_upload_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(cycling_data_auto_upload_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code cycling_data_auto_upload_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          cycling_data_auto_upload_message, Builder> implements
        cycling_data_auto_upload_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 status = 1;</code>
       * @return Whether the status field is set.
       */
      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <code>optional uint32 status = 1;</code>
       * @return The status.
       */
      @java.lang.Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>optional uint32 status = 1;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>optional uint32 status = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @return Whether the cyclingDataUrl field is set.
       */
      @java.lang.Override
      public boolean hasCyclingDataUrl() {
        return instance.hasCyclingDataUrl();
      }
      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @return The cyclingDataUrl.
       */
      @java.lang.Override
      public java.lang.String getCyclingDataUrl() {
        return instance.getCyclingDataUrl();
      }
      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @return The bytes for cyclingDataUrl.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCyclingDataUrlBytes() {
        return instance.getCyclingDataUrlBytes();
      }
      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @param value The cyclingDataUrl to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingDataUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setCyclingDataUrl(value);
        return this;
      }
      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCyclingDataUrl() {
        copyOnWrite();
        instance.clearCyclingDataUrl();
        return this;
      }
      /**
       * <code>optional string cycling_data_url = 2;</code>
       * @param value The bytes for cyclingDataUrl to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingDataUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCyclingDataUrlBytes(value);
        return this;
      }

      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @return Whether the cyclingDataCheckUrl field is set.
       */
      @java.lang.Override
      public boolean hasCyclingDataCheckUrl() {
        return instance.hasCyclingDataCheckUrl();
      }
      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @return The cyclingDataCheckUrl.
       */
      @java.lang.Override
      public java.lang.String getCyclingDataCheckUrl() {
        return instance.getCyclingDataCheckUrl();
      }
      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @return The bytes for cyclingDataCheckUrl.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCyclingDataCheckUrlBytes() {
        return instance.getCyclingDataCheckUrlBytes();
      }
      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @param value The cyclingDataCheckUrl to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingDataCheckUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setCyclingDataCheckUrl(value);
        return this;
      }
      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCyclingDataCheckUrl() {
        copyOnWrite();
        instance.clearCyclingDataCheckUrl();
        return this;
      }
      /**
       * <code>optional string cycling_data_check_url = 3;</code>
       * @param value The bytes for cyclingDataCheckUrl to set.
       * @return This builder for chaining.
       */
      public Builder setCyclingDataCheckUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCyclingDataCheckUrlBytes(value);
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
          return new cycling_data_auto_upload_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "status_",
              "cyclingDataUrl_",
              "cyclingDataCheckUrl_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u1008\u0001\u0003\u1008\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<cycling_data_auto_upload_message> parser = PARSER;
          if (parser == null) {
            synchronized (cycling_data_auto_upload_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<cycling_data_auto_upload_message>(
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


    private static final cycling_data_auto_upload_message DEFAULT_INSTANCE;
    static {
      cycling_data_auto_upload_message defaultInstance = new cycling_data_auto_upload_message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        cycling_data_auto_upload_message.class, defaultInstance);
    }

    public static cycling_data_auto_upload_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<cycling_data_auto_upload_message> PARSER;

    public static com.google.protobuf.Parser<cycling_data_auto_upload_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface cycling_data_auto_upload_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 status = 1;</code>
     * @return Whether the status field is set.
     */
    boolean hasStatus();
    /**
     * <code>optional uint32 status = 1;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return Whether the cyclingDataUrl field is set.
     */
    boolean hasCyclingDataUrl();
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return The cyclingDataUrl.
     */
    java.lang.String getCyclingDataUrl();
    /**
     * <code>optional string cycling_data_url = 2;</code>
     * @return The bytes for cyclingDataUrl.
     */
    com.google.protobuf.ByteString
        getCyclingDataUrlBytes();

    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return Whether the cyclingDataCheckUrl field is set.
     */
    boolean hasCyclingDataCheckUrl();
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return The cyclingDataCheckUrl.
     */
    java.lang.String getCyclingDataCheckUrl();
    /**
     * <code>optional string cycling_data_check_url = 3;</code>
     * @return The bytes for cyclingDataCheckUrl.
     */
    com.google.protobuf.ByteString
        getCyclingDataCheckUrlBytes();
  }
  /**
   * Protobuf type {@code cycling_data_file_flag_message}
   */
  public static final class cycling_data_file_flag_message extends
      com.google.protobuf.GeneratedMessageLite<
          cycling_data_file_flag_message, cycling_data_file_flag_message.Builder> implements
      cycling_data_file_flag_messageOrBuilder {
    private cycling_data_file_flag_message() {
      userId_ = "";
      deviceId_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private int timestamp_;
    /**
     * <code>optional uint32 timestamp = 1;</code>
     * @return Whether the timestamp field is set.
     */
    @java.lang.Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 timestamp = 1;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public int getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>optional uint32 timestamp = 1;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(int value) {
      bitField0_ |= 0x00000001;
      timestamp_ = value;
    }
    /**
     * <code>optional uint32 timestamp = 1;</code>
     */
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000001);
      timestamp_ = 0;
    }

    public static final int FILE_SIZE_FIELD_NUMBER = 2;
    private int fileSize_;
    /**
     * <code>optional uint32 file_size = 2;</code>
     * @return Whether the fileSize field is set.
     */
    @java.lang.Override
    public boolean hasFileSize() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 file_size = 2;</code>
     * @return The fileSize.
     */
    @java.lang.Override
    public int getFileSize() {
      return fileSize_;
    }
    /**
     * <code>optional uint32 file_size = 2;</code>
     * @param value The fileSize to set.
     */
    private void setFileSize(int value) {
      bitField0_ |= 0x00000002;
      fileSize_ = value;
    }
    /**
     * <code>optional uint32 file_size = 2;</code>
     */
    private void clearFileSize() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileSize_ = 0;
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private java.lang.String userId_;
    /**
     * <code>optional string user_id = 3;</code>
     * @return Whether the userId field is set.
     */
    @java.lang.Override
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string user_id = 3;</code>
     * @return The userId.
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <code>optional string user_id = 3;</code>
     * @return The bytes for userId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>optional string user_id = 3;</code>
     * @param value The userId to set.
     */
    private void setUserId(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      userId_ = value;
    }
    /**
     * <code>optional string user_id = 3;</code>
     */
    private void clearUserId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>optional string user_id = 3;</code>
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      userId_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 4;
    private java.lang.String deviceId_;
    /**
     * <code>optional string device_id = 4;</code>
     * @return Whether the deviceId field is set.
     */
    @java.lang.Override
    public boolean hasDeviceId() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string device_id = 4;</code>
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>optional string device_id = 4;</code>
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>optional string device_id = 4;</code>
     * @param value The deviceId to set.
     */
    private void setDeviceId(
        java.lang.String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      deviceId_ = value;
    }
    /**
     * <code>optional string device_id = 4;</code>
     */
    private void clearDeviceId() {
      bitField0_ = (bitField0_ & ~0x00000008);
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>optional string device_id = 4;</code>
     * @param value The bytes for deviceId to set.
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      deviceId_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static cycling_data_file_flag_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_file_flag_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_file_flag_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_file_flag_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_file_flag_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static cycling_data_file_flag_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static cycling_data_file_flag_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_file_flag_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_file_flag_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static cycling_data_file_flag_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static cycling_data_file_flag_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static cycling_data_file_flag_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(cycling_data_file_flag_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code cycling_data_file_flag_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          cycling_data_file_flag_message, Builder> implements
        cycling_data_file_flag_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 timestamp = 1;</code>
       * @return Whether the timestamp field is set.
       */
      @java.lang.Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <code>optional uint32 timestamp = 1;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>optional uint32 timestamp = 1;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(int value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>optional uint32 timestamp = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>optional uint32 file_size = 2;</code>
       * @return Whether the fileSize field is set.
       */
      @java.lang.Override
      public boolean hasFileSize() {
        return instance.hasFileSize();
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @return The fileSize.
       */
      @java.lang.Override
      public int getFileSize() {
        return instance.getFileSize();
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @param value The fileSize to set.
       * @return This builder for chaining.
       */
      public Builder setFileSize(int value) {
        copyOnWrite();
        instance.setFileSize(value);
        return this;
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileSize() {
        copyOnWrite();
        instance.clearFileSize();
        return this;
      }

      /**
       * <code>optional string user_id = 3;</code>
       * @return Whether the userId field is set.
       */
      @java.lang.Override
      public boolean hasUserId() {
        return instance.hasUserId();
      }
      /**
       * <code>optional string user_id = 3;</code>
       * @return The userId.
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>optional string user_id = 3;</code>
       * @return The bytes for userId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>optional string user_id = 3;</code>
       * @param value The userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>optional string user_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>optional string user_id = 3;</code>
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <code>optional string device_id = 4;</code>
       * @return Whether the deviceId field is set.
       */
      @java.lang.Override
      public boolean hasDeviceId() {
        return instance.hasDeviceId();
      }
      /**
       * <code>optional string device_id = 4;</code>
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return instance.getDeviceId();
      }
      /**
       * <code>optional string device_id = 4;</code>
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>optional string device_id = 4;</code>
       * @param value The deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      /**
       * <code>optional string device_id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>optional string device_id = 4;</code>
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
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
          return new cycling_data_file_flag_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "timestamp_",
              "fileSize_",
              "userId_",
              "deviceId_",
            };
            java.lang.String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001\u0001\u150b\u0000" +
                "\u0002\u100b\u0001\u0003\u1008\u0002\u0004\u1008\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<cycling_data_file_flag_message> parser = PARSER;
          if (parser == null) {
            synchronized (cycling_data_file_flag_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<cycling_data_file_flag_message>(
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


    private static final cycling_data_file_flag_message DEFAULT_INSTANCE;
    static {
      cycling_data_file_flag_message defaultInstance = new cycling_data_file_flag_message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        cycling_data_file_flag_message.class, defaultInstance);
    }

    public static cycling_data_file_flag_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<cycling_data_file_flag_message> PARSER;

    public static com.google.protobuf.Parser<cycling_data_file_flag_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface cycling_data_file_flag_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 timestamp = 1;</code>
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * <code>optional uint32 timestamp = 1;</code>
     * @return The timestamp.
     */
    int getTimestamp();

    /**
     * <code>optional uint32 file_size = 2;</code>
     * @return Whether the fileSize field is set.
     */
    boolean hasFileSize();
    /**
     * <code>optional uint32 file_size = 2;</code>
     * @return The fileSize.
     */
    int getFileSize();

    /**
     * <code>optional string user_id = 3;</code>
     * @return Whether the userId field is set.
     */
    boolean hasUserId();
    /**
     * <code>optional string user_id = 3;</code>
     * @return The userId.
     */
    java.lang.String getUserId();
    /**
     * <code>optional string user_id = 3;</code>
     * @return The bytes for userId.
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <code>optional string device_id = 4;</code>
     * @return Whether the deviceId field is set.
     */
    boolean hasDeviceId();
    /**
     * <code>optional string device_id = 4;</code>
     * @return The deviceId.
     */
    java.lang.String getDeviceId();
    /**
     * <code>optional string device_id = 4;</code>
     * @return The bytes for deviceId.
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();
  }
  /**
   * Protobuf enum {@code CYCLING_DATA_OPERATE_TYPE}
   */
  public enum CYCLING_DATA_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_NONE(0),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET(1),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND(2),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET = 3;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET(3),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND(4),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL = 5;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL(5),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL = 6;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL(6),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD = 7;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD(7),
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET = 8;</code>
     */
    enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET(8),
    ;

    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET_VALUE = 1;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND_VALUE = 2;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET = 3;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET_VALUE = 3;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND_VALUE = 4;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL = 5;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL_VALUE = 5;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL = 6;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL_VALUE = 6;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD = 7;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD_VALUE = 7;
    /**
     * <code>enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET = 8;</code>
     */
    public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET_VALUE = 8;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CYCLING_DATA_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static CYCLING_DATA_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_CYCLING_DATA_OPERATE_TYPE_NONE;
        case 1: return enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET;
        case 2: return enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND;
        case 3: return enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET;
        case 4: return enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND;
        case 5: return enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL;
        case 6: return enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL;
        case 7: return enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD;
        case 8: return enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CYCLING_DATA_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CYCLING_DATA_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CYCLING_DATA_OPERATE_TYPE>() {
            @java.lang.Override
            public CYCLING_DATA_OPERATE_TYPE findValueByNumber(int number) {
              return CYCLING_DATA_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CYCLING_DATA_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class CYCLING_DATA_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CYCLING_DATA_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return CYCLING_DATA_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private CYCLING_DATA_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }
}
