package com.melnevel.blelib.bean;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Provides access to route book related protobuf messages.
 */
public final class RouteBook {
    private RouteBook() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}
    public static final class route_book_data_msg extends com.google.protobuf.GeneratedMessageLite<route_book_data_msg, route_book_data_msg.Builder> implements route_book_data_msgOrBuilder {
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 3;
        public static final int ROUTE_BOOK_INFOR_MSG_FIELD_NUMBER = 4;
        public static final int ROUTE_BOOK_LIST_GET_MSG_FIELD_NUMBER = 10;

        private int bitField0_;
        private int serviceType_ = 23;
        private int operateType_;
        private int subOperateType_;
        private com.google.protobuf.Internal.ProtobufList<route_book_infor_message> routeBookInforMsg_ =
                emptyProtobufList();
        private com.melnevel.blelib.bean.Common.file_list_get_message routeBookListGetMsg_;

        private route_book_data_msg() {
        }

        public boolean hasServiceType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
            com.melnevel.blelib.bean.Common.service_type_index result =
                    com.melnevel.blelib.bean.Common.service_type_index.forNumber(serviceType_);
            return result == null ? com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK : result;
        }

        private void setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        private void clearServiceType() {
            bitField0_ &= ~0x00000001;
            serviceType_ = 23;
        }

        public boolean hasOperateType() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType() {
            com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE result =
                    com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
            return result == null ? com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
        }

        private void setOperateType(com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE value) {
            operateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        private void clearOperateType() {
            bitField0_ &= ~0x00000002;
            operateType_ = 0;
        }

        public boolean hasSubOperateType() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public ROUTE_BOOK_SUB_OP_TYPE getSubOperateType() {
            ROUTE_BOOK_SUB_OP_TYPE result =
                    ROUTE_BOOK_SUB_OP_TYPE.forNumber(subOperateType_);
            return result == null ? ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE : result;
        }

        private void setSubOperateType(ROUTE_BOOK_SUB_OP_TYPE value) {
            subOperateType_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }

        private void clearSubOperateType() {
            bitField0_ &= ~0x00000004;
            subOperateType_ = 0;
        }

        public List<route_book_infor_message> getRouteBookInforMsgList() {
            return routeBookInforMsg_;
        }

        public List<? extends route_book_infor_messageOrBuilder> getRouteBookInforMsgOrBuilderList() {
            return routeBookInforMsg_;
        }

        public int getRouteBookInforMsgCount() {
            return routeBookInforMsg_.size();
        }

        public route_book_infor_message getRouteBookInforMsg(int index) {
            return routeBookInforMsg_.get(index);
        }

        public route_book_infor_messageOrBuilder getRouteBookInforMsgOrBuilder(int index) {
            return routeBookInforMsg_.get(index);
        }

        private void ensureRouteBookInforMsgIsMutable() {
            com.google.protobuf.Internal.ProtobufList<route_book_infor_message> tmp =
                    routeBookInforMsg_;
            if (!tmp.isModifiable()) {
                routeBookInforMsg_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setRouteBookInforMsg(
                int index, route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.set(index, value);
        }

        private void addRouteBookInforMsg(route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.add(value);
        }

        private void addRouteBookInforMsg(
                int index, route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.add(index, value);
        }

        private void addAllRouteBookInforMsg(
                Iterable<? extends route_book_infor_message> values) {
            ensureRouteBookInforMsgIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, routeBookInforMsg_);
        }

        private void clearRouteBookInforMsg() {
            routeBookInforMsg_ = emptyProtobufList();
        }

        private void removeRouteBookInforMsg(int index) {
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.remove(index);
        }

        public boolean hasRouteBookListGetMsg() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public com.melnevel.blelib.bean.Common.file_list_get_message getRouteBookListGetMsg() {
            return routeBookListGetMsg_ == null ? com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance() : routeBookListGetMsg_;
        }

        private void setRouteBookListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
            value.getClass();
            routeBookListGetMsg_ = value;
            bitField0_ |= 0x00000008;
        }

        private void mergeRouteBookListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
            value.getClass();
            if (routeBookListGetMsg_ != null &&
                    routeBookListGetMsg_ != com.melnevel.blelib.bean.Common.file_list_get_message.getDefaultInstance()) {
                routeBookListGetMsg_ =
                        com.melnevel.blelib.bean.Common.file_list_get_message.newBuilder(routeBookListGetMsg_).mergeFrom(value).buildPartial();
            } else {
                routeBookListGetMsg_ = value;
            }
            bitField0_ |= 0x00000008;
        }

        private void clearRouteBookListGetMsg() {
            routeBookListGetMsg_ = null;
            bitField0_ &= ~0x00000008;
        }

        public static route_book_data_msg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_data_msg parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(route_book_data_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new route_book_data_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "serviceType_",
                            com.melnevel.blelib.bean.Common.service_type_index.internalGetVerifier(),
                            "operateType_",
                            com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
                            "subOperateType_",
                            ROUTE_BOOK_SUB_OP_TYPE.internalGetVerifier(),
                            "routeBookInforMsg_",
                            route_book_infor_message.class,
                            "routeBookListGetMsg_",
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\n\u0005\u0000\u0001\u0003\u0001\u150c\u0000\u0002" +
                                    "\u150c\u0001\u0003\u150c\u0002\u0004\u001b\n\u1009\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<route_book_data_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (route_book_data_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        route_book_data_msg, Builder> implements route_book_data_msgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasServiceType() {
                return instance.hasServiceType();
            }
            public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }
            public Builder setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }
            public Builder clearServiceType() {  copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            public boolean hasOperateType() {
                return instance.hasOperateType();
            }
            public com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType() {
                return instance.getOperateType();
            }
            public Builder setOperateType(com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setOperateType(value);
                return this;
            }
            public Builder clearOperateType() {  copyOnWrite();
                instance.clearOperateType();
                return this;
            }

            public boolean hasSubOperateType() {
                return instance.hasSubOperateType();
            }
            public ROUTE_BOOK_SUB_OP_TYPE getSubOperateType() {
                return instance.getSubOperateType();
            }
            public Builder setSubOperateType(ROUTE_BOOK_SUB_OP_TYPE value) {
                copyOnWrite();
                instance.setSubOperateType(value);
                return this;
            }
            public Builder clearSubOperateType() {  copyOnWrite();
                instance.clearSubOperateType();
                return this;
            }

            public List<route_book_infor_message> getRouteBookInforMsgList() {
                return Collections.unmodifiableList(
                        instance.getRouteBookInforMsgList());
            }
            public int getRouteBookInforMsgCount() {
                return instance.getRouteBookInforMsgCount();
            }
            public route_book_infor_message getRouteBookInforMsg(int index) {
                return instance.getRouteBookInforMsg(index);
            }
            public Builder setRouteBookInforMsg(
                    int index, route_book_infor_message value) {
                copyOnWrite();
                instance.setRouteBookInforMsg(index, value);
                return this;
            }
            public Builder setRouteBookInforMsg(
                    int index, route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteBookInforMsg(index, builderForValue.build());
                return this;
            }
            public Builder addRouteBookInforMsg(route_book_infor_message value) {
                copyOnWrite();
                instance.addRouteBookInforMsg(value);
                return this;
            }
            public Builder addRouteBookInforMsg(
                    int index, route_book_infor_message value) {
                copyOnWrite();
                instance.addRouteBookInforMsg(index, value);
                return this;
            }
            public Builder addRouteBookInforMsg(
                    route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.addRouteBookInforMsg(builderForValue.build());
                return this;
            }
            public Builder addRouteBookInforMsg(
                    int index, route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.addRouteBookInforMsg(index, builderForValue.build());
                return this;
            }
            public Builder addAllRouteBookInforMsg(
                    Iterable<? extends route_book_infor_message> values) {
                copyOnWrite();
                instance.addAllRouteBookInforMsg(values);
                return this;
            }
            public Builder clearRouteBookInforMsg() {
                copyOnWrite();
                instance.clearRouteBookInforMsg();
                return this;
            }
            public Builder removeRouteBookInforMsg(int index) {
                copyOnWrite();
                instance.removeRouteBookInforMsg(index);
                return this;
            }

            public boolean hasRouteBookListGetMsg() {
                return instance.hasRouteBookListGetMsg();
            }
            public com.melnevel.blelib.bean.Common.file_list_get_message getRouteBookListGetMsg() {
                return instance.getRouteBookListGetMsg();
            }
            public Builder setRouteBookListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
                copyOnWrite();
                instance.setRouteBookListGetMsg(value);
                return this;
            }
            public Builder setRouteBookListGetMsg(
                    com.melnevel.blelib.bean.Common.file_list_get_message.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteBookListGetMsg(builderForValue.build());
                return this;
            }
            public Builder mergeRouteBookListGetMsg(com.melnevel.blelib.bean.Common.file_list_get_message value) {
                copyOnWrite();
                instance.mergeRouteBookListGetMsg(value);
                return this;
            }
            public Builder clearRouteBookListGetMsg() {  copyOnWrite();
                instance.clearRouteBookListGetMsg();
                return this;
            }
        }

        private static final route_book_data_msg DEFAULT_INSTANCE;
        static {
            route_book_data_msg defaultInstance = new route_book_data_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    route_book_data_msg.class, defaultInstance);
        }

        public static route_book_data_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<route_book_data_msg> PARSER;

        public static com.google.protobuf.Parser<route_book_data_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private byte memoizedIsInitialized = 2;
    }
    public interface route_book_data_msgOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasServiceType();
        com.melnevel.blelib.bean.Common.service_type_index getServiceType();

        boolean hasOperateType();
        com.melnevel.blelib.bean.Common.SERVICE_OPERATE_TYPE getOperateType();

        boolean hasSubOperateType();
        ROUTE_BOOK_SUB_OP_TYPE getSubOperateType();

        List<route_book_infor_message>
        getRouteBookInforMsgList();
        route_book_infor_message getRouteBookInforMsg(int index);
        int getRouteBookInforMsgCount();

        boolean hasRouteBookListGetMsg();
        com.melnevel.blelib.bean.Common.file_list_get_message getRouteBookListGetMsg();
    }
    public static final class route_book_infor_message extends com.google.protobuf.GeneratedMessageLite<route_book_infor_message, route_book_infor_message.Builder> implements route_book_infor_messageOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int STATUS_FIELD_NUMBER = 7;

        private int bitField0_;
        private int id_;
        private String name_ = "";
        private int status_;

        private route_book_infor_message() {
        }

        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getId() {
            return id_;
        }

        private void setId(int value) {
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        private void clearId() {
            bitField0_ &= ~0x00000001;
            id_ = 0;
        }

        public boolean hasName() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getName() {
            return name_;
        }

        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }

        private void setName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            name_ = value;
        }

        private void clearName() {
            bitField0_ &= ~0x00000002;
            name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            name_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public boolean hasStatus() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public ROUTE_BOOK_FILE_STATUS getStatus() {
            ROUTE_BOOK_FILE_STATUS result =
                    ROUTE_BOOK_FILE_STATUS.forNumber(status_);
            return result == null ? ROUTE_BOOK_FILE_STATUS.enum_ROUTE_BOOK_FILE_INVALID_STATUS : result;
        }

        private void setStatus(ROUTE_BOOK_FILE_STATUS value) {
            status_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }

        private void clearStatus() {
            bitField0_ &= ~0x00000004;
            status_ = 0;
        }

        public static route_book_infor_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_infor_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(route_book_infor_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new route_book_infor_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "id_",
                            "name_",
                            "status_",
                            ROUTE_BOOK_FILE_STATUS.internalGetVerifier(),
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0007\u0003\u0000\u0000\u0000\u0001\u100b\u0000\u0003" +
                                    "\u1008\u0001\u0007\u100c\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<route_book_infor_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (route_book_infor_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        route_book_infor_message, Builder> implements route_book_infor_messageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasId() {
                return instance.hasId();
            }
            public int getId() {
                return instance.getId();
            }
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public Builder clearId() {  copyOnWrite();
                instance.clearId();
                return this;
            }

            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public com.google.protobuf.ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {  copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public boolean hasStatus() {
                return instance.hasStatus();
            }
            public ROUTE_BOOK_FILE_STATUS getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(ROUTE_BOOK_FILE_STATUS value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            public Builder clearStatus() {  copyOnWrite();
                instance.clearStatus();
                return this;
            }
        }

        private static final route_book_infor_message DEFAULT_INSTANCE;
        static {
            route_book_infor_message defaultInstance = new route_book_infor_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    route_book_infor_message.class, defaultInstance);
        }

        public static route_book_infor_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<route_book_infor_message> PARSER;

        public static com.google.protobuf.Parser<route_book_infor_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface route_book_infor_messageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasId();
        int getId();

        boolean hasName();
        String getName();
        com.google.protobuf.ByteString
        getNameBytes();

        boolean hasStatus();
        ROUTE_BOOK_FILE_STATUS getStatus();
    }
    public enum ROUTE_BOOK_FILE_STATUS implements com.google.protobuf.Internal.EnumLite {
        enum_ROUTE_BOOK_FILE_INVALID_STATUS(0),
        enum_ROUTE_BOOK_FILE_USED_STATUS(1),
        enum_ROUTE_BOOK_FILE_UNUSED_STATUS(2),
        ;

        public static final int enum_ROUTE_BOOK_FILE_INVALID_STATUS_VALUE = 0;
        public static final int enum_ROUTE_BOOK_FILE_USED_STATUS_VALUE = 1;
        public static final int enum_ROUTE_BOOK_FILE_UNUSED_STATUS_VALUE = 2;


        @Override
        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static ROUTE_BOOK_FILE_STATUS valueOf(int value) {
            return forNumber(value);
        }

        public static ROUTE_BOOK_FILE_STATUS forNumber(int value) {
            switch (value) {
                case 0: return enum_ROUTE_BOOK_FILE_INVALID_STATUS;
                case 1: return enum_ROUTE_BOOK_FILE_USED_STATUS;
                case 2: return enum_ROUTE_BOOK_FILE_UNUSED_STATUS;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_BOOK_FILE_STATUS>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ROUTE_BOOK_FILE_STATUS> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ROUTE_BOOK_FILE_STATUS>() {
                    @Override
                    public ROUTE_BOOK_FILE_STATUS findValueByNumber(int number) {
                        return ROUTE_BOOK_FILE_STATUS.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ROUTE_BOOK_FILE_STATUSVerifier.INSTANCE;
        }

        private static final class ROUTE_BOOK_FILE_STATUSVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_BOOK_FILE_STATUSVerifier();
            @Override
            public boolean isInRange(int number) {
                return ROUTE_BOOK_FILE_STATUS.forNumber(number) != null;
            }
        };
        private final int value;
        private ROUTE_BOOK_FILE_STATUS(int value) {
            this.value = value;
        }
    }
    public enum ROUTE_BOOK_SUB_OP_TYPE implements com.google.protobuf.Internal.EnumLite {
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE(0),
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET(1),
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET(2),
        enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE(17),
        enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME(18),
        ;

        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE_VALUE = 0;
        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET_VALUE = 1;
        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET_VALUE = 2;
        public static final int enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE_VALUE = 17;
        public static final int enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME_VALUE = 18;


        @Override
        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static ROUTE_BOOK_SUB_OP_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static ROUTE_BOOK_SUB_OP_TYPE forNumber(int value) {
            switch (value) {
                case 0: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE;
                case 1: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET;
                case 2: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET;
                case 17: return enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE;
                case 18: return enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_BOOK_SUB_OP_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ROUTE_BOOK_SUB_OP_TYPE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ROUTE_BOOK_SUB_OP_TYPE>() {
                    @Override
                    public ROUTE_BOOK_SUB_OP_TYPE findValueByNumber(int number) {
                        return ROUTE_BOOK_SUB_OP_TYPE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ROUTE_BOOK_SUB_OP_TYPEVerifier.INSTANCE;
        }

        private static final class ROUTE_BOOK_SUB_OP_TYPEVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_BOOK_SUB_OP_TYPEVerifier();
            @Override
            public boolean isInRange(int number) {
                return ROUTE_BOOK_SUB_OP_TYPE.forNumber(number) != null;
            }
        };
        private final int value;
        private ROUTE_BOOK_SUB_OP_TYPE(int value) {
            this.value = value;
        }
    }
}
