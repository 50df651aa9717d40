package com.melnevel.blelib.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class Common {

    private Common() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * 服务操作类型
     * SERVICE_OPERATE_TYPE
     */
    public enum SERVICE_OPERATE_TYPE
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * enum_SERVICE_OPERATE_TYPE_NONE = 0;
     */
    enum_SERVICE_OPERATE_TYPE_NONE(0),
        /**
         * enum_SERVICE_OPERATE_TYPE_SET = 1;
         */
        enum_SERVICE_OPERATE_TYPE_SET(1),
        /**
         * enum_SERVICE_OPERATE_TYPE_GET = 2;
         */
        enum_SERVICE_OPERATE_TYPE_GET(2),
        /**
         * enum_SERVICE_OPERATE_TYPE_ADD = 3;
         */
        enum_SERVICE_OPERATE_TYPE_ADD(3),
        /**
         * enum_SERVICE_OPERATE_TYPE_DEL = 4;
         */
        enum_SERVICE_OPERATE_TYPE_DEL(4);

        /**
         * enum_SERVICE_OPERATE_TYPE_NONE = 0;
         */
        public static final int enum_SERVICE_OPERATE_TYPE_NONE_VALUE = 0;

        /**
         * enum_SERVICE_OPERATE_TYPE_SET = 1;
         */
        public static final int enum_SERVICE_OPERATE_TYPE_SET_VALUE = 1;

        /**
         * enum_SERVICE_OPERATE_TYPE_GET = 2;
         */
        public static final int enum_SERVICE_OPERATE_TYPE_GET_VALUE = 2;

        /**
         * enum_SERVICE_OPERATE_TYPE_ADD = 3;
         */
        public static final int enum_SERVICE_OPERATE_TYPE_ADD_VALUE = 3;

        /**
         * enum_SERVICE_OPERATE_TYPE_DEL = 4;
         */
        public static final int enum_SERVICE_OPERATE_TYPE_DEL_VALUE = 4;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SERVICE_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static SERVICE_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SERVICE_OPERATE_TYPE_NONE;
                case 1:
                    return enum_SERVICE_OPERATE_TYPE_SET;
                case 2:
                    return enum_SERVICE_OPERATE_TYPE_GET;
                case 3:
                    return enum_SERVICE_OPERATE_TYPE_ADD;
                case 4:
                    return enum_SERVICE_OPERATE_TYPE_DEL;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<SERVICE_OPERATE_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
            SERVICE_OPERATE_TYPE> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SERVICE_OPERATE_TYPE>() {
                public SERVICE_OPERATE_TYPE findValueByNumber(int number) {
                    return SERVICE_OPERATE_TYPE.forNumber(number);
                }
            };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return SERVICE_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class SERVICE_OPERATE_TYPEVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new SERVICE_OPERATE_TYPEVerifier();

            public boolean isInRange(int number) {
                return SERVICE_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        private SERVICE_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    public enum service_type_index
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * enum_SERVICE_TYPE_INDEX_NONE = 0;
     */
    enum_SERVICE_TYPE_INDEX_NONE(0),
        /**
         * enum_SERVICE_TYPE_INDEX_INS = 1;
         */
        enum_SERVICE_TYPE_INDEX_INS(1),
        /**
         * enum_SERVICE_TYPE_INDEX_MAP = 2;
         */
        enum_SERVICE_TYPE_INDEX_MAP(2),
        /**
         * enum_SERVICE_TYPE_INDEX_BACK = 3;
         */
        enum_SERVICE_TYPE_INDEX_BACK(3),
        /**
         * enum_SERVICE_TYPE_INDEX_FIRMWARE = 4;
         */
        enum_SERVICE_TYPE_INDEX_FIRMWARE(4),
        /**
         * enum_SERVICE_TYPE_INDEX_WIFI = 5;
         */
        enum_SERVICE_TYPE_INDEX_WIFI(5),
        /**
         * enum_SERVICE_TYPE_INDEX_CYCLING_DATA = 6;
         */
        enum_SERVICE_TYPE_INDEX_CYCLING_DATA(6),
        /**
         * enum_SERVICE_TYPE_INDEX_ROUTE_PLAN = 7;
         */
        enum_SERVICE_TYPE_INDEX_ROUTE_PLAN(7),
        /**
         * enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE = 8;
         */
        enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE(8),
        /**
         * enum_SERVICE_TYPE_INDEX_USER_CONFIG = 9;
         */
        enum_SERVICE_TYPE_INDEX_USER_CONFIG(9),
        /**
         * enum_SERVICE_TYPE_INDEX_BLE = 10;
         */
        enum_SERVICE_TYPE_INDEX_BLE(10),
        /**
         * enum_SERVICE_TYPE_INDEX_FACTORY = 11;
         */
        enum_SERVICE_TYPE_INDEX_FACTORY(11),
        /**
         * enum_SERVICE_TYPE_INDEX_CONFIG = 12;
         */
        enum_SERVICE_TYPE_INDEX_CONFIG(12),
        /**
         * enum_SERVICE_TYPE_INDEX_DEV_STATUS = 13;
         */
        enum_SERVICE_TYPE_INDEX_DEV_STATUS(13),
        /**
         * enum_SERVICE_TYPE_INDEX_SENSOR = 14;
         */
        enum_SERVICE_TYPE_INDEX_SENSOR(14),
        /**
         * enum_SERVICE_TYPE_INDEX_TRAINING = 15;
         */
        enum_SERVICE_TYPE_INDEX_TRAINING(15),
        /**
         * enum_SERVICE_TYPE_INDEX_TEAM_INFO = 16;
         */
        enum_SERVICE_TYPE_INDEX_TEAM_INFO(16),
        /**
         * enum_SERVICE_TYPE_INDEX_DEV_VER_INFO = 17;
         */
        enum_SERVICE_TYPE_INDEX_DEV_VER_INFO(17),
        /**
         * enum_SERVICE_TYPE_INDEX_LANGUAGE = 18;
         */
        enum_SERVICE_TYPE_INDEX_LANGUAGE(18),
        /**
         * enum_SERVICE_TYPE_INDEX_LOG = 19;
         */
        enum_SERVICE_TYPE_INDEX_LOG(19),
        /**
         * enum_SERVICE_TYPE_INDEX_THEME = 20;
         */
        enum_SERVICE_TYPE_INDEX_THEME(20),
        /**
         * enum_SERVICE_TYPE_INDEX_FILE_OPERATION = 21;
         */
        enum_SERVICE_TYPE_INDEX_FILE_OPERATION(21),
        /**
         * enum_SERVICE_TYPE_INDEX_MAP_NEW = 22;
         */
        enum_SERVICE_TYPE_INDEX_MAP_NEW(22),
        /**
         * enum_SERVICE_TYPE_INDEX_ROUTE_BOOK = 23;
         */
        enum_SERVICE_TYPE_INDEX_ROUTE_BOOK(23);

        /**
         * enum_SERVICE_TYPE_INDEX_NONE = 0;
         */
        public static final int enum_SERVICE_TYPE_INDEX_NONE_VALUE = 0;

        /**
         * enum_SERVICE_TYPE_INDEX_INS = 1;
         */
        public static final int enum_SERVICE_TYPE_INDEX_INS_VALUE = 1;

        /**
         * enum_SERVICE_TYPE_INDEX_MAP = 2;
         */
        public static final int enum_SERVICE_TYPE_INDEX_MAP_VALUE = 2;

        /**
         * enum_SERVICE_TYPE_INDEX_BACK = 3;
         */
        public static final int enum_SERVICE_TYPE_INDEX_BACK_VALUE = 3;

        /**
         * enum_SERVICE_TYPE_INDEX_FIRMWARE = 4;
         */
        public static final int enum_SERVICE_TYPE_INDEX_FIRMWARE_VALUE = 4;

        /**
         * enum_SERVICE_TYPE_INDEX_WIFI = 5;
         */
        public static final int enum_SERVICE_TYPE_INDEX_WIFI_VALUE = 5;

        /**
         * enum_SERVICE_TYPE_INDEX_CYCLING_DATA = 6;
         */
        public static final int enum_SERVICE_TYPE_INDEX_CYCLING_DATA_VALUE = 6;

        /**
         * enum_SERVICE_TYPE_INDEX_ROUTE_PLAN = 7;
         */
        public static final int enum_SERVICE_TYPE_INDEX_ROUTE_PLAN_VALUE = 7;

        /**
         * enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE = 8;
         */
        public static final int enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE_VALUE = 8;

        /**
         * enum_SERVICE_TYPE_INDEX_USER_CONFIG = 9;
         */
        public static final int enum_SERVICE_TYPE_INDEX_USER_CONFIG_VALUE = 9;

        /**
         * enum_SERVICE_TYPE_INDEX_BLE = 10;
         */
        public static final int enum_SERVICE_TYPE_INDEX_BLE_VALUE = 10;

        /**
         * enum_SERVICE_TYPE_INDEX_FACTORY = 11;
         */
        public static final int enum_SERVICE_TYPE_INDEX_FACTORY_VALUE = 11;

        /**
         * enum_SERVICE_TYPE_INDEX_CONFIG = 12;
         */
        public static final int enum_SERVICE_TYPE_INDEX_CONFIG_VALUE = 12;

        /**
         * enum_SERVICE_TYPE_INDEX_DEV_STATUS = 13;
         */
        public static final int enum_SERVICE_TYPE_INDEX_DEV_STATUS_VALUE = 13;

        /**
         * enum_SERVICE_TYPE_INDEX_SENSOR = 14;
         */
        public static final int enum_SERVICE_TYPE_INDEX_SENSOR_VALUE = 14;

        /**
         * enum_SERVICE_TYPE_INDEX_TRAINING = 15;
         */
        public static final int enum_SERVICE_TYPE_INDEX_TRAINING_VALUE = 15;

        /**
         * enum_SERVICE_TYPE_INDEX_TEAM_INFO = 16;
         */
        public static final int enum_SERVICE_TYPE_INDEX_TEAM_INFO_VALUE = 16;

        /**
         * enum_SERVICE_TYPE_INDEX_DEV_VER_INFO = 17;
         */
        public static final int enum_SERVICE_TYPE_INDEX_DEV_VER_INFO_VALUE = 17;

        /**
         * enum_SERVICE_TYPE_INDEX_LANGUAGE = 18;
         */
        public static final int enum_SERVICE_TYPE_INDEX_LANGUAGE_VALUE = 18;

        /**
         * enum_SERVICE_TYPE_INDEX_LOG = 19;
         */
        public static final int enum_SERVICE_TYPE_INDEX_LOG_VALUE = 19;

        /**
         * enum_SERVICE_TYPE_INDEX_THEME = 20;
         */
        public static final int enum_SERVICE_TYPE_INDEX_THEME_VALUE = 20;

        /**
         * enum_SERVICE_TYPE_INDEX_FILE_OPERATION = 21;
         */
        public static final int enum_SERVICE_TYPE_INDEX_FILE_OPERATION_VALUE = 21;

        /**
         * enum_SERVICE_TYPE_INDEX_MAP_NEW = 22;
         */
        public static final int enum_SERVICE_TYPE_INDEX_MAP_NEW_VALUE = 22;

        /**
         * enum_SERVICE_TYPE_INDEX_ROUTE_BOOK = 23;
         */
        public static final int enum_SERVICE_TYPE_INDEX_ROUTE_BOOK_VALUE = 23;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static service_type_index valueOf(int value) {
            return forNumber(value);
        }

        public static service_type_index forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SERVICE_TYPE_INDEX_NONE;
                case 1:
                    return enum_SERVICE_TYPE_INDEX_INS;
                case 2:
                    return enum_SERVICE_TYPE_INDEX_MAP;
                case 3:
                    return enum_SERVICE_TYPE_INDEX_BACK;
                case 4:
                    return enum_SERVICE_TYPE_INDEX_FIRMWARE;
                case 5:
                    return enum_SERVICE_TYPE_INDEX_WIFI;
                case 6:
                    return enum_SERVICE_TYPE_INDEX_CYCLING_DATA;
                case 7:
                    return enum_SERVICE_TYPE_INDEX_ROUTE_PLAN;
                case 8:
                    return enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE;
                case 9:
                    return enum_SERVICE_TYPE_INDEX_USER_CONFIG;
                case 10:
                    return enum_SERVICE_TYPE_INDEX_BLE;
                case 11:
                    return enum_SERVICE_TYPE_INDEX_FACTORY;
                case 12:
                    return enum_SERVICE_TYPE_INDEX_CONFIG;
                case 13:
                    return enum_SERVICE_TYPE_INDEX_DEV_STATUS;
                case 14:
                    return enum_SERVICE_TYPE_INDEX_SENSOR;
                case 15:
                    return enum_SERVICE_TYPE_INDEX_TRAINING;
                case 16:
                    return enum_SERVICE_TYPE_INDEX_TEAM_INFO;
                case 17:
                    return enum_SERVICE_TYPE_INDEX_DEV_VER_INFO;
                case 18:
                    return enum_SERVICE_TYPE_INDEX_LANGUAGE;
                case 19:
                    return enum_SERVICE_TYPE_INDEX_LOG;
                case 20:
                    return enum_SERVICE_TYPE_INDEX_THEME;
                case 21:
                    return enum_SERVICE_TYPE_INDEX_FILE_OPERATION;
                case 22:
                    return enum_SERVICE_TYPE_INDEX_MAP_NEW;
                case 23:
                    return enum_SERVICE_TYPE_INDEX_ROUTE_BOOK;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<service_type_index>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
            service_type_index> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<service_type_index>() {
                public service_type_index findValueByNumber(int number) {
                    return service_type_index.forNumber(number);
                }
            };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return service_type_indexVerifier.INSTANCE;
        }

        private static final class service_type_indexVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new service_type_indexVerifier();

            public boolean isInRange(int number) {
                return service_type_index.forNumber(number) != null;
            }
        }

        private final int value;

        private service_type_index(int value) {
            this.value = value;
        }
    }

    public interface file_list_get_messageOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

        /**
         * optional uint32 fileNum = 1;
         */
        boolean hasFileNum();

        /**
         * optional uint32 fileNum = 1;
         */
        int getFileNum();

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        boolean hasFileListSupportNumMax();

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        int getFileListSupportNumMax();

        /**
         * optional uint32 fileIndexStart = 3;
         */
        boolean hasFileIndexStart();

        /**
         * optional uint32 fileIndexStart = 3;
         */
        int getFileIndexStart();

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        boolean hasFileIndexEnd();

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        int getFileIndexEnd();
    }

    public static final class file_list_get_message extends
        com.google.protobuf.GeneratedMessageLite<
            file_list_get_message, file_list_get_message.Builder> implements
        file_list_get_messageOrBuilder {
        private int bitField0_;
        public static final int FILE_NUM_FIELD_NUMBER = 1;
        private int fileNum_;

        /**
         * optional uint32 fileNum = 1;
         */
        public boolean hasFileNum() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * optional uint32 fileNum = 1;
         */
        public int getFileNum() {
            return fileNum_;
        }

        /**
         * optional uint32 fileNum = 1;
         */
        private void setFileNum(int value) {
            bitField0_ |= 0x00000001;
            fileNum_ = value;
        }

        /**
         * optional uint32 fileNum = 1;
         */
        private void clearFileNum() {
            bitField0_ = (bitField0_ & ~0x00000001);
            fileNum_ = 0;
        }

        public static final int FILE_LIST_SUPPORT_NUM_MAX_FIELD_NUMBER = 2;
        private int fileListSupportNumMax_;

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        public boolean hasFileListSupportNumMax() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        public int getFileListSupportNumMax() {
            return fileListSupportNumMax_;
        }

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        private void setFileListSupportNumMax(int value) {
            bitField0_ |= 0x00000002;
            fileListSupportNumMax_ = value;
        }

        /**
         * optional uint32 fileListSupportNumMax = 2;
         */
        private void clearFileListSupportNumMax() {
            bitField0_ = (bitField0_ & ~0x00000002);
            fileListSupportNumMax_ = 0;
        }

        public static final int FILE_INDEX_START_FIELD_NUMBER = 3;
        private int fileIndexStart_;

        /**
         * optional uint32 fileIndexStart = 3;
         */
        public boolean hasFileIndexStart() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * optional uint32 fileIndexStart = 3;
         */
        public int getFileIndexStart() {
            return fileIndexStart_;
        }

        /**
         * optional uint32 fileIndexStart = 3;
         */
        private void setFileIndexStart(int value) {
            bitField0_ |= 0x00000004;
            fileIndexStart_ = value;
        }

        /**
         * optional uint32 fileIndexStart = 3;
         */
        private void clearFileIndexStart() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fileIndexStart_ = 0;
        }

        public static final int FILE_INDEX_END_FIELD_NUMBER = 4;
        private int fileIndexEnd_;

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        public boolean hasFileIndexEnd() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        public int getFileIndexEnd() {
            return fileIndexEnd_;
        }

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        private void setFileIndexEnd(int value) {
            bitField0_ |= 0x00000008;
            fileIndexEnd_ = value;
        }

        /**
         * optional uint32 fileIndexEnd = 4;
         */
        private void clearFileIndexEnd() {
            bitField0_ = (bitField0_ & ~0x00000008);
            fileIndexEnd_ = 0;
        }

        public static file_list_get_message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }

        public static file_list_get_message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_list_get_message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }

        public static file_list_get_message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_list_get_message parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }

        public static file_list_get_message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_list_get_message parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }

        public static file_list_get_message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_list_get_message parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static file_list_get_message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_list_get_message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }

        public static file_list_get_message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(file_list_get_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                file_list_get_message, Builder> implements
            file_list_get_messageOrBuilder {
            // Construct using file_list_get_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * optional uint32 fileNum = 1;
             */

            public boolean hasFileNum() {
                return instance.hasFileNum();
            }

            /**
             * optional uint32 fileNum = 1;
             */

            public int getFileNum() {
                return instance.getFileNum();
            }

            /**
             * optional uint32 fileNum = 1;
             */
            public Builder setFileNum(int value) {
                copyOnWrite();
                instance.setFileNum(value);
                return this;
            }

            /**
             * optional uint32 fileNum = 1;
             */
            public Builder clearFileNum() {
                copyOnWrite();
                instance.clearFileNum();
                return this;
            }

            /**
             * optional uint32 fileListSupportNumMax = 2;
             */

            public boolean hasFileListSupportNumMax() {
                return instance.hasFileListSupportNumMax();
            }

            /**
             * optional uint32 fileListSupportNumMax = 2;
             */

            public int getFileListSupportNumMax() {
                return instance.getFileListSupportNumMax();
            }

            /**
             * optional uint32 fileListSupportNumMax = 2;
             */
            public Builder setFileListSupportNumMax(int value) {
                copyOnWrite();
                instance.setFileListSupportNumMax(value);
                return this;
            }

            /**
             * optional uint32 fileListSupportNumMax = 2;
             */
            public Builder clearFileListSupportNumMax() {
                copyOnWrite();
                instance.clearFileListSupportNumMax();
                return this;
            }

            /**
             * optional uint32 fileIndexStart = 3;
             */

            public boolean hasFileIndexStart() {
                return instance.hasFileIndexStart();
            }

            /**
             * optional uint32 fileIndexStart = 3;
             */

            public int getFileIndexStart() {
                return instance.getFileIndexStart();
            }

            /**
             * optional uint32 fileIndexStart = 3;
             */
            public Builder setFileIndexStart(int value) {
                copyOnWrite();
                instance.setFileIndexStart(value);
                return this;
            }

            /**
             * optional uint32 fileIndexStart = 3;
             */
            public Builder clearFileIndexStart() {
                copyOnWrite();
                instance.clearFileIndexStart();
                return this;
            }

            /**
             * optional uint32 fileIndexEnd = 4;
             */

            public boolean hasFileIndexEnd() {
                return instance.hasFileIndexEnd();
            }

            /**
             * optional uint32 fileIndexEnd = 4;
             */

            public int getFileIndexEnd() {
                return instance.getFileIndexEnd();
            }

            /**
             * optional uint32 fileIndexEnd = 4;
             */
            public Builder setFileIndexEnd(int value) {
                copyOnWrite();
                instance.setFileIndexEnd(value);
                return this;
            }

            /**
             * optional uint32 fileIndexEnd = 4;
             */
            public Builder clearFileIndexEnd() {
                copyOnWrite();
                instance.clearFileIndexEnd();
                return this;
            }
        }

        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new file_list_get_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "fileNum_",
                        "fileListSupportNumMax_",
                        "fileIndexStart_",
                        "fileIndexEnd_",
                    };
                    java.lang.String info =
                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                            "\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<file_list_get_message> parser =
                        PARSER;
                    if (parser == null) {
                        synchronized (file_list_get_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<file_list_get_message>(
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

        private static final file_list_get_message DEFAULT_INSTANCE;

        static {
            file_list_get_message defaultInstance = new file_list_get_message();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                file_list_get_message.class, defaultInstance);
        }

        public static file_list_get_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<file_list_get_message> PARSER;

        public static com.google.protobuf.Parser<file_list_get_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
