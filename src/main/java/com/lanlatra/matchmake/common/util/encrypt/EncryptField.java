/*
 * Runtime-retained field marker whose type defaults to RSA. HttpProxy.encryptField only checks
 * that the marker is present and never reads its type.
 */
package com.lanlatra.matchmake.common.util.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表示此变量需要加密 下面需要填写加密类型
 * 类型仅包括非加密：NONE、RSA 加密
 *
 * */

@Retention (RetentionPolicy.RUNTIME)
public @interface EncryptField {
    /**
     * 加密类型
     */
    public enum EncryptType {
        NONE, RSA
    }

    EncryptType type() default EncryptType.RSA;
}
