/*
 * Holds the app's shared fixed values: string keys and tags, small display tables, and file system
 * paths. There are no methods, so the only code that runs is static initialization. It joins
 * strings to build the storage paths and one link prefix, and it calls getSimpleName once. Nested
 * classes and interfaces group the values by area: chat accounts, message marks, login keys,
 * screen keys, chat fields, themes and profile field types. Most fields are final, but a few are
 * public static non-final Strings that any code can reassign for the whole process.
 */
package com.lanlatra.matchmake.utils;

import android.os.Environment;

import com.lanlatra.matchmake.common.http.WebUrl;

import java.io.File;

/**
 * Static members declared in EaseConstant can also be referenced through Constant, and any field
 * here with the same name hides the one there.
 */
public class Constant extends EaseConstant {
    /**
     * debug
     */
    private final static boolean DEBUG = true;
    /**
     * getSimpleName on this class yields "Constant", so TAG holds that string.
     */
    private final static String TAG = Constant.class.getSimpleName();

    /**
     * 当前 app 是第一次安装
     */
    public static final String SP_IS_FIRST_INSTALL = "ISFIRSTINSTALL_20160401";
    /**
     * sp： 本地存储版本号
     */
    public static final String SP_VERSION_CODE = "VERSION_CODE_20160616";
    /**
     * 5.x 起始版本号
     */
    public static final int VERSION_CODE_5_START = 2016061521;


    /**
     * These four values all share the "item_" prefix, and GROUP_USERNAME and NEW_FRIENDS_USERNAME
     * carry values that differ from their field names, so a comparison must use the constant and
     * not the field name.
     */
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";


    /**
     * 系统账户
     */
    public static class ChatAccount {

        /**
         * 张元官微
         */
        public static final String mg_zy_meizhouhuodong = "116105966321665";

        /**
         * 张元官微 id
         */
        public static final String mg_zy_meizhouhuodong_id = "2020052213343817620138";

        /**
         * 张元官微小账号服务
         */
        public static String mg_zy_service = "zhangyuan_619439";

        /**
         * 张元用于推送朋友圈开启关注或者点赞信息的系统号
         */
        public static final String mg_timeline_focus_notice = "mg_timeline_focus_notice";

        /**
         * 张元论坛评论回复提醒的系统号
         */
        public static final String mg_timelinecomment_notice = "mg_timelinecomment_notice";

        /**
         * 用户被添加好友
         */
        public static final String mg_user_friend_list = "mg_user_friend_list";
        /**
         * 官微：审核用户
         */
        public static final String mg_usergroup_check_user = "mg_usergroup_check_user";
        /**
         * 官微：线下活动
         */
        public static final String mg_outlineactive = "mg_outlineactive";
        /**
         * 小婵官微
         */
        public static final String mg_xiaoyuan = "mg_xiaoyuan";
        /**
         * Unlike the other accounts in ChatAccount, this one holds the plain value "admin".
         * Because the field is final, Java inlines the literal into every class that compiles
         * against it.
         */
        public static final String zy_official = "admin";

    }

    /**
     * Each mark's value is exactly its field name, so an incoming mark string can be matched with
     * equals against these fields. The deprecated xy_outlineactive_invite_company and the
     * olc_outlineactive_invite_company near the end differ only in their prefix and must not be
     * confused.
     */
    public static class MessageMark{

        /**
         * 用户认证审核通过
         */
        public final static String action_user_auth_passcheck = "action_user_auth_passcheck";

        /**
         * 客服审核公司下的用户
         */
        public final static String xy_kefu_check_company = "xy_kefu_check_company";


        /**
         * 活动邀请用户
         */
        public final static String xy_outlineactive_invite_friend = "xy_outlineactive_invite_friend";
        /**
         * 用户举报了某个体约会
         */
        public final static String xy_outlineactive_user_report = "xy_outlineactive_user_report";
        /**
         * 删除广场活动（用于个人）
         */
        public final static String xy_outlineactive_del_user_report = "xy_outlineactive_del_user_report";

        /**
         * 广场活动发布者审核（包括手动审核，自动审核）
         */
        public final static String xy_outlineactive_user_check = "xy_outlineactive_user_check";

        /**
         * 母校添加用户（用于被添加的用户收到，内容：[可能是您的母校同学]是否同学关系？）
         */
        public final static String xy_outlineactive_system_check = "xy_outlineactive_system_check";

        /**
         * 删除广场活动（用于后台，包括管理员删除用户活动、自动删除活动）
         */
        public final static String xy_outlineactive_delete_report_user = "xy_outlineactive_delete_report_user";


        /**
         * 客服审核用户详细信息
         */
        public final static String xy_member_checked = "xy_member_checked";

        /**
         * 客服审核用户照片不通过
         */
        public final static String xy_member_auth_not_passcheck = "xy_member_auth_not_passcheck";

