/*
 * Binds a list of match candidates to RecyclerView rows, where adapter position 0 is a header slot
 * and data index i appears at position i + 1. Each row shows the candidate, or the first entry of
 * their parents list when that list is non-empty, with a heart toggle, a chat button and a row
 * click. The heart toggle posts a follow or unfollow request through the shared HttpProxy, flips
 * the local focus flag on success and rebinds every row. Analytics event names are built from the
 * string field, and profile clicks are forwarded to an optional listener.
 */
package com.lanlatra.matchmake.Fate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.ui.ChatActivity;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneResponse;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.DynamicItemAdapter;
import com.lanlatra.matchmake.pay.VipNewActivity;

import java.util.List;

public class KarMarAdapter extends UltimateViewAdapter<KarMarAdapter.ViewHolder> {

    /**
     * Prefix for the analytics events sent by clickChat and clickCare; with the default value a
     * chat logs "KarmarFragmentChat". Calling setString changes only the events sent after the
     * call.
     */
    private String string = "KarmarFragment";
    private Context context;
    private List<KarMarFrgment.UserInfoFate> data;
    private HttpProxy httpProxy;
    /**
     * Created on the first clickCare and reused after that: the token and confirm value are set
     * once at creation, while toUserId and url are overwritten on every call.
     */
    ConcernSomeoneRequest concernSomeoneRequest;
    private ImageLoader imageLoader;
    /**
     * Used only to fill a row's avatar, crown, name, company, age, education, industry and company
     * type from a candidate.
     */
    DynamicItemAdapter dynamicItemAdapter;
    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
    /**
     * The list is stored by reference rather than copied, so later changes to it show up at the
     * next bind or count.
     */
    public KarMarAdapter(Context context, List<KarMarFrgment.UserInfoFate> data, HttpProxy httpProxy) {
        this.context = context;
        this.data = data;
        this.httpProxy=httpProxy;
        imageLoader=ImageLoader.getInstance();
        dynamicItemAdapter=new DynamicItemAdapter(context,this);
    }

    public KarMarAdapterClickListenser getKarMarAdapterClickListenser() {
        return karMarAdapterClickListenser;
    }

    public void setKarMarAdapterClickListenser(KarMarAdapterClickListenser karMarAdapterClickListenser) {
        this.karMarAdapterClickListenser = karMarAdapterClickListenser;
    }

    KarMarAdapterClickListenser karMarAdapterClickListenser;
    /**
     * Set through setKarMarAdapterClickListenser; the row click does nothing while it is null.
     */
    public interface  KarMarAdapterClickListenser{
        /**
         * Receives the data index (adapter position minus one), not the adapter position.
         */
        public void clickPerson(int position);//点击用户头像

    }

    public List<KarMarFrgment.UserInfoFate> getData() {
        return data;
    }

