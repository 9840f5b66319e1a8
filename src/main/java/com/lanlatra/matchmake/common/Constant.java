/*
 * Application-wide constants grouped into nested holder classes: preference keys, file paths under
 * external storage, intent-extra and chat-message attribute keys, request type names, server
 * message marks, theme image names, and fixed label arrays. The path constants are built by string
 * concatenation when the class is first loaded, and each directory path ends in a separator. A few
 * fields are static but not final, so any code can reassign them at runtime; the rest are
 * compile-time values or fixed references. Holders that share a field name (sex, edu, companyType)
 * are told apart only by their qualifier.
 */
package com.lanlatra.matchmake.common;

import android.os.Environment;

import com.lanlatra.matchmake.common.http.WebUrl;

import java.io.File;

public class Constant {
    private static final boolean DEBUG = true;
    private static final String TAG = Constant.class.getSimpleName();

    /**
     * The shop id is appended straight after the prefix, which already ends in "=", so the full
     * link is this prefix plus the id with no separator.
     */
    public static final String HN_STORE_PROFILE_QR_PREFIX = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=";
    /**
     * Same pattern as the shop prefix: the user id is concatenated directly onto the end.
     */
    public static final String PEOPLE_PROFILE_QR_PREFIX = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=";
    /**
     * Used as a preference key; changing this string orphans the stored value, so every existing
     * install would read the flag as unset again.
     */
    public static final String SP_IS_FIRST_INSTALL = "ISFIRSTINSTALL_20160401";
    /**
     * Preference key for a stored version code; the same orphaning rule applies if the string
     * changes.
     */
    public static final String SP_VERSION_CODE = "VERSION_CODE_20160616";
    
    /**
     * An int literal; it stays below Integer.MAX_VALUE (2147483647), so comparisons with int
     * version codes do not overflow.
     */
    public static final int VERSION_CODE_5_START = 2016061521;

    /**
     * Evaluated once when Constant is loaded; if the storage path changes later, this value and
     * every path derived from it stay as they were.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + "com.zhangyuan" + File.separator;
    /**
     * Each subdirectory is APP_DIR plus a name plus a separator, so a file name can be appended
     * directly, e.g. APP_IMAGE_DIR + "a.jpg".
     */
    public static final String APP_IMAGE_DIR = APP_DIR + "images" + File.separator;
    public static final String APP_UPLOADING_DIR = APP_DIR + "uploading" + File.separator;
    /**
     * Unlike the directory constants, this names a file and has no trailing separator; DB_DIR
     * below is the directory form.
     */
    public static final String DB_PATH = APP_DIR + "zhuangyuan.db";
    public static final String DB_DIR = APP_DIR + "db" + File.separator;
    public static final String BUBBLE_PATH = APP_DIR + "bubble" + File.separator;
    // 文件夹根目录 + theme解析文件夹
    public static final String THEME_PATH = APP_DIR + "theme" + File.separator;
    //文件夹根目录 + theme解析文件夹里面的file文件夹
    public static final String THEME_UN_ZIP_PATH = APP_DIR + "theme" + File.separator + "file" + File.separator;
    public static final String CHAT_DIR = APP_DIR + "chat" + File.separator;
    /**
     * Built from CHAT_DIR rather than APP_DIR, so it sits one level deeper: APP_DIR + "chat/img/".
     */
    public static final String CHAT_IMG_DIR = CHAT_DIR + "img" + File.separator;
    // 活动扫描二维码访问网址
    public static final String ACTIVE_PROFILE_QR_PREFIX = WebUrl.WEB_ROOT_ADDRESS + "/html/activeQRCode/index.html?zyOfflineActiveId=";
    // 设置了默认值
    public static String HN_MEAL_WEB_ADDRESS_PATH = "/html/matchmaker/mealDetail.html?mealId=";

    /**
     * Lowercase; String.equals is case-sensitive, so "OK" would not match.
     */
    public static final String REQUEST_OK = "ok";

    /**
     * Index 0 is male and index 1 is female; lookups by index depend on this order.
     */
    public static final String[] sex = { "男", "女" };

    /**
     * Twelve labels; as with all the arrays here, final fixes only the reference, so any code can
     * still replace an element.
     */
    public static final String[] companyTag = {
        "上市公司", "子女福利", "股票期权", "发展空间大", "美女众多", "环境舒适", "弹性工作"
        , "年终分红", "帅哥多", "稳定", "交通便利", "激情四溢"
    };

    /**
     * Five labels with "其他" at index 4.
     */
    public static final String[] activeType = {"聚会活动", "婚恋交友", "公益活动", "人才招聘", "其他"};