        /**
         * 系统推送
         */
        public final static String xy_member_system_notice = "xy_member_system_notice";

        /**
         * 被关注
         */
        public final static String xy_member_be_concern = "xy_member_be_concern";

        /**
         * 收到来自现心意会员关注你的提醒推送
         */
        public final static String xy_member_make_friend_status_open = "xy_member_make_friend_status_open";

        /**
         * 取消心意会员关注你的提醒推送
         */
        public final static String xy_member_make_friend_status_close = "xy_member_make_friend_status_close";

        /**
         * 同意建立子女关系
         */
        public final static String xy_member_agree_build_children_relation = "xy_member_agree_build_children_relation";

        /**
         * 解除子女关系
         */
        public final static String xy_member_unbind_children_relation = "xy_member_unbind_children_relation";

        /**
         * 收到别人主动建立子女关系的请求
         */
        public final static String xy_member_build_children_relation = "xy_member_build_children_relation";

        /**
         * 取消主动建立子女关系的请求
         */
        public final static String xy_member_cancel_build_children_relation = "xy_member_cancel_build_children_relation";

        /**
         * 用户认证通过
         */
        public final static String xy_public_matchmaker_auth_checked = "xy_public_matchmaker_auth_checked";

        /**
         * 用户认证失败
         */
        public final static String xy_public_matchmaker_auth_refuse = "xy_public_matchmaker_auth_refuse";

        /**
         * 用户子女或母亲拒绝审核
         */
        public final static String xy_public_matchmaker_auth_cancel = "xy_public_matchmaker_auth_cancel";


        /**
         * Like every mark in this class, the value repeats the field name.
         */
        public final static String xy_activity_comment = "xy_activity_comment";

        /**
         * 公司认证通过
         */
        public final static String xy_company_checked = "xy_company_checked";
        /**
         * 公司认证失败
         */
        public final static String xy_company_refuse = "xy_company_refuse";

        /**
         * Stands apart from the open_for_* marks that follow it, which each carry their own
         * result.
         */
        public final static String xy_company_group_package_for_kind = "xy_company_group_package_for_kind";

        /**
         * 群套餐申请失败
         */
        public final static String xy_company_group_package_open_for_not_admin_user = "xy_company_group_package_open_for_not_admin_user";
        /**
         * 群套餐申请成功
         */
        public final static String xy_company_group_package_open_for_admin_user = "xy_company_group_package_open_for_admin_user";
        /**
         * 群套餐申请
         */
        public final static String xy_company_group_package_open_for_apply = "xy_company_group_package_open_for_apply";

        /**
         * 公司被删除
         */
        public final static String xy_company_delete = "xy_company_delete";

        /**
         * 心意详情用户充电提示
         */
        public final static String xy_user_reward_order = "xy_user_reward_order";

        /**
         * 婚恋上的用户关注你
         */
        public final static String xy_user_see_me = "xy_user_see_me";

        /**
         * 撮合商家（入驻后客服评论）
         */
        public final static String xy_matchmaker_customer_order_meet_comment_reply = "xy_matchmaker_customer_order_meet_comment_reply";

        /**
         * 撮合商家认证审核通过
         */
        public final static String xy_matchmaker_auth_checked = "xy_matchmaker_auth_checked";

        /**
         * 撮合商家认证审核失败
         */
        public final static String xy_matchmaker_auth_refuse = "xy_matchmaker_auth_refuse";
        /**
         * 撮合商家认证审核取消
         */
        public final static String xy_matchmaker_auth_cancel= "xy_matchmaker_auth_cancel";

        /**
         * 撮合商家申诉审核完成
         */
        public final static String xy_matchmaker_appeal_order = "xy_matchmaker_appeal_order";

        /**
         * 撮合商家认证到店审核完成（到店支付）
         */
        public final static String xy_matchmaker_finish_order = "xy_matchmaker_finish_order";


        /**
         * 撮合商家恢复正常状态
         */
        public final static String xy_matchmaker_status_normal = "xy_matchmaker_status_normal";
        /**
         * 撮合商家隐藏
         */
        public final static String xy_matchmaker_status_hide = "xy_matchmaker_status_hide";
        /**
         * 撮合商家禁止营业
         */
        public final static String xy_matchmaker_status_prohibit = "xy_matchmaker_status_prohibit";


        /**
         * 撮合商家申请入驻审核通过
         */
        public final static String xy_matchmaker_shop_checked= "xy_matchmaker_shop_checked";
        /**
         * 撮合商家申请入驻审核失败
         */
        public final static String xy_matchmaker_shop_refuse = "xy_matchmaker_shop_refuse";



        /**
         * 关联商家申请审核通过
         */
        public final static String xy_matchmaker_bind = "xy_matchmaker_bind";




        /**
         *被人加好友请求
         */
        public final static String xy_member_be_like = "xy_member_be_like";

