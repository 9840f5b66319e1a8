/*
 * Lets the user forward an activity to their timeline with a comment. initView reads the
 * ActiveItem from the "forward_activity" extra and fills in the preview: when identityType is 1,
 * it uses the other title and shows the extra label. Tapping forward sends a timeline save
 * request; on an OK result the page shows a toast, posts SendDynamicEvent on EventBus and closes.
 */
package com.lanlatra.matchmake.ui.active;

import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityShareActiveBinding;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.dynamic.SaveTimeLineRequest;
import com.lanlatra.matchmake.model.SaveTimeLineResponse;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

import org.greenrobot.eventbus.EventBus;

/**
 * description： 活动转发源话题页面
 */

public class ShareActiveActivity extends BaseActivity<ActivityShareActiveBinding> {
    ActiveItem activeItem;

    @Override
    protected int layoutResId() {
        return R.layout.activity_share_active;
    }

    @Override
    protected void initView() {
        // The extra must hold an ActiveItem; if it is missing, activeItem is null and the next
        // line throws a NullPointerException.
        activeItem = (ActiveItem) getIntent().getSerializableExtra("forward_activity");
        dataBinding.titlebar.setTitle(activeItem.getIdentityType()==1?"\u5206\u4eab\u7ea6\u4f34":"\u5206\u4eab\u6d3b\u52a8");
        dataBinding.include.textView38.setVisibility(activeItem.getIdentityType()==1?View.VISIBLE:View.GONE);
        dataBinding.include.tvActivityName.setText(activeItem.getActiveName());
        dataBinding.include.tvCreateTime.setText("\u6d3b\u52a8\u65f6\u95f4\uff1a"+activeItem.getStartTime());
        GlideUtils.loadImageNormal(this, WebAddressAdapter.toPicUrl(activeItem.getActiveCover()),dataBinding.include.ivIcon,R.mipmap.defeat);

    }
    @Override
    protected void initModel() {

    }
    @Override
    protected void initListener() {
        dataBinding.tvForward.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
        sendDynamic();
            }
        });

    }
    private void sendDynamic() {
        SaveTimeLineRequest request = new SaveTimeLineRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setOutlineActiveId(activeItem.getOutlineActiveId());
        request.setContent(dataBinding.etContent.getText().toString());
        // The server field takes text, so the int is turned into a string; for example, 1 becomes
        // "1".
        request.setIdentityType(activeItem.getIdentityType()+"");
        getHttpService().saveTimeline(new BaseRequest<SaveTimeLineRequest>(request).getData()).compose(apply()).subscribe(new BaseSubscriber<SaveTimeLineResponse>(this) {
            @Override
            protected void onDoNext(SaveTimeLineResponse response) {
                // A response that is not OK leaves the page open with the typed content kept, and
                // nothing is shown here.
                if(response.isResultOk()){
                    ToastUtils.toastSuccess("\u53d1\u5e03\u6210\u529f");
                    // The event is posted before finish so that its subscribers can refresh their
                    // timelines while this page closes.
                    EventBus.getDefault().post(new SendDynamicEvent());
                    finish();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });

    }
}
