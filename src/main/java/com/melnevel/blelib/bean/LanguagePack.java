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

public final class LanguagePack {
    private LanguagePack() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum LANGUAGE_PACK_SUB_OPERATE_TYPE
            implements Internal.EnumLite {
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_INVALID = 0;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_INVALID(0),
        /**
         * <pre>
         * 七牛空间download URL响应
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL = 1;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL(1),
        /**
         * <pre>
         * 获取模块信息包括模块版本
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO = 16;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO(16),
        /**
         * <pre>
         * 获取码表列表信息包括各个语言版本
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_LIST = 17;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_GET_LIST(17),
        /**
         * <pre>
         * 添加码表，入参包含具体一个语言版本信息,包括下载的url地址
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_ADD_PACK = 32;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_ADD_PACK(32),
        /**
         * <pre>
         * 删除码表，入参包含具体一个语言版本信息
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_DEL_PACK = 48;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_DEL_PACK(48);

        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_INVALID = 0;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_INVALID_VALUE = 0;
        /**
         * <pre>
         * 七牛空间download URL响应
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL = 1;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL_VALUE = 1;
        /**
         * <pre>
         * 获取模块信息包括模块版本
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO = 16;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO_VALUE = 16;
        /**
         * <pre>
         * 获取码表列表信息包括各个语言版本
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_LIST = 17;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_GET_LIST_VALUE = 17;
        /**
         * <pre>
         * 添加码表，入参包含具体一个语言版本信息,包括下载的url地址
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_ADD_PACK = 32;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_ADD_PACK_VALUE = 32;
        /**
         * <pre>
         * 删除码表，入参包含具体一个语言版本信息
         * </pre>
         *
         * <code>enum_LANG_SUB_OPERATE_TYPE_DEL_PACK = 48;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_DEL_PACK_VALUE = 48;

        @Override
        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static LANGUAGE_PACK_SUB_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static LANGUAGE_PACK_SUB_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_LANG_SUB_OPERATE_TYPE_INVALID;
                case 1:
                    return enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL;
                case 16:
                    return enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO;
                case 17:
                    return enum_LANG_SUB_OPERATE_TYPE_GET_LIST;
                case 32:
                    return enum_LANG_SUB_OPERATE_TYPE_ADD_PACK;
                case 48:
                    return enum_LANG_SUB_OPERATE_TYPE_DEL_PACK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LANGUAGE_PACK_SUB_OPERATE_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                LANGUAGE_PACK_SUB_OPERATE_TYPE> internalValueMap =
                new Internal.EnumLiteMap<LANGUAGE_PACK_SUB_OPERATE_TYPE>() {
                    public LANGUAGE_PACK_SUB_OPERATE_TYPE findValueByNumber(int number) {
                        return LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier();

            public boolean isInRange(int number) {
                return LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        LANGUAGE_PACK_SUB_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    public interface language_pack_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        boolean hasServiceType();

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        Common.service_type_index getServiceType();

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        boolean hasOperateType();

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        Common.SERVICE_OPERATE_TYPE getOperateType();

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        boolean hasLanguageSubOperate();

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate();

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        List<language_pack_info_msg> getLanguagePackInfoMessageList();

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        language_pack_info_msg getLanguagePackInfoMessage(int index);

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        int getLanguagePackInfoMessageCount();

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        boolean hasContent();

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        ByteString getContent();

        boolean hasModuleInfoMessage();

        language_pack_module_info_msg getModuleInfoMessage();
    }

    /**
     * <pre>
     * 语言包消息，当前暂时用于获取语言码表相关列表信息
     * </pre>
     */
    public static final class language_pack_msg extends
            GeneratedMessageLite<
                    language_pack_msg, language_pack_msg.Builder> implements
            language_pack_msgOrBuilder {
        private language_pack_msg() {
            serviceType_ = 18;
            languagePackInfoMessage_ = emptyProtobufList();
            content_ = ByteString.EMPTY;
        }

        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE : result;
        }

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        /**
         * <pre>
         * 必须参数，具体命令服务类型
         * </pre>
         */
        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 18;
        }

        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        private int operateType_;

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public Common.SERVICE_OPERATE_TYPE getOperateType() {
            Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
            return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
        }

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
            operateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        /**
         * <pre>
         * 必须参数，服务操作类型
         * </pre>
         */
        private void clearOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            operateType_ = 0;
        }

        public static final int LANGUAGE_SUB_OPERATE_FIELD_NUMBER = 3;
        private int languageSubOperate_;

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasLanguageSubOperate() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate() {
            LANGUAGE_PACK_SUB_OPERATE_TYPE result = LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(languageSubOperate_);
            return result == null ? LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID : result;
        }

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        private void setLanguageSubOperate(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            languageSubOperate_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }

        /**
         * <pre>
         * 必须参数，语言类型相关的子操作
         * </pre>
         */
        private void clearLanguageSubOperate() {
            bitField0_ = (bitField0_ & ~0x00000004);
            languageSubOperate_ = 0;
        }

        public static final int LANGUAGE_PACK_INFO_MESSAGE_FIELD_NUMBER = 4;
        private Internal.ProtobufList<
                language_pack_info_msg> languagePackInfoMessage_;

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public List<language_pack_info_msg> getLanguagePackInfoMessageList() {
            return languagePackInfoMessage_;
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public List<? extends language_pack_info_msgOrBuilder>
        getLanguagePackInfoMessageOrBuilderList() {
            return languagePackInfoMessage_;
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getLanguagePackInfoMessageCount() {
            return languagePackInfoMessage_.size();
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public language_pack_info_msg getLanguagePackInfoMessage(int index) {
            return languagePackInfoMessage_.get(index);
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public language_pack_info_msgOrBuilder getLanguagePackInfoMessageOrBuilder(
                int index) {
            return languagePackInfoMessage_.get(index);
        }

        private void ensureLanguagePackInfoMessageIsMutable() {
            Internal.ProtobufList<language_pack_info_msg> tmp = languagePackInfoMessage_;
            if (!tmp.isModifiable()) {
                languagePackInfoMessage_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void setLanguagePackInfoMessage(
                int index, language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.set(index, value);
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void addLanguagePackInfoMessage(language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.add(value);
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void addLanguagePackInfoMessage(
                int index, language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.add(index, value);
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void addAllLanguagePackInfoMessage(
                Iterable<? extends language_pack_info_msg> values) {
            ensureLanguagePackInfoMessageIsMutable();
            AbstractMessageLite.addAll(
                    values, languagePackInfoMessage_);
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void clearLanguagePackInfoMessage() {
            languagePackInfoMessage_ = emptyProtobufList();
        }

        /**
         * <pre>
         * repeated 语言包信息
         * </pre>
         */
        private void removeLanguagePackInfoMessage(int index) {
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.remove(index);
        }

        public static final int CONTENT_FIELD_NUMBER = 5;
        private ByteString content_;

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasContent() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public ByteString getContent() {
            return content_;
        }

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        private void setContent(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            content_ = value;
        }

        /**
         * <pre>
         * 表示具体的操作所携带的数据
         * </pre>
         */
        private void clearContent() {
            bitField0_ = (bitField0_ & ~0x00000008);
            content_ = getDefaultInstance().getContent();
        }

        public static final int MODULE_INFO_MESSAGE_FIELD_NUMBER = 16;
        private language_pack_module_info_msg moduleInfoMessage_;

        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasModuleInfoMessage() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @SuppressWarnings("REDUNDANT_MODIFIER")
        public language_pack_module_info_msg getModuleInfoMessage() {
            return moduleInfoMessage_ == null ? language_pack_module_info_msg.getDefaultInstance() : moduleInfoMessage_;
        }

        private void setModuleInfoMessage(language_pack_module_info_msg value) {
            value.getClass();
            moduleInfoMessage_ = value;
            bitField0_ |= 0x00000010;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeModuleInfoMessage(language_pack_module_info_msg value) {
            value.getClass();
            if (moduleInfoMessage_ != null &&
                    moduleInfoMessage_ != language_pack_module_info_msg.getDefaultInstance()) {
                moduleInfoMessage_ =
                        language_pack_module_info_msg.newBuilder(moduleInfoMessage_).mergeFrom(value).buildPartial();
            } else {
                moduleInfoMessage_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearModuleInfoMessage() {
            moduleInfoMessage_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static language_pack_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_msg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_msg parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(language_pack_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 语言包消息，当前暂时用于获取语言码表相关列表信息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_msg, Builder> implements
                language_pack_msgOrBuilder {
            // Construct using LanguagePack.language_pack_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 必须参数，具体命令服务类型
             * </pre>
             */
            @Override
            public boolean hasServiceType() {
                return instance.hasServiceType();
            }

            /**
             * <pre>
             * 必须参数，具体命令服务类型
             * </pre>
             */
            @Override
            public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }

            /**
             * <pre>
             * 必须参数，具体命令服务类型
             * </pre>
             */
            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }

            /**
             * <pre>
             * 必须参数，具体命令服务类型
             * </pre>
             */
            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            /**
             * <pre>
             * 必须参数，服务操作类型
             * </pre>
             */
            @Override
            public boolean hasOperateType() {
                return instance.hasOperateType();
            }

            /**
             * <pre>
             * 必须参数，服务操作类型
             * </pre>
             */
            @Override
            public Common.SERVICE_OPERATE_TYPE getOperateType() {
                return instance.getOperateType();
            }

            /**
             * <pre>
             * 必须参数，服务操作类型
             * </pre>
             */
            public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setOperateType(value);
                return this;
            }

            /**
             * <pre>
             * 必须参数，服务操作类型
             * </pre>
             */
            public Builder clearOperateType() {
                copyOnWrite();
                instance.clearOperateType();
                return this;
            }

            /**
             * <pre>
             * 必须参数，语言类型相关的子操作
             * </pre>
             */
            @Override
            public boolean hasLanguageSubOperate() {
                return instance.hasLanguageSubOperate();
            }

            /**
             * <pre>
             * 必须参数，语言类型相关的子操作
             * </pre>
             */
            @Override
            public LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate() {
                return instance.getLanguageSubOperate();
            }

            /**
             * <pre>
             * 必须参数，语言类型相关的子操作
             * </pre>
             */
            public Builder setLanguageSubOperate(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setLanguageSubOperate(value);
                return this;
            }

            /**
             * <pre>
             * 必须参数，语言类型相关的子操作
             * </pre>
             */
            public Builder clearLanguageSubOperate() {
                copyOnWrite();
                instance.clearLanguageSubOperate();
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            @Override
            public List<language_pack_info_msg> getLanguagePackInfoMessageList() {
                return Collections.unmodifiableList(
                        instance.getLanguagePackInfoMessageList());
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            @Override
            public int getLanguagePackInfoMessageCount() {
                return instance.getLanguagePackInfoMessageCount();
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            @Override
            public language_pack_info_msg getLanguagePackInfoMessage(int index) {
                return instance.getLanguagePackInfoMessage(index);
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder setLanguagePackInfoMessage(
                    int index, language_pack_info_msg value) {
                copyOnWrite();
                instance.setLanguagePackInfoMessage(index, value);
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder setLanguagePackInfoMessage(
                    int index, language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.setLanguagePackInfoMessage(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder addLanguagePackInfoMessage(language_pack_info_msg value) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(value);
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder addLanguagePackInfoMessage(
                    int index, language_pack_info_msg value) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(index, value);
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder addLanguagePackInfoMessage(
                    language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder addLanguagePackInfoMessage(
                    int index, language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder addAllLanguagePackInfoMessage(
                    Iterable<? extends language_pack_info_msg> values) {
                copyOnWrite();
                instance.addAllLanguagePackInfoMessage(values);
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder clearLanguagePackInfoMessage() {
                copyOnWrite();
                instance.clearLanguagePackInfoMessage();
                return this;
            }

            /**
             * <pre>
             * repeated 语言包信息
             * </pre>
             */
            public Builder removeLanguagePackInfoMessage(int index) {
                copyOnWrite();
                instance.removeLanguagePackInfoMessage(index);
                return this;
            }

            /**
             * <pre>
             * 表示具体的操作所携带的数据
             * </pre>
             */
            @Override
            public boolean hasContent() {
                return instance.hasContent();
            }

            /**
             * <pre>
             * 表示具体的操作所携带的数据
             * </pre>
             */
            @Override
            public ByteString getContent() {
                return instance.getContent();
            }

            /**
             * <pre>
             * 表示具体的操作所携带的数据
             * </pre>
             */
            public Builder setContent(ByteString value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            /**
             * <pre>
             * 表示具体的操作所携带的数据
             * </pre>
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }

            @Override
            public boolean hasModuleInfoMessage() {
                return instance.hasModuleInfoMessage();
            }

            @Override
            public language_pack_module_info_msg getModuleInfoMessage() {
                return instance.getModuleInfoMessage();
            }

            public Builder setModuleInfoMessage(language_pack_module_info_msg value) {
                copyOnWrite();
                instance.setModuleInfoMessage(value);
                return this;
            }

            public Builder setModuleInfoMessage(
                    language_pack_module_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.setModuleInfoMessage(builderForValue.build());
                return this;
            }

            public Builder mergeModuleInfoMessage(language_pack_module_info_msg value) {
                copyOnWrite();
                instance.mergeModuleInfoMessage(value);
                return this;
            }

            public Builder clearModuleInfoMessage() {
                copyOnWrite();
                instance.clearModuleInfoMessage();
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
                    return new language_pack_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "operateType_",
                            Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
                            "languageSubOperate_",
                            LANGUAGE_PACK_SUB_OPERATE_TYPE.internalGetVerifier(),
                            "languagePackInfoMessage_",
                            language_pack_info_msg.class,
                            "content_",
                            "moduleInfoMessage_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0010\u0006\u0000\u0001\u0004\u0001\u150c\u0000" +
                                    "\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u041b\u0005\u100a\u0003\u0010\u1009" +
                                    "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (language_pack_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_msg>(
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
                    byte isInitialized = ((arg0 == null) ? (byte) 0 : (byte) 1);
                    memoizedIsInitialized = isInitialized;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final language_pack_msg DEFAULT_INSTANCE;

        static {
            language_pack_msg defaultInstance = new language_pack_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_msg.class, defaultInstance);
        }

        public static language_pack_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_msg> PARSER;

        public static Parser<language_pack_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface language_pack_module_info_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList();

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        int getSupportCmdCount();

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index);

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        boolean hasLanguagePackModuleVersion();

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        int getLanguagePackModuleVersion();
    }

    /**
     * <pre>
     * 语言码表模块信息
     * </pre>
     */
    public static final class language_pack_module_info_msg extends
            GeneratedMessageLite<
                    language_pack_module_info_msg, language_pack_module_info_msg.Builder> implements
            language_pack_module_info_msgOrBuilder {
        private language_pack_module_info_msg() {
            supportCmd_ = emptyIntList();
            languagePackModuleVersion_ = 100;
        }

        private int bitField0_;
        public static final int SUPPORT_CMD_FIELD_NUMBER = 1;
        private Internal.IntList supportCmd_;

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList() {
            return new Internal.ListAdapter<Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE>(supportCmd_, supportCmd_converter_);
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getSupportCmdCount() {
            return supportCmd_.size();
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index) {
            return supportCmd_converter_.convert(supportCmd_.getInt(index));
        }

        private void ensureSupportCmdIsMutable() {
            Internal.IntList tmp = supportCmd_;
            if (!tmp.isModifiable()) {
                supportCmd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        private void setSupportCmd(
                int index, LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            value.getClass();
            ensureSupportCmdIsMutable();
            supportCmd_.setInt(index, value.getNumber());
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        private void addSupportCmd(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            value.getClass();
            ensureSupportCmdIsMutable();
            supportCmd_.addInt(value.getNumber());
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        private void addAllSupportCmd(
                Iterable<? extends LANGUAGE_PACK_SUB_OPERATE_TYPE> values) {
            ensureSupportCmdIsMutable();
            for (LANGUAGE_PACK_SUB_OPERATE_TYPE value : values) {
                supportCmd_.addInt(value.getNumber());
            }
        }

        /**
         * <pre>
         * 当前语言码表模块支持的命令列表
         * </pre>
         */
        private void clearSupportCmd() {
            supportCmd_ = emptyIntList();
        }

        public static final int LANGUAGE_PACK_MODULE_VERSION_FIELD_NUMBER = 2;
        private int languagePackModuleVersion_;

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasLanguagePackModuleVersion() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getLanguagePackModuleVersion() {
            return languagePackModuleVersion_;
        }

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        private void setLanguagePackModuleVersion(int value) {
            bitField0_ |= 0x00000001;
            languagePackModuleVersion_ = value;
        }

        /**
         * <pre>
         * 表示当前模块版本
         * </pre>
         */
        private void clearLanguagePackModuleVersion() {
            bitField0_ = (bitField0_ & ~0x00000001);
            languagePackModuleVersion_ = 100;
        }

        public static language_pack_module_info_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_module_info_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_module_info_msg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_module_info_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_module_info_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_module_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_module_info_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_module_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_module_info_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_module_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_module_info_msg parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_module_info_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(language_pack_module_info_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 语言码表模块信息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_module_info_msg, Builder> implements
                language_pack_module_info_msgOrBuilder {
            // Construct using LanguagePack.language_pack_module_info_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            @Override
            public List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList() {
                return instance.getSupportCmdList();
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            @Override
            public int getSupportCmdCount() {
                return instance.getSupportCmdCount();
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            @Override
            public LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index) {
                return instance.getSupportCmd(index);
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            public Builder setSupportCmd(
                    int index, LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setSupportCmd(index, value);
                return this;
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            public Builder addSupportCmd(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.addSupportCmd(value);
                return this;
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            public Builder addAllSupportCmd(
                    Iterable<? extends LANGUAGE_PACK_SUB_OPERATE_TYPE> values) {
                copyOnWrite();
                instance.addAllSupportCmd(values);
                return this;
            }

            /**
             * <pre>
             * 当前语言码表模块支持的命令列表
             * </pre>
             */
            public Builder clearSupportCmd() {
                copyOnWrite();
                instance.clearSupportCmd();
                return this;
            }

            /**
             * <pre>
             * 表示当前模块版本
             * </pre>
             */
            @Override
            public boolean hasLanguagePackModuleVersion() {
                return instance.hasLanguagePackModuleVersion();
            }

            /**
             * <pre>
             * 表示当前模块版本
             * </pre>
             */
            @Override
            public int getLanguagePackModuleVersion() {
                return instance.getLanguagePackModuleVersion();
            }

            /**
             * <pre>
             * 表示当前模块版本
             * </pre>
             */
            public Builder setLanguagePackModuleVersion(int value) {
                copyOnWrite();
                instance.setLanguagePackModuleVersion(value);
                return this;
            }

            /**
             * <pre>
             * 表示当前模块版本
             * </pre>
             */
            public Builder clearLanguagePackModuleVersion() {
                copyOnWrite();
                instance.clearLanguagePackModuleVersion();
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
                    return new language_pack_module_info_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "supportCmd_",
                            LANGUAGE_PACK_SUB_OPERATE_TYPE.internalGetVerifier(),
                            "languagePackModuleVersion_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001e\u0002" +
                                    "\u100b\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_module_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (language_pack_module_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_module_info_msg>(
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

        private static final language_pack_module_info_msg DEFAULT_INSTANCE;

        static {
            language_pack_module_info_msg defaultInstance = new language_pack_module_info_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_module_info_msg.class, defaultInstance);
        }

        public static language_pack_module_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_module_info_msg> PARSER;

        public static Parser<language_pack_module_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static final Internal.ListAdapter.Converter<
                Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE> supportCmd_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE>() {
                    @Override
                    public LANGUAGE_PACK_SUB_OPERATE_TYPE convert(Integer from) {
                        LANGUAGE_PACK_SUB_OPERATE_TYPE result = LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(from);
                        return result == null ? LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID : result;
                    }
                };
    }

    public interface language_pack_info_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        boolean hasLanguageType();

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        Config.LANGUAGE_TYPE getLanguageType();

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        boolean hasLanguageVersin();

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        int getLanguageVersin();

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        boolean hasFontType();

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        LANGUAGE_PACK_FONT_TYPE getFontType();

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        boolean hasFontSize();

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        int getFontSize();

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        boolean hasPackSize();

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        int getPackSize();

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        boolean hasUrl();

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        String getUrl();

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        ByteString
        getUrlBytes();

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        boolean hasMd5Code();

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        ByteString getMd5Code();
    }

    /**
     * <pre>
     * 具体的语言包信息定义
     * </pre>
     */
    public static final class language_pack_info_msg extends
            GeneratedMessageLite<
                    language_pack_info_msg, language_pack_info_msg.Builder> implements
            language_pack_info_msgOrBuilder {
        private language_pack_info_msg() {
            url_ = "";
            md5Code_ = ByteString.EMPTY;
        }

        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int LANGUAGE_TYPE_FIELD_NUMBER = 1;
        private int languageType_;

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasLanguageType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public Config.LANGUAGE_TYPE getLanguageType() {
            Config.LANGUAGE_TYPE result = Config.LANGUAGE_TYPE.forNumber(languageType_);
            return result == null ? Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID : result;
        }

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        private void setLanguageType(Config.LANGUAGE_TYPE value) {
            languageType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        /**
         * <pre>
         * 当前语言类型
         * </pre>
         */
        private void clearLanguageType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            languageType_ = 0;
        }

        public static final int LANGUAGE_VERSIN_FIELD_NUMBER = 2;
        private int languageVersin_;

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasLanguageVersin() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getLanguageVersin() {
            return languageVersin_;
        }

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        private void setLanguageVersin(int value) {
            bitField0_ |= 0x00000002;
            languageVersin_ = value;
        }

        /**
         * <pre>
         * 语言包的版本
         * </pre>
         */
        private void clearLanguageVersin() {
            bitField0_ = (bitField0_ & ~0x00000002);
            languageVersin_ = 0;
        }

        public static final int FONT_TYPE_FIELD_NUMBER = 3;
        private int fontType_;

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasFontType() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public LANGUAGE_PACK_FONT_TYPE getFontType() {
            LANGUAGE_PACK_FONT_TYPE result = LANGUAGE_PACK_FONT_TYPE.forNumber(fontType_);
            return result == null ? LANGUAGE_PACK_FONT_TYPE.enum_LANGUAGE_PACK_FONT_TYPE_INVALID : result;
        }

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        private void setFontType(LANGUAGE_PACK_FONT_TYPE value) {
            fontType_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }

        /**
         * <pre>
         * 语言包使用的字体类型
         * </pre>
         */
        private void clearFontType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fontType_ = 0;
        }

        public static final int FONT_SIZE_FIELD_NUMBER = 4;
        private int fontSize_;

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasFontSize() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getFontSize() {
            return fontSize_;
        }

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        private void setFontSize(int value) {
            bitField0_ |= 0x00000008;
            fontSize_ = value;
        }

        /**
         * <pre>
         * 语言包使用的字体大小
         * </pre>
         */
        private void clearFontSize() {
            bitField0_ = (bitField0_ & ~0x00000008);
            fontSize_ = 0;
        }

        public static final int PACK_SIZE_FIELD_NUMBER = 5;
        private int packSize_;

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasPackSize() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public int getPackSize() {
            return packSize_;
        }

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        private void setPackSize(int value) {
            bitField0_ |= 0x00000010;
            packSize_ = value;
        }

        /**
         * <pre>
         * 语言包文件大小，单位应该是字节
         * </pre>
         */
        private void clearPackSize() {
            bitField0_ = (bitField0_ & ~0x00000010);
            packSize_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 6;
        private String url_;

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public String getUrl() {
            return url_;
        }

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000020;
            url_ = value;
        }

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000020);
            url_ = getDefaultInstance().getUrl();
        }

        /**
         * <pre>
         * 语言包文件下载地址
         * </pre>
         */
        private void setUrlBytes(
                ByteString value) {
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        public static final int MD5_CODE_FIELD_NUMBER = 7;
        private ByteString md5Code_;

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public boolean hasMd5Code() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        @SuppressWarnings("REDUNDANT_MODIFIER")
        public ByteString getMd5Code() {
            return md5Code_;
        }

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        private void setMd5Code(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000040;
            md5Code_ = value;
        }

        /**
         * <pre>
         * 语言包文件MD5码，用于下载之后的校验
         * </pre>
         */
        private void clearMd5Code() {
            bitField0_ = (bitField0_ & ~0x00000040);
            md5Code_ = getDefaultInstance().getMd5Code();
        }

        public static language_pack_info_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_info_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_info_msg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_info_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_info_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static language_pack_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static language_pack_info_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_info_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static language_pack_info_msg parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static language_pack_info_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(language_pack_info_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 具体的语言包信息定义
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_info_msg, Builder> implements
                language_pack_info_msgOrBuilder {
            // Construct using LanguagePack.language_pack_info_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 当前语言类型
             * </pre>
             */
            @Override
            public boolean hasLanguageType() {
                return instance.hasLanguageType();
            }

            /**
             * <pre>
             * 当前语言类型
             * </pre>
             */
            @Override
            public Config.LANGUAGE_TYPE getLanguageType() {
                return instance.getLanguageType();
            }

            /**
             * <pre>
             * 当前语言类型
             * </pre>
             */
            public Builder setLanguageType(Config.LANGUAGE_TYPE value) {
                copyOnWrite();
                instance.setLanguageType(value);
                return this;
            }

            /**
             * <pre>
             * 当前语言类型
             * </pre>
             */
            public Builder clearLanguageType() {
                copyOnWrite();
                instance.clearLanguageType();
                return this;
            }

            /**
             * <pre>
             * 语言包的版本
             * </pre>
             */
            @Override
            public boolean hasLanguageVersin() {
                return instance.hasLanguageVersin();
            }

            /**
             * <pre>
             * 语言包的版本
             * </pre>
             */
            @Override
            public int getLanguageVersin() {
                return instance.getLanguageVersin();
            }

            /**
             * <pre>
             * 语言包的版本
             * </pre>
             */
            public Builder setLanguageVersin(int value) {
                copyOnWrite();
                instance.setLanguageVersin(value);
                return this;
            }

            /**
             * <pre>
             * 语言包的版本
             * </pre>
             */
            public Builder clearLanguageVersin() {
                copyOnWrite();
                instance.clearLanguageVersin();
                return this;
            }

            /**
             * <pre>
             * 语言包使用的字体类型
             * </pre>
             */
            @Override
            public boolean hasFontType() {
                return instance.hasFontType();
            }

            /**
             * <pre>
             * 语言包使用的字体类型
             * </pre>
             */
            @Override
            public LANGUAGE_PACK_FONT_TYPE getFontType() {
                return instance.getFontType();
            }

            /**
             * <pre>
             * 语言包使用的字体类型
             * </pre>
             */
            public Builder setFontType(LANGUAGE_PACK_FONT_TYPE value) {
                copyOnWrite();
                instance.setFontType(value);
                return this;
            }

            /**
             * <pre>
             * 语言包使用的字体类型
             * </pre>
             */
            public Builder clearFontType() {
                copyOnWrite();
                instance.clearFontType();
                return this;
            }

            /**
             * <pre>
             * 语言包使用的字体大小
             * </pre>
             */
            @Override
            public boolean hasFontSize() {
                return instance.hasFontSize();
            }

            /**
             * <pre>
             * 语言包使用的字体大小
             * </pre>
             */
            @Override
            public int getFontSize() {
                return instance.getFontSize();
            }

            /**
             * <pre>
             * 语言包使用的字体大小
             * </pre>
             */
            public Builder setFontSize(int value) {
                copyOnWrite();
                instance.setFontSize(value);
                return this;
            }

            /**
             * <pre>
             * 语言包使用的字体大小
             * </pre>
             */
            public Builder clearFontSize() {
                copyOnWrite();
                instance.clearFontSize();
                return this;
            }

            /**
             * <pre>
             * 语言包文件大小，单位应该是字节
             * </pre>
             */
            @Override
            public boolean hasPackSize() {
                return instance.hasPackSize();
            }

            /**
             * <pre>
             * 语言包文件大小，单位应该是字节
             * </pre>
             */
            @Override
            public int getPackSize() {
                return instance.getPackSize();
            }

            /**
             * <pre>
             * 语言包文件大小，单位应该是字节
             * </pre>
             */
            public Builder setPackSize(int value) {
                copyOnWrite();
                instance.setPackSize(value);
                return this;
            }

            /**
             * <pre>
             * 语言包文件大小，单位应该是字节
             * </pre>
             */
            public Builder clearPackSize() {
                copyOnWrite();
                instance.clearPackSize();
                return this;
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            @Override
            public boolean hasUrl() {
                return instance.hasUrl();
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            /**
             * <pre>
             * 语言包文件下载地址
             * </pre>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 语言包文件MD5码，用于下载之后的校验
             * </pre>
             */
            @Override
            public boolean hasMd5Code() {
                return instance.hasMd5Code();
            }

            /**
             * <pre>
             * 语言包文件MD5码，用于下载之后的校验
             * </pre>
             */
            @Override
            public ByteString getMd5Code() {
                return instance.getMd5Code();
            }

            /**
             * <pre>
             * 语言包文件MD5码，用于下载之后的校验
             * </pre>
             */
            public Builder setMd5Code(ByteString value) {
                copyOnWrite();
                instance.setMd5Code(value);
                return this;
            }

            /**
             * <pre>
             * 语言包文件MD5码，用于下载之后的校验
             * </pre>
             */
            public Builder clearMd5Code() {
                copyOnWrite();
                instance.clearMd5Code();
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
                    return new language_pack_info_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "languageType_",
                            Config.LANGUAGE_TYPE.internalGetVerifier(),
                            "languageVersin_",
                            "fontType_",
                            LANGUAGE_PACK_FONT_TYPE.internalGetVerifier(),
                            "fontSize_",
                            "packSize_",
                            "url_",
                            "md5Code_",
                    };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0001\u0001\u150c\u0000" +
                                    "\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u100b\u0003\u0005\u100b\u0004" +
                                    "\u0006\u1008\u0005\u0007\u100a\u0006";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (language_pack_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_info_msg>(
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
                    byte isInitialized = ((arg0 == null) ? (byte) 0 : (byte) 1);
                    memoizedIsInitialized = isInitialized;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final language_pack_info_msg DEFAULT_INSTANCE;

        static {
            language_pack_info_msg defaultInstance = new language_pack_info_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_info_msg.class, defaultInstance);
        }

        public static language_pack_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_info_msg> PARSER;

        public static Parser<language_pack_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * <pre>
     * 语言包中的字体类型，应该是和程序固件相关
     * </pre>
     */
    public enum LANGUAGE_PACK_FONT_TYPE
            implements Internal.EnumLite {
        /**
         * <code>enum_LANGUAGE_PACK_FONT_TYPE_INVALID = 0;</code>
         */
        enum_LANGUAGE_PACK_FONT_TYPE_INVALID(0),
        /**
         * <code>enum_DianDian = 1;</code>
         */
        enum_DianDian(1);

        /**
         * <code>enum_LANGUAGE_PACK_FONT_TYPE_INVALID = 0;</code>
         */
        public static final int enum_LANGUAGE_PACK_FONT_TYPE_INVALID_VALUE = 0;
        /**
         * <code>enum_DianDian = 1;</code>
         */
        public static final int enum_DianDian_VALUE = 1;

        @Override
        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static LANGUAGE_PACK_FONT_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static LANGUAGE_PACK_FONT_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_LANGUAGE_PACK_FONT_TYPE_INVALID;
                case 1:
                    return enum_DianDian;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LANGUAGE_PACK_FONT_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                LANGUAGE_PACK_FONT_TYPE> internalValueMap =
                new Internal.EnumLiteMap<LANGUAGE_PACK_FONT_TYPE>() {
                    public LANGUAGE_PACK_FONT_TYPE findValueByNumber(int number) {
                        return LANGUAGE_PACK_FONT_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return LANGUAGE_PACK_FONT_TYPEVerifier.INSTANCE;
        }

        private static final class LANGUAGE_PACK_FONT_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new LANGUAGE_PACK_FONT_TYPEVerifier();

            public boolean isInRange(int number) {
                return LANGUAGE_PACK_FONT_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        LANGUAGE_PACK_FONT_TYPE(int value) {
            this.value = value;
        }
    }
}
