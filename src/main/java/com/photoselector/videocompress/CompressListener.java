/*
 * Callbacks that report a compression's success, failure or progress as messages.
 */
package com.photoselector.videocompress;

public interface CompressListener {
    void onExecSuccess(String msg);

    void onExecFail(String msg);

    void onExecProgress(String msg);
}