    /**
     * The same five labels as activeType with "其他" moved to index 0, so an index means different
     * labels in the two arrays: index 0 is "聚会活动" in activeType but "其他" here.
     */
    public static final String[] activeShowType = {"其他", "聚会活动", "婚恋交友", "公益活动", "人才招聘"};

    /**
     * 33 entries, against 32 in tagsFemale, and the two lists differ in content and order, so an
     * index cannot be shared between them.
     */
    public static final String[] tagsMale = new String[]{"有责任心", "金融才俊", "年轻有为",
            "顾家", "海外留学", "旅行", "烹饪高手", "文艺青年", "摄影", "羽毛球", "读书", "吃货",
            "恐怖片", "数码达人", "民谣 ", "日剧迷", "星座达人", "成熟", "爱干净", "内心强大", "上进",
            "善解人意", "体贴", "逻辑性强", "孝顺", "身高控", "关心时政", "颜控", "丁克",
            "身材控", "匀称", "学生", "有神论者"};

    public static final String[] tagsFemale = new String[]{"学生", "苗条", "身材控", "体贴", "善解人意"
            , "成熟", "单纯", "文艺青年", "电影", "读书", "旅行", "周杰伦", "恐怖片", "电子游戏", "会过日子 "
            , "活泼", "感性", "爱情至上", "善良", "孝顺", "占有欲", "爱干净", "有原则", "有计划"
            , "贤妻良母", "IT女", "丁克", "海外留学", "身高控", "颜控", "匀称", "无神论者"};

    /**
     * Preference key names; the nested class and its first constant share the name Login, so the
     * constant is reached as Constant.Login.Login.
     */
    public static class Login {
        public static final String Login = "Login20160507";
        public static final String isLoggedIn = "isLoggedIn";
        public static final String USERTOKEN = "userToken";
        public static final String USER_NAME = "userName";
        public static final String USER_HEAD = "user_head";
        /**
         * PASSWORD and PassWord hold the same string, so both refer to the same preference entry
         * and a write through either overwrites the other.
         */
        public static final String PASSWORD = "PassWord";
        public static final String PassWord = "PassWord";

        public static final String AREA_DB_FILE_SIZE = "area_db_file_size";
        public static final String IS_UPDATE_DB_VERSION = "is_update_db_version";

        public static final String AREA_VERSION = "area_version";
        public static final String AREA_URL = "area_url";
        public static final String FORCENEW = "forcenew";
        public static final String CHECK_VERSION_TIME = "check_version_time";
        public static final String APP_URL = "app_url";
        public static final String APP_DESCRIPTION = "app_description";
        /**
         * These four are keys, not addresses, and are non-final; WEB_ROOT_ADDRESS here is a
         * separate field from WebUrl.WEB_ROOT_ADDRESS used above.
         */
        public static String WEB_ROOT_ADDRESS = "web_root_address";
        public static String WEB_FileUrl = "web_fileurl";
        public static String WEB_BASE_ADDRESS = "web_base_address";
        public static String IS_CHANGE_THEME = "is_change_theme";
        public static final String WELCOME_BG = "welcome_bg";

        /**
         * Also a non-final key name.
         */
        public static String ZyKefuHxId = "ZyKefuHxId";
    }

    public static class ChatAccount {
        /**
         * The only non-final field in ChatAccount, so this account id can be reassigned at runtime
         * while the others are fixed.
         */
        public static String mg_zy_service = "zhangyuan_619439"; // 管家
        public static final String mg_xiaoyuan = "mg_xiaoyuan"; //小苑
        public static final String mg_user_friend_list = "mg_user_friend_list"; //好友发icon
        public static final String mg_timelinecomment_notice = "mg_timelinecomment_notice"; //评论信息
        public static final String mg_usergroup_check_user = "mg_usergroup_check_user";
        public static final String mg_outlineactive = "mg_outlineactive";
    }

    /**
     * Action name strings, kept in their own holder so callers refer to them by qualified name.
     */
    public static class FriendAction {
        public static final String ACTION_CONTACT_DELETED = "action_contact_deleted";
    }

    public static class SharePrefrencesAction {
        public static final String ACTION_HN_CLICK = "action_hn_click";
        public static final String ACTION_USER_SEE_ME = "action_user_see_me";
    }

    public static class Chat {
        /**
         * Upper bound of 99, the largest two-digit count.
         */
        public static final int msgMaxDisplayNum = 99;

