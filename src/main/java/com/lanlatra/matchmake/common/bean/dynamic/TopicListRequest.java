/*
 * Request bean for a page of topics. The constructor sets the getTopicList endpoint on the
 * inherited url, and callers supply the user token along with rowsPerPage and pageNo.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class TopicListRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public TopicListRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_9/getTopicList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Both paging values are Strings sent as given, for example rowsPerPage "20" and pageNo "1";
     * nothing here checks them.
     */
    private String rowsPerPage;
    private String pageNo;


    public String getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
