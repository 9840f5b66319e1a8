/*
 * Turns Hyphenate notification messages into display text, category labels and red-highlighted
 * spannables, and applies their side effects to the cached user profile. Each public method reads
 * the message's "mark" string attribute to choose a case, and most also parse the "dataMap" JSON
 * attribute with Gson into a DataMap whose fields fill the text. saveInfo and sendBroadcast change
 * the UserInfoBean held by BoxUtil, post EventBus events or send an app-wide broadcast, and share
 * handleMultiCompany for the manage-company flag. generateMsgSpannable builds its text, picks one
 * or several keywords, and hands them to one of the two getAccentSpannable overloads. One lazily
 * created instance is shared through getInstance, and the class keeps no state of its own besides
 * it.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.DataMap;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知消息助手类
 */
public class SysMsgHelper {

    /**
     * Log tag, used only by the error log in generateMsgContent.
     */
    private static final String TAG = SysMsgHelper.class.getSimpleName();
    /**
     * A compile-time constant set to true, so the error log in generateMsgContent's catch block
     * always runs.
     */
    private static final boolean DEBUG = true;

    /**
     * The single shared instance, created on the first getInstance call and reused after that.
     */
    private static SysMsgHelper sInstance;

    /**
     * Private so that instances can only come from getInstance.
     */
    private SysMsgHelper() {
    }

