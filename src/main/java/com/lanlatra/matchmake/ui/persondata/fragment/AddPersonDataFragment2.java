/*
 * Second step of the profile form: shows the "marriageHistory" cards from BoxUtil as a
 * single-select list, saves the tapped option's code through firstSaveUserBasicInfo, and on
 * success stacks the step-3 fragment into fragment_container. If the user record already holds a
 * marriage history, init preselects it and advances at once without saving. When the cached list
 * is empty, it asks AddPersonInfoActivity to load base info and refills the adapter in the
 * onSuccess callback. The title reads 2/5 once loading ends and goes back to 1/5 when the view is
 * destroyed.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData2Binding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import java.util.List;

/**
 * 婚史页面
 */
public class AddPersonDataFragment2 extends BaseFragment<FragmentAddPersonData2Binding> implements BaseFragment.OnLoadListener, OnUpdateListener {

    public static final String TAG = AddPersonDataFragment2.class.getSimpleName();
    /**
     * Set only when the host is AddPersonInfoActivity; init calls getBaseInfo on it, so this step
     * expects that host.
     */
    private AddPersonInfoActivity addPersonInfoActivity;
    private SingleSelectAdapter<BaseInfro, BaseViewHolder> singleSelectAdapter;
    /**
     * Options currently shown; doItemClick reads this field, so after onSuccess replaces it, taps
     * index into the new list.
     */
    private List<BaseInfro> list;
    private AddPersonDataFragment3 fragment3;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AddPersonInfoActivity) {
            addPersonInfoActivity = (AddPersonInfoActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter and exit each get their own 500 ms Fade instance.
        Fade fade = new Fade();
        fade.setDuration(500);
        setEnterTransition(fade);
        fade = new Fade();
        fade.setDuration(500);
        setExitTransition(fade);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person_data_2;
    }

    @Override
    protected void init() {
        // Step 3 is created once here, and next() adds this same instance when it is not already added.
        fragment3 = (AddPersonDataFragment3) Fragment.instantiate(getContext(), AddPersonDataFragment3.class.getName());
        setOnLoadListener(this);
        // Cached option cards of type "marriageHistory"; each card's code is what gets saved, and
        // its name is what is displayed.
        list = BoxUtil.getInstance().getCardsFromType("marriageHistory");

        // An empty cache means there is no option data yet: hobby_version is stored as "-1" and
        // the activity is asked to fetch base info, calling back onSuccess with this fragment as
        // listener.
        if (list.size() <= 0) {
            ZYApp.getInstance().getSp().edit().putString("hobby_version", "-1").commit();
            addPersonInfoActivity.getBaseInfo(this);
        }

        mDataBinding.rv.setAdapter(singleSelectAdapter = new SingleSelectAdapter<BaseInfro, BaseViewHolder>(R.layout.list_item_bt, list) {
            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap saves the code right away; navigation waits for the server to accept it.
                saveInfo(list.get(position).getCode());
            }

            @Override
            public void convertData(BaseViewHolder holder, BaseInfro baseInfro) {
                ((TextView) holder.itemView).setText(baseInfro.getName());
            }
        });

        // Already answered: the matching code is highlighted (the last match wins if codes repeat)
        // and the step advances without a new save.
        if (!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getMarriageHistory())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(BoxUtil.getInstance().getUserInfoBean().getMarriageHistory(), list.get(i).getCode())) {
                    singleSelectAdapter.setCurSelectPosition(i);
                }
            }
            next();
        }
    }

    /**
     * 保存数据
     */
    private void saveInfo(String marriageHistory) {
        FirstSaveUserBasicInfoRequest request = new FirstSaveUserBasicInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setMarriageHistory(marriageHistory);
        getHttpService()
                .firstSaveUserBasicInfo(new BaseRequest<>(request).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reqponse) {
                // A rejected save shows the server's message and keeps the user on this step.
                if (reqponse.isResultOk()) {
                    next();
                } else {
                    toast(reqponse.getMessageToPrompt());
                }
            }
        });
    }

    private void next() {
        // Guarded so that a second call, such as a save after the auto-advance from init, does not
        // add the same instance again, and nothing runs once the fragment has no manager.
        if (getFragmentManager() != null && !fragment3.isAdded()) {
            // Pushed on the back stack under TAG so Back pops step 3 and returns here; tvAddDataBg
            // travels as the shared element under the transition_name string.
            getFragmentManager().beginTransaction()
                    .addToBackStack(TAG)
                    .addSharedElement(mDataBinding.tvAddDataBg, getString(R.string.transition_name))
                    .add(R.id.fragment_container, fragment3)
                    .commit();
        }
    }

    @Override
    public void onLoadEnd() {
        // Title bar failures are only logged, so they cannot interrupt the step.
        try {
            getTitleBar().setDisplayAsHome(false);
            getTitleBar().setTitle("完善资料（2/5）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Restores the first step's title and home display as this step leaves.
            getTitleBar().setTitle("完善资料（1/5）");
            getTitleBar().setDisplayAsHome(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess() {
        // Callback after the activity's base-info load: the list is reread from BoxUtil, its last
        // entry is dropped if there is one, and the adapter receives the new list.
        list = BoxUtil.getInstance().getCardsFromType("marriageHistory");
        if (list.size() > 0) {
            list.remove(list.size() - 1);
        }
        singleSelectAdapter.setNewInstance(list);
    }
}
