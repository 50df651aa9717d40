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

public final class RealTimeTrace {
    private RealTimeTrace() {
    }

    public static final class real_time_trace_msg extends
            GeneratedMessageLite<
                    real_time_trace_msg, real_time_trace_msg.Builder> implements real_time_trace_msgOrBuilder {
        private real_time_trace_msg() {
        }

        private int bitField0_;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_ = 8;

        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result =
                    Common.service_type_index.forNumber(serviceType_);
            return result == null
                    ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_REAL_TIME_TRACE
                    : result;
        }

        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 8;
        }

        public static final int REAL_TIME_TRACE_OPERATE_TYPE_FIELD_NUMBER = 2;
        private int realTimeTraceOperateType_;

        @Override
        public boolean hasRealTimeTraceOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public REAL_TIME_TRACE_OPERATE_TYPE getRealTimeTraceOperateType() {
            REAL_TIME_TRACE_OPERATE_TYPE result =
                    REAL_TIME_TRACE_OPERATE_TYPE.forNumber(realTimeTraceOperateType_);
            return result == null ? REAL_TIME_TRACE_OPERATE_TYPE.enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE : result;
        }

        private void setRealTimeTraceOperateType(REAL_TIME_TRACE_OPERATE_TYPE value) {
            realTimeTraceOperateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        private void clearRealTimeTraceOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            realTimeTraceOperateType_ = 0;
        }

        public static final int REAL_TIME_TRACE_FIT_MSG_FIELD_NUMBER = 3;
        private real_time_trace_fit_message realTimeTraceFitMsg_;

        @Override
        public boolean hasRealTimeTraceFitMsg() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public real_time_trace_fit_message getRealTimeTraceFitMsg() {
            return realTimeTraceFitMsg_ == null ? real_time_trace_fit_message.getDefaultInstance() : realTimeTraceFitMsg_;
        }

        private void setRealTimeTraceFitMsg(real_time_trace_fit_message value) {
            value.getClass();
            realTimeTraceFitMsg_ = value;
            bitField0_ |= 0x00000004;
        }

        private void mergeRealTimeTraceFitMsg(real_time_trace_fit_message value) {
            value.getClass();
            if (realTimeTraceFitMsg_ != null &&
                    realTimeTraceFitMsg_ != real_time_trace_fit_message.getDefaultInstance()) {
                realTimeTraceFitMsg_ =
                        real_time_trace_fit_message.newBuilder(realTimeTraceFitMsg_).mergeFrom(value).buildPartial();
            } else {
                realTimeTraceFitMsg_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        private void clearRealTimeTraceFitMsg() {
            realTimeTraceFitMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static real_time_trace_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_msg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static real_time_trace_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static real_time_trace_msg parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(real_time_trace_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        real_time_trace_msg, Builder> implements
                real_time_trace_msgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasServiceType() {
                return instance.hasServiceType();
            }

            @Override
            public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }

            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            @Override
            public boolean hasRealTimeTraceOperateType() {
                return instance.hasRealTimeTraceOperateType();
            }

            @Override
            public REAL_TIME_TRACE_OPERATE_TYPE getRealTimeTraceOperateType() {
                return instance.getRealTimeTraceOperateType();
            }

            public Builder setRealTimeTraceOperateType(REAL_TIME_TRACE_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setRealTimeTraceOperateType(value);
                return this;
            }

            public Builder clearRealTimeTraceOperateType() {
                copyOnWrite();
                instance.clearRealTimeTraceOperateType();
                return this;
            }

            @Override
            public boolean hasRealTimeTraceFitMsg() {
                return instance.hasRealTimeTraceFitMsg();
            }

            @Override
            public real_time_trace_fit_message getRealTimeTraceFitMsg() {
                return instance.getRealTimeTraceFitMsg();
            }

            public Builder setRealTimeTraceFitMsg(real_time_trace_fit_message value) {
                copyOnWrite();
                instance.setRealTimeTraceFitMsg(value);
                return this;
            }

            public Builder setRealTimeTraceFitMsg(real_time_trace_fit_message.Builder builderForValue) {
                copyOnWrite();
                instance.setRealTimeTraceFitMsg(builderForValue.build());
                return this;
            }

            public Builder mergeRealTimeTraceFitMsg(real_time_trace_fit_message value) {
                copyOnWrite();
                instance.mergeRealTimeTraceFitMsg(value);
                return this;
            }

            public Builder clearRealTimeTraceFitMsg() {
                copyOnWrite();
                instance.clearRealTimeTraceFitMsg();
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
                    return new real_time_trace_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "realTimeTraceOperateType_",
                            REAL_TIME_TRACE_OPERATE_TYPE.internalGetVerifier(),
                            "realTimeTraceFitMsg_",
                    };
                    // Encoded field layout read by the protobuf lite runtime
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0002\u0001\u150c\u0000\u0002\u150c\u0001" +
                                    "\u0003\u1009\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<real_time_trace_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (real_time_trace_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<real_time_trace_msg>(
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
                    memoizedIsInitialized = arg0 != null ? (byte) 1 : 0;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final real_time_trace_msg DEFAULT_INSTANCE;

        static {
            real_time_trace_msg defaultInstance = new real_time_trace_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    real_time_trace_msg.class, defaultInstance);
        }

        public static real_time_trace_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<real_time_trace_msg> PARSER;

        public static Parser<real_time_trace_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private byte memoizedIsInitialized = 2;
    }

    public interface real_time_trace_msgOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasServiceType();

        Common.service_type_index getServiceType();

        boolean hasRealTimeTraceOperateType();

        REAL_TIME_TRACE_OPERATE_TYPE getRealTimeTraceOperateType();

        boolean hasRealTimeTraceFitMsg();

        real_time_trace_fit_message getRealTimeTraceFitMsg();
    }

    public static final class real_time_trace_fit_message extends
            GeneratedMessageLite<
                    real_time_trace_fit_message, real_time_trace_fit_message.Builder> implements real_time_trace_fit_messageOrBuilder {
        private real_time_trace_fit_message() {
            fitContent_ = ByteString.EMPTY;
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private int timestamp_;

        @Override
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(int value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        private void clearTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000001);
            timestamp_ = 0;
        }

        public static final int FIT_CONTENT_FIELD_NUMBER = 2;
        private ByteString fitContent_;

        @Override
        public boolean hasFitContent() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public ByteString getFitContent() {
            return fitContent_;
        }

        private void setFitContent(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            fitContent_ = value;
        }

        private void clearFitContent() {
            bitField0_ = (bitField0_ & ~0x00000002);
            fitContent_ = getDefaultInstance().getFitContent();
        }

        public static real_time_trace_fit_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_fit_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_fit_message parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_fit_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_fit_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static real_time_trace_fit_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static real_time_trace_fit_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_fit_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static real_time_trace_fit_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_fit_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static real_time_trace_fit_message parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static real_time_trace_fit_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(real_time_trace_fit_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        real_time_trace_fit_message, Builder> implements
                real_time_trace_fit_messageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasTimestamp() {
                return instance.hasTimestamp();
            }

            @Override
            public int getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @Override
            public boolean hasFitContent() {
                return instance.hasFitContent();
            }

            @Override
            public ByteString getFitContent() {
                return instance.getFitContent();
            }

            public Builder setFitContent(ByteString value) {
                copyOnWrite();
                instance.setFitContent(value);
                return this;
            }

            public Builder clearFitContent() {
                copyOnWrite();
                instance.clearFitContent();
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
                    return new real_time_trace_fit_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "timestamp_",
                            "fitContent_",
                    };
                    // Encoded field layout read by the protobuf lite runtime
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100B\u0000\u0002\u100A\u0001" +
                                    "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<real_time_trace_fit_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (real_time_trace_fit_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<real_time_trace_fit_message>(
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


        private static final real_time_trace_fit_message DEFAULT_INSTANCE;

        static {
            real_time_trace_fit_message defaultInstance = new real_time_trace_fit_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    real_time_trace_fit_message.class, defaultInstance);
        }

        public static real_time_trace_fit_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<real_time_trace_fit_message> PARSER;

        public static Parser<real_time_trace_fit_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface real_time_trace_fit_messageOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTimestamp();

        int getTimestamp();

        boolean hasFitContent();

        ByteString getFitContent();
    }

    public enum REAL_TIME_TRACE_OPERATE_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE = 0;</code>
         */
        enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE(0),
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_GET = 1;</code>
         */
        enum_REAL_TIME_TRACE_OPERATE_TYPE_GET(1),
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_FIT = 2;</code>
         */
        enum_REAL_TIME_TRACE_OPERATE_TYPE_FIT(2),
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_FINISH = 3;</code>
         */
        enum_REAL_TIME_TRACE_OPERATE_TYPE_FINISH(3),
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_END = 4;</code>
         */
        enum_REAL_TIME_TRACE_OPERATE_TYPE_END(4),
        ;

        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE = 0;</code>
         */
        public static final int enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE_VALUE = 0;
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_GET = 1;</code>
         */
        public static final int enum_REAL_TIME_TRACE_OPERATE_TYPE_GET_VALUE = 1;
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_FIT = 2;</code>
         */
        public static final int enum_REAL_TIME_TRACE_OPERATE_TYPE_FIT_VALUE = 2;
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_FINISH = 3;</code>
         */
        public static final int enum_REAL_TIME_TRACE_OPERATE_TYPE_FINISH_VALUE = 3;
        /**
         * <code>enum_REAL_TIME_TRACE_OPERATE_TYPE_END = 4;</code>
         */
        public static final int enum_REAL_TIME_TRACE_OPERATE_TYPE_END_VALUE = 4;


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
        public static REAL_TIME_TRACE_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static REAL_TIME_TRACE_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_REAL_TIME_TRACE_OPERATE_TYPE_NONE;
                case 1:
                    return enum_REAL_TIME_TRACE_OPERATE_TYPE_GET;
                case 2:
                    return enum_REAL_TIME_TRACE_OPERATE_TYPE_FIT;
                case 3:
                    return enum_REAL_TIME_TRACE_OPERATE_TYPE_FINISH;
                case 4:
                    return enum_REAL_TIME_TRACE_OPERATE_TYPE_END;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<REAL_TIME_TRACE_OPERATE_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                REAL_TIME_TRACE_OPERATE_TYPE> internalValueMap =
                new Internal.EnumLiteMap<REAL_TIME_TRACE_OPERATE_TYPE>() {
                    @Override
                    public REAL_TIME_TRACE_OPERATE_TYPE findValueByNumber(int number) {
                        return REAL_TIME_TRACE_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return REAL_TIME_TRACE_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class REAL_TIME_TRACE_OPERATE_TYPEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new REAL_TIME_TRACE_OPERATE_TYPEVerifier();

            @Override
            public boolean isInRange(int number) {
                return REAL_TIME_TRACE_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        REAL_TIME_TRACE_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }


    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
