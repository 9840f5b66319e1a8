/*
 * Declares the app's client-side calls to its backend as a Retrofit service interface: Retrofit
 * builds the implementation, and each method sends one HTTP POST to a relative path made of a
 * prefix segment plus an endpoint name ending in ".do". Every method has the same shape: the
 * caller supplies a map of form fields as multipart parts, and gets back an RxJava 3 Observable
 * that emits the parsed response object. Many write-style endpoints share the generic
 * RequestReponse result, while read endpoints have their own model types. Because the paths have
 * no leading slash, they resolve beneath the base URL's path, so that base URL must end in '/'.
 */
package com.lanlatra.matchmake.common.http;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.model.AddOutlineActiveOrderResponse;
import com.lanlatra.matchmake.model.AddUserPicResponse;
import com.lanlatra.matchmake.model.AuthenticationActivityresponse;
import com.lanlatra.matchmake.model.AuthenticationResponse;
import com.lanlatra.matchmake.model.AuthenticationTypeResponse;
import com.lanlatra.matchmake.model.BlackSomeoneResponse;
import com.lanlatra.matchmake.model.CodeResponse;
import com.lanlatra.matchmake.model.ConcernSomeoneResponse;
import com.lanlatra.matchmake.model.CreateChargeResponse;
import com.lanlatra.matchmake.model.CreateUserGroupResponse;
import com.lanlatra.matchmake.model.EditCompanyPicResponse;
import com.lanlatra.matchmake.model.FindGroupUsersListResponse;
import com.lanlatra.matchmake.model.GetAuthUserInfoResponse;
import com.lanlatra.matchmake.model.GetBaseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.model.GetBlackUserListResponse;
import com.lanlatra.matchmake.model.GetCompanyDetailResponse;
import com.lanlatra.matchmake.model.GetCompanyUserListResponse;
import com.lanlatra.matchmake.model.GetConcernUserListResponse;
import com.lanlatra.matchmake.model.GetGroupInfoResponse;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.model.GetILikeUserListResponse;
import com.lanlatra.matchmake.model.GetKarParResponse;
import com.lanlatra.matchmake.model.GetLikeMeUserListResponse;
import com.lanlatra.matchmake.model.GetLikeTopicResponse;
import com.lanlatra.matchmake.model.GetLoginThirdListResponse;
import com.lanlatra.matchmake.model.GetOtherUserInfoResponse;
import com.lanlatra.matchmake.model.GetOutlineActiveInfoResponse;
import com.lanlatra.matchmake.model.GetSamePersonalityTestResponse;
import com.lanlatra.matchmake.model.GetStsInfoResponse;
import com.lanlatra.matchmake.model.GetTestResponse;
import com.lanlatra.matchmake.model.GetTimlineDetailResponse;
import com.lanlatra.matchmake.model.GetTimlineListResponse;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.model.GetUserCompanyListResponse;
import com.lanlatra.matchmake.model.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.model.GetUserFocusRelationResponse;
import com.lanlatra.matchmake.model.GetUserGroupByUserIdAndGroupIdResponse;
import com.lanlatra.matchmake.model.GetUserHobbyListResponse;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.model.GetUserInterestHobbyListResponse;
import com.lanlatra.matchmake.model.GetUserKindInfoResponse;
import com.lanlatra.matchmake.model.GetUserManageCompanyListResponse;
import com.lanlatra.matchmake.model.GetUserToConcernListResponse;
import com.lanlatra.matchmake.model.HotTopicListResponse;
import com.lanlatra.matchmake.model.InStepResponse;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.model.MessageGamePraiseResponse;
import com.lanlatra.matchmake.model.MessageGameQuestionResponse;
import com.lanlatra.matchmake.common.bean.message.MessageGameRuleResponse;
import com.lanlatra.matchmake.model.PraiseTimelineResponse;
import com.lanlatra.matchmake.model.QueryCompanyOutlineActiveResponse;
import com.lanlatra.matchmake.model.QueryMyJoinedOutlineActiveResponse;
import com.lanlatra.matchmake.model.QueryNoticeForPageReponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveCommentListResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveListResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveUserListResponse;
import com.lanlatra.matchmake.model.QueryOutlineActiveWaitUserListResponse;
import com.lanlatra.matchmake.model.QueryRelationResponse;
import com.lanlatra.matchmake.model.RebindResponse;
import com.lanlatra.matchmake.model.RegisterResponse;
import com.lanlatra.matchmake.model.ReportOutlineActiveResponse;
import com.lanlatra.matchmake.model.RetrievePasswordReponse;
import com.lanlatra.matchmake.model.SaveTimeLineCommentReponse;
import com.lanlatra.matchmake.model.SaveTimeLineResponse;
import com.lanlatra.matchmake.model.SearchCompanyResponse;
import com.lanlatra.matchmake.model.SearchUserByKeyResponse;
import com.lanlatra.matchmake.model.SetDefaultCompanyResponse;
import com.lanlatra.matchmake.model.ThirdLoginBindingResponse;
import com.lanlatra.matchmake.model.ThirdLoginResponse;
import com.lanlatra.matchmake.model.TimelinePicListResponse;
import com.lanlatra.matchmake.model.TopicListResponse;
import com.lanlatra.matchmake.model.UpdateUserAuthResponse;
import com.lanlatra.matchmake.model.UpdateUserInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The Observable-returning methods need an RxJava 3 call adapter registered on Retrofit. These
 * Observables are cold: no request leaves the device until subscription, and each new subscription
 * sends the POST again. For the parameter map, each key becomes a part name in the multipart body,
 * and each RequestBody value is sent as that part's content. Retrofit throws if the map holds a
 * null key or null value. An empty map leaves the multipart body without parts, which OkHttp's
 * multipart builder rejects. Changing a path's prefix segment sends that call to a different
 * server route, and changing a response type changes how the server reply is parsed.
 */
