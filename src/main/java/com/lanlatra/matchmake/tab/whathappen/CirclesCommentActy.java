/*
 * Shows one timeline post with its author header, up to nine pictures and its comment thread, and
 * lets the user comment, reply, like, delete or report it. onCreate reads the intent in initGoin,
 * which requests the post by timeLineId. The GET_TIMELINE_OK result stores the post in
 * memberTimeItem, after which getComments requests the thread and setViews fills the header. Each
 * network call goes through HttpApi.doActionWithMsg with a shared info object and a message code,
 * and handleMessaged reads that same object back when the code arrives. commentCount tracks the
 * thread size and is handed back to the caller by gobackWithData.
 */
package com.lanlatra.matchmake.tab.whathappen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.CareSomeBodyInfo;
import com.lanlatra.matchmake.info.message.ClickOther;
import com.lanlatra.matchmake.info.message.QueryRelationForMessageSingle;
import com.lanlatra.matchmake.info.whathappen.ActiveCommentInfo;
import com.lanlatra.matchmake.info.whathappen.DeleteTimelineByIdInfo;
import com.lanlatra.matchmake.info.whathappen.GetCommentInfo;
import com.lanlatra.matchmake.info.whathappen.GetTimeLineInfo;
import com.lanlatra.matchmake.info.whathappen.ZanInfo;
import com.lanlatra.matchmake.item.CommentItem;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.TimelinePicItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.baseacty.MainActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.view.CircleImageView;
import com.lanlatra.matchmake.view.ListViewInScrollView;
import com.lanlatra.matchmake.view.MyDialog;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单独动态页面
 */
public class CirclesCommentActy extends BaseActy implements ItemAdapter.OnViewClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = "CirclesCommentActy";
	/**
	 * Message codes passed to doActionWithMsg and matched in handleMessaged; each must differ from
	 * every other code handled there.
	 */
	private final static int UPDATE_COMMENT = 273;
	private final static int GET_TIMELINE_OK = 275;
	private final static int UPLOAD_OK = 274;
	/**
	 * Result codes for the starting activity: DELETE_OK after the post is removed,
	 * UPDATE_COMMENT_COUNT with a "commentCount" extra when leaving through gobackWithData.
	 */
	public final static int DELETE_OK = 306;
	public final static int UPDATE_COMMENT_COUNT = 307;
	private TitleBar titleBar;
	private ListViewInScrollView pListView;
	private CircleImageView headIV;
	private TextView nameTV, dateTV, contentTV,zanTV, commentTV, eduTV, ageTV, majorTV, unitTypeTV,authenticationTV,companyNameTV, chuoTV;
	private ItemAdapter itemAdapter;
	private CommentItem commentItem;
	private HttpApi mJson = HttpApi.getInstance();
	/**
	 * These request objects are reused across calls: their setters carry the request parameters,
	 * and handleMessaged later reads the response result from the same object.
	 */
	private ActiveCommentInfo activeCommentInfo = new ActiveCommentInfo();
	private GetCommentInfo getCommentInfo = new GetCommentInfo();
	private GetTimeLineInfo getTimeLineInfo = new GetTimeLineInfo();
	private String timeLineId, fromHXId;
	private LinearLayout commentLL, deleteLL,zanLL;
	private EditText messageET;
	private Button sendBtn, deleteBtn,commentBtn,zanBtn;
	private LinearLayout mGallery;
	private InputMethodManager inputMethodManager;
	private EMConversation conversation;
	/**
	 * Index of the post in the caller's list, taken from the "position" extra and sent along with
	 * a delete request.
	 */
	private int position;
	private boolean goInwithItem = false;// 是否从列表带数据过来，否，表示从通知过来
	private MemberTimeItem memberTimeItem;
	private int imgViewHeight;

	private CareSomeBodyInfo careSomeBodyInfo = new CareSomeBodyInfo();
	private QueryRelationForMessageSingle queryRelationForMessageSingle = new QueryRelationForMessageSingle();
	/**
	 * isMyFocus is flipped between "1" and "0" on each successful CARE_SOMEBODY result; null
	 * counts as not "1", so the first flip gives "1".
	 */
	private String memberId, isMyFocus = null;

	private static final int CARE_SOMEBODY = 30871;
	private static final int ONCLICK = 4356248;
