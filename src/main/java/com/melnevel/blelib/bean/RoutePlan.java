package com.melnevel.blelib.bean;

public final class RoutePlan {
  private RoutePlan() {}
  
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code route_plan_file_type}
   */
  public enum ROUTE_PLAN_FILE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *无效类型
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_INVALID = 0;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_INVALID(0),
    /**
     * <pre>
     *CNX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_CNX = 1;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_CNX(1),
    /**
     * <pre>
     *GPX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_GPX = 2;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_GPX(2),
    /**
     * <pre>
     *FIT路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_FIT = 3;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_FIT(3),
    /**
     * <pre>
     *TCX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_TCX = 4;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_TCX(4),
    /**
     * <pre>
     *XML路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_XML = 5;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_XML(5),
    ;

    /**
     * <pre>
     *无效类型
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_INVALID = 0;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_INVALID_VALUE = 0;
    /**
     * <pre>
     *CNX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_CNX = 1;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_CNX_VALUE = 1;
    /**
     * <pre>
     *GPX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_GPX = 2;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_GPX_VALUE = 2;
    /**
     * <pre>
     *FIT路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_FIT = 3;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_FIT_VALUE = 3;
    /**
     * <pre>
     *TCX路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_TCX = 4;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_TCX_VALUE = 4;
    /**
     * <pre>
     *XML路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_XML = 5;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_XML_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ROUTE_PLAN_FILE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_FILE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_ROUTE_PLAN_FILE_TYPE_INVALID;
        case 1: return enum_ROUTE_PLAN_FILE_TYPE_CNX;
        case 2: return enum_ROUTE_PLAN_FILE_TYPE_GPX;
        case 3: return enum_ROUTE_PLAN_FILE_TYPE_FIT;
        case 4: return enum_ROUTE_PLAN_FILE_TYPE_TCX;
        case 5: return enum_ROUTE_PLAN_FILE_TYPE_XML;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_FILE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_TYPE>() {
            public ROUTE_PLAN_FILE_TYPE findValueByNumber(int number) {
              return ROUTE_PLAN_FILE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_FILE_TYPEVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_FILE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_FILE_TYPEVerifier();
            @Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_FILE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_FILE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:route_plan_file_type)
  }

  /**
   * Protobuf enum {@code route_plan_file_status}
   */
  public enum ROUTE_PLAN_FILE_STATUS
      implements com.google.protobuf.Internal.EnumLite {
    enum_INVALID_STATUS(0),
    /**
     * <pre>
     *路线导航中
     * </pre>
     *
     * <code>enum_USED_STATUS = 1;</code>
     */
    enum_USED_STATUS(1),
    /**
     * <pre>
     *路线未使用
     * </pre>
     *
     * <code>enum_UNUSED_STATUS = 2;</code>
     */
    enum_UNUSED_STATUS(2),
    ;

    public static final int enum_INVALID_STATUS_VALUE = 0;
    /**
     * <pre>
     *路线导航中
     * </pre>
     *
     * <code>enum_USED_STATUS = 1;</code>
     */
    public static final int enum_USED_STATUS_VALUE = 1;
    /**
     * <pre>
     *路线未使用
     * </pre>
     *
     * <code>enum_UNUSED_STATUS = 2;</code>
     */
    public static final int enum_UNUSED_STATUS_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ROUTE_PLAN_FILE_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_FILE_STATUS forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_STATUS;
        case 1: return enum_USED_STATUS;
        case 2: return enum_UNUSED_STATUS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_FILE_STATUS> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_STATUS>() {
            public ROUTE_PLAN_FILE_STATUS findValueByNumber(int number) {
              return ROUTE_PLAN_FILE_STATUS.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_FILE_STATUSVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_FILE_STATUSVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_FILE_STATUSVerifier();
            @Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_FILE_STATUS.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_FILE_STATUS(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:route_plan_file_status)
  }

  /**
   * Protobuf enum {@code route_plan_operate_type}
   */
  public enum ROUTE_PLAN_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *无操作
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_NONE(0),
    /**
     * <pre>
     *路线列表获取
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET(1),
    /**
     * <pre>
     *路线列表发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND(2),
    /**
     * <pre>
     *路线删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL = 3;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL(3),
    /**
     * <pre>
     *路线文件发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND(4),
    /**
     * <pre>
     *使用路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE = 5;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE(5),
    /**
     * <pre>
     *一键清空
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL = 6;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL(6),
    /**
     * <pre>
     *列表数量获取
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET = 7;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET(7),
    /**
     * <pre>
     *路线重命名
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_RENAME = 8;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_RENAME(8),
    ;

    /**
     * <pre>
     *无操作
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <pre>
     *路线列表获取
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET_VALUE = 1;
    /**
     * <pre>
     *路线列表发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND_VALUE = 2;
    /**
     * <pre>
     *路线删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL = 3;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL_VALUE = 3;
    /**
     * <pre>
     *路线文件发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND_VALUE = 4;
    /**
     * <pre>
     *使用路线
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE = 5;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE_VALUE = 5;
    /**
     * <pre>
     *一键清空
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL = 6;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL_VALUE = 6;
    /**
     * <pre>
     *列表数量获取
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET = 7;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET_VALUE = 7;
    /**
     * <pre>
     *路线重命名
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_RENAME = 8;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_RENAME_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ROUTE_PLAN_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_ROUTE_PLAN_OPERATE_TYPE_NONE;
        case 1: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET;
        case 2: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND;
        case 3: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL;
        case 4: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND;
        case 5: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE;
        case 6: return enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL;
        case 7: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET;
        case 8: return enum_ROUTE_PLAN_OPERATE_TYPE_RENAME;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_OPERATE_TYPE>() {
            public ROUTE_PLAN_OPERATE_TYPE findValueByNumber(int number) {
              return ROUTE_PLAN_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_OPERATE_TYPEVerifier();
            @Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_OPERATE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:route_plan_operate_type)
  }

  /**
   * Protobuf type {@code route_plan_data_msg}
   */
  public  static final class route_plan_data_msg extends
      com.google.protobuf.GeneratedMessageLite<
          route_plan_data_msg, route_plan_data_msg.Builder> implements
      // @@protoc_insertion_point(message_implements:route_plan_data_msg)
      route_plan_data_msgOrBuilder {
    private route_plan_data_msg() {
      serviceType_ = 7;
      lineId_ = emptyProtobufList();
      fileContent_ = com.google.protobuf.ByteString.EMPTY;
      routePlanInfoMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    @Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN : result;
    }
    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 7;
    }

    public static final int ROUTE_PLAN_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int routePlanOperateType_;
    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    @Override
    public boolean hasRoutePlanOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    @Override
    public ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType() {
      ROUTE_PLAN_OPERATE_TYPE result = ROUTE_PLAN_OPERATE_TYPE.forNumber(routePlanOperateType_);
      return result == null ? ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    private void setRoutePlanOperateType(ROUTE_PLAN_OPERATE_TYPE value) {
      routePlanOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
      }
    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    private void clearRoutePlanOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      routePlanOperateType_ = 0;
    }

    public static final int LINE_ID_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<String> lineId_;
    /**
     * <code>repeated string line_id = 3;</code>
     */
    @Override
    public java.util.List<String>
        getLineIdList() {
      return lineId_;
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    @Override
    public int getLineIdCount() {
      return lineId_.size();
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    @Override
    public String getLineId(int index) {
      return lineId_.get(index);
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLineIdBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          lineId_.get(index));
    }
    private void ensureLineIdIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = lineId_;
      if (!tmp.isModifiable()) {
        lineId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    private void setLineId(
        int index, String value) {
      value.getClass();
  ensureLineIdIsMutable();
      lineId_.set(index, value);
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    private void addLineId(
        String value) {
      value.getClass();
  ensureLineIdIsMutable();
      lineId_.add(value);
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    private void addAllLineId(
        Iterable<String> values) {
      ensureLineIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, lineId_);
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    private void clearLineId() {
      lineId_ = emptyProtobufList();
    }
    /**
     * <code>repeated string line_id = 3;</code>
     */
    private void addLineIdBytes(
        com.google.protobuf.ByteString value) {
    ensureLineIdIsMutable();
      lineId_.add(value.toStringUtf8());
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString fileContent_;
    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    @Override
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString getFileContent() {
      return fileContent_;
    }
    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    private void setFileContent(com.google.protobuf.ByteString value) {
      value.getClass();
    bitField0_ |= 0x00000004;
      fileContent_ = value;
    }
    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    private void clearFileContent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileContent_ = getDefaultInstance().getFileContent();
    }

    public static final int ROUTE_PLAN_INFO_MSG_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<route_plan_info_message> routePlanInfoMsg_;
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @Override
    public java.util.List<route_plan_info_message> getRoutePlanInfoMsgList() {
      return routePlanInfoMsg_;
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    public java.util.List<? extends route_plan_info_messageOrBuilder>
        getRoutePlanInfoMsgOrBuilderList() {
      return routePlanInfoMsg_;
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @Override
    public int getRoutePlanInfoMsgCount() {
      return routePlanInfoMsg_.size();
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @Override
    public route_plan_info_message getRoutePlanInfoMsg(int index) {
      return routePlanInfoMsg_.get(index);
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    public route_plan_info_messageOrBuilder getRoutePlanInfoMsgOrBuilder(
        int index) {
      return routePlanInfoMsg_.get(index);
    }
    private void ensureRoutePlanInfoMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<route_plan_info_message> tmp = routePlanInfoMsg_;
      if (!tmp.isModifiable()) {
        routePlanInfoMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void setRoutePlanInfoMsg(
        int index, route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.set(index, value);
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addRoutePlanInfoMsg(route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.add(value);
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addRoutePlanInfoMsg(
        int index, route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.add(index, value);
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addAllRoutePlanInfoMsg(
        Iterable<? extends route_plan_info_message> values) {
      ensureRoutePlanInfoMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, routePlanInfoMsg_);
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void clearRoutePlanInfoMsg() {
      routePlanInfoMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void removeRoutePlanInfoMsg(int index) {
      ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.remove(index);
    }

    public static final int ROUTE_LIST_GET_MSG_FIELD_NUMBER = 12;
    private Common.file_list_get_message routeListGetMsg_;
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    @Override
    public boolean hasRouteListGetMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    @Override
    public Common.file_list_get_message getRouteListGetMsg() {
      return routeListGetMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : routeListGetMsg_;
    }
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    private void setRouteListGetMsg(Common.file_list_get_message value) {
      value.getClass();
    routeListGetMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    private void mergeRouteListGetMsg(Common.file_list_get_message value) {
      value.getClass();
  if (routeListGetMsg_ != null &&
          routeListGetMsg_ != Common.file_list_get_message.getDefaultInstance()) {
        routeListGetMsg_ =
          Common.file_list_get_message.newBuilder(routeListGetMsg_).mergeFrom(value).buildPartial();
      } else {
        routeListGetMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    private void clearRouteListGetMsg() {  routeListGetMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static route_plan_data_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_data_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(route_plan_data_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code route_plan_data_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          route_plan_data_msg, Builder> implements
        // @@protoc_insertion_point(builder_implements:route_plan_data_msg)
        route_plan_data_msgOrBuilder {
      // Construct using RoutePlan.route_plan_data_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
        }
      /**
       * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       *路线操作类型
       * </pre>
       *
       * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
       */
      @Override
      public boolean hasRoutePlanOperateType() {
        return instance.hasRoutePlanOperateType();
      }
      /**
       * <pre>
       *路线操作类型
       * </pre>
       *
       * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
       */
      @Override
      public ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType() {
        return instance.getRoutePlanOperateType();
      }
      /**
       * <pre>
       *路线操作类型
       * </pre>
       *
       * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
       */
      public Builder setRoutePlanOperateType(ROUTE_PLAN_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setRoutePlanOperateType(value);
        return this;
        }
      /**
       * <pre>
       *路线操作类型
       * </pre>
       *
       * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
       */
      public Builder clearRoutePlanOperateType() {
        copyOnWrite();
        instance.clearRoutePlanOperateType();
        return this;
      }

      /**
       * <code>repeated string line_id = 3;</code>
       */
      @Override
      public java.util.List<String>
          getLineIdList() {
        return java.util.Collections.unmodifiableList(
            instance.getLineIdList());
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      @Override
      public int getLineIdCount() {
        return instance.getLineIdCount();
      }/**
       * <code>repeated string line_id = 3;</code>
       */
      @Override
      public String getLineId(int index) {
        return instance.getLineId(index);
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getLineIdBytes(int index) {
        return instance.getLineIdBytes(index);
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      public Builder setLineId(
          int index, String value) {
        copyOnWrite();
        instance.setLineId(index, value);
        return this;
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      public Builder addLineId(
          String value) {
        copyOnWrite();
        instance.addLineId(value);
        return this;
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      public Builder addAllLineId(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllLineId(values);
        return this;
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      public Builder clearLineId() {
        copyOnWrite();
        instance.clearLineId();
        return this;
      }
      /**
       * <code>repeated string line_id = 3;</code>
       */
      public Builder addLineIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addLineIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       */
      @Override
      public boolean hasFileContent() {
        return instance.hasFileContent();
      }
      /**
       * <pre>
       *文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       */
      @Override
      public com.google.protobuf.ByteString getFileContent() {
        return instance.getFileContent();
      }
      /**
       * <pre>
       *文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       */
      public Builder setFileContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileContent(value);
        return this;
        }
      /**
       * <pre>
       *文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       */
      public Builder clearFileContent() {
        copyOnWrite();
        instance.clearFileContent();
        return this;
      }

      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @Override
      public java.util.List<route_plan_info_message> getRoutePlanInfoMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getRoutePlanInfoMsgList());
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @Override
      public int getRoutePlanInfoMsgCount() {
        return instance.getRoutePlanInfoMsgCount();
      }/**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @Override
      public route_plan_info_message getRoutePlanInfoMsg(int index) {
        return instance.getRoutePlanInfoMsg(index);
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder setRoutePlanInfoMsg(
          int index, route_plan_info_message value) {
        copyOnWrite();
        instance.setRoutePlanInfoMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder setRoutePlanInfoMsg(
          int index, route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.setRoutePlanInfoMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(route_plan_info_message value) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(value);
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          int index, route_plan_info_message value) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          int index, route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addAllRoutePlanInfoMsg(
          Iterable<? extends route_plan_info_message> values) {
        copyOnWrite();
        instance.addAllRoutePlanInfoMsg(values);
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder clearRoutePlanInfoMsg() {
        copyOnWrite();
        instance.clearRoutePlanInfoMsg();
        return this;
      }
      /**
       * <pre>
       *路线信息
       * </pre>
       *
       * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder removeRoutePlanInfoMsg(int index) {
        copyOnWrite();
        instance.removeRoutePlanInfoMsg(index);
        return this;
      }

      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      @Override
      public boolean hasRouteListGetMsg() {
        return instance.hasRouteListGetMsg();
      }
      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      @Override
      public Common.file_list_get_message getRouteListGetMsg() {
        return instance.getRouteListGetMsg();
      }
      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder setRouteListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.setRouteListGetMsg(value);
        return this;
        }
      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder setRouteListGetMsg(
          Common.file_list_get_message.Builder builderForValue) {
        copyOnWrite();
        instance.setRouteListGetMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder mergeRouteListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.mergeRouteListGetMsg(value);
        return this;
      }
      /**
       * <pre>
       *路线列表获取信息
       * </pre>
       *
       * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder clearRouteListGetMsg() {  copyOnWrite();
        instance.clearRouteListGetMsg();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:route_plan_data_msg)
    }
    private byte memoizedIsInitialized = 2;
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new route_plan_data_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "routePlanOperateType_",
              ROUTE_PLAN_OPERATE_TYPE.internalGetVerifier(),
              "lineId_",
              "fileContent_",
              "routePlanInfoMsg_",
              route_plan_info_message.class,
              "routeListGetMsg_",
            };
            String info =
                "\u0001\u0006\u0000\u0001\u0001\f\u0006\u0000\u0002\u0002\u0001\u150c" +
                "\u0000\u0002\u150c\u0001\u0003\u001a\u0004\u100a\u0002\u0005\u001b\f" +
                "\u1009\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<route_plan_data_msg> parser = PARSER;
          if (parser == null) {
            synchronized (route_plan_data_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<route_plan_data_msg>(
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

    // @@protoc_insertion_point(class_scope:route_plan_data_msg)
    private static final route_plan_data_msg DEFAULT_INSTANCE;

    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new route_plan_data_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        route_plan_data_msg.class, DEFAULT_INSTANCE);
    }

    public static route_plan_data_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<route_plan_data_msg> PARSER;

    public static com.google.protobuf.Parser<route_plan_data_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface route_plan_data_msgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:route_plan_data_msg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    boolean hasServiceType();
    /**
     * <code>required service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_ROUTE_PLAN];</code>
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    boolean hasRoutePlanOperateType();
    /**
     * <pre>
     *路线操作类型
     * </pre>
     *
     * <code>required route_plan_operate_type route_plan_operate_type = 2;</code>
     */
    ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType();

    /**
     * <code>repeated string line_id = 3;</code>
     */
    java.util.List<String>
        getLineIdList();
    /**
     * <code>repeated string line_id = 3;</code>
     */
    int getLineIdCount();
    /**
     * <code>repeated string line_id = 3;</code>
     */
    String getLineId(int index);
    /**
     * <code>repeated string line_id = 3;</code>
     */
    com.google.protobuf.ByteString
        getLineIdBytes(int index);

    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    boolean hasFileContent();
    /**
     * <pre>
     *文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    com.google.protobuf.ByteString getFileContent();

    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    java.util.List<route_plan_info_message> 
        getRoutePlanInfoMsgList();
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    route_plan_info_message getRoutePlanInfoMsg(int index);
    /**
     * <pre>
     *路线信息
     * </pre>
     *
     * <code>repeated .route_plan_info_message route_plan_info_msg = 5;</code>
     */
    int getRoutePlanInfoMsgCount();

    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    boolean hasRouteListGetMsg();
    /**
     * <pre>
     *路线列表获取信息
     * </pre>
     *
     * <code>optional .file_list_get_message route_list_get_msg = 12;</code>
     */
    Common.file_list_get_message getRouteListGetMsg();
  }
  /**
   * <pre>
   *路线文件信息
   * </pre>
   *
   * Protobuf type {@code route_plan_info_message}
   */
  public  static final class route_plan_info_message extends
      com.google.protobuf.GeneratedMessageLite<
          route_plan_info_message, route_plan_info_message.Builder> implements
      // @@protoc_insertion_point(message_implements:route_plan_info_message)
      route_plan_info_messageOrBuilder {
    private route_plan_info_message() {
      name_ = "";
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    @Override
    public int getId() {
      return id_;
    }
    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    private void setId(int value) {
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 2;
    private int fileType_;
    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    @Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    @Override
    public ROUTE_PLAN_FILE_TYPE getFileType() {
      ROUTE_PLAN_FILE_TYPE result = ROUTE_PLAN_FILE_TYPE.forNumber(fileType_);
      return result == null ? ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID : result;
    }
    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    private void setFileType(ROUTE_PLAN_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000002;
      }
    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileType_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    private void setName(
        String value) {
      value.getClass();
    bitField0_ |= 0x00000004;
      name_ = value;
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int TOTAL_DISTANCE_FIELD_NUMBER = 4;
    private int totalDistance_;
    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    @Override
    public boolean hasTotalDistance() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    @Override
    public int getTotalDistance() {
      return totalDistance_;
    }
    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    private void setTotalDistance(int value) {
      bitField0_ |= 0x00000008;
      totalDistance_ = value;
    }
    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    private void clearTotalDistance() {
      bitField0_ = (bitField0_ & ~0x00000008);
      totalDistance_ = 0;
    }

    public static final int LONGITUDE_START_FIELD_NUMBER = 5;
    private double longitudeStart_;
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    @Override
    public boolean hasLongitudeStart() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    @Override
    public double getLongitudeStart() {
      return longitudeStart_;
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    private void setLongitudeStart(double value) {
      bitField0_ |= 0x00000010;
      longitudeStart_ = value;
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    private void clearLongitudeStart() {
      bitField0_ = (bitField0_ & ~0x00000010);
      longitudeStart_ = 0D;
    }

    public static final int LATITUDE_START_FIELD_NUMBER = 6;
    private double latitudeStart_;
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    @Override
    public boolean hasLatitudeStart() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    @Override
    public double getLatitudeStart() {
      return latitudeStart_;
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    private void setLatitudeStart(double value) {
      bitField0_ |= 0x00000020;
      latitudeStart_ = value;
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    private void clearLatitudeStart() {
      bitField0_ = (bitField0_ & ~0x00000020);
      latitudeStart_ = 0D;
    }

    public static final int STATUS_FIELD_NUMBER = 7;
    private int status_;
    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    @Override
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    @Override
    public ROUTE_PLAN_FILE_STATUS getStatus() {
      ROUTE_PLAN_FILE_STATUS result = ROUTE_PLAN_FILE_STATUS.forNumber(status_);
      return result == null ? ROUTE_PLAN_FILE_STATUS.enum_INVALID_STATUS : result;
    }
    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    private void setStatus(ROUTE_PLAN_FILE_STATUS value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000040;
      }
    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000040);
      status_ = 0;
    }

    public static route_plan_info_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_info_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(route_plan_info_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *路线文件信息
     * </pre>
     *
     * Protobuf type {@code route_plan_info_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          route_plan_info_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:route_plan_info_message)
        route_plan_info_messageOrBuilder {
      // Construct using RoutePlan.route_plan_info_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *编号
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       */
      @Override
      public boolean hasId() {
        return instance.hasId();
      }
      /**
       * <pre>
       *编号
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       */
      @Override
      public int getId() {
        return instance.getId();
      }
      /**
       * <pre>
       *编号
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       */
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
        }
      /**
       * <pre>
       *编号
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <pre>
       *文件类型
       * </pre>
       *
       * <code>optional route_plan_file_type file_type = 2;</code>
       */
      @Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <pre>
       *文件类型
       * </pre>
       *
       * <code>optional route_plan_file_type file_type = 2;</code>
       */
      @Override
      public ROUTE_PLAN_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <pre>
       *文件类型
       * </pre>
       *
       * <code>optional route_plan_file_type file_type = 2;</code>
       */
      public Builder setFileType(ROUTE_PLAN_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
        }
      /**
       * <pre>
       *文件类型
       * </pre>
       *
       * <code>optional route_plan_file_type file_type = 2;</code>
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *总距离
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       */
      @Override
      public boolean hasTotalDistance() {
        return instance.hasTotalDistance();
      }
      /**
       * <pre>
       *总距离
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       */
      @Override
      public int getTotalDistance() {
        return instance.getTotalDistance();
      }
      /**
       * <pre>
       *总距离
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       */
      public Builder setTotalDistance(int value) {
        copyOnWrite();
        instance.setTotalDistance(value);
        return this;
        }
      /**
       * <pre>
       *总距离
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       */
      public Builder clearTotalDistance() {
        copyOnWrite();
        instance.clearTotalDistance();
        return this;
      }

      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       */
      @Override
      public boolean hasLongitudeStart() {
        return instance.hasLongitudeStart();
      }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       */
      @Override
      public double getLongitudeStart() {
        return instance.getLongitudeStart();
      }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       */
      public Builder setLongitudeStart(double value) {
        copyOnWrite();
        instance.setLongitudeStart(value);
        return this;
        }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       */
      public Builder clearLongitudeStart() {
        copyOnWrite();
        instance.clearLongitudeStart();
        return this;
      }

      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       */
      @Override
      public boolean hasLatitudeStart() {
        return instance.hasLatitudeStart();
      }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       */
      @Override
      public double getLatitudeStart() {
        return instance.getLatitudeStart();
      }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       */
      public Builder setLatitudeStart(double value) {
        copyOnWrite();
        instance.setLatitudeStart(value);
        return this;
        }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       */
      public Builder clearLatitudeStart() {
        copyOnWrite();
        instance.clearLatitudeStart();
        return this;
      }

      /**
       * <code>optional route_plan_file_status status = 7;</code>
       */
      @Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <code>optional route_plan_file_status status = 7;</code>
       */
      @Override
      public ROUTE_PLAN_FILE_STATUS getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>optional route_plan_file_status status = 7;</code>
       */
      public Builder setStatus(ROUTE_PLAN_FILE_STATUS value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
        }
      /**
       * <code>optional route_plan_file_status status = 7;</code>
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:route_plan_info_message)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new route_plan_info_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "fileType_",
              ROUTE_PLAN_FILE_TYPE.internalGetVerifier(),
              "name_",
              "totalDistance_",
              "longitudeStart_",
              "latitudeStart_",
              "status_",
              ROUTE_PLAN_FILE_STATUS.internalGetVerifier(),
            };
            String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b" +
                "\u0000\u0002\u100c\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u1000" +
                "\u0004\u0006\u1000\u0005\u0007\u100c\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<route_plan_info_message> parser = PARSER;
          if (parser == null) {
            synchronized (route_plan_info_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<route_plan_info_message>(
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

    // @@protoc_insertion_point(class_scope:route_plan_info_message)
    private static final route_plan_info_message DEFAULT_INSTANCE;

    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new route_plan_info_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        route_plan_info_message.class, DEFAULT_INSTANCE);
    }

    public static route_plan_info_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<route_plan_info_message> PARSER;

    public static com.google.protobuf.Parser<route_plan_info_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface route_plan_info_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:route_plan_info_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    boolean hasId();
    /**
     * <pre>
     *编号
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    int getId();

    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    boolean hasFileType();
    /**
     * <pre>
     *文件类型
     * </pre>
     *
     * <code>optional route_plan_file_type file_type = 2;</code>
     */
    ROUTE_PLAN_FILE_TYPE getFileType();

    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    boolean hasName();
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    String getName();
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    boolean hasTotalDistance();
    /**
     * <pre>
     *总距离
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    int getTotalDistance();

    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    boolean hasLongitudeStart();
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    double getLongitudeStart();

    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    boolean hasLatitudeStart();
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    double getLatitudeStart();

    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    boolean hasStatus();
    /**
     * <code>optional route_plan_file_status status = 7;</code>
     */
    ROUTE_PLAN_FILE_STATUS getStatus();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
