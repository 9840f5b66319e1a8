/*
 * Holds the state of one transfer as plain fields: a source URL string, a target path, a file name
 * and two int counters, a total and an amount done, each read and written through its own getter
 * and setter with no checks.
 */
package com.renneza.io;

public class Progress {
    private String originationUrlStr;
    private String targetPathStr;
    private String filename;
    /**
     * Both counters are int, so neither can exceed 2147483647, and nothing keeps progressSize at
     * or below totalSize.
     */
    private int totalSize;
    private int progressSize;

    public String getOriginationUrlStr() {
        return originationUrlStr;
    }

    public void setOriginationUrlStr(String originationUrlStr) {
        this.originationUrlStr = originationUrlStr;
    }

    public String getTargetPathStr() {
        return targetPathStr;
    }

    public void setTargetPathStr(String targetPathStr) {
        this.targetPathStr = targetPathStr;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getProgressSize() {
        return progressSize;
    }

    public void setProgressSize(int progressSize) {
        this.progressSize = progressSize;
    }
}
