/*
 * Holds one RSA key pair in static fields and uses it with PKCS#1 padding. Keys come from
 * loadPublicKey or loadPrivateKey; otherwise, on first use, from the two system properties;
 * otherwise from a 1024-bit pair generated once per process. encrypt and decrypt split data into
 * key-sized blocks and join the results, and byteArrayToString renders bytes as spaced lowercase
 * hex.
 */
package com.lanlatra.matchmake.common.util.encrypt;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密: 请求中标记 @EncryptField 的参数 (密码、token 等) 用公钥加密后以十六进制发送。
 * 密钥来自设置: 系统属性 matchmake.rsa.publicKey / matchmake.rsa.privateKey (Base64 的 X.509 / PKCS#8),
 * 或由 loadPublicKey/loadPrivateKey 设置; 都没有时本进程生成一对 1024 位密钥。
 */
public class RSAEncrypt {

    public static final String PUBLIC_KEY_PROPERTY = "matchmake.rsa.publicKey";
    public static final String PRIVATE_KEY_PROPERTY = "matchmake.rsa.privateKey";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Both keys are shared process-wide and replaced by each load call; ensureKeys fills them only
     * while they are null.
     */
    private static RSAPublicKey publicKey;
    private static RSAPrivateKey privateKey;

    /**
     * Properties are read only for keys still null, so an explicitly loaded key wins. A pair is
     * generated only when neither key is present; if just one property is set, the other key stays
     * null and the matching encrypt or decrypt throws.
     */
    private static synchronized void ensureKeys() throws Exception {
        if (publicKey == null && System.getProperty(PUBLIC_KEY_PROPERTY) != null) {
            loadPublicKey(System.getProperty(PUBLIC_KEY_PROPERTY));
        }
        if (privateKey == null && System.getProperty(PRIVATE_KEY_PROPERTY) != null) {
            loadPrivateKey(System.getProperty(PRIVATE_KEY_PROPERTY));
        }
        if (publicKey == null && privateKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            // A generated pair lives only in memory, so data encrypted with it cannot be decrypted
            // after the process restarts.
            KeyPair pair = generator.generateKeyPair();
            publicKey = (RSAPublicKey) pair.getPublic();
            privateKey = (RSAPrivateKey) pair.getPrivate();
        }
    }

    public static synchronized void loadPublicKey(String publicKeyStr) throws Exception {
        // Expects Base64 of an X.509-encoded key; bad input throws before the assignment, leaving
        // the previous key in place.
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buffer));
    }

    public static synchronized void loadPrivateKey(String privateKeyStr) throws Exception {
        byte[] buffer = Base64.decode(privateKeyStr, Base64.DEFAULT);
        privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(buffer));
    }

    public static RSAPublicKey getPublicKey() throws Exception {
        ensureKeys();
        return publicKey;
    }

    public static RSAPrivateKey getPrivateKey() throws Exception {
        ensureKeys();
        return privateKey;
    }

    /**
     * 公钥加密, 超过一个分组 (模长 - 11 字节) 的明文分段加密
     */
    public static byte[] encrypt(byte[] plainTextData) throws Exception {
        ensureKeys();
        if (publicKey == null) {
            throw new Exception("加密公钥为空, 请设置");
        }
        // PKCS#1 padding takes 11 bytes per block, so a 1024-bit key encrypts at most 128 - 11 =
        // 117 bytes at a time. For example, 300 bytes become blocks of 117, 117 and 66, each
        // producing 128 bytes, 384 in total.
        return doFinal(Cipher.ENCRYPT_MODE, publicKey, plainTextData, publicKey.getModulus().bitLength() / 8 - 11);
    }

    /**
     * 私钥解密
     */
    public static byte[] decrypt(byte[] cipherData) throws Exception {
        ensureKeys();
        if (privateKey == null) {
            throw new Exception("解密私钥为空, 请设置");
        }
        // Each ciphertext block is exactly the modulus length, 128 bytes for a 1024-bit key, so
        // the input must be a whole number of such blocks or the last doFinal fails.
        return doFinal(Cipher.DECRYPT_MODE, privateKey, cipherData, privateKey.getModulus().bitLength() / 8);
    }

    private static byte[] doFinal(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each doFinal resets the cipher to its initialised state, so one Cipher serves all
        // blocks; empty input skips the loop and returns an empty array.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    /**
     * 字节数据转十六进制字符串, 字节间以空格分隔
     */
    public static String byteArrayToString(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps negative bytes from
            // sign-extending; byte 0xAB gives indexes 10 and 11, written as ab.
            stringBuilder.append(HEX_CHAR[(data[i] & 0xf0) >>> 4]);
            stringBuilder.append(HEX_CHAR[(data[i] & 0x0f)]);
            // A space goes between bytes but not after the last, so {0x0f, 0xa0} gives "0f a0".
            if (i < data.length - 1) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }
}
