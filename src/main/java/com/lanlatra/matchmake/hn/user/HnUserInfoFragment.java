/*
 * Shows a profile section made of three parts: a horizontal photo strip, a self-introduction and a
 * summary of dynamics. The summary holds a count plus up to four thumbnails or a text snippet.
 * initView builds the strip around userPicListItems. setValues later refills that list, and the
 * click handler reads it to open the full-size pager. setActiveAndDynamic fills the dynamics
 * block. Both setters use mPhotoAdapter and the bound views, so initView must run before them.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.usercenter.adapter.HorizontalImageAdapter;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class HnUserInfoFragment extends BaseFragment {

    @BindView(R.id.fhui_recycleview)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.ahui_view)
    View line;

    /**
     * Photo URLs for the strip. This same list object goes to the adapter and is read again on
     * each click.
     */
    private List<String> userPicListItems = new ArrayList<>();
    private HorizontalImageAdapter mPhotoAdapter;

    @BindView(R.id.iuh_ll_dynamic)
    LinearLayout mDynamicLL;
    @BindView(R.id.auc_tv_dynamic_num)
    TextView mDynamicNumTV;
    @BindView(R.id.iuh_dynamic)
    TextView mDynamicNumTitleTV;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.fhu_tv_self_introduction)
    TextView mIntroductionTV;
    @BindView(R.id.auc_tv_dynamic_content)
    TextView mDynamicContentTV;
    @BindView(R.id.photos_gallary)
    LinearLayout mDynamicPhotoLL;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_user_info, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //这里需要传入一个图片列表
        mPhotoAdapter = new HorizontalImageAdapter(getActivity(), userPicListItems);
        mPhotoAdapter.isHn(true);
        recyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(new HorizontalImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // Wraps every current URL in a UserPicListItem and opens the pager at the tapped
                // index, with deletion turned off.
                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                UserPicListItem picListItem = null;
                ArrayList<UserPicListItem> urls = new ArrayList<>();
                for (String url : userPicListItems) {
                    picListItem = new UserPicListItem();
                    picListItem.setPicUrl(url);
                    urls.add(picListItem);
                }
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                intent.putExtra("canDelete", false);
                intent.putExtra("isSelf", true);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        // When the host activity carries a non-empty "intent_hn_id", the dynamics title is
        // replaced with a fixed alternative text.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("intent_hn_id"))) {
            mDynamicNumTitleTV.setText("ta的动态");
        }
    }

    @Override
    public void initVar() {

    }

    /**
     * A null summary, or a total count equal to the string "0", hides the whole dynamics block.
     * Otherwise the count is shown, and photos take priority over text.
     */
    public void setActiveAndDynamic(OutlineActiveAndTimelineItem outlineActiveAndTimelineMap) {
        if (outlineActiveAndTimelineMap == null) {
            mDynamicLL.setVisibility(View.GONE);
        } else if ("0".equals(outlineActiveAndTimelineMap.getTotalTimelineCount())) {
            mDynamicLL.setVisibility(View.GONE);
        } else {
            mDynamicNumTV.setText(outlineActiveAndTimelineMap.getTotalTimelineCount());
            if (!TextUtils.isEmpty(outlineActiveAndTimelineMap.getTimelineSourceUrl())) {
                // The source field holds comma-separated URLs, e.g. "a.jpg,b.jpg" yields two
                // thumbnails.
                String[] photos = outlineActiveAndTimelineMap.getTimelineSourceUrl().split(",");
                downloadImg(photos);
                horizontalScrollView.setVisibility(View.VISIBLE);
                mDynamicContentTV.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(outlineActiveAndTimelineMap.getTimelineContent())) {
                mDynamicContentTV.setText(outlineActiveAndTimelineMap.getTimelineContent());
            }
        }
    }

    /**
     * Appends one thumbnail per URL to mDynamicPhotoLL. Each is a center-cropped 40dp square,
     * loaded through a rounded-corner URL with a fallback image.
     */
    private void downloadImg(String[] picList) {
        if (picList == null || picList.length == 0) {
            return;
        }
        int index = 0;
        for (final String item : picList) {
            // The check runs before the increment, so indexes 0 to 3 pass and at most four
            // thumbnails are added. E.g. with six URLs, the fifth sees index 4 and ends the loop.
            // A null URL also ends the loop instead of being skipped.
            if (index > 3 || item == null) {
                return;
            }
            index++;
            final ImageView image = new ImageView(getActivity());
            final int width = Math.round(CommonUtils.dip2px(getActivity(), 40));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(item, width, width), image, R.mipmap.defeat);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            lp.setMargins(10, 0, 0, 0);
            // 循环将图片加入之前就准备好的linearlayout中。
            mDynamicPhotoLL.addView(image, lp);
        }
    }

    /**
     * Replaces the strip's photos and the introduction. An empty photo list hides both the strip
     * and its separator line.
     */
    public void setValues(List<String> userPicList, String selfIntroduction) {
        userPicListItems.clear();
        userPicListItems.addAll(userPicList);
        // The adapter was handed this list in initView, so after the in-place refill it is told to
        // redraw.
        mPhotoAdapter.notifyDataSetChanged();
        if (userPicList.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // A null or empty introduction shows a fixed placeholder text.
        if (TextUtils.isEmpty(selfIntroduction)) {
            mIntroductionTV.setText("暂无");
        } else {
            mIntroductionTV.setText(selfIntroduction);
        }
    }

    /**
     * Opens the dynamics list for the user id taken from the host's "intent_hn_id" extra. If that
     * screen is already in the task, CLEAR_TOP closes the activities above it.
     */
    @OnClick(R.id.iuh_ll_dynamic)
    void onDynamicClick() {
        startActivity(new Intent(getActivity(), MyDynamicActivity.class).
                putExtra("userId", getActivity().getIntent().getStringExtra("intent_hn_id")).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