private String isBlackListRelation,status,companyName;
	private boolean isFocus;
	private static final int RFMS = 365924;//查询会话开始

	/**
	 * Handles RFMS: on a "0" result it copies the peer chat id from queryRelationForMessageSingle
	 * into fromHXId; other codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RFMS:
				if ("0".equals(queryRelationForMessageSingle.requestResult())) {
					fromHXId = queryRelationForMessageSingle.getToHuanXinId();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Receives the results of HttpApi calls posted to mHandler. Each case reads the shared info
	 * object that request filled. The progress bar is stopped after every message handled while
	 * the page is alive, so any bar started before a request closes whatever the outcome.
	 */
	@Override
	public void handleMessaged(Message msg) {
		if (itemAdapter == null) {
			return;
		}
		switch (msg.what) {
		case UPDATE_COMMENT:
			Logs.e(TAG, "update_comment_list处理-------->：msg.obg" + msg.obj+ "==" + getCommentInfo);
			// A "0" requestResult means success here, as in the other cases of this switch.
			if ("0".equals(getCommentInfo.requestResult())) {
				// The thread is replaced rather than appended, so a repeated fetch does not
				// duplicate rows, and commentCount is reset to the new row count.
				itemAdapter.clear();
				// The list starts GONE in findView and is shown only once at least one comment
				// exists.
				if (getCommentInfo.getCommentItems().size() > 0){
					pListView.setVisibility(View.VISIBLE);
				}
				itemAdapter.addItems((List) getCommentInfo.getCommentItems());
				// Recomputed after the rows change so the list's height matches its contents.
				itemAdapter.setListViewHeightBasedOnChildren(pListView);
				itemAdapter.notifyDataSetChanged();
				commentCount = itemAdapter.getCount();
			}

			break;
		case UPLOAD_OK:// 发表评论

			ProgressDialogUtil.stopProgressBar();
			if ("0".equals(activeCommentInfo.requestResult())) {
				
				// Counted locally instead of refetched: a thread of 3 becomes 4, and the header
				// and the cached post both show 4.
				commentCount++;
				Logs.i(TAG, "~~~~~~~~得到评论条数~~~~~~~" + memberTimeItem.getCommentCount());
				pListView.setVisibility(View.VISIBLE);
				memberTimeItem.setCommentCount(commentCount);
				commentTV.setText(memberTimeItem.getCommentCount() + "");
				String id = memberTimeItem.getId();
				// The updated post is serialized with Gson and stored in the "cache_timeline"
				// cache under its id, so the cached copy carries the new comment count.
				String data=BaseInfo.gson.toJson(memberTimeItem);
				BaseInfo.dbManager.insertCacheItem("cache_timeline", id, data);				
				
				messageET.setText("");
				// Reply state is reset, so the next send is a top-level comment unless a comment
				// is picked again in onViewClick or onItemClick.
				activeCommentInfo.setIsReply("0");
				activeCommentInfo.setPid("");
				// The comment returned by the server is appended as the last row.
				itemAdapter.addItem(itemAdapter.getCount(), activeCommentInfo.getCommentItem());
				itemAdapter.setListViewHeightBasedOnChildren(pListView);
				itemAdapter.notifyDataSetChanged();
				
				CustomToast.showToast(mContext, activeCommentInfo.getMessage());
			} else {
				CustomToast.showToast(mContext, activeCommentInfo.getMessage());
			}
			break;

		case GET_TIMELINE_OK:
			if ("0".equals(getTimeLineInfo.requestResult())) {
				// The page state comes from this response: the post, the focus flag, status,
				// blacklist relation and company name.
				memberTimeItem = getTimeLineInfo.getMemberTimeItem();
				isFocus = getTimeLineInfo.isFocus();
				status = getTimeLineInfo.getStatus();
				isBlackListRelation = getTimeLineInfo.getIsBlackListRelation();
				companyName = getTimeLineInfo.getCompanyName();
				// getComments and setViews both read memberTimeItem, so they run only once it is
				// set; a null post or a failed result closes the page.
				if (memberTimeItem != null) {
					getComments();
					setViews();
				} else {
					CustomToast.showToast(mContext, "获取动态失败");
					finish();
				}
			} else {
				CustomToast.showToast(mContext, getTimeLineInfo.getMessage());
				finish();
			}
			break;

		case DELETE_TILELINE_OK:
			// On success the page closes with DELETE_OK so the caller can drop the post; on
			// failure it stays open.
			if ("0".equals(deleteTimelineByIdInfo.requestResult())) {
				itemAdapter.remove(deleteTimelineByIdInfo.getMemberTimeItem());
				itemAdapter.notifyDataSetChanged();
				CustomToast.showToast(mContext, "删除成功");
				setResult(DELETE_OK);
				finish();
			} else {
				CustomToast.showToast(mContext, "删除失败");
			}
			break;

		case GET_ZAN_OK:
			if ("0".equals(zanInfo.requestResult())) {
				CustomToast.showToast(mContext, TextUtils.isEmpty(zanInfo.getMessage()) ? "点赞成功" : zanInfo.getMessage());
				// Shows the loaded praise number plus one, e.g. 7 becomes 8.
				zanTV.setText((memberTimeItem.getPraiseNumber() + 1) + "");
			}
			break;
			
		case CARE_SOMEBODY:
			String status = careSomeBodyInfo.requestResult();
			if (status != null && status.equals("0")) {
				isMyFocus = "1".equals(isMyFocus) ? "0" : "1";
				initCareSomeBody();
			} else {
				CustomToast.showToast(getApplicationContext(), TextUtils.isEmpty(careSomeBodyInfo.getMessage())? "您已关注" : careSomeBodyInfo.getMessage());
			}
			break;
		case ONCLICK:
			if(clickOther.requestResult().equals("0")){
				CustomToast.showToast(mContext, "戳一下成功");
			}else{
				CustomToast.showToast(mContext, TextUtils.isEmpty(clickOther.getMessage())?"网络异常":clickOther.getMessage());
			}
			
			break;
		default:
			break;
		}
		ProgressDialogUtil.stopProgressBar();
	}
