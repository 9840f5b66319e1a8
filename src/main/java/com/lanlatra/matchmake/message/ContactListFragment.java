/*
 * Shows a contacts screen: fixed entry rows that each open another screen, plus a list of company
 * rows rebuilt from a server reply. A broadcast with the action "intent_action_update_company"
 * reaches the inner receiver, which posts a handler message; the handler calls updateCompanynum,
 * which sends a request carrying the user token and, on success, replaces every row in
 * company_line. The receiver is registered on the hosting activity in initView, after the HTTP
 * proxy exists, and is unregistered in onDestroy. Taps on the fixed rows go to onClick, which
 * picks the target screen by view id.
 */
package com.lanlatra.matchmake.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.GetUserCompanyList4BooktRequest;
import com.lanlatra.matchmake.common.bean.message.GetUserCompanyList4BooktResponse;
import com.lanlatra.matchmake.common.bean.message.RegularCompany;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.company.MyCaredCompanyActivity;
import com.lanlatra.matchmake.message.system.SysMsgChatActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyMemberActivity;
import com.lanlatra.matchmake.utils.Logs;

public class ContactListFragment extends BaseFragment implements OnClickListener {
    private static final String TAG = ContactListFragment.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Kept as a field so onDestroy can unregister the same instance that initView registered.
     */
    private UpdateCompanyReceiver updateCompanyReceiver;
    /**
     * Container for the company rows; addCompanyItem clears it and refills it on each successful
     * refresh.
     */
    LinearLayout company_line;
    GetUserCompanyList4BooktRequest getUserCompanyList4BooktRequest;
    private HttpProxy mHttpProxy;
    /**
     * Message code shared by the receiver, which sends it, and handleMessage, which acts on it;
     * any other code is ignored.
     */
    private static final int HANDLE_UPDATE_COMPANY = 51;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so the
     * refresh runs there rather than in the broadcast callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logs.v(TAG, "--- handleMessage");
            switch (msg.what) {
                case HANDLE_UPDATE_COMPANY:
                    updateCompanynum();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before the receiver is registered below, so no broadcast can reach
        // updateCompanynum while mHttpProxy is still null.
        mHttpProxy=new HttpProxy(getActivity());

		mRootView = inflater.inflate(R.layout.fragment_contact_list, container, false);
		company_line= (LinearLayout) mRootView.findViewById(R.id.contact_company_line);
		// The fragment is the listener for all five fixed rows; onClick tells them apart by view
		// id.
		mRootView.findViewById(R.id.item_who_care_me).setOnClickListener(this);
		mRootView.findViewById(R.id.item_company_i_care).setOnClickListener(this);
		mRootView.findViewById(R.id.item_group).setOnClickListener(this);
		mRootView.findViewById(R.id.notification_item).setOnClickListener(this);
		mRootView.findViewById(R.id.item_hongniang_i_care).setOnClickListener(this);

		// Registered on the activity, not the fragment, so it must be unregistered through
		// getActivity() as well, which onDestroy does.
		updateCompanyReceiver = new UpdateCompanyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("intent_action_update_company");
		getActivity().registerReceiver(updateCompanyReceiver, filter);

		return mRootView;
	}

