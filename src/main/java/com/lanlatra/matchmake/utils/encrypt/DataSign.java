/*
 * Runtime-visible marker naming how data is signed, either not at all or by MD5 digest, with NONE
 * as the default.
 */
package com.lanlatra.matchmake.utils.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据签名
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DataSign {

    public enum SignType{
        // 不签名
        NONE,
        // md5摘要
        MD5
    }


    /**
     * 签名类型
     */
    SignType type() default SignType.NONE;

}
