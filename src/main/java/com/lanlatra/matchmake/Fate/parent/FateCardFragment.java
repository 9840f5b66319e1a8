/*
 * Shows child profile cards as a swipeable stack that is filled page by page from the server, with
 * filter dialogs, a favourite toggle and a chat entry for the top card. initVar builds the HTTP
 * proxy and the single list request that paging and every filter write into. bindView posts that
 * request, and mResponseListener appends each page to cardList, which the CardAdapter and the
 * fling view share. Swiped cards move to historyCardList and are put back once no more pages
 * remain. An EventBus subscription keeps the top card's favourite flag in step with changes made
 * on other screens.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.fatecard.CancleChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetAllChildrenFateCardListRequest;
import com.lanlatra.matchmake.common.bean.fatecard.GetMyChildrenFateCardListResponse;
import com.lanlatra.matchmake.common.bean.fatecard.SaveChildrenFateCardFavoriteRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支持左右滑动的卡片页
 */
public class FateCardFragment extends BaseFragment {
    private static final String TAG = FateCardFragment.class.getSimpleName();
    private static boolean DEBUG = true;
    /**
     * Rows asked for per page, and also the end-of-data test: a page shorter than this stops
     * further loading.
     */
    private static final int PERPAGE_SIZE = 10;//一页数据
    private static final String TYPE_NO_LIMIT = "0";//不限
    private static final int REQUEST_CODE_CHILD_DETAIL = 21;//子女信息
    /**
     * 卡片滑动视图
     */
    @BindView(R.id.view_cards)
    SwipeFlingAdapterView mCardsView;

    /**
     * 喜欢
     */
    @BindView(R.id.check_like)
    CheckBox mLikeImageView;

    /**
     * 性别
     */
    @BindView(R.id.txtView_filter_gender)
    TextView mGenderTextView;

    /**
     * 年龄
     */
    @BindView(R.id.txtView_filter_age)
    TextView mAgeTextView;

    /**
     * 单位性质组件
     */
    @BindView(R.id.txtView_filter_company_type)
    TextView mCompanyTypeTextView;

    /**
     * 所在地
     */
    @BindView(R.id.txtView_filter_location)
    TextView mFilterLocationTextView;

    /**
     * 学历
     */
    @BindView(R.id.txtView_filter_edu)
    TextView mFilterEduTextView;
    /**
     * 婚姻状况
     */
    @BindView(R.id.txtView_filter_marry_status)
    TextView mTextViewMarryStatus;

    /**
     * Hidden whenever cardList is empty after a load or an error, with mNodataTextView shown in
     * its place.
     */
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;

    @BindView(R.id.layout_filters)
    View mFilter1View;

    /**
     * Second filter panel, shown and hidden by filter().
     */
    @BindView(R.id.layout_filters2)
    View mFilter2View;

    /**
     * 没有数据
     */
    @BindView(R.id.txtView_nodata)
    TextView mNodataTextView;
    /**
     * 滚动选择弹窗
     */
    private ScrollCheckView mScrollCheckView;
    /**
     * 滚动视窗Data数据
     */
    ArrayList<BaseInfro> datas = null;
    /**
     * 地域信息管理类
     */
    CityAction cityAction = new CityAction(getActivity());

