/*
 * Renders one timeline post as a list row: the author's avatar, name and profile tags, HTML
 * content that collapses to four lines, the praise count and date, up to nine pictures, and a
 * preview of up to five comments. The adapter must call findViewsByIds once to cache the child
 * views, then setObject on every bind. setObject fills the views from a MemberTimeItem, hands
 * pictures to downloadImg and comment rows to getComment. Clicks go back to the adapter's
 * OnViewClickListener with the row position, except the full-text button, which toggles the item's
 * flag locally. galleryLoadId is shared with the async image callbacks so that results from an
 * earlier bind are discarded.
 */
package com.lanlatra.matchmake.itemview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.TimelineLogoVoItem;
import com.lanlatra.matchmake.item.TimelinePicItem;
import com.lanlatra.matchmake.tab.whathappen.PreviewPicActy;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

/**
 * 微动态
 */
public class WhatHappenItemView extends LinearLayout implements ItemView , View.OnClickListener {
	
	/**
	 * Log tag used by both Logs and android.util.Log calls below.
	 */
	private String TAG = "WhatHappenItemView";
	private Context ctx;
	/**
	 * The item from the most recent setObject; getComment, the picture click handler and the
	 * full-text toggle all read it later, so it must be set before they run.
	 */
	private MemberTimeItem memberTimeItem;
	private TimelineLogoVoItem timelineLogoVoItem;
	private int dip_26;
	private int dip_15;
	// 头像
	private ImageView headIV;
	// 昵称
	private TextView nameTV;
	// 内容
	private TextView contentTV;
	// 时间
	private TextView dateTV;
	// 赞
	private TextView zanTV;
	// 评论
	private TextView commentTV;
	// 年龄
	private TextView ageTV;
	// 学历
	private TextView eduTV;
	// 行业
	private TextView majorTV;
	// 单位类型
	private TextView unitTypeTV;
	
	/** 图片列表 */
	private ArrayList<TimelinePicItem> imgPathList;
	private ItemAdapter.OnViewClickListener onViewClickListener;
	/**
	 * Adapter row index, saved only when a listener is supplied and echoed back in every forwarded
	 * click.
	 */
	private int position;
	private int imgViewHeight ;
	private LinearLayout commentLL;
	private LinearLayout deleteLL;
	private LinearLayout zanLL;
	
	private LinearLayout mGallery;
	private Drawable drawable;
	/**
	 * Bind generation counter: setObject increments it, and each image callback compares it with
	 * the value it captured, so bitmaps requested for a post the row no longer shows are dropped.
	 */
	private int galleryLoadId;
	/*******评论*********/
	private LinearLayout scanComemntLL;
	/**
	 * Slots 0 to 3 show the first comments in list order; slot 4 is filled separately from the
	 * last comment in the list.
	 */
	private RelativeLayout[] commentContentLL = new RelativeLayout[5];
	private TextView[] commentNameTV = new TextView[5];
	private TextView[] commentContentTV = new TextView[5];
	private TextView[] huifuTV = new TextView[5];
	private TextView[] replayNameTV =  new TextView[5];
	private TextView scanMoreCommentTV;
	/**
	 * Scratch strings shared by setObject and getComment while building a comment line; both reset
	 * them to empty after each comment, so values never carry over to the next one.
	 */
	private String fromPetName;
	private String toPetName;
	private String content;
	private String contentStr = " ";
	private Button zanBtn;
	private Button cancelBtn;
	private Button commentBtn;
	private Button fullTextBtn;
	/** 上方布局 */
	private TextView companyNameTV;
	private TextView authenticationTV;
	
	//全文布局
	private LinearLayout shareContentLL;

	public WhatHappenItemView(Context context) {
		super(context);
		init(context);
	}
	