        /**
         *同意加好友请求
         */
        public final static String xy_member_add_friend = "xy_member_add_friend";

        /**
         *同学帮助设置心意
         */
        public final static String xy_member_assistant = "xy_member_assistant";

        /**
         * 公司所有者被撤销
         */
        public final static String xy_member_bow_out_company_admin = "xy_member_bow_out_company_admin";
        /**
         * 公司所有者被指派
         */
        public final static String xy_member_apply_company_admin = "xy_member_apply_company_admin";
        /**
         * 成员申请认证加入了公司
         */
        public final static String xy_member_apply_company_auth = "xy_member_apply_company_auth";

        /**
         * 同意好友请求
         */
        public final static String xy_member_agree_friend = "xy_member_agree_friend";

        /**
         *邀请付款
         */
        public final static String xy_member_user_invite_payment = "xy_member_user_invite_payment";

        /**
         *群管理员申请同意
         */
        public final static String xy_member_admin_request_yes = "xy_member_admin_request_yes";
        /**
         *群管理员申请拒绝
         */
        public final static String xy_member_admin_request_no = "xy_member_admin_request_no";
        /**
         *群管理员任命
         */
        public final static String xy_member_admin_appoint_m = "xy_member_admin_appoint_m";
        /**
         *群管理员被撤销
         */
        public final static String xy_member_admin_appoint_a = "xy_member_admin_appoint_a";
        /**
         *群管理员删除
         */
        public final static String xy_member_admin_del = "xy_member_admin_del";

        /**
         * 后台拒绝修改用户肖像权限
         */
        public final static String xy_member_refuse = "xy_member_refuse";
        /**
         *撤销公司群管理员
         */
        public final static String xy_member_reject = "xy_member_reject";

        /**
         *联盟广场邀请填写公司详情或者职位名称
         */
        @Deprecated
        public final static String xy_outlineactive_invite_company = "xy_outlineactive_invite_company";
        /**
         *联盟广场邀请用户根据邀请id填写邀请码
         */
        public final static String xy_outlineactive_company_invite_user = "xy_outlineactive_company_invite_user";

        /**
         *心意会员肖像被审核变更
         */
        public final static String xy_member_portrait_verify_notify = "xy_member_portrait_verify_notify";

        /**
         * 心意管理探测活动
         */
        public final static String xy_member_active_manager = "xy_member_active_manager";

        /**
         * 邀请用户上传头像
         */
        public final static String xy_member_invite_upload_photo = "xy_member_invite_upload_photo";

        /**
         * 官微：暂停绑定管理
         */
        public final static String xy_user_suspend = "xy_user_suspend";
        /**
         * 小婵官微：生日祝福
         */
        public final static String xy_birthday_wishes = "xy_birthday_wishes";
        /*
        * 删除群组
        * */
        public final static String xy_member_delete_group = "xy_member_delete_group";

        /*
        * 解散群组
        * */
        public final static String xy_member_dismiss_group = "xy_member_dismiss_group";
        /*
        * 心意广场顶部弹窗提示
        * */
        public final static String olc_outlineactive_invite_company = "olc_outlineactive_invite_company";

    }

    /**
     * Groups key names for values saved around login and version checks. Most are final literals,
     * but ACCURATE_SEARCH_HISTORY, IS_CHANGE_THEME, ZyKefuHxId, the WEB_* fields and isGuideShowed
     * can be reassigned at runtime.
     */
    public static class Login {

        /**
         * Only the key's name is fixed here. What is stored under it, and its type, is decided by
         * whoever writes it.
         */
        public static final String IS_UPDATE_DB_VERSION = "is_update_db_version";
        /* 存入 默认信息的URL*/
        public static final String AREA_URL="area_url";
        /* 当前 地区版本*/
        public static final String AREA_VERSION="area_version";
        /* 回复记录*/
        public static final String  REPLY_REMARK="reply_remark";
        /* 数据库大小*/
        public static final String AREA_DB_FILE_SIZE="area_db_file_size";
        /* 上次检查新版本的时间戳*/
        public static final String CHECK_VERSION_TIME="check_version_time";
        /* 版本号 */
        public static final String CODE_VERSION = "code_version";
        /* APP下载地址 */
        public static final String APP_URL = "app_url";
        /* APP描述 */
        public static final String APP_DESCRIPTION = "app_description";
        /**
         * PassWord and PASSWORD below both hold "PassWord", so either field reaches the same
         * entry.
         */
        public static final String PassWord = "PassWord";
        public static final String PASSWORD = "PassWord";
        /**
         * The value is camel case "userName", while the neighbouring keys are snake case, so
         * typing the literal by hand is easy to get wrong.
         */
        public static final String USER_NAME = "userName";
        /**
         * Manage_USER_HEAD just below is a different key, "manage_user_head", and the two are not
         * interchangeable.
         */
        public static final String USER_HEAD = "user_head";
        // 自己的头像
        public static final String Manage_USER_HEAD = "manage_user_head";

