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

public final class GeneralFileOperation {
  private GeneralFileOperation() {
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static final class general_file_operation extends
      GeneratedMessageLite<
          general_file_operation, general_file_operation.Builder> implements
      general_file_operationOrBuilder {
    private general_file_operation() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_ = 21;
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION : result;
    }
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 21;
    }
    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    @Override
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public Common.SERVICE_OPERATE_TYPE getOperateType() {
      Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operateType_ = 0;
    }
    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    private int fileType_;
    @Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public file_operation_type getFileType() {
      file_operation_type result = file_operation_type.forNumber(fileType_);
      return result == null ? file_operation_type.enum_FILE_TYPE_GENERAL : result;
    }
    private void setFileType(file_operation_type value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
    }
    public static final int FILE_SIZE_FIELD_NUMBER = 4;
    private int fileSize_;
    @Override
    public boolean hasFileSize() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public int getFileSize() {
      return fileSize_;
    }
    private void setFileSize(int value) {
      bitField0_ |= 0x00000008;
      fileSize_ = value;
    }
    private void clearFileSize() {
      bitField0_ = (bitField0_ & ~0x00000008);
      fileSize_ = 0;
    }
    public static final int FILE_ID_FIELD_NUMBER = 5;
    private int fileId_;
    @Override
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public int getFileId() {
      return fileId_;
    }
    private void setFileId(int value) {
      bitField0_ |= 0x00000010;
      fileId_ = value;
    }
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      fileId_ = 0;
    }
    public static final int FILE_NAME_FIELD_NUMBER = 6;
    private String fileName_ = "";
    @Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public String getFileName() {
      return fileName_;
    }
    @Override
    public ByteString
        getFileNameBytes() {
      return ByteString.copyFromUtf8(fileName_);
    }
    private void setFileName(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000020;
      fileName_ = value;
    }
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000020);
      fileName_ = getDefaultInstance().getFileName();
    }
    private void setFileNameBytes(
        ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }
    public static final int FILE_EXTENSION_FIELD_NUMBER = 7;
    private String fileExtension_ = "";
    @Override
    public boolean hasFileExtension() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public String getFileExtension() {
      return fileExtension_;
    }
    @Override
    public ByteString
        getFileExtensionBytes() {
      return ByteString.copyFromUtf8(fileExtension_);
    }
    private void setFileExtension(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000040;
      fileExtension_ = value;
    }
    private void clearFileExtension() {
      bitField0_ = (bitField0_ & ~0x00000040);
      fileExtension_ = getDefaultInstance().getFileExtension();
    }
    private void setFileExtensionBytes(
        ByteString value) {
      fileExtension_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }
    public static final int FILE_MD5_FIELD_NUMBER = 8;
    private String fileMd5_ = "";
    @Override
    public boolean hasFileMd5() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @Override
    public String getFileMd5() {
      return fileMd5_;
    }
    @Override
    public ByteString
        getFileMd5Bytes() {
      return ByteString.copyFromUtf8(fileMd5_);
    }
    private void setFileMd5(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000080;
      fileMd5_ = value;
    }
    private void clearFileMd5() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fileMd5_ = getDefaultInstance().getFileMd5();
    }
    private void setFileMd5Bytes(
        ByteString value) {
      fileMd5_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static general_file_operation parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static general_file_operation parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static general_file_operation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static general_file_operation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static general_file_operation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static general_file_operation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static general_file_operation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static general_file_operation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static general_file_operation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static general_file_operation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static general_file_operation parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static general_file_operation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(general_file_operation prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            general_file_operation, Builder> implements
        general_file_operationOrBuilder {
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
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      @Override
      public Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      @Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      @Override
      public file_operation_type getFileType() {
        return instance.getFileType();
      }
      public Builder setFileType(file_operation_type value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      @Override
      public boolean hasFileSize() {
        return instance.hasFileSize();
      }
      @Override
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

      @Override
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      @Override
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

      @Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      @Override
      public String getFileName() {
        return instance.getFileName();
      }
      @Override
      public ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      public Builder setFileName(
          String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      public Builder setFileNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      @Override
      public boolean hasFileExtension() {
        return instance.hasFileExtension();
      }
      @Override
      public String getFileExtension() {
        return instance.getFileExtension();
      }
      @Override
      public ByteString
          getFileExtensionBytes() {
        return instance.getFileExtensionBytes();
      }
      public Builder setFileExtension(
          String value) {
        copyOnWrite();
        instance.setFileExtension(value);
        return this;
      }
      public Builder clearFileExtension() {
        copyOnWrite();
        instance.clearFileExtension();
        return this;
      }
      public Builder setFileExtensionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFileExtensionBytes(value);
        return this;
      }

      @Override
      public boolean hasFileMd5() {
        return instance.hasFileMd5();
      }
      @Override
      public String getFileMd5() {
        return instance.getFileMd5();
      }
      @Override
      public ByteString
          getFileMd5Bytes() {
        return instance.getFileMd5Bytes();
      }
      public Builder setFileMd5(
          String value) {
        copyOnWrite();
        instance.setFileMd5(value);
        return this;
      }
      public Builder clearFileMd5() {
        copyOnWrite();
        instance.clearFileMd5();
        return this;
      }
      public Builder setFileMd5Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setFileMd5Bytes(value);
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
          return new general_file_operation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "operateType_",
              Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
              "fileType_",
              file_operation_type.internalGetVerifier(),
              "fileSize_",
              "fileId_",
              "fileName_",
              "fileExtension_",
              "fileMd5_",
            };
            // Encoded field layout read by the protobuf lite runtime
            String info =
                "\u0001\b\0\u0001\u0001\b\b\0\0\u0005\u0001\u150c\0\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u150b\u0003\u0005\u150b\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<general_file_operation> parser = PARSER;
          if (parser == null) {
            synchronized (general_file_operation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<general_file_operation>(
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
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final general_file_operation DEFAULT_INSTANCE;
    static {
      general_file_operation defaultInstance = new general_file_operation();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        general_file_operation.class, defaultInstance);
    }

    public static general_file_operation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<general_file_operation> PARSER;

    public static com.google.protobuf.Parser<general_file_operation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface general_file_operationOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasServiceType();
    Common.service_type_index getServiceType();

    boolean hasOperateType();
    Common.SERVICE_OPERATE_TYPE getOperateType();

    boolean hasFileType();
    file_operation_type getFileType();

    boolean hasFileSize();
    int getFileSize();

    boolean hasFileId();
    int getFileId();

    boolean hasFileName();
    String getFileName();
    ByteString
        getFileNameBytes();

    boolean hasFileExtension();
    String getFileExtension();
    ByteString
        getFileExtensionBytes();

    boolean hasFileMd5();
    String getFileMd5();
    ByteString
        getFileMd5Bytes();
  }

  public enum file_operation_type
      implements Internal.EnumLite {
    /**
     * <pre>
     * 一般文件
     * </pre>
     *
     * <code>enum_FILE_TYPE_GENERAL = 0;</code>
     */
    enum_FILE_TYPE_GENERAL(0),
    /**
     * <code>enum_FILE_TYPE_TRAINING = 1;</code>
     */
    enum_FILE_TYPE_TRAINING(1),
    /**
     * <code>enum_FILE_TYPE_ROUTE_PLAN = 2;</code>
     */
    enum_FILE_TYPE_ROUTE_PLAN(2),
    /**
     * <code>enum_FILE_TYPE_MAP = 3;</code>
     */
    enum_FILE_TYPE_MAP(3),
    /**
     * <code>enum_FILE_TYPE_THEME = 4;</code>
     */
    enum_FILE_TYPE_THEME(4),
    /**
     * <code>enum_FILE_TYPE_FIRMWARE = 5;</code>
     */
    enum_FILE_TYPE_FIRMWARE(5),
    /**
     * <code>enum_FILE_TYPE_LANGUAGE = 6;</code>
     */
    enum_FILE_TYPE_LANGUAGE(6),
    /**
     * <code>enum_FILE_TYPE_AGPS = 7;</code>
     */
    enum_FILE_TYPE_AGPS(7),
    /**
     * <code>enum_FILE_TYPE_ROUTE_BOOK = 8;</code>
     */
    enum_FILE_TYPE_ROUTE_BOOK(8),
    ;

    /**
     * <pre>
     * 一般文件
     * </pre>
     *
     * <code>enum_FILE_TYPE_GENERAL = 0;</code>
     */
    public static final int enum_FILE_TYPE_GENERAL_VALUE = 0;
    /**
     * <code>enum_FILE_TYPE_TRAINING = 1;</code>
     */
    public static final int enum_FILE_TYPE_TRAINING_VALUE = 1;
    /**
     * <code>enum_FILE_TYPE_ROUTE_PLAN = 2;</code>
     */
    public static final int enum_FILE_TYPE_ROUTE_PLAN_VALUE = 2;
    /**
     * <code>enum_FILE_TYPE_MAP = 3;</code>
     */
    public static final int enum_FILE_TYPE_MAP_VALUE = 3;
    /**
     * <code>enum_FILE_TYPE_THEME = 4;</code>
     */
    public static final int enum_FILE_TYPE_THEME_VALUE = 4;
    /**
     * <code>enum_FILE_TYPE_FIRMWARE = 5;</code>
     */
    public static final int enum_FILE_TYPE_FIRMWARE_VALUE = 5;
    /**
     * <code>enum_FILE_TYPE_LANGUAGE = 6;</code>
     */
    public static final int enum_FILE_TYPE_LANGUAGE_VALUE = 6;
    /**
     * <code>enum_FILE_TYPE_AGPS = 7;</code>
     */
    public static final int enum_FILE_TYPE_AGPS_VALUE = 7;
    /**
     * <code>enum_FILE_TYPE_ROUTE_BOOK = 8;</code>
     */
    public static final int enum_FILE_TYPE_ROUTE_BOOK_VALUE = 8;

    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static file_operation_type valueOf(int value) {
      return forNumber(value);
    }

    public static file_operation_type forNumber(int value) {
      switch (value) {
        case 0: return enum_FILE_TYPE_GENERAL;
        case 1: return enum_FILE_TYPE_TRAINING;
        case 2: return enum_FILE_TYPE_ROUTE_PLAN;
        case 3: return enum_FILE_TYPE_MAP;
        case 4: return enum_FILE_TYPE_THEME;
        case 5: return enum_FILE_TYPE_FIRMWARE;
        case 6: return enum_FILE_TYPE_LANGUAGE;
        case 7: return enum_FILE_TYPE_AGPS;
        case 8: return enum_FILE_TYPE_ROUTE_BOOK;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<file_operation_type>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        file_operation_type> internalValueMap =
          new Internal.EnumLiteMap<file_operation_type>() {
            @Override
            public file_operation_type findValueByNumber(int number) {
              return file_operation_type.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return file_operation_typeVerifier.INSTANCE;
    }

    private static final class file_operation_typeVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new file_operation_typeVerifier();
            @Override
            public boolean isInRange(int number) {
              return file_operation_type.forNumber(number) != null;
            }
          };

    private final int value;

    private file_operation_type(int value) {
      this.value = value;
    }

  }
}
