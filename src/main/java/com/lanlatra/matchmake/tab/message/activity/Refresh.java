package com.lanlatra.matchmake.tab.message.activity;

/**
 * A list screen that can load its first page again.
 */
public interface Refresh {
    void fresh();
}
