package com.lanlatra.matchmake.common.util.encrypt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表示此Request对象需要加密，
 * 如想要某个属性加密，则在此类的属性变量前需要加上加密策略 ，表示此属性变量加密
 * 如 {@link EncryptField}*/

@Retention (RetentionPolicy.RUNTIME)
public @interface EncryptRequest {
}