    /**
     * The first null check skips the lock once the instance exists; the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static SysMsgHelper getInstance() {
        if (sInstance == null) {
            synchronized (SysMsgHelper.class) {
                if (sInstance == null) {
                    sInstance = new SysMsgHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 是否是商家回复订单评论的消息
     */
    public boolean isHnOrderComment(EMMessage emMessage) {
        // Any HyphenateException from the attribute lookup is printed and the method answers
        // false.
        try {
            String mark = emMessage.getStringAttribute("mark");
            // Only the exact merchant-reply mark returns true; an empty, null or different mark
            // falls through to false.
            if (!TextUtils.isEmpty(mark))
                if ("xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {
                    return true;
                }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The literal is the receiver of equals, so a null sender id gives false instead of throwing.
     */
    public boolean isXiaoYuan(String from) {
        return "mg_xiaoyuan".equals(from);
    }

    /**
     * Same exact-match rule as isXiaoYuan, against a different sender id; null gives false.
     */
    public boolean isOutlineActive(String from) {
        return "mg_outlineactive".equals(from);
    }

    /**
     * Same check as isXiaoYuan, but it takes the sender from the message itself.
     */
    public boolean isXiaoYuanMsg(EMMessage emMessage) {
        if ("mg_xiaoyuan".equals(emMessage.getFrom())) {
            return true;
        }
        return false;
    }

    /**
     * 是否小圆官方封号通知
     */
    public boolean isXiaoYuanSuspendMsg(EMMessage emMessage) {
        // The sender is checked first, so the mark is read only for this sender; the same suspend
        // mark from any other sender returns false.
        if ("mg_xiaoyuan".equals(emMessage.getFrom())) {
            try {
                // A failed lookup is printed and ends in false, the same as a non-matching mark.
                String mark = emMessage.getStringAttribute("mark");
                if ("xy_user_suspend".equals(mark)) return true;
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Message-based form of isOutlineActive, comparing the message's sender with the same literal.
     */
    public boolean isOutlineActiveMsg(EMMessage emMessage) {
        if ("mg_outlineactive".equals(emMessage.getFrom())) {
            return true;
        }
        return false;
    }

    /**
     * Builds the list text for a notification. The mark chooses a sentence, and DataMap fields are
     * inserted into it with String.format. Marks with no branch, and lookup failures, fall back to
     * the message's plain text body. The result can be null.
     */
    public String generateMsgContent(EMMessage emMessage) {
        String content = null;
        try {
            // The mark is read with the throwing lookup; if it fails, control jumps to the catch
            // block and the mark-specific text is never built.
            String mark = emMessage.getStringAttribute("mark");
            // If this lookup throws, the catch block below also falls back to the body text, even
            // when the mark alone would have matched a branch.
            String dataMapJson = emMessage.getStringAttribute("dataMap");

            DataMap dataMap;
            // An empty DataMap stands in when the attribute is blank, so the branches below can
            // call getters without a null receiver.
            if (!TextUtils.isEmpty(dataMapJson)) {
                Gson gson = new Gson();
                // Gson reports malformed JSON with its own unchecked exception, not
                // HyphenateException, so that error leaves this method instead of reaching the
                // fallback.
                dataMap = gson.fromJson(dataMapJson, DataMap.class);
            } else {
                dataMap = new DataMap();
            }

            // The branches compare the mark exactly, and the first match wins. A null mark matches
            // none of them and reaches the final else. Example: mark xy_member_checked with
            // company name ABC gives 您已通过【ABC】的单位认证。
            if ("xy_member_portrait_verify_notify".equals(mark)) {
                // 审核头像
                content = "3".equals(dataMap.getPortraitStatus()) ? "恭喜你，头像通过审核啦" : "很遗憾，头像没有通过审核哎，请重新上传本人正面照片作为头像～";
            } else if ("xy_member_checked".equals(mark)) {// 审核通过
                // String.format inserts the company name as %s. A null name prints as the text
                // null inside the brackets.
                content = String.format("您已通过【%s】的单位认证。", dataMap.getCompanyName());
            } else if ("xy_member_refuse".equals(mark)) {// 审核不通过
                content = String.format("您认证到【%s】的申请被拒绝。", dataMap.getCompanyName());
            } else if ("xy_member_reject".equals(mark)) {// 踢出单位
                content = String.format("您已被管理员移除【%s】。", dataMap.getCompanyName());
            } else if ("xy_member_admin_request_yes".equals(mark)) {// 管理员通过
                content = String.format("您已经成为【%s】的管理员。", dataMap.getCompanyName());
            } else if ("xy_member_admin_request_no".equals(mark)) {// 管理员审核不通过
                content = String.format("您申请成为【%s】的管理员未审核通过。", dataMap.getCompanyName());
            } else if ("xy_member_admin_del".equals(mark)) {// 删除管理员
                content = String.format("您在单位【%s】的管理员资格已被解除。", dataMap.getCompanyName());
            } else if ("xy_member_assistant".equals(mark)) {// 成为副管理员
                content = String.format("您已经成为【%s】的副管理员。", dataMap.getCompanyName());
            } else if ("xy_member_system_notice".equals(mark)) {// 系统通知
                // The system notice text is taken as-is from the dataMap content, with no
                // formatting.
                content = dataMap.getContent();
            } else if ("xy_member_dismiss_group".equals(mark)) {// 群组解散
                content = String.format("您所在的群组【%s】已经被解散。", dataMap.getGroupName());
            } else if ("xy_member_delete_group".equals(mark)) {// 删除群成员
                content = String.format("您已被群组【%s】的群主移除。", dataMap.getGroupName());
            } else if ("xy_member_active_manager".equals(mark)) {// 激活管理员
                // Two placeholders are filled in order: the sender nickname first, then the
                // company name.
                content = String.format("%s已成为【%s】的管理员。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_member_admin_appoint_m".equals(mark)) {// 成为管理员
                content = String.format("您已经成为【%s】的管理员。", dataMap.getCompanyName());
            } else if ("xy_member_admin_appoint_a".equals(mark)) {// 成为副管理员
                content = String.format("您已经成为【%s】的副管理员。", dataMap.getCompanyName());
            } else if ("xy_member_apply_company_auth".equals(mark)) {// 申请加入单位
                content = String.format("有一名新同事%s申请加入【%s】。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_member_apply_company_admin".equals(mark)) {// 申请管理员
                content = String.format("有一名新同事%s申请成为【%s】的管理员。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_company_checked".equals(mark)) {// 单位认证通过
                content = String.format("您的单位【%s】已认证成功。", dataMap.getCompanyName());
            } else if ("xy_company_refuse".equals(mark)) {// 单位认证未通过
                content = String.format("您的单位【%s】审核未通过。", dataMap.getCompanyName());
            } else if ("xy_company_delete".equals(mark)) {// 单位被删除
                content = String.format("您的单位【%s】已被系统管理员删除。", dataMap.getCompanyName());
            } else if ("xy_outlineactive_invite_friend".equals(mark)) {// 邀请朋友参加户外活动
                content = String.format("您的好友%s邀请您参加“%s”活动，快去看看吧！", dataMap.getFromNickname(), dataMap.getActiveName());
            } else if ("olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark)) {// 邀请单位同事参加户外活动
                content = String.format("您收到参加活动“%s”的邀请，是否同意？", dataMap.getActiveName());
            } else if ("xy_outlineactive_company_invite_user".equals(mark)) {// 单位参加活动
                content = String.format("您的单位参加了活动“%s”。", dataMap.getActiveName());
            } else if ("xy_outlineactive_user_report".equals(mark)) {// 用户申请加入活动
                content = String.format("%s报名了您的活动“%s”。", dataMap.getNickname(), dataMap.getActiveName());
            } else if ("xy_outlineactive_user_check".equals(mark)) {// 用户申请审核通过
                content = String.format("“%s”活动的创建者已同意您参加。", dataMap.getActiveName());
            } else if ("xy_outlineactive_delete_report_user".equals(mark)) {// 用户被拒绝活动
                content = String.format("“%s”活动的创建者已拒绝您参加。", dataMap.getActiveName());
            } else if ("xy_outlineactive_system_check".equals(mark)) {// 户外活动审核
                // A status of "1" selects the published sentence; any other value, null included,
                // selects the rejected one.
                content = "1".equals(dataMap.getStatus())
                        ? String.format("您已成功发布“%s”活动。", dataMap.getActiveName())
                        : String.format("您发布的“%s”活动审核未通过。", dataMap.getActiveName());
            } else if ("xy_member_be_concern".equals(mark)) {// 被关注
                content = String.format("%s刚刚关注了你！快去看看吧～", dataMap.getFromNickname());
            } else if ("xy_activity_comment".equals(mark)) {// 活动评论
                // A reply-comment type of "1" selects the reply sentence, and anything else
                // selects the message sentence. This branch reads getFromNickName and
                // getActivityName, which are different getters from the getFromNickname and
                // getActiveName used elsewhere.
                content = "1".equals(dataMap.getReplyCommentType())
                        ? String.format("%s在“%s”活动中回复了你哦～快去看看吧！", dataMap.getFromNickName(), dataMap.getActivityName())
                        : String.format("%s在你发布的“%s”活动中给你留言啦～快去看看吧！", dataMap.getFromNickName(), dataMap.getActivityName());
            } else if ("xy_member_be_like".equals(mark)) {// 点赞
                // Fixed text; the dataMap is not read for this mark.
                content = "你真的非常优秀呢！有人喜欢了你呢～快去看看是谁！ ";
            } else if ("xy_member_invite_upload_photo".equals(mark)) {// 邀请上传照片
                content = String.format("%s想更多的了解你，希望你上传更多的照片~快去上传吧！", dataMap.getFromNickname());
            } else if ("xy_member_build_children_relation".equals(mark)) {// 建立亲子关联
                content = String.format("%s申请认证成为您的父母账号，是否同意？", dataMap.getFromNickname());
            } else if ("xy_member_cancel_build_children_relation".equals(mark)) {// 拒绝亲子关联
                content = String.format("您申请成为%s的父母账号已被拒绝，请核实信息或再次申请。", dataMap.getFromNickname());
            } else if ("xy_member_agree_build_children_relation".equals(mark)) {// 成功亲子关联
                content = String.format("您申请成为%s的父母账号已成功，现在就可以去管理子女账号", dataMap.getFromNickname());
            } else if ("xy_member_unbind_children_relation".equals(mark)) {// 取消亲子关联
                content = String.format("%s已经取消绑定与您的父母账号关系。", dataMap.getFromNickname());
            } else if ("xy_member_user_invite_payment".equals(mark)) {// 邀请缴费
                content = String.format("%s希望单位%s为成员缴费，点击查看详情", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_outlineactive_del_user_report".equals(mark)) {// 户外活动取消
                content = String.format("“%s”活动已被创建者取消。", dataMap.getActiveName());
            } else if ("xy_member_bow_out_company_admin".equals(mark)) {// 退出单位
                content = String.format("%s退出了单位【%s】。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_kefu_check_company".equals(mark)) {
                content = String.format("您收到用户%s建立【%s】的申请,请及时处理!", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_company_group_package_open_for_admin_user".equals(mark)) {// 给管理员推送单位通知礼包开通成功
                // Three package marks all show the dataMap content verbatim, as the system notice
                // does.
                content = dataMap.getContent();
            } else if ("xy_company_group_package_open_for_not_admin_user".equals(mark)) {// 单位通知礼包开通成功
                content = dataMap.getContent();
            } else if ("xy_company_group_package_for_kind".equals(mark)) {// 单位通知礼包开通成功
                content = dataMap.getContent();
            } else if ("xy_matchmaker_auth_checked".equals(mark)) {// 红娘认证审核通过
                content = "您的红娘认证信息已通过审核，点击查看详情。";
            } else if ("xy_matchmaker_auth_refuse".equals(mark)) {// 红娘认证审核未通过
                content = "您的红娘认证信息未通过审核，点击查看详情。";
            } else if ("xy_matchmaker_shop_checked".equals(mark)) {// 商家信息审核通过
                content = "您设置的商家信息已通过审核！";
            } else if ("xy_matchmaker_status_normal".equals(mark)) {// 红娘账号恢复正常
                content = "您的红娘账号恢复正常。";
            } else if ("xy_matchmaker_status_prohibit".equals(mark)) {// 红娘账号禁止提现
                content = "抱歉，您的账号被系统管理员禁止提现！";
            } else if ("xy_matchmaker_status_hide".equals(mark)) {// 红娘账号被隐藏
                content = "您涉嫌违规，已被系统管理员做隐藏处理！";
            } else if ("xy_matchmaker_auth_cancel".equals(mark)) {// 红娘认证取消
                content = "抱歉，红娘认证申请被系统管理员取消！";
            } else if ("xy_user_suspend".equals(mark)) {// 用户封号
                content = "您的账号因涉及违规，已被封停";
            } else if ("xy_matchmaker_bind".equals(mark)) {// 商家通知
                content = dataMap.getContent();
            } else if ("xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {// 商家回复订单评论
                content = "商家回复了你，快去看看吧";
            } else if ("xy_user_see_me".equals(mark)) {// 谁看过我
                content = dataMap.getContent();
            } else if ("xy_member_auth_not_passcheck".equals(mark)) {// 认证审核未通过
                // The audit reason is shown as the text. When type is "1", the same call also
                // posts the string event refresh_submit_button_id on EventBus. That event is
                // posted every time this text is generated, not only when the message arrives.
                content = dataMap.getAuditReason();
                if ("1".equals(dataMap.getType())) {
                    EventBus.getDefault().post("refresh_submit_button_id");
                } else if ("2".equals(dataMap.getType())) {

                } else if ("3".equals(dataMap.getType())) {

                }
            } else if ("xy_member_make_friend_status_open".equals(mark)) {// 单位提醒交友状态开启
                content = String.format("您的交友状态已被单位管理员(%s)开启", dataMap.getFromNickname());
            } else if ("xy_member_make_friend_status_close".equals(mark)) {// 单位提醒交友状态关闭
                content = String.format("您的交友状态已被单位管理员(%s)关闭", dataMap.getFromNickname());
            } else if ("xy_user_reward_order".equals(mark)) {// 下单奖励
                content = dataMap.getContent();
            } else {// 普通消息
                // The fallback casts the body to a text body. Any other body type raises
                // ClassCastException, which the HyphenateException handler below does not catch.
                EMTextMessageBody msgBody = (EMTextMessageBody) emMessage.getBody();
                content = msgBody.getMessage();
            }

        } catch (HyphenateException e) {
            // Logs the lookup error, then tries the plain-text fallback once more. Any exception
            // in that retry is swallowed, which leaves content null.
            if (DEBUG) Logs.e(TAG, e.getMessage());
            try {
                EMTextMessageBody msgBody = (EMTextMessageBody) emMessage.getBody();
                content = msgBody.getMessage();
            } catch (Exception e1) {
            }
        }

        // Null when no branch set text and the fallback failed, or when a dataMap field used
        // directly was null.
        return content;
    }

    /**
     * Maps a mark to one of four category labels. Only xy_member_dismiss_group gives 群通知. The four
     * marks be_like, be_concern, activity_comment and user_see_me give 缘分通知. Unknown and null
     * marks default to 系统通知, and the method never throws.
     */
    public String getMsgType(String mark) {
        if ("xy_member_checked".equals(mark) || "xy_member_refuse".equals(mark)) {// 个人单位通知
            return "单位通知";
        } else if ("xy_member_reject".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_admin_request_yes".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_admin_request_no".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_admin_del".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_assistant".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_system_notice".equals(mark)) {
            return "系统通知";
        } else if ("xy_member_dismiss_group".equals(mark)) {// 个人群通知
            return "群通知";
        } else if ("xy_member_delete_group".equals(mark)) {
            // Unlike the dismiss-group mark above, removal from a group is labelled as a company
            // notice.
            return "单位通知";
        } else if ("xy_member_active_manager".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_admin_appoint_m".equals(mark)) {// 单位通知
            return "单位通知";
        } else if ("xy_member_admin_appoint_a".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_apply_company_auth".equals(mark)) {
            return "单位通知";
        } else if ("xy_member_apply_company_admin".equals(mark)) {
            return "单位通知";
        } else if ("xy_company_checked".equals(mark)) {
            return "单位通知";
        } else if ("xy_company_refuse".equals(mark)) {
            return "单位通知";
        } else if ("xy_company_delete".equals(mark)) {
            return "单位通知";
        } else if ("xy_outlineactive_invite_friend".equals(mark)) {// 个人活动邀请
            // Every outdoor-activity mark in this run of branches is labelled as a system notice.
            return "系统通知";
        } else if ("olc_outlineactive_invite_company".equals(mark)) {// 个人活动邀请
            return "系统通知";
        } else if ("xy_outlineactive_invite_company".equals(mark)) {// 邀请单位同事参加户外活动
            return "系统通知";
        } else if ("xy_outlineactive_company_invite_user".equals(mark)) {// 单位参加户外活动
            return "系统通知";
        } else if ("xy_outlineactive_user_report".equals(mark)) {// 个人报名活动
            return "系统通知";
        } else if ("xy_outlineactive_user_check".equals(mark)) {// 个人报名审核
            return "系统通知";
        } else if ("xy_outlineactive_delete_report_user".equals(mark)) {// 个人被拒绝参与活动
            return "系统通知";
        } else if ("xy_outlineactive_system_check".equals(mark)) {// 个人活动审核结果
            return "系统通知";
        } else if ("xy_member_be_like".equals(mark)) {// 个人点赞
            // 缘分通知 is returned only here and for the follow, comment and see-me marks.
            return "缘分通知";
        } else if ("xy_member_be_concern".equals(mark)) {// 被关注
            return "缘分通知";
        } else if ("xy_member_invite_upload_photo".equals(mark)) {// 邀请上传照片
            return "单位通知";
        } else if ("xy_activity_comment".equals(mark)) {// 活动评论
            return "缘分通知";
        } else if ("xy_member_build_children_relation".equals(mark)) {// 申请绑定父母关系
            return "单位通知";
        } else if ("xy_member_cancel_build_children_relation".equals(mark)) {// 拒绝绑定关系
            return "单位通知";
        } else if ("xy_member_agree_build_children_relation".equals(mark)) {// 成功绑定关系
            return "单位通知";
        } else if ("xy_member_unbind_children_relation".equals(mark)) {// 解除绑定关系
            return "单位通知";
        } else if ("xy_member_user_invite_payment".equals(mark)) {// 邀请单位缴费
            return "单位通知";
        } else if ("xy_outlineactive_del_user_report".equals(mark)) {// 户外活动取消
            return "系统通知";
        } else if ("xy_member_bow_out_company_admin".equals(mark)) {// 退出单位
            return "单位通知";
        } else if ("xy_kefu_check_company".equals(mark)) {
            return "单位通知";
        } else if ("xy_user_see_me".equals(mark)) {
            return "缘分通知";
        } else if ("xy_company_group_package_open_for_admin_user".equals(mark)) {// 给管理员推送单位通知礼包开通成功
            return "单位通知";
        } else if ("xy_company_group_package_open_for_not_admin_user".equals(mark)) {// 单位通知礼包开通成功
            return "单位通知";
        } else if ("xy_company_group_package_for_kind".equals(mark)) {// 单位通知礼包开通成功
            return "单位通知";
        } else if ("xy_matchmaker_auth_checked".equals(mark)) {// 红娘认证审核通过
            return "单位通知";
        } else if ("xy_matchmaker_auth_refuse".equals(mark)) {// 红娘认证审核未通过
            return "单位通知";
        } else if ("xy_matchmaker_shop_checked".equals(mark)) {// 商家信息审核通过
            return "单位通知";
        } else if ("xy_matchmaker_status_normal".equals(mark)) {// 红娘账号恢复正常
            return "单位通知";
        } else if ("xy_matchmaker_status_prohibit".equals(mark)) {// 红娘账号禁止提现
            return "单位通知";
        } else if ("xy_matchmaker_status_hide".equals(mark)) {// 红娘账号被隐藏
            return "单位通知";
        } else if ("xy_matchmaker_auth_cancel".equals(mark)) {// 红娘认证取消
            return "单位通知";
        } else if ("xy_user_suspend".equals(mark)) {// 封号
            // The suspend mark is a system notice, which matches the separate check in
            // isXiaoYuanSuspendMsg.
            return "系统通知";
        } else if ("xy_matchmaker_bind".equals(mark)) {// 商家通知
            return "单位通知";
        } else if ("xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {// 商家回复了订单评论
            return "单位通知";
        } else if ("xy_member_auth_not_passcheck".equals(mark)) {// 认证审核未通过
            return "单位通知";
        } else if ("xy_member_make_friend_status_open".equals(mark)) {// 单位交友状态提醒
            return "单位通知";
        } else if ("xy_member_make_friend_status_close".equals(mark)) {// 单位交友状态提醒
            return "单位通知";
        } else if ("xy_member_portrait_verify_notify".equals(mark)) {// 审核头像通过/不通过
            return "系统通知";
        } else if ("xy_user_reward_order".equals(mark)) {// 下单奖励
            return "单位通知";
        }
        // Fallback label for any mark not listed above, including null.
        return "系统通知";
    }

    /**
     * 解析消息中以字符串存放的DataMap
     */
    public DataMap generateDataMap(EMMessage emMessage) {
        // Starts as null and stays null when the attribute is blank or its lookup fails. Unlike
        // the other parsers here, no empty DataMap is substituted, so callers must check for null.
        DataMap dataMap = null;

        try {
            String dataMapJson = emMessage.getStringAttribute("dataMap");
            if (!TextUtils.isEmpty(dataMapJson)) {
                Gson gson = new Gson();
                // Malformed JSON throws Gson's unchecked exception, which is not caught here.
                dataMap = gson.fromJson(dataMapJson, DataMap.class);
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        return dataMap;
    }

    /**
     * 直接储存到消息中
     */
    public void updateDataMapToMsg(DataMap dataMap, EMMessage emMessage) {
        // Serialises the whole DataMap and replaces the dataMap attribute. The attribute is set
        // before updateMessage so that the stored copy includes the change; calling them the other
        // way round would save the old value.
        Gson gson = new Gson();
        emMessage.setAttribute("dataMap", gson.toJson(dataMap));
        EMClient.getInstance().chatManager().updateMessage(emMessage);
    }

    /**
     * 发送一些广播通知各个页面刷新
     */
    public void sendBroadcast(EMMessage emMessage) {
        try {
            // Lookup failures print the stack trace and skip both the flag update and the
            // broadcast.
            String mark = emMessage.getStringAttribute("mark");
            String dataMapJson = emMessage.getStringAttribute("dataMap");

            DataMap dataMap;
            if (!TextUtils.isEmpty(dataMapJson)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapJson, DataMap.class);
            }

            UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();

            // Runs for every mark before the broadcast check, so the manage-company flag is raised
            // even for marks that send no broadcast.
            handleMultiCompany(mark);

            // Only joining a company and being removed from one send the update-company broadcast,
            // through the application object so that every registered receiver gets it.
            if ("xy_member_checked".equals(mark) || "xy_member_reject".equals(mark)) {
                Intent updateCompanyIntent = new Intent("intent_action_update_company");
                ZYApp.getInstance().sendBroadcast(updateCompanyIntent);
            }

        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存一些信息到userInfoBean
     */
    public void saveInfo(EMMessage emMessage) {
        try {
            // The mark uses the throwing lookup; a failure here skips every profile change below.
            String mark = emMessage.getStringAttribute("mark");
            // The two-argument lookup returns the given default of null instead of throwing, so a
            // message without a dataMap still reaches the mark handling with an empty DataMap.
            String dataMapJson = emMessage.getStringAttribute("dataMap", null);

            DataMap dataMap = new DataMap();
            if (!TextUtils.isEmpty(dataMapJson)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapJson, DataMap.class);
            }

            // Every branch below changes this bean directly; the changes are kept in memory by
            // BoxUtil, and the refresh events ask other code to reload it.
            UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();

            // 组件礼包消息到来时，请求接口刷新用户信息
            if ("xy_company_group_package_for_kind".equals(mark)) {
                // Refresh is requested unless the package status is "1" or "3"; a null status also
                // triggers it.
                if (!"1".equals(dataMap.getUserCompanyGpStatus()) && !"3".equals(dataMap.getUserCompanyGpStatus())) {
                    EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
                }
            }

            // These marks request a refresh before the company check below, so they take effect
            // even when the message names a different company.
            if ("xy_matchmaker_auth_checked".equals(mark)
                    || "xy_matchmaker_auth_refuse".equals(mark)
                    || "xy_matchmaker_shop_checked".equals(mark)
                    || "xy_matchmaker_shop_refuse".equals(mark)
                    || "xy_matchmaker_status_normal".equals(mark)
                    || "xy_matchmaker_status_prohibit".equals(mark)
                    || "xy_matchmaker_status_hide".equals(mark)
                    || "xy_matchmaker_auth_cancel".equals(mark)
                    ) {
                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            }

            // When the user already has a company id and the message's id differs, null included,
            // only the manage-company flag is updated and the rest is skipped. Example: user
            // company 12 and message company 34 with xy_member_admin_appoint_m sets
            // hasManageCompany to "1" but leaves isCompanyAdmin unchanged. A user with no company
            // passes every message.
            if (!TextUtils.isEmpty(userInfoBean.getCompanyId())
                    && !userInfoBean.getCompanyId().equals(dataMap.getCompanyId())) {
                handleMultiCompany(mark);
                return;
            }

            if ("xy_member_checked".equals(mark)) {
                // Joining sets company auth status "2", copies the company id and name from the
                // message, and clears the first-auth tip before requesting a refresh.
                userInfoBean.setCompanyAuthStatus("2");
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setIsCompanyAuth(true);
                userInfoBean.setFirstCompanyAuthTip("");

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_refuse".equals(mark)) {
                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_reject".equals(mark)) {
                // Removal resets auth status to "0" and clears the company id and name, so the
                // guard above lets later messages from any company through.
                userInfoBean.setCompanyAuthStatus("0");
                BoxUtil.getInstance().getUserInfoBean().setCompanyId("");
                BoxUtil.getInstance().getUserInfoBean().setCompanyName("");
                BoxUtil.getInstance().getUserInfoBean().setIsCompanyAuth(false);
                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_admin_request_yes".equals(mark)) {
                // isCompanyAdmin is set to 1 for the admin marks and to 2 for the assistant and
                // appoint_a marks; admin auth status "2" goes with both.
                userInfoBean.setIsCompanyAdmin(1);
                userInfoBean.setCompanyAdminAuthStatus("2");
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_admin_request_no".equals(mark)) {
                // A refused admin request resets both admin status and hasManageCompany to "0".
                // handleMultiCompany only ever sets "1", so resets happen only in this branch and
                // the admin-removal branch.
                userInfoBean.setCompanyAdminAuthStatus("0");
                userInfoBean.setHasManageCompany("0");

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_admin_del".equals(mark)) {
                userInfoBean.setIsCompanyAdmin(0);
                userInfoBean.setCompanyAdminAuthStatus("0");
                userInfoBean.setHasManageCompany("0");

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_assistant".equals(mark)) {
                userInfoBean.setCompanyAdminAuthStatus("2");
                userInfoBean.setIsCompanyAdmin(2);
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_system_notice".equals(mark)) {

            } else if ("xy_member_dismiss_group".equals(mark)) {

            } else if ("xy_member_delete_group".equals(mark)) {

            } else if ("xy_member_active_manager".equals(mark)) {
                userInfoBean.setIsCompanyAdmin(1);
                userInfoBean.setCompanyAdminAuthStatus("2");
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_admin_appoint_m".equals(mark)) {
                userInfoBean.setIsCompanyAdmin(1);
                userInfoBean.setCompanyAdminAuthStatus("2");
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_admin_appoint_a".equals(mark)) {
                userInfoBean.setIsCompanyAdmin(2);
                userInfoBean.setCompanyAdminAuthStatus("2");
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_apply_company_auth".equals(mark)) {

            } else if ("xy_member_apply_company_admin".equals(mark)) {

            } else if ("xy_company_checked".equals(mark)) {
                // A company approval copies the id and name but, unlike most branches, posts no
                // refresh event.
                userInfoBean.setCompanyId(dataMap.getCompanyId());
                userInfoBean.setCompanyName(dataMap.getCompanyName());
                userInfoBean.setIsCompanyAuth(true);
            } else if ("xy_company_refuse".equals(mark)) {
            } else if ("xy_company_delete".equals(mark)) {
                // Company deletion clears the admin level, auth status, id and name, the same as
                // removal plus an admin reset.
                userInfoBean.setIsCompanyAdmin(0);
                userInfoBean.setCompanyAuthStatus("0");
                userInfoBean.setCompanyId("");
                userInfoBean.setCompanyName("");
                userInfoBean.setIsCompanyAuth(false);

                EventBus.getDefault().post(new RequestUserInfoRefreshEvent());
            } else if ("xy_member_auth_not_passcheck".equals(mark)) {
                // Posts the same type "1" string event as generateMsgContent, so a message passed
                // to both methods posts it twice.
                if ("1".equals(dataMap.getType())) {
                    EventBus.getDefault().post("refresh_submit_button_id");
                } else if ("2".equals(dataMap.getType())) {

                } else if ("3".equals(dataMap.getType())) {
                }
            } else if ("xy_member_make_friend_status_open".equals(mark)) {
                // Friend-making status is stored as an int: 1 when opened, 0 when closed.
                userInfoBean.setMakeFriendStatus(1);
            } else if ("xy_member_make_friend_status_close".equals(mark)) {
                userInfoBean.setMakeFriendStatus(0);
            } else if ("xy_public_matchmaker_auth_checked".equals(mark)) {
            } else if ("xy_public_matchmaker_auth_refuse".equals(mark)) {
            } else if ("xy_public_matchmaker_auth_cancel".equals(mark)) {
            } else if ("xy_user_reward_order".equals(mark)) {
            }

        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets hasManageCompany to "1" for the five marks that grant admin or assistant rights and
     * leaves it alone for every other mark. It never sets "0". Callers are sendBroadcast for every
     * message and saveInfo for messages from another company.
     */
    private void handleMultiCompany(String mark) {
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();

        if ("xy_member_admin_request_yes".equals(mark)) {
            userInfoBean.setHasManageCompany("1");
        } else if ("xy_member_assistant".equals(mark)) {
            userInfoBean.setHasManageCompany("1");
        } else if ("xy_member_active_manager".equals(mark)) {
            userInfoBean.setHasManageCompany("1");
        } else if ("xy_member_admin_appoint_m".equals(mark)) {
            userInfoBean.setHasManageCompany("1");
        } else if ("xy_member_admin_appoint_a".equals(mark)) {
            userInfoBean.setHasManageCompany("1");
        }
    }

    /**
     * 生成特殊类型的通知消息
     */
    public Spannable generateMsgSpannable(EMMessage emMessage) {
        // Builds the detail text with wording of its own (company names without 【】) and picks the
        // keywords to colour. On a lookup failure content stays null, and the result is an empty
        // spannable.
        String content = null;
        String accent = null;
        // When this list is non-empty it takes precedence over the single accent, which is then
        // ignored.
        List<String> accents = new ArrayList<>();

        try {
            String mark = emMessage.getStringAttribute("mark");
            String dataMapJson = emMessage.getStringAttribute("dataMap");

            // An empty DataMap stands in for a blank attribute, so the getters below are always
            // called on an object.
            DataMap dataMap = new DataMap();
            if (!TextUtils.isEmpty(dataMapJson)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapJson, DataMap.class);
            }

            if ("xy_member_checked".equals(mark)) {// 审核通过
                content = String.format("你加入单位%s的申请已通过。", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_refuse".equals(mark)) {// 审核不通过
                content = String.format("你加入单位%s的申请已被拒绝。", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_reject".equals(mark)) {// 踢出单位
                content = String.format("你被移出单位%s", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_admin_request_yes".equals(mark)) {// 管理员通过
                content = String.format("你成为单位%s管理员的申请已被通过。", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_admin_request_no".equals(mark)) {// 管理员审核不通过
                content = String.format("你成为单位%s管理员的申请已被拒绝。", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_admin_del".equals(mark)) {// 删除管理员
                content = String.format("你在单位%s的管理员资格已被解除。", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_assistant".equals(mark)) {// 成为副管理员
                content = String.format("你已被%s的管理员指定为单位副管理员", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_system_notice".equals(mark)) {// 系统通知
                // No accent is set, so the system notice text is returned without colour.
                content = dataMap.getContent();
            } else if ("xy_member_dismiss_group".equals(mark)) {// 群组解散
                content = String.format("你所在的群组%s已经被解散", dataMap.getGroupName());
                accent = dataMap.getGroupName();
            } else if ("xy_member_delete_group".equals(mark)) {// 删除群成员
                content = String.format("你已被群组%s的群主移除", dataMap.getGroupName());
                accent = dataMap.getGroupName();
            } else if ("xy_member_active_manager".equals(mark)) {// 激活管理员
                content = String.format("%s已成为您所在单位的管理员", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_admin_appoint_m".equals(mark)) {// 成为管理员
                content = String.format("你已被指定为单位%s的主管理员", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_admin_appoint_a".equals(mark)) {// 成为副管理员
                content = String.format("你已被指定为单位%s的副管理员", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_member_apply_company_auth".equals(mark)) {// 申请加入单位
                content = String.format("有一名新同事%s申请加入您的单位", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_apply_company_admin".equals(mark)) {// 申请管理员
                content = String.format("有一名新同事%s申请成为您单位的管理员", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_company_checked".equals(mark)) {// 单位认证通过
                content = String.format("您的单位%s已被系统管理员审核通过", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_company_refuse".equals(mark)) {// 单位认证未通过
                content = String.format("您的单位%s被系统管理员审核拒绝", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_company_delete".equals(mark)) {// 单位被删除
                content = String.format("您的单位%s已被系统管理员移除", dataMap.getCompanyName());
                accent = dataMap.getCompanyName();
            } else if ("xy_outlineactive_invite_friend".equals(mark)) {// 邀请朋友参加户外活动
                content = String.format("您的好友%s邀请您参加“%s”活动，快去看看吧！", dataMap.getFromNickname(), dataMap.getActiveName());
                accent = dataMap.getActiveName();
            } else if ("olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark)) {// 邀请单位同事参加户外活动
                content = String.format("您收到参加活动“%s”的邀请，是否同意？", dataMap.getActiveName());
                // Both names are added, but a keyword that does not appear in the text is skipped
                // when colouring.
                accents.add(dataMap.getActiveName());accents.add(dataMap.getCompanyName());
            } else if ("xy_outlineactive_company_invite_user".equals(mark)) {// 单位参加活动
                content = String.format("您的单位参加了活动“%s”。", dataMap.getActiveName());
                accent = dataMap.getActiveName();
            } else if ("xy_outlineactive_user_report".equals(mark)) {// 用户申请加入活动
                content = String.format("%s报名了您的活动%s。", dataMap.getNickname(), dataMap.getActiveName());
                // Both the list and the single accent are filled here. The list wins, and its null
                // entry is skipped, so only the nickname is coloured and the activity name is left
                // plain.
                accents.add(dataMap.getNickname());
                accents.add(null);
                accent = dataMap.getActiveName();
            } else if ("xy_outlineactive_user_check".equals(mark)) {// 用户申请审核通过
                content = String.format("您报名参加%s的活动已被审核通过。", dataMap.getActiveName());
                accent = dataMap.getActiveName();
            } else if ("xy_outlineactive_delete_report_user".equals(mark)) {// 用户被拒绝活动
                content = String.format("您报名参加%s的活动已被审核拒绝。", dataMap.getActiveName());
                accent = dataMap.getActiveName();
            } else if ("xy_outlineactive_system_check".equals(mark)) {// 户外活动审核
                if ("1".equals(dataMap.getStatus())) {
                    content = String.format("您创建的活动%s已被管理员审核通过。", dataMap.getActiveName());
                } else {
                    content = String.format("您创建的活动%s已被管理员审核拒绝。", dataMap.getActiveName());
                }
                accent = dataMap.getActiveName();
            } else if ("xy_member_be_concern".equals(mark)) {// 被关注
                content = String.format("%s刚刚关注了你！快去看看吧～", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_be_like".equals(mark)) {// 点赞
                // Fixed text with no accent, so nothing is coloured.
                content = "你真的非常优秀呢！有人喜欢了你呢～快去看看是谁！ ";
            } else if ("xy_member_invite_upload_photo".equals(mark)) {// 邀请上传照片
                content = String.format("【%s】想更多的了解你，希望你上传更多的照片~快去上传吧！", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_build_children_relation".equals(mark)) {// 建立亲子关联
                content = String.format("【%s】申请认证成为您的父母账号，是否同意", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_cancel_build_children_relation".equals(mark)) {// 拒绝亲子关联
                content = String.format("您申请成为【%s】的父母账号已被拒绝，请核实信息或重新申请", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_agree_build_children_relation".equals(mark)) {// 成功亲子关联
                content = String.format("【%s】已同意您认证成为父母账号，现在就可以去管理子女账号", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_unbind_children_relation".equals(mark)) {// 取消亲子关联
                content = String.format("【%s】已经取消绑定与您的父母账号关系", dataMap.getFromNickname());
                accent = dataMap.getFromNickname();
            } else if ("xy_member_user_invite_payment".equals(mark)) {// 邀请缴费
                content = String.format("%s希望单位%s为成员缴费，点击查看详情", dataMap.getFromNickname(), dataMap.getCompanyName());
                accents.add(dataMap.getFromNickname());
                accents.add(dataMap.getCompanyName());
            } else if ("xy_outlineactive_del_user_report".equals(mark)) {// 户外活动取消
                content = String.format("%s发起者已取消此活动", dataMap.getActiveName());
                accent = dataMap.getActiveName();
            } else {
                // Non-matching marks show the plain text body; a non-text body raises
                // ClassCastException, which is not caught here.
                EMTextMessageBody msgBody = (EMTextMessageBody) emMessage.getBody();
                content = msgBody.getMessage();
            }

        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // Chooses the list overload whenever any keyword was added, even a null one.
        if (!accents.isEmpty()) {
            return getAccentSpannable(content, accents);
        }

        return getAccentSpannable(content, accent);
    }

    /**
     * 字体变换：关键词标红，匹配时忽略大小写
     */
    private Spannable getAccentSpannable(String content, String accent) {
        // Null or empty content becomes an empty string, so the builder and toLowerCase below
        // never see null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Both strings are lowercased so that the match ignores case, while the builder keeps the
        // original casing.
        String lowerContent = content.toLowerCase();

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // 关键词
        if (accent != null) {
            String lowerAccent = accent.toLowerCase();
            // Only the first occurrence is coloured. Example: content 你被移出单位Abc with accent abc
            // finds position 6, and positions 6 to 9 turn red.
            int pos = lowerContent.indexOf(lowerAccent);
            // The length check skips an empty accent, which indexOf would otherwise match at
            // position 0 with a zero-length span.
            if (pos >= 0 && lowerAccent.length() > 0) {
                // The exclusive-inclusive flag lets text inserted at the end of the keyword take
                // the red colour, while text inserted at its start does not.
                spanBuilder.setSpan(new ForegroundColorSpan(Color.RED), pos, pos + accent.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spanBuilder;
    }

    /**
     * Same matching as the single-keyword overload, repeated for each list entry. Null entries and
     * keywords missing from the text are skipped, and each keyword is coloured only at its first
     * occurrence.
     */
    private Spannable getAccentSpannable(String content, List<String> keysToMark) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String lowerContent = content.toLowerCase();

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // 关键词
        for (String accent : keysToMark) {
            // Null entries are allowed, as the activity-report branch adds one on purpose.
            if (accent != null) {
                String lowerAccent = accent.toLowerCase();
                int pos = lowerContent.indexOf(lowerAccent);
                // Spans from different keywords may overlap; each keeps its own red span.
                if (pos >= 0 && lowerAccent.length() > 0) {
                    spanBuilder.setSpan(new ForegroundColorSpan(Color.RED), pos, pos + accent.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }

        return spanBuilder;
    }

    public int getOutlineActiveAvatarResId() {
        // Returns a fixed mipmap resource id; the caller decides where it is shown.
        return R.mipmap.ic_circle_logo;
    }

    public int getXiaoYuanAvatarResId() {
        // Returns another fixed mipmap resource id, with no dependence on the message.
        return R.mipmap.ic_notice;
    }
}
