/*
 * Static helpers convert between bytes, integers and binary or hex strings, and slice and join
 * byte arrays. Byte order differs by method: byte4ToInt and unsignedShortToByte2 are big-endian,
 * while the convert methods and intToByte4 are little-endian. Callers must pick the method that
 * matches their data.
 */
package com.melnevel.blelib.utils;

import android.util.Log;

import java.math.BigDecimal;

/**
 * 字符串相关
 */
public class StringUtils {
    private final static int RADIX_16 = 16;

    /**
     * 字节转化为二进制字符串
     */
    public static String byteToBit(byte b) {
        // Each shift-and-mask picks one bit, most significant first, so -1 gives "11111111" and 5
        // gives "00000101".
        return "" +
                ((b >> 7) & 0x1) + ((b >> 6) & 0x1) +
                ((b >> 5) & 0x1) + ((b >> 4) & 0x1) +
                ((b >> 3) & 0x1) + ((b >> 2) & 0x1) +
                ((b >> 1) & 0x1) + ((b >> 0) & 0x1);
    }


    /**
     * 二进制字符串转化为字节
     */
    public static byte bitToByte(String bString) {
        Log.i("StringUtils", "bitToByte:  byteStr = " + bString);

        if (bString == null) {
            return 0;
        }
        int len = bString.length();
        // Null and any length other than 4 or 8 both yield 0, so 0 cannot tell bad input from
        // "00000000".
        if (len != 4 && len != 8) {
            return 0;
        }
        byte result;
        if (len == 8) {// 8 bit处理
            if (bString.charAt(0) == '0') { // 正数
                result = (byte) Integer.parseInt(bString, 2);
            } else { // 负数
                // parseInt reads 8 bits as 128 to 255, and subtracting 256 gives the
                // two's-complement value, so "11111111" gives 255 - 256 = -1.
                result = (byte) (Integer.parseInt(bString, 2) - 256);
            }
        } else {// 4 bit处理
            // Four bits give 0 to 15, with no sign handling.
            result = (byte) Integer.parseInt(bString, 2);
        }
        return result;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 字节数组
     * @return result
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        // Null or empty input returns null, not "". Every byte is followed by a space, so {0x0A,
        // 0xFF} gives "0a ff ".
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * 字节数组转16进制字符串，以下划线分隔
     */
    static public String bytesToUnderscoredHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;

            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
            // The separator goes only between bytes, so {0x0A, 0xFF} gives "0a_ff".
            if (i != src.length - 1) {
                stringBuilder.append("_");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 转二进制，左侧补0至指定长度
     */
    public static String toBinaryString(int num, int len) {
        // Padding never truncates, and a negative num already has 32 digits. For example, (5, 8)
        // gives "00000101".
        String binary = Integer.toBinaryString(num);
        while (binary.length() < len) {
            binary = "0" + binary;
        }
        return binary;
    }


    /**
     * 二进制转十进制
     */
    public static int binaryToDecimal(String binaryString) {
        if (binaryString != null) {
            // Null returns -1, and text that is not binary, or longer than int allows, throws
            // NumberFormatException.
            return Integer.parseInt(binaryString, 2);
        }
        return -1;
    }

    // 大端4字节转int
    public static int byte4ToInt(byte[] bytes, int offset) {
        // Big-endian. It needs offset + 3 < bytes.length. For example, 00 00 01 02 gives 258.
        return ((bytes[offset] & 0xFF) << 24) + ((bytes[(offset + 1)] & 0xFF) << 16) + ((bytes[(offset + 2)] & 0xFF) << 8) + (bytes[(offset + 3)] & 0xFF);
    }

    // 16进制字符串转字节数组
    public static byte[] byteFormHex(String hexString) {
        // Two hex characters make one byte, and an odd trailing character is dropped. For example,
        // "0aff" gives {0x0A, (byte) 0xFF}, the second byte being -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), RADIX_16).byteValue();
        return result;
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        // arraycopy throws if begin + count runs past the end of src.
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    public static byte[] byteMerger(byte[]... bytes){
        int length = 0;
        for(byte[] b: bytes){
            // Lengths are summed first so one array is allocated, then the inputs are copied in
            // argument order.
            length+=b.length;
        }
        byte[] allBytes =new byte[length];
        int index=0;
        for(byte[] b: bytes){
            System.arraycopy(b, 0, allBytes, index, b.length);
            index+=b.length;
        }
        return allBytes;
    }

    public static double floatToDouble(float f) {
        // Going through String.valueOf keeps the float's short decimal form, so 0.1f becomes 0.1,
        // not 0.10000000149011612.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(f));
        return bigDecimal.doubleValue();
    }

    /**
     * 4个字节转int（小端，有符号）
     * byte[0] byte[1] byte[2] byte[3]
     */
    public static int convertFourBytesToSignedInt(byte b0, byte b1, byte b2, byte b3) {
        // b3 is left unmasked so its sign fills the top bits. For example, FF FF FF FF gives -1
        // and 01 00 00 00 gives 1.
        return (b3 << 24) | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | (b0 & 0xff);
    }

    /**
     * 4个字节转long（小端，无符号）
     * byte[0] byte[1] byte[2] byte[3]
     */
    public static long convertFourBytesToUnsignedLong(byte b0, byte b1, byte b2, byte b3) {
        // b3 is widened to long before the shift so a high bit stays positive, and FF FF FF FF
        // gives 4294967295.
        return (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (long) (b3 & 0xff) << 24;
    }

    /**
     * 两个字节转int（小端，有符号）
     * byte[0] byte[1]
     */
    public static int convertTwoBytesToSignedInt(byte b0, byte b1) {
        // b1 is unmasked and carries the sign, so (0xFE, 0xFF) gives -2 and (0x01, 0x02) gives
        // 513.
        return (b0 & 0xff) | (b1 << 8);
    }

    /**
     * 两个字节转int（小端，无符号）
     * byte[0] byte[1]
     */
    public static int convertTwoBytesToUnsignedInt(byte b0, byte b1) {
        // Both bytes are masked, so (0xFE, 0xFF) gives 65534.
        return (b0 & 0xff) | ((b1 & 0xff) << 8);
    }

    // int转byte[4]
    public static byte[] intToByte4(int a) {
        // The least significant byte is written first, the inverse of convertFourBytesToSignedInt.
        // For example, 258 gives 02 01 00 00.
        byte[] bs = new byte[4];
        bs[0] = (byte) (a & 0xFF);
        bs[1] = (byte) ((a >> 8) & 0xFF);
        bs[2] = (byte) ((a >> 16) & 0xFF);
        bs[3] = (byte) ((a >> 24) & 0xFF);
        return bs;
    }

    // unsignedShort 转byte[2] 大端模式
    public static byte[] unsignedShortToByte2(int s) {
        byte[] targets = new byte[2];
        // The high byte is written first and only the low 16 bits are kept, so 258 gives 01 02.
        targets[0] = (byte) ((s >> 8) & 0xff);
        targets[1] = (byte) (s & 0xff);
        return targets;
    }
}