/**
 * Fills the header from memberTimeItem and companyName, so it must run after GET_TIMELINE_OK has
 * set them. Sex "2" picks the female placeholder and age badge, "1" the male ones, and any other
 * value, null included, loads only the default head without touching the badge.
 */
private void setViews(){
	// ------------------初始化显示的动态(没图片的)的头部信息----------------------------
	if(memberTimeItem.getSex() != null && "2".equals(memberTimeItem.getSex())){
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(memberTimeItem.getHeadFilePath()),
				headIV, R.drawable.acty_head_female);
		//设置图片以及图片大小
		drawable = getResources().getDrawable(R.drawable.light_female);
		// setCompoundDrawables draws nothing without bounds, so the icon is given its own minimum
		// size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		ageTV.setCompoundDrawables(drawable, null, null, null);
		ageTV.setBackgroundResource(R.drawable.whathappen_sexbg_female);
	}else if(memberTimeItem.getSex() != null && "1".equals(memberTimeItem.getSex())){
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(memberTimeItem.getHeadFilePath()),
				headIV, R.drawable.acty_head_male);
		drawable = getResources().getDrawable(R.drawable.light_male);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		ageTV.setCompoundDrawables(drawable, null, null, null);
		ageTV.setBackgroundResource(R.drawable.whathappen_sex);
	}else{
		BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(memberTimeItem.getHeadFilePath()),
				headIV, R.drawable.head);
	}
	if (memberTimeItem.getPetName() != null) {
		nameTV.setText(memberTimeItem.getPetName());
	} else {
		nameTV.setText("");
	}

	if (memberTimeItem.getCreateTime() != null) {
		dateTV.setText(Util.getFormatTime(memberTimeItem.getCreateTime()));
	} else {
		dateTV.setText("");
	}

	// ----------------------------------------------------------
	if (!TextUtils.isEmpty(companyName)) {
		unitTypeTV.setText(companyName);
	} else {
		unitTypeTV.setText("");
	}
	commentTV.setText(memberTimeItem.getCommentCount() + "");
	zanTV.setText(memberTimeItem.getPraiseNumber() + "");

	if (!TextUtils.isEmpty(memberTimeItem.getContent())) {
		contentTV.setText(memberTimeItem.getContent());
	} else {
		// Empty content hides the text view instead of leaving a blank line.
		contentTV.setVisibility(View.GONE);
	}
	mGallery.removeAllViews();
	// ---------------------------------------------

	if(memberTimeItem.getPicFileList() != null && memberTimeItem.getPicFileList().size() > 0 ){
		// imgPathList is kept in a field so a thumbnail click can pass the whole list to the
		// preview. With no pictures, the gallery area's visibility is left as the layout sets it.
		imgPathList=memberTimeItem.getPicFileList();
	if (imgPathList != null && imgPathList.size() > 0) {
		findViewById(R.id.acc_rl_gallary).setVisibility(View.VISIBLE);
		downloadImg(imgPathList);
	} else {
		findViewById(R.id.acc_rl_gallary).setVisibility(View.INVISIBLE);
	}
	}

	// ---------------------------------------------

	if (!TextUtils.isEmpty(memberTimeItem.getAge())) {
		ageTV.setText(memberTimeItem.getAge());
		ageTV.setVisibility(View.VISIBLE);
	} else {
		ageTV.setVisibility(View.GONE);
	}
	if (!TextUtils.isEmpty(memberTimeItem.getEdu())) {
		// The edu code is parsed as a decimal index into ConstString.edu, e.g. "2" shows edu[2];
		// the company type below is read the same way from ConstString.companyType.
		eduTV.setText(ConstString.edu[Integer.parseInt(memberTimeItem.getEdu())]);
		eduTV.setVisibility(View.VISIBLE);
	} else {
		eduTV.setVisibility(View.GONE);
	}
	if (!TextUtils.isEmpty(memberTimeItem.getLoveCompanyType())){
		unitTypeTV.setText(ConstString.companyType[Integer.parseInt(memberTimeItem.getLoveCompanyType())]);
		unitTypeTV.setVisibility(View.VISIBLE);
	}else {
		unitTypeTV.setVisibility(View.GONE);
	}
	if (!TextUtils.isEmpty(companyName)) {
		companyNameTV.setText(companyName);
		companyNameTV.setVisibility(View.VISIBLE);
	} else {
		companyNameTV.setVisibility(View.GONE);
	}
	// Status "2" shows the verified badge. Any other value shows unverified and also hides the
	// company name set just above, so this block must stay after it.
	if ("2".equals(memberTimeItem.getStatus())) {
		authenticationTV.setBackgroundResource(R.drawable.whathappen_authenticationed);
		authenticationTV.setText("已认证");
		authenticationTV.setTextColor(getResources().getColor(R.color.whathappen_authenticationed));
	}else{
		authenticationTV.setBackgroundResource(R.drawable.whathappen_unauthentication);
		authenticationTV.setText("未认证");
		authenticationTV.setTextColor(getResources().getColor(R.color.whathappen_unauthentication));
		companyNameTV.setVisibility(View.GONE);
	}


	// Only the post's author gets the delete area. The comment area shows for everyone, with "0"
	// shown for a count of zero or below.
	if(memberTimeItem.getMember_id().equals(BaseInfo.mPersonalInfo.getId())){
		commentLL.setVisibility(View.VISIBLE);
		if(memberTimeItem.getCommentCount()>0){
			commentTV.setText(memberTimeItem.getCommentCount()+"");
		}else{
			commentTV.setText("0");
		}
		deleteLL.setVisibility(View.VISIBLE);
		
	}else {
		commentLL.setVisibility(View.VISIBLE);
		if(memberTimeItem.getCommentCount()>0){
			commentTV.setText(memberTimeItem.getCommentCount()+"");
		}else{
			commentTV.setText("0");
		}
		deleteLL.setVisibility(View.GONE);
	}
}
	/**
	 * initGoin must run before findView, because findView compares memberId with the signed-in
	 * user to decide whether the report button appears. The reply flag starts at "0", so the first
	 * send is a top-level comment.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_circles_comment);
		initGoin();
		findView();
		if (goInwithItem) {
			getComments();
			setViews();
		}
		activeCommentInfo.setIsReply("0");

	}

	/**
	 * Reads the optional "memberTimeItem" and "position" extras, then takes timeLineId and
	 * member_id from the intent and requests the post by timeLineId. The "member_id" extra
	 * replaces any memberId taken from the item. The progress bar started here is stopped in
	 * handleMessaged.
	 */
	private void initGoin() {
		Serializable temp = getIntent().getSerializableExtra("memberTimeItem");
		if (null != temp) {
			goInwithItem = true;
			memberTimeItem = (MemberTimeItem) temp;
			position = getIntent().getIntExtra("position", 0);
			memberId=memberTimeItem.getMember_id();
		}
		goInwithItem = false;
		// 获取动态信息
		timeLineId = getIntent().getStringExtra("timeLineId");
		memberId=getIntent().getStringExtra("member_id");
		ProgressDialogUtil.startProgressBar(mContext, "正在加载，请稍后...");
		getTimeLineInfo.setTimeLineId(timeLineId);
		mJson.doActionWithMsg(getTimeLineInfo, mHandler, GET_TIMELINE_OK);
	}

	private void findView() {
		 titleBar =(TitleBar)findViewById(R.id.acc_tb_titleBar);
		 titleBar.setVisibility(View.VISIBLE);
		 titleBar.setTitleText("发生详情");
		 // The report button appears only when memberId differs from the signed-in user's id.
		 if(!BaseInfo.mPersonalInfo.getId().equals(memberId)){
			 	titleBar.rightBtn.setVisibility(View.VISIBLE);
		        titleBar.rightBtn.setText("举报");
		        titleBar.rightBtn.setOnClickListener(this);
	        }
		 pListView = (ListViewInScrollView) findViewById(R.id.acc_comment_list);
		pListView.setVisibility(View.GONE);
		headIV = (CircleImageView) findViewById(R.id.acc_iv_care);
		nameTV = (TextView) findViewById(R.id.acc_tv_name);
		contentTV = (TextView) findViewById(R.id.acc_tv_desc);
		dateTV = (TextView) findViewById(R.id.acc_tv_date);
		zanTV = (TextView) findViewById(R.id.acc_tv_zan);
		commentTV = (TextView) findViewById(R.id.acc_tv_comment);
		ageTV = (TextView) findViewById(R.id.acc_tv_age);
		eduTV = (TextView) findViewById(R.id.acc_tv_edu);
		majorTV = (TextView) findViewById(R.id.acc_tv_major);
		unitTypeTV = (TextView) findViewById(R.id.acc_tv_unit);
		authenticationTV = (TextView) findViewById(R.id.acc_tv_authentication);
		companyNameTV = (TextView) findViewById(R.id.acc_tv_company);
		commentLL = (LinearLayout) findViewById(R.id.acc_ll_comment);
		deleteLL = (LinearLayout) findViewById(R.id.acc_ll_cancel);
		zanLL = (LinearLayout) findViewById(R.id.acc_ll_zan);
		mGallery = (LinearLayout) findViewById(R.id.acc_gl_gallary);

		messageET = (EditText) findViewById(R.id.acc_et_content);
		sendBtn = (Button) findViewById(R.id.acc_btn_send);
		deleteBtn = (Button) findViewById(R.id.acc_btn_cancel);
		commentBtn = (Button) findViewById(R.id.acc_btn_comment);
		zanTV = (TextView) findViewById(R.id.acc_tv_zan);
		zanBtn = (Button) findViewById(R.id.acc_btn_zan);

		// Clicks on these views are all routed to onClick, which tells them apart by view id.
		titleBar.back.setOnClickListener(this);
		deleteLL.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
		headIV.setOnClickListener(this);
		nameTV.setOnClickListener(this);
		dateTV.setOnClickListener(this);


		itemAdapter = new ItemAdapter(mContext);
		itemAdapter.setOnViewClickListener(this);
		pListView.setAdapter(itemAdapter);
		pListView.setOnItemClickListener(this);

		zanLL.setOnClickListener(this);

		// The send button is shown only while the trimmed text is non-empty; any edit also clears
		// the reply hint.
		messageET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				messageET.setHint("");
				if (!TextUtils.isEmpty(messageET.getText().toString().trim())) {
					sendBtn.setVisibility(View.VISIBLE);

				} else {
					sendBtn.setVisibility(View.GONE);
				}
			}
		});
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}
	/**
	 * Does nothing until memberTimeItem is set; the thread arrives as UPDATE_COMMENT.
	 */
	private void getComments() {
		if (memberTimeItem != null) {
		getCommentInfo.setTimeLineId(memberTimeItem.getId());
		getCommentInfo.setTimelineUserId(memberTimeItem.getMember_id());
		mJson.doActionWithMsg(getCommentInfo, mHandler, UPDATE_COMMENT);
	}
	}

	/**
	 * Kept as a field so each thumbnail's click can open the preview with the full list.
	 */
	private ArrayList<TimelinePicItem> imgPathList;//预览图片需要图片

	/**
	 * 异步加载动态的图片（最多9张）并加入图片区域
	 */
	private void downloadImg(ArrayList<TimelinePicItem> imgPathList) {
		mGallery.removeAllViews();

		if (imgPathList == null || imgPathList.size() == 0) {
			return;
		}

		int count = 0;
		for (final TimelinePicItem item : imgPathList) {
			// At most nine pictures are shown (counts 0 to 8). A null entry ends the loop, so any
			// pictures after it are skipped.
			if (count > 8 || item == null) {
				break;
			}
			// pos fixes each picture's place in the list before its asynchronous load starts.
			final int pos = count++;


			Log.w(TAG, "--- " + Util.getUrl(item.getPicFilePath()));
			BaseInfo.syncImageLoader.loadImage(Util.getUrl(item.getPicFilePath()), new SyncImageLoader.OnloadImage() {

				@Override
				public void loadFinish(Bitmap bitmap) {
					ImageView image = new ImageView(mContext);
					image.setImageBitmap(bitmap);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image.setTag(pos);
					image.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View parent) {
							Intent intent = new Intent(mContext, PreviewPicActy.class);
							intent.putExtra("canDelete", false);
							intent.putExtra("items",imgPathList);
							startActivity(intent);
						}
					});

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							Math.round(Util.dip2px(mContext, 100)),
							Math.round(Util.dip2px(mContext, 100)));
					lp.setMargins(0, 0, 5, 0);
					// Loads can finish in any order, so each view is tagged with pos and inserted
					// before the first child whose tag is not smaller. Example: with pictures 0
					// and 2 already shown, picture 1 lands at index 1, between them.
					int index = 0;
					while (index < mGallery.getChildCount() && (Integer) mGallery.getChildAt(index).getTag() < pos) {
						index++;
					}
					mGallery.addView(image, index, lp);
				}

				// A failed picture is left out, and the later ones still keep their order by tag.
				@Override
				public void loadFail(boolean isNetError) {

				}
			},true,300,300);
		}
	}

	/**
	 * Sends the text as typed, together with the reply fields set earlier (isReply, pid,
	 * toPetName); the result arrives as UPLOAD_OK.
	 */
	private void uploadComment() {
		activeCommentInfo.setContent(messageET.getText().toString());
		activeCommentInfo.setTimeLineId(memberTimeItem.getId());
		activeCommentInfo.setTimelineUserId(memberTimeItem.getMember_id());
		mJson.doActionWithMsg(activeCommentInfo, mHandler, UPLOAD_OK);
	}
