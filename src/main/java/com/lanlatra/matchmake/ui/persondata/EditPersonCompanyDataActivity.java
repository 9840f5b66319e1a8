/*
 * Hosts EdiPersonCompanyDataFragment under a titled bar; BaseActivityWithFragment takes the
 * fragment class from onInitFragment, and the remaining hooks are left empty.
 */
package com.lanlatra.matchmake.ui.persondata;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class EditPersonCompanyDataActivity extends BaseActivityWithFragment<EdiPersonCompanyDataFragment> {


    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("填写我的单位资料");
    }

    @Override
    public Class onInitFragment() {
        return EdiPersonCompanyDataFragment.class;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFragmentLoadEnd(EdiPersonCompanyDataFragment fragment) {

    }
}