    /**
     * Builds a new request on every call, so each refresh sends the current token. The reply goes
     * to the callback below: on success the rows are rebuilt, on failure a toast is shown and the
     * existing rows stay.
     */
    private void updateCompanynum() {
        getUserCompanyList4BooktRequest = new GetUserCompanyList4BooktRequest();
        getUserCompanyList4BooktRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mHttpProxy.post(getUserCompanyList4BooktRequest, new HttpProxy.OnResponse<GetUserCompanyList4BooktResponse>() {

            @Override
            public void onResponse(GetUserCompanyList4BooktResponse result) {
                // A reply whose result is not OK leaves company_line unchanged and shows only a
                // generic retry toast.
                if (result.isResultOk()) {
                    addCompanyItem(result);
                } else {
                    CustomToast.showToast(getActivity(), "请稍后重试");
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport errors get the network toast; the rows from the last successful
                // refresh remain on screen.
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }

    /**
     * Clears the container first, so repeated refreshes replace the rows instead of appending
     * duplicates; one row is inflated per RegularCompany, and an empty list leaves the container
     * empty.
     */
    private void addCompanyItem(GetUserCompanyList4BooktResponse result) {
        company_line.removeAllViews();
        for (final RegularCompany regularCompany : result.getRegularCompanyList()) {
            // Inflated with a null parent, so the layout parameters of the item's root element are
            // not applied when the row is added.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_company_item, null);
            final TextView textView = (TextView) view.findViewById(R.id.itemcompany_name);
            final LinearLayout companycontent = (LinearLayout) view.findViewById(R.id.company_line);
            // regularCompany is captured as final per loop pass, so each row's listeners open the
            // company of that row, not the last one in the list.
            view.findViewById(R.id.item_companynotify).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CompanyNotifyActivity.class).putExtra("companyId", regularCompany.getCompanyId()));
                }
            });
            view.findViewById(R.id.item_companycontact).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CompanyMemberActivity.class);
                    intent.putExtra("is_from_chat", true);
                    intent.putExtra("companyId", regularCompany.getCompanyId());
                    startActivity(intent);
                }
            });
            textView.setText(regularCompany.getCompanyName());
            ImageView imageView = (ImageView) view.findViewById(R.id.itemcompany_icon);
            // R.mipmap.companyround is the fallback image for the logo view.
            CommonUtils.displayRImage(regularCompany.getLogoUrl(),
                    imageView,
                    R.mipmap.companyround,
                    43);
            // Tapping the name header toggles the row's detail section and swaps the arrow on the
            // right of the name: down when expanded, right when collapsed.
            view.findViewById(R.id.itemcompany_name_line).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (companycontent.getVisibility() == View.GONE) {
                        companycontent.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                        // setCompoundDrawables does not size the drawable itself, so its bounds
                        // are set to its minimum size first, or it would draw with empty bounds.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        companycontent.setVisibility(View.GONE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });
            company_line.addView(view);
        }
    }

    @Override
    public void initVar() {
	}

	@Override
	public void bindView() {
	}

	@Override
	public void onClick(View view) {
		// Every case except the matchmaker row logs an analytics event before opening its screen.
		switch (view.getId()) {
		case R.id.item_who_care_me:
            CommonUtils.analytics(getActivity(), "MsgContactBtnWho_care_me");
			Intent intent = new Intent(getActivity(), PeopleCareActivity.class);
			startActivity(intent);
			break;
		case R.id.item_group:
            CommonUtils.analytics(getActivity(), "MsgContactBtnItem_group");
            startActivity(new Intent(getActivity(), MyChatGroupsActivity.class));
			break;
        case R.id.notification_item:
            CommonUtils.analytics(getActivity(), "MsgContactBtnNotification_item");
            // Reuses the intent variable declared in the first case; a switch shares one scope
            // across its cases.
            intent = new Intent(getActivity(), SysMsgChatActivity.class);
            // The notification row opens the system-message chat with a fixed user id and title
            // instead of one taken from a list.
            intent.putExtra("userId", "mg_xiaoyuan");
            intent.putExtra("title", "通知");
            startActivity(intent);
            break;
        case R.id.item_company_i_care:
            CommonUtils.analytics(getActivity(), "MsgContactBtnCompany_i_care");
            intent = new Intent(getActivity(), MyCaredCompanyActivity.class);
            intent.putExtra("is_to_pick", false);
            startActivity(intent);
            break;
		case R.id.item_hongniang_i_care:
            intent = new Intent(getActivity(), JokeActivity.class);
            intent.putExtra("intent_data_title", "我关注的红娘");
            // The fragment class travels as a Serializable extra for JokeActivity to host, with
            // the title passed alongside.
            intent.putExtra("intent_data_fragment", HnICareFragment.class);
            startActivity(intent);
			break;
		default:
			break;
		}

	}
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so the page's visible time is counted.
        MobclickAgent.onPageStart("通讯录"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("通讯录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep the receiver from being unregistered twice; unregistering
        // one that is not registered throws IllegalArgumentException.
        if (updateCompanyReceiver != null) {
            getActivity().unregisterReceiver(updateCompanyReceiver);
            updateCompanyReceiver = null;
        }
    }
    class UpdateCompanyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already limits deliveries to the one update action, so every broadcast
            // received triggers a refresh.
            mHandler.sendEmptyMessage(HANDLE_UPDATE_COMPANY);
        }
    }
}
