/*
 * Runtime field annotation that OrmSupport reads by reflection for a column's name, kind and key
 * role; an empty name means the field name is used, and SERIALIZABLE fields get no column.
 */
package com.renneza.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DatabaseField {
	public static enum DataType {
		// 序列化
		SERIALIZABLE, STRING, INTERGER, REAL;
	}

	DataType dataType() default DataType.STRING;

	String name() default "";

	boolean generatedId() default false;
	
	boolean canBeNull() default false;
	
	boolean isPrimaryKey() default false;
}