        /* 存入 默认信息的标识*/
        public static final String LOGIN_IDENTIFY = "login_identify";

        /**
         * The suffix is part of the key itself. Changing it makes this a new key, and nothing
         * stored under the old string will be found through it.
         */
        public static final String isLoggedIn = "isLoggedIn_v7";

        /**
         * Holds the name "userToken", not a token value.
         */
        public static final String USERTOKEN = "userToken";
        /**
         * This field has the same simple name as its enclosing class. Java resolves such a name to
         * the variable first, so code inside Login must write Constant.Login to reach the class.
         */
        public static final String Login = "Login20160507";
        /**
         * 精准搜索历史
         */
        public static String ACCURATE_SEARCH_HISTORY = "accurate_search_history";
        /* 是否改变样式 */
        public static String IS_CHANGE_THEME = "is_change_theme";

        /**
         * Non-final, so an assignment anywhere replaces the key name for every later reader in the
         * process.
         */
        public static String ZyKefuHxId = "ZyKefuHxId"; // 客服环信id

        /**
         * Plain snake-case key, like FORCENEW below.
         */
        public static final String WELCOME_BG = "welcome_bg";
        /**
         * The value is all lower case, while the field name is upper case.
         */
        public static final String FORCENEW = "forcenew";

        /**
         * 基本链接
         */
        public static String WEB_ROOT_ADDRESS = "web_root_address";
        public static String WEB_BASE_ADDRESS = "web_base_address";
        /**
         * The value is written in lower case as "web_fileurl", unlike the field name's mixed case.
         */
        public static String WEB_FileUrl = "web_fileurl";


        /**
         * Non-final and camel case. It is read where it is referenced, not inlined, so a runtime
         * reassignment is visible to later readers.
         */
        public static String isGuideShowed = "isGuideShowed";
    }

    /**
     * 婚恋
     */
    public static class SharePrefrencesAction {
        /**
         * 婚恋 点击hn，随后生成心意
         */
        public static final String ACTION_HN_CLICK = "action_hn_click";


        /**
         * The same event in MessageMark uses the different string xy_user_see_me, so the two
         * values cannot be compared with each other.
         */
        public static final String ACTION_USER_SEE_ME = "action_user_see_me";
    }





    /**
     * Shares its simple name with android.content.Intent, so code that needs both must qualify one
     * of them. ACTIVITY_ID and COMPANY_ID hold camel-case values that differ from their snake-case
     * field names.
     */
    public static class Intent {

        /**
         * 跳转相关-------------------------------------------------------------------------------------
         */
        /**
         * 跳转用户信息，key 值
         */
        public final static String USER_INFO = "user_info";
        /**
         * 广播接收到环信消息
         */
        public final static String EM_MSG = "em_msg";
        /**
         * 用于传递群组，或者用户的id
         */
        public final static String USER_ID = "user_id";
        /**
         * 活动id 群的字段是OUTLINE_ACTIVE_ID 福利的字段是 活动id
         */
        public static final String ACTIVITY_ID = "outlineActiveId";
        /**
         * 聊天群id
         */
        public static final String CHAT_ROOM_ID = "chat_room_id";//环信com.hyphenate.chat.GroupInfo.getGroupId;
        /**
         * 聊天群名称
         */
        public static final String CHAT_ROOM_NAME = "chat_room_name";//不一定和环信群组群名称相同
        /**
         * 聊天群对应组id
         */
        public static final String CHAT_ROOM_GROUP_ID = "chat_room_group_id";//后台群组ID
        /**
         * 广场：公司已加入群的成员
         */
        public static final String GROUP_JOINED_USERS = "company_group_joined_users";
        /**
         * 广场：已加入群的公司
         */
        public static final String COMPANY_GROUP_JOINED_COMPANIES = "company_group_joined_companies";
        /**
         * 广场：已经选中的公司
         */
        public static final String CHECKED_COMPANIES = "checked_companies";
        /**
         * 广场：已经选中的用户
         */
        public static final String CHECKED_USERS = "checked_users";

        /**
         * 添加肖像权指定公司
         */
        public static final String COMPANY_ID = "companyId";


    }

    /**
     * Mixes an int limit with string keys. The from* keys come in the same family as the
     * unprefixed keys further down.
     */
    public static class Chat {


        /**
         * 消息数最多显示的数量
         */
        public static final int msgMaxDisplayNum = 99;

        /**
         * The value equals the field name, written in capitalized form.
         */
        public static final String ChildrenData = "ChildrenData";

        /**
         * Same pattern as ChildrenData: the value is the field name itself.
         */
        public static final String SetMealData = "SetMealData";

