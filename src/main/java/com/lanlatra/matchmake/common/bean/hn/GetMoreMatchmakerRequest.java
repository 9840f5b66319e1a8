/*
 * Holds paging and region filters for a getMoreMatchmaker call; the constructor fixes the url and
 * setters fill page number, rows per page, province, city and user token. All values, including
 * the paging ones, are kept as strings.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetMoreMatchmakerRequest extends IHttpRequest {

    private String pageNo;
    private String cityCode;
    private String provinceCode;
    private String rowsPerPage;
    @EncryptField
    private String userToken;

    public GetMoreMatchmakerRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/getMoreMatchmaker.do";
    }

    /**
     * The only getter in the class; it reads back the page number that was set, and returns null
     * if setPageNo was never called.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
