/*
 * Holds the test list returned by the server. With no setters, testList can only be filled by
 * reflection and is null until then.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;
import java.util.List;

public class GetTestResponse extends RequestReponse {

    private List<TestListBean> testList;

    public GetTestResponse() {
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    /**
     * Each entry is Serializable on its own, apart from the outer class. It holds both a String
     * testId and an int id, and its fields are getter-only.
     */
    public static class TestListBean implements Serializable {

        private String testId;
        private int count;
        private String text;
        private int id;

        public TestListBean() {
        }

        public String getTestId() {
            return testId;
        }

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public int getId() {
            return id;
        }

    }
}