        /**
         * 传递文件信息
         */
        public static final String FILE_NAME = "fileName";
        /**
         * 检查是否是GIF
         */
        public static final String IS_GIF = "isGIF";
        /**
         * 群组信息：群昵称
         */
        public static final String groupName = "groupName";
        /**
         * 群组信息：群Logo
         */
        public static final String groupLogo = "groupLogo";
        /**
         * 群组信息：群Id
         */
        public static final String groupId = "groupId";
        /**
         * The from* keys that follow mirror the unprefixed ones below. For example, fromUserId
         * pairs with userId and fromIsCompanyAuth pairs with isCompanyAuth.
         */
        public static final String fromHeadFilePath = "fromHeadFilePath";
        /**
         * Pairs with nickName below.
         */
        public static final String fromNickName = "fromNickName";
        /**
         * Pairs with userId below.
         */
        public static final String fromUserId = "fromUserId";
        /**
         * This one has no unprefixed counterpart in this class.
         */
        public static final String fromCompanyName = "fromCompanyName";
        /**
         * Pairs with isHn below.
         */
        public static final String fromIsHn = "fromIsHn";
        /**
         * This one has no unprefixed counterpart in this class.
         */
        public static final String fromIsCompanyAdmin = "fromIsCompanyAdmin";
        /**
         * This one has no unprefixed counterpart in this class.
         */
        public static final String fromPortraitShowStatus = "fromPortraitShowStatus";
        /**
         * Pairs with memberNo below.
         */
        public static final String fromMemberNo = "fromMemberNo";
        /**
         * Pairs with sex below.
         */
        public static final String fromSex = "fromSex";
        /**
         * Pairs with isCompanyAuth below.
         */
        public static final String fromIsCompanyAuth = "fromIsCompanyAuth";

        /**
         * Start of the unprefixed field keys that the from* keys above mirror.
         */
        public static final String userId = "userId";
        /**
         * Pairs with fromNickName.
         */
        public static final String nickName = "nickName";
        /**
         * The 0 and 1 codes line up with the indexes of the top-level sex array, where sex[0] is
         * "男" and sex[1] is "女".
         */
        public static final String sex = "sex"; // 0 男 1 女
        /**
         * Pairs with fromHeadFilePath.
         */
        public static final String headFilePath = "headFilePath";
        /**
         * Pairs with fromIsHn.
         */
        public static final String isHn = "isHn";
        /**
         * Pairs with fromMemberNo.
         */
        public static final String memberNo = "memberNo";
        /**
         * Pairs with fromIsCompanyAuth.
         */
        public static final String isCompanyAuth = "isCompanyAuth";

        /**
         * The value "portraitBoxPic" is camel case, unlike the field name.
         */
        public static final String PORTRAIT_BOX_PIC = "portraitBoxPic";
        /**
         * The value carries a "Left" suffix that the field name lacks, so the name alone does not
         * show the full key.
         */
        public static final String MESSAGE_BOX = "messageBoxPicLeft";
        /**
         * The value is the camel-case form of the field name.
         */
        public static final String MESSAGE_BOX_COLOR = "messageBoxColor";

        /**
         * Snake-case key, matching the field name in lower case.
         */
        public static final String SHARE_TYPE = "share_type";

        /**
         * This key and the next form a pair, one for the id and one for the name.
         */
        public static final String COOPERATION_COMPANY_ID = "cooperation_company_id";
        /**
         * Goes with COOPERATION_COMPANY_ID above.
         */
        public static final String COOPERATION_COMPANY_NAME = "cooperation_company_name";

    }

    /**
     *好友操作行为
     */
    public static class FriendAction {
        /**
         * 联系人删除
         */
        public static final String ACTION_CONTACT_DELETED = "action_contact_deleted";
    }

    /**
     * The values are spelled "changed", so they match only those exact strings.
     */
    public final static String ACTION_GROUP_CHANAGED = "action_group_changed";
    /**
     * Same spelling note as ACTION_GROUP_CHANAGED: the value reads "action_contact_changed".
     */
    public final static String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    /**
     * The EXTRA_CONFERENCE_ID below holds "confId", so this conference id key and that one are not
     * interchangeable.
     */
    public static final String MSG_ATTR_CONF_ID = "conferenceId";
    /**
     * MSG_ATTR_CONF_PASS and EXTRA_CONFERENCE_PASS both hold "password", so they name the same
     * key.
     */
    public static final String MSG_ATTR_CONF_PASS = "password";
    /**
     * The em_* values from here on are snake case, with values that match their field names in
     * lower case.
     */
    public static final String EM_CONFERENCE_OP = "em_conference_op";

