/*
 * The stand-in server's paths of the new start and account (see AppServer): base and upload (STS) info,
 * SMS codes, sign-up, login by code or password, password reset, the member's own info and counts, code and
 * hobby lists.
 * A member signs up with a phone and the SMS code that the server prints to its log.
 */
package server;

import static server.Store.row;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class StartPaths {

    private static final Random RANDOM = new Random();

    private StartPaths() {
    }

    static void register(AppServer s) throws IOException {
        // the splash picture that data.json's welcomeBg names: a plain placeholder, as if put up when the server started
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = image.getGraphics();
        paint.setColor(new java.awt.Color(0xF4A7B9));
        paint.fillRect(0, 0, 360, 640);
        ImageIO.write(image, "png", picture);
        s.store.files.put(String.valueOf(s.store.data.get("welcomeBg")), picture.toByteArray());
        s.path("5_11_5/getBaseInfo.do", c -> row(
                "httpUrl", c.address() + "/app-api",
                "endPoint", c.address(),
                "productBucket", c.store.data.get("bucket"),
                "testBucket", c.store.data.get("bucket"),
                "productBucketCommon", c.store.data.get("bucketCommon"),
                "testBucketCommon", c.store.data.get("bucketCommon"),
                "welcomeBg", c.address() + c.store.data.get("welcomeBg"),
                "ZyKefuHxId", c.store.data.get("serviceImId")));
        s.path("5_12_7/getStsInfo.do", c -> {
            c.user();
            return row("sts", row("accessKeyId", "key-" + c.store.newId(), "accessKeySecret", UUID.randomUUID().toString(),
                    "securityToken", UUID.randomUUID().toString(),
                    "expiration", row("time", System.currentTimeMillis() + 3600_000L)));
        });
        s.path("5_12_5/sendLoginVerifyCode.do", c -> sendCode(c, "login"));
        // type 1: sign-up (the phone must be new), 2: password reset; the old generation asks at codeInfo.do
        AppServer.Handler typedCode = c -> {
            boolean known = c.store.find("users", "phone", c.str("phone")) != null;
            if ("1".equals(c.str("type")) && known) {
                throw new AppServer.Refusal("手机号已注册", "该手机号已注册, 请直接登录");
            }
            return sendCode(c, c.str("type"));
        };
        s.path("5_00_1/sendVerifyCode.do", typedCode);
        s.path("5_10_6/codeInfo.do", typedCode);
        s.path("5_12_7/register.do", c -> {
            if (c.store.find("users", "phone", c.str("phone")) != null) {
                throw new AppServer.Refusal("手机号已注册", "该手机号已注册, 请直接登录");
            }
            checkCode(c, c.str("phone"));
            String id = c.store.newId();
            // signing up from a WeChat/QQ login (code: its unionid) binds that account to the new member
            if (!c.str("code").isEmpty()) {
                AccountPaths.bind(c, row("userId", id));
            }
            Map<String, Object> user = c.store.insert("users", row("userId", id, "phone", c.str("phone"),
                    "nickname", c.str("nickname"), "sex", c.num("sex", 0), "huanxinId", "zy_" + id,
                    "loginType", c.str("loginType"), "userToken", UUID.randomUUID().toString(),
                    "memberNo", c.store.newId(), "makeFriendStatus", 1, "companyAuthStatus", "0"));
            return row("userToken", user.get("userToken"));
        });
        s.path("5_12_6/login4VerifyCode.do", c -> {
            Map<String, Object> user = known(c);
            checkCode(c, c.str("phone"));
            return login(c, user);
        });
        s.path("5_12_6/login.do", c -> {
            Map<String, Object> user = known(c);
            if (!c.str("password").equals(user.get("password"))) {
                throw new AppServer.Refusal("密码错误", "手机号或密码错误");
            }
            return login(c, user);
        });
        s.path("5_00_1/retrievePassword.do", c -> {
            Map<String, Object> user = known(c);
            checkCode(c, c.str("phone"));
            user.put("password", c.str("password"));
            return row();
        });
        s.path("5_12_7/getUserInfo.do", c -> row("userInfo", profile(c.user()),
                "update", !c.str("version").equals(c.store.data.get("codeVersion")),
                "updateHobby", !c.str("hobbyVersion").equals(c.store.data.get("hobbyVersion"))));
        // the "me" tab's counts, from the relation tables (rows: userId -> targetId)
        s.path("5_12_5/getUserKindInfo.do", c -> {
            Object me = c.user().get("userId");
            int concern = c.store.where("follows", "userId", me).size();
            int mutual = 0;
            for (Map<String, Object> follow : c.store.where("follows", "userId", me)) {
                mutual += c.store.where("follows", "userId", follow.get("targetId")).stream()
                        .anyMatch(back -> Store.same(back.get("targetId"), me)) ? 1 : 0;
            }
            return row("followerCount", String.valueOf(c.store.where("follows", "targetId", me).size()),
                    "concernCount", String.valueOf(concern), "matualConcernCount", String.valueOf(mutual),
                    "likeMeCount", String.valueOf(c.store.where("likes", "targetId", me).size()),
                    "userSeeMeCount", String.valueOf(c.store.where("visits", "targetId", me).size()));
        });
        s.path("5_00_1/getCodeList.do", c -> row("codeList", c.store.list("codeList"),
                "version", c.store.data.get("codeVersion"), "update", true));
        s.path("5_12_5/getHobbyList.do", c -> row("HobbyList", c.store.list("hobbyList"),
                "version", c.store.data.get("hobbyVersion"), "updateHobby", true));
    }

    /** The member as the app reads it: the stored row without its password and the store's row id (the app's
     * user bean keeps its own local id under that name), its unset place codes and education as the screens read an unset one. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> info = new java.util.LinkedHashMap<>(user);
        info.remove("password");
        info.remove("id");
        info.putIfAbsent("provinceCode", "0");
        info.putIfAbsent("edu", "");
        for (String field : new String[]{"cityCode", "nativePlace", "household"}) {
            info.putIfAbsent(field, "");
        }
        return info;
    }

    /** A new SMS code for the request's phone: printed to the log, kept in "codes" until used. */
    static Map<String, Object> sendCode(AppServer.Call c, String type) {
        if (c.str("phone").length() != 11) {
            throw new AppServer.Refusal("手机号错误", "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.store.delete("codes", "phone", c.str("phone"));
        c.store.insert("codes", row("phone", c.str("phone"), "code", code, "type", type));
        System.out.println("[server] SMS code for " + c.str("phone") + ": " + code);
        return row();
    }

    /** Checks the request's verifyCode against the code sent to the phone, and uses it up. */
    static void checkCode(AppServer.Call c, Object phone) {
        Map<String, Object> sent = c.store.find("codes", "phone", phone);
        if (sent == null || !Store.same(sent.get("code"), c.str("verifyCode"))) {
            throw new AppServer.Refusal("验证码错误", "验证码错误");
        }
        c.store.delete("codes", "phone", phone);
    }

    private static Map<String, Object> known(AppServer.Call c) {
        return c.store.require("users", "phone", c.str("phone"), "手机号未注册", "该手机号未注册");
    }

    private static Map<String, Object> login(AppServer.Call c, Map<String, Object> user) {
        user.putIfAbsent("userToken", UUID.randomUUID().toString());
        return row("userToken", user.get("userToken"), "userInfo", profile(user));
    }
}
