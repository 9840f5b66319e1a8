/*
 * Shows one profile, picked by the childrenId extra, as a header (portrait, sex icon, member ID,
 * company, nickname) above two fragments in a shared container that radio buttons switch between:
 * basic info and mate requirements. initView reads the intent extras, builds the HTTP proxy and
 * the fragments, and wires the views. bindView then posts two independent requests keyed by
 * childrenId and hands each result to the header or to one fragment, so it relies on the fields
 * set in initView. When the editable flag is set, tapping the portrait runs the photo picker, then
 * an upload, then a portrait-URL update, and the company row opens EditStrActivity. Leaving
 * through back or home always sets RESULT_OK.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHelper;
import com.easemob.easeui.domain.EaseUser;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenInfoRequest;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenInfoResponse;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenMateSelectionRequest;
import com.lanlatra.matchmake.common.bean.children.GetUserChildrenMateSelectionResponse;
import com.lanlatra.matchmake.common.bean.children.UpdateUserChildrenPortraitUrlRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class EditChildrenUserInfoActivity extends ToolBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Log tag used by every response callback in this class.
	 */
	static final String TAG = EditChildrenUserInfoActivity.class.getSimpleName();
	private TextView industryTV;
	private TextView mId;
	private TextView mNickName;
	private CommonUtils mCommonUtils;
	private UserInfoItem mUserInfo;
	private ImageView mHeadIV;
	private ImageView mSexIV;
	private TextView mSexTV;
	/**
	 * Request codes that onActivityResult switches on; onClick starts activities with CHOOSE_IMAGE
	 * and EDIT_COMPANY_OK.
	 */
	private final int EDIT_NICKNAME = 289;
	private final int EDIT_REALNAME = 290;
	private final int EDIT_SEX = 291;
	private final int CHOOSE_IMAGE = 292;
	private final int EDIT_REMARK = 293;
	private TextView mRealName;
	private FragmentManager fm;
	private FragmentTransaction ft;
	private LinearLayout mViewPager;
	private EditChildrenBaseInfoFragment mBaseInfoFragment;
	private EditChildrenFriendRequirementFragment mEditFriendRequirement;
	private MainFragmentPagerAdapter mSectionsPagerAdapter;
	private List<Fragment> mBaseFragmentList = new ArrayList<Fragment>();
	private TextView mAuthStatusTV;
	private HttpProxy mHttpProxy;
	private TextView mJobTV;
	private String companyName;
	private TextView mCompanyTV;
	private static final int EDIT_COMPANY_OK = 305;
	private TextView mReMarkName;
	private LinearLayout remark_line;
	/**
	 * 是否可编辑，true 可编辑 ， false 只读
	 */
	private boolean canDelete;
	/**
	 * Latest server results. userItem stays null until the info request succeeds, and bindValus
	 * reads it.
	 */
	private MateItem mateItem;
	private UserInfoItem userItem;
	/**
	 * Intent extra keys. IS_EDITABLE is read into canDelete, and CHILDREN_ID is also passed on to
	 * EditStrActivity when editing the company.
	 */
	public static final String IS_EDITABLE = "isEditable";
	public static final String CHILDREN_ID = "childrenId";
	private String childrenId;

	private RadioButton mMateRBTN;

	@Override
	public void initView() {
		setContentView(R.layout.activity_edit_userinfo);
		mHttpProxy = new HttpProxy(this);
		mBaseInfoFragment = new EditChildrenBaseInfoFragment();
		mEditFriendRequirement = new EditChildrenFriendRequirementFragment();
		// Defaults to false, so a caller that omits the extra gets a read-only screen.
		canDelete = this.getIntent().getBooleanExtra(IS_EDITABLE, false);
		childrenId = getIntent().getStringExtra(CHILDREN_ID);

		if (canDelete) {
			getMTitleTV().setText("修改亲友资料");
		} else {
			getMTitleTV().setText("亲友资料");
		}

		findViews();
	}

	private void findViews() {
		mHeadIV = (ImageView) findViewById(R.id.aeu_civ_head);
		mSexIV = (ImageView) findViewById(R.id.aeu_iv_sex);
		mId = (TextView) findViewById(R.id.aeu_tv_id);
		mCompanyTV = (TextView) findViewById(R.id.aeu_tv_company);
		mNickName = (TextView) findViewById(R.id.aeu_tv_name);
		mAuthStatusTV = (TextView) findViewById(R.id.aeu_tv_authentication);
		// The bottom bar of the shared layout is hidden on this screen.
		findViewById(R.id.aui_ll_bottom).setVisibility(View.GONE);
		// The portrait only reacts to taps when editing is allowed, so read-only users never reach
		// the photo picker.
		if (canDelete) {
			mHeadIV.setOnClickListener(this);
		}
		((RadioButton) findViewById(R.id.fa_radio_info)).setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.fa_radio_requirement)).setOnCheckedChangeListener(this);
		// Kept so that bindValus can relabel the requirement tab according to the profile's sex.
		mMateRBTN = (RadioButton) findViewById(R.id.fa_radio_requirement);
		fm = this.getFragmentManager();
		// After the activity is recreated, the fragment manager already holds the tagged
		// fragments, so they are reused instead of being added a second time. Only when both tags
		// are missing are the new instances from initView added.
		EditChildrenBaseInfoFragment restoredBase = (EditChildrenBaseInfoFragment) fm.findFragmentByTag("baseInfo");
		EditChildrenFriendRequirementFragment restoredMate = (EditChildrenFriendRequirementFragment) fm.findFragmentByTag("mateInfo");
		if (restoredBase != null && restoredMate != null) {
			mBaseInfoFragment = restoredBase;
			mEditFriendRequirement = restoredMate;
		} else {
			ft = fm.beginTransaction();
			ft.add(R.id.container, mBaseInfoFragment, "baseInfo");
			ft.add(R.id.container, mEditFriendRequirement, "mateInfo");
			// Starts on basic info with the requirement fragment hidden. onCheckedChanged swaps
			// the two later.
			ft.show(mBaseInfoFragment);
			ft.hide(mEditFriendRequirement);
			ft.commit();
		}
		mViewPager = (LinearLayout) findViewById(R.id.container);

	}

	/**
	 * Fills the header from userItem. It is called only from the info request's success callback,
	 * after userItem has been assigned.
	 */
	private void bindValus() {
		CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userItem.getPortraitUrl()), mHeadIV, R.mipmap.head);

		// Sex code 1 shows the male icon and labels the tab as criteria for a wife. Code 2 shows
		// the female icon and labels it as criteria for a husband. Any other value hides the icon
		// and leaves the tab text unchanged.
		if (1 == userItem.getSex()) {
			mSexIV.setVisibility(View.VISIBLE);
			mSexIV.setImageResource(R.mipmap.male);
			mMateRBTN.setText("择媳条件");
		} else if (2 == userItem.getSex()) {
			mSexIV.setVisibility(View.VISIBLE);
			mSexIV.setImageResource(R.mipmap.female);
			mMateRBTN.setText("择婿条件");
		} else {
			mSexIV.setVisibility(View.GONE);
		}
		// A company-verified profile shows the verified badge. Otherwise, only in editable mode,
		// the verify-company hint is shown and the company row becomes clickable.
		if (userItem.getIsCompanyAuth()) {
			mAuthStatusTV.setVisibility(View.VISIBLE);
		} else {
			if (canDelete) {
				findViewById(R.id.aeu_tv_auth_company).setVisibility(View.VISIBLE);
				findViewById(R.id.aeu_edit_company).setOnClickListener(this);
			}
		}
		mId.setText("ID:" + CommonUtils.getStr(userItem.getMemberNo()));

		companyName = userItem.getCompanyName();
		mCompanyTV.setText(CommonUtils.getStr(companyName));
		mNickName.setText(CommonUtils.getStr(userItem.getNickname()));
	}

	@Override
	public void bindView() {
		// The two requests are independent. Either callback may finish first, and each one updates
		// only its own part of the screen.
		GetUserChildrenInfoRequest getUserChildrenInfoRequest = new GetUserChildrenInfoRequest();
		getUserChildrenInfoRequest.setUserToken(BaseInfo.getUserToken());
		getUserChildrenInfoRequest.setUserChildrenId(childrenId);
		mHttpProxy.post(getUserChildrenInfoRequest, new HttpProxy.OnResponse<GetUserChildrenInfoResponse>() {

			@Override
			public void onResponse(GetUserChildrenInfoResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) {
					userItem = result.getUserChildInfo();
					bindValus();
					// Passes the profile to the basic-info fragment only when that fragment
					// implements IUserInfo.
					if (mBaseInfoFragment instanceof IUserInfo) {
						mBaseInfoFragment.search(userItem);
					}
				} else {
					// A non-"ok" result shows the entry at index 1 of the server's message list.
					CustomToast.showToast(EditChildrenUserInfoActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				// Any transport failure shows a generic "network error, try again later" toast.
				CustomToast.showToast(EditChildrenUserInfoActivity.this, "网络异常，请稍后重试");
				Logs.v(TAG,
						"---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});

		GetUserChildrenMateSelectionRequest getUserChildrenMateSelectionRequest = new GetUserChildrenMateSelectionRequest();
		getUserChildrenMateSelectionRequest.setUserToken(BaseInfo.getUserToken());
		getUserChildrenMateSelectionRequest.setUserChildrenId(childrenId);
		mHttpProxy.post(getUserChildrenMateSelectionRequest,
				new HttpProxy.OnResponse<GetUserChildrenMateSelectionResponse>() {

			@Override
			public void onResponse(GetUserChildrenMateSelectionResponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) {
					mateItem = result.getChildrenMateSelection();
					if (mEditFriendRequirement instanceof IMateInfo) {
						// Passes the mate-selection data to the requirement fragment when it
						// implements IMateInfo.
						mEditFriendRequirement.search(mateItem);
					}
				} else {
					CustomToast.showToast(EditChildrenUserInfoActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				CustomToast.showToast(EditChildrenUserInfoActivity.this, "网络异常，请稍后重试");
				Logs.v(TAG,
						"---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
			}
		});

	}

	@Override
	public void initVar(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aeu_civ_head:
			Intent intent = new Intent(this, PhotoSelectorActivity.class);
			// Limits the picker to a single photo and flags it as a portrait choice.
			intent.putExtra("intent_photo_num_limit", 1);
			intent.putExtra("isHead", true);
			startActivityForResult(intent, CHOOSE_IMAGE);

			break;
		case R.id.aeu_edit_company:
			// Checked again here, although bindValus attaches this listener only in editable mode.
			if (canDelete) {
				intent = new Intent(this, EditStrActivity.class);
				intent.putExtra("actionType", "9");
				intent.putExtra("str", companyName);
				intent.putExtra(CHILDREN_ID, childrenId);
				startActivityForResult(intent, EDIT_COMPANY_OK);
			}
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on the request code without looking at resultCode. The image and company
		// branches instead require a non-null data Intent with extras.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case EDIT_NICKNAME:
			mNickName.setText(CommonUtils.getStr(mUserInfo.getNickname()));
			break;
		case EDIT_REALNAME:
			mRealName.setText(CommonUtils.getStr(mUserInfo.getRealName()));
			break;
		case EDIT_SEX:
			if (1 == mUserInfo.getSex()) {
				mSexTV.setText("男");
			} else if (2 == mUserInfo.getSex()) {
				mSexTV.setText("女");
			}
			break;
		case CHOOSE_IMAGE:
			// The picker returns its selection as a serializable "photos" list. A null or empty
			// list ends handling with no upload.
			if (data != null && data.getExtras() != null) {
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
				.getSerializable("photos");
				if (photos == null || photos.isEmpty()) {
					return;
				}
				StringBuffer sb = new StringBuffer();
				for (PhotoModel photo : photos) {
					sb.append(photo.getOriginalPath() + "\r\n");
				}
				String imgPath = photos.get(0).getOriginalPath();
					// Collects the server-side name of each uploaded item. With the picker limited
					// to one photo, it ends up holding that single name.
					final StringBuilder builder = new StringBuilder();
					if (photos != null && !photos.isEmpty()) {
						ImageUploader imageUploader = new ImageUploader();
						imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
							@Override
							public void onRecordUploading(int progress) {

							}
							@Override
							public void onOneItemOfRecordUploadSuccess(int position, PhotoModel photoModel,
									String onServerName) {
								String description = String.format("--- onRecordUploading %d %s %s ", position,
										photoModel.getOriginalPath(), onServerName);
								builder.append(onServerName);
							}
							@Override
							public void onRecordUploadSuccess() {
								// When every item has uploaded, the collected name is sent as the
								// new portrait URL.
								updateHeadPic(builder.toString());
							}
							@Override
							public void onRecordUploadFail() {

							}
						});
						imageUploader.uploadImageList(photos);
					}
			}
			break;
		case EDIT_REMARK:
			// Refreshes the remark label from the static UserInfoActivity.remark. If the chat
			// contact for the profile's huanxinId exists, it re-saves that contact and re-inserts
			// the matching local database record. Reflection errors from insert are only printed.
			mReMarkName.setText(UserInfoActivity.remark);
			EaseUser easeUser = DemoHelper.getInstance().getContactList().get(mUserInfo.getHuanxinId());
			if (easeUser != null) {
				DemoHelper.getInstance().saveContact(easeUser);
				UserInfoItem queryItem = DBManager.getInstance().querySingleRecord(
						UserInfoItem.class, " huanxinId = ? ", new String[] { mUserInfo.getHuanxinId() });
				if (queryItem != null) {
					try {
						DBManager.getInstance().insert(queryItem);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case EDIT_COMPANY_OK:
			if (data != null && data.getExtras() != null) {
				// Storing companyName means a later edit opens with the new value. RESULT_OK tells
				// the caller that data changed.
				companyName = data.getStringExtra("companyName");
				mCompanyTV.setText(companyName);
				setResult(RESULT_OK);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * In editable mode, adds a right arrow to each given row. Its bounds are set to the drawable's
	 * minimum size because setCompoundDrawables draws with whatever bounds the drawable already
	 * has. In read-only mode, any drawables are cleared.
	 */
	private void isShowRow(TextView... texts) {
		for (TextView text : texts) {
			if (canDelete) {
				Drawable drawable = getResources().getDrawable(R.drawable.em_ic_right_arrow);
				drawable
				.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				text.setCompoundDrawables(null, null, drawable, null);
			} else {
				text.setCompoundDrawables(null, null, null, null);
			}
		}
	}

	/**
	 * Saves the uploaded name as the portrait URL for childrenId. Only after the server answers
	 * "ok" is the header image swapped to the circular version of that URL and RESULT_OK set.
	 */
	private void updateHeadPic(final String info) {
		HttpProxy mHttpProxy = new HttpProxy(EditChildrenUserInfoActivity.this);
		UpdateUserChildrenPortraitUrlRequest mUpdatePortraitUrlRequest = new UpdateUserChildrenPortraitUrlRequest();
		String userToken = BaseInfo.getInstance().getUserToken();
		mUpdatePortraitUrlRequest.setUserToken(userToken);
		mUpdatePortraitUrlRequest.setPortraitUrl(info);
		mUpdatePortraitUrlRequest.setUserChildrenId(childrenId);
		mHttpProxy.post(mUpdatePortraitUrlRequest, new HttpProxy.OnResponse<RequestReponse>() {

			@Override
			public void onResponse(RequestReponse result) {
				Logs.v(TAG, "---- onResponse " + result);
				if ("ok".equals(result.getResult())) {
					CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(info), mHeadIV, R.mipmap.head);
					setResult(RESULT_OK);
				} else {
					CustomToast.showToast(EditChildrenUserInfoActivity.this, result.getMessage().get(1));
				}
			}

			@Override
			public void onErrorResponse(HttpResponse errorResponse) {
				CustomToast.showToast(EditChildrenUserInfoActivity.this, "网络异常，请稍后重试");
			}
		});
	}

	/**
	 * Both radio buttons share this listener. Checking one unchecks the other, and that call, with
	 * isChecked false, is ignored. Tapping the requirement tab therefore runs a single transaction
	 * that shows requirements and hides basic info.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			ft = fm.beginTransaction();
			switch (buttonView.getId()) {
			case R.id.fa_radio_info:
				ft.show(mBaseInfoFragment);
				ft.hide(mEditFriendRequirement);
				ft.commit();
				break;
			case R.id.fa_radio_requirement:
				ft.show(mEditFriendRequirement);
				ft.hide(mBaseInfoFragment);
				ft.commit();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back event (repeat count 0) finishes the screen with RESULT_OK. Auto-repeat
		// events from a held key go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar home button closes the screen the same way as back, so the caller always
		// refreshes.
		if (id == android.R.id.home) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down outside the focused EditText, the keyboard is hidden. The event is
		// still passed to super, so the touch itself is not lost.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 *
	 * @param v
	 * @param event
	 * @return
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		if ( (v != null) && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			// Builds the field's rectangle in window coordinates. Example: an EditText at (100,
			// 200) sized 300×80 keeps the keyboard only for 100<x<400 and 200<y<280. Touches
			// exactly on an edge count as outside.
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if ( ( (event.getX() > left) && (event.getX() < right)
					&& (event.getY() > top) && (event.getY() < bottom))) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	/**
	 * 隐藏软键盘
	 *
	 * @param windowToken
	 */
	private void hideSoftInput(IBinder windowToken) {
		// A view that is not attached to a window has no token, so there is nothing to hide.
		if (windowToken != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
