/*
 * Callbacks that report whether loading succeeded, with a message on failure.
 */
package com.photoselector.videocompress;

public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String msg);
}
