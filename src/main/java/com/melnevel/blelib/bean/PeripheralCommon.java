/*
 * Defines two enums that map integer wire numbers to named constants: one for peripheral operation
 * kinds and one for peripheral service kinds. Each enum turns numbers into constants through
 * forNumber, which returns null for any number it does not list. Both the lookup map and the range
 * verifier of each enum call forNumber, so all three always agree on which numbers are known. The
 * extra UNRECOGNIZED constant is never returned by any lookup here, and asking it for its number
 * throws.
 */
package com.melnevel.blelib.bean;

public final class PeripheralCommon {
    private PeripheralCommon() {
    }

    /**
     * The body is empty, so calling this adds nothing to the given registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Each constant stores its wire number. UNRECOGNIZED stores -1, which no lookup here maps back
     * to it.
     */
    public enum PERIPHERAL_OPERATE_TYPE implements com.google.protobuf.Internal.EnumLite {
        POT_UNSPECIFIED(0),
        POT_SET(1),
        POT_GET(2),
        POT_ADD(3),
        POT_DEL(4),
        UNRECOGNIZED(-1),
        ;

        public static final int POT_UNSPECIFIED_VALUE = 0;
        public static final int POT_SET_VALUE = 1;
        public static final int POT_GET_VALUE = 2;
        public static final int POT_ADD_VALUE = 3;
        public static final int POT_DEL_VALUE = 4;


        @java.lang.Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so this throws rather than returning -1.
            // Callers must rule it out before encoding the value.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PERIPHERAL_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Lookup by wire number: 3 gives POT_ADD, while 5 or -1 give null. Callers must handle
         * null for numbers not listed here.
         */
        public static PERIPHERAL_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return POT_UNSPECIFIED;
                case 1:
                    return POT_SET;
                case 2:
                    return POT_GET;
                case 3:
                    return POT_ADD;
                case 4:
                    return POT_DEL;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_OPERATE_TYPE>
                internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Shared map that sends every number lookup to forNumber, so it returns the same constant
         * or null as forNumber does.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PERIPHERAL_OPERATE_TYPE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_OPERATE_TYPE>() {
                    public PERIPHERAL_OPERATE_TYPE findValueByNumber(int number) {
                        return PERIPHERAL_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return PERIPHERAL_OPERATE_TYPEVerifier.INSTANCE;
        }

        /**
         * isInRange is true exactly when forNumber knows the number: 2 passes, 7 fails.
         */
        private static final class PERIPHERAL_OPERATE_TYPEVerifier implements
                com.google.protobuf.Internal.EnumVerifier{
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PERIPHERAL_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return PERIPHERAL_OPERATE_TYPE.forNumber(number) != null;
            }
        };

        /**
         * The wire number passed to the constructor. It is -1 only for UNRECOGNIZED, which
         * getNumber refuses to return.
         */
        private final int value;

        private PERIPHERAL_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Service numbers are sparse (0, 101 to 104, 121, 131, 132), so a number between them, such as
     * 105 or 125, is unknown.
     */
    public enum PERIPHERAL_SERVICE_TYPE implements com.google.protobuf.Internal.EnumLite {
        PST_UNSPECIFIED(0),
        PST_INFO(101),
        PST_CONFIG(102),
        PST_HR(103),
        PST_RADAR(104),
        PST_FIRMWARE(121),
        PST_FACTORY(131),
        PST_OEM(132),
        UNRECOGNIZED(-1),
        ;

        public static final int PST_UNSPECIFIED_VALUE = 0;
        public static final int PST_INFO_VALUE = 101;
        public static final int PST_CONFIG_VALUE = 102;
        public static final int PST_HR_VALUE = 103;
        public static final int PST_RADAR_VALUE = 104;
        public static final int PST_FIRMWARE_VALUE = 121;
        public static final int PST_FACTORY_VALUE = 131;
        public static final int PST_OEM_VALUE = 132;


        @java.lang.Override
        public final int getNumber() {
            // As in the operation enum, UNRECOGNIZED throws here instead of exposing its -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PERIPHERAL_SERVICE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Lookup by wire number: 121 gives PST_FIRMWARE, while 1, 100 or 120 give null because
         * only the listed numbers match.
         */
        public static PERIPHERAL_SERVICE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return PST_UNSPECIFIED;
                case 101:
                    return PST_INFO;
                case 102:
                    return PST_CONFIG;
                case 103:
                    return PST_HR;
                case 104:
                    return PST_RADAR;
                case 121:
                    return PST_FIRMWARE;
                case 131:
                    return PST_FACTORY;
                case 132:
                    return PST_OEM;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_SERVICE_TYPE>
                internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                PERIPHERAL_SERVICE_TYPE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PERIPHERAL_SERVICE_TYPE>() {
                    public PERIPHERAL_SERVICE_TYPE findValueByNumber(int number) {
                        return PERIPHERAL_SERVICE_TYPE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return PERIPHERAL_SERVICE_TYPEVerifier.INSTANCE;
        }

        /**
         * A number passes only if forNumber knows it: 131 is in range, 130 is not.
         */
        private static final class PERIPHERAL_SERVICE_TYPEVerifier implements
                com.google.protobuf.Internal.EnumVerifier{
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PERIPHERAL_SERVICE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return PERIPHERAL_SERVICE_TYPE.forNumber(number) != null;
            }
        };

        /**
         * The wire number given at construction. getNumber returns it for every constant except
         * UNRECOGNIZED.
         */
        private final int value;

        private PERIPHERAL_SERVICE_TYPE(int value) {
            this.value = value;
        }
    }

}