    public void setData(List<KarMarFrgment.UserInfoFate> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.karmar_item,
                parent, false);
        return new ViewHolder(view);
    }
    @Override
    public ViewHolder getViewHolder(View view){
        return new ViewHolder(view);
    }


    @Override
    public int getAdapterItemCount() {

        // Both a null list and an empty list give a count of 0.
        if (data != null && data.size()!=0) {
            return data.size();
        } else {
            return 0;
        }

    }
    @Override
    public long generateHeaderId(int position) {
            // Every row returns the same header id 0, so all rows fall under one header group.
            return 0L;

    }

    /**
     * Binds only positions 1 to data.size(); for example, with 3 items positions 1, 2 and 3 read
     * data[0], data[1] and data[2], and any other position is left untouched. The click listeners
     * capture both the user and the position, so rebinding a recycled holder replaces them.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // position 0 is the header, data items start at 1
        if (position >= 1 && position < data.size() + 1) {
            final KarMarFrgment.UserInfoFate user;
            UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
            // For users who are not isHnOrPublicHn, rows get side padding and only the first data
            // row gets a 16dp top margin; other users keep the layout's own margins.
            if (!mUserInfo.isHnOrPublicHn()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                if (position == 1)
                    lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.appbar_padding_top), (int) CommonUtils.dip2px(context, 16f), context.getResources().getDimensionPixelSize(R.dimen.appbar_padding_top), 0);
                else
                    lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.appbar_padding_top), 0, context.getResources().getDimensionPixelSize(R.dimen.appbar_padding_top), 0);
            }
             user = data.get(position - 1);
           dynamicItemAdapter.setUserLabel(user,holder.karmar_icon,holder.crown,holder.karmar_name,holder.karmar_company,holder.karmar_age,
                   holder.karmar_edu,holder.karmar_industry,holder.karmar_companytype         );

            // Clears child views left over from the previous item when this holder is recycled.
            holder.childhorizontal.removeAllViews();
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(user.getIdentificationPic()), holder.y_recommend, R.mipmap.c_add);
            //背景框
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(user.getPortraitBoxPic()), holder.auc_iv_style, R.color.transparent);
            // Reads the same flag that clickCare toggles, so the heart icon matches what the next
            // tap will send.
            boolean isFocus;
            if (isParent(user)) {
                isFocus = user.getParentsUserMapList().get(0).isFocus();
            } else {
                isFocus = user.isFocus();
            }
            Drawable icon;
            if (isFocus) {
                icon = context.getResources().getDrawable(R.mipmap.y_heart_c);

            } else {
                icon = context.getResources().getDrawable(R.mipmap.y_heart);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.karmar_care.setCompoundDrawables(icon, null, null, null);
            holder.karmar_care.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.analytics(context, "FateFocus");

                    clickCare(user);
                }
            });
            holder.karmar_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.analytics(context, "FateSayHello");

                    // Chat is attempted only after the company authentication check passes;
                    // clickChat then applies its own chat-permission check.
                    if (CheckStatusCommonUtil.isCompanyAuth(context)) {
                        clickChat(user);
                    }
                }
            });

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.analytics(context, "FateUserHead");
                    if (karMarAdapterClickListenser != null) {
                        karMarAdapterClickListenser.clickPerson(position - 1);
                    }
                }
            });

        }
    }

    /**
     * True when the candidate carries a non-empty parents list; in that case entry 0 stands in for
     * the candidate in every focus, follow and chat action.
     */
    private boolean isParent(KarMarFrgment.UserInfoFate user) {
        return user.getParentsUserMapList() != null && user.getParentsUserMapList().size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Opens ChatActivity only when ChatPermissionHelper allows it. It passes the chat id as
     * "userId" and the whole user or parent object as "ex_info", taken from the same person that
     * isParent selects.
     */
    private void clickChat(KarMarFrgment.UserInfoFate user) {
        if (ChatPermissionHelper.isCanOrPrompt(context)) {
            Intent intent = new Intent(context, ChatActivity.class);
            if (isParent(user)) {
                intent.putExtra("userId", user.getParentsUserMapList().get(0).getHuanxinId());
                intent.putExtra("ex_info", user.getParentsUserMapList().get(0));
            } else {
                intent.putExtra("userId", user.getHuanxinId());
                intent.putExtra("ex_info", user);
            }
            CommonUtils.analytics(context, string + "Chat");

            context.startActivity(intent);
        }
    }

    private void clickPerson(KarMarFrgment.UserInfoFate user) {

        if (isParent(user)) {
            user.getParentsUserMapList().get(0).getUserId();
        } else {
            user.getUserId();

        }
    }

    /**
     * The current focus flag decides the endpoint: a focused person is sent to the cancel URL and
     * an unfocused one to the follow URL. The local flag changes only after a successful response,
     * so a failed request leaves the icon as it was.
     */
    private void clickCare(final KarMarFrgment.UserInfoFate user) {
        if (concernSomeoneRequest == null) {
            concernSomeoneRequest = new ConcernSomeoneRequest();
            concernSomeoneRequest.setUserToken(BaseInfo.getUserToken());
            concernSomeoneRequest.setConfirm("");
        }

        boolean isfocus;
        if (isParent(user)) {
            isfocus = user.getParentsUserMapList().get(0).isFocus();
            concernSomeoneRequest.setToUserId(user.getParentsUserMapList().get(0).getUserId());
        } else {
            isfocus = user.isFocus();
            concernSomeoneRequest.setToUserId(user.getUserId());
        }
        if (isfocus) {
            CommonUtils.analytics(context, string + "cancelConcern");
            concernSomeoneRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do");
        } else {
            CommonUtils.analytics(context, string + "Concern");
            concernSomeoneRequest.setUrl(WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do");

        }

        // Both callbacks touch the context and show dialogs or toasts, so they assume the
        // HttpProxy delivers its results on the UI thread.
        httpProxy.post(concernSomeoneRequest, new HttpProxy.OnResponse<ConcernSomeoneResponse>() {
            @Override
            public void onResponse(ConcernSomeoneResponse result) {
                if (result.isResultOk()) {
                    if (result.getAccumpoints() > 0) {
                        String prompt = String.format(context.getResources().getString(R.string.get_score_prompt), result.getAccumpoints());
                        CustomToast.showToast(context, prompt);
                        // Adds the earned points to the stored decimal string, for example "120"
                        // plus 5 becomes "125". An empty or missing value is replaced by the
                        // earned amount alone.
                        if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                            int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                            points += result.getAccumpoints();
                            BaseInfo.getInstance().getmUserInfo().setPoints(points + "");
                        } else {
                            BaseInfo.getInstance().getmUserInfo().setPoints(result.getAccumpoints() + "");
                        }
                    }
                    // Inverts whichever flag was read before the request, keeping the
                    // parent-versus-self choice consistent with the one made when the request was
                    // built.
                    if (isParent(user)) {
                        if (user.getParentsUserMapList().get(0).isFocus()) {
                            user.getParentsUserMapList().get(0).setFocus(false);
                        } else {
                            user.getParentsUserMapList().get(0).setFocus(true);

                        }
                    } else {
                        if (user.isFocus()) {
                            user.setFocus(false);
                        } else {
                            user.setFocus(true);
                        }
                    }
                    // Rebinds all rows, not just the tapped one, so the heart icon is redrawn from
                    // the new flag.
                    notifyDataSetChanged();

                } else if (result.getMessageToPrompt().contains("上限")) {
                    // Reached when the request fails and its prompt contains 上限. The dialog's
                    // positive button opens VipNewActivity and its negative button only closes the
                    // dialog.
                    ConfirmDialogHelper helper = new ConfirmDialogHelper(context);
                    helper.setPositiveButton("升级会员", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, VipNewActivity.class);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton(R.string.close, null);
                    helper.setMessage("升级会员即可设置更多优质条件哦！");
                    final Dialog promptDialog = helper.create();
                    promptDialog.show();
                } else {
                    CustomToast.showToast(context, result.getMessageToPrompt());
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport failures only show a toast; the focus flag and icon stay unchanged.
                CustomToast.showToast(context, "网络异常，请稍后重试");
            }
        });
    }
    /**
     * A value of -1 means no placeholder is used. Any other resource id is shown while loading,
     * for an empty URL and on failure, with in-memory caching turned on.
     */
    public void initAd(ImageView subscribe, String url, int iamge) {
        if (iamge == -1) {
            imageLoader.displayImage(url, subscribe);
        } else {
            imageLoader.displayImage(url, subscribe, new DisplayImageOptions.Builder()
                    .cacheInMemory(true).showImageOnFail(iamge)
                    .showImageForEmptyUri(iamge).showImageOnLoading(iamge)
                    .build());
        }
    }

    /**
     * Looks up every child view once in the constructor, so binding does no findViewById calls.
     * Several fields read views whose ids start with dynamic_ rather than karmar_.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView karmar_gift;
        private TextView karmar_care;
        private TextView karmar_call;
        private TextView karmar_company;
        private TextView karmar_admin;
        private TextView karmar_tuan;
        private TextView karmar_name;

        private ImageView karmar_icon;
        private final ImageView crown;
        private final ImageView auc_iv_style;
        private ImageView y_recommend;
        private View view;
        private TextView karmar_age;
        private TextView karmar_edu;
        private TextView karmar_industry;
        private TextView karmar_companytype;
        private LinearLayout karmarparentorchildline;
        private LinearLayout childhorizontal;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            karmar_gift = (TextView) itemView.findViewById(R.id.karmar_gift);
            karmar_care = (TextView) itemView.findViewById(R.id.karmar_care);
            karmar_call = (TextView) itemView.findViewById(R.id.karmar_call);
            karmar_company = (TextView) itemView.findViewById(R.id.dynamic_company);
            karmar_admin = (TextView) itemView.findViewById(R.id.dynamic_admin);
            karmar_tuan = (TextView) itemView.findViewById(R.id.dynamic_tuan);
            karmar_name = (TextView) itemView.findViewById(R.id.dynamic_name);

            karmar_icon = (ImageView) itemView.findViewById(R.id.karmar_icon);
            auc_iv_style = (ImageView) itemView.findViewById(R.id.auc_iv_style);
            crown = (ImageView) itemView.findViewById(R.id.crown);
            y_recommend = (ImageView) itemView.findViewById(R.id.y_recommend);
            karmar_age = (TextView) itemView.findViewById(R.id.dynamic_age);
            karmar_edu = (TextView) itemView.findViewById(R.id.dynamic_edu);
            karmar_industry = (TextView) itemView.findViewById(R.id.dynamic_industry);
            karmar_companytype = (TextView) itemView.findViewById(R.id.dynamic_companytype);
            karmarparentorchildline = (LinearLayout) itemView.findViewById(R.id.karmarparentorchildline);
            childhorizontal = (LinearLayout) itemView.findViewById(R.id.childhorizontal);
        }
    }

}
