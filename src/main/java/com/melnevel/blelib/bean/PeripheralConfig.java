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

public final class PeripheralConfig {
    private PeripheralConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum PERIPHERAL_CONFIG_SERVICE implements Internal.EnumLite {
        /**
         * <code>PCS_UNSPECIFIED = 0;</code>
         */
        PCS_UNSPECIFIED(0),
        /**
         * <code>PCS_SHUTDOWN = 4;</code>
         */
        PCS_SHUTDOWN(4),
        /**
         * <code>PCS_SLEEP = 5;</code>
         */
        PCS_SLEEP(5),
        /**
         * <code>PCS_LIGHT_MODE = 6;</code>
         */
        PCS_LIGHT_MODE(6),
        /**
         * <code>PCS_DATA_BROADCAST = 7;</code>
         */
        PCS_DATA_BROADCAST(7),
        /**
         * <code>PCS_ALL_CONFIG = 21;</code>
         */
        PCS_ALL_CONFIG(21),
        /**
         * <code>PCS_ALL_CONFIG_RESET = 22;</code>
         */
        PCS_ALL_CONFIG_RESET(22),
        UNRECOGNIZED(-1);

        /**
         * <code>PCS_UNSPECIFIED = 0;</code>
         */
        public static final int PCS_UNSPECIFIED_VALUE = 0;
        /**
         * <code>PCS_SHUTDOWN = 4;</code>
         */
        public static final int PCS_SHUTDOWN_VALUE = 4;
        /**
         * <code>PCS_SLEEP = 5;</code>
         */
        public static final int PCS_SLEEP_VALUE = 5;
        /**
         * <code>PCS_LIGHT_MODE = 6;</code>
         */
        public static final int PCS_LIGHT_MODE_VALUE = 6;
        /**
         * <code>PCS_DATA_BROADCAST = 7;</code>
         */
        public static final int PCS_DATA_BROADCAST_VALUE = 7;
        /**
         * <code>PCS_ALL_CONFIG = 21;</code>
         */
        public static final int PCS_ALL_CONFIG_VALUE = 21;
        /**
         * <code>PCS_ALL_CONFIG_RESET = 22;</code>
         */
        public static final int PCS_ALL_CONFIG_RESET_VALUE = 22;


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
        public static PERIPHERAL_CONFIG_SERVICE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PERIPHERAL_CONFIG_SERVICE forNumber(int value) {
            switch (value) {
                case 0:
                    return PCS_UNSPECIFIED;
                case 4:
                    return PCS_SHUTDOWN;
                case 5:
                    return PCS_SLEEP;
                case 6:
                    return PCS_LIGHT_MODE;
                case 7:
                    return PCS_DATA_BROADCAST;
                case 21:
                    return PCS_ALL_CONFIG;
                case 22:
                    return PCS_ALL_CONFIG_RESET;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_CONFIG_SERVICE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                PERIPHERAL_CONFIG_SERVICE> internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_CONFIG_SERVICE>() {
                    @Override
                    public PERIPHERAL_CONFIG_SERVICE findValueByNumber(int number) {
                        return PERIPHERAL_CONFIG_SERVICE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PERIPHERAL_CONFIG_SERVICEVerifier.INSTANCE;
        }

        private static final class PERIPHERAL_CONFIG_SERVICEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_CONFIG_SERVICEVerifier();

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_CONFIG_SERVICE.forNumber(number) != null;
            }
        }

        private final int value;

        private PERIPHERAL_CONFIG_SERVICE(int value) {
            this.value = value;
        }
    }

    public enum PERIPHERAL_CONFIG_OPERATE implements Internal.EnumLite {
        /**
         * <code>PCO_UNSPECIFIED = 0;</code>
         */
        PCO_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        /**
         * <code>PCO_UNSPECIFIED = 0;</code>
         */
        public static final int PCO_UNSPECIFIED_VALUE = 0;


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
        public static PERIPHERAL_CONFIG_OPERATE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PERIPHERAL_CONFIG_OPERATE forNumber(int value) {
            switch (value) {
                case 0:
                    return PCO_UNSPECIFIED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_CONFIG_OPERATE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                PERIPHERAL_CONFIG_OPERATE> internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_CONFIG_OPERATE>() {
                    public PERIPHERAL_CONFIG_OPERATE findValueByNumber(int number) {
                        return PERIPHERAL_CONFIG_OPERATE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
                internalGetVerifier() {
            return PERIPHERAL_CONFIG_OPERATE.PERIPHERAL_CONFIG_OPERATEVerifier.INSTANCE;
        }

        private static final class PERIPHERAL_CONFIG_OPERATEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_CONFIG_OPERATEVerifier();

            public boolean isInRange(int number) {
                return PERIPHERAL_CONFIG_OPERATE.forNumber(number) != null;
            }
        }

        private final int value;

        private PERIPHERAL_CONFIG_OPERATE(int value) {
            this.value = value;
        }
    }

    public enum enum_PERIPHERAL_CONFIG_LIGHT_MODE implements Internal.EnumLite {
        /**
         * <code>PCLM_UNSPECIFIED = 0;</code>
         */
        PCLM_UNSPECIFIED(0),
        /**
         * <code>DEVICE_SCENE_OFF = 4;</code>
         */
        DEVICE_SCENE_OFF(4),
        /**
         * <code>DEVICE_SCENE_DEFAULT = 5;</code>
         */
        DEVICE_SCENE_DEFAULT(5),
        /**
         * <code>DEVICE_SCENE_TEAM = 6;</code>
         */
        DEVICE_SCENE_TEAM(6),
        /**
         * <code>DEVICE_SCENE_GRADIENT = 7;</code>
         */
        DEVICE_SCENE_GRADIENT(7),
        /**
         * <code>DEVICE_SCENE_NIGHT = 8;</code>
         */
        DEVICE_SCENE_NIGHT(8),
        /**
         * <code>DEVICE_SCENE_DAYLIGHT = 9;</code>
         */
        DEVICE_SCENE_DAYLIGHT(9),
        UNRECOGNIZED(-1);

        /**
         * <code>PCLM_UNSPECIFIED = 0;</code>
         */
        public static final int PCLM_UNSPECIFIED_VALUE = 0;
        /**
         * <code>DEVICE_SCENE_OFF = 4;</code>
         */
        public static final int DEVICE_SCENE_OFF_VALUE = 4;
        /**
         * <code>DEVICE_SCENE_DEFAULT = 5;</code>
         */
        public static final int DEVICE_SCENE_DEFAULT_VALUE = 5;
        /**
         * <code>DEVICE_SCENE_TEAM = 6;</code>
         */
        public static final int DEVICE_SCENE_TEAM_VALUE = 6;
        /**
         * <code>DEVICE_SCENE_GRADIENT = 7;</code>
         */
        public static final int DEVICE_SCENE_GRADIENT_VALUE = 7;
        /**
         * <code>DEVICE_SCENE_NIGHT = 8;</code>
         */
        public static final int DEVICE_SCENE_NIGHT_VALUE = 8;
        /**
         * <code>DEVICE_SCENE_DAYLIGHT = 9;</code>
         */
        public static final int DEVICE_SCENE_DAYLIGHT_VALUE = 9;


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
        public static enum_PERIPHERAL_CONFIG_LIGHT_MODE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_PERIPHERAL_CONFIG_LIGHT_MODE forNumber(int value) {
            switch (value) {
                case 0:
                    return PCLM_UNSPECIFIED;
                case 4:
                    return DEVICE_SCENE_OFF;
                case 5:
                    return DEVICE_SCENE_DEFAULT;
                case 6:
                    return DEVICE_SCENE_TEAM;
                case 7:
                    return DEVICE_SCENE_GRADIENT;
                case 8:
                    return DEVICE_SCENE_NIGHT;
                case 9:
                    return DEVICE_SCENE_DAYLIGHT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<enum_PERIPHERAL_CONFIG_LIGHT_MODE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                enum_PERIPHERAL_CONFIG_LIGHT_MODE> internalValueMap =
                new Internal.EnumLiteMap<enum_PERIPHERAL_CONFIG_LIGHT_MODE>() {
                    public enum_PERIPHERAL_CONFIG_LIGHT_MODE findValueByNumber(int number) {
                        return enum_PERIPHERAL_CONFIG_LIGHT_MODE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
                internalGetVerifier() {
            return enum_PERIPHERAL_CONFIG_LIGHT_MODE.enum_PERIPHERAL_CONFIG_LIGHT_MODEVerifier.INSTANCE;
        }

        private static final class enum_PERIPHERAL_CONFIG_LIGHT_MODEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new enum_PERIPHERAL_CONFIG_LIGHT_MODEVerifier();

            public boolean isInRange(int number) {
                return enum_PERIPHERAL_CONFIG_LIGHT_MODE.forNumber(number) != null;
            }
        }

        private final int value;

        private enum_PERIPHERAL_CONFIG_LIGHT_MODE(int value) {
            this.value = value;
        }
    }

    public interface peripheral_config_formatOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @return The enum numeric value on the wire for serviceType.
         */
        int getServiceTypeValue();

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @return The serviceType.
         */
        PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType();

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @return The enum numeric value on the wire for operateType.
         */
        int getOperateTypeValue();

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @return The operateType.
         */
        PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType();

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @return The enum numeric value on the wire for subServiceType.
         */
        int getSubServiceTypeValue();

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @return The subServiceType.
         */
        PERIPHERAL_CONFIG_SERVICE getSubServiceType();

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @return The enum numeric value on the wire for subOperateType.
         */
        int getSubOperateTypeValue();

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @return The subOperateType.
         */
        PERIPHERAL_CONFIG_OPERATE getSubOperateType();

        /**
         * <code>peripheral_config_message message = 5;</code>
         *
         * @return Whether the message field is set.
         */
        boolean hasMessage();

        /**
         * <code>peripheral_config_message message = 5;</code>
         *
         * @return The message.
         */
        peripheral_config_message getMessage();
    }

    /**
     * <pre>
     * 外设配置格式
     * </pre>
     */
    public static final class peripheral_config_format extends GeneratedMessageLite<peripheral_config_format, peripheral_config_format.Builder> implements peripheral_config_formatOrBuilder {
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        public static final int SUB_SERVICE_TYPE_FIELD_NUMBER = 3;
        public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 5;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_format DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_format> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_format();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_format.class, DEFAULT_INSTANCE);
        }

        private int serviceType_;
        private int operateType_;
        private int subServiceType_;
        private int subOperateType_;
        private peripheral_config_message message_;

        private peripheral_config_format() {
        }

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @return The enum numeric value on the wire for serviceType.
         */
        public int getServiceTypeValue() {
            return serviceType_;
        }

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @return The serviceType.
         */
        public PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE result = PeripheralCommon.PERIPHERAL_SERVICE_TYPE.forNumber(serviceType_);
            return result == null ? PeripheralCommon.PERIPHERAL_SERVICE_TYPE.UNRECOGNIZED : result;
        }

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @param value The enum numeric value on the wire for serviceType to set.
         */
        private void setServiceTypeValue(int value) {
            serviceType_ = value;
        }

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         *
         * @param value The serviceType to set.
         */
        private void setServiceType(PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
            serviceType_ = value.getNumber();
        }

        /**
         * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
         */
        private void clearServiceType() {
            serviceType_ = 0;
        }

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @return The enum numeric value on the wire for operateType.
         */
        public int getOperateTypeValue() {
            return operateType_;
        }

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @return The operateType.
         */
        public PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
            PeripheralCommon.PERIPHERAL_OPERATE_TYPE result = PeripheralCommon.PERIPHERAL_OPERATE_TYPE.forNumber(operateType_);
            return result == null ? PeripheralCommon.PERIPHERAL_OPERATE_TYPE.UNRECOGNIZED : result;
        }

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @param value The enum numeric value on the wire for operateType to set.
         */
        private void setOperateTypeValue(int value) {
            operateType_ = value;
        }

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         *
         * @param value The operateType to set.
         */
        private void setOperateType(PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
            operateType_ = value.getNumber();
        }

        /**
         * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
         */
        private void clearOperateType() {
            operateType_ = 0;
        }

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @return The enum numeric value on the wire for subServiceType.
         */
        public int getSubServiceTypeValue() {
            return subServiceType_;
        }

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @return The subServiceType.
         */
        public PERIPHERAL_CONFIG_SERVICE getSubServiceType() {
            PERIPHERAL_CONFIG_SERVICE result = PERIPHERAL_CONFIG_SERVICE.forNumber(subServiceType_);
            return result == null ? PERIPHERAL_CONFIG_SERVICE.UNRECOGNIZED : result;
        }

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @param value The enum numeric value on the wire for subServiceType to set.
         */
        private void setSubServiceTypeValue(int value) {
            subServiceType_ = value;
        }

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         *
         * @param value The subServiceType to set.
         */
        private void setSubServiceType(PERIPHERAL_CONFIG_SERVICE value) {
            subServiceType_ = value.getNumber();
        }

        /**
         * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
         */
        private void clearSubServiceType() {
            subServiceType_ = 0;
        }

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @return The enum numeric value on the wire for subOperateType.
         */
        public int getSubOperateTypeValue() {
            return subOperateType_;
        }

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @return The subOperateType.
         */
        public PERIPHERAL_CONFIG_OPERATE getSubOperateType() {
            PERIPHERAL_CONFIG_OPERATE result = PERIPHERAL_CONFIG_OPERATE.forNumber(subOperateType_);
            return result == null ? PERIPHERAL_CONFIG_OPERATE.UNRECOGNIZED : result;
        }

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @param value The enum numeric value on the wire for subOperateType to set.
         */
        private void setSubOperateTypeValue(int value) {
            subOperateType_ = value;
        }

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         *
         * @param value The subOperateType to set.
         */
        private void setSubOperateType(PERIPHERAL_CONFIG_OPERATE value) {
            subOperateType_ = value.getNumber();
        }

        /**
         * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
         */
        private void clearSubOperateType() {
            subOperateType_ = 0;
        }

        /**
         * <code>peripheral_config_message message = 5;</code>
         *
         * @return Whether the message field is set.
         */
        public boolean hasMessage() {
            return message_ != null;
        }

        /**
         * <code>peripheral_config_message message = 5;</code>
         *
         * @return The message.
         */
        public peripheral_config_message getMessage() {
            return message_ == null ? peripheral_config_message.getDefaultInstance() : message_;
        }

        /**
         * <code>peripheral_config_message message = 5;</code>
         */
        private void setMessage(peripheral_config_message value) {
            value.getClass();
            message_ = value;
        }

        /**
         * <code>peripheral_config_message message = 5;</code>
         */
        private void mergeMessage(peripheral_config_message value) {
            value.getClass();
            if (message_ != null && message_ != peripheral_config_message.getDefaultInstance()) {
                message_ =
                        peripheral_config_message.newBuilder(message_).mergeFrom(value).buildPartial();
            } else {
                message_ = value;
            }
        }

        /**
         * <code>peripheral_config_message message = 5;</code>
         */
        private void clearMessage() {
            message_ = null;
        }

        public static peripheral_config_format parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_format parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_format parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_format parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_format parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_format parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_format parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_format parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_format parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_format parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_format parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_format parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_format prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_format getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_format> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_format();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "serviceType_",
                            "operateType_",
                            "subServiceType_",
                            "subOperateType_",
                            "message_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f" +
                                    "\u0003\f\u0004\f\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_format> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_format.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_format>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_format, Builder> implements peripheral_config_formatOrBuilder {
            // Construct using peripheral_config_format.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
             *
             * @return The enum numeric value on the wire for serviceType.
             */
            @Override
            public int getServiceTypeValue() {
                return instance.getServiceTypeValue();
            }

            /**
             * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
             *
             * @param value The enum numeric value on the wire for serviceType to set.
             * @return This builder for chaining.
             */
            public Builder setServiceTypeValue(int value) {
                copyOnWrite();
                instance.setServiceTypeValue(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
             *
             * @return The serviceType.
             */
            @Override
            public PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
                return instance.getServiceType();
            }

            /**
             * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
             *
             * @param value The serviceType to set.
             * @return This builder for chaining.
             */
            public Builder setServiceType(PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_SERVICE_TYPE service_type = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            /**
             * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
             *
             * @return The enum numeric value on the wire for operateType.
             */
            @Override
            public int getOperateTypeValue() {
                return instance.getOperateTypeValue();
            }

            /**
             * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
             *
             * @param value The enum numeric value on the wire for operateType to set.
             * @return This builder for chaining.
             */
            public Builder setOperateTypeValue(int value) {
                copyOnWrite();
                instance.setOperateTypeValue(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
             *
             * @return The operateType.
             */
            @Override
            public PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
                return instance.getOperateType();
            }

            /**
             * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
             *
             * @param value The operateType to set.
             * @return This builder for chaining.
             */
            public Builder setOperateType(PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setOperateType(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_OPERATE_TYPE operate_type = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOperateType() {
                copyOnWrite();
                instance.clearOperateType();
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
             *
             * @return The enum numeric value on the wire for subServiceType.
             */
            @Override
            public int getSubServiceTypeValue() {
                return instance.getSubServiceTypeValue();
            }

            /**
             * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
             *
             * @param value The enum numeric value on the wire for subServiceType to set.
             * @return This builder for chaining.
             */
            public Builder setSubServiceTypeValue(int value) {
                copyOnWrite();
                instance.setSubServiceTypeValue(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
             *
             * @return The subServiceType.
             */
            @Override
            public PERIPHERAL_CONFIG_SERVICE getSubServiceType() {
                return instance.getSubServiceType();
            }

            /**
             * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
             *
             * @param value The subServiceType to set.
             * @return This builder for chaining.
             */
            public Builder setSubServiceType(PERIPHERAL_CONFIG_SERVICE value) {
                copyOnWrite();
                instance.setSubServiceType(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_SERVICE sub_service_type = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSubServiceType() {
                copyOnWrite();
                instance.clearSubServiceType();
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
             *
             * @return The enum numeric value on the wire for subOperateType.
             */
            @Override
            public int getSubOperateTypeValue() {
                return instance.getSubOperateTypeValue();
            }

            /**
             * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
             *
             * @param value The enum numeric value on the wire for subOperateType to set.
             * @return This builder for chaining.
             */
            public Builder setSubOperateTypeValue(int value) {
                copyOnWrite();
                instance.setSubOperateTypeValue(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
             *
             * @return The subOperateType.
             */
            @Override
            public PERIPHERAL_CONFIG_OPERATE getSubOperateType() {
                return instance.getSubOperateType();
            }

            /**
             * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
             *
             * @param value The subOperateType to set.
             * @return This builder for chaining.
             */
            public Builder setSubOperateType(PERIPHERAL_CONFIG_OPERATE value) {
                copyOnWrite();
                instance.setSubOperateType(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_OPERATE sub_operate_type = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSubOperateType() {
                copyOnWrite();
                instance.clearSubOperateType();
                return this;
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             *
             * @return Whether the message field is set.
             */
            @Override
            public boolean hasMessage() {
                return instance.hasMessage();
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             *
             * @return The message.
             */
            @Override
            public peripheral_config_message getMessage() {
                return instance.getMessage();
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             */
            public Builder setMessage(peripheral_config_message value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             */
            public Builder setMessage(
                    peripheral_config_message.Builder builderForValue) {
                copyOnWrite();
                instance.setMessage(builderForValue.build());
                return this;
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             */
            public Builder mergeMessage(peripheral_config_message value) {
                copyOnWrite();
                instance.mergeMessage(value);
                return this;
            }

            /**
             * <code>peripheral_config_message message = 5;</code>
             */
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
        }
    }

    public interface peripheral_config_messageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         *
         * @return Whether the shutdown field is set.
         */
        boolean hasShutdown();

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         *
         * @return The shutdown.
         */
        peripheral_config_data_shutdown getShutdown();

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         *
         * @return Whether the sleep field is set.
         */
        boolean hasSleep();

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         *
         * @return The sleep.
         */
        peripheral_config_data_sleep getSleep();

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         *
         * @return Whether the light field is set.
         */
        boolean hasLight();

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         *
         * @return The light.
         */
        peripheral_config_light_mode getLight();

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         *
         * @return Whether the dataService field is set.
         */
        boolean hasDataService();

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         *
         * @return The dataService.
         */
        peripheral_config_data_broadcast getDataService();
    }

    /**
     * <pre>
     * 外设配置内容
     * </pre>
     */
    public static final class peripheral_config_message extends GeneratedMessageLite<peripheral_config_message, peripheral_config_message.Builder> implements peripheral_config_messageOrBuilder {
        public static final int SHUTDOWN_FIELD_NUMBER = 1;
        public static final int SLEEP_FIELD_NUMBER = 2;
        public static final int LIGHT_FIELD_NUMBER = 3;
        public static final int DATA_SERVICE_FIELD_NUMBER = 4;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_message DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_message> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_message();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_message.class, DEFAULT_INSTANCE);
        }

        private peripheral_config_data_shutdown shutdown_;
        private peripheral_config_data_sleep sleep_;
        private peripheral_config_light_mode light_;
        private peripheral_config_data_broadcast dataService_;

        private peripheral_config_message() {
        }

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         *
         * @return Whether the shutdown field is set.
         */
        public boolean hasShutdown() {
            return shutdown_ != null;
        }

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         *
         * @return The shutdown.
         */
        public peripheral_config_data_shutdown getShutdown() {
            return shutdown_ == null ? peripheral_config_data_shutdown.getDefaultInstance() : shutdown_;
        }

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         */
        private void setShutdown(peripheral_config_data_shutdown value) {
            value.getClass();
            shutdown_ = value;
        }

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         */
        private void mergeShutdown(peripheral_config_data_shutdown value) {
            value.getClass();
            if (shutdown_ != null && shutdown_ != peripheral_config_data_shutdown.getDefaultInstance()) {
                shutdown_ =
                        peripheral_config_data_shutdown.newBuilder(shutdown_).mergeFrom(value).buildPartial();
            } else {
                shutdown_ = value;
            }
        }

        /**
         * <code>peripheral_config_data_shutdown shutdown = 1;</code>
         */
        private void clearShutdown() {
            shutdown_ = null;
        }

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         *
         * @return Whether the sleep field is set.
         */
        public boolean hasSleep() {
            return sleep_ != null;
        }

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         *
         * @return The sleep.
         */
        public peripheral_config_data_sleep getSleep() {
            return sleep_ == null ? peripheral_config_data_sleep.getDefaultInstance() : sleep_;
        }

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         */
        private void setSleep(peripheral_config_data_sleep value) {
            value.getClass();
            sleep_ = value;
        }

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         */
        private void mergeSleep(peripheral_config_data_sleep value) {
            value.getClass();
            if (sleep_ != null && sleep_ != peripheral_config_data_sleep.getDefaultInstance()) {
                sleep_ =
                        peripheral_config_data_sleep.newBuilder(sleep_).mergeFrom(value).buildPartial();
            } else {
                sleep_ = value;
            }
        }

        /**
         * <code>peripheral_config_data_sleep sleep = 2;</code>
         */
        private void clearSleep() {
            sleep_ = null;
        }

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         *
         * @return Whether the light field is set.
         */
        public boolean hasLight() {
            return light_ != null;
        }

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         *
         * @return The light.
         */
        public peripheral_config_light_mode getLight() {
            return light_ == null ? peripheral_config_light_mode.getDefaultInstance() : light_;
        }

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         */
        private void setLight(peripheral_config_light_mode value) {
            value.getClass();
            light_ = value;
        }

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         */
        private void mergeLight(peripheral_config_light_mode value) {
            value.getClass();
            if (light_ != null && light_ != peripheral_config_light_mode.getDefaultInstance()) {
                light_ =
                        peripheral_config_light_mode.newBuilder(light_).mergeFrom(value).buildPartial();
            } else {
                light_ = value;
            }
        }

        /**
         * <code>peripheral_config_light_mode light = 3;</code>
         */
        private void clearLight() {
            light_ = null;
        }

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         *
         * @return Whether the dataService field is set.
         */
        public boolean hasDataService() {
            return dataService_ != null;
        }

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         *
         * @return The dataService.
         */
        public peripheral_config_data_broadcast getDataService() {
            return dataService_ == null ? peripheral_config_data_broadcast.getDefaultInstance() : dataService_;
        }

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         */
        private void setDataService(peripheral_config_data_broadcast value) {
            value.getClass();
            dataService_ = value;
        }

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         */
        private void mergeDataService(peripheral_config_data_broadcast value) {
            value.getClass();
            if (dataService_ != null && dataService_ != peripheral_config_data_broadcast.getDefaultInstance()) {
                dataService_ =
                        peripheral_config_data_broadcast.newBuilder(dataService_).mergeFrom(value).buildPartial();
            } else {
                dataService_ = value;
            }
        }

        /**
         * <code>peripheral_config_data_broadcast data_service = 4;</code>
         */
        private void clearDataService() {
            dataService_ = null;
        }

        public static peripheral_config_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_message parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_message parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "shutdown_",
                            "sleep_",
                            "light_",
                            "dataService_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t" +
                                    "\u0003\t\u0004\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_message>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_message, Builder> implements peripheral_config_messageOrBuilder {
            // Construct using peripheral_config_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             *
             * @return Whether the shutdown field is set.
             */
            @Override
            public boolean hasShutdown() {
                return instance.hasShutdown();
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             *
             * @return The shutdown.
             */
            @Override
            public peripheral_config_data_shutdown getShutdown() {
                return instance.getShutdown();
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             */
            public Builder setShutdown(peripheral_config_data_shutdown value) {
                copyOnWrite();
                instance.setShutdown(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             */
            public Builder setShutdown(
                    peripheral_config_data_shutdown.Builder builderForValue) {
                copyOnWrite();
                instance.setShutdown(builderForValue.build());
                return this;
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             */
            public Builder mergeShutdown(peripheral_config_data_shutdown value) {
                copyOnWrite();
                instance.mergeShutdown(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_shutdown shutdown = 1;</code>
             */
            public Builder clearShutdown() {
                copyOnWrite();
                instance.clearShutdown();
                return this;
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             *
             * @return Whether the sleep field is set.
             */
            @Override
            public boolean hasSleep() {
                return instance.hasSleep();
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             *
             * @return The sleep.
             */
            @Override
            public peripheral_config_data_sleep getSleep() {
                return instance.getSleep();
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             */
            public Builder setSleep(peripheral_config_data_sleep value) {
                copyOnWrite();
                instance.setSleep(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             */
            public Builder setSleep(
                    peripheral_config_data_sleep.Builder builderForValue) {
                copyOnWrite();
                instance.setSleep(builderForValue.build());
                return this;
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             */
            public Builder mergeSleep(peripheral_config_data_sleep value) {
                copyOnWrite();
                instance.mergeSleep(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_sleep sleep = 2;</code>
             */
            public Builder clearSleep() {
                copyOnWrite();
                instance.clearSleep();
                return this;
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             *
             * @return Whether the light field is set.
             */
            @Override
            public boolean hasLight() {
                return instance.hasLight();
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             *
             * @return The light.
             */
            @Override
            public peripheral_config_light_mode getLight() {
                return instance.getLight();
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             */
            public Builder setLight(peripheral_config_light_mode value) {
                copyOnWrite();
                instance.setLight(value);
                return this;
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             */
            public Builder setLight(
                    peripheral_config_light_mode.Builder builderForValue) {
                copyOnWrite();
                instance.setLight(builderForValue.build());
                return this;
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             */
            public Builder mergeLight(peripheral_config_light_mode value) {
                copyOnWrite();
                instance.mergeLight(value);
                return this;
            }

            /**
             * <code>peripheral_config_light_mode light = 3;</code>
             */
            public Builder clearLight() {
                copyOnWrite();
                instance.clearLight();
                return this;
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             *
             * @return Whether the dataService field is set.
             */
            @Override
            public boolean hasDataService() {
                return instance.hasDataService();
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             *
             * @return The dataService.
             */
            @Override
            public peripheral_config_data_broadcast getDataService() {
                return instance.getDataService();
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             */
            public Builder setDataService(peripheral_config_data_broadcast value) {
                copyOnWrite();
                instance.setDataService(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             */
            public Builder setDataService(
                    peripheral_config_data_broadcast.Builder builderForValue) {
                copyOnWrite();
                instance.setDataService(builderForValue.build());
                return this;
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             */
            public Builder mergeDataService(peripheral_config_data_broadcast value) {
                copyOnWrite();
                instance.mergeDataService(value);
                return this;
            }

            /**
             * <code>peripheral_config_data_broadcast data_service = 4;</code>
             */
            public Builder clearDataService() {
                copyOnWrite();
                instance.clearDataService();
                return this;
            }
        }
    }

    public interface peripheral_config_data_broadcastOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool data_switch = 1;</code>
         *
         * @return The dataSwitch.
         */
        boolean getDataSwitch();
    }

    public static final class peripheral_config_data_broadcast extends GeneratedMessageLite<peripheral_config_data_broadcast, peripheral_config_data_broadcast.Builder> implements peripheral_config_data_broadcastOrBuilder {
        public static final int DATA_SWITCH_FIELD_NUMBER = 1;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_data_broadcast DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_data_broadcast> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_data_broadcast();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_data_broadcast.class, DEFAULT_INSTANCE);
        }

        private boolean dataSwitch_;

        private peripheral_config_data_broadcast() {
        }

        /**
         * <code>bool data_switch = 1;</code>
         *
         * @return The dataSwitch.
         */
        @Override
        public boolean getDataSwitch() {
            return dataSwitch_;
        }

        /**
         * <code>bool data_switch = 1;</code>
         *
         * @param value The dataSwitch to set.
         */
        private void setDataSwitch(boolean value) {

            dataSwitch_ = value;
        }

        /**
         * <code>bool data_switch = 1;</code>
         */
        private void clearDataSwitch() {

            dataSwitch_ = false;
        }

        public static peripheral_config_data_broadcast parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_broadcast parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_broadcast parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_broadcast parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_broadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_broadcast parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_broadcast parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_broadcast parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_broadcast parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_broadcast parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_broadcast parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_broadcast parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_data_broadcast prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_data_broadcast getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_data_broadcast> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_data_broadcast();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "dataSwitch_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_data_broadcast> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_data_broadcast.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_data_broadcast>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_data_broadcast, Builder> implements peripheral_config_data_broadcastOrBuilder {
            // Construct using peripheral_config_data_broadcast.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>bool data_switch = 1;</code>
             *
             * @return The dataSwitch.
             */
            @Override
            public boolean getDataSwitch() {
                return instance.getDataSwitch();
            }

            /**
             * <code>bool data_switch = 1;</code>
             *
             * @param value The dataSwitch to set.
             * @return This builder for chaining.
             */
            public Builder setDataSwitch(boolean value) {
                copyOnWrite();
                instance.setDataSwitch(value);
                return this;
            }

            /**
             * <code>bool data_switch = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDataSwitch() {
                copyOnWrite();
                instance.clearDataSwitch();
                return this;
            }
        }
    }

    public interface peripheral_config_light_modeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @return The enum numeric value on the wire for lightMode.
         */
        int getLightModeValue();

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @return The lightMode.
         */
        enum_PERIPHERAL_CONFIG_LIGHT_MODE getLightMode();
    }

    /**
     * <pre>
     * 灯光模式设置
     * </pre>
     */
    public static final class peripheral_config_light_mode extends GeneratedMessageLite<peripheral_config_light_mode, peripheral_config_light_mode.Builder> implements peripheral_config_light_modeOrBuilder {
        public static final int LIGHT_MODE_FIELD_NUMBER = 1;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_light_mode DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_light_mode> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_light_mode();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_light_mode.class, DEFAULT_INSTANCE);
        }

        private int lightMode_;

        private peripheral_config_light_mode() {
        }

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @return The enum numeric value on the wire for lightMode.
         */
        @Override
        public int getLightModeValue() {
            return lightMode_;
        }

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @return The lightMode.
         */
        @Override
        public enum_PERIPHERAL_CONFIG_LIGHT_MODE getLightMode() {
            enum_PERIPHERAL_CONFIG_LIGHT_MODE result = enum_PERIPHERAL_CONFIG_LIGHT_MODE.forNumber(lightMode_);
            return result == null ? enum_PERIPHERAL_CONFIG_LIGHT_MODE.UNRECOGNIZED : result;
        }

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @param value The enum numeric value on the wire for lightMode to set.
         */
        private void setLightModeValue(int value) {
            lightMode_ = value;
        }

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         *
         * @param value The lightMode to set.
         */
        private void setLightMode(enum_PERIPHERAL_CONFIG_LIGHT_MODE value) {
            lightMode_ = value.getNumber();
        }

        /**
         * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
         */
        private void clearLightMode() {
            lightMode_ = 0;
        }

        public static peripheral_config_light_mode parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_light_mode parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_light_mode parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_light_mode parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_light_mode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_light_mode parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_light_mode parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_light_mode parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_light_mode parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_light_mode parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_light_mode parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_light_mode parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_light_mode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_light_mode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_light_mode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_light_mode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "lightMode_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_light_mode> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_light_mode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_light_mode>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_light_mode, Builder> implements peripheral_config_light_modeOrBuilder {
            // Construct using peripheral_config_light_mode.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
             *
             * @return The enum numeric value on the wire for lightMode.
             */
            @Override
            public int getLightModeValue() {
                return instance.getLightModeValue();
            }

            /**
             * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
             *
             * @param value The enum numeric value on the wire for lightMode to set.
             * @return This builder for chaining.
             */
            public Builder setLightModeValue(int value) {
                copyOnWrite();
                instance.setLightModeValue(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
             *
             * @return The lightMode.
             */
            @Override
            public enum_PERIPHERAL_CONFIG_LIGHT_MODE getLightMode() {
                return instance.getLightMode();
            }

            /**
             * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
             *
             * @param value The lightMode to set.
             * @return This builder for chaining.
             */
            public Builder setLightMode(enum_PERIPHERAL_CONFIG_LIGHT_MODE value) {
                copyOnWrite();
                instance.setLightMode(value);
                return this;
            }

            /**
             * <code>PERIPHERAL_CONFIG_LIGHT_MODE light_mode = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLightMode() {
                copyOnWrite();
                instance.clearLightMode();
                return this;
            }
        }
    }

    public interface peripheral_config_data_sleepOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool sleep_switch = 1;</code>
         *
         * @return The sleepSwitch.
         */
        boolean getSleepSwitch();

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @return The countdown.
         */
        int getCountdown();
    }

    /**
     * <pre>
     * 休眠设置
     * </pre>
     */
    public static final class peripheral_config_data_sleep extends GeneratedMessageLite<peripheral_config_data_sleep, peripheral_config_data_sleep.Builder> implements peripheral_config_data_sleepOrBuilder {
        public static final int SLEEP_SWITCH_FIELD_NUMBER = 1;
        public static final int COUNTDOWN_FIELD_NUMBER = 2;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_data_sleep DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_data_sleep> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_data_sleep();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_data_sleep.class, DEFAULT_INSTANCE);
        }

        private boolean sleepSwitch_;
        private int countdown_;

        private peripheral_config_data_sleep() {
        }

        /**
         * <code>bool sleep_switch = 1;</code>
         *
         * @return The sleepSwitch.
         */
        @Override
        public boolean getSleepSwitch() {
            return sleepSwitch_;
        }

        /**
         * <code>bool sleep_switch = 1;</code>
         *
         * @param value The sleepSwitch to set.
         */
        private void setSleepSwitch(boolean value) {

            sleepSwitch_ = value;
        }

        /**
         * <code>bool sleep_switch = 1;</code>
         */
        private void clearSleepSwitch() {

            sleepSwitch_ = false;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @return The countdown.
         */
        @Override
        public int getCountdown() {
            return countdown_;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @param value The countdown to set.
         */
        private void setCountdown(int value) {

            countdown_ = value;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         */
        private void clearCountdown() {

            countdown_ = 0;
        }

        public static peripheral_config_data_sleep parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_sleep parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_sleep parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_sleep parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_sleep parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_sleep parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_sleep parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_sleep parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_sleep parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_sleep parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_sleep parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_sleep parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_data_sleep prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_data_sleep getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_data_sleep> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_data_sleep();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "sleepSwitch_",
                            "countdown_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
                                    "\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_data_sleep> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_data_sleep.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_data_sleep>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_data_sleep, Builder> implements peripheral_config_data_sleepOrBuilder {
            // Construct using peripheral_config_data_sleep.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>bool sleep_switch = 1;</code>
             *
             * @return The sleepSwitch.
             */
            @Override
            public boolean getSleepSwitch() {
                return instance.getSleepSwitch();
            }

            /**
             * <code>bool sleep_switch = 1;</code>
             *
             * @param value The sleepSwitch to set.
             * @return This builder for chaining.
             */
            public Builder setSleepSwitch(boolean value) {
                copyOnWrite();
                instance.setSleepSwitch(value);
                return this;
            }

            /**
             * <code>bool sleep_switch = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSleepSwitch() {
                copyOnWrite();
                instance.clearSleepSwitch();
                return this;
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @return The countdown.
             */
            @Override
            public int getCountdown() {
                return instance.getCountdown();
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @param value The countdown to set.
             * @return This builder for chaining.
             */
            public Builder setCountdown(int value) {
                copyOnWrite();
                instance.setCountdown(value);
                return this;
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCountdown() {
                copyOnWrite();
                instance.clearCountdown();
                return this;
            }
        }
    }

    public interface peripheral_config_data_shutdownOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool shutdown_switch = 1;</code>
         *
         * @return The shutdownSwitch.
         */
        boolean getShutdownSwitch();

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @return The countdown.
         */
        int getCountdown();
    }

    /**
     * <pre>
     * 关机设置
     * </pre>
     */
    public static final class peripheral_config_data_shutdown extends GeneratedMessageLite<peripheral_config_data_shutdown, peripheral_config_data_shutdown.Builder> implements peripheral_config_data_shutdownOrBuilder {
        public static final int SHUTDOWN_SWITCH_FIELD_NUMBER = 1;
        public static final int COUNTDOWN_FIELD_NUMBER = 2;
        @SuppressWarnings("Immutable")
        private static final peripheral_config_data_shutdown DEFAULT_INSTANCE;
        private static volatile Parser<peripheral_config_data_shutdown> PARSER;

        static {
            DEFAULT_INSTANCE = new peripheral_config_data_shutdown();
            GeneratedMessageLite.registerDefaultInstance(peripheral_config_data_shutdown.class, DEFAULT_INSTANCE);
        }

        private boolean shutdownSwitch_;
        private int countdown_;

        private peripheral_config_data_shutdown() {
        }

        /**
         * <code>bool shutdown_switch = 1;</code>
         *
         * @return The shutdownSwitch.
         */
        @Override
        public boolean getShutdownSwitch() {
            return shutdownSwitch_;
        }

        /**
         * <code>bool shutdown_switch = 1;</code>
         *
         * @param value The shutdownSwitch to set.
         */
        private void setShutdownSwitch(boolean value) {

            shutdownSwitch_ = value;
        }

        /**
         * <code>bool shutdown_switch = 1;</code>
         */
        private void clearShutdownSwitch() {

            shutdownSwitch_ = false;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @return The countdown.
         */
        @Override
        public int getCountdown() {
            return countdown_;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         *
         * @param value The countdown to set.
         */
        private void setCountdown(int value) {

            countdown_ = value;
        }

        /**
         * <code>uint32 countdown = 2;</code>
         */
        private void clearCountdown() {

            countdown_ = 0;
        }

        public static peripheral_config_data_shutdown parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_shutdown parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_shutdown parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_shutdown parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_shutdown parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_config_data_shutdown parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_config_data_shutdown parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_shutdown parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_shutdown parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_shutdown parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_config_data_shutdown parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_config_data_shutdown parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_config_data_shutdown prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_config_data_shutdown getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<peripheral_config_data_shutdown> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_config_data_shutdown();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "shutdownSwitch_",
                            "countdown_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
                                    "\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_config_data_shutdown> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_config_data_shutdown.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<peripheral_config_data_shutdown>(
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

        public static final class Builder extends GeneratedMessageLite.Builder<peripheral_config_data_shutdown, Builder> implements peripheral_config_data_shutdownOrBuilder {
            // Construct using peripheral_config_data_shutdown.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>bool shutdown_switch = 1;</code>
             *
             * @return The shutdownSwitch.
             */
            @Override
            public boolean getShutdownSwitch() {
                return instance.getShutdownSwitch();
            }

            /**
             * <code>bool shutdown_switch = 1;</code>
             *
             * @param value The shutdownSwitch to set.
             * @return This builder for chaining.
             */
            public Builder setShutdownSwitch(boolean value) {
                copyOnWrite();
                instance.setShutdownSwitch(value);
                return this;
            }

            /**
             * <code>bool shutdown_switch = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShutdownSwitch() {
                copyOnWrite();
                instance.clearShutdownSwitch();
                return this;
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @return The countdown.
             */
            @Override
            public int getCountdown() {
                return instance.getCountdown();
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @param value The countdown to set.
             * @return This builder for chaining.
             */
            public Builder setCountdown(int value) {
                copyOnWrite();
                instance.setCountdown(value);
                return this;
            }

            /**
             * <code>uint32 countdown = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCountdown() {
                copyOnWrite();
                instance.clearCountdown();
                return this;
            }
        }
    }

}
