package com.lanlatra.matchmake.item;

import java.io.Serializable;

/**
 * 列表项数据的基类: ItemAdapter 按 getItemLayoutId() 给出的布局生成列表项,
 * 需要缓存到本地数据库的子类覆盖 insert()/update()
 */
public class Item implements Serializable {

    /** 列表项布局ID (named apart from the subclasses' own layoutId/tag fields, which Gson reads too) */
    private int itemLayoutId;
    /** 附加标记, 如预览图片时标明 "headImage" */
    private Object itemTag;

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public void setLayout(int layoutId) {
        this.itemLayoutId = layoutId;
    }

    public Object getTag() {
        return itemTag;
    }

    public void setTag(Object tag) {
        this.itemTag = tag;
    }

    /**
     * 插入数据库, 返回写入的行数; 基类不存储
     */
    public int insert() {
        return 0;
    }

    /**
     * 修改数据库中的记录; 基类不存储
     */
    public void update() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{layoutId=" + itemLayoutId + ", tag=" + itemTag + "}";
    }
}