public interface HttpService {
    //登录（验证码）
    @Multipart
    @POST("5_12_6/login4VerifyCode.do")
    Observable<LoginResponse> loginVerifyCode(@PartMap Map<String, RequestBody> params);
//    登录（密码）
    @Multipart
    @POST("5_12_6/login.do")
    Observable<LoginResponse> loginWithPsd(@PartMap Map<String, RequestBody> params);

    //注册
    @Multipart
    @POST("5_12_7/register.do")
    Observable<RegisterResponse> registerUser(@PartMap Map<String, RequestBody> params);

    //发送手机验证码
    @Multipart
    @POST("5_12_5/sendLoginVerifyCode.do")
    Observable<CodeResponse> sendLoginVerifyCode(@PartMap Map<String, RequestBody> params);
    //修改手机号型重新绑定
    @Multipart
    @POST("5_12_5/rebind.do")
    Observable<RebindResponse> rebind(@PartMap Map<String, RequestBody> params);
    //根据第三方登录信息绑定手机号直接登录（创建cookie）
    @Multipart
    @POST("5_12_6/thirdLogin.do")
    Observable<ThirdLoginResponse> thirdLogin(@PartMap Map<String, RequestBody> params);
    //根据第三方登录信息绑定手机号并登陆
    @Multipart
    @POST("5_12_6/thirdLoginBinding.do")
    Observable<ThirdLoginBindingResponse> thirdLoginBinding(@PartMap Map<String, RequestBody> params);
    //第三方登录绑定取消验证
    @Multipart
    @POST("5_12_6/thirdLoginBindingUnJudge.do")
    Observable<RequestReponse> thirdLoginBindingUnJudge(@PartMap Map<String, RequestBody> params);

    //新注册用户第一次保存用户基本信息
    @Multipart
    @POST("5_10_6/firstSaveUserBasicInfo.do")
    Observable<RequestReponse> firstSaveUserBasicInfo(@PartMap Map<String, RequestBody> params);

    //第一次保存用户日常
    @Multipart
    @POST("5_10_6/saveUserDayChat.do")
    Observable<RequestReponse> saveUserDayChat(@PartMap Map<String, RequestBody> params);

    //第一次进入保存用户择偶条件信息
    @Multipart
    @POST("5_10_8/firstSaveMateSelection.do")
    Observable<UpdateUserInfoResponse> firstSaveMateSelection(@PartMap Map<String, RequestBody> params);

    //获取登录方式选项
    @Multipart
    @POST("5_12_6/getLoginThirdList.do")
    Observable<GetLoginThirdListResponse> getLoginThirdList(@PartMap Map<String, RequestBody> params);

    //发送第三方绑定验证码
    @Multipart
    @POST("5_12_6/sendLoginThirdCode.do")
    Observable<RequestReponse>  sendLoginThirdCode (@PartMap Map<String, RequestBody> params);

    //删除第三方登录方式
    @Multipart
    @POST("5_12_6/delLoginThird.do")
    Observable<RequestReponse> delLoginThird(@PartMap Map<String, RequestBody> params);


