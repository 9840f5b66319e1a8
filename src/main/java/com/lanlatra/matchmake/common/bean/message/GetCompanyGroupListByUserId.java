package com.lanlatra.matchmake.common.bean.message;

import java.io.Serializable;

public class GetCompanyGroupListByUserId implements Serializable {

    private int pageNum;
    private int pageSize;
    private String userToken;

    public GetCompanyGroupListByUserId() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
