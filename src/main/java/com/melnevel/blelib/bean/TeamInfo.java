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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TeamInfo {
    private TeamInfo() {
    }

    public enum MEMBER_STATE_TYPE implements Internal.EnumLite {
        enum_MEMBER_STATE_TYPE_INVALID(0),
        enum_MEMBER_STATE_TYPE_NORMAL(1),
        enum_MEMBER_STATE_TYPE_ABNORMAL(2),
        enum_MEMBER_STATE_TYPE_OFFLINE(3),
        enum_MEMBER_STATE_TYPE_JOIN(4),
        enum_MEMBER_STATE_TYPE_QUIT(5);
        
        public static final int enum_MEMBER_STATE_TYPE_ABNORMAL_VALUE = 2;
        public static final int enum_MEMBER_STATE_TYPE_INVALID_VALUE = 0;
        public static final int enum_MEMBER_STATE_TYPE_JOIN_VALUE = 4;
        public static final int enum_MEMBER_STATE_TYPE_NORMAL_VALUE = 1;
        public static final int enum_MEMBER_STATE_TYPE_OFFLINE_VALUE = 3;
        public static final int enum_MEMBER_STATE_TYPE_QUIT_VALUE = 5;
        private static final Internal.EnumLiteMap<MEMBER_STATE_TYPE> internalValueMap = new Internal.EnumLiteMap<MEMBER_STATE_TYPE>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public MEMBER_STATE_TYPE findValueByNumber(int number) {
                return MEMBER_STATE_TYPE.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static MEMBER_STATE_TYPE valueOf(int i) {
            return forNumber(i);
        }

        public static MEMBER_STATE_TYPE forNumber(int i) {
            if (i == 0) {
                return enum_MEMBER_STATE_TYPE_INVALID;
            }
            if (i == 1) {
                return enum_MEMBER_STATE_TYPE_NORMAL;
            }
            if (i == 2) {
                return enum_MEMBER_STATE_TYPE_ABNORMAL;
            }
            if (i == 3) {
                return enum_MEMBER_STATE_TYPE_OFFLINE;
            }
            if (i == 4) {
                return enum_MEMBER_STATE_TYPE_JOIN;
            }
            if (i != 5) {
                return null;
            }
            return enum_MEMBER_STATE_TYPE_QUIT;
        }

        public static Internal.EnumLiteMap<MEMBER_STATE_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MEMBER_STATE_TYPEVerifier.INSTANCE;
        }

        private static final class MEMBER_STATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MEMBER_STATE_TYPEVerifier();

            private MEMBER_STATE_TYPEVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return MEMBER_STATE_TYPE.forNumber(i) != null;
            }
        }

        MEMBER_STATE_TYPE(int i) {
            this.value = i;
        }
    }

    public enum TEAM_INFO_OPERATE_TYPE implements Internal.EnumLite {
        enum_TEAM_INFO_OPERATE_TYPE_NONE(0),
        enum_TEAM_INFO_OPERATE_TYPE_SET(1);
        
        public static final int enum_TEAM_INFO_OPERATE_TYPE_NONE_VALUE = 0;
        public static final int enum_TEAM_INFO_OPERATE_TYPE_SET_VALUE = 1;
        private static final Internal.EnumLiteMap<TEAM_INFO_OPERATE_TYPE> internalValueMap = new Internal.EnumLiteMap<TEAM_INFO_OPERATE_TYPE>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public TEAM_INFO_OPERATE_TYPE findValueByNumber(int number) {
                return TEAM_INFO_OPERATE_TYPE.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static TEAM_INFO_OPERATE_TYPE valueOf(int i) {
            return forNumber(i);
        }

        public static TEAM_INFO_OPERATE_TYPE forNumber(int i) {
            if (i == 0) {
                return enum_TEAM_INFO_OPERATE_TYPE_NONE;
            }
            if (i != 1) {
                return null;
            }
            return enum_TEAM_INFO_OPERATE_TYPE_SET;
        }

        public static Internal.EnumLiteMap<TEAM_INFO_OPERATE_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TEAM_INFO_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class TEAM_INFO_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TEAM_INFO_OPERATE_TYPEVerifier();

            private TEAM_INFO_OPERATE_TYPEVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return TEAM_INFO_OPERATE_TYPE.forNumber(i) != null;
            }
        }

        TEAM_INFO_OPERATE_TYPE(int i) {
            this.value = i;
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class team_info_msg extends GeneratedMessageLite<team_info_msg, team_info_msg.Builder> implements team_info_msgOrBuilder {
        private static final team_info_msg DEFAULT_INSTANCE;
        public static final int MEMBER_NUM_FIELD_NUMBER = 3;
        private static volatile Parser<team_info_msg> PARSER = null;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        public static final int TEAM_INFO_DATA_MESSAGE_FIELD_NUMBER = 4;
        public static final int TEAM_INFO_OPERATE_TYPE_FIELD_NUMBER = 2;
        private int bitField0_;
        private int memberNum_;
        private byte memoizedIsInitialized = 2;
        private int serviceType_ = 16;
        private int teamInfoOperateType_;
        private Internal.ProtobufList<team_info_data_msg> teamInfoDataMessage_ = emptyProtobufList();

        private team_info_msg() {
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public boolean hasServiceType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public Common.service_type_index getServiceType() {
            Common.service_type_index forNumber = Common.service_type_index.forNumber(this.serviceType_);
            return forNumber == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_TEAM_INFO : forNumber;
        }

        private void setServiceType(Common.service_type_index serviceType) {
            this.serviceType_ = serviceType.getNumber();
            this.bitField0_ |= 1;
        }

        private void clearServiceType() {
            this.bitField0_ &= -2;
            this.serviceType_ = 16;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public boolean hasTeamInfoOperateType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public TEAM_INFO_OPERATE_TYPE getTeamInfoOperateType() {
            TEAM_INFO_OPERATE_TYPE forNumber = TEAM_INFO_OPERATE_TYPE.forNumber(this.teamInfoOperateType_);
            return forNumber == null ? TEAM_INFO_OPERATE_TYPE.enum_TEAM_INFO_OPERATE_TYPE_NONE : forNumber;
        }

        private void setTeamInfoOperateType(TEAM_INFO_OPERATE_TYPE operateType) {
            this.teamInfoOperateType_ = operateType.getNumber();
            this.bitField0_ |= 2;
        }

        private void clearTeamInfoOperateType() {
            this.bitField0_ &= -3;
            this.teamInfoOperateType_ = 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public boolean hasMemberNum() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public int getMemberNum() {
            return this.memberNum_;
        }

        private void setMemberNum(int i) {
            this.bitField0_ |= 4;
            this.memberNum_ = i;
        }

        private void clearMemberNum() {
            this.bitField0_ &= -5;
            this.memberNum_ = 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public List<team_info_data_msg> getTeamInfoDataMessageList() {
            return this.teamInfoDataMessage_;
        }

        public List<? extends team_info_data_msgOrBuilder> getTeamInfoDataMessageOrBuilderList() {
            return this.teamInfoDataMessage_;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public int getTeamInfoDataMessageCount() {
            return this.teamInfoDataMessage_.size();
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
        public team_info_data_msg getTeamInfoDataMessage(int i) {
            return this.teamInfoDataMessage_.get(i);
        }

        public team_info_data_msgOrBuilder getTeamInfoDataMessageOrBuilder(int i) {
            return this.teamInfoDataMessage_.get(i);
        }

        private void ensureTeamInfoDataMessageIsMutable() {
            Internal.ProtobufList<team_info_data_msg> protobufList = this.teamInfoDataMessage_;
            if (!protobufList.isModifiable()) {
                this.teamInfoDataMessage_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void setTeamInfoDataMessage(int i, team_info_data_msg teamInfoMsg) {
            teamInfoMsg.getClass();
            ensureTeamInfoDataMessageIsMutable();
            this.teamInfoDataMessage_.set(i, teamInfoMsg);
        }

        private void addTeamInfoDataMessage(team_info_data_msg teamInfoMsg) {
            teamInfoMsg.getClass();
            ensureTeamInfoDataMessageIsMutable();
            this.teamInfoDataMessage_.add(teamInfoMsg);
        }

        private void addTeamInfoDataMessage(int i, team_info_data_msg teamInfoMsg) {
            teamInfoMsg.getClass();
            ensureTeamInfoDataMessageIsMutable();
            this.teamInfoDataMessage_.add(i, teamInfoMsg);
        }

        private void addAllTeamInfoDataMessage(Iterable<? extends team_info_data_msg> iterable) {
            ensureTeamInfoDataMessageIsMutable();
            AbstractMessageLite.addAll(iterable, this.teamInfoDataMessage_);
        }

        private void clearTeamInfoDataMessage() {
            this.teamInfoDataMessage_ = emptyProtobufList();
        }

        private void removeTeamInfoDataMessage(int i) {
            ensureTeamInfoDataMessageIsMutable();
            this.teamInfoDataMessage_.remove(i);
        }

        public static team_info_msg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static team_info_msg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static team_info_msg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static team_info_msg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static team_info_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static team_info_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static team_info_msg parseFrom(InputStream inputStream) throws IOException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static team_info_msg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static team_info_msg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (team_info_msg) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static team_info_msg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_msg) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static team_info_msg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static team_info_msg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(team_info_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<team_info_msg, Builder> implements team_info_msgOrBuilder {
            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public boolean hasServiceType() {
                return ((team_info_msg) this.instance).hasServiceType();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public Common.service_type_index getServiceType() {
                return ((team_info_msg) this.instance).getServiceType();
            }

            public Builder setServiceType(Common.service_type_index serviceType) {
                copyOnWrite();
                ((team_info_msg) this.instance).setServiceType(serviceType);
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                ((team_info_msg) this.instance).clearServiceType();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public boolean hasTeamInfoOperateType() {
                return ((team_info_msg) this.instance).hasTeamInfoOperateType();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public TEAM_INFO_OPERATE_TYPE getTeamInfoOperateType() {
                return ((team_info_msg) this.instance).getTeamInfoOperateType();
            }

            public Builder setTeamInfoOperateType(TEAM_INFO_OPERATE_TYPE operateType) {
                copyOnWrite();
                ((team_info_msg) this.instance).setTeamInfoOperateType(operateType);
                return this;
            }

            public Builder clearTeamInfoOperateType() {
                copyOnWrite();
                ((team_info_msg) this.instance).clearTeamInfoOperateType();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public boolean hasMemberNum() {
                return ((team_info_msg) this.instance).hasMemberNum();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public int getMemberNum() {
                return ((team_info_msg) this.instance).getMemberNum();
            }

            public Builder setMemberNum(int i) {
                copyOnWrite();
                ((team_info_msg) this.instance).setMemberNum(i);
                return this;
            }

            public Builder clearMemberNum() {
                copyOnWrite();
                ((team_info_msg) this.instance).clearMemberNum();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public List<team_info_data_msg> getTeamInfoDataMessageList() {
                return Collections.unmodifiableList(((team_info_msg) this.instance).getTeamInfoDataMessageList());
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public int getTeamInfoDataMessageCount() {
                return ((team_info_msg) this.instance).getTeamInfoDataMessageCount();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_msgOrBuilder
            public team_info_data_msg getTeamInfoDataMessage(int i) {
                return ((team_info_msg) this.instance).getTeamInfoDataMessage(i);
            }

            public Builder setTeamInfoDataMessage(int i, team_info_data_msg teamInfoMsg) {
                copyOnWrite();
                ((team_info_msg) this.instance).setTeamInfoDataMessage(i, teamInfoMsg);
                return this;
            }

            public Builder setTeamInfoDataMessage(int i, team_info_data_msg.Builder builder) {
                copyOnWrite();
                ((team_info_msg) this.instance).setTeamInfoDataMessage(i, builder.build());
                return this;
            }

            public Builder addTeamInfoDataMessage(team_info_data_msg teamInfoMsg) {
                copyOnWrite();
                ((team_info_msg) this.instance).addTeamInfoDataMessage(teamInfoMsg);
                return this;
            }

            public Builder addTeamInfoDataMessage(int i, team_info_data_msg teamInfoMsg) {
                copyOnWrite();
                ((team_info_msg) this.instance).addTeamInfoDataMessage(i, teamInfoMsg);
                return this;
            }

            public Builder addTeamInfoDataMessage(team_info_data_msg.Builder builder) {
                copyOnWrite();
                ((team_info_msg) this.instance).addTeamInfoDataMessage(builder.build());
                return this;
            }

            public Builder addTeamInfoDataMessage(int i, team_info_data_msg.Builder builder) {
                copyOnWrite();
                ((team_info_msg) this.instance).addTeamInfoDataMessage(i, builder.build());
                return this;
            }

            public Builder addAllTeamInfoDataMessage(Iterable<? extends team_info_data_msg> iterable) {
                copyOnWrite();
                ((team_info_msg) this.instance).addAllTeamInfoDataMessage(iterable);
                return this;
            }

            public Builder clearTeamInfoDataMessage() {
                copyOnWrite();
                ((team_info_msg) this.instance).clearTeamInfoDataMessage();
                return this;
            }

            public Builder removeTeamInfoDataMessage(int i) {
                copyOnWrite();
                ((team_info_msg) this.instance).removeTeamInfoDataMessage(i);
                return this;
            }

            private Builder() {
                super(team_info_msg.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            int i = 1;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new team_info_msg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field layout descriptor consumed by the protobuf-lite runtime
                    Object[] objects = {"bitField0_", "serviceType_", Common.service_type_index.internalGetVerifier(), "teamInfoOperateType_", TEAM_INFO_OPERATE_TYPE.internalGetVerifier(), "memberNum_", "teamInfoDataMessage_", team_info_data_msg.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0002\u0001\u150c\u0000\u0002\u150c\u0001\u0003\u100b\u0002\u0004\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<team_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (team_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    if (obj == null) {
                        i = 0;
                    }
                    this.memoizedIsInitialized = (byte) i;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            team_info_msg defaultInstance = new team_info_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(team_info_msg.class, defaultInstance);
        }

        public static team_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<team_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface team_info_msgOrBuilder extends MessageLiteOrBuilder {
        int getMemberNum();

        Common.service_type_index getServiceType();

        team_info_data_msg getTeamInfoDataMessage(int i);

        int getTeamInfoDataMessageCount();

        List<team_info_data_msg> getTeamInfoDataMessageList();

        TEAM_INFO_OPERATE_TYPE getTeamInfoOperateType();

        boolean hasMemberNum();

        boolean hasServiceType();

        boolean hasTeamInfoOperateType();
    }

    public static final class team_info_data_msg extends GeneratedMessageLite<team_info_data_msg, team_info_data_msg.Builder> implements team_info_data_msgOrBuilder {
        public static final int COURSE_FIELD_NUMBER = 5;
        private static final team_info_data_msg DEFAULT_INSTANCE;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        public static final int NICK_NAME_FIELD_NUMBER = 4;
        private static volatile Parser<team_info_data_msg> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 3;
        private int bitField0_;
        private int course_;
        private double latitude_;
        private double longitude_;
        private int status_;
        private String nickName_ = "";

        private team_info_data_msg() {
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public boolean hasLatitude() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public double getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(double d) {
            this.bitField0_ |= 1;
            this.latitude_ = d;
        }

        private void clearLatitude() {
            this.bitField0_ &= -2;
            this.latitude_ = 0.0d;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public boolean hasLongitude() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public double getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(double d) {
            this.bitField0_ |= 2;
            this.longitude_ = d;
        }

        private void clearLongitude() {
            this.bitField0_ &= -3;
            this.longitude_ = 0.0d;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public boolean hasStatus() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public int getStatus() {
            return this.status_;
        }

        private void setStatus(int i) {
            this.bitField0_ |= 4;
            this.status_ = i;
        }

        private void clearStatus() {
            this.bitField0_ &= -5;
            this.status_ = 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public boolean hasNickName() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public String getNickName() {
            return this.nickName_;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public ByteString getNickNameBytes() {
            return ByteString.copyFromUtf8(this.nickName_);
        }

        private void setNickName(String str) {
            str.getClass();
            this.bitField0_ |= 8;
            this.nickName_ = str;
        }

        private void clearNickName() {
            this.bitField0_ &= -9;
            this.nickName_ = getDefaultInstance().getNickName();
        }

        private void setNickNameBytes(ByteString byteString) {
            this.nickName_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public boolean hasCourse() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
        public int getCourse() {
            return this.course_;
        }

        private void setCourse(int i) {
            this.bitField0_ |= 16;
            this.course_ = i;
        }

        private void clearCourse() {
            this.bitField0_ &= -17;
            this.course_ = 0;
        }

        public static team_info_data_msg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static team_info_data_msg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static team_info_data_msg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static team_info_data_msg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static team_info_data_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static team_info_data_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static team_info_data_msg parseFrom(InputStream inputStream) throws IOException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static team_info_data_msg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static team_info_data_msg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (team_info_data_msg) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static team_info_data_msg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_data_msg) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static team_info_data_msg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static team_info_data_msg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (team_info_data_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<team_info_data_msg, Builder> implements team_info_data_msgOrBuilder {
            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public boolean hasLatitude() {
                return ((team_info_data_msg) this.instance).hasLatitude();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public double getLatitude() {
                return ((team_info_data_msg) this.instance).getLatitude();
            }

            public Builder setLatitude(double d) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setLatitude(d);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((team_info_data_msg) this.instance).clearLatitude();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public boolean hasLongitude() {
                return ((team_info_data_msg) this.instance).hasLongitude();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public double getLongitude() {
                return ((team_info_data_msg) this.instance).getLongitude();
            }

            public Builder setLongitude(double d) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setLongitude(d);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((team_info_data_msg) this.instance).clearLongitude();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public boolean hasStatus() {
                return ((team_info_data_msg) this.instance).hasStatus();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public int getStatus() {
                return ((team_info_data_msg) this.instance).getStatus();
            }

            public Builder setStatus(int i) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setStatus(i);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((team_info_data_msg) this.instance).clearStatus();
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public boolean hasNickName() {
                return ((team_info_data_msg) this.instance).hasNickName();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public String getNickName() {
                return ((team_info_data_msg) this.instance).getNickName();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public ByteString getNickNameBytes() {
                return ((team_info_data_msg) this.instance).getNickNameBytes();
            }

            public Builder setNickName(String str) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setNickName(str);
                return this;
            }

            public Builder clearNickName() {
                copyOnWrite();
                ((team_info_data_msg) this.instance).clearNickName();
                return this;
            }

            public Builder setNickNameBytes(ByteString byteString) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setNickNameBytes(byteString);
                return this;
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public boolean hasCourse() {
                return ((team_info_data_msg) this.instance).hasCourse();
            }

            @Override // com.melnevel.blelib.bean.TeamInfo.team_info_data_msgOrBuilder
            public int getCourse() {
                return ((team_info_data_msg) this.instance).getCourse();
            }

            public Builder setCourse(int i) {
                copyOnWrite();
                ((team_info_data_msg) this.instance).setCourse(i);
                return this;
            }

            public Builder clearCourse() {
                copyOnWrite();
                ((team_info_data_msg) this.instance).clearCourse();
                return this;
            }

            private Builder() {
                super(team_info_data_msg.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new team_info_data_msg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field layout descriptor consumed by the protobuf-lite runtime
                    Object[] objects = {"bitField0_", "latitude_", "longitude_", "status_", "nickName_", "course_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1000\u0000\u0002\u1000\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u1004\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<team_info_data_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (team_info_data_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            team_info_data_msg defaultInstance = new team_info_data_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(team_info_data_msg.class, defaultInstance);
        }

        public static team_info_data_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<team_info_data_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(team_info_data_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }

    public interface team_info_data_msgOrBuilder extends MessageLiteOrBuilder {
        int getCourse();

        double getLatitude();

        double getLongitude();

        String getNickName();

        ByteString getNickNameBytes();

        int getStatus();

        boolean hasCourse();

        boolean hasLatitude();

        boolean hasLongitude();

        boolean hasNickName();

        boolean hasStatus();
    }
}
