/*
 * Binds timeline entries to the rows of a scrolling list and places marquee adverts inside some of
 * those rows. Adapter position p shows data item p-1, so position 0 and positions past the data
 * size are not bound. The row at position 1 also carries a send-post bar, unless topic mode is on
 * or the current user passes isHnOrPublicHn. Filling each row's views is handed to a
 * DynamicItemAdapter built in the constructor, which also receives the listener and HttpProxy
 * setters. setMars stores the adverts and computes adindexs, the positions at which
 * onBindViewHolder shows them.
 */
package com.lanlatra.matchmake.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.NinePicView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.bean.dynamic.TimelineMap;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.renneza.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends UltimateViewAdapter<DynamicAdapter.ViewHolder>
{
	/**
	 * Created in the constructor. It fills each row's views and holds the listener that row clicks
	 * call.
	 */
	DynamicItemAdapter itemAdapter;
	private List<TimelineMap> data;
	private Context context;
	/**
	 * Adapter positions that carry an advert: entry i is the position of advert i in mars. setMars
	 * rebuilds it.
	 */
	private ArrayList<Integer> adindexs = new ArrayList<Integer>();

	/**
	 * Adverts to show. Null or empty means no row shows an advert.
	 */
	private ArrayList<MarqueeAdvertise> mars;
	/**
	 * 是否是话题（用于判断是否需要显示发帖的条目）
	 */
	private boolean mIsTopic = false;

	/**
	 * 设置发布动态的监听
	 */
	public void setSendDynamicListener(OnItemSendDynamicListener listener)
	{
		this.sendDynamicListener = listener;
	}

	private OnItemSendDynamicListener sendDynamicListener;

	/**
	 * Row clicks in onBindViewHolder read this listener back through
	 * itemAdapter.getItemAdapterListenser().
	 */
	public void setItemAdapterListenser(DynamicItemAdapter.DynamicItemAdapterListenser itemAdapterListenser)
	{
		if (this.itemAdapter != null)
		{
			this.itemAdapter.setItemAdapterListenser(itemAdapterListenser);
		}
	}

	public void setMars(ArrayList<MarqueeAdvertise> mars)
	{
		if (mars != null)
		{
			this.mars = mars;
			// Positions start at 2 and the gap grows by one per advert. With three adverts, index
			// goes 3, 4, 5, the loop adds 2+3, 5+4 and 9+5, and adindexs becomes [2, 5, 9, 14].
			// The list holds one more entry than there are adverts; onBindViewHolder ignores the
			// last one because it checks the index against mars.size().
			adindexs.clear();
			adindexs.add(2);
			index=2;
			for (int i = 0; i < mars.size(); i++)
			{
				index++;
				adindexs.add(adindexs.get(i)+index);
			}
		} else
		{
			// Leaves adindexs as it was; binding skips adverts anyway because mars is null.
			this.mars = null;
		}
	}

	public void setHttpProxy(HttpProxy httpProxy)
	{
		this.itemAdapter.setHttpProxy(httpProxy);
	}

	public DynamicAdapter(Context context, List<TimelineMap> data)
	{
		super();
		this.context = context;
		this.data = data;
		this.itemAdapter = new DynamicItemAdapter(context, this);
	}

	@Override
	public ViewHolder getViewHolder(View view)
	{
		return new ViewHolder(view);
	}

	@Override
	public DynamicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent)
	{
		// Inflates with the parent for layout params but without attaching, since RecyclerView
		// attaches rows itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public int getAdapterItemCount()
	{
		// A null list and an empty list both give zero rows.
		if (data != null && data.size() != 0)
		{
			return data.size();
		}

		return 0;
	}

	@Override
	public long generateHeaderId(int i)
	{
		// Every row gets the same header id, 0.
		return 0;
	}

	@Override
	public void onBindViewHolder(DynamicAdapter.ViewHolder holder, final int position)
	{
		// Position 0 and positions past data.size() are not bound here. Position p maps to data
		// item p-1.
		if (position > 0&&position<=data.size())
		{
			UserInfoItem mUserInfo = BaseInfo.getInstance().getmUserInfo();
			// Each branch sets both the send bar and the divider, because holders are reused and
			// would otherwise keep the visibility from an earlier row.
			if (!mUserInfo.isHnOrPublicHn())
			{
				if (mIsTopic)
				{
					holder.dynamic_send_rl.setVisibility(View.GONE);
					holder.divider.setVisibility(View.VISIBLE);

				} else
				{
					// Only the first data row (position 1) shows the send bar. Its tap goes to
					// sendDynamicListener if one is set.
					if (position == 1)
					{
						holder.dynamic_send_rl.setVisibility(View.VISIBLE);
						holder.divider.setVisibility(View.GONE);
						holder.dynamic_send_tv.setOnClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								if (sendDynamicListener != null)
								{
									sendDynamicListener.sendDynamic();
								}
							}
						});
					} else
					{
						holder.dynamic_send_rl.setVisibility(View.GONE);
						holder.divider.setVisibility(View.VISIBLE);
					}
				}
			}
			else
			{
				holder.dynamic_send_rl.setVisibility(View.GONE);
				holder.divider.setVisibility(View.VISIBLE);
			}

			// Final so the row click listener below can capture the data index.
			final int x = position -1;
			TimelineMap timeline = data.get(x);
			holder.photos_line.setTag("DYNAMIC_LIST");

			// itemAdapter fills every row view from timeline; x is the entry's index in data.
			itemAdapter.initView(x, timeline, holder.headPortraitBoxIv, holder.dynamic_icon, holder.dynamic_Crown, holder.dynamic_name, holder.dynamic_comment, holder.dynamic_company, holder.dynamic_title, holder.dynamic_title_detail,
					holder.dynamic_time, holder.dynamic_delete, holder.dynamic_like, holder.photos_line, holder.comment_contain, holder.dynamic_tuan, holder.dynamic_admin, holder.dynamic_age, holder.dynamic_edu, holder.dynamic_industry,
					holder.dynamic_companytype, holder.parentorchildline, holder.textchild, holder.childhorizontal, holder.parent_iv, holder.shareLine, holder.dynamic_id_type, holder.dynamic_auth);

			holder.view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					itemAdapter.getItemAdapterListenser().clickWatchComment(x);
				}
			});

			// Hidden first so a reused holder does not keep an advert from another position.
			holder.adload.setVisibility(View.GONE);
			int adWidth = UIUtil.getScreenWidth(context);
			// Example with adindexs [2, 5, 9, 14] and three adverts: position 5 gives i = 1 and
			// shows mars[1]. Position 14 gives i = 3, which fails i < mars.size(), so no advert is
			// shown there.
			if (mars != null && mars.size() > 0 && adindexs.contains(position))
			{
				final int i = adindexs.indexOf(position);
				if (i >= 0 && i < mars.size())
				{
					holder.adload.setVisibility(View.VISIBLE);
					// The picture URL is requested at the screen width and at the advert view's
					// layout height.
					int adHeight = holder.adload.getLayoutParams().height;
					String adurl = WebAddressAdapter.toPicUrl(mars.get(i).getPicPath(), adWidth, adHeight);
					itemAdapter.initAd(holder.adload, adurl, R.drawable.ic_picture_loading);

					final String url = mars.get(i).getUrl();
					holder.adload.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View arg0)
						{
							// An advert with a null or empty URL does nothing when tapped.
							if (url != null && !url.equals(""))
							{
								Intent intent = new Intent(context, AdWebContentActivity.class);
								intent.putExtra("URL", url);
								context.startActivity(intent);
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Builds a full-size ImageView for advert i that stretches the picture with FIT_XY and opens
	 * its URL in AdWebContentActivity on tap. It reads mars.get(i) again at tap time, so it uses
	 * the list held then.
	 */
	private ImageView getImage(final int i)
	{
		ImageView image = new ImageView(context);
		image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(WebAddressAdapter.toPicUrl(mars.get(i).getPicPath()), image);
		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, AdWebContentActivity.class);
				intent.putExtra("URL", mars.get(i).getUrl());
				context.startActivity(intent);
			}
		});
		return image;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup)
	{
		// No header holder is created.
		return null;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i)
	{

	}

	/**
	 * In topic mode no row shows the send bar. The flag is read at bind time, so rows already
	 * bound keep their state until they are rebound.
	 */
	public void setmIsTopic(boolean mIsTopic)
	{
		this.mIsTopic = mIsTopic;
	}

	/**
	 * Looks up each view of the dynamic_item layout once, so binding does no findViewById calls.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder
	{

		private TextView dynamic_name;
		private TextView dynamic_comment;
		private TextView dynamic_company;
		private TextView dynamic_title;
		private TextView dynamic_title_detail;
		private TextView dynamic_time;
		private TextView dynamic_delete;
		private TextView dynamic_like;
		private TextView dynamic_tuan;
		private TextView dynamic_admin;
		TextView dynamic_id_type;
		View dynamic_auth;

		private LinearLayout comment_contain;
		private NinePicView photos_line;
		private ImageView dynamic_icon;
		private View view;
		private ImageView headPortraitBoxIv;
		private ImageView adload;
		private TextView dynamic_age;
		private TextView dynamic_edu;
		private TextView dynamic_industry;
		private TextView dynamic_companytype;
		private LinearLayout parentorchildline;
		private LinearLayout childhorizontal;
		private TextView textchild;
		private ImageView parent_iv;
		private final ImageView dynamic_Crown;
		private LinearLayout shareLine;
		private RelativeLayout dynamic_send_rl;
		private ImageView divider;
		private TextView dynamic_send_tv;

		public ViewHolder(View itemView)
		{
			super(itemView);
			// The whole row; onBindViewHolder sets its click listener.
			view = itemView;
			dynamic_name = (TextView) itemView.findViewById(R.id.dynamic_name);
			dynamic_comment = (TextView) itemView.findViewById(R.id.dynamic_comment);
			dynamic_company = (TextView) itemView.findViewById(R.id.dynamic_company);

			dynamic_title = (TextView) itemView.findViewById(R.id.dynamic_title);/*话题*/

			//话题详情
			dynamic_title_detail = (TextView) itemView.findViewById(R.id.dynamic_title_detail);

			dynamic_time = (TextView) itemView.findViewById(R.id.dynamic_time);
			dynamic_delete = (TextView) itemView.findViewById(R.id.dynamic_delete);

			dynamic_like = (TextView) itemView.findViewById(R.id.dynamic_like);
			dynamic_tuan = (TextView) itemView.findViewById(R.id.dynamic_tuan);
			dynamic_admin = (TextView) itemView.findViewById(R.id.dynamic_admin);
			dynamic_id_type = (TextView) itemView.findViewById(R.id.dynamic_id_type);
			dynamic_auth = itemView.findViewById(R.id.dynamic_auth);
			comment_contain = (LinearLayout) itemView.findViewById(R.id.comment_contain);
			photos_line = (NinePicView) itemView.findViewById(R.id.photos_line);
			dynamic_icon = (ImageView) itemView.findViewById(R.id.dynamic_icon);
			headPortraitBoxIv = (ImageView) itemView.findViewById(R.id.head_portrait_box_iv);
			adload = (ImageView) itemView.findViewById(R.id.adload);

			dynamic_age = (TextView) itemView.findViewById(R.id.dynamic_age);
			dynamic_edu = (TextView) itemView.findViewById(R.id.dynamic_edu);
			dynamic_industry = (TextView) itemView.findViewById(R.id.dynamic_industry);
			dynamic_companytype = (TextView) itemView.findViewById(R.id.dynamic_companytype);
			parentorchildline = (LinearLayout) itemView.findViewById(R.id.parentorchildline);
			childhorizontal = (LinearLayout) itemView.findViewById(R.id.childhorizontal);
			textchild = (TextView) itemView.findViewById(R.id.textchild);
			parent_iv = (ImageView) itemView.findViewById(R.id.parent_iv);
			dynamic_Crown = (ImageView) itemView.findViewById(R.id.crown);
			shareLine = (LinearLayout)itemView.findViewById(R.id.shareline);

			dynamic_send_rl = (RelativeLayout)itemView.findViewById(R.id.dynamic_send_rl);
			divider = (ImageView)itemView.findViewById(R.id.divider);
			dynamic_send_tv = (TextView)itemView.findViewById(R.id.dynamic_send_tv);
		}
	}

	/**
	 * 发布动态的监听接口
	 */
	public interface OnItemSendDynamicListener
	{
		/**
		 * Called when the send text in the first data row is tapped.
		 */
		public void sendDynamic();
	}

	/**
	 * Step counter for setMars. It is reset to 2 on each call and raised once per advert.
	 */
	int index = 2;
}
