/*
 * Runs a keyword search for people and companies and shows the results in four sections: matches
 * by ID, by name, by company name, and companies whose names contain the key. initView builds the
 * views, adapters and saved history, so it must run before any search. Each search goes through
 * doSearchRequest, which saves the key to history, reuses one request object, and fills the
 * sections in the response handler. Tapping a person either opens the profile or, in pick mode,
 * opens a share dialog. The history is a newest-first list of distinct keys, cached as JSON.
 */
package com.lanlatra.matchmake.message.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.CompanyAuthHelper;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.model.SearchUserByKeyRequest;
import com.lanlatra.matchmake.common.bean.search.SearchUserByKeyResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.common.widget.Share2IMConfirmDialog;
import com.lanlatra.matchmake.message.adapter.RectangleListAdapter;
import com.lanlatra.matchmake.usercenter.adapter.CompanyItemAdapter;
import com.lanlatra.matchmake.usercenter.company.CompanyDetailActivity;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.renneza.io.JsonCacheHelper;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.widget.AutoLineFeedLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户Fragment
 */
public class SearchPeopleFragment extends BaseFragment implements
        ISearchAble, View.OnClickListener,
        SimpleProfileAdapter.OnItemClick {

    /**
     * Log tag; DEBUG below turns the verbose request and response logs on or off.
     */
    private static final String TAG = SearchPeopleFragment.class
            .getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Created on the first search and reused after that; onStop and onDestroyView cancel its
     * requests.
     */
    private HttpProxy httpProxy;

    private TextView mTaIDisTextView;
    private TextView mTheirNameIsTextView;
    private TextView mTheyComeFromTextView;
    private TextView mCompanyNameIsTextView;
    private TextView mNoSearchResultPromptTextView;
    TextView mHavePeoplePromptTextView;

    private NoScrollRecyclerView mIDPeoRecyclerView;
    private NoScrollRecyclerView mNamePeoRecyclerView;
    private NoScrollRecyclerView mCompanyPeoRecyclerView;
    private NoScrollRecyclerView mCompanyRecyclerView;
    private SimpleProfileAdapter mIDPeoProfileAdapter;
    private SimpleProfileAdapter mNamePeoAdapter;
    private SimpleProfileAdapter mCompanyPeoAdapter;
    private CompanyItemAdapter mCompanyItemAdapter;

    /**
     * Reused for every search: the user token is set only once when it is created, and each search
     * overwrites only the keyword.
     */
    private SearchUserByKeyRequest mSearchUserByKeyRequest;

    /**
     * Set only by the two-argument search. It stays set after that, so every later response or
     * error notifies it, including ones started by the one-argument search.
     */
    private ISearchAble.ISearchOverListener mSearchOverListener;
    View mNoDataLayout;
    private Context mContext;
    private LinearLayout fs_ll_history;
    private AutoLineFeedLayout layout_hot_word;
    /**
     * Pick mode comes from the host activity's intent. It decides whether tapping a person opens
     * the profile or shares that person.
     */
    private boolean isToPick = false;
    /**
     * The same list instance is handed to mCompanyItemAdapter, so clearing and refilling it here
     * changes what the adapter shows.
     */
    private ArrayList<CompanyContent.CompanyItem> mCompanyList = new ArrayList<CompanyContent.CompanyItem>();//搜索到的企业

    /**
     * Kept as a field so the confirm dialog's own button listeners can dismiss it.
     */
    private Dialog promptDialog;//提示框
    //搜索历史记录
    private String USERSEARCH_HISTORY_CACHE_FILE_NAME = "usersearch_history_cache_file_name"
            + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    private Gson gson;

    /**
     * Newest-first search keys, shared by reference with rectangleAdapter. The cache key adds the
     * user's phone number, so each account has its own history file.
     */
    private ArrayList<String> searchHistoryList = new ArrayList<String>();
    private RectangleListAdapter rectangleAdapter;// 搜索历史记录
    private String mSearchKey;
    /**
     * Gets every key passed to the one-argument search, just before the request is sent.
     */
    public interface CallBack{
        public void getResult(String key);
    }
    private CallBack callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    /**
     * On any message, redraws the three people lists; the company list is left untouched.
     */
    private Handler mHadler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mIDPeoProfileAdapter.notifyDataSetChanged();
            mNamePeoAdapter.notifyDataSetChanged();
            mCompanyPeoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Inflates the layout, gives each of the four result lists its own adapter and click handling,
     * and loads the cached history into the tag layout.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_people, container,false);

        // Missing extra means false, which gives normal profile-opening behaviour.
        isToPick = getActivity().getIntent().getBooleanExtra("intent_data_is_to_pick", false);

        mTaIDisTextView = (TextView) mRootView.findViewById(R.id.txtView_ta_id_is);
        mTheirNameIsTextView = (TextView) mRootView.findViewById(R.id.txtView_their_name_is);
        mTheyComeFromTextView = (TextView) mRootView.findViewById(R.id.txtView_they_come_from);
        mCompanyNameIsTextView = (TextView) mRootView.findViewById(R.id.txtView_company_contain);
        fs_ll_history = (LinearLayout) mRootView.findViewById(R.id.fs_ll_history);
        layout_hot_word = (AutoLineFeedLayout) mRootView.findViewById(R.id.layout_hot_word);

        mRootView.findViewById(R.id.txtView_name_more).setOnClickListener(this);
        mRootView.findViewById(R.id.fs_iv_remove).setOnClickListener(this);
        mRootView.findViewById(R.id.txtView_company_more).setOnClickListener(this);
        mRootView.findViewById(R.id.txtView_company_more2).setOnClickListener(this);
        mNoSearchResultPromptTextView = (TextView) mRootView.findViewById(R.id.txtView_no_result);
        mNoDataLayout = mRootView.findViewById(R.id.layout_no_data);
        mHavePeoplePromptTextView = (TextView) mRootView.findViewById(R.id.txtView_have_people_prompt);

        mIDPeoRecyclerView = (NoScrollRecyclerView) mRootView.findViewById(R.id.list_people_from_id);
        mNamePeoRecyclerView = (NoScrollRecyclerView)mRootView.findViewById(R.id.list_people_from_name);
        mCompanyPeoRecyclerView = (NoScrollRecyclerView)mRootView.findViewById(R.id.list_people_from_company);
        mCompanyRecyclerView = (NoScrollRecyclerView) mRootView.findViewById(R.id.list_company);

        mIDPeoRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mNamePeoRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mCompanyPeoRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mCompanyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));

        mIDPeoProfileAdapter = new SimpleProfileAdapter(getActivity());
        mNamePeoAdapter = new SimpleProfileAdapter(getActivity());
        mCompanyPeoAdapter = new SimpleProfileAdapter(getActivity());
        // The two false flags are passed through as they stand; mCompanyList is passed by
        // reference, so later edits show up after notifyDataSetChanged.
        mCompanyItemAdapter = new CompanyItemAdapter(getActivity(),mCompanyList,false,false);

        mIDPeoProfileAdapter.setOnItemClick(this);
        mNamePeoAdapter.setOnItemClick(this);
        mCompanyPeoAdapter.setOnItemClick(this);
        mCompanyItemAdapter.setOnItemClickListener(new CompanyItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CompanyContent.CompanyItem companyItem) {
                // If the auth check fails, the tap does nothing more and no detail screen opens.
                if(CompanyAuthHelper.isAuthOrPrompt(getActivity())==false){
                    return;
                }

                Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                // Prefers the item's company ID and falls back to its own ID when that is null.
                String companyId = null;
                if(companyItem.getCompanyId()!=null){
                    companyId = companyItem.getCompanyId();
                }else {
                    companyId = companyItem.getId();
                }
                intent.putExtra("companyId", companyId);
                getActivity().startActivity(intent);
            }
        });

        mIDPeoRecyclerView.setAdapter(mIDPeoProfileAdapter);
        mNamePeoRecyclerView.setAdapter(mNamePeoAdapter);
        mCompanyPeoRecyclerView.setAdapter(mCompanyPeoAdapter);
        mCompanyRecyclerView.setAdapter(mCompanyItemAdapter);
        gson = new Gson();
        // Read synchronously during view creation, so the history is ready before the first draw.
        String content = JsonCacheHelper.getInstance(ZYApp.getInstance()).
                getContent(USERSEARCH_HISTORY_CACHE_FILE_NAME);
        // Empty content or unparsable JSON leaves the history empty; the parse error is only
        // printed and does not stop the fragment.
        if (!TextUtils.isEmpty(content)) {
            try {
                // A TypeToken is needed because the element type of ArrayList<String> is erased at
                // run time.
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> temp = gson.fromJson(content, type);
                if (temp != null && !temp.isEmpty()) {
                    searchHistoryList.addAll(temp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rectangleAdapter = new RectangleListAdapter(getActivity(), searchHistoryList);
        layout_hot_word.setAdapter(rectangleAdapter);
        layout_hot_word.invalidate();
        // The history panel is shown only when at least one key was loaded; otherwise it keeps its
        // layout default.
        if (searchHistoryList.size() > 0) {
            fs_ll_history.setVisibility(View.VISIBLE);
        }

        rectangleAdapter.setOnItemClickListener(new RectangleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Goes through the one-argument search, so the callback is told about the key as
                // well.
                search(searchHistoryList.get(position));
            }
        });
        return mRootView;
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar() {

    }

    /**
     * The callback is called without a null check, so setCallBack must have been called before
     * this runs.
     */
    @Override
    public void search(String key) {
        if(DEBUG) Logs.v(TAG, "--- search :" + key);
        callback.getResult(key);
        doSearchRequest(key);
    }

    /**
     * Unlike the one-argument form, this does not notify the callback. The listener is stored
     * after the post call; the response handler reads the field when it runs.
     */
    @Override
    public void search(String key, ISearchAble.ISearchOverListener searchOverListener) {
        doSearchRequest(key);
        mSearchOverListener = searchOverListener;
    }

    /**
     * Shared by both search entry points: it checks the key, records it in history, then posts the
     * request and renders the response.
     */
    private void doSearchRequest(String key) {
        // Null or whitespace-only keys are ignored before anything changes; for example, "  "
        // trims to empty and returns with the history panel still visible.
        if (key == null||TextUtils.isEmpty(key.trim()))
            return;

        fs_ll_history.setVisibility(View.GONE);
        mSearchKey = key;
        // The key is saved before the request is sent, so it enters history even if the request
        // then fails.
        doSaveKey(mSearchKey);

        if(httpProxy == null){
            httpProxy = new HttpProxy(ZYApp.getInstance());
        }
        if(mSearchUserByKeyRequest == null){
            mSearchUserByKeyRequest = new SearchUserByKeyRequest();
            mSearchUserByKeyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        }
        // The keyword is sent untrimmed, exactly as typed.
        mSearchUserByKeyRequest.setKeyword(mSearchKey);
        httpProxy.post(mSearchUserByKeyRequest, new HttpProxy.OnResponse<SearchUserByKeyResponse>() {
            @Override
            public void onResponse(final SearchUserByKeyResponse result) {
                if(DEBUG) Logs.v(TAG, "--- onResponse :" + result);
                // The listener is told first, before the result is checked, so it hears about both
                // success and server-side failure.
                if(mSearchOverListener != null){
                    mSearchOverListener.onSearchOver();
                }
                // On a server-side failure, the first message (or an empty string) is shown, and
                // the sections keep whatever the previous search put there.
                if(result.isResultOk() == false){
                    String prompt = "";
                    if(result.getMessage() != null && result.getMessage().isEmpty() == false)
                        prompt = result.getMessage().get(0);
                    CustomToast.showToast(getActivity(), prompt, Toast.LENGTH_LONG);
                } else {

                    boolean haveResult = false;

                    // The ID section shows the whole list; unlike the other sections, it is never
                    // cut to two items.
                    if(result.getMemberNoList() != null && result.getMemberNoList().isEmpty() == false){
                        haveResult = true;
                        mRootView.findViewById(R.id.layout_base_id).setVisibility(View.VISIBLE);
                        String text = String.format(getString(R.string.ta_id_is), mSearchKey);
                        mTaIDisTextView.setText(text);
                        mIDPeoProfileAdapter.setData(result.getMemberNoList());
                        mIDPeoProfileAdapter.setKey(mSearchKey, SimpleProfileAdapter.KeyType.BASE_ID);
                        mIDPeoProfileAdapter.notifyDataSetChanged();
                    } else {
                        try {
                            mRootView.findViewById(R.id.layout_base_id).setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }

                    if(result.getPetNameUserList() != null
                            && result.getPetNameUserList().isEmpty() == false){
                        haveResult = true;
                        // If the root view is gone, the handler returns here and skips the
                        // remaining sections and the no-data check.
                        if(mRootView==null)
                            return;
                        mRootView.findViewById(R.id.layout_base_name).setVisibility(View.VISIBLE);
                        String text = String.format(getString(R.string.their_name_is), mSearchKey);
                        mTheirNameIsTextView.setText(text);

                        // With three or more matches, only the first two are shown (subList(0, 2)
                        // means indices 0 and 1) and the "more" link appears. For example, five
                        // matches show two items plus the link, while two matches show both items
                        // and hide the link.
                        if(result.getPetNameUserList().size() >= 3){
                            mNamePeoAdapter.setData(result.getPetNameUserList().subList(0, 2));
                            mRootView.findViewById(R.id.txtView_name_more).setVisibility(View.VISIBLE);
                        }else {
                            mNamePeoAdapter.setData(result.getPetNameUserList());
                            mRootView.findViewById(R.id.txtView_name_more).setVisibility(View.GONE);
                        }

                        // The key and its match type go to the adapter along with the data.
                        mNamePeoAdapter.setKey(mSearchKey, SimpleProfileAdapter.KeyType.BASE_NAME);
                        mNamePeoAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.findViewById(R.id.layout_base_name).setVisibility(View.GONE);
                    }

                    if(result.getCompanyNameUserList() != null
                            && result.getCompanyNameUserList().isEmpty() == false){

                        haveResult = true;

                        mRootView.findViewById(R.id.layout_base_company).setVisibility(View.VISIBLE);
                        String text = String.format(getString(R.string.they_come_from), mSearchKey);
                        mTheyComeFromTextView.setText(text);
                        // Same rule as the name section: three or more matches show two items plus
                        // a "more" link.
                        if(result.getCompanyNameUserList().size() >= 3){
                            mCompanyPeoAdapter.setData(result.getCompanyNameUserList().subList(0, 2));
                            mRootView.findViewById(R.id.txtView_company_more).setVisibility(View.VISIBLE);
                        }else {
                            mCompanyPeoAdapter.setData(result.getCompanyNameUserList());
                            mRootView.findViewById(R.id.txtView_company_more).setVisibility(View.GONE);
                        }
                        mCompanyPeoAdapter.setKey(mSearchKey, SimpleProfileAdapter.KeyType.BASE_COMPANY);
                        mCompanyPeoAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.findViewById(R.id.layout_base_company).setVisibility(View.GONE);
                    }


                    // This prompt depends only on the three people sections; the company list does
                    // not count toward it.
                    if(haveResult == false){
                        mHavePeoplePromptTextView.setVisibility(View.GONE);
                    }else {
                        mHavePeoplePromptTextView.setVisibility(View.VISIBLE);
                    }

                    if(result.getCompanyList() != null && result.getCompanyList().isEmpty() == false){
                        mRootView.findViewById(R.id.layout_company).setVisibility(View.VISIBLE);
                        String text = String.format(getString(R.string.these_company_name_contain), mSearchKey);
                        mCompanyNameIsTextView.setText(text);

                        // Cleared first because the adapter holds this list; otherwise results
                        // from the last search would remain.
                        mCompanyList.clear();
                        // Same two-item cut as above: for example, four companies show indices 0
                        // and 1 with the second "more" link visible.
                        if(result.getCompanyList().size() >= 3){
                            mCompanyList.addAll(result.getCompanyList().subList(0, 2));
                            mRootView.findViewById(R.id.txtView_company_more2).setVisibility(View.VISIBLE);
                        }else {
                            mCompanyList.addAll(result.getCompanyList());
                            mRootView.findViewById(R.id.txtView_company_more2).setVisibility(View.GONE);
                        }

                        mCompanyItemAdapter.setKey(mSearchKey);
                        mCompanyItemAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.findViewById(R.id.layout_company).setVisibility(View.GONE);
                    }

                    // Every one of these four sections was just shown or hidden by this response,
                    // so all four being gone means the current search found nothing.
                    if (View.GONE == mRootView.findViewById(R.id.layout_base_id).getVisibility()
                            && View.GONE == mRootView.findViewById(R.id.layout_base_name).getVisibility()
                            && View.GONE == mRootView.findViewById(R.id.layout_base_company).getVisibility()
                            && View.GONE == mRootView.findViewById(R.id.layout_company).getVisibility()) {
                        CustomToast.showToast(getActivity(), "没有搜索结果");
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                if(DEBUG) Logs.v(TAG, "--- onErrorResponse :" + errorMsg);
                if(mSearchOverListener != null){
                    mSearchOverListener.onSearchOver();
                }
                CustomToast.showNetworkExceptionToast(getActivity(), null);
            }
        });
    }

    /**
     * The duplicate check is exact and case-sensitive. A repeated key keeps its old position and
     * is not moved to the front, and no cache write happens.
     */
    private void doSaveKey(String key) {
        for (String s : searchHistoryList) {
            if (s.equals(key)) {
                return;
            }
        }

        // New keys go to the front of the in-memory list, which is not trimmed here. Only the
        // first ten are written, so with eleven keys the oldest one drops out of the cache and is
        // gone on the next load.
        searchHistoryList.add(0, key);
        List<String> temp = searchHistoryList;
        if (searchHistoryList.size() > 10) {
            temp = searchHistoryList.subList(0, 10);
        }

        // Writes the JSON array of at most ten keys under the per-user cache key.
        JsonCacheHelper.getInstance(ZYApp.getInstance())
                .asyncCleanAndSave(USERSEARCH_HISTORY_CACHE_FILE_NAME, gson.toJson(temp));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for confirmation first; only the positive button clears the history.
            case R.id.fs_iv_remove:
                ConfirmDialogHelper dialogHelper = new ConfirmDialogHelper(getActivity());
                dialogHelper.setTitle("确认删除全部历史记录？");
                dialogHelper.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the list that rectangleAdapter shares, then writes an
                                // empty JSON array so the cleared history stays cleared on the
                                // next load.
                                searchHistoryList.clear();
                                JsonCacheHelper.getInstance(ZYApp.getInstance())
                                        .asyncCleanAndSave(USERSEARCH_HISTORY_CACHE_FILE_NAME, gson.toJson(searchHistoryList));
                                promptDialog.dismiss();
                                rectangleAdapter.notifyDataSetChanged();
                                fs_ll_history.setVisibility(View.GONE);
                            }
                        }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog = dialogHelper.create();
                promptDialog.show();
                break;
            // Each "more" link is blocked by the same auth check; mSearchKey is the key of the
            // last search sent.
            case R.id.txtView_name_more:
                if(CompanyAuthHelper.isAuthOrPrompt(getActivity())==false){
                    return;
                }

                Intent intentName = new Intent(getActivity(), SearchPeopleMoreActivity.class);
                intentName.putExtra("intent_data_keyword", mSearchKey);
                // Type "1" means the name matches in the more screen.
                intentName.putExtra("intent_data_type", "1");
                startActivity(intentName);
                break;
            case R.id.txtView_company_more:
                if(CompanyAuthHelper.isAuthOrPrompt(getActivity())==false){
                    return;
                }

                Intent intentAuthor= new Intent(getActivity(), SearchPeopleMoreActivity.class);
                intentAuthor.putExtra("intent_data_keyword",mSearchKey);
                // Type "2" means the company-name people matches.
                intentAuthor.putExtra("intent_data_type","2");
                startActivity(intentAuthor);
                break;
            case R.id.txtView_company_more2:
                if(CompanyAuthHelper.isAuthOrPrompt(getActivity())==false){
                    return;
                }

                // Opens the company list screen; it is also passed type "2".
                Intent intentCompanyMore = new Intent(getActivity(), SearchCompanyMoreActivity.class);
                intentCompanyMore.putExtra("intent_data_keyword",mSearchKey);
                intentCompanyMore.putExtra("intent_data_type","2");
                startActivity(intentCompanyMore);
                break;
            default:
                break;
        }
    }

    /**
     * The analytics event is logged before the auth check, so it counts taps even when the check
     * then blocks the profile.
     */
    @Override
    public void onItemClick(int postion, UserInfoItem userInfoItem) {
        CommonUtils.analytics(getActivity(), "SearchPeopleToProfile");
        // Outside pick mode, the profile opens only after the auth check passes. In pick mode
        // there is no auth check, and the tapped person is wrapped in a one-item list for the
        // share dialog.
        if (!isToPick){
            if(CompanyAuthHelper.isAuthOrPrompt(getActivity())==false){
                return;
            }
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("toUserId", userInfoItem.getUserId());
            startActivity(intent);
        } else{
            ArrayList<UserInfoItem> people = new ArrayList<>();
            people.add(userInfoItem);
            Share2IMConfirmDialog dialog = new Share2IMConfirmDialog(
                    getActivity(), R.style.MessageCreateGroup, people, null);
            // A transparent window background leaves the dialog's own layout as its only visible
            // frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setOnAllSendOverListener(new Share2IMConfirmDialog.OnAllSendOverListener() {
                @Override
                public void onAllSendOverListener() {
                    CustomToast.showToast(getActivity(),"发送完成");
                }
            });
            dialog.show();
        }
    }
    /**
     * Must be set before the one-argument search or a history tap, since those call it directly.
     */
    public void setCallBack(CallBack callBack){
        this.callback = callBack;
    }

    /**
     * Cancels the proxy's requests before the view is torn down, since the response handler uses
     * the fragment's views.
     */
    @Override
    public void onDestroyView() {
        if(httpProxy != null){
            httpProxy.cancelAll();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Also cancels on stop, so a search still in flight when the fragment stops is cancelled
        // along with the other proxy requests.
        if(httpProxy != null){
            httpProxy.cancelAll();
        }
        super.onStop();
    }
}
