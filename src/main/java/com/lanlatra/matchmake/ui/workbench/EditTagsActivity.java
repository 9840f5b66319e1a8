/*
 * Lets the user edit a company's tags, up to 10, and save them as one space-joined string. The
 * current tags arrive in the "companyTag" extra and fill the shared addedTags list. That list
 * backs the editable label row, the selection state of the preset list and the RecyclerView
 * adapter. Taps on the editable row, taps on the preset list and the custom-tag dialog all go
 * through addTag and deleteTag, and both of those call refreshCount to bring the views back in
 * step. The title bar's right button joins the list with getTag and posts it through updateTags.
 */
package com.lanlatra.matchmake.ui.workbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityEditTagsBinding;
import com.lanlatra.matchmake.dialog.Mdialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.UpdateCompanyTagRequest;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.view.FlowLayoutManager;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EditTagsActivity extends BaseActivity<ActivityEditTagsBinding> {
    /**
     * Holds the chosen tags in display order. The editable label row shows them followed by the
     * 自定义 label, so that label sits at index addedTags.size().
     */
    private List<String> addedTags; //已添加
    private List<String> allTags; //所有tag
    private Mdialog mTagDialog;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void initModel() {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_edit_tags;
    }

    @Override
    protected void initView() {
        addedTags = new ArrayList<>();
        allTags = new ArrayList<>();
        String companyTags = getIntent().getStringExtra("companyTag");
        if (!TextUtils.isEmpty(companyTags)) {
            // Tags are split on single spaces, the same separator getTag() joins with, so the add
            // dialog refuses a tag containing a space.
            addedTags.addAll(Arrays.asList(companyTags.split(" ")));
            dataBinding.etutLlTags.init(R.layout.item_my_label, addedTags);
        }
        dataBinding.etutLlTags.addLabel("自定义", R.layout.item_my_lable);
        allTags.addAll(Arrays.asList(Constant.companyTag));
        dataBinding.etutLlTagslist.init(allTags);
        mTagDialog = new Mdialog(this, R.style.DialogStyle, 3);
        dataBinding.rvTags.setLayoutManager(new FlowLayoutManager(this,false));
        // The adapter is given the addedTags list object itself, so refreshCount only needs
        // notifyDataSetChanged to show edits.
        dataBinding.rvTags.setAdapter(adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_label, addedTags) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label,item);
            }
        });
        dataBinding.rvTags.setVisibility(View.GONE);
        refreshCount();
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                updateTags(getTag());
            }
        });
        // A position equal to addedTags.size() is the trailing 自定义 label. For example, with 10
        // tags it sits at position 10, so the dialog is refused. Any lower position is an existing
        // tag, and tapping it removes that tag.
        dataBinding.etutLlTags.setOnClickListener((view, position, text) -> {
            //点击添加自定义tag
            if(position==addedTags.size()){
                //已添加10个时 提示无法再添加
                if(position==10){
                    toast("最多添加10个标签");
                }else {
                    mTagDialog.show();
                }
            }else {  //点击删除已添加tag
                deleteTag(addedTags.get(position));
            }
        });
        // The view's selected state, which refreshCount keeps in step with addedTags, decides
        // between removing and adding. Adding is refused once 10 tags are chosen.
        dataBinding.etutLlTagslist.setOnClickListener((view, position, text) -> {
            if(view.isSelected()){   //删除取消选中的tag
                deleteTag(text);
                view.setSelected(false);
            }else {
                if(addedTags.size()<10){
                    addTag(text);
                    view.setSelected(true);
                }else {
                    toast("最多添加10个标签");
                }
            }
        });
        mTagDialog.setOnClearClickListener(new Mdialog.OnClearClickListener() {
            @Override
            public void onClear() {
                // Empty input, or the untouched 自定义 text, closes the dialog without adding
                // anything. The 10-tag cap is not checked here because the dialog is only shown
                // while fewer than 10 tags exist.
                if(TextUtils.isEmpty(mTagDialog.getEtTag().getText().toString().trim())
                            ||TextUtils.equals("自定义",mTagDialog.getEtTag().getText().toString())){
                    mTagDialog.dismiss();
                }else {
                    // Outer spaces are trimmed away. Inner spaces are rejected first, then
                    // duplicates of an added tag, before the tag is added.
                    if(mTagDialog.getEtTag().getText().toString().trim().contains(" ")){
                        toast("标签不能包含空格");
                    }else if(addedTags.contains(mTagDialog.getEtTag().getText().toString().trim())){  //判断该tag是否存在
                        toast("该标签已存在");
                    }else {
                        addTag(mTagDialog.getEtTag().getText().toString().trim());
                        mTagDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Removes the 自定义 label and adds it back after the new tag so it stays last. This keeps its
     * index equal to addedTags.size() for the click handler.
     */
    private void addTag(String tag){
        dataBinding.etutLlTags.removeLabel("自定义");
        addedTags.add(tag);
        dataBinding.etutLlTags.addLabel(tag, R.layout.item_my_label);
        dataBinding.etutLlTags.addLabel("自定义", R.layout.item_my_lable);
        refreshCount();
    }

    /**
     * List.remove(Object) drops the first equal entry, and the label with the same text is removed
     * from the row.
     */
    private void deleteTag(String tag){
        addedTags.remove(tag);
        //删除添加的标签
        dataBinding.etutLlTags.removeLabel(tag);
        refreshCount();
    }

    /**
     * Called after each change to addedTags. It redraws the adapter, re-marks the selected presets
     * and updates the counter, for example 3 tags give 已添加3个，还可添加7个.
     */
    private void refreshCount(){
        //更新列表数
        adapter.notifyDataSetChanged();
        dataBinding.etutLlTagslist.setLableSelected(addedTags);
        dataBinding.etutTvTagsnum.setText(String.format(Locale.CHINA,"已添加%d个，还可添加%d个", addedTags.size(), 10-addedTags.size()));
    }

    /**
     * On success the joined string goes back under the "companyTags" extra with result code 1, and
     * then the activity finishes. The companyId is read from this activity's own intent.
     */
    private void updateTags(String companyTags){
        UpdateCompanyTagRequest request = new UpdateCompanyTagRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setCompanyId(getIntent().getStringExtra("companyId"));
        request.setCompanyTag(companyTags);
        getHttpService().updateCompanyTag(new BaseRequest<>(request).getData())
                .compose(this.apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse data) {
                        Intent intent = new Intent();
                        intent.putExtra("companyTags",companyTags);
                        setResult(1, intent);
                        finish();
                    }
                });
    }

    /**
     * Appends a space after every tag, then deletes the last one: [a, b] becomes "a b " and then
     * "a b". With no tags the builder stays empty and "" is sent.
     */
    private String getTag(){
        StringBuilder tag = new StringBuilder("");
        for (int i = 0; i < addedTags.size(); i++) {
            tag.append(addedTags.get(i)).append(" ");
        }

        if (tag.length() > 0) {
            tag.deleteCharAt(tag.lastIndexOf(" "));
        }
        return tag.toString();
    }
}
