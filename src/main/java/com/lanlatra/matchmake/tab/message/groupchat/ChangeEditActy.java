/*
 * Edits a single line of text, either a group name or the user's nickname in a group, and hands it
 * back to the caller. The starting value comes from the launching intent. A TextWatcher keeps the
 * Save button disabled while the trimmed text is empty or equal to that start, and trims input
 * past the length cap. save returns the text as the data extra with RESULT_OK, while back and the
 * back key hide the keyboard and finish without a result.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;

@SuppressLint("ResourceAsColor")
public class ChangeEditActy extends BaseActy {

	private Button btnSave;
	private EditText changeName;
	private TextView name;
	private String title;
	private InputMethodManager manager;
	/**
	 * Cap on the edited text; the watcher acts once the length goes past 15.
	 */
	private int TEXT_MAX = 15;//字符上限
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_change_edit);
		manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		initView();
	}
	private void initView() {
		btnSave = (Button)findViewById(R.id.btn_save);
		name = (TextView)findViewById(R.id.group_name);
		changeName = (EditText)findViewById(R.id.edittext);
		title = getIntent().getStringExtra("title");
		getIntentData();
	}
	/**
	 * A group extra wins over a nick extra, which wins over the plain title extra read in
	 * initView. title must end up non-null because it is trimmed below.
	 */
	private void getIntentData() {
		if (getIntent().getStringExtra("group")!=null) {
			name.setText("群组名称");
			title = getIntent().getStringExtra("group");
		}else 	if (getIntent().getStringExtra("nick")!=null) {
			name.setText("在本群的昵称");
			title = getIntent().getStringExtra("nick");
		}
		changeName.setText(title);
		// The same enable rule runs here for the starting text and in onTextChanged on every edit,
		// so an unchanged or blank value leaves Save unclickable.
		if (changeName.getText().toString().trim().equals("")||changeName.getText().toString().trim().equals(title.toString().trim())) {
			btnSave.setBackgroundResource(R.drawable.agree_get_press);
			btnSave.setTextColor(getResources().getColor(R.color.group_btn_unsave));
			btnSave.setClickable(false);
		}else {
			btnSave.setBackgroundResource(R.drawable.agree_get_out);
			btnSave.setTextColor(getResources().getColor(R.color.group_btn_save));
			btnSave.setClickable(true);
		}
		
		changeName.addTextChangedListener(new TextWatcher() {
			       private CharSequence temp;
			       private int selectionStart ;
			       private int selectionEnd ;
			       private boolean isEdit  = true;
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						Log.i("BaseActy", "输入文字中的状态，count是一次性输入字符数");
						if (s.toString().trim().equals("")||s.toString().trim().equals(title.toString().trim())) {
							btnSave.setBackgroundResource(R.drawable.agree_get_press);
							btnSave.setTextColor(getResources().getColor(R.color.group_btn_unsave));
							btnSave.setClickable(false);
						}else {
							btnSave.setBackgroundResource(R.drawable.agree_get_out);
							btnSave.setTextColor(getResources().getColor(R.color.group_btn_save));
							btnSave.setClickable(true);
						}
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						Log.i("BaseActy", "输入文字中的状态，count是一次性输入字符数");
						temp = s;
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						Log.i("BaseActy", "输入文字后的状态");
						selectionStart = changeName.getSelectionStart();         
						selectionEnd = changeName.getSelectionEnd();
						Log.i("gongbiao1", selectionStart+"");
						// Removes the character just before the cursor and puts the cursor where
						// that character was.
						if (temp.length() > TEXT_MAX) {
							// Example: typing a sixteenth character with the cursor ending at 16
							// deletes index 15 to 16 and puts the cursor back at 15.
							s.delete(selectionStart - 1, selectionEnd);
							int tempSelection = selectionStart - 1;
							  changeName.setText(s);
						      changeName.setSelection(tempSelection);
						}
					}
				});
	}
	
	/**
	 * 保存并返回输入内容
	 * @param v
	 */
	public void save(View v) {
		// The caller receives the raw, untrimmed text under data.
		setResult(RESULT_OK, new Intent().putExtra("data", changeName.getText().toString()));
		finish();
	}
	/**
	 * 点击返回
	 * @param view
	 */
	public void back(View view){
		hideKeyboard();
		finish();
	}
	
	private void hideKeyboard() {
		// Asks the input method to hide only when the window is not already set to a hidden soft
		// input state and some view holds focus.
		if(this.getWindow().getAttributes().softInputMode != LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if(this.getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes without setting a result, and returning false skips the default back
		// handling in super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideKeyboard();
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
