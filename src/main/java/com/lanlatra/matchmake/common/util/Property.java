/*
 * Runtime field annotation that maps a field to a table column: column gives the column name, type
 * defaults to varchar(60), and defaultValue may be left out.
 */
package com.lanlatra.matchmake.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Property标签，标示一个属性对应数据表的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {
	/** 字段名称 */
	String column();

	/** 字段类型 */
	String type() default "varchar(60)";
	String defaultValue() default "";
}