        /**
         * Attribute keys; each from-prefixed key below, except fromCompanyName, pairs with an
         * unprefixed key here.
         */
        public static final String groupLogo = "groupLogo";
        public static final String groupId = "groupId";
        public static final String groupName = "groupName";
        public static final String nickName = "nickName";
        public static final String isHn = "isHn";
        public static final String isCompanyAuth = "isCompanyAuth";
        /**
         * Inside Chat, the simple name sex means this String, not the outer Constant.sex array,
         * which must be qualified there.
         */
        public static final String sex = "sex";
        public static final String memberNo = "memberNo"; // 会员号
        public static final String headFilePath = "headFilePath";
        public static final String userId = "userId";

        public static final String fromMemberNo = "fromMemberNo"; // 会员号
        public static final String fromHeadFilePath = "fromHeadFilePath";
        public static final String fromNickName = "fromNickName";
        public static final String fromIsHn = "fromIsHn";
        public static final String fromIsCompanyAuth = "fromIsCompanyAuth";
        public static final String fromSex = "fromSex";
        public static final String fromUserId = "fromUserId";
        public static final String fromCompanyName = "fromCompanyName";

        public static final String IS_GIF = "isGIF";
        public static final String FILE_NAME = "fileName";
        public static final String PORTRAIT_BOX_PIC = "portraitBoxPic";
        /**
         * The constant name and its string value differ, so code must use the value exactly as
         * written when matching.
         */
        public static final String MESSAGE_BOX = "messageBoxPicLeft";
        public static final String MESSAGE_BOX_COLOR = "messageBoxColor";

        /**
         * Keys for passing meal, children and partner-company data, and the share type.
         */
        public static final String SetMealData = "SetMealData";
        public static final String ChildrenData = "ChildrenData";
        public static final String COOPERATION_COMPANY_ID = "cooperation_company_id";
        public static final String COOPERATION_COMPANY_NAME = "cooperation_company_name";

        public static final String SHARE_TYPE = "share_type";
    }

    /** <h2>request参数类型</h2> */
    public static class Type {
        /**
         * Each value equals its field name, apart from the favorite_* entries at the end.
         */
        public static final String sex = "sex";
        public static final String industry = "industry";
        public static final String jobType = "jobType";
        public static final String income = "income";
        public static final String bloodType = "bloodType";
        public static final String marriageHistory = "marriageHistory";
        public static final String interestHobby = "interestHobby";

        public static final String mateMarriageHistory = "mateMarriageHistory";
        public static final String mateCompanyType = "mateCompanyType";
        public static final String mateIncome = "mateIncome";
        public static final String mateEdu = "mateEdu";
        public static final String mateHouse = "mateHouse";
        public static final String mateCar = "mateCar";

        public static final String housework = "housework";
        public static final String hasChild = "hasChild";
        public static final String hasParents = "hasParents";
        public static final String house = "house";
        public static final String car = "car";
        public static final String bodyType = "bodyType";
        public static final String drinking = "drinking";
        public static final String smoking = "smoking";
        public static final String personality = "personality";
        public static final String lifeStyle = "lifeStyle";
        public static final String cooking = "cooking";
        public static final String companyType = "companyType";
        public static final String edu = "edu";
        public static final String constellation = "constellation";
        public static final String nation = "nation";
        public static final String memberSize = "memberSize";
        public static final String loveType = "loveType";

        public static final String reportBType = "reportBType";
        public static final String reportSType = "reportSType";

        public static final String houseLoan = "houseLoan";
        public static final String homeRank = "homeRank";

        public static final String zodiac = "zodiac"; // 生肖

        public static final String setbigdraw = "setbigdraw";

        /**
         * Unlike the other type names, these three are the numeric strings "1" to "3" and are
         * compared as strings, not ints.
         */
        public static final String favorite_sport = "1";
        public static final String favorite_book = "2";
        public static final String favorite_movie = "3";
    }

    /** <h2>request参数类型</h2> */
    public static class TypeLocal {
        public static final String height = "height";
        public static final String weight = "weight";
        /**
         * Same value "edu" as Type.edu, so the string alone does not show which holder it came
         * from.
         */
        public static final String edu = "edu";
        public static final String phone = "phone";
        /**
         * Snake-case value "company_type", unlike Type.companyType, whose value is "companyType".
         */
        public static final String companyType = "company_type";

        // 生日 age 输入用
        public static final String birthday = "birthday";
        // 籍贯/户口 工作地点 现居 ～ 兼容3层
        public static final String location = "location";
        /**
         * A separate key for the location picker, kept distinct from location.
         */
        public static final String location_without_no_limit = "location_without_no_limit";
        /**
         * Range variants of the height and age types.
         */
        public static final String multiHeight = "multiHeight"; // 身高范围
        public static final String multiAge = "multiAge"; // 年龄范围
    }

