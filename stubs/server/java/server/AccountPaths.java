/*
 * The stand-in server's paths of the new account and profile (see AppServer): WeChat/QQ login and binding,
 * the profile wizard and profile edits (basic info, archive, signature, tags, hobbies, photos, mate
 * criteria), real-name check, certificates, applying to join a unit, the settings (phone change,
 * privacy switches, blacklist, linked accounts, version check, feedback, account deletion).
 * The member's own fields are kept on its row of "users"; the rest in the tables named at each path.
 */
package server;

import static server.Store.row;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountPaths {

    /** What a certificate row's status is while it waits for review. */
    private static final String WAITING = "0";
    /** The fields that count towards the profile's completion. */
    private static final String[] PROFILE = {"nickname", "portraitUrl", "sex", "birthday", "height", "edu", "income",
            "marriageHistory", "cityCode", "signature"};

    private AccountPaths() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppServer s) {
        // the new version's package that data.json's appVersion names, as if put up when the server started
        Map<String, Object> update = (Map<String, Object>) s.store.data.get("appVersion");
        s.store.files.put(String.valueOf(update.get("url")),
                ("matchmake " + update.get("newAversion")).getBytes(StandardCharsets.UTF_8));
        // WeChat / QQ accounts ("thirds": userId, loginType 0 WeChat / 1 QQ, code = the platform's unionid)
        s.path("5_12_6/thirdLogin.do", c -> {
            Map<String, Object> third = third(c);
            Map<String, Object> user = third == null ? null : c.store.find("users", "userId", third.get("userId"));
            if (user == null) {
                return row("isFirst", 1);
            }
            user.putIfAbsent("userToken", UUID.randomUUID().toString());
            return row("isFirst", 0, "userToken", user.get("userToken"), "androidUrlList", new ArrayList<>());
        });
        s.path("5_12_6/sendLoginThirdCode.do", c -> StartPaths.sendCode(c, "third"));
        s.path("5_12_6/thirdLoginBinding.do", c -> {
            StartPaths.checkCode(c, c.str("phone"));
            Map<String, Object> user = c.store.find("users", "phone", c.str("phone"));
            if (user == null) {
                throw new AppServer.Refusal("手机号未注册", "该手机号未注册, 请先注册");
            }
            bind(c, user);
            user.putIfAbsent("userToken", UUID.randomUUID().toString());
            return row("userToken", user.get("userToken"), "message", List.of("绑定成功", "绑定成功"));
        });
        s.path("5_12_6/thirdLoginBindingUnJudge.do", c -> {
            bind(c, c.user());
            return row("message", List.of("绑定成功", "绑定成功"));
        });
        s.path("5_12_6/getLoginThirdList.do", c -> {
            Object me = c.user().get("userId");
            return row("phone", c.user().get("phone"), "wxNoStatus", bound(c, me, "0"), "qqNoStatus", bound(c, me, "1"),
                    "appleNoStatus", bound(c, me, "2"));
        });
        s.path("5_12_6/delLoginThird.do", c -> {
            Object me = c.user().get("userId");
            if (!c.store.rows("thirds").removeIf(t -> Store.same(t.get("userId"), me) && Store.same(t.get("loginType"), c.str("type")))) {
                throw new AppServer.Refusal("未绑定", "该账号未绑定");
            }
            return row("message", List.of("解绑成功", "解绑成功"));
        });
        // after the real-name check: the phone of another account (otherUserId) moves to this one
        s.path("5_12_5/rebind.do", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> other = c.store.find("users", "userId", c.str("otherUserId"));
            if (other != null && Store.same(other.get("phone"), c.str("mobilePhone"))) {
                other.remove("phone");
            }
            me.put("phone", c.str("mobilePhone"));
            if (!c.str("password").isEmpty()) {
                me.put("password", c.str("password"));
            }
            return row("rebindStatus", true);
        });

        // the profile: the wizard, edits, hobbies, photos, mate criteria
        s.path("5_00_1/updatePortraitUrl.do", c -> save(c, "portraitUrl"));
        s.path("5_10_6/firstSaveUserBasicInfo.do", c -> save(c, "edu", "height", "income", "marriageHistory", "birthday"));
        s.path("5_00_1/updateSignature.do", c -> save(c, "signature"));
        s.path("5_00_1/updateTags.do", c -> save(c, "tags"));
        s.path("5_00_1/updateUserArchive.do", c -> save(c, "nativePlace", "nation", "zodiac", "constellation", "bloodType",
                "weight", "drinking", "smoking", "pet", "cooking", "favoriteMovie", "favoriteBook", "favoriteSport",
                "household", "hasChild"));
        s.path("5_12_5/updateUserInfo.do", c -> {
            Map<String, Object> user = c.user();
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (e.getKey().endsWith("JsonString") && !e.getValue().isEmpty()) {
                    // my info and archive as JSON onto the member, the mate criteria onto its "mateSelections" row
                    Map<String, Object> fields = new Gson().fromJson(e.getValue(), new TypeToken<Map<String, Object>>() { }.getType());
                    fields.remove("userToken");
                    (e.getKey().startsWith("mate") ? mate(c, user) : user).putAll(fields);
                } else if (!e.getValue().isEmpty() && !e.getKey().equals("userToken") && !e.getKey().equals("sign")) {
                    user.put(e.getKey(), e.getValue());
                }
            }
            return perfection(user);
        });
        s.path("5_10_8/firstSaveMateSelection.do", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> mate = mate(c, user);
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!e.getKey().equals("userToken") && !e.getKey().equals("sign")) {
                    mate.put(e.getKey(), e.getValue());
                }
            }
            return perfection(user);
        });
        s.path("5_12_5/getUserExpandInfo.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> mate = c.store.find("mateSelections", "userId", me);
            return row("mateSelection", mate == null ? null : FeedPaths.criteria(mate),
                    "userPicList", c.store.where("userPics", "userId", me), "glamour", "0", "testResultList", new ArrayList<>());
        });
        s.path("5_12_5/getUserHobbyList.do", c -> row("userHobbyList", hobbies(c)));
        s.path("5_12_5/saveUserHobby.do", c -> {
            Object me = c.user().get("userId");
            for (String id : c.str("hobbyId").split(",")) {
                if (!id.isEmpty() && c.store.where("userHobbies", "userId", me).stream().noneMatch(h -> Store.same(h.get("hobbyId"), id))) {
                    c.store.insert("userHobbies", row("userId", me, "hobbyId", id));
                }
            }
            return row("userHobbyList", hobbies(c));
        });
        s.path("5_12_5/delUserHobby.do", c -> {
            Object me = c.user().get("userId");
            for (String id : c.str("hobbyId").split(",")) {
                c.store.rows("userHobbies").removeIf(h -> Store.same(h.get("userId"), me) && Store.same(h.get("hobbyId"), id));
            }
            return row("userHobbyList", hobbies(c));
        });
        s.path("5_00_1/addUserPic.do", c -> {
            Object me = c.user().get("userId");
            // the app sends its new pictures as "u1,u2,": one row each, answered as the ones added
            List<Map<String, Object>> added = new ArrayList<>();
            for (String url : c.str("picUrl").split(",")) {
                if (!url.isEmpty()) {
                    added.add(c.store.insert("userPics", row("userId", me, "picUrl", url)));
                }
            }
            return row("userPicList", added);
        });
        s.path("5_12_5/deleteUserPic.do", c -> {
            Object me = c.user().get("userId");
            for (String id : c.str("userPicIds").split(",")) {
                c.store.rows("userPics").removeIf(p -> Store.same(p.get("userId"), me) && Store.same(p.get("id"), id));
            }
            return row();
        });

        // real-name check: a verify token per check ("verifications": bizId -> userId), then its outcome
        s.path("5_12_1/getOCRInfo.do", c -> {
            Map<String, Object> user = c.user();
            return row("userRealNameAuthStatus", number(user.get("userRealNameAuthStatus")),
                    "userAuthWaitCheck", number(user.get("userAuthWaitCheck")));
        });
        s.path("5_12_1/getVerifyToken.do", c -> {
            Map<String, Object> check = c.store.insert("verifications", row("bizId", "biz-" + c.store.newId(),
                    "verifyToken", UUID.randomUUID().toString(), "userId", c.user().get("userId")));
            return row("bizId", check.get("bizId"), "verifyToken", check.get("verifyToken"));
        });
        // the outcome names no member, only the check's bizId (sent when it passed)
        s.path("5_12_6/getUpdateOCR.do", c -> {
            Map<String, Object> check = c.str("bizId").isEmpty() ? null : c.store.find("verifications", "bizId", c.str("bizId"));
            Map<String, Object> user = check == null ? null : c.store.find("users", "userId", check.get("userId"));
            if (!"1".equals(c.str("status")) || user == null) {
                return row("hasMobilePhone", false);
            }
            c.store.delete("verifications", "bizId", c.str("bizId"));
            user.put("userRealNameAuthStatus", 1);
            // another member who already holds the identity that the check read (identityNo) is shown to be logged into
            Map<String, Object> other = c.store.where("users", "identityNo", user.get("identityNo")).stream()
                    .filter(u -> u != user).findFirst().orElse(null);
            return other == null ? row("hasMobilePhone", false) : row("hasMobilePhone", true, "mobilePhone", user.get("phone"),
                    "otherNickName", other.get("nickname"), "otherMobilePhone", other.get("phone"),
                    "otherPortraitUrl", other.get("portraitUrl"), "otherUserId", other.get("userId"));
        });
        s.path("5_11_1/saveUserRealNameAuth.do", c -> {
            c.user().put("userAuthWaitCheck", 1);
            return certify(c, 1, "realName", "identityNo", "frontPhoto", "backPhoto", "groupPhoto");
        });

        // certificates ("certificates": userId, type 1 real name / 2 education / 3 car / 4 house, photos, status)
        s.path("5_12_5/getUserCarAuthInfo.do", c -> {
            Object me = c.user().get("userId");
            Map<String, Object> last = null;
            for (Map<String, Object> cert : c.store.where("certificates", "userId", me)) {
                last = Store.same(cert.get("type"), c.str("type")) ? cert : last;
            }
            Map<String, Object> answer = last == null ? row() : new LinkedHashMap<>(last);
            answer.remove("status");
            answer.put("isCanSubmit", last != null && Store.same(last.get("status"), WAITING) ? 0 : 1);
            return answer;
        });
        s.path("5_12_5/saveUserEducationAuth.do", c -> certify(c, 2, "edu", "frontPhoto"));
        s.path("5_12_5/saveUserCarAuth.do", c -> certify(c, 3, "frontPhoto"));
        s.path("5_12_5/saveUserHouseAuth.do", c -> certify(c, 4, "frontPhoto"));

        // units ("companies": rows shaped like the app's company item; "companyUsers": userId, companyId,
        // status 0 waiting for the unit's review / 1 member, isCompanyAdmin, and the application's fields)
        s.path("5_12_3/serachCompany.do", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> company : c.store.rows("companies")) {
                if (String.valueOf(company.get("companyName")).contains(c.str("companyName"))) {
                    found.add(company);
                }
            }
            int size = c.num("rowsPerPage", 20);
            int from = Math.min(found.size(), (Math.max(1, c.num("pageNum", 1)) - 1) * size);
            return row("companyList", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        });
        s.path("5_12_6/applyCompanyAuth.do", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> company = c.store.find("companies", "companyId", c.str("companyId"));
            if (company == null) {
                throw new AppServer.Refusal("单位不存在", "请选择单位");
            }
            if (membership(c, user.get("userId"), company.get("companyId")) != null) {
                throw new AppServer.Refusal("已申请", "您已申请加入该单位");
            }
            Map<String, Object> apply = row("userId", user.get("userId"), "status", WAITING, "isCompanyAdmin", 0);
            apply.putAll(c.params);
            apply.remove("userToken");
            apply.remove("sign");
            c.store.insert("companyUsers", apply);
            user.put("companyId", company.get("companyId"));
            user.put("companyName", company.get("companyName"));
            user.put("companyAuthStatus", "1");
            return row();
        });

        // settings
        s.path("5_11_5/replacePhone.do", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> owner = c.store.find("users", "phone", c.str("phone"));
            if (owner != null && owner != user) {
                throw new AppServer.Refusal("手机号已注册", "该手机号已绑定其他账号");
            }
            StartPaths.checkCode(c, c.str("phone"));
            user.put("phone", c.str("phone"));
            return row();
        });
        s.path("5_10_8/updateUserCompanyNameStatus.do", c -> save(c, "companyNameStatus"));
        s.path("5_00_6/setIsCompanyShow.do", c -> save(c, "isCompanyShow"));
        // deleting the account: the member and its token go, the reason stays
        s.path("5_12_6/accountLogout.do", c -> {
            Map<String, Object> user = c.user();
            c.store.insert("accountLogouts", row("userId", user.get("userId"), "logoutDescription", c.str("logoutDescription")));
            c.store.rows("users").remove(user);
            return row();
        });
        s.path("5_00_3/getBlackUserList.do", c -> {
            List<Map<String, Object>> blocked = new ArrayList<>();
            for (Map<String, Object> block : c.store.where("blocks", "userId", c.user().get("userId"))) {
                Map<String, Object> user = c.store.find("users", "userId", block.get("targetId"));
                if (user != null) {
                    blocked.add(row("userId", user.get("userId"), "nickName", user.get("nickname"), "portraitUrl",
                            user.get("portraitUrl"), "sex", number(user.get("sex")), "huanxinId", user.get("huanxinId")));
                }
            }
            return row("blackUserMapList", c.page(blocked));
        });
        s.path("5_00_7/queryNewVersion.do", c -> {
            Map<String, Object> latest = row();
            if (c.store.data.get("appVersion") instanceof Map) {
                latest.putAll((Map<String, Object>) c.store.data.get("appVersion"));
            }
            latest.put("has", newer(String.valueOf(latest.get("newAversion")), c.str("aversion")) ? "1" : "0");
            latest.put("url", c.address() + latest.get("url"));
            return latest;
        });
        s.path("5_12_5/saveUserAdvice.do", c -> {
            if (c.str("content").trim().isEmpty()) {
                throw new AppServer.Refusal("内容为空", "请填写问题描述");
            }
            Map<String, Object> advice = row("userId", c.user().get("userId"));
            advice.putAll(c.params);
            advice.remove("userToken");
            advice.remove("sign");
            c.store.insert("advices", advice);
            return row();
        });
    }

    /** Copies the sent fields onto the member's row. */
    private static Map<String, Object> save(AppServer.Call c, String... fields) {
        Map<String, Object> user = c.user();
        for (String field : fields) {
            if (c.params.containsKey(field)) {
                user.put(field, c.str(field));
            }
        }
        return row();
    }

    /** The completion of the member's profile, as the profile screens read it. */
    private static Map<String, Object> perfection(Map<String, Object> user) {
        int filled = 0;
        for (String field : PROFILE) {
            filled += user.get(field) == null || String.valueOf(user.get(field)).isEmpty() ? 0 : 1;
        }
        String tip = "资料完善度" + (filled * 100 / PROFILE.length) + "%";
        user.put("perfectionTip", tip);
        return row("perfectionTip", tip, "score", filled * 100 / PROFILE.length);
    }

    /** The member's row of "mateSelections", made where it has none. */
    private static Map<String, Object> mate(AppServer.Call c, Map<String, Object> user) {
        Map<String, Object> mate = c.store.find("mateSelections", "userId", user.get("userId"));
        return mate != null ? mate : c.store.insert("mateSelections", row("userId", user.get("userId")));
    }

    /** A certificate of the type with the sent fields, to be reviewed; refused while one waits. */
    private static Map<String, Object> certify(AppServer.Call c, int type, String... fields) {
        Object me = c.user().get("userId");
        for (Map<String, Object> cert : c.store.where("certificates", "userId", me)) {
            if (Store.same(cert.get("type"), type) && Store.same(cert.get("status"), WAITING)) {
                throw new AppServer.Refusal("审核中", "认证正在审核中");
            }
        }
        if (c.str("frontPhoto").isEmpty()) {
            throw new AppServer.Refusal("缺少照片", "请上传照片");
        }
        Map<String, Object> cert = row("userId", me, "type", type, "status", WAITING);
        for (String field : fields) {
            cert.put(field, c.str(field));
        }
        c.store.insert("certificates", cert);
        return row();
    }

    /** The member's row of the unit in "companyUsers", or null. */
    private static Map<String, Object> membership(AppServer.Call c, Object userId, Object companyId) {
        return c.store.find("companyUsers", "userId", userId, "companyId", companyId);
    }

    /** The member's hobbies, as entries of the hobby list of data.json. */
    @SuppressWarnings("unchecked")
    private static List<Object> hobbies(AppServer.Call c) {
        List<Object> mine = new ArrayList<>();
        List<Map<String, Object>> chosen = c.store.where("userHobbies", "userId", c.user().get("userId"));
        for (Object hobby : c.store.list("hobbyList")) {
            if (chosen.stream().anyMatch(h -> Store.same(h.get("hobbyId"), ((Map<String, Object>) hobby).get("id")))) {
                mine.add(hobby);
            }
        }
        return mine;
    }

    private static Map<String, Object> third(AppServer.Call c) {
        for (Map<String, Object> third : c.store.where("thirds", "code", c.str("code"))) {
            if (Store.same(third.get("loginType"), c.str("loginType"))) {
                return third;
            }
        }
        return null;
    }

    /** Binds the sent WeChat/QQ account to the member, in place of the member's earlier one of that kind. */
    static void bind(AppServer.Call c, Map<String, Object> user) {
        Map<String, Object> third = third(c);
        if (third != null && !Store.same(third.get("userId"), user.get("userId"))) {
            throw new AppServer.Refusal("已绑定", "该账号已绑定其他手机号");
        }
        c.store.rows("thirds").removeIf(t -> Store.same(t.get("userId"), user.get("userId")) && Store.same(t.get("loginType"), c.str("loginType")));
        c.store.insert("thirds", row("userId", user.get("userId"), "loginType", c.str("loginType"), "code", c.str("code")));
    }

    private static int bound(AppServer.Call c, Object userId, String loginType) {
        return c.store.where("thirds", "userId", userId).stream().anyMatch(t -> Store.same(t.get("loginType"), loginType)) ? 1 : 0;
    }

    private static int number(Object value) {
        try {
            return value == null ? 0 : Integer.parseInt(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True where version a (e.g. "9.9.9") is newer than b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
