/*
 * Confirms forwarding a message either to one conversation or to a list of users, in a centred
 * dialog four fifths of the screen wide. show(UserInfoBean, type) reveals the single-recipient row
 * and remembers that conversation. show(List) reveals a horizontal list filled through a quick
 * adapter. The confirm button calls onOnePersonForward only when a single conversation was stored,
 * then send(), then dismisses. Both hooks do nothing here, so the actual forwarding happens only
 * in a subclass that overrides them.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogForwardBinding;
import com.lanlatra.matchmake.ui.msg.util.ChatUtil;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.util.List;

public class ForwardDialog extends BaseDialog<DialogForwardBinding> {
    /**
     * Set by the single-recipient show overload and left null when only the list overload has been
     * used; the confirm button tests it to decide whether to call onOnePersonForward.
     */
    private UserInfoBean conversationInfo;
    private EMConversation.EMConversationType conversationType;
    private Context context;
    private BaseQuickAdapter<UserInfoBean, BaseViewHolder> adapter;

    public ForwardDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);
        this.context = context;
        dataBinding.tvLeft.setOnClickListener(view -> dismiss());
        dataBinding.tvRight.setOnClickListener(view -> {
            if (conversationInfo != null) {
                onOnePersonForward(conversationInfo, conversationType);
            }
            send();
            dismiss();
        });
        dataBinding.rvUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final RecyclerView rvUsers = dataBinding.rvUsers;
        adapter = new BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.list_item_chat_group_user) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoBean item) {
                helper.setText(R.id.tv_user_name, item.getNickname());
                GlideUtils.loadImageNormal(context, item.getPortraitUrl(), (ImageView) helper.getView(R.id.iv_userhead), R.mipmap.defeat);
                ImageView iv = (ImageView) helper.getView(R.id.iv_userhead);
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                // Each avatar is a square a quarter of the dialog width after subtracting a 96 dp
                // allowance. On a 1080 px screen where dip2px(96) returns 288, (864 - 288) / 4 =
                // 144 px.
                params.width = (int) ((DisplayUtils.getScreenWidthPx() * 4.0 / 5.0 - DisplayUtils.dip2px(96.0F)) / 4);
                params.height = (int) ((DisplayUtils.getScreenWidthPx() * 4.0 / 5.0 - DisplayUtils.dip2px(96.0F)) / 4);
                iv.setLayoutParams(params);
            }
        };
        rvUsers.setAdapter(adapter);
    }

    public void show(UserInfoBean conversationInfo, EMConversation.EMConversationType conversationType) {
        dataBinding.llOne.setVisibility(View.VISIBLE);
        this.conversationType = conversationType;
        this.conversationInfo = conversationInfo;
        // One fixed id and the mg_zy_service account get bundled icons; every other id loads its
        // image through ChatUtil using the portrait URL.
        if ("116105966321665".equals(conversationInfo.getHuanxinId())) {
            dataBinding.ivHead.setImageResource(R.mipmap.ic_msg_mrhd);
        } else if (Constant.ChatAccount.mg_zy_service.equals(conversationInfo.getHuanxinId())) {
            dataBinding.ivHead.setImageResource(R.mipmap.ic_msg_kefu);
        } else {
            ChatUtil.getInstance().setImage(context, conversationInfo.getHuanxinId(), conversationInfo.getPortraitUrl(), dataBinding.ivHead);
        }
        dataBinding.tvUserName.setText(conversationInfo.getNickname());
        show();
    }

    public void show(List<UserInfoBean> informationBeans) {
        // Only a list of more than one recipient changes the title; with zero or one entry the
        // layout's own title stays.
        if (informationBeans.size() > 1) {
            dataBinding.tvTitle.setText("分别发送给：");
        }
        dataBinding.rvUsers.setVisibility(View.VISIBLE);
        // Hands the list to the adapter, which binds each entry through convert above.
        adapter.setNewInstance(informationBeans);
        show();
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Computed in double, so a 1080 px screen gives 864.0 before the cast to int.
        attributes.width = (int) (DisplayUtils.getScreenWidthPx() * 4.0 / 5.0);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_forward;
    }

    protected void onOnePersonForward(UserInfoBean conversationInfo, EMConversation.EMConversationType conversationType) {

    }

    protected void send() {

    }
}