    /**
     * Start of a group of em_conference_* keys.
     */
    public static final String EM_CONFERENCE_ID = "em_conference_id";
    /**
     * Another key in the em_conference_* group.
     */
    public static final String EM_CONFERENCE_PASSWORD = "em_conference_password";
    /**
     * Another key in the em_conference_* group.
     */
    public static final String EM_CONFERENCE_TYPE = "em_conference_type";
    /**
     * Shares the em_ prefix but names a member, not a conference.
     */
    public static final String EM_MEMBER_NAME = "em_member_name";
    /**
     * Its value "confId" is shorter than MSG_ATTR_CONF_ID's "conferenceId".
     */
    public static final String EXTRA_CONFERENCE_ID = "confId";
    /**
     * Holds the same "password" value as MSG_ATTR_CONF_PASS.
     */
    public static final String EXTRA_CONFERENCE_PASS = "password";
    /**
     * Snake case, like the other extra keys.
     */
    public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
    /**
     * Snake case, like the other extra keys.
     */
    public static final String EXTRA_CONFERENCE_INVITER = "inviter";
    /**
     * Snake case, like the other extra keys.
     */
    public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";
    /**
     * The OP_* values are the operation names.
     */
    public static final  String OP_INVITE = "invite";
    /**
     * An operation name, like OP_INVITE.
     */
    public static final  String OP_REQUEST_TOBE_SPEAKER ="request_tobe_speaker";
    /**
     * An operation name, like OP_INVITE.
     */
    public static final  String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";
    /**
     * The reply value "ok".
     */
    public static final  String REQUEST_OK = "ok";
    /**
     * Snake-case key.
     */
    public static final  String MSG_ATTR_EXTENSION = "msg_extension";

    /**
     * The ACCOUNT_* values follow no shared prefix. For example, ACCOUNT_CONFLICT is just
     * "conflict", so each must be compared by its exact string.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * Holds only "conflict", with no account prefix.
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    /**
     * Holds "user_forbidden".
     */
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    /**
     * One of two kicked_by_* values.
     */
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
    /**
     * Holds "kicked_by_another_device", the second kicked_by_* value.
     */
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";


    /**
     * Ends with "mealId=", so a caller appends the id. Appending 12, for example, gives
     * "/html/matchmaker/mealDetail.html?mealId=12". The field is non-final, so the prefix can be
     * reassigned at runtime.
     */
    public static String HN_MEAL_WEB_ADDRESS_PATH = "/html/matchmaker/mealDetail.html?mealId=";

    /**
     * Resolved once, when Constant is first loaded, and every path below is built from it. For
     * example, external storage at /storage/emulated/0 gives
     * /storage/emulated/0/data/com.lanlatra.matchmake/. The trailing separator lets the names below
     * be appended with no separator of their own.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "data/com.lanlatra.matchmake" + File.separator;
    /**
     * With a "/" separator, this resolves to APP_DIR followed by "images/".
     */
    public static final String APP_IMAGE_DIR = APP_DIR + "images" + File.separator;
    /**
     * Builds APP_DIR followed by "uploading/".
     */
    public static final String APP_UPLOADING_DIR = APP_DIR + "uploading" + File.separator;
    /**
     * Unlike the other entries, this names a file, so it has no trailing separator. DB_DIR on the
     * next line is a separate directory.
     */
    public static final String DB_PATH = APP_DIR + "zhuangyuan.db";
    /**
     * Builds APP_DIR followed by "db/".
     */
    public static final String DB_DIR = APP_DIR + "db" + File.separator;
    /**
     * Builds APP_DIR followed by "bubble/".
     */
    public static final String BUBBLE_PATH = APP_DIR + "bubble" + File.separator;
    /**
     * Builds APP_DIR followed by "theme/".
     */
    public static final String THEME_PATH = APP_DIR + "theme" + File.separator;
    /**
     * Equal to THEME_PATH followed by "file/". Its string is built again from APP_DIR rather than
     * from THEME_PATH.
     */
    public static final String THEME_UN_ZIP_PATH = APP_DIR + "theme" + File.separator + "file" + File.separator;
    /**
     * Builds APP_DIR followed by "chat/".
     */
    public static final String CHAT_DIR = APP_DIR + "chat" + File.separator;
    /**
     * Nested under CHAT_DIR, giving APP_DIR followed by "chat/img/".
     */
    public static final String CHAT_IMG_DIR = CHAT_DIR + "img" + File.separator;
    // 二维码 前缀
    public static final String HN_STORE_PROFILE_QR_PREFIX = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=";
    /**
     * Concatenated once when Constant is initialized, so the result stays fixed afterwards. It
     * ends with "zyOfflineActiveId=", so an id is appended.
     */
    public static final String ACTIVE_PROFILE_QR_PREFIX = WebUrl.WEB_ROOT_ADDRESS+"/html/activeQRCode/index.html?zyOfflineActiveId=";
    /**
     * Like the prefix two lines above, this ends in a parameter name followed by "=", so an id is
     * appended to it.
     */
    public static final String PEOPLE_PROFILE_QR_PREFIX =
            "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=";

