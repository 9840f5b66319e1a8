package com.lanlatra.matchmake.utils.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 接口加密
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncryptRequest {



}
