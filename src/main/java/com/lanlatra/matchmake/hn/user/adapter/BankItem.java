package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;

/**
 * A bank (from the bank list) or a matchmaker's bank card (from the card lists): one item type serves both.
 */
public class BankItem implements Serializable {
    /** 银行卡id */
    private String id;
    /** 卡号 */
    private String bankCardNo;
    /** 开户行编码 */
    private String openBankCode;
    /** 开户行名称 */
    private String openBankName;
    /** 开户行图标 */
    private String openBankIcon;
    /** 支行名称 */
    private String subBankName;
    /** 省code */
    private String provinceCode;
    /** 市code */
    private String cityCode;
    /** 是否默认卡 */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getOpenBankCode() {
        return openBankCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getOpenBankIcon() {
        return openBankIcon;
    }

    public void setOpenBankIcon(String openBankIcon) {
        this.openBankIcon = openBankIcon;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
