/*
 * Fourth step: a wheel picker of heights from 1 cm to 300 cm, defaulting to 151 cm, whose current
 * entry is kept as a display string in height. The confirm button strips the unit and saves the
 * number through firstSaveUserBasicInfo; success pushes a new step-5 fragment onto the back stack.
 * When the user record already has a height, the wheel jumps to it and the fragment advances
 * without saving. The title reads 4/5 while this step is shown and 3/5 after its view is
 * destroyed.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentAddPersonData4Binding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FirstSaveUserBasicInfoRequest;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 身高
 */
public class AddPersonDataFragment4 extends BaseFragment<FragmentAddPersonData4Binding> implements BaseFragment.OnLoadListener {
    public static final String TAG = AddPersonDataFragment4.class.getSimpleName();
    private WheelAdapter<String> wheelAdapter;
    /**
     * Entries "1 cm" to "300 cm"; the entry for i cm sits at index i-1.
     */
    private List<String> wheelList;
    /**
     * Currently chosen entry including its " cm" suffix, kept in step with the wheel by the
     * selection listener.
     */
    private String height;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person_data_4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fade fade = new Fade();
        fade.setDuration(500);
        setEnterTransition(fade);
        fade = new Fade();
        fade.setDuration(500);
        setExitTransition(fade);
    }

    @Override
    protected void init() {
        wheelList = new ArrayList<>();
        // 300 entries, from "1 cm" at index 0 to "300 cm" at index 299.
        for (int i = 1; i <= 300; i++) {
            wheelList.add(i + " cm");
        }
        // Default selection: "151 cm" is at index 150, which is where the wheel starts.
        height = "151 cm";
        setOnLoadListener(this);
        mDataBinding.wheelView.setDividerColor(getResources().getColor(R.color.red_text));
        // A 1 dp divider, converted to pixels for the current screen.
        mDataBinding.wheelView.setDividerWidth(DisplayUtils.dip2px(1.0f));
        mDataBinding.wheelView.setTextColorCenter(getResources().getColor(R.color.red_text));
        mDataBinding.wheelView.setTextSize(18);
        mDataBinding.wheelView.setItemsVisibleCount(5);
        mDataBinding.wheelView.setLineSpacingMultiplier(2.5f);
        mDataBinding.wheelView.setAdapter(wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return wheelList.size();
            }

            @Override
            public String getItem(int index) {
                return wheelList.get(index);
            }

            @Override
            public int indexOf(String o) {
                return 20;
            }
        });
        // The position comes from the list's own indexOf; the adapter's indexOf is not involved.
        mDataBinding.wheelView.setCurrentItem(wheelList.indexOf(height));

        mDataBinding.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Logs.d("身高", wheelList.get(index));
                // Only the string is stored; nothing is saved until the confirm button is pressed.
                height = wheelList.get(index);
            }
        });
        mDataBinding.btSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // "170 cm".split(" ")[0] gives "170", the bare number sent to the server.
                saveInfo(height.split(" ")[0]);
            }
        });
        // A stored height such as "165" becomes "165 cm", which is at index 164, so the wheel
        // shows it before the step skips ahead.
        if (!TextUtils.isEmpty(BoxUtil.getInstance().getUserInfoBean().getHeight())) {
            height = BoxUtil.getInstance().getUserInfoBean().getHeight() + " cm";
            mDataBinding.wheelView.setCurrentItem(wheelList.indexOf(height));
            next();
        }
    }

    private void next() {
        // Each call creates a fresh step-5 instance and adds it on top, with tvAddDataBg as the
        // shared element, under TAG on the back stack.
        getFragmentManager()
                .beginTransaction()
                .addToBackStack(TAG)
                .addSharedElement(mDataBinding.tvAddDataBg, getString(R.string.transition_name))
                .add(R.id.fragment_container, Fragment.instantiate(getContext(), AddPersonDataFragment5.class.getName()))
                .commit();
    }

    /**
     * 保存数据
     */
    private void saveInfo(String height) {
        FirstSaveUserBasicInfoRequest request = new FirstSaveUserBasicInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setHeight(height);
        getHttpService()
                .firstSaveUserBasicInfo(new BaseRequest<>(request).getData())
                .compose(this.apply()).subscribe(new BaseSubscriber<RequestReponse>() {
            @Override
            protected void onDoNext(RequestReponse reqponse) {
                // Advances only when the server accepts the height; otherwise its message is
                // toasted.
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
        // Title bar errors are logged and swallowed.
        try {
            getTitleBar().setDisplayAsHome(false);
            getTitleBar().setTitle("完善资料（4/5）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        try {
            // Restores step 3's title as this step closes.
            getTitleBar().setTitle("完善资料（3/5）");
            getTitleBar().setDisplayAsHome(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
