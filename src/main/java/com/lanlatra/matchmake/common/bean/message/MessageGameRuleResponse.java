/*
 * Holds the question-game rules as a RuleMap with two Rule entries, a classic one and a private
 * one, each carrying an int rule value and start and end time strings. The nested classes are
 * inner, not static, so each RuleMap or Rule object belongs to an enclosing
 * MessageGameRuleResponse instance.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 获取问答游戏规则响应
 */
public class MessageGameRuleResponse extends RequestReponse {

    private RuleMap ruleMap;

    public RuleMap getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(RuleMap ruleMap) {
        this.ruleMap = ruleMap;
    }

    public class RuleMap{
        private Rule classicRule;
        private Rule privateRule;

        public Rule getClassicRule() {
            return classicRule;
        }

        public void setClassicRule(Rule classicRule) {
            this.classicRule = classicRule;
        }

        public Rule getPrivateRule() {
            return privateRule;
        }

        public void setPrivateRule(Rule privateRule) {
            this.privateRule = privateRule;
        }
    }

    public class Rule{
        private int rule;
        /**
         * Kept as raw strings; nothing here parses or validates the time format.
         */
        private String startTime;
        private String endTime;

        public int getRule() {
            return rule;
        }

        public void setRule(int rule) {
            this.rule = rule;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
