/*
 * Carries a response holding one ConcanCompany value with a company name, an integer status and a
 * conceal name, each reached through plain getters and setters, on top of whatever RequestReponse
 * already holds.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserCompanyNameStatusResponse extends RequestReponse {
    private ConcanCompany statusMap;

    public ConcanCompany getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(ConcanCompany statusMap) {
        this.statusMap = statusMap;
    }

    /**
     * A non-static inner class, so each instance must be created through an enclosing response
     * object, for example response.new ConcanCompany().
     */
    public class ConcanCompany {

        private String companyName;
        /**
         * An int, so a status that is never assigned reads as 0 rather than null.
         */
        private int companyNameStatus;
        private String concealName;

        public String getConcealName() {
            return concealName;
        }

        public void setConcealName(String concealName) {
            this.concealName = concealName;
        }

        public int getCompanyNameStatus() {
            return companyNameStatus;
        }

        public void setCompanyNameStatus(int companyNameStatus) {
            this.companyNameStatus = companyNameStatus;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
