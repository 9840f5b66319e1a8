/*
 * Plain data item with a name, code, type, parent code and description. The five text fields are
 * marked for the legacy store, while ids is the ObjectBox key and isChecked is a selection flag
 * carried alongside them.
 */
package com.lanlatra.matchmake.bean;

import com.renneza.db.DatabaseField;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 基础数据 (学历、职业、收入、民族等代码表) 的一项: 由 getBaseInfro 接口下发,
 * 按 type 分类, 存入 ObjectBox (BaseInfro_/BaseInfroCursor) 与旧版的本地数据库
 */
@Entity
public class BaseInfro implements Serializable {

    /**
     * ObjectBox key, separate from the string code. ObjectBox treats 0 as not yet stored and
     * assigns a value when the item is put.
     */
    @Id
    public long ids;
    @DatabaseField
    private String name;
    @DatabaseField
    private String type;
    @DatabaseField
    private String code;
    @DatabaseField
    private String parentCode;
    private boolean isChecked;
    @DatabaseField
    private String description;

    public BaseInfro() {
    }

    /**
     * Leaves type, parentCode and description null and ids at 0.
     */
    public BaseInfro(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
