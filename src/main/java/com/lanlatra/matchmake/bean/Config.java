/*
 * One configuration entry with a string id, a name, a URL, an integer type, a creation time and an
 * in-use flag. It is stored both as an ObjectBox entity and in the legacy table "config", and all
 * six server-side fields carry @DatabaseField.
 */
package com.lanlatra.matchmake.bean;

import com.renneza.db.DatabaseField;
import com.renneza.db.DatabaseTable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
@DatabaseTable(tableName = "config")
public class Config implements Serializable {

    /**
     * ObjectBox key, distinct from the string id; 0 means not yet stored.
     */
    @Id
    public long ids;
    @DatabaseField
    private String id;
    @DatabaseField
    private String commonName;
    @DatabaseField
    private String commonUrl;
    @DatabaseField
    private int type;
    /**
     * The time is kept as text, and nothing here parses it.
     */
    @DatabaseField
    private String create_time;
    @DatabaseField
    private boolean isUse;

    public Config() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getCommonUrl() {
        return commonUrl;
    }

    public void setCommonUrl(String commonUrl) {
        this.commonUrl = commonUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean isUse) {
        this.isUse = isUse;
    }

}
