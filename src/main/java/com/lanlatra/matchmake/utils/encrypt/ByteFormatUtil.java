/*
 * Converts between byte arrays and lowercase hex strings, and between 32-bit values and four
 * little-endian bytes. It also cuts, joins, reverses and splits byte arrays into pieces of at most
 * 4096 bytes. interceptByteToList builds its pieces with interceptByte. The three byte2hex
 * variants produce the same text, and two of them also print it to standard output.
 */
package com.lanlatra.matchmake.utils.encrypt;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ByteFormatUtil {
    /**
     * byte转hex
     *
     * @param hash
     * @return
     */
    public static String byte2hex(byte[] hash) {
        StringBuffer hex = new StringBuffer("");
        for (int i = 0; i < hash.length; i++) {
            int b = hash[i];
            // Adding 256 turns a negative byte into its unsigned value, so -1 becomes 255 and is
            // written "ff", while 10 gets a leading zero and is written "0a".
            if (b < 0)
                b += 256;
            if (b < 16)
                hex.append("0");
            hex.append(Integer.toHexString(b));
        }
        return hex.toString();
    }


    public static String byte2hex1(byte[] buffer) throws NoSuchAlgorithmException {
        String h = "";
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF has the same effect as adding 256 to a negative byte.
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h = h + temp;
        }
        System.out.println(h);
        return h;
    }

    public static String byte2hex2(byte[] buffer) throws NoSuchAlgorithmException {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < buffer.length; i++) {
            digital = buffer[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        System.out.println(md5str.toString());
        return md5str.toString();
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // A null or empty array gives "" rather than an exception.
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Integer division drops a trailing odd character, so "1a2" yields one byte.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // "1A" gives 1 << 4 | 10 = 26; a character outside 0-9A-F maps to -1, which sets every
            // bit of that byte.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * long转4字节dword(低位在前)
     *
     * @param value
     * @return
     */
    public static byte[] longToDword(long value) {
        byte[] b = new byte[4];
        for (int i = 0; i < b.length; i++) {
            int offset = i * 8;
            // Byte i takes bits 8i to 8i+7, lowest first, and bits above 32 are lost; 0x12345678
            // gives 78 56 34 12.
            b[i] = (byte) (value >> offset);
        }
        return b;
    }

    /**
     * dword
     *
     * @param bs
     * @return
     */
    public static long dwordToLong(byte[] bs, int startIndex) {
        int a = bs[startIndex] & 0xFF;
        int b = bs[startIndex + 1] & 0xFF;
        int c = bs[startIndex + 2] & 0xFF;
        int d = bs[startIndex + 3] & 0xFF;
        // The shifts work in int, so a top byte of 0x80 or more makes the result negative; the
        // long mask restores the unsigned value, and FF FF FF FF gives 4294967295.
        return (d << 24 | c << 16 | b << 8 | a) & 0xFFFFFFFFL;
    }

    /**
     * 截取源字节数据
     */
    public static byte[] interceptByte(byte[] source, int index, int count) {
        // index and count are only checked for sign; a range past the end of source makes
        // System.arraycopy throw.
        if (index < 0 || count <= 0)
            return null;
        byte[] temp = new byte[count];
        System.arraycopy(source, index, temp, 0, count);
        return temp;
    }

    /**
     * 拼接字节数组
     */
    public static byte[] appendByte(byte[] source, byte[] newData) {
        byte[] combined = null;
        // A null array counts as empty, so two nulls give a new zero-length array.
        int source_len = source != null ? source.length : 0;
        int new_len = newData != null ? newData.length : 0;
        try {
            combined = new byte[source_len + new_len];
            if (source_len > 0)
                System.arraycopy(source, 0, combined, 0, source_len);
            if (new_len > 0)
                System.arraycopy(newData, 0, combined, source_len, new_len);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return combined;
    }

    /**
     * 字节数组顺序反转
     */
    public static byte[] orderChange(byte[] source) {
        byte[] combined = null;
        // A null source gives an empty array.
        int source_len = source != null ? source.length : 0;
        try {
            combined = new byte[source_len];
            for (int i = 0; i < source_len; i++) {
                combined[i] = source[source_len - 1 - i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return combined;
    }

    /**
     * 分割字节数据
     *
     * @param source
     * @return
     */
    public static List<byte[]> interceptByteToList(byte[] source) {
        List<byte[]> list = new ArrayList<>();
        if (source != null) {
            int length = source.length;
            int standItem = 1024 * 4;//4K
            if (length > standItem) {
                // Length 10000 gives zs = 2 full 4096-byte pieces and a final piece of ys = 1808
                // bytes; an array of 4096 bytes or fewer is added as the same array, not a copy.
                int ys = length % standItem;
                int zs = (length - ys) / standItem;
                for (int i = 0; i < zs; i++) {
                    byte[] temp = interceptByte(source, standItem * i, standItem);
                    list.add(temp);
                }
                if (ys > 0) {
                    byte[] temp = interceptByte(source, standItem * zs, ys);
                    list.add(temp);
                }
            } else {
                list.add(source);
            }
        }
        return list;
    }
}