	public WhatHappenItemView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init(context);
	}
	
	/**
	 * Both constructors end here, so the pixel sizes are computed once from the context's display
	 * density rather than on each bind.
	 */
	private void init(Context context) {
		this.ctx = context;
		dip_26 = (int) Util.dip2px(ctx, 26);
		dip_15 = (int) Util.dip2px(ctx, 15);
		imgViewHeight = (int) greendroid.util.Util.dip2px(context, 150);
	}

	@Override
	public void findViewsByIds() {
		headIV = (ImageView) findViewById(R.id.ic_iv_care);
		nameTV = (TextView) findViewById(R.id.ic_tv_name);
		contentTV = (TextView) findViewById(R.id.ic_tv_desc);
		dateTV = (TextView) findViewById(R.id.ic_tv_date);
		zanTV = (TextView) findViewById(R.id.ic_tv_zan);
		commentTV = (TextView) findViewById(R.id.ic_tv_comment);
		
		ageTV = (TextView) findViewById(R.id.iwh_tv_age);
		eduTV = (TextView) findViewById(R.id.iwh_tv_edu);
		majorTV = (TextView) findViewById(R.id.iwh_tv_major);
		unitTypeTV = (TextView) findViewById(R.id.iwh_tv_unit);
		
		commentLL = (LinearLayout) findViewById(R.id.ic_ll_comment);
		deleteLL = (LinearLayout) findViewById(R.id.ic_ll_cancel);
		zanLL = (LinearLayout) findViewById(R.id.ic_ll_zan);
		mGallery = (LinearLayout) findViewById(R.id.iwh_gl_gallary);
		scanComemntLL = (LinearLayout) findViewById(R.id.iwh_ll_comment);
		
		commentContentLL[0] = (RelativeLayout) findViewById(R.id.iwh_rl_comment1);
		commentContentLL[1] = (RelativeLayout) findViewById(R.id.iwh_rl_comment2);
		commentContentLL[2] = (RelativeLayout) findViewById(R.id.iwh_rl_comment3);
		commentContentLL[3] = (RelativeLayout) findViewById(R.id.iwh_rl_comment4);
		commentContentLL[4] = (RelativeLayout) findViewById(R.id.iwh_rl_comment5);
		
		commentNameTV[0] = (TextView) findViewById(R.id.iwh_tv_name1);
		commentNameTV[1] = (TextView) findViewById(R.id.iwh_tv_name2);
		commentNameTV[2] = (TextView) findViewById(R.id.iwh_tv_name3);
		commentNameTV[3] = (TextView) findViewById(R.id.iwh_tv_name4);
		commentNameTV[4] = (TextView) findViewById(R.id.iwh_tv_name5);
		
		huifuTV[0] = (TextView) findViewById(R.id.iwh_tv_huifu1);
		huifuTV[1] = (TextView) findViewById(R.id.iwh_tv_huifu2);
		huifuTV[2] = (TextView) findViewById(R.id.iwh_tv_huifu3);
		huifuTV[3] = (TextView) findViewById(R.id.iwh_tv_huifu4);
		huifuTV[4] = (TextView) findViewById(R.id.iwh_tv_huifu5);
		
		replayNameTV[0] = (TextView) findViewById(R.id.iwh_tv_replayname1);
		replayNameTV[1] = (TextView) findViewById(R.id.iwh_tv_replayname2);
		replayNameTV[2] = (TextView) findViewById(R.id.iwh_tv_replayname3);
		replayNameTV[3] = (TextView) findViewById(R.id.iwh_tv_replayname4);
		replayNameTV[4] = (TextView) findViewById(R.id.iwh_tv_replayname5);
		
		commentContentTV[0] = (TextView) findViewById(R.id.iwh_tv_comment1);
		commentContentTV[1] = (TextView) findViewById(R.id.iwh_tv_comment2);
		commentContentTV[2] = (TextView) findViewById(R.id.iwh_tv_comment3);
		commentContentTV[3] = (TextView) findViewById(R.id.iwh_tv_comment4);
		commentContentTV[4] = (TextView) findViewById(R.id.iwh_tv_comment5);
		
		scanMoreCommentTV = (TextView) findViewById(R.id.iwh_tv_more);
		cancelBtn = (Button) findViewById(R.id.ic_btn_cancel);
		commentBtn = (Button) findViewById(R.id.ic_btn_comment);
		fullTextBtn = (Button) findViewById(R.id.ic_btn_fullText);
		zanBtn   = (Button) findViewById(R.id.ic_btn_zan);
		
		companyNameTV = (TextView) findViewById(R.id.iwh_tv_company);
		authenticationTV = (TextView) findViewById(R.id.iwh_tv_authentication);
		
		shareContentLL = (LinearLayout) findViewById(R.id.ic_ll_content);
	}

	@Override
	public void setObject(Item item, int position,
			ItemAdapter.OnViewClickListener onViewClickListener) {
		// Logs the position on every bind, even when no listener is given.
		Logs.i(TAG, "MemberTimeItemView中：setObject方法-------------->" + position);
		// With a null listener no click handlers are attached and position keeps its old value, so
		// the row still renders but no click reaches onClick, including the full-text button.
		if (onViewClickListener != null) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			
			headIV.setOnClickListener(this);
			nameTV.setOnClickListener(this);
			deleteLL.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
			commentLL.setOnClickListener(this);
			commentBtn.setOnClickListener(this);
			fullTextBtn.setOnClickListener(this);
			commentTV.setOnClickListener(this);
			contentTV.setOnClickListener(this);
			zanBtn.setOnClickListener(this);
			zanLL.setOnClickListener(this);
			shareContentLL.setOnClickListener(this);
			scanMoreCommentTV.setOnClickListener(this);
			commentNameTV[0].setOnClickListener(this);
			commentNameTV[1].setOnClickListener(this);
			commentNameTV[2].setOnClickListener(this);
			commentNameTV[3].setOnClickListener(this);
			replayNameTV[0].setOnClickListener(this);
			replayNameTV[1].setOnClickListener(this);
			replayNameTV[2].setOnClickListener(this);
			replayNameTV[3].setOnClickListener(this);
			commentContentTV[0].setOnClickListener(this);
			commentContentTV[1].setOnClickListener(this);
			commentContentTV[2].setOnClickListener(this);
			commentContentTV[3].setOnClickListener(this);
			
			authenticationTV.setOnClickListener(this);
		}
		// Any other Item type leaves every view as the previous bind left it.
		if (item instanceof MemberTimeItem) {
			findViewById(R.id.ic_rl_top).setVisibility(VISIBLE);
			memberTimeItem = (MemberTimeItem) item;
			if (memberTimeItem != null) {
				// 头像
				if (memberTimeItem.getSex() != null && "2".equals(memberTimeItem.getSex())) {
					BaseInfo.syncImageLoader.loadImageRound( Util.getUrl(memberTimeItem.getHeadFilePath()), headIV, R.drawable.acty_head_female);
					
					drawable = getResources().getDrawable(R.drawable.light_female);
					// setCompoundDrawables draws nothing for a drawable without bounds, so bounds
					// are set to its intrinsic minimum size first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					ageTV.setCompoundDrawables(drawable, null, null, null);
					ageTV.setBackgroundResource(R.drawable.whathappen_sexbg_female);
				} else if (memberTimeItem.getSex()!=null && "1".equals(memberTimeItem.getSex())) {
					BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(memberTimeItem.getHeadFilePath()), headIV, R.drawable.acty_head_male);
					
					drawable = getResources().getDrawable(R.drawable.light_male);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					ageTV.setCompoundDrawables(drawable, null, null, null);
					ageTV.setBackgroundResource(R.drawable.whathappen_sex);
				} else {
					BaseInfo.syncImageLoader.loadImageRound( Util.getUrl(memberTimeItem.getHeadFilePath()),headIV, R.drawable.head);
				}
				// 昵称
				nameTV.setMaxEms(5);
				if (memberTimeItem.getPetName() != null) {
					nameTV.setText(memberTimeItem.getPetName());
				} else if(!TextUtils.isEmpty(memberTimeItem.getMember_id())){
					nameTV.setText(memberTimeItem.getMember_id());
				}else {
					nameTV.setText("");
				}
				//年龄
				if(!TextUtils.isEmpty(memberTimeItem.getAge())){
					ageTV.setText(memberTimeItem.getAge());
					ageTV.setVisibility(VISIBLE);
				}else{
					ageTV.setVisibility(View.GONE);
				}
				//学历
				if(!TextUtils.isEmpty(memberTimeItem.getEdu())){
					// Edu must be a numeric string that indexes ConstString.edu; a non-numeric
					// value throws NumberFormatException and an out-of-range one throws
					// ArrayIndexOutOfBoundsException, both escaping setObject.
					eduTV.setText(ConstString.edu[Integer.parseInt(memberTimeItem.getEdu())]);
					eduTV.setVisibility(VISIBLE);
				}else{
					eduTV.setVisibility(View.GONE);
				}
				//单位类型
				if(!TextUtils.isEmpty(memberTimeItem.getLoveCompanyType())){
					// Same precondition as edu: the company type string must be a valid index into
					// ConstString.companyType.
					unitTypeTV.setText(ConstString.companyType[Integer.parseInt(memberTimeItem.getLoveCompanyType())]);
					unitTypeTV.setVisibility(VISIBLE);
				}else{
					unitTypeTV.setVisibility(View.GONE);
				}
				//行业
				if (!TextUtils.isEmpty(memberTimeItem.getIndustry()) && Integer.parseInt(memberTimeItem.getIndustry()) < ConstString.industry.length) {
					majorTV.setText(ConstString.industry[Integer.parseInt(memberTimeItem.getIndustry())]);
					majorTV.setVisibility(VISIBLE);
				}else{
					majorTV.setVisibility(View.GONE);
				}
				//全文
				contentTV.setVisibility(GONE);
				fullTextBtn.setVisibility(View.GONE);
				// 内容
				if (!TextUtils.isEmpty(memberTimeItem.getContent())){
					contentTV.setVisibility(VISIBLE);
					contentTV.setText(memberTimeItem.getContent());
					contentTV.setText(Html.fromHtml(memberTimeItem.getContent()));
					//使用html的时候，需要为text加上LinkMovementMethod才能够实现文字点击
					contentTV.setMovementMethod(LinkMovementMethod.getInstance());
					CharSequence text = contentTV.getText(); 
				    if (text instanceof Spannable) 
				    {
					    int end = text.length(); 
					    Spannable sp = (Spannable) contentTV.getText(); 
					    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class); 
					    // The builder keeps the characters of text but clearSpans removes every
					    // span fromHtml produced; the loop puts the URL spans back. What contentTV
					    // shows after the next setText carries link spans but no formatting spans.
					    SpannableStringBuilder style = new SpannableStringBuilder(text); 
					    style.clearSpans();//should clear oldclickable-sapn 
					    for ( URLSpan urlSpan : urls) 
					    { 
					        style.setSpan(urlSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					    }
					    contentTV.setText(style); 
				    } 
				    // Applies the item's stored expanded or collapsed state and schedules the
				    // button check for this content.
				    updateLinesByTag();
				}
				
				// 赞
				zanTV.setText(""+memberTimeItem.getPraiseNumber());
				// 日期
				if (memberTimeItem.getCreateTime() != null) {
					dateTV.setText(Util.getFormatTime(memberTimeItem.getCreateTime()));
				} else {
					dateTV.setText("");
				}
				// 加载图片
				galleryLoadId++;
				mGallery.removeAllViews();
				if(memberTimeItem.getPicFileList() != null && memberTimeItem.getPicFileList().size() > 0){
					imgPathList = memberTimeItem.getPicFileList();
					if(imgPathList!=null && imgPathList.size() > 0){
						findViewById(R.id.iwh_rl_gallary).setVisibility(VISIBLE);
						downloadImg(imgPathList);
					}else{
						findViewById(R.id.iwh_rl_gallary).setVisibility(INVISIBLE);
					}
				}else{
					findViewById(R.id.iwh_rl_gallary).setVisibility(GONE);
				}
				// The owner's own post additionally shows the delete control; the comment count
				// and the "view all" link are handled the same way in both branches.
				if (memberTimeItem.getMember_id().equals(BaseInfo.mPersonalInfo.getId())) {
						commentLL.setVisibility(VISIBLE);
					if(memberTimeItem.getCommentCount() > 0){
						commentTV.setText(""+memberTimeItem.getCommentCount());
					}else{
						commentTV.setText("0");
					}
					// The "view all" link appears when there are more than four comments, e.g. a
					// count of 7 shows 查看全部7条评论..
					if(memberTimeItem.getCommentCount() > 4){
						scanMoreCommentTV.setVisibility(VISIBLE);
						scanMoreCommentTV.setText("查看全部"+memberTimeItem.getCommentCount()+"条评论..");
					}else{
						scanMoreCommentTV.setVisibility(GONE );
					}
					deleteLL.setVisibility(VISIBLE);
				} else {
					commentLL.setVisibility(VISIBLE);
					if(memberTimeItem.getCommentCount() > 0){
						commentTV.setText(""+memberTimeItem.getCommentCount());
					}else{
						commentTV.setText("0");
					}
					if(memberTimeItem.getCommentCount() > 4){
						scanMoreCommentTV.setVisibility(VISIBLE);
						scanMoreCommentTV.setText("查看全部"+memberTimeItem.getCommentCount()+"条评论..");
					}else{
						scanMoreCommentTV.setVisibility(GONE );
					}
					deleteLL.setVisibility(GONE);
				}
				//单位名称
				if(!TextUtils.isEmpty(memberTimeItem.getLoveCompanyName())){
					companyNameTV.setText(memberTimeItem.getLoveCompanyName());
					companyNameTV.setVisibility(VISIBLE);
				}else{
					companyNameTV.setVisibility(GONE);
				}
				//认证
				if("2".equals(memberTimeItem.getStatus())){
					authenticationTV.setBackgroundResource(R.drawable.whathappen_authenticationed);
					authenticationTV.setText("已认证");
					authenticationTV.setTextColor(getResources().getColor(R.color.whathappen_authenticationed));
				}else{
					authenticationTV.setBackgroundResource(R.drawable.whathappen_unauthentication);
					authenticationTV.setText("未认证");
					authenticationTV.setTextColor(getResources().getColor(R.color.whathappen_unauthentication));
					companyNameTV.setVisibility(GONE);
				}
				//评论
				if(!TextUtils.isEmpty(memberTimeItem.getCommentList().toString()) && memberTimeItem.getCommentList().size() > 0 ){
					//查看全部评论
					if(memberTimeItem.getCommentList().size() < 5){
						getComment(memberTimeItem.getCommentList().size());
						for (int i = 0; i < 4 - memberTimeItem.getCommentList().size(); i++) {
							commentContentLL[3-i].setVisibility(GONE);
						}
					}else {
						getComment(4);
					}
				}else{
					commentContentLL[0].setVisibility(GONE);
					commentContentLL[1].setVisibility(GONE);
					commentContentLL[2].setVisibility(GONE);
					commentContentLL[3].setVisibility(GONE);
					scanComemntLL.setVisibility(GONE);
				}
				//查看全部评论
				if(memberTimeItem.getCommentList().size() > 4 && "0".equals(memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getIsShow())){
					commentContentLL[4].setVisibility(VISIBLE);
					if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getFromPetName())){
						fromPetName = memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getFromPetName();
						huifuTV[4].setVisibility(GONE);
					}else{
						fromPetName = "";
						huifuTV[4].setVisibility(GONE);
					}
					if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getToPetName())){
						huifuTV[4].setVisibility(VISIBLE);
						replayNameTV[4].setVisibility(VISIBLE);
						// A reply reads "from回复to：", a plain comment "from："; the prefix is then
						// coloured white ahead of the subject.
						toPetName = memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getToPetName() + "：";
						contentStr = fromPetName + "回复" + toPetName;
					}else{
						huifuTV[4].setVisibility(GONE);
						replayNameTV[4].setVisibility(GONE);
						toPetName = "";
						fromPetName = fromPetName + "：";
						contentStr = fromPetName;
					}
					replayNameTV[4].setText(toPetName);
					commentNameTV[4].setText(fromPetName);
					
					if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getSubject())){
						content = contentStr + memberTimeItem.getCommentList().get(memberTimeItem.getCommentList().size()-1).getSubject();
						// Since content starts with contentStr, start is always 0 and end is the
						// prefix length: from "A", to "B", subject "hi" gives prefix "A回复B：",
						// content "A回复B：hi", and white over characters 0 to 5.
						int start = content.indexOf(contentStr);
						int end= content.indexOf(contentStr) + contentStr.length();
						if(start != -1 && end != -1){
							SpannableString spStr = new SpannableString(content);
							spStr.setSpan(new ForegroundColorSpan(Color.WHITE), start,end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							commentContentTV[4].setText(spStr);
						}
					}else{
						commentContentTV[4].setText("");
					}
					fromPetName = "";
					toPetName = "";
					contentStr = "";
					content = "";
				}else{
					commentContentLL[4].setVisibility(GONE);
				}
			}
		}
		
	}

	/**
	 * Fills comment slots 0 to size-1 from the first entries of the item's comment list; callers
	 * pass at most 4, matching the preview slots, and hide the rest themselves.
	 */
	private void getComment(int size) {
		for (int i = 0; i < size; i++) {
			commentContentLL[i].setVisibility(VISIBLE);
			scanComemntLL.setVisibility(VISIBLE);
			if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(i).getFromPetName())){
				fromPetName = memberTimeItem.getCommentList().get(i).getFromPetName();
				// Both branches hide the reply marker; the reply check below decides its final
				// visibility.
				huifuTV[i].setVisibility(GONE);
			}else{
				huifuTV[i].setVisibility(GONE);
				fromPetName = "";
			}
			// An entry counts as a reply if it has a target name or a non-empty pid; with a pid
			// but no target name the target part is just "：", giving "from回复：".
			if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(i).getToPetName()) || !TextUtils.isEmpty(memberTimeItem.getCommentList().get(i).getPid())){
				huifuTV[i].setVisibility(VISIBLE);
				replayNameTV[i].setVisibility(VISIBLE);
				String toName = memberTimeItem.getCommentList().get(i).getToPetName();
				toPetName = (toName != null ? toName : "") + "：";
				contentStr = fromPetName + "回复" + toPetName;
			}else{
				huifuTV[i].setVisibility(GONE);
				replayNameTV[i].setVisibility(GONE);
				toPetName = "";
				fromPetName = fromPetName + "：";
				contentStr = fromPetName;
			}
			replayNameTV[i].setText(toPetName);
			commentNameTV[i].setText(fromPetName);
			
			if(!TextUtils.isEmpty(memberTimeItem.getCommentList().get(i).getSubject())){
				content = contentStr + memberTimeItem.getCommentList().get(i).getSubject();
				int start = content.indexOf(contentStr);
				int end;
				// The white span covers at most 28 characters: a 30-character prefix colours only
				// characters 0 to 27, while a 5-character prefix colours 0 to 4.
				if(contentStr.length() > 28){
					end = content.indexOf(contentStr) + 28;
				}else{
					end = content.indexOf(contentStr) + contentStr.length();
				}
				if(start != -1 && end != -1){
					SpannableString spStr = new SpannableString(content);
					spStr.setSpan(new ForegroundColorSpan(Color.WHITE), start,end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					commentContentTV[i].setText(spStr);
				}
			}else{
				commentContentTV[i].setText("");
			}
			fromPetName = "";
			toPetName = "";
			contentStr = "";
			content = "";
		}
	}

	/**
	 * Clears the gallery and requests each picture in list order, showing at most nine and
	 * stopping at the first null entry, as the inline comment says; the return ends the whole
	 * loop, so entries after a null are never requested.
	 */
	private void downloadImg(ArrayList<TimelinePicItem> imgPathList) {
		mGallery.removeAllViews();
		if(imgPathList == null || imgPathList.size() == 0){
			return;
		}
		int index = 0;
		// Captured per call so each callback can tell whether the row has been rebound since the
		// request was made.
		final int loadId = galleryLoadId;
		for (final TimelinePicItem item : imgPathList) {
			// 最多显示9张，遇到空项即停止
			if(index > 8 || item == null){
				return;
			}
			// The list index travels with the callback as the view tag, so the preview opens the
			// picture that was tapped even if bitmaps arrive out of order.
			final int po = index;
			index ++;
			Log.w(TAG, "--- "+ Util.getUrl(item.getPicFilePath()));
			BaseInfo.syncImageLoader.loadImage( Util.getUrl(item.getPicFilePath()), new SyncImageLoader.OnloadImage(){
				@Override
				public void loadFinish(Bitmap bitmap) {
					// Stale result from an earlier bind; adding it would mix another post's
					// picture into this row.
					if (loadId != galleryLoadId) {
						return;
					}
					final ImageView image = new ImageView(ctx);
					image.setImageBitmap(bitmap);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image.setTag(po);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(
									getContext(),
									PreviewPicActy.class);
							// The preview receives the tapped index, whether the post is the
							// viewer's own, and the post's full picture list, in which the index
							// refers to the same entry because indices are counted from the start
							// of that list.
							intent.putExtra("index", Integer.valueOf(view
									.getTag().toString()));
							boolean isMine = memberTimeItem
									.getMember_id().equals(
											BaseInfo.mPersonalInfo
													.getId()) ? true
									: false;
							intent.putExtra("isMine", isMine);
							intent.putExtra("items", memberTimeItem.getPicFileList());
							getContext().startActivity(intent);
						}
					});
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(	Math.round(Util.dip2px(ctx, 100)), Math.round(Util.dip2px(ctx, 100)));
					lp.setMargins(0, 0, 5, 0);
					// Thumbnails are appended as their callbacks run, so the on-screen order
					// follows completion order, not list order; each is 100dp square with a
					// 5-pixel right margin.
					mGallery.addView(image,lp);
				}

				@Override
				public void loadFail(boolean hasNet) {
					
				}
			}, true, 300, 300);
		}
	}

	@Override
	public void onClick(View v) {
		if (onViewClickListener != null) {
			if(v.getId() == R.id.ic_btn_fullText){
				// Flips the item's flag between "0" and "1"; storing it on the item rather than in
				// the view keeps the state when the row is recycled and rebound.
				memberTimeItem.setIsFullTextShow("0".equals(memberTimeItem.getIsFullTextShow()) ? "1" : "0");
				updateLinesByTag();
				Logs.i(TAG, "全文/收起----------> ok");
			}else{
				onViewClickListener.onViewClick(v, position);
			}
		}
	}
	
	// 标签显示最大行数.
	private void updateLinesByTag() {
		if ("0".equals(memberTimeItem.getIsFullTextShow())) {
			contentTV.setMaxLines(100);
			fullTextBtn.setText("收起");
		} else {
			contentTV.setMaxLines(4);
			fullTextBtn.setText("全文");
		}
		// Posting defers the check until the text view has laid out the new text and line limit,
		// so the line count reflects the current content.
		contentTV.post(visibleRun);
	}

	/**
	 * Shows the full-text button only when the laid-out content has more than four lines, so short
	 * posts never offer a toggle.
	 */
	private Runnable visibleRun = new Runnable() {
		@Override
		public void run() {
			if (contentTV.getLineCount() > 4) {
				fullTextBtn.setVisibility(View.VISIBLE);
			} else {
				fullTextBtn.setVisibility(View.GONE);
			}
		}
	};
	
}
