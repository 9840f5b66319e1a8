/*
 * Turns system notifications that arrive as Easemob chat messages into things the app can show and
 * act on. Each message carries a "mark" string attribute that picks the case and an optional JSON
 * "dataMap" attribute, which Gson parses into a DataMap. generateMsgContent and
 * generateMsgSpannable build display text, plain or with red highlights, and getMsgType gives a
 * category label. saveInfo and sendBroadcast apply the notification to the logged-in user record
 * held by BaseInfo, post string events on EventBus's default bus, or send an app-wide broadcast.
 * Some cases call getPersonInfo, which later replaces that record with a fresh copy from the
 * server.
 */
package com.lanlatra.matchmake.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.DataMap;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.hn.vendor.HnInfoEvent;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A singleton with no instance fields. Every piece of state it reads or writes lives in BaseInfo,
 * in SharedPreferences, or on the chat message itself.
 */
public class SysMsgHelper {
    private static final String TAG = SysMsgHelper.class.getSimpleName();
    /**
     * This is a compile-time true, so every catch block guarded by DEBUG always prints its stack
     * trace.
     */
    private static final boolean DEBUG = true;
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static SysMsgHelper sInstance;

    private SysMsgHelper() {

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static SysMsgHelper getInstance() {
        if (null == sInstance) {
            synchronized (SysMsgHelper.class) {
                if (null == sInstance) {
                    sInstance = new SysMsgHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 商家回复订单评价
     */
    public boolean isHnOrderComment(EMMessage message) {
        // Returns true only when the mark equals the merchant-reply mark. If reading the attribute
        // throws EaseMobException, the stack trace is printed and the method answers false.
        try {
            String mark = message.getStringAttribute("mark");
            if (!TextUtils.isEmpty(mark) && "xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {
                return true;
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isXiaoYuan(String userName) {
        // Compares the user name with a fixed account name. A null name gives false, because the
        // comparison is called on the literal.
        return "mg_xiaoyuan".equals(userName);
    }

    public boolean isOutlineActive(String userName) {
        return "mg_outlineactive".equals(userName);
    }

    public boolean isXiaoYuanMsg(EMMessage message) {
        // Unlike isXiaoYuan, this checks the message's sender rather than a name passed in.
        return "mg_xiaoyuan".equals(message.getFrom());
    }

    /**
     * 用户账号被封停
     */
    public boolean isXiaoYuanSuspendMsg(EMMessage message) {
        // Both tests must pass: the sender must be the mg_xiaoyuan account and the mark must be
        // "xy_user_suspend". The same mark from any other sender yields false, and so does a mark
        // read that throws.
        if ("mg_xiaoyuan".equals(message.getFrom())) {
            try {
                String mark = message.getStringAttribute("mark");
                if ("xy_user_suspend".equals(mark)) {
                    return true;
                }
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isOutlineActiveMsg(EMMessage message) {
        return "mg_outlineactive".equals(message.getFrom());
    }

    public int getXiaoYuanAvatarResId() {
        // Avatar drawable for the mg_xiaoyuan account, for callers that pair it with isXiaoYuan.
        return R.drawable.message;
    }

    public int getOutlineActiveAvatarResId() {
        // Avatar for the mg_outlineactive account. This one lives in mipmap, not drawable.
        return R.mipmap.x_tz;
    }

    /**
     * Builds the plain-text line shown for a notification. Trace for mark "xy_company_checked"
     * with dataMap {"companyName":"Acme"}: it yields "您的单位【Acme】已认证成功。". When the mark matches no
     * branch, or the mark read throws, the text comes from the message's text body instead. The
     * result can be null.
     */
    public String generateMsgContent(EMMessage message) {
        String displayContent = null;
        try {
            String mark = message.getStringAttribute("mark");
            String dataMapStr = null;
            // This read has its own try so that a missing dataMap attribute does not abort the
            // method. The templates below then run against an empty DataMap instead of dropping to
            // the body-text fallback.
            try {
                dataMapStr = message.getStringAttribute("dataMap");
            } catch (EaseMobException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
            DataMap dataMap;
            // An empty or missing JSON string gives a fresh DataMap. The getters are therefore
            // always called on a real object, but any field absent from the JSON is rendered by
            // String.format's %s as the text "null".
            if (!TextUtils.isEmpty(dataMapStr)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapStr, DataMap.class);
            } else {
                dataMap = new DataMap();
            }
            // The checks run in order and the first equal mark wins. Marks checked only by equals,
            // so a null mark falls through to the final else.
            if ("xy_member_checked".equals(mark)) {
                displayContent = String.format("您已通过【%s】的单位认证。", dataMap.getCompanyName());
            } else if ("xy_member_refuse".equals(mark)) {
                displayContent = String.format("您认证到【%s】的申请被拒绝。", dataMap.getCompanyName());
            } else if ("xy_member_reject".equals(mark)) {
                displayContent = String.format("您已被管理员移除【%s】。", dataMap.getCompanyName());
            } else if ("xy_member_admin_request_yes".equals(mark)) {
                displayContent = String.format("您已经成为【%s】的管理员。", dataMap.getCompanyName());
            } else if ("xy_member_admin_request_no".equals(mark)) {
                displayContent = String.format("您申请成为【%s】的管理员未审核通过。", dataMap.getCompanyName());
            } else if ("xy_member_admin_del".equals(mark)) {
                displayContent = String.format("您在单位【%s】的管理员资格已被解除。", dataMap.getCompanyName());
            } else if ("xy_member_assistant".equals(mark)) {
                displayContent = String.format("您已经成为【%s】的副管理员。", dataMap.getCompanyName());
            } else if ("xy_member_system_notice".equals(mark)) {
                // System notices show the server-supplied content as-is. No template wraps it, and
                // there is no fallback if the content is empty.
                displayContent = dataMap.getContent();
            } else if ("xy_member_dismiss_group".equals(mark)) {
                displayContent = String.format("您所在的群组【%s】已经被解散。", dataMap.getGroupName());
            } else if ("xy_member_delete_group".equals(mark)) {
                displayContent = String.format("您已被群组【%s】的群主移除。", dataMap.getGroupName());
            } else if ("xy_member_active_manager".equals(mark)) {
                displayContent = String.format("%s已成为【%s】的管理员。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_member_admin_appoint_m".equals(mark)) {
                displayContent = String.format("您已经成为【%s】的管理员。", dataMap.getCompanyName());
            } else if ("xy_member_admin_appoint_a".equals(mark)) {
                displayContent = String.format("您已经成为【%s】的副管理员。", dataMap.getCompanyName());
            } else if ("xy_member_apply_company_auth".equals(mark)) {
                displayContent = String.format("有一名新同事%s申请加入【%s】。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_member_apply_company_admin".equals(mark)) {
                displayContent = String.format("有一名新同事%s申请成为【%s】的管理员。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_company_checked".equals(mark)) {
                displayContent = String.format("您的单位【%s】已认证成功。", dataMap.getCompanyName());
            } else if ("xy_company_refuse".equals(mark)) {
                displayContent = String.format("您的单位【%s】审核未通过。", dataMap.getCompanyName());
            } else if ("xy_company_delete".equals(mark)) {
                displayContent = String.format("您的单位【%s】已被系统管理员删除。", dataMap.getCompanyName());
            } else if ("xy_outlineactive_invite_friend".equals(mark)) {
                displayContent = String.format("您的好友%s邀请您参加“%s”活动，快去看看吧！", dataMap.getFromNickname(), dataMap.getActiveName());
            } else if ("olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark)) {
                displayContent = String.format("您收到参加活动“%s”的邀请，是否同意？", dataMap.getActiveName());
            } else if ("xy_outlineactive_company_invite_user".equals(mark)) {
                displayContent = String.format("您的单位参加了活动“%s”。", dataMap.getActiveName());
            } else if ("xy_outlineactive_user_report".equals(mark)) {
                displayContent = String.format("%s报名了您的活动“%s”。", dataMap.getNickname(), dataMap.getActiveName());
            } else if ("xy_outlineactive_user_check".equals(mark)) {
                displayContent = String.format("“%s”活动的创建者已同意您参加。", dataMap.getActiveName());
            } else if ("xy_outlineactive_delete_report_user".equals(mark)) {
                displayContent = String.format("“%s”活动的创建者已拒绝您参加。", dataMap.getActiveName());
            } else if ("xy_outlineactive_system_check".equals(mark)) {
                // A status of "1" selects the published wording; any other status selects the
                // not-approved wording.
                if (dataMap.getStatus().equals("1")) {
                    displayContent = String.format("您已成功发布“%s”活动。", dataMap.getActiveName());
                } else {
                    displayContent = String.format("您发布的“%s”活动审核未通过。", dataMap.getActiveName());
                }
            }else if ("xy_member_be_concern".equals(mark)) {
                displayContent = String.format("%s对您有好感哦，快去聊聊吧~", dataMap.getFromNickname());
            }else if ("xy_member_invite_upload_photo".equals(mark)) {
                displayContent = String.format("%s想更多的了解你，希望你上传更多的照片~快去上传吧！", dataMap.getFromNickname());
            }else if ("xy_member_build_children_relation".equals(mark)) {
                displayContent = String.format("%s申请认证成为您的父母账号，是否同意？", dataMap.getFromNickname());
            }else if ("xy_member_cancel_build_children_relation".equals(mark)) {
                displayContent = String.format("您申请成为%s的父母账号已被拒绝，请核实信息或再次申请。", dataMap.getFromNickname());
            }else if ("xy_member_agree_build_children_relation".equals(mark)) {
                displayContent = String.format("您申请成为%s的父母账号已成功，现在就可以去管理子女账号", dataMap.getFromNickname());
            }else if ("xy_member_unbind_children_relation".equals(mark)) {
                displayContent = String.format("%s已经取消绑定与您的父母账号关系。", dataMap.getFromNickname());
            }else if ("xy_member_user_invite_payment".equals(mark)) {
                displayContent = String.format("%s希望单位%s为成员缴费，点击查看详情", dataMap.getFromNickname(), dataMap.getCompanyName());
            }else if ("xy_outlineactive_del_user_report".equals(mark)) {
                displayContent = String.format("“%s”活动已被创建者取消。", dataMap.getActiveName());
            } else if ("xy_member_bow_out_company_admin".equals(mark)) {
                displayContent = String.format("%s退出了单位【%s】。", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_kefu_check_company".equals(mark)) {
                displayContent = String.format("您收到用户%s建立【%s】的申请,请及时处理!", dataMap.getFromNickname(), dataMap.getCompanyName());
            } else if ("xy_company_group_package_open_for_admin_user".equals(mark)) {
                displayContent = dataMap.getContent();
            } else if ("xy_company_group_package_open_for_not_admin_user".equals(mark)) {
                displayContent = dataMap.getContent();
            } else if ("xy_company_group_package_for_kind".equals(mark)) {
                displayContent = dataMap.getContent();
            } else if ("xy_matchmaker_auth_checked".equals(mark)) {
                displayContent = "您的红娘认证信息已通过审核，点击查看详情。";
            } else if ("xy_matchmaker_auth_refuse".equals(mark)) {
                displayContent = "您的红娘认证信息未通过审核，点击查看详情。";
            } else if ("xy_matchmaker_shop_checked".equals(mark)) {
                displayContent = "您设置的商家信息已通过审核！";
            } else if ("xy_matchmaker_status_normal".equals(mark)) {
                displayContent = "您的红娘账号恢复正常。";
            } else if ("xy_matchmaker_status_prohibit".equals(mark)) {
                displayContent = "抱歉，您的账号被系统管理员禁止提现！";
            } else if ("xy_matchmaker_status_hide".equals(mark)) {
                displayContent = "您涉嫌违规，已被系统管理员做隐藏处理！";
            } else if ("xy_matchmaker_auth_cancel".equals(mark)) {
                displayContent = "抱歉，红娘认证申请被系统管理员取消！";
            } else if ("xy_user_suspend".equals(mark)) {
                displayContent = "您的账号因涉及违规，已被封停";
            } else if ("xy_matchmaker_bind".equals(mark)) {
                displayContent = dataMap.getContent();
            } else if ("xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {
                displayContent = "商家回复了你，快去看看吧";
            } else if ("xy_user_see_me".equals(mark)) {
                displayContent = dataMap.getContent();
            }else if ("xy_member_auth_not_passcheck".equals(mark)) {
                // The displayed text is the audit reason itself. This branch also posts a
                // button-refresh event, so calling this method is not free of side effects.
                displayContent = dataMap.getAuditReason();
                // Type "1" posts the id refresh event, "2" the edu event and "3" the car event;
                // any other type posts nothing. saveInfo posts the same events for this mark, so a
                // message passed through both methods triggers each event twice.
                if(dataMap.getType().equals("1")){
                    EventBus.getDefault().post("refresh_submit_button_id");
                }else if(dataMap.getType().equals("2")){
                    EventBus.getDefault().post("refresh_submit_button_edu");
                }else if(dataMap.getType().equals("3")){
                    EventBus.getDefault().post("refresh_submit_button_car");
                }
            }else if ("xy_member_make_friend_status_open".equals(mark)) {
                displayContent = String.format("您的交友状态已被单位管理员(%s)开启",dataMap.getFromNickname());
            }else if ("xy_member_make_friend_status_close".equals(mark)) {
                displayContent = String.format("您的交友状态已被单位管理员(%s)关闭",dataMap.getFromNickname());
            }else if ("xy_user_reward_order".equals(mark)) {
                displayContent = dataMap.getContent();
            } else {
                // Marks that need no template use the raw body. Any exception other than
                // EaseMobException thrown here, including from the cast, is not caught by the
                // handler below.
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                displayContent = txtBody.getMessage();
            }
        } catch (EaseMobException e) {
            // Reached when the mark attribute cannot be read. The code then tries the body text
            // instead.
            e.printStackTrace();
            try {
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                displayContent = txtBody.getMessage();
            } catch (Exception e2) {
            }
        }
        return displayContent;
    }

    /**
     * Maps a mark to a category label for the notification list. Example: "xy_member_be_concern"
     * gives "缘分通知", and "xy_member_dismiss_group" is the only mark that gives "群通知". Every
     * unlisted mark, including null, falls to "系统通知" at the end. The caller must read the mark
     * itself, since only the string is passed in.
     */
    public String getMsgType(String mark) {
        String msgType;
        if ("xy_member_checked".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_refuse".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_reject".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_admin_request_yes".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_admin_request_no".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_admin_del".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_assistant".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_system_notice".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_member_dismiss_group".equals(mark)) {
            msgType = "群通知";
        } else if ("xy_member_delete_group".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_active_manager".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_admin_appoint_m".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_admin_appoint_a".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_apply_company_auth".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_member_apply_company_admin".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_checked".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_refuse".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_delete".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_outlineactive_invite_friend".equals(mark)) {
            msgType = "系统通知";
        } else if ("olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_outlineactive_company_invite_user".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_outlineactive_user_report".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_outlineactive_user_check".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_outlineactive_delete_report_user".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_outlineactive_system_check".equals(mark)) {
            msgType = "系统通知";
        }else if ("xy_member_be_concern".equals(mark)) {
            msgType = "缘分通知";
        }else if ("xy_member_invite_upload_photo".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_build_children_relation".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_cancel_build_children_relation".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_agree_build_children_relation".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_unbind_children_relation".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_user_invite_payment".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_outlineactive_del_user_report".equals(mark)) {
            msgType = "系统通知";
        } else if ("xy_member_bow_out_company_admin".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_kefu_check_company".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_group_package_open_for_admin_user".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_group_package_open_for_not_admin_user".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_company_group_package_for_kind".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_auth_checked".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_auth_refuse".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_shop_checked".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_status_normal".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_status_prohibit".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_status_hide".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_auth_cancel".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_user_suspend".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_bind".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_matchmaker_customer_order_meet_comment_reply".equals(mark)) {
            msgType = "单位通知";
        } else if ("xy_user_see_me".equals(mark)) {
            msgType = "缘分通知";
        }else if ("xy_member_auth_not_passcheck".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_make_friend_status_open".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_member_make_friend_status_close".equals(mark)) {
            msgType = "单位通知";
        }else if ("xy_user_reward_order".equals(mark)) {
            msgType = "单位通知";
        } else {
            // The default label matches the one used for activity marks. A new mark therefore
            // lands under system notices unless a branch is added for it.
            msgType = "系统通知";
        }
        return msgType;
    }

    /**
     * Unlike generateMsgContent and saveInfo, this returns null rather than an empty DataMap when
     * the attribute is empty or the read throws. Callers must check for null.
     */
    public DataMap generateDataMap(EMMessage message) {
        DataMap dataMap = null;
        try {
            String dataMapStr = message.getStringAttribute("dataMap");
            if (!TextUtils.isEmpty(dataMapStr)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapStr, DataMap.class);
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        return dataMap;
    }

    /**
     * The inverse of generateDataMap. It serializes the whole DataMap and overwrites the message's
     * "dataMap" attribute, replacing every field that was there.
     */
    public void updateDataMapToMsg(DataMap dataMap, EMMessage message) {
        Gson gson = new Gson();
        String dataMapStr = gson.toJson(dataMap);
        message.setAttribute("dataMap", dataMapStr);
        // This runs after setAttribute so that the message handed to the chat manager already
        // carries the new JSON.
        EMChatManager.getInstance().updateMessageBody(message);
    }

    /**
     * Applies a notification to the shared user record in three stages, in this order. First, VIP
     * package status. Second, a server refresh for matchmaker status marks. Third, company and
     * other profile fields, skipped when the message concerns a different company from the user's
     * own.
     */
    public void saveInfo(EMMessage message) {
        try {
            String mark = message.getStringAttribute("mark");
            // If the mark read throws EaseMobException, the catch below ends the method and no
            // local state changes. As in generateMsgContent, a missing or empty dataMap is
            // replaced by an empty DataMap.
            String dataMapStr = message.getStringAttribute("dataMap", null);
            DataMap dataMap = null;
            if (!TextUtils.isEmpty(dataMapStr)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapStr, DataMap.class);
            } else {
                dataMap = new DataMap();
            }
            // The setters below act on the object BaseInfo returns. Some branches also hand that
            // object back through setmUserInfo.
            UserInfoItem myInfo = BaseInfo.getInstance().getmUserInfo();
            if ("xy_company_group_package_for_kind".equals(mark)) {
                // Company VIP is granted only when userCompanyGpStatus is "1" or "3". Example:
                // status "2", from a user who is neither gold nor silver VIP, sets isCompanyVIP to
                // 0 and starts a profile refresh. A null status is treated like "2".
                if (!"1".equals(dataMap.getUserCompanyGpStatus()) && !"3".equals(dataMap.getUserCompanyGpStatus())) {
                    myInfo.setIsCompanyVIP(0);
                    if (!BaseInfo.getInstance().isGoldVip() && !BaseInfo.getInstance().isSilverVip()) {
                        // getPersonInfo returns before its response arrives. The rest of this
                        // method keeps working on the myInfo object fetched above, and the server
                        // copy replaces it later.
                        getPersonInfo();
                    }
                } else {
                    myInfo.setIsCompanyVIP(1);
                    myInfo.setIsVIPUser(1);
                }
            }
            // These matchmaker marks change nothing locally; they rely entirely on the server
            // refresh. "xy_matchmaker_shop_refuse" is listed here even though generateMsgContent
            // has no branch for it.
            if ("xy_matchmaker_auth_checked".equals(mark)
                    || "xy_matchmaker_auth_refuse".equals(mark)
                    || "xy_matchmaker_shop_checked".equals(mark)
                    || "xy_matchmaker_shop_refuse".equals(mark)
                    || "xy_matchmaker_status_normal".equals(mark)
                    || "xy_matchmaker_status_prohibit".equals(mark)
                    || "xy_matchmaker_status_hide".equals(mark)
                    || "xy_matchmaker_auth_cancel".equals(mark)) {
                getPersonInfo();
            }
            // Company fields are touched only when the message is for the user's own company. The
            // other branch is taken only when both ids are non-empty and differ. Example: the user
            // is in company "12" and an admin-request-yes message arrives for "34". Only
            // hasManageCompany becomes "1", and the user's company id and name stay as they were.
            // If either id is empty, as for a user with no company yet, the else branch runs.
            if (!TextUtils.isEmpty(myInfo.getCompanyId()) && !TextUtils.isEmpty(dataMap.getCompanyId())
                    && !myInfo.getCompanyId().equals(dataMap.getCompanyId())) {
                handleMultiCompany(mark);
            } else {
                if ("xy_member_checked".equals(mark)) {
                    // A value of 2 is written to companyAuthStatus on approval. xy_member_reject
                    // and xy_company_delete write 0 to clear it.
                    myInfo.setCompanyAuthStatus(2);
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setIsCompanyAuth(true);
                    myInfo.setFirstCompanyAuthTip("");
                } else if ("xy_member_refuse".equals(mark)) {

                } else if ("xy_member_reject".equals(mark)) {
                    myInfo.setCompanyAuthStatus(0);
                    // Same object as myInfo, reached again through BaseInfo.
                    BaseInfo.getInstance().getmUserInfo().setCompanyId("");
                    BaseInfo.getInstance().getmUserInfo().setCompanyName("");
                    BaseInfo.getInstance().getmUserInfo().setIsCompanyAuth(false);
                } else if ("xy_member_admin_request_yes".equals(mark)) {
                    // Throughout this chain, isCompanyAdmin is 1 for the main-admin marks and 2
                    // for the deputy marks (appoint_a and assistant). It is 0 once admin status is
                    // removed.
                    myInfo.setIsCompanyAdmin(1);
                    myInfo.setCompanyAdminAuthStatus(2);
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                    // Posted after the fields are updated, so subscribers that read BaseInfo see
                    // the new admin state. The xy_member_assistant and xy_member_active_manager
                    // branches do not post this event.
                    EventBus.getDefault().post("IS_ADD_ADMIN_STATUS");
                } else if ("xy_member_admin_request_no".equals(mark)) {
                    myInfo.setCompanyAdminAuthStatus(0);
                    // The string "0" clears the flag that handleMultiCompany sets to "1".
                    myInfo.setHasManageCompany("0");
                    EventBus.getDefault().post("IS_ADD_ADMIN_STATUS");
                } else if ("xy_member_admin_del".equals(mark)) {
                    myInfo.setIsCompanyAdmin(0);
                    myInfo.setCompanyAdminAuthStatus(0);
                    myInfo.setHasManageCompany("0");
                    EventBus.getDefault().post("IS_ADD_ADMIN_STATUS");
                } else if ("xy_member_assistant".equals(mark)) {
                    myInfo.setCompanyAdminAuthStatus(2);
                    myInfo.setIsCompanyAdmin(2);
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                } else if ("xy_member_system_notice".equals(mark)) {

                } else if ("xy_member_dismiss_group".equals(mark)) {

                } else if ("xy_member_delete_group".equals(mark)) {

                } else if ("xy_member_active_manager".equals(mark)) {
                    myInfo.setIsCompanyAdmin(1);
                    myInfo.setCompanyAdminAuthStatus(2);
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                } else if ("xy_member_admin_appoint_m".equals(mark)) {
                    myInfo.setIsCompanyAdmin(1);
                    myInfo.setCompanyAdminAuthStatus(2);
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                    EventBus.getDefault().post("IS_ADD_ADMIN_STATUS");
                } else if ("xy_member_admin_appoint_a".equals(mark)) {
                    myInfo.setIsCompanyAdmin(2);
                    myInfo.setCompanyAdminAuthStatus(2);
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                    EventBus.getDefault().post("IS_ADD_ADMIN_STATUS");
                } else if ("xy_member_apply_company_auth".equals(mark)) {

                } else if ("xy_member_apply_company_admin".equals(mark)) {

                } else if ("xy_company_checked".equals(mark)) {
                    // Company approval sets the id, name and auth flag, but not companyAuthStatus.
                    myInfo.setCompanyId(dataMap.getCompanyId());
                    myInfo.setCompanyName(dataMap.getCompanyName());
                    myInfo.setIsCompanyAuth(true);
                } else if ("xy_company_refuse".equals(mark)) {

                } else if ("xy_company_delete".equals(mark)) {
                    // Deleting the company clears both membership and admin status. Compare
                    // xy_member_reject, which leaves isCompanyAdmin unchanged.
                    myInfo.setIsCompanyAdmin(0);
                    myInfo.setCompanyAuthStatus(0);
                    myInfo.setCompanyId("");
                    myInfo.setCompanyName("");
                    myInfo.setIsCompanyAuth(false);
                } else if ("xy_member_auth_not_passcheck".equals(mark)) {
                    // Same type-to-event mapping as in generateMsgContent.
                    if(dataMap.getType().equals("1")){
                        EventBus.getDefault().post("refresh_submit_button_id");
                    }else if(dataMap.getType().equals("2")){
                        EventBus.getDefault().post("refresh_submit_button_edu");
                    }else if(dataMap.getType().equals("3")){
                        EventBus.getDefault().post("refresh_submit_button_car");
                    }
                } else if ("xy_member_make_friend_status_open".equals(mark)) {
                    myInfo.setMakeFriendStatus(1);
                } else if ("xy_member_make_friend_status_close".equals(mark)) {
                    myInfo.setMakeFriendStatus(0);
                } else if("xy_public_matchmaker_auth_checked".equals(mark)) {//公益红娘认证通过
                    // The public matchmaker auth status is stored as a string: "1" for approved,
                    // "2" for refused and "0" for cancelled.
                    myInfo.setPublicMatchmakerAuthStatus("1");
                    BaseInfo.getInstance().setmUserInfo(myInfo);
                    // The real name is set after setmUserInfo, on the same object that was just
                    // handed to BaseInfo.
                    myInfo.setRealName(dataMap.getRealName());
                    EventBus.getDefault().post("RESERT_AUTH_STATUS");
                } else if("xy_public_matchmaker_auth_refuse".equals(mark)){//公益红娘认证拒绝
                    myInfo.setPublicMatchmakerAuthStatus("2");
                    BaseInfo.getInstance().setmUserInfo(myInfo);
                    EventBus.getDefault().post("RESERT_AUTH_STATUS");
                } else if ("xy_public_matchmaker_auth_cancel".equals(mark)) {//公益红娘认证取消
                    myInfo.setPublicMatchmakerAuthStatus("0");
                    BaseInfo.getInstance().setmUserInfo(myInfo);
                    EventBus.getDefault().post("RESERT_AUTH_STATUS");
                } else if ("xy_user_reward_order".equals(mark)) {
                    //更新可提现金额
                    myInfo.setPublicMatchmakerRewards(dataMap.getRewards());
                    // Both the reward total and the available balance come from the message's
                    // dataMap, not from a server query.
                    myInfo.setPublicMatchmakerAccountBalance(dataMap.getAvailableBalance());
                    BaseInfo.getInstance().setmUserInfo(myInfo);
                    // The reward branch posts the same RESERT_AUTH_STATUS event as the auth-status
                    // branches, so one subscriber covers all four marks.
                    EventBus.getDefault().post("RESERT_AUTH_STATUS");
                }
            }
        } catch (EaseMobException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 多个单位发起消息的处理
     */
    private void handleMultiCompany(String mark) {
        // Only the five marks that grant main or deputy admin rights set hasManageCompany to "1".
        // Every other mark leaves it unchanged. The flag is never cleared here.
        UserInfoItem myInfo = BaseInfo.getInstance().getmUserInfo();
        if ("xy_member_admin_request_yes".equals(mark)) {
            myInfo.setHasManageCompany("1");
        } else if ("xy_member_assistant".equals(mark)) {
            myInfo.setHasManageCompany("1");
        } else if ("xy_member_active_manager".equals(mark)) {
            myInfo.setHasManageCompany("1");
        } else if ("xy_member_admin_appoint_m".equals(mark)) {
            myInfo.setHasManageCompany("1");
        } else if ("xy_member_admin_appoint_a".equals(mark)) {
            myInfo.setHasManageCompany("1");
        }
    }

    /**
     * Unlike saveInfo, this reads "dataMap" with the single-argument getter. If that read throws,
     * the catch ends the method before handleMultiCompany and the broadcast run.
     */
    public void sendBroadcast(EMMessage message) {
        try {
            String mark = message.getStringAttribute("mark");
            String dataMapStr = message.getStringAttribute("dataMap");
            DataMap dataMap;
            if (!TextUtils.isEmpty(dataMapStr)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapStr, DataMap.class);
            }
            UserInfoItem myInfo = BaseInfo.getInstance().getmUserInfo();
            // handleMultiCompany is called here without the company-id comparison that saveInfo
            // makes. An admin-grant mark therefore always sets hasManageCompany to "1" on this
            // path.
            handleMultiCompany(mark);
            // Only joining or being removed from a company triggers the broadcast. It is an
            // implicit Intent with action "intent_action_update_company", sent through the
            // application context.
            if ("xy_member_checked".equals(mark) || "xy_member_reject".equals(mark)) {
                String action = "intent_action_update_company";
                Intent intent = new Intent(action);
                ZYApp.getInstance().sendBroadcast(intent);
            }
        } catch (EaseMobException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the notification text with highlight keys; the wording differs from
     * generateMsgContent for several marks. A branch fills either the single key or keyList. If
     * the mark or dataMap read throws, displayContent and key stay null, and the result is an
     * empty Spannable with no spans.
     */
    public Spannable generateMsgSpannable(EMMessage message) {
        String displayContent = null;
        String key = null;
        List<String> keyList = new ArrayList<String>();
        try {
            String mark = message.getStringAttribute("mark");
            // dataMap stays null when the attribute is empty; it does not become an empty DataMap
            // as in generateMsgContent.
            DataMap dataMap = null;
            String dataMapStr = message.getStringAttribute("dataMap");
            if (!TextUtils.isEmpty(dataMapStr)) {
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataMapStr, DataMap.class);
            }
            if ("xy_member_checked".equals(mark)) {
                displayContent = String.format("你加入单位%s的申请已通过。", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_refuse".equals(mark)) {
                displayContent = String.format("你加入单位%s的申请已被拒绝。", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_reject".equals(mark)) {
                displayContent = String.format("你被移出单位%s", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_admin_request_yes".equals(mark)) {
                displayContent = String.format("你成为单位%s管理员的申请已被通过。", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_admin_request_no".equals(mark)) {
                displayContent = String.format("你成为单位%s管理员的申请已被拒绝。", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_admin_del".equals(mark)) {
                displayContent = String.format("你在单位%s的管理员资格已被解除。", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_assistant".equals(mark)) {
                displayContent = String.format("你已被%s的管理员指定为单位副管理员", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_system_notice".equals(mark)) {
                // No key is set, so system notice text is shown with no highlight.
                displayContent = dataMap.getContent();
            } else if ("xy_member_dismiss_group".equals(mark)) {
                displayContent = String.format("你所在的群组%s已经被解散", dataMap.getGroupName());
                key = dataMap.getGroupName();
            } else if ("xy_member_delete_group".equals(mark)) {
                displayContent = String.format("你已被群组%s的群主移除", dataMap.getGroupName());
                key = dataMap.getGroupName();
            } else if ("xy_member_active_manager".equals(mark)) {
                displayContent = String.format("%s已成为您所在单位的管理员", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            } else if ("xy_member_admin_appoint_m".equals(mark)) {
                displayContent = String.format("你已被指定为单位%s的主管理员", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_admin_appoint_a".equals(mark)) {
                displayContent = String.format("你已被指定为单位%s的副管理员", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_member_apply_company_auth".equals(mark)) {
                displayContent = String.format("有一名新同事%s申请加入您的单位", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            } else if ("xy_member_apply_company_admin".equals(mark)) {
                displayContent = String.format("有一名新同事%s申请成为您单位的管理员", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            } else if ("xy_company_checked".equals(mark)) {
                displayContent = String.format("您的单位%s已被系统管理员审核通过", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_company_refuse".equals(mark)) {
                displayContent = String.format("您的单位%s被系统管理员审核拒绝", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_company_delete".equals(mark)) {
                displayContent = String.format("您的单位%s已被系统管理员移除", dataMap.getCompanyName());
                key = dataMap.getCompanyName();
            } else if ("xy_outlineactive_invite_friend".equals(mark)) {
                displayContent = String.format("您的好友%s邀请您参加“%s”活动，快去看看吧！", dataMap.getFromNickname(), dataMap.getActiveName());
                key = dataMap.getActiveName();
            } else if ("olc_outlineactive_invite_company".equals(mark) || "xy_outlineactive_invite_company".equals(mark)) {
                displayContent = String.format("您收到参加活动“%s”的邀请，是否同意？", dataMap.getActiveName());
                // The company name is a key but does not appear in this text. indexOf then returns
                // -1, and only the activity name is highlighted.
                keyList.add(dataMap.getActiveName());
                keyList.add(dataMap.getCompanyName());
            } else if ("xy_outlineactive_company_invite_user".equals(mark)) {
                displayContent = String.format("您的单位参加了活动“%s”。", dataMap.getActiveName());
                key = dataMap.getActiveName();
            } else if ("xy_outlineactive_user_report".equals(mark)) {
                displayContent = String.format("%s报名了您的活动%s。", dataMap.getNickname(), dataMap.getActiveName());
                keyList.add(dataMap.getNickname());
                keyList.add(dataMap.getActiveName());
                // key is also set here, but it is ignored because keyList is non-empty and the
                // list overload is chosen below.
                key = dataMap.getActiveName();
            } else if ("xy_outlineactive_user_check".equals(mark)) {
                displayContent = String.format("您报名参加%s的活动已被审核通过。", dataMap.getActiveName());
                key = dataMap.getActiveName();
            } else if ("xy_outlineactive_delete_report_user".equals(mark)) {
                displayContent = String.format("您报名参加%s的活动已被审核拒绝。", dataMap.getActiveName());
                key = dataMap.getActiveName();
            } else if ("xy_outlineactive_system_check".equals(mark)) {
                // A status of "1" selects the approved wording; anything else selects the rejected
                // wording.
                if (dataMap.getStatus().equals("1"))
                    displayContent = String.format("您创建的活动%s已被管理员审核通过。", dataMap.getActiveName());
                else
                    displayContent = String.format("您创建的活动%s已被管理员审核拒绝。", dataMap.getActiveName());
                key = dataMap.getActiveName();
            }else if ("xy_member_be_concern".equals(mark)) {
                displayContent = String.format("%s对你有好感，关注了你", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_invite_upload_photo".equals(mark)) {
                displayContent = String.format("【%s】想更多的了解你，希望你上传更多的照片~快去上传吧！", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_build_children_relation".equals(mark)) {
                displayContent = String.format("【%s】申请认证成为您的父母账号，是否同意", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_cancel_build_children_relation".equals(mark)) {
                displayContent = String.format("您申请成为【%s】的父母账号已被拒绝，请核实信息或重新申请", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_agree_build_children_relation".equals(mark)) {
                displayContent = String.format("【%s】已同意您认证成为父母账号，现在就可以去管理子女账号", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_unbind_children_relation".equals(mark)) {
                displayContent = String.format("【%s】已经取消绑定与您的父母账号关系", dataMap.getFromNickname());
                key = dataMap.getFromNickname();
            }else if ("xy_member_user_invite_payment".equals(mark)) {
                displayContent = String.format("%s希望单位%s为成员缴费，点击查看详情", dataMap.getFromNickname(),dataMap.getCompanyName());
                keyList.add(dataMap.getFromNickname());
                keyList.add(dataMap.getCompanyName());
            }else if ("xy_outlineactive_del_user_report".equals(mark)) {
                displayContent = String.format("%s发起者已取消此活动", dataMap.getActiveName());
                key = dataMap.getActiveName();
            } else {
                // Unknown marks use the raw text body with no key, so nothing is highlighted.
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                displayContent = txtBody.getMessage();
            }
        } catch (EaseMobException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        // A non-empty keyList takes priority over key.
        if (!keyList.isEmpty()) {
            return getAccentSpannable(displayContent, keyList);
        } else {
            return getAccentSpannable(displayContent, key);
        }

    }

    /**
     * 获取高亮字符串
     */
    private Spannable getAccentSpannable(String content, String key) {
        // Highlights in red only the first match of key, found by lowercasing both strings.
        // Example: content "你被移出单位Acme" with key "acme" gives start 6, so the span covers 6 to 10.
        // Null content becomes an empty Spannable. A null key or no match returns the text
        // unstyled.
        if (content == null) {
            content = "";
        }
        String contentLowCase = content.toLowerCase();
        Spannable spanStr = new SpannableStringBuilder(content);
        if (key != null) {
            String keyLowCase = key.toLowerCase();
            int start = contentLowCase.indexOf(keyLowCase);
            // An empty key would match at index 0. The length check keeps such a key from creating
            // a zero-width span.
            if (start >= 0 && keyLowCase.length() > 0) {
                // The end is computed with the original key's length, which relies on toLowerCase
                // not changing the length. SPAN_EXCLUSIVE_INCLUSIVE means text inserted right
                // after the match takes the red color, while text inserted before it does not.
                spanStr.setSpan(new ForegroundColorSpan(Color.RED),
                        start,
                        start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanStr;
    }

    /**
     * Applies the single-key rule to each key independently, highlighting only its first match.
     * Null and empty keys are skipped. Two keys that overlap in the text produce overlapping red
     * spans.
     */
    private Spannable getAccentSpannable(String content, List<String> keys) {
        if (content == null) {
            content = "";
        }
        String contentLowCase = content.toLowerCase();
        Spannable spanStr = new SpannableStringBuilder(content);
        for (String key : keys) {
            if (key != null) {
                String keyLowCase = key.toLowerCase();
                int start = contentLowCase.indexOf(keyLowCase);
                if (start >= 0 && keyLowCase.length() > 0) {
                    spanStr.setSpan(new ForegroundColorSpan(Color.RED),
                            start,
                            start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spanStr;
    }

    /**
     * Refreshes the user record from the server, fire-and-forget. The request carries the login
     * token, the stored version ("0" if none is saved) and the current location. On an "ok"
     * result, the response replaces BaseInfo's user and VIP flags and an HnInfoEvent is posted. On
     * an error, only a log line is written and local state is left as it was.
     */
    private void getPersonInfo() {
        // Reads the version from the named preferences file that this method uses for the login
        // data.
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        //当前版本
        String version = sp.getString("version", "0");
        GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        mGetUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mGetUserInfoRequest.setVersion(version);
        // Concatenating with an empty string turns each coordinate into its text form for the
        // request.
        mGetUserInfoRequest.setLatitude(BLocationUtil.getInstance(ZYApp.getInstance()).getLocation().getLat() + "");
        mGetUserInfoRequest.setLongitude(BLocationUtil.getInstance(ZYApp.getInstance()).getLocation().getLng() + "");
        HttpProxy mHttpProxy = new HttpProxy(ZYApp.getInstance());
        mHttpProxy.post(mGetUserInfoRequest, new HttpProxy.OnResponse<GetUseInfoResponse>() {
            @Override
            public void onResponse(GetUseInfoResponse result) {
                if ("ok".equals(result.getResult())) {
                    // The payment-password flag and VIP flags come at the top level of the
                    // response. They are copied into the user item before it replaces the stored
                    // one, so the item and BaseInfo hold the same values.
                    result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());
                    result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
                    result.getUserInfoItem().setIsCompanyVIP(result.getIsCompanyVIP());
                    result.getUserInfoItem().setIsGoldVIP(result.getIsGoldVIP());
                    result.getUserInfoItem().setIsSilverVIP(result.getIsSilverVIP());
                    // The phone number is read from the record current when the response arrives
                    // and copied onto the new item. The replacement therefore keeps the locally
                    // held number, whatever the response contains.
                    String phoneNum = BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
                    result.getUserInfoItem().setPhoneNumber(phoneNum);
                    BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
                    BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
                    BaseInfo.getInstance().setIsSilverVIP(result.getIsSilverVIP());
                    BaseInfo.getInstance().setIsGoldVIP(result.getIsGoldVIP());
                    BaseInfo.getInstance().setIsCompanyVIP(result.getIsCompanyVIP());
                    // Posted last, so subscribers receive an item whose fields already match
                    // BaseInfo.
                    EventBus.getDefault().post(new HnInfoEvent(result.getUserInfoItem()));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                // Failures are only logged. No retry is made and nothing is posted, so subscribers
                // waiting for an HnInfoEvent receive none.
                Logs.e("=======PersonInfo=======", "===========LoginService++++");
            }
        });
    }
}
