package com.melnevel.blelib.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FileDownload {

    private FileDownload() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface file_downloadOrBuilder extends MessageLiteOrBuilder {
        boolean hasFileSize();

        int getFileSize();

        boolean hasFileType();

        int getFileType();

        boolean hasFileId();

        int getFileId();

        boolean hasFileName();

        String getFileName();

        ByteString getFileNameBytes();
    }

    public static final class file_download extends GeneratedMessageLite<file_download, file_download.Builder> implements file_downloadOrBuilder {
        private int bitField0_;
        public static final int FILE_SIZE_FIELD_NUMBER = 1;
        private int fileSize_;
        public static final int FILE_TYPE_FIELD_NUMBER = 2;
        private int fileType_;
        public static final int FILE_ID_FIELD_NUMBER = 3;
        private int fileId_;
        public static final int FILE_NAME_FIELD_NUMBER = 4;
        private String fileName_ = "";
        private static final file_download DEFAULT_INSTANCE = new file_download();
        private static volatile Parser<file_download> PARSER;
        private byte memoizedIsInitialized = (byte) 2;

        private file_download() {
        }

        public boolean hasFileSize() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getFileSize() {
            return this.fileSize_;
        }

        private void setFileSize(int value) {
            this.bitField0_ |= 1;
            this.fileSize_ = value;
        }

        private void clearFileSize() {
            this.bitField0_ &= -2;
            this.fileSize_ = 0;
        }

        public boolean hasFileType() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getFileType() {
            return this.fileType_;
        }

        private void setFileType(int value) {
            this.bitField0_ |= 2;
            this.fileType_ = value;
        }

        private void clearFileType() {
            this.bitField0_ &= -3;
            this.fileType_ = 0;
        }

        public boolean hasFileId() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getFileId() {
            return this.fileId_;
        }

        private void setFileId(int value) {
            this.bitField0_ |= 4;
            this.fileId_ = value;
        }

        private void clearFileId() {
            this.bitField0_ &= -5;
            this.fileId_ = 0;
        }

        public boolean hasFileName() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getFileName() {
            return this.fileName_;
        }

        public ByteString getFileNameBytes() {
            return ByteString.copyFromUtf8(this.fileName_);
        }

        private void setFileName(String value) {
            if (value == null) throw new NullPointerException();
            this.bitField0_ |= 8;
            this.fileName_ = value;
        }

        private void clearFileName() {
            this.bitField0_ &= -9;
            this.fileName_ = getDefaultInstance().getFileName();
        }

        private void setFileNameBytes(ByteString value) {
            this.fileName_ = value.toStringUtf8();
            this.bitField0_ |= 8;
        }

        public static file_download parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(ByteBuffer data,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(ByteString data,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_download parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_download parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(file_download prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new file_download();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"bitField0_", "fileSize_", "fileType_", "fileId_", "fileName_",};
                    String info =
                            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001"
                                    + "\u0001\u150b\u0000\u0002\u100b\u0001\u0003\u100b\u0002"
                                    + "\u0004\u1008\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<file_download> parser = PARSER;
                    if (parser == null) {
                        synchronized (file_download.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<file_download>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf(memoizedIsInitialized);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static file_download getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<file_download> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(file_download.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<file_download, Builder> implements file_downloadOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasFileSize() {
                return instance.hasFileSize();
            }

            public int getFileSize() {
                return instance.getFileSize();
            }

            public Builder setFileSize(int value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }

            public boolean hasFileType() {
                return instance.hasFileType();
            }

            public int getFileType() {
                return instance.getFileType();
            }

            public Builder setFileType(int value) {
                copyOnWrite();
                instance.setFileType(value);
                return this;
            }

            public Builder clearFileType() {
                copyOnWrite();
                instance.clearFileType();
                return this;
            }

            public boolean hasFileId() {
                return instance.hasFileId();
            }

            public int getFileId() {
                return instance.getFileId();
            }

            public Builder setFileId(int value) {
                copyOnWrite();
                instance.setFileId(value);
                return this;
            }

            public Builder clearFileId() {
                copyOnWrite();
                instance.clearFileId();
                return this;
            }

            public boolean hasFileName() {
                return instance.hasFileName();
            }

            public String getFileName() {
                return instance.getFileName();
            }

            public ByteString getFileNameBytes() {
                return instance.getFileNameBytes();
            }

            public Builder setFileName(String value) {
                copyOnWrite();
                instance.setFileName(value);
                return this;
            }

            public Builder clearFileName() {
                copyOnWrite();
                instance.clearFileName();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                copyOnWrite();
                instance.setFileNameBytes(value);
                return this;
            }
        }
    }
}
