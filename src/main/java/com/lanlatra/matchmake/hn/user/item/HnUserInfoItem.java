/*
 * Holds a matchmaker user's profile by adding matchmaker fields to the shared login user record:
 * id and nickname, star rating, service count, price, package id, pictures, description, shop and
 * service flags, and two boolean flags. It has no logic. Each field is private with a plain getter
 * and setter, so a value is only what a caller last set. Fields never set keep Java defaults: null
 * for objects, 0 for ints, 0f for the star rating and false for booleans.
 */
package com.lanlatra.matchmake.hn.user.item;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import java.util.ArrayList;

public class HnUserInfoItem extends UserInfoItem {

    /**
     * 红娘用户id
     */
    private String matchmakerUserId;

    /**
     * 状态
     */
    private int status;

    /**
     * 星级
     */
    private float star;

    /**
     * 服务次数
     */
    private int serviceNumber;

    /**
     * 筹备价格
     */
    private String preparePrice;

    /**
     * 红娘套餐包id
     */
    private String matchmakerPackageId;

    /**
     * 图片列表
     */
    private ArrayList<String> picList;

    /**
     * 描述
     */
    private String description;

    /**
     * 是否有店铺
     */
    private int isShopkeeper;

    /***
     * 服务状态
     */
    private int serviceStatus;

    /**
     * No comment of its own; its accessors follow the boolean naming style as isDepositBalance()
     * and setDepositBalance(boolean).
     */
    private boolean isDepositBalance;

    /***
     * 是否被选中
     */
    private boolean isBeSelect;

    /***
     * 红娘昵称
     */
    private String matchmakerNickName;

    public String getMatchmakerUserId() {
        return matchmakerUserId;
    }

    public void setMatchmakerUserId(String matchmakerUserId) {
        this.matchmakerUserId = matchmakerUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stored as a float, so fractional ratings such as 4.5 are kept as given; no range is checked
     * here.
     */
    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     * It is null until setPicList is called.
     */
    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Kept as an int rather than a boolean; the meaning of each value is not defined in this
     * class.
     */
    public int getIsShopkeeper() {
        return isShopkeeper;
    }

    public void setIsShopkeeper(int isShopkeeper) {
        this.isShopkeeper = isShopkeeper;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public boolean isDepositBalance() {
        return isDepositBalance;
    }

    public void setDepositBalance(boolean depositBalance) {
        isDepositBalance = depositBalance;
    }

    public boolean isBeSelect() {
        return isBeSelect;
    }

    public void setBeSelect(boolean beSelect) {
        isBeSelect = beSelect;
    }

    public String getMatchmakerNickName() {
        return matchmakerNickName;
    }

    public void setMatchmakerNickName(String matchmakerNickName) {
        this.matchmakerNickName = matchmakerNickName;
    }
}
