/*
 * Final step: lists the "income" cards for single selection, saves the tapped code through
 * firstSaveUserBasicInfo, and on success launches CriteriaActivity instead of pushing another
 * fragment. A stored income value is preselected and opens that activity straight away without
 * saving. The title reads 5/5 when loading ends and returns to 4/5 when the view is destroyed.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.lanlatra.matchmake.databinding.FragmentAddPersonData5Binding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.ui.persondata.CriteriaActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import java.util.List;

/**
 * 年收入
 */
public class AddPersonDataFragment5 extends BaseFragment<FragmentAddPersonData5Binding> implements BaseFragment.OnLoadListener {

    public static final String TAG = AddPersonDataFragment5.class.getSimpleName();
    private SingleSelectAdapter<BaseInfro, BaseViewHolder> singleSelectAdapter;
    /**
     * Cached "income" cards; the tapped position indexes this list to find the code to save.
     */
    private List<BaseInfro> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One 500 ms Fade is used for both the enter and the exit transition.
        Fade fade = new Fade();
        fade.setDuration(500);
        setEnterTransition(fade);
        setExitTransition(fade);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person_data_5;
    }

    @Override
    protected void init() {
        setOnLoadListener(this);
        list = BoxUtil.getInstance().getCardsFromType("income");
        mDataBinding.rv.setAdapter(singleSelectAdapter = new SingleSelectAdapter<BaseInfro, BaseViewHolder>(R.layout.list_item_bt, list) {
            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped income code at once; CriteriaActivity opens only on success.
                saveInfo(list.get(position).getCode());
            }

            @Override
            public void convertData(BaseViewHolder holder, BaseInfro baseInfro) {
                ((TextView) holder.itemView).setText(baseInfro.getName());
            }
        });
        // A stored income is highlighted when its code matches a card, and the form moves on
        // immediately.
        if (!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getIncome())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(BoxUtil.getInstance().getUserInfoBean().getIncome(), list.get(i).getCode())) {
                    singleSelectAdapter.setCurSelectPosition(i);
                }
            }
            next();
        }
    }

    private void next() {
        // Leaves the fragment flow and opens CriteriaActivity through the base class's launch
        // helper.
        launch(CriteriaActivity.class);
    }

    /**
     * 保存数据
     */
    private void saveInfo(String income) {
        FirstSaveUserBasicInfoRequest request = new FirstSaveUserBasicInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setIncome(income);
        getHttpService()
                .firstSaveUserBasicInfo(new BaseRequest<>(request).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reqponse) {
                // A failed save shows the server's message and keeps the user on this step.
                if (reqponse.isResultOk()) {
                    next();
                } else {
                    toast(reqponse.getMessageToPrompt());
                }
            }
        });
    }

    @Override
    public void onLoadEnd() {
        // Title bar errors are logged so the step still loads.
        try {
            getTitleBar().setDisplayAsHome(false);
            getTitleBar().setTitle("完善资料（5/5）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Reverts to step 4's title, with home display off.
            getTitleBar().setTitle("完善资料（4/5）");
            getTitleBar().setDisplayAsHome(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
