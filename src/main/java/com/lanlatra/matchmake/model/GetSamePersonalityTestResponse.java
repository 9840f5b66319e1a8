/*
 * Response holding samePersonalityTestResultUser, a list of AttentionBean items, exposed through a
 * getter only. The getter comes before the field declaration, which Java allows.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetSamePersonalityTestResponse extends RequestReponse {
    public List<AttentionBean> getSamePersonalityTestResultUser() {
        return samePersonalityTestResultUser;
    }

    private List<AttentionBean> samePersonalityTestResultUser;
}