    /**
     * The index order is 0 for "男" and 1 for "女", matching the codes noted on Chat.sex.
     */
    public static final String[] sex = new String[]{"男", "女"};
    /**
     * Holds 12 tags, so valid indexes run from 0 to 11. Because the array is final, only the
     * reference is fixed: any caller can overwrite an element for everyone.
     */
    public static final String[] companyTag = new String[]{"上市公司", "子女福利", "股票期权", "发展空间大",
            "美女众多", "环境舒适", "弹性工作", "年终分红", "帅哥多", "稳定", "交通便利", "激情四溢" };

    /**
     * This array and activeShowType hold the same five labels, but activeShowType moves "其他" to
     * the front.
     */
    public static final String[] activeType = {"聚会活动", "婚恋交友", "公益活动", "人才招聘", "其他"};
    /**
     * For i greater than 0, activeShowType[i] equals activeType[i-1]. For example,
     * activeShowType[1] is "聚会活动", which is activeType[0].
     */
    public static final String[] activeShowType = {"其他", "聚会活动", "婚恋交友", "公益活动", "人才招聘"};

    /**
     * Holds 33 entries, with indexes 0 to 32. Its order and length differ from tagsFemale, so an
     * index cannot be moved between the two arrays.
     */
    public static final String[] tagsMale = new String[]{"有责任心","金融才俊","年轻有为",
        "顾家","海外留学","旅行","烹饪高手","文艺青年","摄影","羽毛球","读书","吃货","恐怖片","数码达人","民谣 ",
        "日剧迷","星座达人","成熟","爱干净","内心强大","上进","善解人意","体贴","逻辑性强","孝顺","身高控",
        "关心时政","颜控","丁克","身材控","匀称","学生","有神论者"};

    /**
     * Holds 32 entries, with indexes 0 to 31. Some tags, such as "学生", also appear in tagsMale at
     * a different index.
     */
    public static final String[] tagsFemale = new String[]{"学生","苗条","身材控","体贴","善解人意",
        "成熟","单纯","文艺青年","电影","读书","旅行","周杰伦","恐怖片","电子游戏","会过日子 ","活泼",
        "感性","爱情至上","善良","孝顺","占有欲","爱干净","有原则","有计划","贤妻良母","IT女","丁克",
        "海外留学","身高控","颜控","匀称","无神论者"};


    /**
     * The value is the lower-case "msgtype".
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    /**
     * Bare file names with no directory, so a full path needs a directory prefix. Only 101 to 104
     * have both selected and unselected names. The 2xx, 3xx and 4xx entries have only selected
     * names.
     */
    public static class Theme {
        /**
         * Goes with SELECTED_101.
         */
        public static final String UN_SELECTED_101 = "unselected101.png";
        /**
         * Goes with UN_SELECTED_101.
         */
        public static final String SELECTED_101 = "selected101.png";

        /**
         * Goes with SELECTED_102.
         */
        public static final String UN_SELECTED_102 = "unselected102.png";
        /**
         * Goes with UN_SELECTED_102.
         */
        public static final String SELECTED_102 = "selected102.png";

        /**
         * Goes with SELECTED_103.
         */
        public static final String UN_SELECTED_103 = "unselected103.png";
        /**
         * Goes with UN_SELECTED_103.
         */
        public static final String SELECTED_103 = "selected103.png";

        /**
         * Goes with SELECTED_104.
         */
        public static final String UN_SELECTED_104 = "unselected104.png";
        /**
         * Goes with UN_SELECTED_104.
         */
        public static final String SELECTED_104 = "selected104.png";

        /**
         * From here on there is no unselected counterpart.
         */
        public static final String SELECTED_201 = "selected201.png";
        /**
         * Second of the 2xx series.
         */
        public static final String SELECTED_202 = "selected202.png";
        /**
         * Third of the 2xx series.
         */
        public static final String SELECTED_203 = "selected203.png";
        /**
         * Last of the 2xx series.
         */
        public static final String SELECTED_204 = "selected204.png";

        /**
         * The 3xx series has two names.
         */
        public static final String SELECTED_301 = "selected301.png";

        /**
         * Second of the 3xx series.
         */
        public static final String SELECTED_302 = "selected302.png";

        /**
         * The 4xx series has three names.
         */
        public static final String SELECTED_401 = "selected401.png";
        /**
         * Second of the 4xx series.
         */
        public static final String SELECTED_402 = "selected402.png";
        /**
         * Last of the 4xx series.
         */
        public static final String SELECTED_403 = "selected403.png";

    }

    /**
     * Fields in an interface are implicitly public static final. Most values repeat the field
     * name, but the favorite_* entries hold "1", "2" and "3".
     */
    public interface Type {
        /**
         * Same string as Chat.sex.
         */
        String sex = "sex";
        /**
         * The value repeats the field name.
         */
        String jobType = "jobType";
        /**
         * The value repeats the field name.
         */
        String industry = "industry";

