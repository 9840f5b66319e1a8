/*
 * Third step: lists the "edu" cards as single-select options, saves the tapped code via
 * firstSaveUserBasicInfo and, once the server reports success, moves on to the height step. A
 * previously stored education value is preselected and triggers an immediate advance. The step-4
 * fragment is created lazily on the first advance and reused afterwards; if it is already added it
 * is shown rather than added again, in each case through a back-stack transaction under TAG. The
 * title changes to 3/5 after loading and back to 2/5 when the view goes away.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.lanlatra.matchmake.databinding.FragmentAddPersonData3Binding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.utils.BoxUtil;

import java.util.List;

/**
 * 教育页面
 */
public class AddPersonDataFragment3 extends BaseFragment<FragmentAddPersonData3Binding> implements BaseFragment.OnLoadListener {

    public static final String TAG = AddPersonDataFragment3.class.getSimpleName();
    private SingleSelectAdapter<BaseInfro, BaseViewHolder> singleSelectAdapter;
    /**
     * Created on the first call to next() and kept, so later advances reuse one instance.
     */
    private Fragment addPersonDataFragment4;
    /**
     * Cached "edu" cards; doItemClick indexes into this same list.
     */
    private List<BaseInfro> list;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One 500 ms Fade serves as both the enter and the exit transition.
        Fade fade = new Fade();
        fade.setDuration(500);
        setEnterTransition(fade);
        setExitTransition(fade);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person_data_3;
    }

    @Override
    protected void init() {
        setOnLoadListener(this);
        list = BoxUtil.getInstance().getCardsFromType("edu");
        mDataBinding.rv.setAdapter(singleSelectAdapter = new SingleSelectAdapter<BaseInfro, BaseViewHolder>(R.layout.list_item_bt, list) {
            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped code at once; step 4 opens only on a successful response.
                saveInfo(list.get(position).getCode());
            }

            @Override
            public void convertData(BaseViewHolder holder, BaseInfro baseInfro) {
                ((TextView) holder.itemView).setText(baseInfro.getName());
            }
        });

        // A stored education code is highlighted if it matches a card, and the step skips ahead
        // without saving.
        if (!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getEdu())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(BoxUtil.getInstance().getUserInfoBean().getEdu(), list.get(i).getCode())) {
                    singleSelectAdapter.setCurSelectPosition(i);
                }
            }
            next();
        }
    }

    /**
     * 保存数据
     */
    private void saveInfo(String edu) {
        FirstSaveUserBasicInfoRequest request = new FirstSaveUserBasicInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setEdu(edu);
        getHttpService()
                .firstSaveUserBasicInfo(new BaseRequest<>(request).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reqponse) {
                // On failure the server's prompt is toasted and the user stays here.
                if (reqponse.isResultOk()) {
                    next();
                } else {
                    toast(reqponse.getMessageToPrompt());
                }
            }
        });
    }

    private void next() {
        // Lazy creation keeps a single step-4 instance across repeated saves or auto-advances.
        if (addPersonDataFragment4 == null) {
            addPersonDataFragment4 = Fragment.instantiate(getContext(), AddPersonDataFragment4.class.getName());
        }
        if (getFragmentManager() != null) {
            // The first advance adds step 4; later ones only show the existing instance, and both
            // are recorded on the back stack under TAG.
            if (!addPersonDataFragment4.isAdded()) {
                getFragmentManager().beginTransaction()
                        .addToBackStack(TAG)
                        .add(R.id.fragment_container, addPersonDataFragment4)
                        .commit();
            } else {
                getFragmentManager().beginTransaction()
                        .addToBackStack(TAG)
                        .show(addPersonDataFragment4)
                        .commit();
            }
        }
    }

    @Override
    public void onLoadEnd() {
        // Title bar errors are logged and ignored.
        try {
            getTitleBar().setDisplayAsHome(false);
            getTitleBar().setTitle("完善资料（3/5）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Reverts to step 2's title; home display stays off because step 2 also keeps it off.
            getTitleBar().setTitle("完善资料（2/5）");
            getTitleBar().setDisplayAsHome(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
