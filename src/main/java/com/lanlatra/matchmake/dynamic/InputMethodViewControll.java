/*
 * Manages the input area under a text field that switches between the soft keyboard and an emoji
 * panel. initView must run first: it finds the views under the given root, inflates the emoji menu
 * with one group of default emojis, and wires the clicks, the emoji listener and a layout
 * listener. Taps on the text field, the face icon and the keyboard icon swap which of the panel,
 * the face icon and the keyboard icon is shown. The layout listener judges keyboard state from the
 * root height and reports it to an optional VisablePersonListener. Chosen emojis are spliced in at
 * the cursor, and the host forwards configuration changes and back presses.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.domain.EaseEmojiconGroupEntity;
import com.easemob.easeui.model.EaseDefaultEmojiconDatas;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.easemob.easeui.widget.emojicon.EaseEmojiconMenu;
import com.easemob.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.lanlatra.matchmake.R;

import java.util.ArrayList;
import java.util.Arrays;

public class InputMethodViewControll implements View.OnClickListener {
	private View mEmojiconImageView;
	private Context context;
	private View v;
	private EditText dynamic_content;
	private View mKeyboardImageView;
	protected EaseEmojiconMenuBase emojiconMenu;
	private FrameLayout emojiconsContainerLayout;
	private View mExtLayout;
	/**
	 * Pixel threshold for keyboard detection: a gap between the window root height and this view's
	 * height above this value counts as the keyboard being open.
	 */
	private int mKeyBoardHeight = 100;
	public InputMethodViewControll(Context context, View v,
			EditText dynamic_content) {
		this.context = context;
		this.v = v;
		this.dynamic_content = dynamic_content;
	}

	public void initView() {
		mExtLayout = v.findViewById(R.id.layout_extend);
		mEmojiconImageView = v.findViewById(R.id.iv_face_normal);
		mKeyboardImageView = v.findViewById(R.id.iv_set_mode_keyboard);
		emojiconsContainerLayout = (FrameLayout) v.findViewById(R.id.layout_emojicon);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		ArrayList<EaseEmojiconGroupEntity> emojiconGroupList = null;
		// A menu that is already set is kept; otherwise one is inflated and filled with a single
		// group holding the default emoji data.
		if (emojiconMenu == null) {
			emojiconMenu = (EaseEmojiconMenu) layoutInflater.inflate(R.layout.ease_layout_emojicon_menu, null);
			if (0 == 0) {
				emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
				emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
			}
			((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
		}
		emojiconsContainerLayout.addView(emojiconMenu);
		
		dynamic_content.setOnKeyListener(onKeyListener);
		dynamic_content.setOnClickListener(this);
		mEmojiconImageView.setOnClickListener(this);
		mKeyboardImageView.setOnClickListener(this);
		processExtMenu();
	}
	
	public void setDynamcDisplayKeboardHeight(int height){
		mKeyBoardHeight = height;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the text field returns to the keyboard path: the extended area is shown, the
		// emoji panel is hidden and the face icon is offered.
		case R.id.dynamic_content:
			mExtLayout.setVisibility(View.VISIBLE);
			emojiconsContainerLayout.setVisibility(View.GONE);
			mEmojiconImageView.setVisibility(View.VISIBLE);
			mKeyboardImageView.setVisibility(View.GONE);
			break;
		// Face icon: shows the emoji panel, swaps to the keyboard icon and hides the soft keyboard
		// so the panel takes its place.
		case R.id.iv_face_normal:
			emojiconsContainerLayout.setVisibility(View.VISIBLE);
			mEmojiconImageView.setVisibility(View.GONE);
			mKeyboardImageView.setVisibility(View.VISIBLE);
			hideImm();
			break;
		// Keyboard icon: reverses the face icon step, toggling the soft keyboard back and
		// returning focus to the text field.
		case R.id.iv_set_mode_keyboard:
			toggleIMM();
			emojiconsContainerLayout.setVisibility(View.GONE);
			mEmojiconImageView.setVisibility(View.VISIBLE);
			mKeyboardImageView.setVisibility(View.GONE);
			dynamic_content.requestFocus();
			break;
		default:
			break;
		}
	}
	
	private void hideImm(){
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(imm != null){
			imm.hideSoftInputFromWindow(dynamic_content.getWindowToken(), 0);
		}
	}

	/**
	 * toggleSoftInput flips the current state, so it shows the keyboard only if the keyboard is
	 * hidden at that moment.
	 */
	private void toggleIMM(){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Follows the hardware keyboard configuration; other values of keyboardHidden leave the area
	 * unchanged.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		if(newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_NO){
			mExtLayout.setVisibility(View.VISIBLE);
		}else if(newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES){
			mExtLayout.setVisibility(View.GONE);
		}
		v.findViewById(R.id.iv_face_normal).setOnClickListener(this);
	}

	private void processExtMenu() {
		emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

				@Override
				public void onExpressionClicked(EaseEmojicon emojicon) {
					// Big expressions and emojis with no text are ignored, so only text emojis are
					// inserted.
					if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
						if (emojicon.getEmojiText() != null) {
							int curPos=dynamic_content.getSelectionStart();//获取焦点位置
							insertEmotion(EaseSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
						}
					} 
					
				}

		        @Override
		        public void onDeleteImageClicked() {
					// A synthetic key-down of DEL goes through the field's normal key handling, so
					// it deletes as a soft keyboard delete would; it is skipped when the field is
					// empty.
					if (!TextUtils.isEmpty(dynamic_content.getText())) {
						KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
						dynamic_content.dispatchKeyEvent(event);
					}
				}
			});
        
		v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Runs on every layout pass. Example: a root of 1920 px and this view at 1100 px
				// give a gap of 820, above the default 100, so the keyboard is taken as open; a
				// gap at or below the threshold is taken as closed.
				int acvitiyHeight = v.getRootView().getHeight();
				int rootHeight = v.getHeight();
				int heightDiff = acvitiyHeight - rootHeight;
				if (heightDiff > mKeyBoardHeight) {/*键盘弹出来*/
					mExtLayout.setVisibility(View.VISIBLE);
					if(mVisablePersonListener != null){
						mVisablePersonListener.InVisable();
					}
				} else {/*键盘收起来*/
					// While the emoji panel is open the keyboard is also closed, so the extended
					// area stays and the listener is not told to show its view.
					if (emojiconsContainerLayout.getVisibility() != View.VISIBLE) {
						mExtLayout.setVisibility(View.GONE);
						if(mVisablePersonListener != null){
							mVisablePersonListener.Visable();
						}
					}
				}
			}
		});
	}
    private void insertEmotion(Spannable insertEmotion) {
        String oriContent = dynamic_content.getText().toString();
        // getSelectionStart is -1 when the field has no selection, so it is clamped to 0 and the
        // emoji goes at the start.
        int index = Math.max(dynamic_content.getSelectionStart(), 0);
        StringBuilder sBuilder = new StringBuilder(oriContent);
        sBuilder.insert(index, insertEmotion);
        // The whole text is converted again because toString drops the existing spans; this turns
        // every emoji code back into an image.
        Spannable spannableString = EaseSmileUtils.getSmiledText(context, sBuilder.toString());
        dynamic_content.setText(spannableString);
        // The cursor lands right after the insert: at index 3 with an emoji text of 4 characters
        // it moves to 7.
        dynamic_content.setSelection(insertEmotion.length() + index);
    }
	/**
	 * Does nothing unless the extended area is shown. With the face icon showing, meaning the
	 * emoji panel is closed, the activity is finished; the area is hidden in both cases. The
	 * context must be an Activity for the cast.
	 */
	public void onBackPressed() {
		if(isExtInputMode()){
			if(mEmojiconImageView.getVisibility() == View.VISIBLE){
				((Activity)context).finish();
			}
			mExtLayout.setVisibility(View.GONE);
		}
	}
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false leaves every key to the field's default handling.
			return false;
		}
	};

	private VisablePersonListener mVisablePersonListener;
	/**
	 * InVisable is called when the keyboard opens, and Visable when it closes with the emoji panel
	 * hidden; both can repeat on each layout pass.
	 */
	public static interface VisablePersonListener{
		void InVisable();
		void Visable();
	}

	private boolean isExtInputMode(){
		return mExtLayout.getVisibility() == View.VISIBLE;
	}
	
	public void setInVisablePersonLisener(VisablePersonListener l){
		mVisablePersonListener = l;
	}
}
