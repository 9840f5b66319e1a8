/*
 * Holds the string keys the app uses to read and write SharedPreferences values, plus small int
 * codes for company and administrator authentication status, gender and a front/back choice. As
 * interface fields, all of them are implicitly public static final, so callers write Constants.X
 * or implement the interface to use the bare names. Each preference key must stay unique and
 * unchanged: two settings sharing one key would overwrite each other, and renaming a key leaves
 * values saved under the old string unread.
 */
package com.lanlatra.matchmake.utils;

/**
 * 常量类
 */

public interface Constants {
    /**
     * 存储到sp中的token键
     */
    String SP_TOKEN = "userToken";
    
    /**
     * 存储到sp中的qrcode
     */
    String SP_QRCODE = "my_qrcode";
    
    /**
     * 存储到sp中的手机号
     */
    String SP_PHONE = "PHONE_NUMBER";
    
    /**
     * 存储到sp中的密码
     */
    String SP_PASSWORD = "PHONE_PASSWORD";
    
    /**
     * 存放到sp中的是否需要重置认证状态的key值
     */
    String IS_NEED_RESERT_AUTH_STATUS = "IS_NEED_RESERT_AUTH_STATUS";
    
    /**
     * 存放到sp中的是否添加过管理员的key值
     */
    String IS_ADD_ADMIN_STATUS = "IS_ADD_ADMIN_STATUS";
    
    /**
     * 存储到sp中的companyId
     */
    String SP_COMPANYID = "companyId";
    /**
     * Stored under its own key next to SP_COMPANYID, so the id and the name are written and read
     * separately.
     */
    String SP_COMPANYNAME = "companyName";
    
    /**
     * 是否第一次登录
     */
    String IS_FIRST_LOGIN = "isFirstLogin";
    
    /**
     * 存储到sp中的视频时间限制
     */
    String SP_VIDEO_TIME_LIMIT = "videoTimeLimit";
    
    /**
     * 存储界面参数的KEY值
     */
    String UI_PARAMS = "ilive_ui_params";
    
    /**
     * 存储到sp中的点赞我未读消息数
     */
    String SP_LIKE_ME_NUMBER = "like_me_number";
    /**
     * The _NEW keys are distinct strings, so their counts are kept apart from the plain counters
     * rather than replacing them.
     */
    String SP_LIKE_ME_NUMBER_NEW = "like_me_number_new";
    /**
     * 存储到sp中的粉丝未读消息数
     */
    String SP_FANS_NUMBER = "fans_number";
    String SP_FANS_NUMBER_NEW = "fans_number_new";
    /**
     * 存储到sp中的关注我未读消息数
     */
    String SP_GUANZHU_NUMBER = "guanzhu_number";
    
    /**
     * 存储到sp中学生模式状态的key值
     */
    String SP_ADOLESCENT_STATUS = "adolescent_status";
    
    /**
     * 是否有喜欢我某人
     */
    String SP_LIKE_USER_TIME = "like_user_time";
    
    //企业认证状态
    int COMPANY_AUTH_STATUS_NOT_APPLY_AUTH = 0;//未申请认证
    /**
     * These codes run 0 to 2 in the order of the process, and the administrator codes below reuse
     * the same numbers, so a stored value only means something together with the set it came from.
     */
    int COMPANY_AUTH_STATUS_AUTHING = 1;//认证中
    int COMPANY_AUTH_STATUS_ALREADY_AUTHED = 2;//已经认证完成
    
    //企业认证后，添加初始化管理员时，考虑管理员是否已身份认证的状态
    int COMPANY_ADMIN_AUTH_STATUS_NOT_APPLY = 0;        //未申请身份认证
    int COMPANY_ADMIN_AUTH_STATUS_ALREADY_APPLIED = 1;//已经申请身份认证
    int COMPANY_ADMIN_AUTH_STATUS_ALREADY_IS = 2; //已经身份认证
    
        /**
         * 存储推荐页的展示状态
         */
    String SP_RECOMMEND_PAGE = "RECOMMEND_PAGE";
    
    /**
     * 隐私协议弹窗状态
     */
    String SP_PRIVACY_POLICY_STATUS = "privacy_policy_status";
    
    /**
     * 新消息通知
     */
    String SP_NEW_MESSAGE_NOTIFY = "new_message_notify";
    String SOFT_KEY_BOARD_HEIGHT = "soft_key_board_height";
    String SP_VERSION_CODE = "VERSION_CODE_20160616";//保存版本号
    String SP_IS_CLEAR_CACHE = "is_clear_cache";//是否已清除缓存
    String SP_HAVE_EDIT_INFO = "like_have_edit_info";//是否编辑过个人信息
    String PROPERTY_GROUP_ID_A = "property_group_id_a";//属性-A组唯一标识ID
    String PROPERTY_GROUP_ID_B = "property_group_id_b";//属性-B组唯一标识ID
    
    String SP_HAVE_CLICK_CLOSE_NOTIFY = "have_click_close_notify";//是否点击通知消息弹窗关闭
    
    int FRONT = 1;//前置
    int REVERSE = 2;//后置
    
    int GENDER_MALE = 1;//性别 男
    int GENDER_FEMALE = 2;//性别 女
    
    String SP_HOBBYVERSION = "hobby_version";//兴趣版本
    int HAND = 3;
}
