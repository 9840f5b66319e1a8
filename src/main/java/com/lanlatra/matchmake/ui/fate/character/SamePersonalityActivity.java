/*
 * A title bar screen that hosts SamePersonalityFragment; it sets only the title and the fragment
 * class, and leaves model setup, listeners and load-end handling empty. The userId and testTextId
 * extras that CharacterTestActivity puts on the intent are not read here.
 */
package com.lanlatra.matchmake.ui.fate.character;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class SamePersonalityActivity extends BaseActivityWithFragment<SamePersonalityFragment> {

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("同类型的ta");
    }

    @Override
    public Class<SamePersonalityFragment> onInitFragment() {
        return SamePersonalityFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(SamePersonalityFragment fragment) {

    }
}