    //保存用户认证信息--房产认证
    @Multipart
    @POST("5_12_5/saveUserHouseAuth.do")
    Observable<RequestReponse> saveUserHousecationAuth(@PartMap Map<String, RequestBody> params);

    //保存用户认证信息--学历认证
    @Multipart
    @POST("5_12_5/saveUserEducationAuth.do")
    Observable<RequestReponse> saveUserEducationAuth(@PartMap Map<String, RequestBody> params);

    //保存用户认证信息--车产认证
    @Multipart
    @POST("5_12_5/saveUserCarAuth.do")
    Observable<RequestReponse> saveUserCarAuth(@PartMap Map<String, RequestBody> params);

    //检测用户认证相关状态进度
    @Multipart
    @POST("5_12_5/getUserKindInfo.do")
    Observable<GetUserKindInfoResponse> getUserKindInfo(@PartMap Map<String, RequestBody> params);

    //提交修改用户信息
    @Multipart
    @POST("5_12_5/updateUserInfo.do")
    Observable<UpdateUserInfoResponse> updateUserInfo(@PartMap Map<String, RequestBody> params);

    //提交修改用户婚史信息
    @Multipart
    @POST("5_11_8/updateMarriageHistoryStatus.do")
    Observable<RequestReponse> updateMarriageHistoryStatus(@PartMap Map<String, RequestBody> params);

    //提交修改用户约见好友信息
    @Multipart
    @POST("5_11_8/updateMakeFriendStatus.do")
    Observable<RequestReponse> updateMakeFriendStatus(@PartMap Map<String, RequestBody> params);

    //更新用户交友状态
    @Multipart
    @POST("5_11_2/updateUserMakeFriendStatus.do")
    Observable<RequestReponse> updateUserMakeFriendStatus(@PartMap Map<String, RequestBody> params);

    //提交修改用户公司信息（是否显示公司）
    @Multipart
    @POST("5_10_8/updateUserCompanyNameStatus.do")
    Observable<RequestReponse> updateUserCompanyNameStatus(@PartMap Map<String, RequestBody> params);


    //获取选中心情字典列表
    @Multipart
    @POST("5_12_5/getUserHobbyList.do")
    Observable<GetUserHobbyListResponse> getUserHobbyList (@PartMap Map<String, RequestBody> params);

    //获取心情字典列表
    @Multipart
    @POST("5_12_5/getHobbyList.do")
    Observable<GetHobbyListResponse> getHobbyList (@PartMap Map<String, RequestBody> params);
    //获取心情字典列表
    @Multipart
    @POST("5_11_1/getUserInterestHobbyList.do")
    Observable<GetUserInterestHobbyListResponse> getUserInterestHobbyList (@PartMap Map<String, RequestBody> params);

    //保存用户心情
    @Multipart
    @POST("5_12_5/saveUserHobby.do")
    Observable<GetUserHobbyListResponse> saveUserHobby (@PartMap Map<String, RequestBody> params);

    //批量删除用户心情
    @Multipart
    @POST("5_12_5/delUserHobby.do")
    Observable<GetUserHobbyListResponse> delUserHobby (@PartMap Map<String, RequestBody> params);

    //获取用户基本信息
    @Multipart
    @POST("5_12_7/getUserInfo.do")
    Observable<GetUserInfoResponse> getUserInfo (@PartMap Map<String, RequestBody> params);

    //获取用户基本信息
    @Multipart
    @POST("5_11_5/getBaseInfo.do")
    Observable<GetBaseInfoResponse> getBaseInfo (@PartMap Map<String, RequestBody> params);

    //获取用户扩展信息
    @Multipart
    @POST("5_12_5/getUserExpandInfo.do")
    Observable<GetUserExpandInfoResponse> getUserExpandInfo (@PartMap Map<String, RequestBody> params);

    //获取其他用户基本信息
    @Multipart
    @POST("5_12_5/getOtherUserInfo.do")
    Observable<GetOtherUserInfoResponse> getOtherUserInfo (@PartMap Map<String, RequestBody> params);

    //获取用户最新进度
    @Multipart
    @POST("5_12_5/inStep.do")
    Observable<InStepResponse> inStep (@PartMap Map<String, RequestBody> params);

