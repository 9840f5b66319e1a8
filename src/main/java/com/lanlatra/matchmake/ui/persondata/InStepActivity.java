/*
 * Shows a compatibility comparison between the current user and another user described by the
 * launching intent's extras (userId, userName, headUrl, portraitShowStatus). initView fills both
 * names and avatars from BoxUtil's cached user info and those extras, and it creates the adapter
 * for shared test results. initModel sends the inStep request, and its response fills the score,
 * two label views for shared and matching traits, and the shared-opinion list. The share button
 * renders llInstep to a PNG at picPath and opens ChooseChatActivity with that path, so the picture
 * can be forwarded into a chat.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityInStepBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.InStepRequest;
import com.lanlatra.matchmake.model.InStepResponse;
import com.lanlatra.matchmake.ui.msg.ChooseChatActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.LocationUtil;
import com.lanlatra.matchmake.utils.ShotUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class InStepActivity extends BaseActivity<ActivityInStepBinding> {
    private BaseQuickAdapter<CharacterTestResultBean, BaseViewHolder> adapter;
    private String userId;
    /**
     * The path is built once, with a timestamp, when the view is set up, so repeated share presses
     * overwrite the same file.
     */
    private String picPath;
    @Override
    protected int layoutResId() {
        return R.layout.activity_in_step;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        picPath = getFilesDir() + "/hepai_" + System.currentTimeMillis() + ".png";
        dataBinding.tvManName.setText(BoxUtil.getInstance().getUserInfoBean().getNickname());
        dataBinding.tvWomanName.setText(getIntent().getStringExtra("userName"));
        // A portrait status of 3 passes "VERIFY_PASS" to the image loader, and any other value
        // passes "ON_VERIFY"; the other user's state comes straight from the extra.
        if (BoxUtil.getInstance().getUserInfoBean().getPortraitStatus() == 3) {
            GlideUtils.loadImageNormal(InStepActivity.this, BoxUtil.getInstance().getUserInfoBean().getPortraitUrl(), dataBinding.ivMan, "VERIFY_PASS");
        } else {
            GlideUtils.loadImageNormal(InStepActivity.this, BoxUtil.getInstance().getUserInfoBean().getPortraitUrl(), dataBinding.ivMan, "ON_VERIFY");
        }
        // Only the other user's head URL goes through WebAddressAdapter.toPicUrl; the user's own
        // portrait URL is passed as stored.
        GlideUtils.loadImageNormal(InStepActivity.this, WebAddressAdapter.toPicUrl(getIntent().getStringExtra("headUrl")), dataBinding.ivWoman, getIntent().getStringExtra("portraitShowStatus"));
        dataBinding.rvSameResult.setNestedScrollingEnabled(false);
        dataBinding.rvSameResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CharacterTestResultBean, BaseViewHolder>(R.layout.list_item_hepai_same_result){
            @Override
            protected void convert(BaseViewHolder holder, CharacterTestResultBean bean) {
                holder.setText(R.id.tv_title,bean.getTest());
                holder.setText(R.id.textView41,bean.getTestName());
                holder.setText(R.id.textView42,bean.getTestText());
            }
        };
        dataBinding.rvSameResult.setAdapter(adapter);
        // Sex 1 picks the first pronoun, and any other value picks the second.
        dataBinding.tvText.setText("也许" + (BoxUtil.getInstance().getUserInfoBean().getSex() == 1 ? "她" : "他") + "就是你最不想错过的那个人哦～");
    }

    @Override
    protected void initModel() {
        inStep();
    }

    @Override
    protected void initListener() {
        dataBinding.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is captured and written to disk before the chooser starts, because
                // the chooser receives only the file path, not the bitmap.
                Bitmap layoutBitmap = ShotUtil.getLinearLayoutBitmap(dataBinding.llInstep);
                ShotUtil.savePic(layoutBitmap, picPath);
                Intent intent = new Intent(InStepActivity.this, ChooseChatActivity.class);
                intent.putExtra("forward_pic_path_hepai", picPath);
                startActivity(intent);
            }
        });
    }


    /**
     * These lists are fields that are never cleared; inStep is called only from initModel, so each
     * holds one response's entries.
     */
    List<String> list = new ArrayList<>();
    List<String> matchList = new ArrayList<>();

    /**
     * Each info entry becomes a label in one of three ways: an empty type means its text is used
     * as is, the name "location" means a province and city lookup, and anything else means a
     * code-to-name lookup by type. Shared hobbies and tags are added only to the shared list.
     */
    private void inStep() {
        InStepRequest request = new InStepRequest();
        request.setToUserId(userId);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().inStep(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<InStepResponse>() {
                    @Override
                    protected void onDoNext(InStepResponse inStepResponse) {
                        dataBinding.tvPercent.setText("契合度：" + inStepResponse.getScore() + "%");
                        for (int i = 0; i < inStepResponse.getIdenticalBasInfoList().size(); i++) {
                            if (TextUtils.isEmpty(inStepResponse.getIdenticalBasInfoList().get(i).getType())) {
                                list.add(inStepResponse.getIdenticalBasInfoList().get(i).getText());
                            } else if (TextUtils.equals(inStepResponse.getIdenticalBasInfoList().get(i).getName(), "location")) {
                                list.add(LocationUtil.getInstance().getLocal(inStepResponse.getIdenticalBasInfoList().get(i).getProvinceCode(),
                                        inStepResponse.getIdenticalBasInfoList().get(i).getCityCode()));
                            } else {
                                list.add(BoxUtil.getInstance().getNameByCode(inStepResponse.getIdenticalBasInfoList().get(i).getType(), inStepResponse.getIdenticalBasInfoList().get(i).getCode()));
                            }
                        }
                        for (int i = 0; i < inStepResponse.getIdenticalHobbyList().size(); i++) {
                            list.add(inStepResponse.getIdenticalHobbyList().get(i).getHobbyName());
                        }
                        list.addAll(inStepResponse.getTagList());
                        for (int i = 0; i < inStepResponse.getMatchingInfoList().size(); i++) {
                            if (TextUtils.isEmpty(inStepResponse.getMatchingInfoList().get(i).getType())) {
                                matchList.add(inStepResponse.getMatchingInfoList().get(i).getText());
                            } else if (TextUtils.equals(inStepResponse.getMatchingInfoList().get(i).getName(), "location")) {
                                // Matching-location entries without a city code are skipped, but
                                // shared-location entries are always looked up.
                                if (!TextUtils.isEmpty(inStepResponse.getMatchingInfoList().get(i).getCityCode())) {
                                    matchList.add(LocationUtil.getInstance().getLocal(inStepResponse.getMatchingInfoList().get(i).getProvinceCode(),
                                            inStepResponse.getMatchingInfoList().get(i).getCityCode()));
                                }
                            } else {
                                matchList.add(BoxUtil.getInstance().getNameByCode(inStepResponse.getMatchingInfoList().get(i).getType(), inStepResponse.getMatchingInfoList().get(i).getCode()));
                            }
                        }
                        // Lookups can yield null or empty names, and these are removed before the
                        // labels are built.
                        listTrim(matchList);
                        listTrim(list);
                        // Matching labels use the item_label_hepai layout, while shared labels use
                        // the view's default.
                        dataBinding.lblMatch.init(R.layout.item_label_hepai, matchList);
                        dataBinding.lblSame.init(list);
                        // When the response has no shared test results, the whole section is
                        // hidden; otherwise its list replaces the adapter's data.
                        if (inStepResponse.getSameTestResultList() == null || inStepResponse.getSameTestResultList().size() <= 0) {
                            dataBinding.llSameOpinion.setVisibility(View.GONE);
                        }else {
                            adapter.setNewInstance(inStepResponse.getSameTestResultList());
                        }
                    }
                });
    }

    /**
     * Removes null or empty strings in place. After each removal i steps back so the element that
     * shifted into slot i is checked too; ["a", "", "", "b"] becomes ["a", "b"].
     */
    private void listTrim(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) {
                list.remove(i);
                i--;
            }
        }
    }
}
