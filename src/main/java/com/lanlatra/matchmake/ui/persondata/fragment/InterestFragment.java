/*
 * Shows a pageable cloud of interest labels built from the hobby list in the fragment arguments,
 * marks the ones already chosen, and lets the user toggle them. A tap finds the hobby by name and
 * asks the host activity to save or delete it; only its success callback flips the label and posts
 * an InterestLabelChangeEvent, which labelChangeEvent uses to mark labels by name. The
 * change-batch button fades the cloud out and refills it from the position the label view last
 * reported through its row listener.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentInterestBinding;
import com.lanlatra.matchmake.events.InterestLabelChangeEvent;
import com.lanlatra.matchmake.ui.listener.OnHobbyChangeListener;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestFragment extends BaseFragment<FragmentInterestBinding> {
    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * OnHobbyChangeListener fails there with ClassCastException.
     */
    OnHobbyChangeListener listener;
    ArrayList<HobbyListBean> hobbyListBeans;
    private List<String> selectedInterest = new ArrayList<>();
    Animation animationIn;
    private Animation animationOut, animationRotate;
    /**
     * Names currently fed to the label view, in the same order as its TextViews; labelChangeEvent
     * maps a name to a view by this index.
     */
    ArrayList<String> labels;
    /**
     * Index into labels where the next batch starts, as last reported by the row listener; set
     * back to 0 when the list wraps.
     */
    int curLastPosition = 0;
    private int totalSize = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnHobbyChangeListener) activity;
    }

    @Override
    protected void init() {
        curLastPosition = 0;
        labels = new ArrayList<>();
        animationOut = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.alpha_out_800);
        animationIn = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.alpha_in_800);
        animationRotate = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotate_change);
        hobbyListBeans = getArguments().getParcelableArrayList("interest");
        selectedInterest = getArguments().getStringArrayList("selectedInterest");
        if (null != hobbyListBeans) {
            totalSize = hobbyListBeans.size();
            for (int i = curLastPosition; i < hobbyListBeans.size(); i++) {
                labels.add(hobbyListBeans.get(i).getHobbyName());
            }
        }

        mDataBinding.lblInterest.setOnRowListener((index, lastPosition) -> {
            curLastPosition = lastPosition;
            // A report of 0, or a position at or past the number of labels shown, means the end
            // was reached, so labels is rebuilt from the whole hobby list and the next batch
            // starts at the first hobby.
            if (lastPosition == 0 || mDataBinding.lblInterest.getLabels().size() <= curLastPosition) {
                curLastPosition = 0;
                labels.clear();
                for (int i = curLastPosition; i < hobbyListBeans.size(); i++) {
                    labels.add(hobbyListBeans.get(i).getHobbyName());
                }
            }
        });

        if (!mDataBinding.lblInterest.isInit()) {
            mDataBinding.lblInterest.init(labels);
        }
        mDataBinding.lblInterest.setLableSelected(selectedInterest);

        mDataBinding.lblInterest.setOnClickListener((view,position,text)->{
            // Hobbies are matched by name, so the first hobby whose name equals the tapped text is
            // used and the loop returns at once.
            for (int i = 0; i < hobbyListBeans.size(); i++) {
                if (!hobbyListBeans.get(i).getHobbyName().equals(text))
                    continue;
                final int pos = i;
                // The view's current selection picks the call: selected means delete, unselected
                // means save. The flip happens only in onSuccess, so without that callback the
                // label keeps its state.
                if(view.isSelected()){
                    listener.onDelete(hobbyListBeans.get(i), new OnUpdateListener() {
                        @Override
                        public void onSuccess() {
                            view.setSelected(!view.isSelected());
                            EventBus.getDefault().post(new InterestLabelChangeEvent(hobbyListBeans.get(pos), view.isSelected()));
                        }
                    });
                }else{
                    listener.onSave(hobbyListBeans.get(i), new OnUpdateListener() {
                        @Override
                        public void onSuccess() {
                            view.setSelected(!view.isSelected());
                            EventBus.getDefault().post(new InterestLabelChangeEvent(hobbyListBeans.get(pos), view.isSelected()));
                        }
                    });
                }
                return;
            }
        });

        // 更换一批
        mDataBinding.llChange.setOnClickListener(v->{
            mDataBinding.ivChange.startAnimation(animationRotate);
            mDataBinding.lblInterest.startAnimation(animationOut);
            // The listener is attached after the fade-out starts and replaced on every tap; it
            // still runs because the end of the animation is delivered later.
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Drops the labels before curLastPosition: with 30 labels and a reported
                    // position of 12, the new list holds entries 12 to 29, so it has 18 labels
                    // indexed from 0.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = curLastPosition ; i < labels.size(); i++) {
                        list.add(labels.get(i));
                    }
                    labels = list;
                    mDataBinding.lblInterest.setLabels(labels);
                    mDataBinding.lblInterest.startAnimation(animationIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }

    /**
     * 标签选中状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void labelChangeEvent(InterestLabelChangeEvent event) {
        for (int i = 0; i < labels.size(); i++) {
            if(event.label.getHobbyName().equals(labels.get(i))){
                mDataBinding.lblInterest.getTextViewList().get(i).setSelected(event.select);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest;
    }

}
