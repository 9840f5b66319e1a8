/*
 * One hobby with its id, name, sort value and type, stored by ObjectBox and passed between screens
 * as a Parcelable.
 */
package com.lanlatra.matchmake.bean;

import android.os.Parcel;
import android.os.Parcelable;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class HobbyListBean implements Parcelable {

    /**
     * ObjectBox key. It is written into the parcel so that a passed bean still maps to its stored
     * row.
     */
    @Id
    public long ids;
    private String id;
    private String hobbyName;
    private int sort;
    private String type;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public HobbyListBean() {
    }

    /**
     * Reads the six fields in exactly the order writeToParcel writes them (ids, id, hobbyName,
     * sort, type, typeName). Changing one side without the other shifts every later value.
     */
    protected HobbyListBean(Parcel in) {
        ids = in.readLong();
        id = in.readString();
        hobbyName = in.readString();
        sort = in.readInt();
        type = in.readString();
        typeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ids);
        dest.writeString(id);
        dest.writeString(hobbyName);
        dest.writeInt(sort);
        dest.writeString(type);
        dest.writeString(typeName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Parcel rebuilds beans through this field, which Android looks up by the name CREATOR.
     */
    public static final Creator<HobbyListBean> CREATOR = new Creator<HobbyListBean>() {
        @Override
        public HobbyListBean createFromParcel(Parcel in) {
            return new HobbyListBean(in);
        }

        @Override
        public HobbyListBean[] newArray(int size) {
            return new HobbyListBean[size];
        }
    };
}
