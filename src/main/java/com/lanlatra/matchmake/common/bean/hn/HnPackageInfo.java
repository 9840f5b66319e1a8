/*
 * Service package record holding ids, name, prices, cover, the owning matchmaker and a list of
 * matchmakers, plus two selection flags. It implements Serializable, so the flags behave
 * differently across serialization: isChecked is written out with the rest, while the transient
 * selected comes back false. HnServiceSetMeal extends it without adding anything.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 服务套餐bean
 *
 */
public class HnPackageInfo implements Serializable{

    //套餐id
    private String id;
    /**
     * packageId, id, matchmakerPackageId and matchmakerPackageRelationId are four separate text
     * fields, and nothing here derives one from another.
     */
    private String packageId;
    //套餐名称
    private String packageName;
    //套餐价格
    private String packagePrice;
    /**
     * Prices are text, so a value such as 99.00 keeps its formatting but must be parsed before any
     * sum or comparison.
     */
    private String preparePrice;
    private String matchmakerPackageId;

    //店铺中选中的服务用的字段
    private boolean isChecked;
    /**
     * Stored independently of shopId; setting one does not change the other.
     */
    private String shopName;

    /**
     * matchmakerName and matchmakerPortraitUrl are a separate pair from realName and portraitUrl
     * below, and the class fills neither pair from the other.
     */
    private String matchmakerName;
    private String matchmakerPortraitUrl;

    //是否选中，不参与序列化
    private transient boolean selected;

    //服务套餐中的字段
    private String matchmakerId;
    private String realName;
    private String portraitUrl;
    //套餐图
    private String packageCover;

    private String  matchmakerPackageRelationId;

    private String shopId;

    /**
     * Java serialization of this record requires every HnUserInfoItem in the list to be
     * serializable as well.
     */
    private ArrayList<HnUserInfoItem> matchmakerList;

    /**
     * Because selected is transient, a deserialized copy reports false here until setSelected is
     * called again.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMatchmakerPackageRelationId() {
        return matchmakerPackageRelationId;
    }

    public void setMatchmakerPackageRelationId(String matchmakerPackageRelationId) {
        this.matchmakerPackageRelationId = matchmakerPackageRelationId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPackageCover() {
        return packageCover;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }

    public String getPreparePrice() {
        return preparePrice;
    }

    public void setPreparePrice(String preparePrice) {
        this.preparePrice = preparePrice;
    }

    public String getMatchmakerPackageId() {
        return matchmakerPackageId;
    }

    public void setMatchmakerPackageId(String matchmakerPackageId) {
        this.matchmakerPackageId = matchmakerPackageId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the bare assignment reaches the isChecked field without
     * needing this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMatchmakerName() {
        return matchmakerName;
    }

    public void setMatchmakerName(String matchmakerName) {
        this.matchmakerName = matchmakerName;
    }

    public String getMatchmakerPortraitUrl() {
        return matchmakerPortraitUrl;
    }

    public void setMatchmakerPortraitUrl(String matchmakerPortraitUrl) {
        this.matchmakerPortraitUrl = matchmakerPortraitUrl;
    }

    public ArrayList<HnUserInfoItem> getMatchmakerList() {
        return matchmakerList;
    }

    public void setMatchmakerList(ArrayList<HnUserInfoItem> matchmakerList) {
        this.matchmakerList = matchmakerList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