        /**
         * The value repeats the field name.
         */
        String memberSize = "memberSize";
        /**
         * Differs from TypeLocal.companyType, which holds "company_type".
         */
        String companyType = "companyType";
        /**
         * Equal to TypeLocal.edu.
         */
        String edu = "edu";
        /**
         * The values "1" to "3" carry no field name, so a match must use these constants.
         */
        String favorite_sport = "1";
        /**
         * Holds "2".
         */
        String favorite_book = "2";
        /**
         * Holds "3".
         */
        String favorite_movie = "3";
        /**
         * The value repeats the field name.
         */
        String homeRank = "homeRank";


        /**
         * The value repeats the field name.
         */
        String bloodType = "bloodType";
        /**
         * The value repeats the field name.
         */
        String nation = "nation";
        /**
         * The value repeats the field name, all in lower case.
         */
        String setbigdraw = "setbigdraw";

        /**
         * The value repeats the field name.
         */
        String car = "car";
        /**
         * The value repeats the field name.
         */
        String lifeStyle = "lifeStyle";

        /**
         * The value repeats the field name.
         */
        String drinking = "drinking";
        /**
         * The value repeats the field name.
         */
        String smoking = "smoking";
        /**
         * Not the same as mateHouse.
         */
        String house = "house";

        /**
         * The value repeats the field name.
         */
        String zodiac = "zodiac";
        /**
         * The value repeats the field name.
         */
        String constellation = "constellation";
        /**
         * The value repeats the field name.
         */
        String bodyType = "bodyType";

        /**
         * The value repeats the field name.
         */
        String personality = "personality";
        /**
         * The value repeats the field name.
         */
        String hasChild = "hasChild";
        /**
         * The value repeats the field name.
         */
        String hasParents = "hasParents";
        /**
         * The value repeats the field name.
         */
        String houseLoan = "houseLoan";

        /**
         * The value repeats the field name.
         */
        String loveType = "loveType";
        /**
         * Not the same as mateMarriageHistory.
         */
        String marriageHistory = "marriageHistory";
        /**
         * The mate* keys are separate from their unprefixed forms. For example, mateCar is not
         * car.
         */
        String mateCar = "mateCar";
        /**
         * Separate from companyType.
         */
        String mateCompanyType = "mateCompanyType";

        /**
         * Separate from edu.
         */
        String mateEdu = "mateEdu";
        /**
         * Separate from house.
         */
        String mateHouse = "mateHouse";
        /**
         * Separate from marriageHistory.
         */
        String mateMarriageHistory = "mateMarriageHistory";
        /**
         * Separate from income.
         */
        String mateIncome = "mateIncome";

        /**
         * The value repeats the field name.
         */
        String interestHobby = "interestHobby";
        /**
         * The value repeats the field name.
         */
        String housework = "housework";
        /**
         * The value repeats the field name.
         */
        String cooking = "cooking";
        /**
         * The value repeats the field name.
         */
        String pet = "pet";

        /**
         * The value repeats the field name.
         */
        String income = "income";


        /**
         * The two report keys differ only in the letter before "Type".
         */
        String reportBType = "reportBType";  //代表用户的报备
        /**
         * Differs from reportBType only by the letter "S".
         */
        String reportSType = "reportSType";  //代表用户的举报

    }

    /**
     * 兴趣爱好类型
     */
    public interface Hobby {
        /**
         * Each hobby value is the lower-case field name.
         */
        String love = "love";
        /**
         * The lower-case field name.
         */
        String listen = "listen";
        /**
         * The lower-case field name.
         */
        String play = "play";

        /**
         * The lower-case field name.
         */
        String look = "look";
        /**
         * The lower-case field name.
         */
        String eat = "eat";
        /**
         * The lower-case field name.
         */
        String read = "read";
    }

    /**
     * Its fields are also implicitly public static final. Some share values with Type and some do
     * not.
     */
    public interface TypeLocal{

        /**
         * The value repeats the field name.
         */
        String phone = "phone";
        /**
         * The value repeats the field name.
         */
        String birthday = "birthday";
        /**
         * The value repeats the field name.
         */
        String height = "height";
        /**
         * The value repeats the field name.
         */
        String weight = "weight";
        /**
         * Equal to Type.edu, so the two match each other.
         */
        String edu = "edu";
        /**
         * Holds "company_type", so it does not equal Type.companyType.
         */
        String companyType = "company_type";
        /**
         * The value repeats the field name.
         */
        String location = "location";
        /**
         * The value repeats the field name.
         */
        String location_without_no_limit ="location_without_no_limit";

        /**
         * The value repeats the field name.
         */
        String multiHeight = "multiHeight";
        /**
         * The value repeats the field name.
         */
        String multiAge = "multiAge";
    }

}