    public static class MessageMark {
        /**
         * Each mark's value is exactly its field name, so a field can be found by searching for
         * the incoming string.
         */
        public static final String olc_outlineactive_invite_company = "olc_outlineactive_invite_company";
        public static final String xy_outlineactive_invite_friend = "xy_outlineactive_invite_friend";
        /**
         * Still usable, but any reference triggers a deprecation warning at compile time.
         */
        @Deprecated
        public static final String xy_outlineactive_invite_company = "xy_outlineactive_invite_company";

        public static final String xy_outlineactive_company_invite_user = "xy_outlineactive_company_invite_user";

        public static final String xy_outlineactive_user_report = "xy_outlineactive_user_report";
        public static final String xy_outlineactive_del_user_report = "xy_outlineactive_del_user_report";

        public static final String xy_outlineactive_user_check = "xy_outlineactive_user_check";
        public static final String xy_outlineactive_system_check = "xy_outlineactive_system_check";

        public static final String xy_member_delete_group = "xy_member_delete_group";
        public static final String xy_member_dismiss_group = "xy_member_dismiss_group";

        //vip 被关注
        public static final String xy_member_be_concern = "xy_member_be_concern";
        //非vip 用户被查看名片
        public static final String xy_user_see_me = "xy_user_see_me";

        public static final String xy_member_invite_upload_photo = "xy_member_invite_upload_photo";
        public static final String xy_member_make_friend_status_close = "xy_member_make_friend_status_close";
        public static final String xy_member_make_friend_status_open = "xy_member_make_friend_status_open";

        public static final String xy_member_checked = "xy_member_checked";
        public static final String xy_member_reject = "xy_member_reject";
        public static final String xy_member_refuse = "xy_member_refuse"; // 被移除群

        //后台打DM消息,用户接收到系统消息 
        public static final String xy_member_system_notice = "xy_member_system_notice";

        //人脉小助手
        public static final String xy_member_assistant = "xy_member_assistant";

        public static final String xy_member_active_manager = "xy_member_active_manager";

        public static final String xy_user_reward_order = "xy_user_reward_order";

        public static final String xy_kefu_check_company = "xy_kefu_check_company";

        public static final String xy_user_suspend = "xy_user_suspend";

        public static final String xy_member_agree_friend = "xy_member_agree_friend";
        // 用户申请加好友
        public static final String xy_member_add_friend = "xy_member_add_friend";

        public static final String xy_member_build_children_relation = "xy_member_build_children_relation";
        public static final String xy_member_agree_build_children_relation = "xy_member_agree_build_children_relation";
        public static final String xy_member_cancel_build_children_relation = "xy_member_cancel_build_children_relation";
        public static final String xy_member_unbind_children_relation = "xy_member_unbind_children_relation";

        public static final String xy_member_auth_not_passcheck = "xy_member_auth_not_passcheck";
        /**
         * Uses the action_ prefix rather than xy_ or olc_; the value still equals the field name.
         */
        public static final String action_user_auth_passcheck = "action_user_auth_passcheck";

        public static final String xy_member_apply_company_auth = "xy_member_apply_company_auth";

        public static final String xy_member_user_invite_payment = "xy_member_user_invite_payment";
        // 群主赋权A
        public static final String xy_member_admin_appoint_a = "xy_member_admin_appoint_a";
        // 群主赋权M
        public static final String xy_member_admin_appoint_m = "xy_member_admin_appoint_m";

        // 管理员请求打开群产品包
        public static final String xy_member_admin_request_yes = "xy_member_admin_request_yes";
        // 管理拒绝打开群产品包
        public static final String xy_member_admin_request_no = "xy_member_admin_request_no";

        public static final String xy_member_admin_del = "xy_member_admin_del";
        public static final String xy_member_apply_company_admin = "xy_member_apply_company_admin";

        // 针对分类开通群产品包
        public static final String xy_company_group_package_for_kind = "xy_company_group_package_for_kind";

        // Vip开通群产品包
        public static final String xy_company_group_package_open_for_apply = "xy_company_group_package_open_for_apply";
        // Admin开通群产品包
        public static final String xy_company_group_package_open_for_admin_user = "xy_company_group_package_open_for_admin_user";
        // 非群Admin开通群产品包
        public static final String xy_company_group_package_open_for_not_admin_user = "xy_company_group_package_open_for_not_admin_user";

