/*
 * Company search filtered by name and by a chain of region codes (province, city, area, street),
 * paged by pageNum and rowsPerPage and sent to searchCompany.do. Only companyName can be read back
 * through a getter; callers can only write the other fields.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * The class carries two EncryptRequest annotations of different types, the fully qualified one
 * from the utils package and the imported one from common.util, so a check for either type finds
 * it.
 */
@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class SearchCompanyRequest extends IHttpRequest {

    private String companyName;
    private String areaCode;
    private String cityCode;
    private int pageNum;
    private String provinceCode;
    private int rowsPerPage;
    private String streetCode;
    /**
     * The token is likewise tagged with both EncryptField types.
     */
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;

    public SearchCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/searchCompany.do";
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
