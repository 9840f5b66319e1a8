/*
 * One entry of the more-matchmakers list. It inherits the user fields of UserInfoItem and adds
 * shop and article display fields, all with plain accessors.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

/**
 * 更多红娘每一项数据的bean
 */

public class HnHomeInfo extends UserInfoItem {
    private String shopName;
    private String levelIcon;
    /**
     * status and star are ints holding 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int status;
    /**
     * A String, so whatever value arrives is kept verbatim with no check.
     */
    private String recommend;
    /**
     * An int, unlike the float shopCommentStar of the shop-info record, so fractional ratings are
     * truncated or not representable here.
     */
    private int star;
    private String title;
    private String articleCover;
    private String smallTag;
    private String shopDepositLevelIcon;
    private String shopLogo;
    /**
     * Text here, while the shop-info record keeps its depositLevel as an int, so values from the
     * two classes need converting before they are compared.
     */
    private String shopDepositLevel;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleCover() {
        return articleCover;
    }

    public void setArticleCover(String articleCover) {
        this.articleCover = articleCover;
    }

    public String getSmallTag() {
        return smallTag;
    }

    public void setSmallTag(String smallTag) {
        this.smallTag = smallTag;
    }

    public String getShopDepositLevelIcon() {
        return shopDepositLevelIcon;
    }

    public void setShopDepositLevelIcon(String shopDepositLevelIcon) {
        this.shopDepositLevelIcon = shopDepositLevelIcon;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopDepositLevel() {
        return shopDepositLevel;
    }

    public void setShopDepositLevel(String shopDepositLevel) {
        this.shopDepositLevel = shopDepositLevel;
    }
}
