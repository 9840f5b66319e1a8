/*
 * Holds a process-wide list of company entries plus the entry type itself. Each CompanyItem
 * carries server-side fields (ids, names, codes, coordinates, nested cadre and manager lists) and
 * flags for selection and deletion. Screens read an item through getters and can change only the
 * fields that have setters. ITEMS is static, so every user of the class shares one list.
 */
package com.lanlatra.matchmake.bean;

import com.lanlatra.matchmake.usercenter.item.CadreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyContent implements Serializable {

    /**
     * Starts empty and is never filled in this class. As a static field it is not part of any
     * serialized CompanyContent, so it does not travel with one.
     */
    public static final ArrayList<CompanyItem> ITEMS = new ArrayList<>();


    public CompanyContent() {
    }

    /**
     * Static nested class, so an item exists without a CompanyContent and serializes on its own.
     * The lists it holds must themselves be serializable when an item is written.
     */
    public static class CompanyItem implements Serializable {

        private String address;
        private String areaCode;
        /**
         * Stays null until assigned from outside this class, since no setter or initializer
         * creates it; check it before iterating.
         */
        private List<CadreItem> cadreList;
        private String cardPic;
        private String cityCode;
        private String companyAdminAuthStatus;
        private String companyId;
        private String companyLogo;
        private String companyName;
        private String companyTag;
        private String companyType;
        private String description;
        private String id;
        private String industry;
        /**
         * Kept as a string and independent of defaultCompany; nothing in this class keeps the two
         * in step.
         */
        private String isDefault;
        /**
         * Latitude and longitude arrive as strings that may be null and need parsing before any
         * numeric use.
         */
        private String latitude;
        private String linkman;
        private String logoUrl;
        private String longitude;
        private List<ManagerInfo> masterManagerList;
        private String memberSize;
        private String nicknames;
        private String provinceCode;
        /**
         * Selection state for lists, changed through setIsCheckEnable, setIsChecked and
         * setIsDelable; all three start false.
         */
        private boolean isCheckEnable;
        private boolean isChecked;
        /**
         * Has a getter but no setter, so only code outside this class can change it from false.
         */
        private boolean defaultCompany;
        private boolean isDelable;

        public CompanyItem() {
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public List<CadreItem> getCadreList() {
            return cadreList;
        }

        public String getCardPic() {
            return cardPic;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCompanyAdminAuthStatus() {
            return companyAdminAuthStatus;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyTag() {
            return companyTag;
        }

        public void setCompanyTag(String companyTag) {
            this.companyTag = companyTag;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<ManagerInfo> getMasterManagerList() {
            return masterManagerList;
        }

        public String getMemberSize() {
            return memberSize;
        }

        public void setMemberSize(String memberSize) {
            this.memberSize = memberSize;
        }

        public String getNicknames() {
            return nicknames;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public boolean isCheckEnable() {
            return isCheckEnable;
        }

        public void setIsCheckEnable(boolean isCheckEnable) {
            this.isCheckEnable = isCheckEnable;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public boolean isDefaultCompany() {
            return defaultCompany;
        }

        public boolean isDelable() {
            return isDelable;
        }

        public void setIsDelable(boolean isDelable) {
            this.isDelable = isDelable;
        }

    }
}
