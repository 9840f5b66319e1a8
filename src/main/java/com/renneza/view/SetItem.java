/*
 * Marks a field as a settings row. RUNTIME retention lets SetItemConvertHelper read it by
 * reflection; that helper uses only the first entry of order and orderGroup, and tries
 * displayValueMethod before displayValueMethodPara.
 */
package com.renneza.view;

import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SetItem {
    String type();

    EdtType edtType() default EdtType.none;//编辑类型

    @StringRes
    int title();

    int[] order();

    String[] orderGroup() default "";//组id

    String displayValueMethod() default "";//对应的get方法,为空时就使用属性值成员属性值.可以有设置自定义方法

    String displayValueMethodPara() default "";// 为空时就使用属性值成员属性值.可以有设置自定义方法
}