    //编辑公司档案
    @Multipart
    @POST("5_00_1/editCompanyPic.do")
    Observable<EditCompanyPicResponse> editCompanyPic (@PartMap Map<String, RequestBody> params);
    //搜索（我）公司列表
    @Multipart
    @POST("5_12_3/serachCompany.do")
    Observable<SearchCompanyResponse> searchCompany (@PartMap Map<String, RequestBody> params);
    //搜索（我）设置默认公司
    @Multipart
    @POST("5_11_6/setDefaultCompany.do")
    Observable<SetDefaultCompanyResponse> setDefaultCompany (@PartMap Map<String, RequestBody> params);
    //设置是否显示公司
    @Multipart
    @POST("5_00_6/setIsCompanyShow.do")
    Observable<RequestReponse> setIsCompanyShow (@PartMap Map<String, RequestBody> params);
    //搜索（我）删除公司
    @Multipart
    @POST("5_00_2/delCompanyUser.do")
    Observable<RequestReponse > delCompanyUser (@PartMap Map<String, RequestBody> params);
    //搜索（我）退出公司
    @Multipart
    @POST("5_11_8/bowOutCompany.do")
    Observable<RequestReponse > bowOutCompany (@PartMap Map<String, RequestBody> params);

    //更新公司个性化
    @Multipart
    @POST("5_00_1/updateCompanyTag.do")
    Observable<RequestReponse> updateCompanyTag (@PartMap Map<String, RequestBody> params);

    //获取公司用户列表
    @Multipart
    @POST("5_12_2/getCompanyUserList.do")
    Observable<GetCompanyUserListResponse> getCompanyUserList (@PartMap Map<String, RequestBody> params);

    //搜索用户
    @Multipart
    @POST("5_12_5/searchUser.do")
    Observable<GetKarParResponse> searchUser (@PartMap Map<String, RequestBody> params);

    //按关键字搜索用户列表
    @Multipart
    @POST("5_12_5/searchUserList.do")
    Observable<SearchUserByKeyResponse> searchUserByKey (@PartMap Map<String, RequestBody> params);

    //获取未登录用户列表
    @Multipart
    @POST("5_12_6/getAllUserList.do")
    Observable<GetKarParResponse> getAllUserList (@PartMap Map<String, RequestBody> params);

    //获取性格测试结果相同的用户
    @Multipart
    @POST("5_12_6/getSamePersonalityTestResultUser.do")
    Observable<GetSamePersonalityTestResponse> getSamePersonalityTestResultUser (@PartMap Map<String, RequestBody> params);

    //签约自动发送
    @Multipart
    @POST("5_12_2/autoSend.do")
    Observable<RequestReponse> autoSend (@PartMap Map<String, RequestBody> params);

    //编辑用户图像
    @Multipart
    @POST("5_00_1/updatePortraitUrl.do")
    Observable<RequestReponse> updatePortraitUrl (@PartMap Map<String, RequestBody> params);

    //编辑公司图像
    @Multipart
    @POST("5_00_1/updateCompanyLogo.do")
    Observable<RequestReponse> updateCompanyLogo (@PartMap Map<String, RequestBody> params);
 //编辑 公司简介
    @Multipart
    @POST("5_00_1/updateCompanyDetail.do")
    Observable<RequestReponse> updateCompanyDetail (@PartMap Map<String, RequestBody> params);
 //修改个性签名
    @Multipart
    @POST("5_00_1/updateSignature.do")
    Observable<RequestReponse> updateSignature (@PartMap Map<String, RequestBody> params);
 //修改用户标签
    @Multipart
    @POST("5_00_1/updateTags.do")
    Observable<RequestReponse> updateTags (@PartMap Map<String, RequestBody> params);
 //获取us或cn公用custom字典
    @Multipart
    @POST("5_00_1/getCodeList.do")
    Observable<GetBaseInfroResponse> getCodeList (@PartMap Map<String, RequestBody> params);
 //获取公司公用信息
    @Multipart
    @POST("5_00_1/getCompanyDetail.do")
    Observable<GetCompanyDetailResponse> getCompanyDetail (@PartMap Map<String, RequestBody> params);
//获取认证状态
    @Multipart
    @POST("5_12_5/getUserCarAuthInfo.do")
    Observable<GetUserCarAuthInfoResponse> getUserCarAuthInfo (@PartMap Map<String, RequestBody> params);

    //获取黑名单
    @Multipart
    @POST("5_00_3/getBlackUserList.do")
    Observable<GetBlackUserListResponse> getBlackUserList (@PartMap Map<String, RequestBody> params);

    //取消关注
    @Multipart
    @POST("5_00_3/cancelConcernSomeone.do")
    Observable<ConcernSomeoneResponse> cancelConcernSomeone (@PartMap Map<String, RequestBody> params);

    //获取关注列表
    @Multipart
    @POST("5_12_5/getConcernUserList.do")
    Observable<GetConcernUserListResponse> getConcernUserList (@PartMap Map<String, RequestBody> params);

