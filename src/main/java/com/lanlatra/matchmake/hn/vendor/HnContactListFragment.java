package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.message.ContactListFragment;
import com.lanlatra.matchmake.message.group.MyGroupFragment;

public class HnContactListFragment extends ContactListFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout first, so the two entries can then be hidden by id.
        mRootView = super.initView(inflater, container, savedInstanceState);
        mRootView.findViewById(R.id.item_company_i_care).setVisibility(View.GONE);
        mRootView.findViewById(R.id.item_hongniang_i_care).setVisibility(View.GONE);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_who_care_me:
                CommonUtils.analytics(getActivity(), "MsgContactBtnWho_care_me");
                Intent intent = new Intent(getActivity(), HnCareActivity.class);
                startActivity(intent);
                break;
            case R.id.item_group:
                CommonUtils.analytics(getActivity(), "MsgContactBtnItem_group");
                // JokeActivity receives its title and the fragment class to show through these two
                // extras.
                intent = new Intent(getActivity(), JokeActivity.class);
                intent.putExtra("intent_data_title", "群组");
                intent.putExtra("intent_data_fragment", MyGroupFragment.class);
                startActivity(intent);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
