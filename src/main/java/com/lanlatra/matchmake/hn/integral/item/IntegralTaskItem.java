/*
 * Holds one points task as a serializable data bean. It has a getter and setter per field and no
 * logic of its own. The nested outlineActiveTaskMap holds the activities of the activity task in
 * the same plain form. Points are kept as text and completion as an int flag, so callers convert
 * or compare them themselves.
 */
package com.lanlatra.matchmake.hn.integral.item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A points task (type 101... selects what it asks), whether it is done, and for the activity task
 * the list of activities that count for it.
 */
public class IntegralTaskItem implements Serializable {
    /** 任务类型 */
    private int taskType;
    /** 任务名称 */
    private String taskName;
    /** 任务描述 */
    private String taskDesc;
    /** 任务图标 */
    private String taskPic;
    /** 积分 */
    private String taskScore;
    /** 1已完成 0未完成 */
    private int isFinishTask;
    /** 线下活动任务列表 */
    private ArrayList<outlineActiveTaskMap> outlineActiveTaskMapList;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskPic() {
        return taskPic;
    }

    public void setTaskPic(String taskPic) {
        this.taskPic = taskPic;
    }

    /**
     * The score is text, not a number, so any arithmetic needs parsing first.
     */
    public String getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(String taskScore) {
        this.taskScore = taskScore;
    }

    /**
     * The field note gives 1 for done and 0 for not done; this class assigns no meaning to other
     * values.
     */
    public int getIsFinishTask() {
        return isFinishTask;
    }

    public void setIsFinishTask(int isFinishTask) {
        this.isFinishTask = isFinishTask;
    }

    /**
     * Returns the stored list itself, which stays null unless it was set or filled during
     * deserialization.
     */
    public ArrayList<outlineActiveTaskMap> getOutlineActiveTaskMapList() {
        return outlineActiveTaskMapList;
    }

    public void setOutlineActiveTaskMapList(ArrayList<outlineActiveTaskMap> outlineActiveTaskMapList) {
        this.outlineActiveTaskMapList = outlineActiveTaskMapList;
    }

    /**
     * One activity of the activity task: its id and name, the points it gives and whether it is done.
     */
    public static class outlineActiveTaskMap implements Serializable {
        /** 活动id */
        private String outlineActiveId;
        /** 活动名称 */
        private String activeName;
        /** 任务名称 */
        private String taskName;
        /** 积分 */
        private String taskScore;
        /** 1已完成 */
        private int isFinishTask;

        public String getOutlineActiveId() {
            return outlineActiveId;
        }

        public void setOutlineActiveId(String outlineActiveId) {
            this.outlineActiveId = outlineActiveId;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskScore() {
            return taskScore;
        }

        public void setTaskScore(String taskScore) {
            this.taskScore = taskScore;
        }

        /**
         * Only 1 is documented for this flag, meaning done.
         */
        public int getIsFinishTask() {
            return isFinishTask;
        }

        public void setIsFinishTask(int isFinishTask) {
            this.isFinishTask = isFinishTask;
        }
    }
}
