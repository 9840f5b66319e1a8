/*
 * Searches companies by name as the user types and lists the matches; tapping one saves its name
 * and id to shared preferences and opens the company edit screen. Each change to the search text
 * clears the list or sends a new first-page query, and a reply is used only if the text still
 * matches what was searched. The title bar's right button opens a chat with the customer service
 * account. When started with the flag "hide", pressing back logs the user out and returns to the
 * password login screen.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.adapter.SearchCompanyAdapter;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivitySearchCompanyBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.company.SearchCompanyRequest;
import com.lanlatra.matchmake.model.SearchCompanyResponse;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;

/**
 * Describe：公司搜索页面
 */
public class SearchCompanyActivity extends BaseActivity<ActivitySearchCompanyBinding> {
    /**
     * Created with the activity but attached to the list only when a search returns rows.
     */
    private SearchCompanyAdapter searchCompanyAdapter = new SearchCompanyAdapter(this);
    private String flag;

    @Override
    protected int layoutResId() {
        return R.layout.activity_search_company;
    }

    @Override
    protected void initView() {
        // The "hide" value changes only what the back key does.
        flag = getIntent().getStringExtra("flag");
        TextUtils.equals(flag, "hide");
        dataBinding.listCompany.setLayoutManager(new LinearLayoutManager(this));
        // The keyboard opens on the search field so the user can type right away.
        SoftKeyBoardUtil.show(dataBinding.etSearch);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; with "hide", the session is then ended, the login
        // screen is launched and all tracked activities are finished.
        super.onBackPressed();
        if (TextUtils.equals(flag, "hide")) {
            ZYApp.getInstance().loginOut();
            launch(LoginWithPasswordActivity.class);
            ActivityUtil.finishAll();
        }
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                //客服账号ID
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setNickname("掌缘客服");
                // The chat target is a fixed service account from Constant, not a searched user.
                userInfoBean.setHuanxinId(Constant.ChatAccount.mg_zy_service);

                Intent intent = new Intent(SearchCompanyActivity.this, ChatActivity.class);
                // The chat screen receives both the raw id and the whole bean.
                intent.putExtra("huanxinId", userInfoBean.getHuanxinId());
                intent.putExtra("ex_info", userInfoBean);
                startActivity(intent);
            }
        });


        dataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the styling, clears old rows and shows the background image
                // without sending a request.
                if (TextUtils.isEmpty(s.toString())) {
                    dataBinding.tvCancel.setVisibility(View.GONE);
                    dataBinding.etSearch.setBackgroundResource(R.drawable.shape_white_radius_25);
                    dataBinding.rootLinearLayout.setBackgroundResource(R.color.view_bg);
                    if (searchCompanyAdapter != null) {
                        searchCompanyAdapter.clear();
                    }
                    dataBinding.ivBg.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.ivBg.setVisibility(View.GONE);
                    dataBinding.tvCancel.setVisibility(View.VISIBLE);
                    dataBinding.rootLinearLayout.setBackgroundResource(R.color.white);
                    dataBinding.etSearch.setBackgroundResource(R.drawable.ease_shape_grey_corner_25);
                    // Every non-empty change sends its own request, so typing "abc" sends three;
                    // the check in onDoNext drops the stale replies.
                    searchCompany();
                }
            }
        });

        searchCompanyAdapter.setOnItemClickListener(new SearchCompanyAdapter.OnItemClickListener() {
            @Override
            public void presentClick(CompanyContent.CompanyItem companyItem) {
                String companyName = companyItem.getCompanyName();
                String companyId = companyItem.getCompanyId();
                // The choice is passed through shared preferences under "companyName" and
                // "companyId" rather than in the launch intent.
                ZYApp.getInstance().getSp().edit().putString("companyName", companyName).putString("companyId", companyId).apply();
                launch(EditPersonCompanyDataActivity.class);
            }
        });

        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Clearing the text runs afterTextChanged with an empty value, which resets the
                // page.
                dataBinding.etSearch.setText("");
                SoftKeyBoardUtil.hideKeyBoard(dataBinding.etSearch);
            }
        });
    }

    //    搜索公司
    private void searchCompany() {
        SearchCompanyRequest searchCompanyRequest = new SearchCompanyRequest();
        // The text is captured so the reply can be compared with what the field holds when it
        // arrives.
        final String companyName = dataBinding.etSearch.getText().toString();
        searchCompanyRequest.setCompanyName(companyName);
        // Only the first page of up to 20 companies is fetched; there is no paging.
        searchCompanyRequest.setPageNum(1);
        searchCompanyRequest.setUserToken(ZYApp.getInstance().getToken());
        searchCompanyRequest.setRowsPerPage(20);
        BaseRequest<SearchCompanyRequest> baseRequest = new BaseRequest<>(searchCompanyRequest);
        getHttpService().searchCompany(baseRequest.getData()).compose(apply()).subscribe(new BaseSubscriber<SearchCompanyResponse>() {
            @Override
            protected void onDoNext(SearchCompanyResponse searchCompanyResponse) {
                // Only an "ok" result with at least one company replaces the list. An empty result
                // clears the previous rows. The adapter is attached on the first
                // non-empty response. Responses for outdated text are ignored.
                if (!companyName.equals(dataBinding.etSearch.getText().toString())) {
                    return;
                }
                // A reply whose result is not "ok" leaves the current rows as they are.
                if ("ok".equals(searchCompanyResponse.getResult())) {
                    ArrayList<CompanyContent.CompanyItem> companyList = searchCompanyResponse.getCompanyList();
                    if (companyList != null && companyList.size() > 0) {
                        searchCompanyAdapter.setCompanyList(companyList);
                        dataBinding.listCompany.setAdapter(searchCompanyAdapter);
                    } else {
                        searchCompanyAdapter.clear();
                    }
                }
            }
        });
    }


}