    //我关注的用户列表
    @Multipart
    @POST("5_12_5/getUserToConcernList.do")
    Observable<GetUserToConcernListResponse> getUserToConcernList (@PartMap Map<String, RequestBody> params);
    //更新用户认证信息
    @Multipart
    @POST("5_00_2/updateUserAuth.do")
    Observable<UpdateUserAuthResponse> updateUserAuth (@PartMap Map<String, RequestBody> params);
    //修约签约公司
    @Multipart
    @POST("5_00_1/updateUserArchive.do")
    Observable<RequestReponse> updateUserArchive (@PartMap Map<String, RequestBody> params);
    //设置关注
    @Multipart
    @POST("5_11_4/concernSomeone.do")
    Observable<ConcernSomeoneResponse> concernSomeone (@PartMap Map<String, RequestBody> params);
    //设置拉黑
    @Multipart
    @POST("5_11_4/blackSomeone.do")
    Observable<BlackSomeoneResponse> blackSomeone (@PartMap Map<String, RequestBody> params);
    //取消拉黑
    @Multipart
    @POST("5_00_3/cancelBlackSomeone.do")
    Observable<GetUserFocusRelationResponse> cancelBlackSomeone (@PartMap Map<String, RequestBody> params);
    //找回密码
    @Multipart
    @POST("5_00_1/retrievePassword.do")
    Observable<RequestReponse> retrievePwd (@PartMap Map<String, RequestBody> params);
    //修改手机号码
    @Multipart
    @POST("5_11_5/replacePhone.do")
    Observable<RequestReponse> replacePhone (@PartMap Map<String, RequestBody> params);
    //判断是否关注/黑名单
    @Multipart
    @POST("5_00_3/getUserFocusRelation.do")
    Observable<GetUserFocusRelationResponse> getUserFocusRelation (@PartMap Map<String, RequestBody> params);
    //查询双方关系
    @Multipart
    @POST("5_12_5/queryRelation.do")
    Observable<QueryRelationResponse> queryRelation (@PartMap Map<String, RequestBody> params);
    //创建公众头像群组
    @Multipart
    @POST("5_12_3/addUserGroup.do")
    Observable<RequestReponse> addUserGroup (@PartMap Map<String, RequestBody> params);
    //创建群组
    @Multipart
    @POST("5_12_5/createUserGroup.do")
    Observable<CreateUserGroupResponse> createUserGroup (@PartMap Map<String, RequestBody> params);
    //创建公众号去支付
    @Multipart
    @POST("5_11_8/createCharge.do")
    Observable<CreateChargeResponse> createCharge (@PartMap Map<String, RequestBody> params);
    //确定支付成功
    @Multipart
    @POST("5_11_8/chargeSuccessOutlineActiveOrder.do")
    Observable<RequestReponse> chargeSuccessOutlineActiveOrder (@PartMap Map<String, RequestBody> params);
    //取消支付（待支付）
    @Multipart
    @POST("5_11_8/addOutlineActiveOrder.do")
    Observable<AddOutlineActiveOrderResponse> addOutlineActiveOrder(@PartMap Map<String, RequestBody> params);
    //查询群组信息
    @Multipart
    @POST("5_12_5/findGroupUsersList.do")
    Observable<FindGroupUsersListResponse> findGroupUsersList (@PartMap Map<String, RequestBody> params);
    //退款申请
    @Multipart
    @POST("5_12_5/applicationForDrawback.do")
    Observable<RequestReponse> applicationForDrawback (@PartMap Map<String, RequestBody> params);

    //创建线上活动
    @Multipart
    @POST("5_12_6/createOutlineAcitve.do")
    Observable<RequestReponse> createOutlineAcitve (@PartMap Map<String, RequestBody> params);

    //查询公司的线上活动
    @Multipart
    @POST("5_00_1/queryCompanyOutlineActive.do")
    Observable<QueryCompanyOutlineActiveResponse> queryCompanyOutlineActive(@PartMap Map<String, RequestBody> params);

    //查询公司的线上活动第一次进入才刷新
    @Multipart
    @POST("5_12_5/getTopOutlineActiveList.do")
    Observable<QueryOutlineActiveListResponse> getTopOutlineActiveList(@PartMap Map<String, RequestBody> params);

    //查询线上活动列表
    @Multipart
    @POST("5_12_5/queryOutlineActiveList.do")
    Observable<QueryOutlineActiveListResponse> queryOutlineActiveList(@PartMap Map<String, RequestBody> params);


