/*
 * Response whose single map field holds an InvitePaymentStatus, which adds state and
 * inviteCompanyName to whatever UserInfoItem carries.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class GetUserInvitePaymentResponse extends RequestReponse {

    private InvitePaymentStatus map;

    public InvitePaymentStatus getMap() {
        return map;
    }

    public void setMap(InvitePaymentStatus map) {
        this.map = map;
    }

    /**
     * Non-static inner class, so creating an instance with new needs an enclosing
     * GetUserInvitePaymentResponse object.
     */
    public class InvitePaymentStatus extends UserInfoItem {

        private String state;
        /**
         * Starts as an empty string rather than null, until a setter call replaces it.
         */
        private String inviteCompanyName = "";

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getInviteCompanyName() {
            return inviteCompanyName;
        }

        public void setInviteCompanyName(String inviteCompanyName) {
            this.inviteCompanyName = inviteCompanyName;
        }
    }
}