        public static final String xy_company_checked = "xy_company_checked";
        public static final String xy_company_refuse = "xy_company_refuse";

        // 申请高校被拒绝
        public static final String xy_member_bow_out_company_admin = "xy_member_bow_out_company_admin";

        public static final String xy_outlineactive_delete_report_user = "xy_outlineactive_delete_report_user";

        public static final String xy_company_delete = "xy_company_delete";
	
        public static final String xy_matchmaker_status_prohibit = "xy_matchmaker_status_prohibit"; // 禁用
        public static final String xy_matchmaker_status_hide= "xy_matchmaker_status_hide"; // 隐藏
        public static final String xy_matchmaker_status_normal= "xy_matchmaker_status_normal"; // 正常
	public static final String xy_matchmaker_shop_checked = "xy_matchmaker_shop_checked";//审核通过
	public static final String xy_matchmaker_shop_refuse = "xy_matchmaker_shop_refuse";//审核拒绝

	public static final String xy_matchmaker_auth_checked = "xy_matchmaker_auth_checked";//个人认证成功
	public static final String xy_matchmaker_auth_refuse = "xy_matchmaker_auth_refuse";//个人认证失败
	public static final String xy_matchmaker_auth_cancel = "xy_matchmaker_auth_cancel";//个人认证被取消

	public static final String xy_matchmaker_bind = "xy_matchmaker_bind";//红娘关联
	public static final String xy_matchmaker_finish_order = "xy_matchmaker_finish_order";//完成订单
	public static final String xy_matchmaker_customer_order_meet_comment_reply = "xy_matchmaker_customer_order_meet_comment_reply";//回复订单
	
	public static final String xy_matchmaker_appeal_order = "xy_matchmaker_appeal_order";//订单申诉

        public static final String xy_public_matchmaker_auth_checked = "xy_public_matchmaker_auth_checked";//个人认证成功
        public static final String xy_public_matchmaker_auth_refuse = "xy_public_matchmaker_auth_refuse";//个人认证失败
        public static final String xy_public_matchmaker_auth_cancel = "xy_public_matchmaker_auth_cancel";//个人认证被取消
	
    }


    /**
     * Inside Constant this nested class hides android.content.Intent, so code here must fully
     * qualify the Android class; files that import it and also use this holder write
     * Constant.Intent.
     */
    public static class Intent {
        public static final String EM_MSG = "em_msg";

        // 跳转参数key ---------------- start
        public static final String USER_ID = "user_id";
        public static final String CHAT_ROOM_ID = "chat_room_id";
        public static final String CHAT_ROOM_NAME = "chat_room_name";
        public static final String CHAT_ROOM_TTJ_GROUP_ID = "chat_room_ttj_group_id";
        public static final String USER_INFO = "user_info";
        /**
         * The value is camel case, "outLineActiveId", unlike the snake-case keys around it, and
         * must be matched exactly.
         */
        public static final String ACTIVITY_ID = "outLineActiveId";
        public static final String COMPANY_ID = "company_id";
        public static final String COMPANY_GROUP_JOINED_COMPANIES = "company_group_joined_companies";
        public static final String GROUP_JOINED_USERS = "company_group_joined_users";
        public static final String CHECKED_USERS = "checked_users";
        public static final String CHECKED_COMPANIES = "checked_companies";

        // 跳转参数key --------- end
    }

    /**
     * Image file names: groups 101 to 104 have both selected and unselected names, while 201 to
     * 204, 301 to 302 and 401 to 403 have only selected names.
     */
    public static class Theme {

        public static final String SELECTED_101 = "selected101.png";
        public static final String SELECTED_102 = "selected102.png";
        public static final String SELECTED_103 = "selected103.png";
        public static final String SELECTED_104 = "selected104.png";

        public static final String UN_SELECTED_101 = "unselected101.png";
        public static final String UN_SELECTED_102 = "unselected102.png";
        public static final String UN_SELECTED_103 = "unselected103.png";
        public static final String UN_SELECTED_104 = "unselected104.png";

        public static final String SELECTED_201 = "selected201.png";
        public static final String SELECTED_202 = "selected202.png";
        public static final String SELECTED_203 = "selected203.png";
        public static final String SELECTED_204 = "selected204.png";

        public static final String SELECTED_301 = "selected301.png";
        public static final String SELECTED_302 = "selected302.png";

        public static final String SELECTED_401 = "selected401.png";
        public static final String SELECTED_402 = "selected402.png";
        public static final String SELECTED_403 = "selected403.png";

    }
}