    /**
     * City list for the province currently on the location dialog's wheel, with a 不限 entry (id 0)
     * at index 0; clickOK indexes into it.
     */
    List<CityEntity> listAreas = null;
    /**
     * 地区所有省数据
     */
    private List<ProvinceEntity> listProvinces;
    /**
     * 地区所有市数据
     */
    ArrayList<String> cityStr = new ArrayList<>();
    /**
     * 地区省份ID
     */
    private int province;
    /**
     * 地区城市ID
     */
    private int city;
    /**
     * 卡片集合
     */
    private List<ChildInfoItem> cardList = new ArrayList<>();
    /**
     * 卡片适配器
     */
    private CardAdapter adapter;
    /**
     * 已滑过的卡片
     */
    private List<ChildInfoItem> historyCardList = new ArrayList<>();
    ArrayList<RelationShipItem> relationShipItems = new ArrayList<>();
    /**
     * 网络请求
     */
    private HttpProxy mHttpProxy;
    /**
     * Set once a page comes back short, fails or errors, and cleared by refreshData or by a full
     * page. While set, onAdapterAboutToEmpty recycles swiped cards instead of fetching the next
     * page.
     */
    private boolean isStopLoadMore = false;
    /**
     * One list request shared by paging and by all filters. Its page number is raised before each
     * fetch and lowered again on failure, so a later fetch asks for the same page again.
     */
    private GetAllChildrenFateCardListRequest getAllChildrenFateCardListRequest;
    /**
     * Created on the first like and reused for later ones, whereas like() builds a new cancel
     * request on each tap.
     */
    private SaveChildrenFateCardFavoriteRequest mSaveChildrenFateCardFavoriteRequest;
    private CancleChildrenFateCardFavoriteRequest cancleChildrenFateCardFavoriteRequest;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fate_card, container, false);
        ButterKnife.bind(this, mRootView);
        // Paired with the unregister call in onDestroy; onMessageEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        mScrollCheckView = new ScrollCheckView(getActivity());
        // The adapter is given cardList, and the code follows each change to that list with
        // notifyDataSetChanged.
        adapter = new CardAdapter(getActivity(), cardList);
        adapter.setOnDataChangedListener(new CardAdapter.OnDataChangedListener() {
            @Override
            public void first(ChildInfoItem data) {
                // Keeps the like checkbox in step with the favourite flag of whichever card the
                // adapter reports as first.
                mLikeImageView.setChecked(data.isFavorite());
            }
        });
        mCardsView.setAdapter(adapter);
        mCardsView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                if (DEBUG) {
                    Logs.v(TAG, "--- removeFirstObjectInAdapter");
                }
                // Index 0 is always the top card, so the swiped card is the first entry; it is
                // kept in history so it can be shown again when paging ends.
                ChildInfoItem toRemoveItem = cardList.remove(0);
                historyCardList.add(toRemoveItem);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                if (DEBUG) {
                    Logs.v(TAG, "--- onLeftCardExit");
                }

            }

            @Override
            public void onRightCardExit(Object dataObject) {
                if (DEBUG) {
                    Logs.v(TAG, "--- onRightCardExit");
                }

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                if (DEBUG) {
                    Logs.v(TAG, "--- onAdapterAboutToEmpty :" + itemsInAdapter);
                }
                // While more pages may exist, each near-empty signal raises the page number and
                // posts the shared request, e.g. page 1 to page 2.
                if (!isStopLoadMore) {
                    if (getAllChildrenFateCardListRequest != null) {
                        getAllChildrenFateCardListRequest.setPageNo(getAllChildrenFateCardListRequest.getPageNo() + 1);
                        mHttpProxy.post(getAllChildrenFateCardListRequest, mResponseListener);
                    }
                } else {
                    // Recycling only starts once the stack is fully empty. With 23 matches, pages
                    // of 10, 10 and 3 set isStopLoadMore, and after the last swipe all 23 cards
                    // come back from history in their original order.
                    if (itemsInAdapter == 0 && !historyCardList.isEmpty()) {
                        cardList.addAll(historyCardList);
                        // The list is refilled and laid out now, while the adapter notification is
                        // posted with a 500 ms delay through message 1 of mHandler.
                        mHandler.sendEmptyMessageDelayed(1, 500);
                        mCardsView.requestLayout();
                        // Clearing only after addAll stops the same cards from being added a
                        // second time on the next empty signal.
                        historyCardList.clear();
                    }
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
        mCardsView.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // Ignores itemPosition and opens the detail screen for the top card, the one the
                // user can see.
                if (cardList.size() > 0) {
                    Intent intent = new Intent(getActivity(), ChildDetailActivity.class);
                    intent.putExtra("intent_child_id", cardList.get(0).getId());
                    startActivity(intent);
                }
            }
        });
        return mRootView;
    }

    public void menuJump() {
        Intent intent = new Intent(getActivity(), ChildInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void bindView() {
        // Relies on initVar having run first, because mHttpProxy and the request are both created
        // there.
        mHttpProxy.post(getAllChildrenFateCardListRequest, mResponseListener);
    }

    @Override
    public void initVar() {
        mHttpProxy = new HttpProxy(getActivity());
        getAllChildrenFateCardListRequest = new GetAllChildrenFateCardListRequest();
        // The token is read once here, and every later page and filter request reuses it.
        getAllChildrenFateCardListRequest.setUserToken(BaseInfo.getUserToken());
        // Page size goes into the request here, and mResponseListener compares the returned count
        // against the same constant.
        getAllChildrenFateCardListRequest.setRowsPerPage(PERPAGE_SIZE);

    }


    /**
     * 点击喜欢哦按钮
     */
    @OnClick(R.id.check_like)
    protected void like() {
        if (cardList != null && !cardList.isEmpty()) {
            // Captured as final so the reply updates the card that was on top when tapped, even if
            // the stack has moved on since.
            final ChildInfoItem childInfoItem = cardList.get(0);
            if (childInfoItem.isFavorite()) {
                cancleChildrenFateCardFavoriteRequest = new CancleChildrenFateCardFavoriteRequest();
                cancleChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
                cancleChildrenFateCardFavoriteRequest.setType("2");
                cancleChildrenFateCardFavoriteRequest.setChildrenFateCardId(childInfoItem.getId());

                mHttpProxy.post(cancleChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        // The cancel reply is judged by a literal "ok" result, and its failure
                        // text is taken from index 1 of the message list.
                        if ("ok".equals(result.getResult())) {
                            childInfoItem.setFavorite(false);
                            adapter.notifyDataSetChanged();
                            CustomToast.showToast(getActivity(), R.string.action_success);
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessage().get(1));
                            // The adapter is notified even on failure, so the view is redrawn from
                            // the item's unchanged favourite flag.
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // Any transport error on cancel shows the generic network toast with an
                        // empty message.
                        CustomToast.showNetworkExceptionToast(getActivity(), "");
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                if (mSaveChildrenFateCardFavoriteRequest == null) {
                    mSaveChildrenFateCardFavoriteRequest = new SaveChildrenFateCardFavoriteRequest();
                }
                mSaveChildrenFateCardFavoriteRequest.setUserToken(BaseInfo.getUserToken());
                // Reads the same top card as childInfoItem, because nothing can change cardList
                // between these lines.
                mSaveChildrenFateCardFavoriteRequest.setChildrenFateCardId(cardList.get(0).getId());
                mHttpProxy.post(mSaveChildrenFateCardFavoriteRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        // Save uses isResultOk and getMessageToPrompt, unlike the cancel branch.
                        if (result.isResultOk()) {
                            childInfoItem.setFavorite(true);
                            adapter.notifyDataSetChanged();
                            CustomToast.showToast(getActivity(), R.string.action_success);
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        // Errors go through HttpResponseHelper, which receives the full error
                        // response.
                        HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        }
    }

    @OnClick(R.id.check_chat)
    protected void toChat() {
        // The permission check runs first, so when it fails or prompts, the card list is not
        // consulted at all.
        if (ChatPermissionHelper.isCanOrPrompt(getActivity()) && cardList.size() > 0) {
            RelationShipItem item = cardList.get(0).getPublisherInfo();
            // Compares the signed-in user's Huanxin id with the card publisher's, which blocks
            // opening a chat with one's own card.
            if (!BaseInfo.getInstance().getmUserInfo().getHuanxinId().equals(item.getHuanxinId())) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // Both the publisher info and the whole top card are passed to ChatActivity as
                // extras.
                intent.putExtra("ex_info", item);
                intent.putExtra("intent_data_child_card", cardList.get(0));
                startActivity(intent);
            } else {
                CustomToast.showToast(getActivity(), "不能和自己聊天");
            }
        }
    }

    /**
     * 属性过滤菜单
     */
    @OnClick(R.id.layout_filters)
    protected void fileter1Layout2() {

    }

    /**
     * 属性过滤菜单
     */
    @OnClick(R.id.layout_rightmenu)
    protected void fileter1Layout() {

    }


    /**
     * 点击过滤按钮
     */
    @OnClick(R.id.txtView_filter)
    protected void filter() {
        // Each tap flips the second filter panel between GONE and VISIBLE.
        if (View.GONE == mFilter2View.getVisibility()) {
            mFilter2View.setVisibility(View.VISIBLE);
        } else {
            mFilter2View.setVisibility(View.GONE);
        }
    }

    /**
     * 年龄过滤
     */
    @OnClick(R.id.layout_filter_age)
    protected void filterAge() {
        // Builds the age wheel from scratch on each open: a 不限 entry at index 0, then ages 18 to
        // 79.
        datas = new ArrayList<>();
        BaseInfro baseInfro = new BaseInfro();
        baseInfro.setName("不限");
        baseInfro.setType("AGE");
        datas.add(baseInfro);
        // The list has 63 entries, and index i above 0 stands for age 17 + i, so index 3 is 20 and
        // index 62 is 79.
        for (int j = 18; j <= 79; j++) {
            BaseInfro baseInfro1 = new BaseInfro();
            baseInfro1.setName(j + "");
            baseInfro1.setType("AGE");
            datas.add(baseInfro1);
        }
        final ArrayList<String> displayDataList = ChooseBaseInfoUtil.getStrNoFilter(datas);
        mScrollCheckView.setTitle("年龄");
        // The same list is passed for both wheels, so the minimum and maximum ages are picked from
        // identical ranges.
        mScrollCheckView.showDialog(displayDataList, displayDataList);
        mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
            @Override
            public void scrollOverListenser(int scrollPosition) {
            }

            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOK(int minPosition, int maxPosition) {
                String age;
                // When both wheels are at index 0 the label reads 不限; otherwise it joins the two
                // display strings, e.g. indices 3 and 13 give "20-30".
                if (minPosition == 0 && maxPosition == 0) {
                    age = "不限";
                } else {
                    age = displayDataList.get(minPosition) + "-" + displayDataList.get(maxPosition);
                }
                mAgeTextView.setText(age);
                // Index 0 holds 不限, which is sent as "0"; any other index sends its age text, so
                // indices 3 and 13 set minAge "20" and maxAge "30".
                if (datas.get(minPosition).getName().equals("不限")) {
                    getAllChildrenFateCardListRequest.setMinAge("0");
                } else {
                    getAllChildrenFateCardListRequest
                            .setMinAge(datas.get(minPosition).getName());
                }
                if (datas.get(maxPosition).getName().equals("不限")) {
                    getAllChildrenFateCardListRequest.setMaxAge("0");
                } else {
                    getAllChildrenFateCardListRequest.setMaxAge(datas.get(maxPosition)
                            .getName());
                }
                // Resets paging and the card stacks so the new age bounds apply from the first
                // page.
                refreshData();
            }
        });
    }

    /**
     * 性别过滤
     */
    @OnClick(R.id.layout_filter_gender)
    protected void filterGender() {
        // datas is a shared field that each filter replaces, and clickOK reads it, so the callback
        // indexes whatever list this method built.
        datas = ChooseBaseInfoUtil.getDatas("sex");
        if (datas.size() < 1) {
            CustomToast.showToast(getActivity(), "暂无数据");
        } else {
            BaseInfro baseinfroadd = new BaseInfro();
            baseinfroadd.setName("不限");
            baseinfroadd.setCode("0");
            baseinfroadd.setDescription("不限");
            baseinfroadd.setType("companyType");
            // The added entry has code "0", so choosing index 0 sends sex "0" and the other
            // entries keep their lookup codes.
            datas.add(0, baseinfroadd);
            mScrollCheckView.setTitle("性别");
            // The dialog opens on index 0, the 不限 entry.
            mScrollCheckView.showDialog(
                    ChooseBaseInfoUtil.getStrNoFilter(datas), 0);
            mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                @Override
                public void scrollOverListenser(int scrollPosition) {
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void clickOK(int selectedPosition, int secondPosition) {
                    // The label is taken from the same display list that the dialog showed, so
                    // wheel position and request code stay aligned.
                    mGenderTextView.setText(ChooseBaseInfoUtil.getStrNoFilter(datas).get(selectedPosition));
                    getAllChildrenFateCardListRequest
                            .setSex(datas.get(selectedPosition).getCode());
                    refreshData();
                }
            });
        }
    }

    /**
     * 单位性质过滤
     */
    @OnClick(R.id.layout_filter_company_type)
    protected void filterCompanyType() {
        // Unlike the other lookup filters, there is no emptiness check here, so an empty lookup
        // still opens a dialog with only the 不限 entry.
        datas = ChooseBaseInfoUtil.getDatas("companyType");
        BaseInfro baseinfroadd = new BaseInfro();
        baseinfroadd.setName("不限");
        baseinfroadd.setCode("0");
        baseinfroadd.setDescription("不限");
        baseinfroadd.setType("companyType");
        datas.add(0, baseinfroadd);
        mScrollCheckView.setTitle("单位类型");
        mScrollCheckView.showDialog(
                ChooseBaseInfoUtil.getStrNoFilter(datas), 0);
        mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
            @Override
            public void scrollOverListenser(int scrollPosition) {
            }

            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOK(int selectedPosition, int secondPosition) {
                mCompanyTypeTextView.setText(ChooseBaseInfoUtil.getStrNoFilter(datas).get(selectedPosition));
                getAllChildrenFateCardListRequest
                        .setCompanyType(datas.get(selectedPosition).getCode());
                refreshData();
            }
        });
    }


    /**
     * 婚恋情况过滤
     */
    @OnClick(R.id.layout_filter_marry_status)
    protected void filterMarryStatus() {
        // Same pattern as gender: no dialog and a toast when the lookup is empty, otherwise 不限
        // with code "0" at the front.
        datas = ChooseBaseInfoUtil.getDatas("marriageHistory");
        if (datas.size() < 1) {
            CustomToast.showToast(getActivity(), "暂无数据");
        } else {
            BaseInfro baseinfroadd = new BaseInfro();
            baseinfroadd.setName("不限");
            baseinfroadd.setCode("0");
            baseinfroadd.setDescription("不限");
            baseinfroadd.setType("marriageHistory");
            datas.add(0, baseinfroadd);
            mScrollCheckView.setTitle("婚恋情况");
            mScrollCheckView.showDialog(
                    ChooseBaseInfoUtil.getStrNoFilter(datas), 0);
            mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                @Override
                public void scrollOverListenser(int scrollPosition) {
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void clickOK(int selectedPosition, int secondPosition) {
                    mTextViewMarryStatus.setText(ChooseBaseInfoUtil.getStrNoFilter(datas).get(selectedPosition));
                    getAllChildrenFateCardListRequest
                            .setMarriageHistory(datas.get(selectedPosition).getCode());

                    refreshData();
                }
            });
        }
    }

    /**
     * 学历过滤
     */
    @OnClick(R.id.layout_filter_edu)
    protected void filterEdu() {
        // An empty lookup ends in a toast; otherwise the wheel opens on the entry computed below.
        datas = ChooseBaseInfoUtil.getDatas("edu");
        if (datas.size() < 1) {
            CustomToast.showToast(getActivity(), "暂无数据");
        } else {
            BaseInfro baseinfroadd = new BaseInfro();
            baseinfroadd.setName("不限");
            baseinfroadd.setCode("0");
            baseinfroadd.setDescription("不限");
            baseinfroadd.setType("edu");
            datas.add(0, baseinfroadd);
            // eduCode starts empty, so the dialog opens on index 2 (the second lookup entry after
            // 不限), or on the last entry of a shorter list.
            String eduCode = "";
            if (TextUtils.isEmpty(eduCode)) {
                // 默认选中第三项
                eduCode = datas.get(Math.min(2, datas.size() - 1)).getCode();
            }
            mScrollCheckView.setTitle("学历");
            mScrollCheckView.showDialog(
                    ChooseBaseInfoUtil.getStrNoFilter(datas), ChooseBaseInfoUtil.getPosition(datas, eduCode));
            mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                @Override
                public void scrollOverListenser(int scrollPosition) {
                }

                @Override
                public void clickCancel() {
                }

                @Override
                public void clickOK(int selectedPosition, int secondPosition) {
                    mFilterEduTextView.setText(ChooseBaseInfoUtil.getStrNoFilter(datas).get(selectedPosition));
                    getAllChildrenFateCardListRequest
                            .setEdu(datas.get(selectedPosition).getCode());
                    refreshData();
                }
            });
        }

    }


    /**
     * 所在地过滤
     */
    @OnClick(R.id.layout_filter_location)
    protected void filterLocation() {
        // A fresh province list is fetched on each open, with a 不限 entry whose id is 0 placed at
        // index 0.
        listProvinces = cityAction.getDefaultProvinceList();
        ProvinceEntity provinceEntity = new ProvinceEntity();
        provinceEntity.setProvince("不限");
        provinceEntity.setProvinceID(0);
        listProvinces.add(0, provinceEntity);
        if (TextUtils.isEmpty("")) {
            province = 0;
            city = 0;
        } else {
            CityEntity cityEntity = AreaDBManager.getInstance().getCity("0");
            if (cityEntity != null) {
                city = cityEntity.getCityID();
                province = cityEntity.getFatherID();
            } else {
                province = 0;
                city = 0;
            }
        }

        // The city wheel starts with the cities of the province at the starting wheel position,
        // and its own 不限 entry is added at index 0.
        listAreas = cityAction.getCityListByProvinceId(listProvinces
                .get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, province)).getProvinceID());
        CityEntity tmpCityEntity = new CityEntity();
        tmpCityEntity.setCity("不限");
        tmpCityEntity.setCityID(0);
        listAreas.add(0, tmpCityEntity);
        cityStr = new ArrayList<>();
        for (CityEntity cityEntity : listAreas) {
            cityStr.add(cityEntity.getCity());
        }
        mScrollCheckView.setTitle("所在地");
        // Two wheels are used: provinces on the left, and cities of the selected province on the
        // right.
        mScrollCheckView.showDialog(
                ChooseBaseInfoUtil.getProvince(listProvinces), cityStr,
                ChooseBaseInfoUtil.getProvincePosition(listProvinces, province),
                ChooseBaseInfoUtil.getCityPosition(listAreas, city));
        mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
            @Override
            public void scrollOverListenser(int provincePosition) {
                // Replaces the listAreas field rather than a local, so clickOK later indexes the
                // city list of the province last scrolled to.
                listAreas = cityAction.getCityListByProvinceId(
                        listProvinces.get(provincePosition).getProvinceID());
                CityEntity tmpCityEntity = new CityEntity();
                tmpCityEntity.setCity("不限");
                tmpCityEntity.setCityID(0);
                listAreas.add(0, tmpCityEntity);
                // This local cityStr shadows the field, so only the dialog receives the new names
                // and the field keeps the opening list.
                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity cityEntity : listAreas) {
                    cityStr.add(cityEntity.getCity());
                }
                mScrollCheckView.refreshData(cityStr);
            }

            @Override
            public void clickCancel() {
            }

            @Override
            public void clickOK(int provincePosition, int cityPosition) {
                // The label reads 不限 only when both wheels sit on their 不限 entries; otherwise it
                // is "province city", e.g. a real province with the city 不限.
                if ("不限".equals(listProvinces.get(provincePosition).getProvince()) && "不限".equals(listAreas.get(cityPosition).getCity())) {
                    mFilterLocationTextView.setText("不限");
                } else {
                    mFilterLocationTextView.setText(listProvinces.get(provincePosition).getProvince() + " " + listAreas.get(cityPosition).getCity());
                }

                // Only ids above 0 are sent as codes; the 不限 entries, whose id is 0, send "0".
                if (listAreas.get(cityPosition).getCityID() > 0) {
                    getAllChildrenFateCardListRequest
                            .setCityCode(listAreas.get(cityPosition).getCityID() + "");
                } else {
                    getAllChildrenFateCardListRequest.setCityCode("0");
                }
                if (listProvinces.get(provincePosition).getProvinceID() > 0) {
                    getAllChildrenFateCardListRequest.setProvinceCode(listProvinces.get(provincePosition).getProvinceID() + "");
                } else {
                    getAllChildrenFateCardListRequest.setProvinceCode("0");
                }
                // Resets paging so the new location applies from the first page.
                refreshData();
            }
        });
    }


    /**
     * 重置数据
     */
    private void refreshData() {
        // Outstanding requests on the proxy are cancelled before the lists are cleared, so the
        // cleared stack does not receive a page fetched under the old filters.
        mHttpProxy.cancelAll();
        cardList.clear();
        historyCardList.clear();
        isStopLoadMore = false;
        // Page 0 is set here without posting; onAdapterAboutToEmpty raises it to 1 before the next
        // fetch, and page 1 is the value the response handler treats as a fresh start.
        getAllChildrenFateCardListRequest.setPageNo(0);
        adapter.notifyDataSetChanged();
    }

    private HttpProxy.OnResponse<GetMyChildrenFateCardListResponse> mResponseListener = new HttpProxy.OnResponse<GetMyChildrenFateCardListResponse>() {

        @Override
        public void onResponse(GetMyChildrenFateCardListResponse result) {

            if (result.isResultOk()) {
                // A first page replaces the stack instead of adding to it.
                if (getAllChildrenFateCardListRequest.getPageNo() == 1) {
                    cardList.clear();
                    if (result.getFateCardList() != null && result.getFateCardList().size() > 0) {

                        // When the first page has cards, the province and city codes from the
                        // reply are copied into the request, so later pages carry the server's
                        // codes.
                        getAllChildrenFateCardListRequest.setProvinceCode(result.getProvinceCode());
                        getAllChildrenFateCardListRequest.setCityCode(result.getCityCode());
                    }
                }

                // A null list or fewer than 10 cards marks the last page; exactly 10 cards allow
                // another fetch, which may come back empty.
                if (result.getFateCardList() == null || result.getFateCardList().size() < PERPAGE_SIZE) {
                    isStopLoadMore = true;
                } else {
                    isStopLoadMore = false;
                }

                if (result.getFateCardList() != null) {
                    cardList.addAll(result.getFateCardList());
                }
                if (cardList.isEmpty() && MainActivity.isFirstTag) {
                }
                adapter.notifyDataSetChanged();

            } else {
                isStopLoadMore = true;
                // Lowers the page number again so the next fetch asks for the failed page, not the
                // one after it.
                getAllChildrenFateCardListRequest.setPageNo(getAllChildrenFateCardListRequest.getPageNo() - 1);
                CustomToast.showToast(getActivity(), result.getMessageToPrompt());
            }
            // The stack's emptiness after this reply decides whether the menu or the no-data text
            // is shown.
            if (cardList.isEmpty()) {
                mMenuLayout.setVisibility(View.GONE);
                mNodataTextView.setVisibility(View.VISIBLE);
            } else {
                mMenuLayout.setVisibility(View.VISIBLE);
                mNodataTextView.setVisibility(View.GONE);
            }
            // Two seconds after any reply, message 2 clears MainActivity.isFirstTag.
            mHandler.sendEmptyMessageDelayed(2, 2000);
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            // A network error stops further paging and lowers the page number, the same as a
            // server failure.
            isStopLoadMore = true;
            mHandler.sendEmptyMessageDelayed(2, 2000);
            HttpResponseHelper.exceptionPrompt(getActivity(), errorMsg);
            getAllChildrenFateCardListRequest.setPageNo(getAllChildrenFateCardListRequest.getPageNo() - 1);
            if (cardList.isEmpty()) {
                mMenuLayout.setVisibility(View.GONE);
                mNodataTextView.setVisibility(View.VISIBLE);
            } else {
                mMenuLayout.setVisibility(View.VISIBLE);
                mNodataTextView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Message 1 refreshes the adapter after a recycle, and message 2 clears
     * MainActivity.isFirstTag; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    MainActivity.isFirstTag = false;
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, to match the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardInfoEvent event) {
        // Only the top card is compared against the event. A matching id copies the favourite flag
        // and updates the checkbox, while cards further down keep their flags.
        if (!cardList.isEmpty()) {
            final ChildInfoItem childInfoItem = cardList.get(0);
            if (childInfoItem.getId() != null && childInfoItem.getId().equals(event.getChildInfoItem().getId())) {
                childInfoItem.setFavorite(event.getChildInfoItem().isFavorite());
                mLikeImageView.setChecked(childInfoItem.isFavorite());
            }
        }
    }

}