private ClickOther clickOther = new ClickOther();

/**
 * Comment count as known on this page: set from the fetched thread, raised by each posted comment,
 * and returned to the caller on back.
 */
protected int commentCount=0;


	@Override
	public void onClick(View v) {
		// Head and name clicks open the user's own main screen (id "2") when the post is theirs,
		// and otherwise the author's detail page.
		switch (v.getId()) {	
		case R.id.acc_iv_care://点击头像查看资料
		case R.id.acc_tv_name://点击名字查看资料
			if(BaseInfo.mPersonalInfo.getId().equals(memberTimeItem.getMember_id())){
				Intent tempItent = new Intent(mContext, MainActy.class);
				tempItent.putExtra("id", "2");
				tempItent.putExtra("canBack", true);
				startActivity(tempItent);
			}else{
				Intent i = new Intent(mContext, LotLuckWantedDetailActy.class);
				i.putExtra("id", memberTimeItem.getMember_id());
				i.putExtra("isFocous", "false");
				startActivity(i);
			}
			
			break;
		case R.id.acc_ll_cancel:// 删除动态
		case R.id.acc_btn_cancel:
			// Deletion waits for the dialog's OK; the request carries the post and its list
			// position, and its result returns as DELETE_TILELINE_OK.
			final MyDialog customDialog = Util.getDialog(mContext, "提示", "确认删除此条动态？", "删除", "取消");
			customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					customDialog.dismiss();
					deleteTimelineByIdInfo.setMemberTimeItem(memberTimeItem);
					deleteTimelineByIdInfo.setDeleteIndex(position);
					ProgressDialogUtil.startProgressBar(mContext, "正在删除...");
					mJson.doActionWithMsg(deleteTimelineByIdInfo, mHandler, DELETE_TILELINE_OK);

				}
			});
			customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					customDialog.dismiss();

				}
			});
			customDialog.show();
			break;
		case R.id.acc_ll_zan://点赞
			ProgressDialogUtil.startProgressBar(mContext, "加载中...");
			zanInfo.setTimelineId(memberTimeItem.getId());
			HttpApi.getInstance().doActionWithMsg(zanInfo, mHandler, GET_ZAN_OK);
			break;
		case R.id.acc_btn_send:// 发表评论
			String desc = new String(messageET.getText().toString());
			// With no network nothing is sent and no message shows. Text over 150 characters is
			// refused, so 151 fails while 150 is sent.
			if (Util.hasNet(mContext)) {
				if (TextUtils.isEmpty(desc)) {
					CustomToast.showToast(mContext, "评论不能为空");
				}
				else if (messageET.getText().length() > 150) {
					CustomToast.showToast(mContext, "评论不能超多150字");
				}else {
					ProgressDialogUtil.startProgressBar(mContext, "正在发表...");
					uploadComment();
				}
			}
			break;
		case R.id.acc_et_content:// 点击评论，显示键盘
			inputMethodManager.showSoftInput(messageET, 0);

			break;
		case R.id.tb_ibtn_back:// 返回
			gobackWithData();
			break;
		case R.id.tb_btn_right:// 举报
			Intent tempIntent = new Intent(mContext, AccusationPhotoActy.class);
			tempIntent.putExtra("bType", "1");
			tempIntent.putExtra("id", memberTimeItem.getId());
			tempIntent.putExtra("reportedMemberId", memberTimeItem.getMember_id());//被举报人的id
			startActivity(tempIntent);
			break;
		default:
			break;
		}

	}

	/**
	 * Reports the state just flipped in isMyFocus: "1" means followed, and any other value means
	 * unfollowed.
	 */
	private void initCareSomeBody() {

		if ("1".equals(isMyFocus)) {
			getResources().getDrawable(R.drawable.sc_red);
			CustomToast.showToast(mContext, "关注成功！");

		} else {
			CustomToast.showToast(mContext, "您已取消关注！");
		}

	}

	/**
	 * The back key is consumed so it goes through gobackWithData and returns commentCount; other
	 * keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gobackWithData();
			handled = true;
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}
	/**
	 * Shared by the title bar back button and the back key.
	 */
	public void gobackWithData(){
		Intent intent=new Intent();
		intent.putExtra("commentCount",commentCount);
		setResult(UPDATE_COMMENT_COUNT,intent);
		finish();
	}


	/**
	 * Loads the image at icon's URL into imageView with center-crop scaling; on failure it shows
	 * the failure drawable stretched with FIT_XY.
	 */
	private void bindImageView(String icon, final ImageView imageView) {
		bindImageView(icon, imageView, ImageView.ScaleType.CENTER_CROP);
	}

	private void bindImageView(String icon, final ImageView imageView, final ImageView.ScaleType scaleType) {

		BaseInfo.syncImageLoader.loadZoomImage(Util.getUrl(icon), new SyncImageLoader.OnloadImage() {

			@Override
			public void loadFinish(Bitmap bitmap) {
				imageView.setScaleType(scaleType);
				imageView.setImageBitmap(bitmap);
			}

			@Override
			public void loadFail(boolean isNetError) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setImageResource(R.drawable.public_img_fail);
			}
		}, imageView);
	}

	@Override
	protected void onDestroy() {
		Logs.e(TAG, "onDestroy方法中-------->：");
		// Pending results are dropped before the fields below are nulled, and handleMessaged
		// ignores any late response once they are cleared. mHandler stays: BaseActy.onDestroy
		// uses it.
		mHandler.removeCallbacksAndMessages(null);
		itemAdapter.shutDown();
		itemAdapter=null;
		activeCommentInfo.clearData();;
		activeCommentInfo=null;
		getCommentInfo.clearData();
		getCommentInfo=null;
		getTimeLineInfo.clearData();
		getTimeLineInfo=null;
		inputMethodManager=null;
		memberTimeItem=null;
		pListView=null;
		messageET=null;
		super.onDestroy();
	}
	/**
	 * Handles clicks inside a comment row: the head opens the commenter, the target name opens the
	 * person replied to, and the text or reply button start a reply unless the comment is the
	 * user's own.
	 */
	@Override
	public void onViewClick(View view, final int position) {
		commentItem = (CommentItem) itemAdapter.getItem(position);
		switch (view.getId()) {
		case R.id.icc_iv_head:
			if(BaseInfo.mPersonalInfo.getId().equals(commentItem.getFromId())){
				Intent tempItent = new Intent(mContext, MainActy.class);
				tempItent.putExtra("id", "2");
				tempItent.putExtra("canBack", true);
				startActivity(tempItent);
			}else{
				Intent i = new Intent(mContext, LotLuckWantedDetailActy.class);
				i.putExtra("id", commentItem.getFromId());
				i.putExtra("isFocous", "false");
				startActivity(i);
			}
			break;
		case R.id.icc_tv_toname:
			if(BaseInfo.mPersonalInfo.getId().equals(commentItem.getToId())){
				Intent tempItent = new Intent(mContext, MainActy.class);
				tempItent.putExtra("id", "2");
				tempItent.putExtra("canBack", true);
				startActivity(tempItent);
			}else{
				Intent i = new Intent(mContext, LotLuckWantedDetailActy.class);
				i.putExtra("id", commentItem.getToId());
				i.putExtra("isFocous", "false");
				startActivity(i);
			}
			break;
		case R.id.icc_tv_commentMsg:
		case R.id.icc_reply:
			if (!BaseInfo.mPersonalInfo.getId().equals(commentItem.getFromId())) {
				inputMethodManager.showSoftInput(messageET, 0);
				messageET.setHint("回复" + commentItem.getFromPetName() + "：");
				// These fields stay set until the next UPLOAD_OK resets them, so the next send is
				// a reply to this comment.
				activeCommentInfo.setIsReply("1");
				activeCommentInfo.setPid(commentItem.getId());
				activeCommentInfo.setToPetName(commentItem.getFromPetName());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A tap on the row does the same reply setup as the reply button in onViewClick.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		commentItem = (CommentItem) itemAdapter.getItem(position);
		if (!BaseInfo.mPersonalInfo.getId().equals(commentItem.getFromId())) {
		inputMethodManager.showSoftInput(messageET, 0);
		messageET.setHint("回复" + commentItem.getFromPetName() + "：");
		activeCommentInfo.setIsReply("1");
		activeCommentInfo.setPid(commentItem.getId());
		activeCommentInfo.setToPetName(commentItem.getFromPetName());
		}
	}

	/**
	 * 删除发生动态
	 */
	private DeleteTimelineByIdInfo deleteTimelineByIdInfo = new DeleteTimelineByIdInfo();
	/**
	 * Codes for the delete and like results; they are instance fields, but they are matched in the
	 * same switch as the static codes.
	 */
	protected final int DELETE_TILELINE_OK = 564;
	/**
	 * 点赞
	 */
	protected final int GET_ZAN_OK = 1929;
	private ZanInfo zanInfo = new ZanInfo();
	private Drawable drawable;
}