    //获取线上活动详情
    @Multipart
    @POST("5_12_6/getOutlineActiveInfo.do")
    Observable<GetOutlineActiveInfoResponse> getOutlineActiveInfo(@PartMap Map<String, RequestBody> params);

    //查询列表评论
    @Multipart
    @POST("5_12_5/queryOutlineActiveCommentList.do")
    Observable<QueryOutlineActiveCommentListResponse> queryOutlineActiveCommentList(@PartMap Map<String, RequestBody> params);
    //保存线上活动评论
    @Multipart
    @POST("5_12_5/saveOutlineActiveComment.do")
    Observable<RequestReponse> saveOutlineActiveComment(@PartMap Map<String, RequestBody> params);

    //删除线上活动评论
    @Multipart
    @POST("5_12_5/delOutlineActiveComment.do")
    Observable<RequestReponse> delOutlineActiveComment(@PartMap Map<String, RequestBody> params);
    //删除线上活动评论点赞人（取消点赞）
    @Multipart
    @POST("5_12_5/deleteOutlineActiveReportUser.do")
    Observable<RequestReponse> deleteOutlineActiveReportUser(@PartMap Map<String, RequestBody> params);
    //删除线上活动
    @Multipart
    @POST("5_12_5/deleteOutlineActive.do")
    Observable<RequestReponse> deleteOutlineActive(@PartMap Map<String, RequestBody> params);

    //查询线上活动已加入用户
    @Multipart
    @POST("5_12_5/queryOutlineActiveAgreedUserList.do")
    Observable<QueryOutlineActiveUserListResponse> queryOutlineActiveAgreedUserList(@PartMap Map<String, RequestBody> params);

    //查询线上活动候选用户
    @Multipart
    @POST("5_12_5/queryOutlineActiveWaitUserList.do")
    Observable<QueryOutlineActiveWaitUserListResponse> queryOutlineActiveWaitUserList(@PartMap Map<String, RequestBody> params);

    //创建投票
    @Multipart
    @POST("5_00_2/addOutlineActiveUserGroup.do")
    Observable<RequestReponse> addOutlineActiveUserGroup(@PartMap Map<String, RequestBody> params);


    //一键举报
    @Multipart
    @POST("5_00_1/addReport.do")
    Observable<RequestReponse> addReport(@PartMap Map<String, RequestBody> params);


    //查询用户加入的线上活动
    @Multipart
    @POST("5_12_5/queryUserJoinedOutlineActive.do")
    Observable<QueryMyJoinedOutlineActiveResponse> queryUserJoinedOutlineActive(@PartMap Map<String, RequestBody> params);
    //喜欢（点赞）
    @Multipart
    @POST("5_12_5/likeUser.do")
    Observable<RequestReponse> likeUser(@PartMap Map<String, RequestBody> params);
    //喜欢我 的用户列表
    @Multipart
    @POST("5_12_5/likeMeUserList.do")
    Observable<GetLikeMeUserListResponse> likeMeUserList(@PartMap Map<String, RequestBody> params);
    //我喜欢 的用户列表
    @Multipart
    @POST("5_12_5/myLikeUserList.do")
    Observable<GetILikeUserListResponse> myLikeUserList(@PartMap Map<String, RequestBody> params);
//保存动态
    @Multipart
    @POST("5_12_5/saveTimeline.do")
    Observable<SaveTimeLineResponse> saveTimeline(@PartMap Map<String, RequestBody> params);
    //用户关注动态列表
    @Multipart
    @POST("5_12_6/getUserConcernTimelineList.do")
    Observable<GetTimlineListResponse> getUserConcernTimelineList(@PartMap Map<String, RequestBody> params);
    //动态列表
    @Multipart
    @POST("5_12_6/getTimelineList.do")
    Observable<GetTimlineListResponse> getTimelineList(@PartMap Map<String, RequestBody> params);
    //同意被拉群聊
    @Multipart
    @POST("5_12_5/userAgreeAddUserGroup.do")
    Observable<CreateUserGroupResponse> userAgreeAddUserGroup(@PartMap Map<String, RequestBody> params);
    //消息动态游戏题目
    @Multipart
    @POST("5_11_2/getOneTrueQuestion.do")
    Observable<MessageGameQuestionResponse> getOneTrueQuestion(@PartMap Map<String, RequestBody> params);
//消息动态游戏规则
    @Multipart
    @POST("5_11_2/getTrueQuestionRule.do")
    Observable<MessageGameRuleResponse> getTrueQuestionRule(@PartMap Map<String, RequestBody> params);
//消息动态点赞判断真假
    @Multipart
    @POST("5_11_2/praiseTrueQuestion.do")
    Observable<MessageGamePraiseResponse> praiseTrueQuestion(@PartMap Map<String, RequestBody> params);
    //保存动态评论
    @Multipart
    @POST("5_12_5/saveTimelineComment.do")
    Observable<SaveTimeLineCommentReponse> saveTimelineComment(@PartMap Map<String, RequestBody> params);
//删除动态评论
    @Multipart
    @POST("5_00_1/deleteTimelineComment.do")
    Observable<RequestReponse> deleteTimelineComment(@PartMap Map<String, RequestBody> params);
    //退出群聊
    @Multipart
    @POST("5_00_1/exitUserGroup.do")
    Observable<RequestReponse> exitUserGroup(@PartMap Map<String, RequestBody> params);
    //更新群信息
    @Multipart
    @POST("5_00_1/updateGroupInfo.do")
    Observable<RequestReponse> updateGroupInfo(@PartMap Map<String, RequestBody> params);
    //获取群信息
    @Multipart
    @POST("5_00_1/getGroupInfo.do")
    Observable<GetGroupInfoResponse> getGroupInfo(@PartMap Map<String, RequestBody> params);

