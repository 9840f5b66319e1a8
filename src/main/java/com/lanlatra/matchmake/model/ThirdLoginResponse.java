/*
 * Third-party login response whose isFirst, userToken and androidUrlList have getters only, so
 * they get their values from whatever fills the object outside this class.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * APP_第三方登录 数据返回
 */

public class ThirdLoginResponse extends RequestReponse {

    private int isFirst; //是否需要绑定手机号 0-是 绑定手机号后返回缓存用户登录接口返回。 1-否 返回缓存用户登录接口返回

    private String userToken;


    private List<String> androidUrlList;

    public int getIsFirst() {
        return isFirst;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Never returns null: a missing list is replaced by an empty ArrayList that is stored, so
     * later calls return the same list.
     */
    public List<String> getAndroidUrlList() {
        if(androidUrlList == null){
            androidUrlList = new ArrayList<>();
        }
        return androidUrlList;
    }
}
