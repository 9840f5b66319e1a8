/*
 * Read-only holder of one test result: a count plus test, testId, testName and testText strings.
 * With no setters, count starts at 0 and the strings at null until filled from outside the class.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class CharacterTestResultBean implements Serializable {

    private int count;
    private String test;
    private String testId;
    private String testName;
    private String testText;

    public CharacterTestResultBean() {
    }

    public int getCount() {
        return count;
    }

    public String getTest() {
        return test;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestText() {
        return testText;
    }

}