    //删除群或从群中删除人
    @Multipart
    @POST("5_00_1/deleteUsersFromGroup.do")
    Observable<RequestReponse> deleteUsersFromGroup(@PartMap Map<String, RequestBody> params);


    //删除群
    @Multipart
    @POST("5_00_1/deleteUserGroup.do")
    Observable<RequestReponse> deleteUserGroup(@PartMap Map<String, RequestBody> params);
    //更新群成员信息
    @Multipart
    @POST("5_00_1/updateGroupUserInfo.do")
    Observable<RequestReponse> updateGroupUserInfo(@PartMap Map<String, RequestBody> params);
    //删除动态
    @Multipart
    @POST("5_00_1/deleteTimeline.do")
    Observable<RequestReponse> deleteTimeline(@PartMap Map<String, RequestBody> params);
    //查询user所在群
    @Multipart
    @POST("5_00_1/getUserGroupByUserIdAndGroupId.do")
    Observable<GetUserGroupByUserIdAndGroupIdResponse> getUserGroupByUserIdAndGroupId(@PartMap Map<String, RequestBody> params);
    //指派公司管理员
    @Multipart
    @POST("5_00_1/appointComapnyAdmin.do")
    Observable<RequestReponse> appointComapnyAdmin(@PartMap Map<String, RequestBody> params);
    //取消公司管理员
    @Multipart
    @POST("5_00_1/cancelComapnyAdmin.do")
    Observable<RequestReponse> cancelComapnyAdmin(@PartMap Map<String, RequestBody> params);
    //添加用户图片
    @Multipart
    @POST("5_00_1/addUserPic.do")
    Observable<AddUserPicResponse> addUserPic(@PartMap Map<String, RequestBody> params);
    //删除用户图片
    @Multipart
    @POST("5_12_5/deleteUserPic.do")
    Observable<RequestReponse> deleteUserPic(@PartMap Map<String, RequestBody> params);
    //点赞动态
    @Multipart
    @POST("5_11_4/praiseTimeline.do")
    Observable<PraiseTimelineResponse> praiseTimeLine(@PartMap Map<String, RequestBody> params);
    //点赞动态依评论
    @Multipart
    @POST("5_12_5/praiseTimelineComment.do")
    Observable<RequestReponse> praiseTimelineComment(@PartMap Map<String, RequestBody> params);
    //申请公司认证
    @Multipart
    @POST("5_12_6/applyCompanyAuth.do")
    Observable<RequestReponse> applyCompanyAuth(@PartMap Map<String, RequestBody> params);
    //审核线上活动
    @Multipart
    @POST("5_12_5/checkOutlineActiveReport.do")
    Observable<RequestReponse> checkOutlineActiveReport(@PartMap Map<String, RequestBody> params);
// 动态tap列表
    @Multipart
    @POST("5_12_5/toTopicTab.do")
    Observable<GetTimlineListResponse> toTopicTab(@PartMap Map<String, RequestBody> params);



