/*
 * Holds a comment on an order meeting for addOrderMeetComment: text content, a level, a star
 * rating, picture references, the orderMeetId it belongs to and the userToken. The constructor
 * fixes the url under the 5_00_1 path segment, and the setters fill the fields one by one.
 */
package com.lanlatra.matchmake.common.bean.hn.customer.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class AddOrderMeetCommentRequest extends IHttpRequest {

    private String commentContent;
    private String commentLevel;
    /**
     * commentPics is a single string; this class does no splitting, joining or checking of its
     * contents.
     */
    private String commentPics;
    /**
     * commentLevel and commentStar are strings too, so no numeric range is enforced here.
     */
    private String commentStar;
    private String orderMeetId;
    @EncryptField
    private String userToken;

    public AddOrderMeetCommentRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/addOrderMeetComment.do";
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentPics(String commentPics) {
        this.commentPics = commentPics;
    }

    public void setCommentStar(String commentStar) {
        this.commentStar = commentStar;
    }

    public void setOrderMeetId(String orderMeetId) {
        this.orderMeetId = orderMeetId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
