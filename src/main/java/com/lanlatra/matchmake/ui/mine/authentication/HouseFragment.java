/*
 * Inflates the fragment_auth layout and does no setup of its own in init.
 */
package com.lanlatra.matchmake.ui.mine.authentication;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentAuthBinding;

public class HouseFragment extends BaseFragment<FragmentAuthBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Override
    protected void init() {

    }
}
