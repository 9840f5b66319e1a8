// Stand-in for NewbieGuide (com.app.hubert.guide), not served: told the index of each guide page when it shows.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
