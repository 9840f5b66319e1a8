// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
// Pinyin comes from TinyPinyin (served).
package com.easemob.util;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    /** One token a run: Chinese characters one each with their pinyin, other text as it is. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Pinyin.isChinese(c)) {
                if (latin.length() > 0) {
                    tokens.add(token(Token.LATIN, latin.toString(), latin.toString()));
                    latin.setLength(0);
                }
                tokens.add(token(Token.PINYIN, String.valueOf(c), Pinyin.toPinyin(c)));
            } else {
                latin.append(c);
            }
        }
        if (latin.length() > 0) {
            tokens.add(token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private static Token token(int type, String source, String target) {
        Token token = new Token();
        token.type = type;
        token.source = source;
        token.target = target;
        return token;
    }
}
