/*
 * Turns a list of HnOrderInfo into order rows for a RecyclerView. onBindViewHolder fills shop,
 * package, matchmaker name and prices, then picks the status label and which action buttons show
 * from the order status and from isHongNiang(). Clicks that change an order are passed to an
 * optional OnElementClickListener. The appeal and pay buttons start their activities directly from
 * the stored context. Both the list and the listener are held in fields and read again at bind
 * time and at click time.
 */
package com.lanlatra.matchmake.hn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.hn.HnOrderInfo;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.MoneyFormatHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.user.HnAppealActivity;
import com.lanlatra.matchmake.hn.user.HnRechargeActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.math.BigDecimal;
import java.util.List;

public class HnOrderAdapter extends UltimateViewAdapter<HnOrderAdapter.ViewHolder> {
  /**
   * With this true, every count, create and bind call logs at verbose level.
   */
  private static final boolean DEBUG = true;
  private static final String TAG = HnOrderAdapter.class.getSimpleName();
  private Context mContext;
  /**
   * Held by reference as passed in, so a change the caller makes to the list shows once the
   * adapter is refreshed.
   */
  private List<HnOrderInfo> data;

  /**
   * Row actions for the host screen. Each call is skipped when no listener has been set.
   */
  public interface OnElementClickListener{
    void onContact(UserInfoItem userInfoItem);

    void onDeleteClick(HnOrderInfo orderInfo);

    void onConfirmCompleteOrder(HnOrderInfo orderInfo);

    void onCompleteOrder(HnOrderInfo orderInfo);

    void onTestPayOrder(HnOrderInfo orderInfo);

    void onItemClick(HnOrderInfo orderInfo);
  }

  private OnElementClickListener onElementClickListener;

  public HnOrderAdapter(Context context, List<HnOrderInfo> data) {
    mContext = context;
    this.data = data;
  }

  @Override
  public HnOrderAdapter.ViewHolder getViewHolder(View view) {
    if (DEBUG) {
      Logs.v(TAG, "--- getViewHolder");
    }

    return new HnOrderAdapter.ViewHolder(view);
  }