    //举报线上活动
    @Multipart
    @POST("5_12_6/reportOutlineActive.do")
    Observable<ReportOutlineActiveResponse> reportOutlineActive(@PartMap Map<String, RequestBody> params);
    //更新公司管理员权限
    @Multipart
    @POST("5_00_1/updateComapnyAdminAuth.do")
    Observable<RequestReponse> updateComapnyAdminAuth(@PartMap Map<String, RequestBody> params);
    //获取动态详情
    @Multipart
    @POST("5_12_5/getTimelineDetail.do")
    Observable<GetTimlineDetailResponse> getTimelineDetail(@PartMap Map<String, RequestBody> params);
    //获取动态列表
    @Multipart
    @POST("5_12_5/getTimelineListByUserId.do")
    Observable<GetTimlineListResponse> getTimelineListByUserId(@PartMap Map<String, RequestBody> params);
    //获取个人图片动态列表
    @Multipart
    @POST("5_12_5/getTimelinePicListByUserId.do")
    Observable<TimelinePicListResponse> getTimelinePicListByUserId(@PartMap Map<String, RequestBody> params);
    //获取热门话题列表
    @Multipart
    @POST("5_11_6/getHotTopicList.do")
    Observable<HotTopicListResponse> getHotTopicList(@PartMap Map<String, RequestBody> params);

    //获取话题列表
    @Multipart
    @POST("5_12_5/getTopicList.do")
    Observable<TopicListResponse> getTopicList(@PartMap Map<String, RequestBody> params);

    //关注话题
    @Multipart
    @POST("5_12_5/userTopicConcern.do")
    Observable<RequestReponse> userTopicConcern(@PartMap Map<String, RequestBody> params);

    //获取喜欢的话题列表
    @Multipart
    @POST("5_12_5/getAllActiveLikeTopicList.do")
    Observable<GetLikeTopicResponse> getAllActiveLikeTopicList(@PartMap Map<String, RequestBody> params);

    //获取认证token
    @Multipart
    @POST("5_12_1/getVerifyToken.do")
    Observable<AuthenticationActivityresponse> getVerifyToken(@PartMap Map<String, RequestBody> params);

    //获取sts信息
    @Multipart
    @POST("5_12_7/getStsInfo.do")
    Observable<GetStsInfoResponse> getStsInfo(@PartMap Map<String, RequestBody> params);
    //获取阿里识别ocr信息信息
    @Multipart
    @POST("5_12_1/getOCRInfo.do")
    Observable<AuthenticationResponse> getOCRInfo(@PartMap Map<String, RequestBody> params);
    //更新阿里识别ocr信息信息
    @Multipart
    @POST("5_12_6/getUpdateOCR.do")
    Observable<AuthenticationTypeResponse> getUpdateOCR(@PartMap Map<String, RequestBody> params);

    //获取考试题目列表
    @Multipart
    @POST("5_12_5/getTestList.do")
    Observable<GetTestResponse> getTestList(@PartMap Map<String, RequestBody> params);

    //获取用户认证信息
    @Multipart
    @POST("5_12_7/getUserAuthInfo.do")
    Observable<GetAuthUserInfoResponse> getAuthUserInfo(@PartMap Map<String, RequestBody> params);

    //获取用户管理公司
    @Multipart
    @POST("5_00_2/getUserManageCompanyList.do")
    Observable<GetUserManageCompanyListResponse> getUserManageCompanyList(@PartMap Map<String, RequestBody> params);

    //获取用户公司列表
    @Multipart
    @POST("5_00_2/getUserCompanyList.do")
    Observable<GetUserCompanyListResponse> getUserCompanyList(@PartMap Map<String, RequestBody> params);

    //退出登录
    @Multipart
    @POST("5_12_6/accountLogout.do")
    Observable<RegisterResponse> accountLogout(@PartMap Map<String, RequestBody> params);

    //发送验证码
    @Multipart
    @POST("5_00_1/sendVerifyCode.do")
    Observable<RequestReponse> sendVerifyCodeTwo(@PartMap Map<String, RequestBody> params);

    //查询版本号
    @Multipart
    @POST("5_00_7/queryNewVersion.do")
    Observable<RetrievePasswordReponse> queryNewVersion(@PartMap Map<String, RequestBody> params);

    //保存用户建议
    @Multipart
    @POST("5_12_5/saveUserAdvice.do")
    Observable<RequestReponse> saveUserAdvice(@PartMap Map<String, RequestBody> params);

    //查询用户公告
    @Multipart
    @POST("5_12_5/queryNoticeForPage.do")
    Observable<QueryNoticeForPageReponse> queryNoticeForPage(@PartMap Map<String, RequestBody> params);
    //提交实名认证
    @Multipart
    @POST("5_11_1/saveUserRealNameAuth.do")
    Observable<RequestReponse> saveUserRealNameAuth(@PartMap Map<String, RequestBody> params);
}
