package com.lanlatra.matchmake.tab.message.domain;

/**
 * A chat contact of the oldest pages: IM name, nickname and the initial letter it is listed under.
 */
public class User {
    private String username;
    private String nick;
    private String header;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return username + "(" + nick + ")";
    }
}