  @Override
  public HnOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
    if (DEBUG) {
      Logs.v(TAG, "--- onCreateViewHolder");
    }
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.hn_item_order, parent, false);
    return new HnOrderAdapter.ViewHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    // Returning null here means the adapter supplies no header views.
    return null;
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public int getAdapterItemCount() {
    // A null list counts as zero rows, so the view shows nothing rather than failing.
    int c = data == null ? 0 : data.size();
    if (DEBUG) {
      Logs.v(TAG, "--- getAdapterItemCount " + c);
    }
    return c;
  }

  @Override
  public long generateHeaderId(int position) {
    return 0;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    if (DEBUG) {
      Logs.v(TAG, "--- onBindViewHolder :" + position);
    }
    // Positions outside the list leave the holder as it is; onBindViewHolder does reach
    // data.size(), so this path expects a non-null list.
    if (position >= 0 && position < data.size()) {
      // Final so the click listeners below capture this row's order, not whichever order is bound
      // later.
      final HnOrderInfo item = data.get(position);

      // The appeal screen opens with no extras, so it gets nothing about this order.
      holder.appealTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, HnAppealActivity.class);
          mContext.startActivity(intent);
        }
      });
      holder.mStoreNameTxt.setText(item.getShopName());
      holder.timeTxtView.setText(item.getCreateTime());
      CommonUtils.displayImage(WebAddressAdapter.toPicUrl(item.getPackageCover()), holder.logoImg, R.mipmap.defeat);

      // Without matchmaker info the avatar is reset to the default image.
      if (item.getMatchmakerUserInfo() != null) {
        // The avatar URL takes a 20dp size converted to pixels, for example 40px on a density-2
        // screen.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(item.getMatchmakerUserInfo().getPortraitUrl(),
            UIUtil.dip2px(mContext, 20)), holder.hnIconImageView, R.mipmap.head_t);
      } else {
        holder.hnIconImageView.setImageResource(R.mipmap.head_t);
      }
      holder.txtView_title.setText(item.getPackageName());
      String name;
      // Falls back from nickname to real name to member number. TextUtils.isEmpty treats null and
      // "" alike, so an empty nickname and a null real name give the member number.
      if (item.getMatchmakerUserInfo() != null && !TextUtils.isEmpty(item.getMatchmakerUserInfo().getNickname())) {
        name = item.getMatchmakerUserInfo().getNickname();
      } else if (!TextUtils.isEmpty(item.getMatchmakerRealName())) {
        name = item.getMatchmakerRealName();
      } else {
        name = item.getMatchmakerMemberNo();
      }
      holder.hnNameTextView.setText("红娘: " + name);
      // The ID line always shows the member number, even when it was also used as the name.
      holder.hnIdTextView.setText("ID: " + item.getMatchmakerMemberNo());

      BigDecimal oriPrice = item.getPackagePrice();
      BigDecimal discountPrice = item.getPackagePreparePrice();
      String totalPriceStr;
      // A struck-through original price shows only when it is above the prepare price: 100 against
      // 80 strikes out 100 and shows 80. compareTo ignores scale, so 80.0 and 80.00 count as
      // equal.
      if(oriPrice.compareTo(discountPrice) > 0){
        holder.hnOriPriceTextView.setText(MoneyFormatHelper.getNf().format(item.getPackagePrice()));
        // Strike-through is added to the paint's existing flags.
        holder.hnOriPriceTextView.setPaintFlags(holder.hnOriPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

      }else {
        holder.hnOriPriceTextView.setText("");
      }
      holder.hnDiscountPriceTextView.setText(MoneyFormatHelper.getNf().format(item.getPackagePreparePrice()));
      // The total shown is the prepare price, not the original price.
      totalPriceStr = "合计: " + MoneyFormatHelper.getNf().format(item.getPackagePreparePrice());
      holder.totalPriceDesTextView.setText(totalPriceStr);
      if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
        holder.contactTxt.setText("联系买家");
      } else {
        holder.contactTxt.setText("联系卖家");
      }
      holder.contactTxt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onElementClickListener != null) {
            // The role is checked again at click time. isHongNiang() users contact the order's
            // user, and others contact the order's matchmaker info. Nothing is sent when that info
            // is null.
            if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
              onElementClickListener.onContact(item.getUserInfo());
            }else {
              if (item.getMatchmakerUserInfo() != null) {
                // The matchmaker info is flagged with "1" before it is passed on, which changes
                // the order's own object.
                item.getMatchmakerUserInfo().setIsMatchmaker("1");
                onElementClickListener.onContact(item.getMatchmakerUserInfo());
              }
            }

          }
        }
      });

      // Stays empty for status codes not handled below.
      String statusStr = "";
      // Status 0: isHongNiang() users get no command. Others get a pay button, unless getOverPay()
      // is 1, which hides the button and switches the status label.
      if (item.getOrderStatus() == 0) {
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
          holder.cmdTextView.setVisibility(View.GONE);
          statusStr = "待付款";
        } else {
          holder.cmdTextView.setText("去支付");
          holder.cmdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(mContext, HnRechargeActivity.class);
              // The amount is passed as a double, so the receiver gets the BigDecimal value in
              // double precision.
              intent.putExtra("intent_price", item.getOrderAmount().doubleValue());
              intent.putExtra("intent_order_id", item.getId());
              HnOrderAdapter.this.mContext.startActivity(intent);

            }
          });
          if (1 == item.getOverPay()) {
            statusStr = "已取消";
            holder.cmdTextView.setVisibility(View.GONE);
          } else {
            statusStr = "待付款";
            holder.cmdTextView.setVisibility(View.VISIBLE);
          }
        }
        holder.deleteTxt.setVisibility(View.VISIBLE);
      } else if (1 == item.getOrderStatus()) {
        statusStr = "已取消";
        holder.deleteTxt.setVisibility(View.VISIBLE);
        holder.cmdTextView.setVisibility(View.GONE);
      } else if (2 == item.getOrderStatus()) {
        statusStr = "服务中";
        holder.deleteTxt.setVisibility(View.GONE);
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
          holder.cmdTextView.setVisibility(View.VISIBLE);
          holder.cmdTextView.setText("结单");
          holder.cmdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (onElementClickListener != null) {
                onElementClickListener.onCompleteOrder(item);
              }
            }
          });
        } else {
          holder.cmdTextView.setVisibility(View.GONE);
        }
      } else if (3 == item.getOrderStatus()) {
        statusStr = "结单待确认";
        holder.deleteTxt.setVisibility(View.GONE);
        if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
          holder.cmdTextView.setVisibility(View.GONE);
        } else {
          holder.cmdTextView.setVisibility(View.VISIBLE);
          holder.cmdTextView.setText("确认结单");
          holder.cmdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (onElementClickListener != null) {
                onElementClickListener.onConfirmCompleteOrder(item);

              }
            }
          });
        }

      } else if (4 == item.getOrderStatus()) {
        statusStr = "交易成功";
        holder.deleteTxt.setVisibility(View.VISIBLE);
        holder.cmdTextView.setVisibility(View.GONE);
      } else if (5 == item.getOrderStatus()) {
        statusStr = "已完成";
        holder.deleteTxt.setVisibility(View.VISIBLE);
        holder.cmdTextView.setVisibility(View.GONE);
      } else {
        // Unknown codes leave the status blank, show delete and hide the command.
        holder.deleteTxt.setVisibility(View.VISIBLE);
        holder.cmdTextView.setVisibility(View.GONE);
      }
      holder.statusTxtView.setText(statusStr);

      // This runs after the status branches and overrides them, so isHongNiang() users never see
      // delete for any status. Only other users get the delete handler.
      if (BaseInfo.getInstance().getmUserInfo().isHongNiang()) {
        holder.deleteTxt.setVisibility(View.GONE);
      } else {
        holder.deleteTxt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (onElementClickListener != null) {
              onElementClickListener.onDeleteClick(item);

            }
          }
        });
      }

      // click on the whole item
      holder.mView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onElementClickListener != null) {
            onElementClickListener.onItemClick(item);
          }
        }
      });
    }

  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.txtView_total_price_des)
    TextView totalPriceDesTextView;

    @Nullable
    @BindView(R.id.txtView_store_name)
    TextView mStoreNameTxt;
    @Nullable
    @BindView(R.id.txtView_time)
    TextView timeTxtView;
    @Nullable
    @BindView(R.id.txtView_status)
    TextView statusTxtView;

    @Nullable
    @BindView(R.id.txtView_title)
    TextView txtView_title;

    @Nullable
    @BindView(R.id.img_avatar)
    ImageView logoImg;
    @Nullable
    @BindView(R.id.img_hn_icon)
    ImageView hnIconImageView;

    @Nullable
    @BindView(R.id.txtView_hn_name)
    TextView hnNameTextView;
    @Nullable
    @BindView(R.id.txtView_hn_id)
    TextView hnIdTextView;
    @Nullable
    @BindView(R.id.txtView_discount_price)
    TextView hnDiscountPriceTextView;

    @Nullable
    @BindView(R.id.txtView_ori_price)
    TextView hnOriPriceTextView;

    @Nullable
    @BindView(R.id.txtView_appeal)
    TextView appealTextView;
    @Nullable
    @BindView(R.id.txtView_delete)
    TextView deleteTxt;
    @Nullable
    @BindView(R.id.txtView_contact)
    TextView contactTxt;
    @Nullable
    @BindView(R.id.txtView_cmd)
    TextView cmdTextView;

    /**
     * Root view of the row, used for the whole-item click.
     */
    public View mView;


    public ViewHolder(View view) {
      super(view);
      mView = view;
      ButterKnife.bind(this, mView);

    }
  }

  public OnElementClickListener getOnElementClickListener() {
    return onElementClickListener;
  }

  /**
   * Can be set or replaced at any time, since every handler reads the field when clicked rather
   * than when bound.
   */
  public void setOnElementClickListener(OnElementClickListener onElementClickListener) {
    this.onElementClickListener = onElementClickListener;
  }
}
