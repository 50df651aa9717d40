package com.melnevel.blelib.bean;

@SuppressWarnings("all")
public final class Training {
  private Training() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   * training info
   * </pre>
   *
   * Protobuf enum {@code training.TRAINING_SUB_OPERATE_TYPE}
   */
  public enum TRAINING_SUB_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE = 0;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE(0),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_USE = 1;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_USE(1),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME = 2;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME(2),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND = 3;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND(3),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO = 17;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO(17),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST = 18;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST(18),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM = 19;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM(19),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE = 33;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE(33),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE = 49;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE(49),
    ;

    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE = 0;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE_VALUE = 0;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_USE = 1;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_USE_VALUE = 1;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME = 2;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME_VALUE = 2;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND = 3;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND_VALUE = 3;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO = 17;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO_VALUE = 17;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST = 18;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_VALUE = 18;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM = 19;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM_VALUE = 19;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE = 33;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE_VALUE = 33;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE = 49;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE_VALUE = 49;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    @java.lang.Deprecated
    public static TRAINING_SUB_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_SUB_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE;
        case 1: return enum_TRAINING_SUB_OPERATE_TYPE_SET_USE;
        case 2: return enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME;
        case 3: return enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND;
        case 17: return enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO;
        case 18: return enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST;
        case 19: return enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM;
        case 33: return enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE;
        case 49: return enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_SUB_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_SUB_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_SUB_OPERATE_TYPE>() {
            public TRAINING_SUB_OPERATE_TYPE findValueByNumber(int number) {
              return TRAINING_SUB_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_SUB_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_SUB_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_SUB_OPERATE_TYPEVerifier();
            public boolean isInRange(int number) {
              return TRAINING_SUB_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_SUB_OPERATE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:training.TRAINING_SUB_OPERATE_TYPE)
  }

  /**
   * <pre>
   * 训练文件属性
   * </pre>
   *
   * Protobuf enum {@code training.TRAINING_FILE_STATUS}
   */
  public enum TRAINING_FILE_STATUS
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_INVALID_STATUS = 0;</code>
     */
    enum_TRAINING_INVALID_STATUS(0),
    /**
     * <pre>
     * 已使用的训练
     * </pre>
     *
     * <code>enum_TRAINING_USED_STATUS = 1;</code>
     */
    enum_TRAINING_USED_STATUS(1),
    /**
     * <pre>
     * 未使用的训练
     * </pre>
     *
     * <code>enum_TRAINING_UNUSED_STATUS = 2;</code>
     */
    enum_TRAINING_UNUSED_STATUS(2),
    ;

    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_INVALID_STATUS = 0;</code>
     */
    public static final int enum_TRAINING_INVALID_STATUS_VALUE = 0;
    /**
     * <pre>
     * 已使用的训练
     * </pre>
     *
     * <code>enum_TRAINING_USED_STATUS = 1;</code>
     */
    public static final int enum_TRAINING_USED_STATUS_VALUE = 1;
    /**
     * <pre>
     * 未使用的训练
     * </pre>
     *
     * <code>enum_TRAINING_UNUSED_STATUS = 2;</code>
     */
    public static final int enum_TRAINING_UNUSED_STATUS_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    @java.lang.Deprecated
    public static TRAINING_FILE_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_FILE_STATUS forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_INVALID_STATUS;
        case 1: return enum_TRAINING_USED_STATUS;
        case 2: return enum_TRAINING_UNUSED_STATUS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_FILE_STATUS> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_STATUS>() {
            public TRAINING_FILE_STATUS findValueByNumber(int number) {
              return TRAINING_FILE_STATUS.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_FILE_STATUSVerifier.INSTANCE;
    }

    private static final class TRAINING_FILE_STATUSVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_FILE_STATUSVerifier();
            public boolean isInRange(int number) {
              return TRAINING_FILE_STATUS.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_FILE_STATUS(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:training.TRAINING_FILE_STATUS)
  }

  /**
   * <pre>
   * 训练文件属性
   * </pre>
   *
   * Protobuf enum {@code training.TRAINING_FILE_TYPE}
   */
  public enum TRAINING_FILE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_INVALIDE = 0;</code>
     */
    enum_TRAINING_FILE_TYPE_INVALIDE(0),
    /**
     * <code>enum_TRAINING_FILE_TYPE_JSON = 1;</code>
     */
    enum_TRAINING_FILE_TYPE_JSON(1),
    /**
     * <code>enum_TRAINING_FILE_TYPE_XML = 2;</code>
     */
    enum_TRAINING_FILE_TYPE_XML(2),
    /**
     * <code>enum_TRAINING_FILE_TYPE_FIT = 3;</code>
     */
    enum_TRAINING_FILE_TYPE_FIT(3),
    /**
     * <code>enum_TRAINING_FILE_TYPE_CSV = 4;</code>
     */
    enum_TRAINING_FILE_TYPE_CSV(4),
    /**
     * <code>enum_TRAINING_FILE_TYPE_GPX = 5;</code>
     */
    enum_TRAINING_FILE_TYPE_GPX(5),
    /**
     * <code>enum_TRAINING_FILE_TYPE_GZ = 6;</code>
     */
    enum_TRAINING_FILE_TYPE_GZ(6),
    /**
     * <code>enum_TRAINING_FILE_TYPE_HRM = 7;</code>
     */
    enum_TRAINING_FILE_TYPE_HRM(7),
    /**
     * <code>enum_TRAINING_FILE_TYPE_HST = 8;</code>
     */
    enum_TRAINING_FILE_TYPE_HST(8),
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWPB = 9;</code>
     */
    enum_TRAINING_FILE_TYPE_PWPB(9),
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWX = 10;</code>
     */
    enum_TRAINING_FILE_TYPE_PWX(10),
    /**
     * <code>enum_TRAINING_FILE_TYPE_SDF = 11;</code>
     */
    enum_TRAINING_FILE_TYPE_SDF(11),
    /**
     * <code>enum_TRAINING_FILE_TYPE_SRM = 12;</code>
     */
    enum_TRAINING_FILE_TYPE_SRM(12),
    /**
     * <code>enum_TRAINING_FILE_TYPE_TCX = 13;</code>
     */
    enum_TRAINING_FILE_TYPE_TCX(13),
    /**
     * <code>enum_TRAINING_FILE_TYPE_TXT = 14;</code>
     */
    enum_TRAINING_FILE_TYPE_TXT(14),
    /**
     * <code>enum_TRAINING_FILE_TYPE_WKO = 15;</code>
     */
    enum_TRAINING_FILE_TYPE_WKO(15),
    /**
     * <code>enum_TRAINING_FILE_TYPE_XLSX = 16;</code>
     */
    enum_TRAINING_FILE_TYPE_XLSX(16),
    /**
     * <pre>
     * 自定义格式
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_CUSTOM = 254;</code>
     */
    enum_TRAINING_FILE_TYPE_CUSTOM(254),
    ;

    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_INVALIDE = 0;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_INVALIDE_VALUE = 0;
    /**
     * <code>enum_TRAINING_FILE_TYPE_JSON = 1;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_JSON_VALUE = 1;
    /**
     * <code>enum_TRAINING_FILE_TYPE_XML = 2;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_XML_VALUE = 2;
    /**
     * <code>enum_TRAINING_FILE_TYPE_FIT = 3;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_FIT_VALUE = 3;
    /**
     * <code>enum_TRAINING_FILE_TYPE_CSV = 4;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_CSV_VALUE = 4;
    /**
     * <code>enum_TRAINING_FILE_TYPE_GPX = 5;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_GPX_VALUE = 5;
    /**
     * <code>enum_TRAINING_FILE_TYPE_GZ = 6;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_GZ_VALUE = 6;
    /**
     * <code>enum_TRAINING_FILE_TYPE_HRM = 7;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_HRM_VALUE = 7;
    /**
     * <code>enum_TRAINING_FILE_TYPE_HST = 8;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_HST_VALUE = 8;
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWPB = 9;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_PWPB_VALUE = 9;
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWX = 10;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_PWX_VALUE = 10;
    /**
     * <code>enum_TRAINING_FILE_TYPE_SDF = 11;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_SDF_VALUE = 11;
    /**
     * <code>enum_TRAINING_FILE_TYPE_SRM = 12;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_SRM_VALUE = 12;
    /**
     * <code>enum_TRAINING_FILE_TYPE_TCX = 13;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_TCX_VALUE = 13;
    /**
     * <code>enum_TRAINING_FILE_TYPE_TXT = 14;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_TXT_VALUE = 14;
    /**
     * <code>enum_TRAINING_FILE_TYPE_WKO = 15;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_WKO_VALUE = 15;
    /**
     * <code>enum_TRAINING_FILE_TYPE_XLSX = 16;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_XLSX_VALUE = 16;
    /**
     * <pre>
     * 自定义格式
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_CUSTOM_VALUE = 254;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    @java.lang.Deprecated
    public static TRAINING_FILE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_FILE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_FILE_TYPE_INVALIDE;
        case 1: return enum_TRAINING_FILE_TYPE_JSON;
        case 2: return enum_TRAINING_FILE_TYPE_XML;
        case 3: return enum_TRAINING_FILE_TYPE_FIT;
        case 4: return enum_TRAINING_FILE_TYPE_CSV;
        case 5: return enum_TRAINING_FILE_TYPE_GPX;
        case 6: return enum_TRAINING_FILE_TYPE_GZ;
        case 7: return enum_TRAINING_FILE_TYPE_HRM;
        case 8: return enum_TRAINING_FILE_TYPE_HST;
        case 9: return enum_TRAINING_FILE_TYPE_PWPB;
        case 10: return enum_TRAINING_FILE_TYPE_PWX;
        case 11: return enum_TRAINING_FILE_TYPE_SDF;
        case 12: return enum_TRAINING_FILE_TYPE_SRM;
        case 13: return enum_TRAINING_FILE_TYPE_TCX;
        case 14: return enum_TRAINING_FILE_TYPE_TXT;
        case 15: return enum_TRAINING_FILE_TYPE_WKO;
        case 16: return enum_TRAINING_FILE_TYPE_XLSX;
        case 254: return enum_TRAINING_FILE_TYPE_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_FILE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_TYPE>() {
            public TRAINING_FILE_TYPE findValueByNumber(int number) {
              return TRAINING_FILE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_FILE_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_FILE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_FILE_TYPEVerifier();
            public boolean isInRange(int number) {
              return TRAINING_FILE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_FILE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:training.TRAINING_FILE_TYPE)
  }

  /**
   * <pre>
   * 训练类型
   * </pre>
   *
   * Protobuf enum {@code training.TRAINING_TYPE}
   */
  public enum TRAINING_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_INVALID = 0;</code>
     */
    enum_TRAINING_TYPE_INVALID(0),
    /**
     * <pre>
     * 特定训练
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_WORKOUT = 1;</code>
     */
    enum_TRAINING_TYPE_WORKOUT(1),
    /**
     * <pre>
     * 途景
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_SEGMENT = 2;</code>
     */
    enum_TRAINING_TYPE_SEGMENT(2),
    /**
     * <pre>
     * 其他训练
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_INDOOR = 3;</code>
     */
    enum_TRAINING_TYPE_INDOOR(3),
    /**
     * <pre>
     * 自定义的
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_CUSTOM = 254;</code>
     */
    enum_TRAINING_TYPE_CUSTOM(254),
    ;

    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_INVALID = 0;</code>
     */
    public static final int enum_TRAINING_TYPE_INVALID_VALUE = 0;
    /**
     * <pre>
     * 特定训练
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_WORKOUT = 1;</code>
     */
    public static final int enum_TRAINING_TYPE_WORKOUT_VALUE = 1;
    /**
     * <pre>
     * 途景
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_SEGMENT = 2;</code>
     */
    public static final int enum_TRAINING_TYPE_SEGMENT_VALUE = 2;
    /**
     * <pre>
     * 其他训练
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_INDOOR = 3;</code>
     */
    public static final int enum_TRAINING_TYPE_INDOOR_VALUE = 3;
    /**
     * <pre>
     * 自定义的
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_TYPE_CUSTOM_VALUE = 254;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    @java.lang.Deprecated
    public static TRAINING_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_TYPE_INVALID;
        case 1: return enum_TRAINING_TYPE_WORKOUT;
        case 2: return enum_TRAINING_TYPE_SEGMENT;
        case 3: return enum_TRAINING_TYPE_INDOOR;
        case 254: return enum_TRAINING_TYPE_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_TYPE>() {
            public TRAINING_TYPE findValueByNumber(int number) {
              return TRAINING_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_TYPEVerifier();
            public boolean isInRange(int number) {
              return TRAINING_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:training.TRAINING_TYPE)
  }

  /**
   * <pre>
   * 训练目标
   * </pre>
   *
   * Protobuf enum {@code training.TRAINING_OBJECT}
   */
  public enum TRAINING_OBJECT
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_INVALID = 0;</code>
     */
    enum_TRAINING_OBJECT_INVALID(0),
    /**
     * <pre>
     * 骑行的时间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_TIME = 1;</code>
     */
    enum_TRAINING_OBJECT_TIME(1),
    /**
     * <pre>
     * 骑行距离
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_DISTANCE = 2;</code>
     */
    enum_TRAINING_OBJECT_DISTANCE(2),
    /**
     * <pre>
     * 骑行的速度
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_SPD = 3;</code>
     */
    enum_TRAINING_OBJECT_SPD(3),
    /**
     * <pre>
     * 骑行的卡路里
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CALORIE = 4;</code>
     */
    enum_TRAINING_OBJECT_CALORIE(4),
    /**
     * <pre>
     * 累计爬升
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CLIMB = 5;</code>
     */
    enum_TRAINING_OBJECT_CLIMB(5),
    /**
     * <pre>
     * 骑行的功率
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_PWR = 6;</code>
     */
    enum_TRAINING_OBJECT_PWR(6),
    /**
     * <pre>
     * 骑行功率区间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_PWR_ZONE = 7;</code>
     */
    enum_TRAINING_OBJECT_PWR_ZONE(7),
    /**
     * <pre>
     * 骑行心率
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_HRM = 8;</code>
     */
    enum_TRAINING_OBJECT_HRM(8),
    /**
     * <pre>
     * 骑行心率区间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_HRM_ZONE = 9;</code>
     */
    enum_TRAINING_OBJECT_HRM_ZONE(9),
    /**
     * <pre>
     * 自定义训练目标
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CUSTOM = 254;</code>
     */
    enum_TRAINING_OBJECT_CUSTOM(254),
    ;

    /**
     * <pre>
     * 非法值
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_INVALID = 0;</code>
     */
    public static final int enum_TRAINING_OBJECT_INVALID_VALUE = 0;
    /**
     * <pre>
     * 骑行的时间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_TIME = 1;</code>
     */
    public static final int enum_TRAINING_OBJECT_TIME_VALUE = 1;
    /**
     * <pre>
     * 骑行距离
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_DISTANCE = 2;</code>
     */
    public static final int enum_TRAINING_OBJECT_DISTANCE_VALUE = 2;
    /**
     * <pre>
     * 骑行的速度
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_SPD = 3;</code>
     */
    public static final int enum_TRAINING_OBJECT_SPD_VALUE = 3;
    /**
     * <pre>
     * 骑行的卡路里
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CALORIE = 4;</code>
     */
    public static final int enum_TRAINING_OBJECT_CALORIE_VALUE = 4;
    /**
     * <pre>
     * 累计爬升
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CLIMB = 5;</code>
     */
    public static final int enum_TRAINING_OBJECT_CLIMB_VALUE = 5;
    /**
     * <pre>
     * 骑行的功率
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_PWR = 6;</code>
     */
    public static final int enum_TRAINING_OBJECT_PWR_VALUE = 6;
    /**
     * <pre>
     * 骑行功率区间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_PWR_ZONE = 7;</code>
     */
    public static final int enum_TRAINING_OBJECT_PWR_ZONE_VALUE = 7;
    /**
     * <pre>
     * 骑行心率
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_HRM = 8;</code>
     */
    public static final int enum_TRAINING_OBJECT_HRM_VALUE = 8;
    /**
     * <pre>
     * 骑行心率区间
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_HRM_ZONE = 9;</code>
     */
    public static final int enum_TRAINING_OBJECT_HRM_ZONE_VALUE = 9;
    /**
     * <pre>
     * 自定义训练目标
     * </pre>
     *
     * <code>enum_TRAINING_OBJECT_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_OBJECT_CUSTOM_VALUE = 254;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    @java.lang.Deprecated
    public static TRAINING_OBJECT valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_OBJECT forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_OBJECT_INVALID;
        case 1: return enum_TRAINING_OBJECT_TIME;
        case 2: return enum_TRAINING_OBJECT_DISTANCE;
        case 3: return enum_TRAINING_OBJECT_SPD;
        case 4: return enum_TRAINING_OBJECT_CALORIE;
        case 5: return enum_TRAINING_OBJECT_CLIMB;
        case 6: return enum_TRAINING_OBJECT_PWR;
        case 7: return enum_TRAINING_OBJECT_PWR_ZONE;
        case 8: return enum_TRAINING_OBJECT_HRM;
        case 9: return enum_TRAINING_OBJECT_HRM_ZONE;
        case 254: return enum_TRAINING_OBJECT_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_OBJECT>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_OBJECT> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_OBJECT>() {
            public TRAINING_OBJECT findValueByNumber(int number) {
              return TRAINING_OBJECT.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_OBJECTVerifier.INSTANCE;
    }

    private static final class TRAINING_OBJECTVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_OBJECTVerifier();
            public boolean isInRange(int number) {
              return TRAINING_OBJECT.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_OBJECT(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:training.TRAINING_OBJECT)
  }

  /**
   * Protobuf type {@code training.training_module_info_message}
   */
  public  static final class training_module_info_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_module_info_message, training_module_info_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training.training_module_info_message)
      training_module_info_messageOrBuilder {
    private training_module_info_message() {
      subOperateType_ = emptyIntList();
      trainingModuleVersion_ = 100;
    }
    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    public java.util.List<com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE>(subOperateType_, subOperateType_converter_);
    }
    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    public int getSubOperateTypeCount() {
      return subOperateType_.size();
    }
    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index) {
      return subOperateType_converter_.convert(subOperateType_.getInt(index));
    }
    private void ensureSubOperateTypeIsMutable() {
      com.google.protobuf.Internal.IntList tmp = subOperateType_;
      if (!tmp.isModifiable()) {
        subOperateType_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setSubOperateType(
        int index, com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
      value.getClass();
  ensureSubOperateTypeIsMutable();
      subOperateType_.setInt(index, value.getNumber());
    }
    private void addSubOperateType(com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
      value.getClass();
  ensureSubOperateTypeIsMutable();
      subOperateType_.addInt(value.getNumber());
    }
    private void addAllSubOperateType(
        java.lang.Iterable<? extends com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> values) {
      ensureSubOperateTypeIsMutable();
      for (com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value : values) {
        subOperateType_.addInt(value.getNumber());
      }
    }
    private void clearSubOperateType() {
      subOperateType_ = emptyIntList();
    }
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> subOperateType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE>() {
                  public com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE convert(java.lang.Integer from) {
                    com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE result = com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.forNumber(from);
                    return result == null ? com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE : result;
                  }
                };

    private int bitField0_;
    public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList subOperateType_;
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    public static final int TRAINING_MODULE_VERSION_FIELD_NUMBER = 2;
    private int trainingModuleVersion_;
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    public boolean hasTrainingModuleVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    public int getTrainingModuleVersion() {
      return trainingModuleVersion_;
    }
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    private void setTrainingModuleVersion(int value) {
      bitField0_ |= 0x00000001;
      trainingModuleVersion_ = value;
    }
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    private void clearTrainingModuleVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      trainingModuleVersion_ = 100;
    }

    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_module_info_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Training.training_module_info_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code training.training_module_info_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Training.training_module_info_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training.training_module_info_message)
        com.melnevel.blelib.bean.Training.training_module_info_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_module_info_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public java.util.List<com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList() {
        return instance.getSubOperateTypeList();
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public int getSubOperateTypeCount() {
        return instance.getSubOperateTypeCount();
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index) {
        return instance.getSubOperateType(index);
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder setSubOperateType(
          int index, com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setSubOperateType(index, value);
        return this;
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder addSubOperateType(com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.addSubOperateType(value);
        return this;
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder addAllSubOperateType(
          java.lang.Iterable<? extends com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> values) {
        copyOnWrite();
        instance.addAllSubOperateType(values);
        return this;
      }
      /**
       * <pre>
       * 支持的子操作类型
       * </pre>
       *
       * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder clearSubOperateType() {
        copyOnWrite();
        instance.clearSubOperateType();
        return this;
      }

      /**
       * <pre>
       * 训练模块版本号
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2;</code>
       */
      public boolean hasTrainingModuleVersion() {
        return instance.hasTrainingModuleVersion();
      }
      /**
       * <pre>
       * 训练模块版本号
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2;</code>
       */
      public int getTrainingModuleVersion() {
        return instance.getTrainingModuleVersion();
      }
      /**
       * <pre>
       * 训练模块版本号
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2;</code>
       */
      public Builder setTrainingModuleVersion(int value) {
        copyOnWrite();
        instance.setTrainingModuleVersion(value);
        return this;
      }
      /**
       * <pre>
       * 训练模块版本号
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2;</code>
       */
      public Builder clearTrainingModuleVersion() {
        copyOnWrite();
        instance.clearTrainingModuleVersion();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:training.training_module_info_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.Training.training_module_info_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "subOperateType_",
              com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.internalGetVerifier(),
              "trainingModuleVersion_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001e\u0002" +
                "\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Training.training_module_info_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Training.training_module_info_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Training.training_module_info_message>(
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


    // @@protoc_insertion_point(class_scope:training.training_module_info_message)
    private static final com.melnevel.blelib.bean.Training.training_module_info_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new training_module_info_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_module_info_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Training.training_module_info_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_module_info_message> PARSER;

    public static com.google.protobuf.Parser<training_module_info_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface training_module_info_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training.training_module_info_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    java.util.List<com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList();
    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    int getSubOperateTypeCount();
    /**
     * <pre>
     * 支持的子操作类型
     * </pre>
     *
     * <code>repeated .training.TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index);

    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    boolean hasTrainingModuleVersion();
    /**
     * <pre>
     * 训练模块版本号
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2;</code>
     */
    int getTrainingModuleVersion();
  }
  /**
   * Protobuf type {@code training.training_list_message}
   */
  public  static final class training_list_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_list_message, training_list_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training.training_list_message)
      training_list_messageOrBuilder {
    private training_list_message() {
      fileName_ = "";
    }
    private int bitField0_;
    public static final int FILE_ID_FIELD_NUMBER = 1;
    private int fileId_;
    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    public int getFileId() {
      return fileId_;
    }
    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void setFileId(int value) {
      bitField0_ |= 0x00000001;
      fileId_ = value;
    }
    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileId_ = 0;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 2;
    private int fileType_;
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType() {
      com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE result = com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.forNumber(fileType_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE : result;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    private void setFileType(com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileType_ = 0;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 3;
    private java.lang.String fileName_;
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      fileName_ = value;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;
    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS getStatus() {
      com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS result = com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS.forNumber(status_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS.enum_TRAINING_INVALID_STATUS : result;
    }
    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    private void setStatus(com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000008);
      status_ = 0;
    }

    public static final int TRAINING_PERIOD_FIELD_NUMBER = 5;
    private int trainingPeriod_;
    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    public boolean hasTrainingPeriod() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    public int getTrainingPeriod() {
      return trainingPeriod_;
    }
    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    private void setTrainingPeriod(int value) {
      bitField0_ |= 0x00000010;
      trainingPeriod_ = value;
    }
    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    private void clearTrainingPeriod() {
      bitField0_ = (bitField0_ & ~0x00000010);
      trainingPeriod_ = 0;
    }

    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_list_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Training.training_list_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code training.training_list_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Training.training_list_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training.training_list_message)
        com.melnevel.blelib.bean.Training.training_list_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_list_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 训练文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      /**
       * <pre>
       * 训练文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public int getFileId() {
        return instance.getFileId();
      }
      /**
       * <pre>
       * 训练文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public Builder setFileId(int value) {
        copyOnWrite();
        instance.setFileId(value);
        return this;
      }
      /**
       * <pre>
       * 训练文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public Builder clearFileId() {
        copyOnWrite();
        instance.clearFileId();
        return this;
      }

      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
       */
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
       */
      public Builder setFileType(com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 状态
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
       */
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <pre>
       * 状态
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS getStatus() {
        return instance.getStatus();
      }
      /**
       * <pre>
       * 状态
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
       */
      public Builder setStatus(com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <pre>
       * 状态
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <pre>
       * 已使用的周期次数
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       */
      public boolean hasTrainingPeriod() {
        return instance.hasTrainingPeriod();
      }
      /**
       * <pre>
       * 已使用的周期次数
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       */
      public int getTrainingPeriod() {
        return instance.getTrainingPeriod();
      }
      /**
       * <pre>
       * 已使用的周期次数
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       */
      public Builder setTrainingPeriod(int value) {
        copyOnWrite();
        instance.setTrainingPeriod(value);
        return this;
      }
      /**
       * <pre>
       * 已使用的周期次数
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       */
      public Builder clearTrainingPeriod() {
        copyOnWrite();
        instance.clearTrainingPeriod();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:training.training_list_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.Training.training_list_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileId_",
              "fileType_",
              com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.internalGetVerifier(),
              "fileName_",
              "status_",
              com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS.internalGetVerifier(),
              "trainingPeriod_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u100c\u0001\u0003\u1008\u0002\u0004\u100c\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Training.training_list_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Training.training_list_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Training.training_list_message>(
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


    // @@protoc_insertion_point(class_scope:training.training_list_message)
    private static final com.melnevel.blelib.bean.Training.training_list_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new training_list_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_list_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Training.training_list_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_list_message> PARSER;

    public static com.google.protobuf.Parser<training_list_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface training_list_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training.training_list_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    boolean hasFileId();
    /**
     * <pre>
     * 训练文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    int getFileId();

    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    boolean hasFileType();
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 2;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType();

    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    boolean hasFileName();
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    java.lang.String getFileName();
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    boolean hasStatus();
    /**
     * <pre>
     * 状态
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_STATUS status = 4;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_FILE_STATUS getStatus();

    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    boolean hasTrainingPeriod();
    /**
     * <pre>
     * 已使用的周期次数
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    int getTrainingPeriod();
  }
  /**
   * <pre>
   * 设置训练类型，目标相关参数
   * </pre>
   *
   * Protobuf type {@code training.training_object_msg}
   */
  public  static final class training_object_msg extends
      com.google.protobuf.GeneratedMessageLite<
          training_object_msg, training_object_msg.Builder> implements
      // @@protoc_insertion_point(message_implements:training.training_object_msg)
      training_object_msgOrBuilder {
    private training_object_msg() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int TRAINNING_OBJ_FIELD_NUMBER = 1;
    private int trainningObj_;
    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    public boolean hasTrainningObj() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_OBJECT getTrainningObj() {
      com.melnevel.blelib.bean.Training.TRAINING_OBJECT result = com.melnevel.blelib.bean.Training.TRAINING_OBJECT.forNumber(trainningObj_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_OBJECT.enum_TRAINING_OBJECT_INVALID : result;
    }
    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    private void setTrainningObj(com.melnevel.blelib.bean.Training.TRAINING_OBJECT value) {
      trainningObj_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    private void clearTrainningObj() {
      bitField0_ = (bitField0_ & ~0x00000001);
      trainningObj_ = 0;
    }

    public static final int DATA_MAX_FIELD_NUMBER = 2;
    private int dataMax_;
    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    public boolean hasDataMax() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    public int getDataMax() {
      return dataMax_;
    }
    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    private void setDataMax(int value) {
      bitField0_ |= 0x00000002;
      dataMax_ = value;
    }
    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    private void clearDataMax() {
      bitField0_ = (bitField0_ & ~0x00000002);
      dataMax_ = 0;
    }

    public static final int DATA_MIN_FIELD_NUMBER = 3;
    private int dataMin_;
    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    public boolean hasDataMin() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    public int getDataMin() {
      return dataMin_;
    }
    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    private void setDataMin(int value) {
      bitField0_ |= 0x00000004;
      dataMin_ = value;
    }
    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    private void clearDataMin() {
      bitField0_ = (bitField0_ & ~0x00000004);
      dataMin_ = 0;
    }

    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_object_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Training.training_object_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 设置训练类型，目标相关参数
     * </pre>
     *
     * Protobuf type {@code training.training_object_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Training.training_object_msg, Builder> implements
        // @@protoc_insertion_point(builder_implements:training.training_object_msg)
        com.melnevel.blelib.bean.Training.training_object_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_object_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 训练目标
       * </pre>
       *
       * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
       */
      public boolean hasTrainningObj() {
        return instance.hasTrainningObj();
      }
      /**
       * <pre>
       * 训练目标
       * </pre>
       *
       * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_OBJECT getTrainningObj() {
        return instance.getTrainningObj();
      }
      /**
       * <pre>
       * 训练目标
       * </pre>
       *
       * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
       */
      public Builder setTrainningObj(com.melnevel.blelib.bean.Training.TRAINING_OBJECT value) {
        copyOnWrite();
        instance.setTrainningObj(value);
        return this;
      }
      /**
       * <pre>
       * 训练目标
       * </pre>
       *
       * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
       */
      public Builder clearTrainningObj() {
        copyOnWrite();
        instance.clearTrainningObj();
        return this;
      }

      /**
       * <pre>
       * 最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       */
      public boolean hasDataMax() {
        return instance.hasDataMax();
      }
      /**
       * <pre>
       * 最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       */
      public int getDataMax() {
        return instance.getDataMax();
      }
      /**
       * <pre>
       * 最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       */
      public Builder setDataMax(int value) {
        copyOnWrite();
        instance.setDataMax(value);
        return this;
      }
      /**
       * <pre>
       * 最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       */
      public Builder clearDataMax() {
        copyOnWrite();
        instance.clearDataMax();
        return this;
      }

      /**
       * <pre>
       * 最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       */
      public boolean hasDataMin() {
        return instance.hasDataMin();
      }
      /**
       * <pre>
       * 最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       */
      public int getDataMin() {
        return instance.getDataMin();
      }
      /**
       * <pre>
       * 最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       */
      public Builder setDataMin(int value) {
        copyOnWrite();
        instance.setDataMin(value);
        return this;
      }
      /**
       * <pre>
       * 最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       */
      public Builder clearDataMin() {
        copyOnWrite();
        instance.clearDataMin();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:training.training_object_msg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.Training.training_object_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "trainningObj_",
              com.melnevel.blelib.bean.Training.TRAINING_OBJECT.internalGetVerifier(),
              "dataMax_",
              "dataMin_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u150c\u0000" +
                "\u0002\u100b\u0001\u0003\u100b\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Training.training_object_msg> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Training.training_object_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Training.training_object_msg>(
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


    // @@protoc_insertion_point(class_scope:training.training_object_msg)
    private static final com.melnevel.blelib.bean.Training.training_object_msg DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new training_object_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_object_msg.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Training.training_object_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_object_msg> PARSER;

    public static com.google.protobuf.Parser<training_object_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface training_object_msgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training.training_object_msg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    boolean hasTrainningObj();
    /**
     * <pre>
     * 训练目标
     * </pre>
     *
     * <code>required .training.TRAINING_OBJECT trainning_obj = 1;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_OBJECT getTrainningObj();

    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    boolean hasDataMax();
    /**
     * <pre>
     * 最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    int getDataMax();

    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    boolean hasDataMin();
    /**
     * <pre>
     * 最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    int getDataMin();
  }
  /**
   * Protobuf type {@code training.training_data_message}
   */
  public  static final class training_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_data_message, training_data_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training.training_data_message)
      training_data_messageOrBuilder {
    private training_data_message() {
      fileName_ = "";
      fileContent_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int FILE_ID_FIELD_NUMBER = 1;
    private int fileId_;
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    public int getFileId() {
      return fileId_;
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void setFileId(int value) {
      bitField0_ |= 0x00000001;
      fileId_ = value;
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileId_ = 0;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 2;
    private java.lang.String fileName_;
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      fileName_ = value;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    private int fileType_;
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType() {
      com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE result = com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.forNumber(fileType_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE : result;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    private void setFileType(com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
    }

    public static final int TRAINING_PERIOD_FIELD_NUMBER = 4;
    private int trainingPeriod_;
    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    public boolean hasTrainingPeriod() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    public int getTrainingPeriod() {
      return trainingPeriod_;
    }
    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    private void setTrainingPeriod(int value) {
      bitField0_ |= 0x00000008;
      trainingPeriod_ = value;
    }
    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    private void clearTrainingPeriod() {
      bitField0_ = (bitField0_ & ~0x00000008);
      trainingPeriod_ = 0;
    }

    public static final int TRAINING_TYPE_FIELD_NUMBER = 5;
    private int trainingType_;
    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    public boolean hasTrainingType() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_TYPE getTrainingType() {
      com.melnevel.blelib.bean.Training.TRAINING_TYPE result = com.melnevel.blelib.bean.Training.TRAINING_TYPE.forNumber(trainingType_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_TYPE.enum_TRAINING_TYPE_INVALID : result;
    }
    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    private void setTrainingType(com.melnevel.blelib.bean.Training.TRAINING_TYPE value) {
      trainingType_ = value.getNumber();
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    private void clearTrainingType() {
      bitField0_ = (bitField0_ & ~0x00000010);
      trainingType_ = 0;
    }

    public static final int TRAINING_OBJECT_MESSAGE_FIELD_NUMBER = 6;
    private com.melnevel.blelib.bean.Training.training_object_msg trainingObjectMessage_;
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    public boolean hasTrainingObjectMessage() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    public com.melnevel.blelib.bean.Training.training_object_msg getTrainingObjectMessage() {
      return trainingObjectMessage_ == null ? com.melnevel.blelib.bean.Training.training_object_msg.getDefaultInstance() : trainingObjectMessage_;
    }
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    private void setTrainingObjectMessage(com.melnevel.blelib.bean.Training.training_object_msg value) {
      value.getClass();
  trainingObjectMessage_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    private void mergeTrainingObjectMessage(com.melnevel.blelib.bean.Training.training_object_msg value) {
      value.getClass();
  if (trainingObjectMessage_ != null &&
          trainingObjectMessage_ != com.melnevel.blelib.bean.Training.training_object_msg.getDefaultInstance()) {
        trainingObjectMessage_ =
          com.melnevel.blelib.bean.Training.training_object_msg.newBuilder(trainingObjectMessage_).mergeFrom(value).buildPartial();
      } else {
        trainingObjectMessage_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    private void clearTrainingObjectMessage() {  trainingObjectMessage_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int TRAINING_TIME_FIELD_NUMBER = 7;
    private int trainingTime_;
    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    public boolean hasTrainingTime() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    public int getTrainingTime() {
      return trainingTime_;
    }
    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    private void setTrainingTime(int value) {
      bitField0_ |= 0x00000040;
      trainingTime_ = value;
    }
    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    private void clearTrainingTime() {
      bitField0_ = (bitField0_ & ~0x00000040);
      trainingTime_ = 0;
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 13;
    private com.google.protobuf.ByteString fileContent_;
    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    public com.google.protobuf.ByteString getFileContent() {
      return fileContent_;
    }
    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    private void setFileContent(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      fileContent_ = value;
    }
    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    private void clearFileContent() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fileContent_ = getDefaultInstance().getFileContent();
    }

    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Training.training_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code training.training_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Training.training_data_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training.training_data_message)
        com.melnevel.blelib.bean.Training.training_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      /**
       * <pre>
       * 文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public int getFileId() {
        return instance.getFileId();
      }
      /**
       * <pre>
       * 文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public Builder setFileId(int value) {
        copyOnWrite();
        instance.setFileId(value);
        return this;
      }
      /**
       * <pre>
       * 文件id
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       */
      public Builder clearFileId() {
        copyOnWrite();
        instance.clearFileId();
        return this;
      }

      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <pre>
       * 文件名
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
       */
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
       */
      public Builder setFileType(com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       * 训练周期
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       */
      public boolean hasTrainingPeriod() {
        return instance.hasTrainingPeriod();
      }
      /**
       * <pre>
       * 训练周期
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       */
      public int getTrainingPeriod() {
        return instance.getTrainingPeriod();
      }
      /**
       * <pre>
       * 训练周期
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       */
      public Builder setTrainingPeriod(int value) {
        copyOnWrite();
        instance.setTrainingPeriod(value);
        return this;
      }
      /**
       * <pre>
       * 训练周期
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       */
      public Builder clearTrainingPeriod() {
        copyOnWrite();
        instance.clearTrainingPeriod();
        return this;
      }

      /**
       * <pre>
       * 训练类型
       * </pre>
       *
       * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
       */
      public boolean hasTrainingType() {
        return instance.hasTrainingType();
      }
      /**
       * <pre>
       * 训练类型
       * </pre>
       *
       * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_TYPE getTrainingType() {
        return instance.getTrainingType();
      }
      /**
       * <pre>
       * 训练类型
       * </pre>
       *
       * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
       */
      public Builder setTrainingType(com.melnevel.blelib.bean.Training.TRAINING_TYPE value) {
        copyOnWrite();
        instance.setTrainingType(value);
        return this;
      }
      /**
       * <pre>
       * 训练类型
       * </pre>
       *
       * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
       */
      public Builder clearTrainingType() {
        copyOnWrite();
        instance.clearTrainingType();
        return this;
      }

      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public boolean hasTrainingObjectMessage() {
        return instance.hasTrainingObjectMessage();
      }
      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public com.melnevel.blelib.bean.Training.training_object_msg getTrainingObjectMessage() {
        return instance.getTrainingObjectMessage();
      }
      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public Builder setTrainingObjectMessage(com.melnevel.blelib.bean.Training.training_object_msg value) {
        copyOnWrite();
        instance.setTrainingObjectMessage(value);
        return this;
        }
      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public Builder setTrainingObjectMessage(
          com.melnevel.blelib.bean.Training.training_object_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingObjectMessage(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public Builder mergeTrainingObjectMessage(com.melnevel.blelib.bean.Training.training_object_msg value) {
        copyOnWrite();
        instance.mergeTrainingObjectMessage(value);
        return this;
      }
      /**
       * <code>optional .training.training_object_msg training_object_message = 6;</code>
       */
      public Builder clearTrainingObjectMessage() {
        copyOnWrite();
        instance.clearTrainingObjectMessage();
        return this;
      }

      /**
       * <pre>
       * 训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       */
      public boolean hasTrainingTime() {
        return instance.hasTrainingTime();
      }
      /**
       * <pre>
       * 训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       */
      public int getTrainingTime() {
        return instance.getTrainingTime();
      }
      /**
       * <pre>
       * 训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       */
      public Builder setTrainingTime(int value) {
        copyOnWrite();
        instance.setTrainingTime(value);
        return this;
      }
      /**
       * <pre>
       * 训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       */
      public Builder clearTrainingTime() {
        copyOnWrite();
        instance.clearTrainingTime();
        return this;
      }

      /**
       * <pre>
       * 文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       */
      public boolean hasFileContent() {
        return instance.hasFileContent();
      }
      /**
       * <pre>
       * 文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       */
      public com.google.protobuf.ByteString getFileContent() {
        return instance.getFileContent();
      }
      /**
       * <pre>
       * 文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       */
      public Builder setFileContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileContent(value);
        return this;
      }
      /**
       * <pre>
       * 文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       */
      public Builder clearFileContent() {
        copyOnWrite();
        instance.clearFileContent();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:training.training_data_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.Training.training_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileId_",
              "fileName_",
              "fileType_",
              com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE.internalGetVerifier(),
              "trainingPeriod_",
              "trainingType_",
              com.melnevel.blelib.bean.Training.TRAINING_TYPE.internalGetVerifier(),
              "trainingObjectMessage_",
              "trainingTime_",
              "fileContent_",
            };
            java.lang.String info =
                "\u0001\b\u0000\u0001\u0001\r\b\u0000\u0000\u0001\u0001\u100b\u0000\u0002\u1008" +
                "\u0001\u0003\u100c\u0002\u0004\u100b\u0003\u0005\u100c\u0004\u0006\u1409\u0005" +
                "\u0007\u100b\u0006\r\u100a\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Training.training_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Training.training_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Training.training_data_message>(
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


    // @@protoc_insertion_point(class_scope:training.training_data_message)
    private static final com.melnevel.blelib.bean.Training.training_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new training_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Training.training_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_data_message> PARSER;

    public static com.google.protobuf.Parser<training_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface training_data_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training.training_data_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    boolean hasFileId();
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    int getFileId();

    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    boolean hasFileName();
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    java.lang.String getFileName();
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    boolean hasFileType();
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * <code>optional .training.TRAINING_FILE_TYPE file_type = 3;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE getFileType();

    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    boolean hasTrainingPeriod();
    /**
     * <pre>
     * 训练周期
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    int getTrainingPeriod();

    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    boolean hasTrainingType();
    /**
     * <pre>
     * 训练类型
     * </pre>
     *
     * <code>optional .training.TRAINING_TYPE training_type = 5;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_TYPE getTrainingType();

    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    boolean hasTrainingObjectMessage();
    /**
     * <code>optional .training.training_object_msg training_object_message = 6;</code>
     */
    com.melnevel.blelib.bean.Training.training_object_msg getTrainingObjectMessage();

    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    boolean hasTrainingTime();
    /**
     * <pre>
     * 训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    int getTrainingTime();

    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    boolean hasFileContent();
    /**
     * <pre>
     * 文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    com.google.protobuf.ByteString getFileContent();
  }
  /**
   * Protobuf type {@code training.training_message}
   */
  public  static final class training_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_message, training_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training.training_message)
      training_messageOrBuilder {
    private training_message() {
      serviceType_ = 15;
      trainingListMsg_ = emptyProtobufList();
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
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
      com.melnevel.blelib.bean.Common.service_type_index result = com.melnevel.blelib.bean.Common.service_type_index.forNumber(serviceType_);
      return result == null ? com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING : result;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    private void setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 15;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    public com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType() {
      com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE result = com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    private void setOperateType(com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operateType_ = 0;
    }

    public static final int TRAINING_SUB_OPERATE_TYPE_FIELD_NUMBER = 3;
    private int trainingSubOperateType_;
    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    public boolean hasTrainingSubOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    public com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType() {
      com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE result = com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.forNumber(trainingSubOperateType_);
      return result == null ? com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE : result;
    }
    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    private void setTrainingSubOperateType(com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
      trainingSubOperateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    private void clearTrainingSubOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      trainingSubOperateType_ = 0;
    }

    public static final int TRAINING_DATA_MSG_FIELD_NUMBER = 4;
    private com.melnevel.blelib.bean.Training.training_data_message trainingDataMsg_;
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    public boolean hasTrainingDataMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    public com.melnevel.blelib.bean.Training.training_data_message getTrainingDataMsg() {
      return trainingDataMsg_ == null ? com.melnevel.blelib.bean.Training.training_data_message.getDefaultInstance() : trainingDataMsg_;
    }
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    private void setTrainingDataMsg(com.melnevel.blelib.bean.Training.training_data_message value) {
      value.getClass();
  trainingDataMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    private void mergeTrainingDataMsg(com.melnevel.blelib.bean.Training.training_data_message value) {
      value.getClass();
  if (trainingDataMsg_ != null &&
          trainingDataMsg_ != com.melnevel.blelib.bean.Training.training_data_message.getDefaultInstance()) {
        trainingDataMsg_ =
          com.melnevel.blelib.bean.Training.training_data_message.newBuilder(trainingDataMsg_).mergeFrom(value).buildPartial();
      } else {
        trainingDataMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    private void clearTrainingDataMsg() {  trainingDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int TRAINING_LIST_GET_MSG_FIELD_NUMBER = 5;
    private com.melnevel.blelib.bean.Common.file_list_get_message trainingListGetMsg_;
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    public boolean hasTrainingListGetMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    public com.melnevel.blelib.bean.Common.file_list_get_message getTrainingListGetMsg() {
      return trainingListGetMsg_ == null ? com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance() : trainingListGetMsg_;
    }
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void setTrainingListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
      value.getClass();
  trainingListGetMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void mergeTrainingListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
      value.getClass();
  if (trainingListGetMsg_ != null &&
          trainingListGetMsg_ != com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance()) {
        trainingListGetMsg_ =
          com.melnevel.blelib.bean.Common.file_list_get_message.newBuilder(trainingListGetMsg_).mergeFrom(value).buildPartial();
      } else {
        trainingListGetMsg_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void clearTrainingListGetMsg() {  trainingListGetMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int TRAINING_LIST_MSG_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<training_list_message> trainingListMsg_;
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    public java.util.List<training_list_message> getTrainingListMsgList() {
      return trainingListMsg_;
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    public java.util.List<? extends training_list_messageOrBuilder>
        getTrainingListMsgOrBuilderList() {
      return trainingListMsg_;
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    public int getTrainingListMsgCount() {
      return trainingListMsg_.size();
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    public com.melnevel.blelib.bean.Training.training_list_message getTrainingListMsg(int index) {
      return trainingListMsg_.get(index);
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    public com.melnevel.blelib.bean.Training.training_list_messageOrBuilder getTrainingListMsgOrBuilder(
        int index) {
      return trainingListMsg_.get(index);
    }
    private void ensureTrainingListMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<training_list_message> tmp = trainingListMsg_;
      if (!tmp.isModifiable()) {
        trainingListMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void setTrainingListMsg(
        int index, com.melnevel.blelib.bean.Training.training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.set(index, value);
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void addTrainingListMsg(com.melnevel.blelib.bean.Training.training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.add(value);
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void addTrainingListMsg(
        int index, com.melnevel.blelib.bean.Training.training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.add(index, value);
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void addAllTrainingListMsg(
        java.lang.Iterable<? extends training_list_message> values) {
      ensureTrainingListMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, trainingListMsg_);
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void clearTrainingListMsg() {
      trainingListMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    private void removeTrainingListMsg(int index) {
      ensureTrainingListMsgIsMutable();
      trainingListMsg_.remove(index);
    }

    public static final int MODULE_INFO_MSG_FIELD_NUMBER = 13;
    private com.melnevel.blelib.bean.Training.training_module_info_message moduleInfoMsg_;
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    public boolean hasModuleInfoMsg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    public com.melnevel.blelib.bean.Training.training_module_info_message getModuleInfoMsg() {
      return moduleInfoMsg_ == null ? com.melnevel.blelib.bean.Training.training_module_info_message.getDefaultInstance() : moduleInfoMsg_;
    }
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    private void setModuleInfoMsg(com.melnevel.blelib.bean.Training.training_module_info_message value) {
      value.getClass();
  moduleInfoMsg_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    private void mergeModuleInfoMsg(com.melnevel.blelib.bean.Training.training_module_info_message value) {
      value.getClass();
  if (moduleInfoMsg_ != null &&
          moduleInfoMsg_ != com.melnevel.blelib.bean.Training.training_module_info_message.getDefaultInstance()) {
        moduleInfoMsg_ =
          com.melnevel.blelib.bean.Training.training_module_info_message.newBuilder(moduleInfoMsg_).mergeFrom(value).buildPartial();
      } else {
        moduleInfoMsg_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    private void clearModuleInfoMsg() {  moduleInfoMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Training.training_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Training.training_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code training.training_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Training.training_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training.training_message)
        com.melnevel.blelib.bean.Training.training_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
       */
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
       */
      public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
       */
      public Builder setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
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
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       */
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       */
      public com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       */
      public Builder setOperateType(com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      /**
       * <pre>
       * 操作类型
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       */
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      /**
       * <pre>
       * 子类型
       * </pre>
       *
       * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       */
      public boolean hasTrainingSubOperateType() {
        return instance.hasTrainingSubOperateType();
      }
      /**
       * <pre>
       * 子类型
       * </pre>
       *
       * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       */
      public com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType() {
        return instance.getTrainingSubOperateType();
      }
      /**
       * <pre>
       * 子类型
       * </pre>
       *
       * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       */
      public Builder setTrainingSubOperateType(com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setTrainingSubOperateType(value);
        return this;
      }
      /**
       * <pre>
       * 子类型
       * </pre>
       *
       * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       */
      public Builder clearTrainingSubOperateType() {
        copyOnWrite();
        instance.clearTrainingSubOperateType();
        return this;
      }

      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public boolean hasTrainingDataMsg() {
        return instance.hasTrainingDataMsg();
      }
      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public com.melnevel.blelib.bean.Training.training_data_message getTrainingDataMsg() {
        return instance.getTrainingDataMsg();
      }
      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public Builder setTrainingDataMsg(com.melnevel.blelib.bean.Training.training_data_message value) {
        copyOnWrite();
        instance.setTrainingDataMsg(value);
        return this;
        }
      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public Builder setTrainingDataMsg(
          com.melnevel.blelib.bean.Training.training_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingDataMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public Builder mergeTrainingDataMsg(com.melnevel.blelib.bean.Training.training_data_message value) {
        copyOnWrite();
        instance.mergeTrainingDataMsg(value);
        return this;
      }
      /**
       * <code>optional .training.training_data_message training_data_msg = 4;</code>
       */
      public Builder clearTrainingDataMsg() {
        copyOnWrite();
        instance.clearTrainingDataMsg();
        return this;
      }

      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public boolean hasTrainingListGetMsg() {
        return instance.hasTrainingListGetMsg();
      }
      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public com.melnevel.blelib.bean.Common.file_list_get_message getTrainingListGetMsg() {
        return instance.getTrainingListGetMsg();
      }
      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder setTrainingListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
        copyOnWrite();
        instance.setTrainingListGetMsg(value);
        return this;
        }
      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder setTrainingListGetMsg(
          com.melnevel.blelib.bean.Common.file_list_get_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingListGetMsg(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder mergeTrainingListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
        copyOnWrite();
        instance.mergeTrainingListGetMsg(value);
        return this;
      }
      /**
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder clearTrainingListGetMsg() {
        copyOnWrite();
        instance.clearTrainingListGetMsg();
        return this;
      }

      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public java.util.List<training_list_message> getTrainingListMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getTrainingListMsgList());
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public int getTrainingListMsgCount() {
        return instance.getTrainingListMsgCount();
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public com.melnevel.blelib.bean.Training.training_list_message getTrainingListMsg(int index) {
        return instance.getTrainingListMsg(index);
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder setTrainingListMsg(
          int index, com.melnevel.blelib.bean.Training.training_list_message value) {
        copyOnWrite();
        instance.setTrainingListMsg(index, value);
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder setTrainingListMsg(
          int index, com.melnevel.blelib.bean.Training.training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingListMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(com.melnevel.blelib.bean.Training.training_list_message value) {
        copyOnWrite();
        instance.addTrainingListMsg(value);
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          int index, com.melnevel.blelib.bean.Training.training_list_message value) {
        copyOnWrite();
        instance.addTrainingListMsg(index, value);
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          com.melnevel.blelib.bean.Training.training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.addTrainingListMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          int index, com.melnevel.blelib.bean.Training.training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.addTrainingListMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder addAllTrainingListMsg(
          java.lang.Iterable<? extends training_list_message> values) {
        copyOnWrite();
        instance.addAllTrainingListMsg(values);
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder clearTrainingListMsg() {
        copyOnWrite();
        instance.clearTrainingListMsg();
        return this;
      }
      /**
       * <pre>
       * 可供添加到队列的列表
       * </pre>
       *
       * <code>repeated .training.training_list_message training_list_msg = 6;</code>
       */
      public Builder removeTrainingListMsg(int index) {
        copyOnWrite();
        instance.removeTrainingListMsg(index);
        return this;
      }

      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public boolean hasModuleInfoMsg() {
        return instance.hasModuleInfoMsg();
      }
      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public com.melnevel.blelib.bean.Training.training_module_info_message getModuleInfoMsg() {
        return instance.getModuleInfoMsg();
      }
      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public Builder setModuleInfoMsg(com.melnevel.blelib.bean.Training.training_module_info_message value) {
        copyOnWrite();
        instance.setModuleInfoMsg(value);
        return this;
        }
      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public Builder setModuleInfoMsg(
          com.melnevel.blelib.bean.Training.training_module_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.setModuleInfoMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public Builder mergeModuleInfoMsg(com.melnevel.blelib.bean.Training.training_module_info_message value) {
        copyOnWrite();
        instance.mergeModuleInfoMsg(value);
        return this;
      }
      /**
       * <pre>
       * 模块信息，支持那些子类型
       * </pre>
       *
       * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
       */
      public Builder clearModuleInfoMsg() {
        copyOnWrite();
        instance.clearModuleInfoMsg();
        return this;
      }


      // @@protoc_insertion_point(builder_scope:training.training_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.melnevel.blelib.bean.Training.training_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              com.melnevel.blelib.bean.Common.service_type_index.internalGetVerifier(),
              "operateType_",
              com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
              "trainingSubOperateType_",
              com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE.internalGetVerifier(),
              "trainingDataMsg_",
              "trainingListGetMsg_",
              "trainingListMsg_",
              com.melnevel.blelib.bean.Training.training_list_message.class,
              "moduleInfoMsg_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\r\u0007\u0000\u0001\u0004\u0001\u150c\u0000\u0002" +
                "\u150c\u0001\u0003\u150c\u0002\u0004\u1409\u0003\u0005\u1009\u0004\u0006\u001b" +
                "\r\u1009\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Training.training_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Training.training_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Training.training_message>(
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


    // @@protoc_insertion_point(class_scope:training.training_message)
    private static final com.melnevel.blelib.bean.Training.training_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new training_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Training.training_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_message> PARSER;

    public static com.google.protobuf.Parser<training_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface training_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training.training_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    boolean hasServiceType();
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_TRAINING];</code>
     */
    com.melnevel.blelib.bean.Common.service_type_index getServiceType();

    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    boolean hasOperateType();
    /**
     * <pre>
     * 操作类型
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType();

    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    boolean hasTrainingSubOperateType();
    /**
     * <pre>
     * 子类型
     * </pre>
     *
     * <code>required .training.TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    com.melnevel.blelib.bean.Training.TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType();

    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    boolean hasTrainingDataMsg();
    /**
     * <code>optional .training.training_data_message training_data_msg = 4;</code>
     */
    com.melnevel.blelib.bean.Training.training_data_message getTrainingDataMsg();

    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    boolean hasTrainingListGetMsg();
    /**
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    com.melnevel.blelib.bean.Common.file_list_get_message getTrainingListGetMsg();

    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    java.util.List<training_list_message> 
        getTrainingListMsgList();
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    com.melnevel.blelib.bean.Training.training_list_message getTrainingListMsg(int index);
    /**
     * <pre>
     * 可供添加到队列的列表
     * </pre>
     *
     * <code>repeated .training.training_list_message training_list_msg = 6;</code>
     */
    int getTrainingListMsgCount();

    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    boolean hasModuleInfoMsg();
    /**
     * <pre>
     * 模块信息，支持那些子类型
     * </pre>
     *
     * <code>optional .training.training_module_info_message module_info_msg = 13;</code>
     */
    com.melnevel.blelib.bean.Training.training_module_info_message getModuleInfoMsg();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
