package com.melnevel.blelib.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Map {
    private Map() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class map_msg extends GeneratedMessageLite<
            map_msg,
            map_msg.Builder
            > implements
            map_msgOrBuilder {
        private map_msg() {
            serviceType_ = 2;
            mapDataMsg_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;

        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP : result;
        }

        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 2;
        }

        public static final int MAP_OPERATE_TYPE_FIELD_NUMBER = 2;
        private int mapOperateType_;

        @Override
        public boolean hasMapOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public MAP_OPERATE_TYPE getMapOperateType() {
            MAP_OPERATE_TYPE result = MAP_OPERATE_TYPE.forNumber(mapOperateType_);
            return result == null ? MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_NONE : result;
        }

        private void setMapOperateType(MAP_OPERATE_TYPE value) {
            mapOperateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        private void clearMapOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            mapOperateType_ = 0;
        }

        public static final int MAP_DATA_MSG_FIELD_NUMBER = 3;
        private Internal.ProtobufList<map_data_message> mapDataMsg_;

        @Override
        public List<map_data_message> getMapDataMsgList() {
            return mapDataMsg_;
        }

        public List<? extends map_data_messageOrBuilder>
        getMapDataMsgOrBuilderList() {
            return mapDataMsg_;
        }

        @Override
        public int getMapDataMsgCount() {
            return mapDataMsg_.size();
        }

        @Override
        public map_data_message getMapDataMsg(int index) {
            return mapDataMsg_.get(index);
        }

        public map_data_messageOrBuilder getMapDataMsgOrBuilder(
                int index) {
            return mapDataMsg_.get(index);
        }

        private void ensureMapDataMsgIsMutable() {
            Internal.ProtobufList<map_data_message> tmp = mapDataMsg_;
            if (!tmp.isModifiable()) {
                mapDataMsg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMapDataMsg(
                int index, map_data_message value) {
            value.getClass();
            ensureMapDataMsgIsMutable();
            mapDataMsg_.set(index, value);
        }

        private void addMapDataMsg(map_data_message value) {
            value.getClass();
            ensureMapDataMsgIsMutable();
            mapDataMsg_.add(value);
        }

        private void addMapDataMsg(
                int index, map_data_message value) {
            value.getClass();
            ensureMapDataMsgIsMutable();
            mapDataMsg_.add(index, value);
        }

        private void addAllMapDataMsg(
                Iterable<? extends map_data_message> values) {
            ensureMapDataMsgIsMutable();
            AbstractMessageLite.addAll(
                    values, mapDataMsg_);
        }

        private void clearMapDataMsg() {
            mapDataMsg_ = emptyProtobufList();
        }

        private void removeMapDataMsg(int index) {
            ensureMapDataMsgIsMutable();
            mapDataMsg_.remove(index);
        }

        public static map_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_msg parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static map_msg parseFrom(java.io.InputStream input,
                                        ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_msg parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static map_msg parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static map_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_msg.Builder newBuilder() {
            return (map_msg.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static map_msg.Builder newBuilder(map_msg prototype) {
            return (map_msg.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        map_msg, Builder>
                implements
                map_msgOrBuilder {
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
            public boolean hasMapOperateType() {
                return instance.hasMapOperateType();
            }

            @Override
            public MAP_OPERATE_TYPE getMapOperateType() {
                return instance.getMapOperateType();
            }

            public Builder setMapOperateType(MAP_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setMapOperateType(value);
                return this;
            }

            public Builder clearMapOperateType() {
                copyOnWrite();
                instance.clearMapOperateType();
                return this;
            }

            @Override
            public List<map_data_message> getMapDataMsgList() {
                return Collections.unmodifiableList(
                        instance.getMapDataMsgList());
            }

            @Override
            public int getMapDataMsgCount() {
                return instance.getMapDataMsgCount();
            }

            @Override
            public map_data_message getMapDataMsg(int index) {
                return instance.getMapDataMsg(index);
            }

            public Builder setMapDataMsg(
                    int index, map_data_message value) {
                copyOnWrite();
                instance.setMapDataMsg(index, value);
                return this;
            }

            public Builder setMapDataMsg(
                    int index, map_data_message.Builder builderForValue) {
                copyOnWrite();
                instance.setMapDataMsg(index, builderForValue.build());
                return this;
            }

            public Builder addMapDataMsg(map_data_message value) {
                copyOnWrite();
                instance.addMapDataMsg(value);
                return this;
            }

            public Builder addMapDataMsg(
                    int index, map_data_message value) {
                copyOnWrite();
                instance.addMapDataMsg(index, value);
                return this;
            }

            public Builder addMapDataMsg(
                    map_data_message.Builder builderForValue) {
                copyOnWrite();
                instance.addMapDataMsg(builderForValue.build());
                return this;
            }

            public Builder addMapDataMsg(
                    int index, map_data_message.Builder builderForValue) {
                copyOnWrite();
                instance.addMapDataMsg(index, builderForValue.build());
                return this;
            }

            public Builder addAllMapDataMsg(
                    Iterable<? extends map_data_message> values) {
                copyOnWrite();
                instance.addAllMapDataMsg(values);
                return this;
            }

            public Builder clearMapDataMsg() {
                copyOnWrite();
                instance.clearMapDataMsg();
                return this;
            }

            public Builder removeMapDataMsg(int index) {
                copyOnWrite();
                instance.removeMapDataMsg(index);
                return this;
            }
        }

        private byte memoizedIsInitialized = 2;

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new map_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "mapOperateType_",
                            MAP_OPERATE_TYPE.internalGetVerifier(),
                            "mapDataMsg_",
                            map_data_message.class,
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0002\u0001\u150c\u0000" +
                                    "\u0002\u150c\u0001\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<map_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (map_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<map_msg>(DEFAULT_INSTANCE);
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

        private static final map_msg DEFAULT_INSTANCE;

        static {
            map_msg defaultInstance = new map_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    map_msg.class, defaultInstance);
        }

        public static map_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<map_msg> PARSER;

        public static Parser<map_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface map_msgOrBuilder extends MessageLiteOrBuilder {

        boolean hasServiceType();

        Common.service_type_index getServiceType();

        boolean hasMapOperateType();

        MAP_OPERATE_TYPE getMapOperateType();

        List<map_data_message>
        getMapDataMsgList();

        map_data_message getMapDataMsg(int index);

        int getMapDataMsgCount();
    }

    public static final class map_data_message extends GeneratedMessageLite<
            map_data_message,
            map_data_message.Builder
            > implements
            map_data_messageOrBuilder {
        private map_data_message() {
            areaId_ = "";
            url_ = "";
        }

        private int bitField0_;
        public static final int MAP_ID_FIELD_NUMBER = 1;
        private int mapId_;

        @Override
        public boolean hasMapId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getMapId() {
            return mapId_;
        }

        private void setMapId(int value) {
            bitField0_ |= 0x00000001;
            mapId_ = value;
        }

        private void clearMapId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            mapId_ = 0;
        }

        public static final int AREA_ID_FIELD_NUMBER = 2;
        private String areaId_;

        @Override
        public boolean hasAreaId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getAreaId() {
            return areaId_;
        }

        @Override
        public ByteString
        getAreaIdBytes() {
            return ByteString.copyFromUtf8(areaId_);
        }

        private void setAreaId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            areaId_ = value;
        }

        private void clearAreaId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            areaId_ = getDefaultInstance().getAreaId();
        }

        private void setAreaIdBytes(
                ByteString value) {
            areaId_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        private int version_;

        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public int getVersion() {
            return version_;
        }

        private void setVersion(int value) {
            bitField0_ |= 0x00000004;
            version_ = value;
        }

        private void clearVersion() {
            bitField0_ = (bitField0_ & ~0x00000004);
            version_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 4;
        private String url_;

        @Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public String getUrl() {
            return url_;
        }

        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }

        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            url_ = value;
        }

        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(
                ByteString value) {
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int SIZE_FIELD_NUMBER = 5;
        private int size_;

        @Override
        public boolean hasSize() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public int getSize() {
            return size_;
        }

        private void setSize(int value) {
            bitField0_ |= 0x00000010;
            size_ = value;
        }

        private void clearSize() {
            bitField0_ = (bitField0_ & ~0x00000010);
            size_ = 0;
        }

        public static final int AREA_TYPE_FIELD_NUMBER = 6;
        private int areaType_;

        @Override
        public boolean hasAreaType() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public int getAreaType() {
            return areaType_;
        }

        private void setAreaType(int value) {
            bitField0_ |= 0x00000020;
            areaType_ = value;
        }

        private void clearAreaType() {
            bitField0_ = (bitField0_ & ~0x00000020);
            areaType_ = 0;
        }

        public static final int PROGRESS_FIELD_NUMBER = 7;
        private int progress_;

        @Override
        public boolean hasProgress() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public int getProgress() {
            return progress_;
        }

        private void setProgress(int value) {
            bitField0_ |= 0x00000040;
            progress_ = value;
        }

        private void clearProgress() {
            bitField0_ = (bitField0_ & ~0x00000040);
            progress_ = 0;
        }

        public static final int CONFIG_FIELD_NUMBER = 8;
        private int config_;

        @Override
        public boolean hasConfig() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public int getConfig() {
            return config_;
        }

        private void setConfig(int value) {
            bitField0_ |= 0x00000080;
            config_ = value;
        }

        private void clearConfig() {
            bitField0_ = (bitField0_ & ~0x00000080);
            config_ = 0;
        }

        public static map_data_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_data_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_data_message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_data_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_data_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static map_data_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static map_data_message parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static map_data_message parseFrom(java.io.InputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_data_message parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static map_data_message parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_data_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static map_data_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static map_data_message.Builder newBuilder() {
            return (map_data_message.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static map_data_message.Builder newBuilder(map_data_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        map_data_message, map_data_message.Builder>
                implements
                map_data_messageOrBuilder {
            // Construct using Map.map_data_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasMapId() {
                return instance.hasMapId();
            }

            @Override
            public int getMapId() {
                return instance.getMapId();
            }

            public Builder setMapId(int value) {
                copyOnWrite();
                instance.setMapId(value);
                return this;
            }

            public Builder clearMapId() {
                copyOnWrite();
                instance.clearMapId();
                return this;
            }

            @Override
            public boolean hasAreaId() {
                return instance.hasAreaId();
            }

            @Override
            public String getAreaId() {
                return instance.getAreaId();
            }

            @Override
            public ByteString
            getAreaIdBytes() {
                return instance.getAreaIdBytes();
            }

            public Builder setAreaId(
                    String value) {
                copyOnWrite();
                instance.setAreaId(value);
                return this;
            }

            public Builder clearAreaId() {
                copyOnWrite();
                instance.clearAreaId();
                return this;
            }

            public Builder setAreaIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAreaIdBytes(value);
                return this;
            }

            @Override
            public boolean hasVersion() {
                return instance.hasVersion();
            }

            @Override
            public int getVersion() {
                return instance.getVersion();
            }

            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            @Override
            public boolean hasUrl() {
                return instance.hasUrl();
            }

            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasSize() {
                return instance.hasSize();
            }

            @Override
            public int getSize() {
                return instance.getSize();
            }

            public Builder setSize(int value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            @Override
            public boolean hasAreaType() {
                return instance.hasAreaType();
            }

            @Override
            public int getAreaType() {
                return instance.getAreaType();
            }

            public Builder setAreaType(int value) {
                copyOnWrite();
                instance.setAreaType(value);
                return this;
            }

            public Builder clearAreaType() {
                copyOnWrite();
                instance.clearAreaType();
                return this;
            }

            @Override
            public boolean hasProgress() {
                return instance.hasProgress();
            }

            @Override
            public int getProgress() {
                return instance.getProgress();
            }

            public Builder setProgress(int value) {
                copyOnWrite();
                instance.setProgress(value);
                return this;
            }

            public Builder clearProgress() {
                copyOnWrite();
                instance.clearProgress();
                return this;
            }

            @Override
            public boolean hasConfig() {
                return instance.hasConfig();
            }

            @Override
            public int getConfig() {
                return instance.getConfig();
            }

            public Builder setConfig(int value) {
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }

            public Builder clearConfig() {
                copyOnWrite();
                instance.clearConfig();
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
                    return new map_data_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "mapId_",
                            "areaId_",
                            "version_",
                            "url_",
                            "size_",
                            "areaType_",
                            "progress_",
                            "config_",
                    };
                    String info =
                            "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u1008" +
                                    "\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u100b\u0004\u0006\u100b\u0005" +
                                    "\u0007\u100b\u0006\b\u100b\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<map_data_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (map_data_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<map_data_message>(DEFAULT_INSTANCE);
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

        private static final map_data_message DEFAULT_INSTANCE;

        static {
            map_data_message defaultInstance = new map_data_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    map_data_message.class, defaultInstance);
        }

        public static map_data_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<map_data_message> PARSER;

        public static Parser<map_data_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface map_data_messageOrBuilder extends MessageLiteOrBuilder {

        boolean hasMapId();

        int getMapId();

        boolean hasAreaId();

        String getAreaId();

        ByteString
        getAreaIdBytes();

        boolean hasVersion();

        int getVersion();

        boolean hasUrl();

        String getUrl();

        ByteString
        getUrlBytes();

        boolean hasSize();

        int getSize();

        boolean hasAreaType();

        int getAreaType();

        boolean hasProgress();

        int getProgress();

        boolean hasConfig();

        int getConfig();
    }

    public enum MAP_OPERATE_TYPE
            implements Internal.EnumLite {
        enum_MAP_OPERATE_TYPE_NONE(0),
        enum_MAP_OPERATE_TYPE_LIST_GET(1),
        enum_MAP_OPERATE_TYPE_LIST_SEND(2),
        enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE(3),
        enum_MAP_OPERATE_TYPE_ALL_UPDATE(4),
        enum_MAP_OPERATE_TYPE_DOWNLOAD(5),
        enum_MAP_OPERATE_TYPE_SUCCESS(6),
        enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD(7),
        enum_MAP_OPERATE_TYPE_PROGRESS_GET(8),
        enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD(9),
        enum_MAP_OPERATE_TYPE_ASSIGN_DEL(10),
        enum_MAP_OPERATE_TYPE_ALL_DEL(11),
        enum_MAP_CONFIG_CMD(12),
        ;

        public static final int enum_MAP_OPERATE_TYPE_NONE_VALUE = 0;
        public static final int enum_MAP_OPERATE_TYPE_LIST_GET_VALUE = 1;
        public static final int enum_MAP_OPERATE_TYPE_LIST_SEND_VALUE = 2;
        public static final int enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE_VALUE = 3;
        public static final int enum_MAP_OPERATE_TYPE_ALL_UPDATE_VALUE = 4;
        public static final int enum_MAP_OPERATE_TYPE_DOWNLOAD_VALUE = 5;
        public static final int enum_MAP_OPERATE_TYPE_SUCCESS_VALUE = 6;
        public static final int enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD_VALUE = 7;
        public static final int enum_MAP_OPERATE_TYPE_PROGRESS_GET_VALUE = 8;
        public static final int enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD_VALUE = 9;
        public static final int enum_MAP_OPERATE_TYPE_ASSIGN_DEL_VALUE = 10;
        public static final int enum_MAP_OPERATE_TYPE_ALL_DEL_VALUE = 11;
        public static final int enum_MAP_CONFIG_CMD_VALUE = 12;


        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static MAP_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static MAP_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_MAP_OPERATE_TYPE_NONE;
                case 1:
                    return enum_MAP_OPERATE_TYPE_LIST_GET;
                case 2:
                    return enum_MAP_OPERATE_TYPE_LIST_SEND;
                case 3:
                    return enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE;
                case 4:
                    return enum_MAP_OPERATE_TYPE_ALL_UPDATE;
                case 5:
                    return enum_MAP_OPERATE_TYPE_DOWNLOAD;
                case 6:
                    return enum_MAP_OPERATE_TYPE_SUCCESS;
                case 7:
                    return enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD;
                case 8:
                    return enum_MAP_OPERATE_TYPE_PROGRESS_GET;
                case 9:
                    return enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD;
                case 10:
                    return enum_MAP_OPERATE_TYPE_ASSIGN_DEL;
                case 11:
                    return enum_MAP_OPERATE_TYPE_ALL_DEL;
                case 12:
                    return enum_MAP_CONFIG_CMD;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MAP_OPERATE_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                MAP_OPERATE_TYPE> internalValueMap =
                new Internal.EnumLiteMap<MAP_OPERATE_TYPE>() {
                    @Override
                    public MAP_OPERATE_TYPE findValueByNumber(int number) {
                        return MAP_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier internalGetVerifier() {
            return MAP_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class MAP_OPERATE_TYPEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MAP_OPERATE_TYPEVerifier();

            @Override
            public boolean isInRange(int number) {
                return MAP_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        private MAP_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }


}
