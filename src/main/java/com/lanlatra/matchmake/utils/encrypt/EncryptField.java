/*
 * Runtime-visible marker for fields to encrypt, with a type that defaults to RSA unless NONE is
 * given.
 */
package com.lanlatra.matchmake.utils.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 字段加密
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncryptField {


    public enum EncryptType{
        // 不加密
        NONE,
        // rsa加密
        RSA
    }


    /**
     * 加密类型
     */
    EncryptType type() default EncryptType.RSA;

}
