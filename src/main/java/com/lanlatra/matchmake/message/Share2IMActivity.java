/*
 * Lets the user choose where to send share data taken from the launching intent. The two people
 * rows open PickPeopleActivity for a result, with people_from 1 or 2. The group and company-group
 * rows hand the share data to their own pickers without awaiting a result. When the people picker
 * returns "checked_users", a confirmation dialog is shown with those users and the share params,
 * and a toast follows once that dialog reports that every send is done.
 */
package com.lanlatra.matchmake.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.widget.Share2IMConfirmDialog;
import com.lanlatra.matchmake.message.company.MyCompanyGroupActivity;
import com.lanlatra.matchmake.message.group.MyGroupWithPickActivity;
import com.lanlatra.matchmake.message.group.PickPeopleActivity;

import java.util.ArrayList;

public class Share2IMActivity extends ToolBarActivity implements
		View.OnClickListener {
	
	private static final String TAG = Share2IMActivity.class.getSimpleName();
	/**
	 * Request code for both PickPeopleActivity launches, matched in onActivityResult.
	 */
	private static final int CHOOSE_FRIENDS_OK = 0x121;
	private ZYShareParams zyShareParams;
	public static final String INTENT_DATA_SHARE_PARAMS ="intent_data_share_params";

	@Override
	public void initView() {
		setContentView(R.layout.activity_share_2_im);
		setTitle(R.string.select);
		

		findViewById(R.id.item_who_i_care).setOnClickListener(this);
		findViewById(R.id.item_who_care_me).setOnClickListener(this);
		findViewById(R.id.item_group).setOnClickListener(this);
		findViewById(R.id.item_company_group).setOnClickListener(this);
	}

	@Override
	public void bindView() {
	}

	@Override
	public void initVar(Bundle savedInstanceState) {
		// May be null when the caller sent no share params; null is then passed along unchanged.
		zyShareParams = (ZYShareParams)getIntent().getSerializableExtra(INTENT_DATA_SHARE_PARAMS);
		if(zyShareParams!=null){
			
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.item_who_i_care:
	          Intent intent = new Intent(this, PickPeopleActivity.class);
	          // people_from 1 and 2 tell the picker which list to show. Only this branch also
	          // forwards the share params.
	          intent.putExtra("people_from",1);
	          intent.putExtra(INTENT_DATA_SHARE_PARAMS ,zyShareParams);
	          startActivityForResult(intent, CHOOSE_FRIENDS_OK);
			break;
		case R.id.item_who_care_me:
			 Intent intent0 = new Intent(this, PickPeopleActivity.class);
			 intent0.putExtra("people_from",2);
			 startActivityForResult(intent0, CHOOSE_FRIENDS_OK);
			break;
		
		case R.id.item_group:
			// Started without a result, so onActivityResult never sees these two pickers; the
			// share params and the pick flag travel in the intent instead.
			Intent intent1 = new Intent(this, MyGroupWithPickActivity.class);
			intent1.putExtra(INTENT_DATA_SHARE_PARAMS ,zyShareParams);
			intent1.putExtra("intent_data_is_to_pick", true);
			startActivity(intent1);
			break;
		case R.id.item_company_group:
			Intent intent2 = new Intent(this, MyCompanyGroupActivity.class);
			intent2.putExtra(INTENT_DATA_SHARE_PARAMS ,zyShareParams);
			intent2.putExtra("intent_data_is_to_pick", true);
			startActivity(intent2);
			break;

		default:
			break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case CHOOSE_FRIENDS_OK:

			// data is null when the picker finishes without setting a result, and the row is then
			// ignored.
			if (data != null) {
				@SuppressWarnings("unchecked")
				ArrayList<UserInfoItem> exitingMember = (ArrayList<UserInfoItem>) data.getSerializableExtra("checked_users");

				if (exitingMember != null) {
					Share2IMConfirmDialog share2IMConfirmDialog = new Share2IMConfirmDialog(Share2IMActivity.this,R.style.MessageCreateGroup,exitingMember, zyShareParams);
					// A transparent window background leaves only the dialog layout's own
					// background visible.
					share2IMConfirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					share2IMConfirmDialog.setOnAllSendOverListener(new Share2IMConfirmDialog.OnAllSendOverListener(){

						@Override
						public void onAllSendOverListener() {
							// Runs once the dialog reports that every send is finished.
							CustomToast.showToast(Share2IMActivity.this,R.string.already_shared);
						}					
					});
					share2IMConfirmDialog.show();

				}
			}

			break;

		default:
			break;
		}

	}

	
}
