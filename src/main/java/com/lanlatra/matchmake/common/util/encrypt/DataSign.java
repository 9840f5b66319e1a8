/*
 * Runtime-retained annotation that selects a signing type, NONE or MD5, and defaults to NONE.
 */
package com.lanlatra.matchmake.common.util.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *数据签名对象，输入参数是数据签名算法
 * 无数据签名：NONE
 * MD5签名 ：MD5
 */
@Retention (RetentionPolicy.RUNTIME)
public @interface DataSign {
    public enum SignType {
        NONE, MD5
    }
    SignType type() default SignType.NONE;
}
