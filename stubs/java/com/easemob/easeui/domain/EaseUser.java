// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.domain;

import android.text.TextUtils;

import com.easemob.util.HanziToPinyin;

import java.util.List;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;
    private String userId;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the IM name when there is none. */
    public String getNick() {
        return TextUtils.isEmpty(nick) ? username : nick;
    }

    /** The nickname as set (may be null). */
    public String getNickName() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The upper-case first letter of the nick's pinyin, "#" when that is no letter A-Z. */
    public String getInitialLetter() {
        String name = getNick();
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name.substring(0, 1));
        String target = tokens.isEmpty() ? "" : tokens.get(0).target;
        char letter = TextUtils.isEmpty(target) ? '#' : Character.toUpperCase(target.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }
}
