/*
 * Shows a paged list of matching members fetched from the server, lets the user narrow it with
 * filters picked on another screen, and lets them open, follow, message or poke a listed member.
 * onCreate first reads a last known position, then initView wires the list and sends the first
 * page request. Every server reply arrives on mHandler under a message code, and the handler
 * updates searchList, the adapter and the empty-state view. Filter values returned in
 * onActivityResult are kept in fields, shown as a summary line and reused by every later page
 * request until the next filter result. Message and poke actions first ask the server whether the
 * other member is blacklisted, and only an answer of "0" lets the chat or the poke request go
 * ahead.
 */
package com.lanlatra.matchmake.tab.lotluck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.adapter.ItemAdapter;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.lotluck.LotLuckWantInfo;
import com.lanlatra.matchmake.info.message.ClickOther;
import com.lanlatra.matchmake.info.message.IsChatBlackInfo;
import com.lanlatra.matchmake.info.message.MemberFocusSomebody;
import com.lanlatra.matchmake.item.CityItem;
import com.lanlatra.matchmake.item.LotLuckItem;
import com.lanlatra.matchmake.item.ProvinceItem;
import com.lanlatra.matchmake.item.UserlotLuckItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.tab.message.ChatUtils;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;

import com.lanlatra.matchmake.utils.Logs;
import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽签列表界面（更多这边的
 */
public class LotLuckMorePersonActy extends BaseActy {

	/**
	 * Renders searchList; each change to searchList is followed by setItems or
	 * notifyDataSetChanged so the rows match the list.
	 */
	private ItemAdapter adapter;
	// 显示更多
	private PullToRefreshListView personLV;
	/**
	 * Set only from the detail screen's result, together with position, which indexes searchList.
	 */
	private boolean posFocous;
	private int position;
	// 没有符合条件的人
	private RelativeLayout noPersonRL;
	/**
	 * Holds the readable summary of the active filters, built in onActivityResult.
	 */
	private TextView searchFilters;
	// 筛选页面传回的条件
	private String city_code;
	private String age;
	private String height;
	private String province_code;
	private String loveCompanyType;
	private String industry;
	private String edu;
	private String income;
	private String marriage;
	private String house;
	private String car;
	/**
	 * ****************************************************
	 * 		 Handler消息类型
	******************************************************
	 */
	public static final int LOTLUCK_MORE = 1;		
	/**
	 * mHandler message codes; each names which reply object the handler should read.
	 */
	public static final int FOCOUS_SOMEBODY = 2;    //关注
	
	/**
	 * Used as startActivityForResult request codes, not as handler codes.
	 */
	private static final int SEARCH_BY_CONDITION = 3;    // 搜索
	private static final int ENTER_DETAIL = 4;			 // 进入明细
	/**
	 * Both codes carry the same blacklist reply; IS_BLACK continues to a chat, IS_BLACK_CYX
	 * continues to a poke.
	 */
	public static final int IS_BLACK=5;
	public static final int IS_BLACK_CYX=6;
	/**
	 * 1-based page index: the load-more callback increments it, a new filter result resets it to
	 * 1, and the handler uses 1 to decide between the empty-state view and simply ending paging.
	 */
	private int pageNum = 1;
	//筛选
	private TextView distance;
	private TextView online;

	private HttpApi httpApi;
	private LotLuckWantInfo info;
	private MemberFocusSomebody foucusInfo;   //关注请求

	private LocationManager locationManager;
	private LocationListener locationListener;
	
	/**
	 * Exactly 0 is the marker for no fix; sendRequet turns it into an empty string, so a true 0.0
	 * coordinate is also sent empty.
	 */
	private double latitude=0;  //为0时上传空
	private double longitude=0;
	
	/**
	 * 服务器返回————————————————————————————————————
	 */
	private List<LotLuckItem> list;
    /**
     * Accumulates every page received; adapter positions passed to click callbacks index into it.
     */
    private List<LotLuckItem> searchList;
	private UserlotLuckItem item;
	/**
	 * Row the pending follow reply applies to, set just before sendFocusRequest.
	 */
	private int focousPosition=0;
	/**
	 * True when the pending request is an unfollow; set at send time and read by the handler to
	 * pick the toast and the new flag.
	 */
	private boolean  isFocous=false;
	
	/**
	 * 下面为即时聊天
	 */
	private IsChatBlackInfo isBlackInfo;
	/**
	 * Row that the pending blacklist and poke replies refer to; a second tap before a reply
	 * arrives moves it to the new row.
	 */
	private int positionMessage;
	/**
	 * One instance is reused for every poke; its target id is set right before each request.
	 */
	private ClickOther clickOther=new ClickOther();
	/**
	 * 戳一下===========================================================================
	 */
	
	private static final int ONCLICK = 4356501;
	/**
	 * Handler
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs for every message before the switch, so any progress bar is closed whatever
			// reply arrives.
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case ONCLICK:
				// The poke reply: "0" means success, and the toast names the row stored in
				// positionMessage.
				if (clickOther.requestResult().equals("0")) {
					CustomToast.showToast(mContext,"你戳了"+searchList.get(positionMessage).getPetName()+"一下");
				}else {
					CustomToast
						.showToast(
								mContext,
								TextUtils.isEmpty(clickOther.getMessage()) ? "网络异常"
										: clickOther.getMessage());
				}
				break;
			case IS_BLACK:
				if (isBlackInfo.requestResult().equals("0")) {
					if (!TextUtils.isEmpty(isBlackInfo.getIsBlack())) {
						if (isBlackInfo.getIsBlack().trim().equals("0")) {
							//发起单聊
							String vipFlag = "0";
							// Picks the chat flag from the user's own sex: "1" gives "2", "2"
							// gives "1", and any other value leaves "0".
							if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
								vipFlag="2";
							}
							if (BaseInfo.mPersonalInfo.getSex().trim().equals("2")) {
								vipFlag="1";
							}
							
							// Opens the chat for the row saved in positionMessage, passing "0" as
							// the last argument.
							ChatUtils chat = new ChatUtils(mContext, searchList.get(positionMessage).getId(), vipFlag,searchList.get(positionMessage).getHeadFilePath(),searchList.get(positionMessage).getPetName(),"0");				
							chat.startSingleChat();
						}else {
							CustomToast.showToast(mContext, "对方已被拉黑，不可发送信息，如需发送，请至设置-黑名单中解除！");	
						}
					}else {
						CustomToast.showToast(mContext, "对方可能已被拉黑，不可发送信息，如需发送，请至设置-黑名单中解除！");
					}
				}else {
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(clickOther.getMessage()) ? "网络异常"
											: clickOther.getMessage());
				}
				break;
			case IS_BLACK_CYX:
				if (isBlackInfo.requestResult().equals("0")) {
					if (!TextUtils.isEmpty(isBlackInfo.getIsBlack())) {
						if (isBlackInfo.getIsBlack().trim().equals("0")) {
							//戳一下
							clickOther.setToId(searchList.get(positionMessage).getId());
							// The poke is sent only after the blacklist check answers "0"; its
							// reply comes back under ONCLICK.
							HttpApi.getInstance().doActionWithMsg(clickOther, mHandler, ONCLICK);
							
						}else {
							CustomToast.showToast(mContext, "对方已被拉黑，如需戳一下，请至设置-黑名单中解除！");	
						}
					}else {
						CustomToast.showToast(mContext, "对方可能已被拉黑，如需戳一下，请至设置-黑名单中解除！");
					}
				}else {
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(clickOther.getMessage()) ? "网络异常"
											: clickOther.getMessage());
				}
				break;
			case LOTLUCK_MORE:    //请求更多
				// Example: a page returning 7 members is appended, and since 7 < 10 paging stops;
				// a page of exactly 10 keeps load-more enabled.
				if (info.requestResult().equals("0")) {  //请求成功
					if (info.getItem()==null) {
						CustomToast.showToast(mContext, "获取更多列表失败！");
						// Leaves the list and the paging state unchanged; the progress bar was
						// already stopped above.
						return;
					}
				   item = info.getItem();
				   list = item.getSearchList();
				   if (list.size()>0) {
					   personLV.setVisibility(View.VISIBLE);
					   noPersonRL.setVisibility(View.GONE);
					   // Pages are appended, not replaced, so row positions stay stable across
					   // loads.
					   searchList.addAll(list);   //总的列表
					   adapter.setItems(searchList);
					   adapter.notifyDataSetChanged();
					   // 10 matches rowsPerPage in sendRequet, so a full page suggests more rows
					   // may follow.
					   if (list.size() < 10) {
							personLV.onMoreComplete(false);
						} else {
							personLV.onMoreComplete(true);
					   }
					}else {   //0条数据
						// An empty first page shows the empty-state view; an empty later page
						// keeps the rows already shown and only ends paging.
						if (pageNum==1) {
							personLV.setVisibility(View.GONE);
							noPersonRL.setVisibility(View.VISIBLE);
						}else {
							personLV.setVisibility(View.VISIBLE);
							noPersonRL.setVisibility(View.GONE);
							personLV.onMoreComplete(false);
						}
					}
				}else {
					// Ends the load-more footer on failure so it stops waiting.
					personLV.onMoreComplete(false);
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
											: info.message);
				}
				break;
			case FOCOUS_SOMEBODY:  //关注
				if (foucusInfo.requestResult().equals("0")) {
					// Uses the direction captured at send time: an unfollow clears FocusId to "",
					// a follow sets it to "true". A non-empty FocusId is what marks a row as
					// followed.
					if (isFocous) {
						CustomToast.showToast(mContext, "取消关注成功");
						searchList.get(focousPosition).setFocusId("");
					}else {
						CustomToast.showToast(mContext, "关注成功");
						searchList.get(focousPosition).setFocusId("true");
					}
 					adapter.notifyDataSetChanged();
				}else {
					CustomToast
							.showToast(
									mContext,
									TextUtils.isEmpty(foucusInfo.getMessage()) ? "网络连接超时,请重试~"
											: foucusInfo.getMessage());
				}
				
				
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 获取位置坐标===========================================================================
	 */
	private void getLocation(){
		// Tries the GPS last known fix first; if one exists it returns without registering a
		// listener, which is why onDestroy checks locationListener for null.
		if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			 if(location != null){
				 latitude = location.getLatitude();
				 longitude = location.getLongitude();
				 return;
			 }
		}
		// The listener only logs updates; the coordinates come from the network last known fix
		// read right after registering.
		locationListener = new LocationListener(){
			@Override
			public void onLocationChanged(Location location) {
				// Called when a new location is found by the network location provider.
				if(location != null){
					Logs.e("Map", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
				}
			}
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}
			@Override
			public void onProviderEnabled(String provider) {
			}
			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		// Asks for network updates at most every 1000 ms, with a 0 m distance threshold.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
		// May be null, for example when no fix was ever taken, leaving both coordinates at 0 so
		// the request sends them empty.
		Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if(location != null){
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
	}

	// *****************************************
	// * LifeCycle
	// *****************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_more_person);

			// Location is read before initView because initView sends the first request, which
			// reads latitude and longitude.
			locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			getLocation();
			initView();


	}

	@Override
	protected void onDestroy() {
		// The network listener is registered only when GPS had no fix.
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("更多缘分");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.regist_acty_bg));
		// The back and funnel buttons both route to onClick.
		titleBar.back.setOnClickListener(this);

		titleBar.additon.setVisibility(View.VISIBLE);
		titleBar.additon.setImageResource(R.drawable.black_funnel);
		titleBar.additon.setOnClickListener(this);
		// 筛选
		distance = (TextView) findViewById(R.id.luck_tv_distance);
		online= (TextView) findViewById(R.id.luck_tv_online);
	    searchFilters = (TextView) findViewById(R.id.search_filters_tv);
		distance.setOnClickListener(this);
		online.setOnClickListener(this);

		personLV = (PullToRefreshListView) findViewById(R.id.luck_lv_person);
		adapter = new ItemAdapter(this);
		personLV.setAdapter(adapter);
		// The footer view drives load-more through the listener below; the header view is hidden.
		personLV.setShowFootView(true);
		personLV.setShowHeaderView(false);
		// 拉动更多监听器
		personLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				// Incremented before sending so the request asks for the next page; the handler
				// then sees the new page number.
				pageNum++;
				sendRequet();
			}
		});
		// Created before the first request is sent, since the handler appends to it with addAll.
		searchList = new ArrayList<LotLuckItem>();
		adapter.setOnViewClickListener(new ItemAdapter.OnViewClickListener() {
			
			@Override
			public void onViewClick(View view, int position) {
				// Opens the detail screen with the member id, the row position and the follow
				// state as the string "true" or "false"; the result is handled in the ENTER_DETAIL
				// branch.
				if (view.getId() == R.id.luck_ci_head) {  //明细
					Intent intent=new Intent(mContext,LotLuckWantedDetailActy.class);
					intent.putExtra("id", searchList.get(position).getId());
					intent.putExtra("position", position);
					intent.putExtra("isFocous", TextUtils.isEmpty(searchList.get(position).getFocusId())?"false":"true");
					startActivityForResult(intent, ENTER_DETAIL);
					
				}
				// Records the row first so the follow reply updates the right item.
				if (view.getId() == R.id.luck_ll_collect) {  //关注
					focousPosition = position;  
					sendFocusRequest(position);
				}
				
				// Message and poke both store the row and send a fresh blacklist check; only the
				// handler code, IS_BLACK or IS_BLACK_CYX, decides which action follows the reply.
				if (view.getId() == R.id.luck_ll_message) {  //发消息
					//黑名单
		            positionMessage = position;		
						httpApi = HttpApi.getInstance();
						isBlackInfo = new IsChatBlackInfo();
						isBlackInfo.black_memberId = searchList.get(position).getId();
						httpApi.doActionWithMsgAndTimeOut(isBlackInfo, mHandler, IS_BLACK, 30000);						
					}			
				if (view.getId() == R.id.luck_ll_cyx) {  //戳一下
					//黑名单
					positionMessage = position;		
						httpApi = HttpApi.getInstance();
						isBlackInfo = new IsChatBlackInfo();
						isBlackInfo.black_memberId =  searchList.get(position).getId();
						httpApi.doActionWithMsgAndTimeOut(isBlackInfo, mHandler, IS_BLACK_CYX, 30000);		
				}else if (view.getId() == R.id.tlt_send_msg) {  //跳转聊天界面//对人发送聊天
					
					// 对人发起单独聊天

					LotLuckItem checkItem = searchList.get(position);
					
					// This path starts a chat without a blacklist check and passes the member's
					// status as the last argument; the flag is derived from sex the same way as in
					// the handler.
					String vipFlag = "0";
					if (BaseInfo.mPersonalInfo.getSex().trim().equals("1")) {
						vipFlag="2";
					}
					if (BaseInfo.mPersonalInfo.getSex().trim().equals("2")) {
						vipFlag="1";
					}

					ChatUtils chat = new ChatUtils(mContext,
							checkItem.getId(), vipFlag,
							checkItem.getHeadFilePath(),
							checkItem.getPetName(),
							""+checkItem.getStatus());				
					chat.startSingleChat();
				}
			}
		});
		 // Looked up before the first request so the handler can toggle it.
		 noPersonRL = (RelativeLayout) findViewById(R.id.lotluck_rl_nothing);
		sendRequet(); // 默认加载第一页
	}
	/**
	 * 关注他
	 */
	private void sendFocusRequest(int position){
		// The progress bar is closed in the handler when the reply arrives.
		ProgressDialogUtil.startProgressBar(mContext, "发送请求中...");
		httpApi = HttpApi.getInstance();
		 foucusInfo = new MemberFocusSomebody();
		if (TextUtils.isEmpty(searchList.get(position).getId().trim())) {
			CustomToast.showToast(mContext, "未正确获取被关注人ID");
		}else {
			// A non-empty FocusId means the member is already followed, so mark "0" asks to
			// unfollow; an empty or null FocusId sends "1" to follow.
			if(!TextUtils.isEmpty(searchList.get(position).getFocusId())){
				//取消关注
				foucusInfo.mark="0";
				isFocous=true;
			}else {
				foucusInfo.mark="1";  //关注
				isFocous=false;
			}
			foucusInfo.focusID = searchList.get(position).getId().trim();
			// The reply comes back under FOCOUS_SOMEBODY with a 30000 ms timeout.
			httpApi.doActionWithMsgAndTimeOut(foucusInfo, mHandler, FOCOUS_SOMEBODY,30000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tb_ibtn_back: // 返回
			this.finish();
			break;
		case R.id.tb_ibtn_addition: // 筛选
			// The filter screen returns its choices to onActivityResult under SEARCH_BY_CONDITION.
			Intent intent = new Intent(this, LotLuckWantedActy.class);
			startActivityForResult(intent, SEARCH_BY_CONDITION);
			break;
		}
	}
	/**
	 * 请求更多///获取更多列表数据||根据条件搜索
	 */
	private void sendRequet(){
		// 发送请求
		httpApi = HttpApi.getInstance();
		// A fresh request object per call, so the handler reads the reply of the latest request.
		info =  new LotLuckWantInfo(mContext);
		info.userToken = BaseInfo.mUserToken;
		info.pageNum = pageNum;
		info.memberId = BaseInfo.mPersonalInfo.getId();
		// Page size 10; the handler's "< 10" check assumes this value.
		info.rowsPerPage = "10";
		if (latitude==0) { //获取不到位置,暂时上传空
			info.latitude="";
		}else {
			info.latitude=latitude+"";
		}
		if (longitude==0) { //获取不到位置,暂时上传空
			info.longitude="";
		}else {
			info.longitude=longitude+"";
		}
		//不为空的赋值
		if (!TextUtils.isEmpty(age)) {
			info.age =age;
		}
		if (!TextUtils.isEmpty(height)) {
			info.height =height;
		}
		if (!TextUtils.isEmpty(city_code)) {
			info.city_code=city_code;
		}
		if (!TextUtils.isEmpty(province_code)) {
			info.province_code =province_code;
		}
		if (!TextUtils.isEmpty(loveCompanyType)) {
			info.loveCompanyType=loveCompanyType;
		}
		if (!TextUtils.isEmpty(industry)) {
			info.industry =industry;
		}
		if (!TextUtils.isEmpty(edu)) {
			info.edu =edu;
		}
		if (!TextUtils.isEmpty(income)) {
			info.income =income;
		}
		if (!TextUtils.isEmpty(marriage)) {
			info.marriageHistory =marriage;
		}
		if (!TextUtils.isEmpty(house)) {
			info.house_id=house;
		}
		if (!TextUtils.isEmpty(car)) {
			info.car_id=car;
		}
		
		
		// The reply arrives under LOTLUCK_MORE with a 30000 ms timeout.
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, LOTLUCK_MORE, 30000);
	}

	public void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; a cancelled filter or detail screen leaves the list
		// as it is.
		if (resultCode == Activity.RESULT_OK) {
			//筛选
			if (requestCode == SEARCH_BY_CONDITION) {

				// Page and list are reset before the new filters are applied, so the next request
				// loads page 1 into an empty list.
				pageNum = 1; // 页数重置为1
				if (searchList != null) {
					searchList.clear();
					adapter.setItems(searchList);
					adapter.notifyDataSetChanged();
				}
				ProvinceItem province;
				CityItem city;
				StringBuilder sb = new StringBuilder();
				String provinceName = null;
				
				// A province code of "0" is kept and sent but adds no label; any other code is
				// looked up only to give a fallback label when no city label is produced.
				if (!TextUtils.isEmpty(data.getStringExtra("province_code"))) {
					province_code = data.getStringExtra("province_code");
					
					if (province_code.equals("0")) {
						province_code = "0";
						
					}else {
						province = BaseInfo.dbAreaManager.getProvince(province_code);
						if (province!=null) {
							provinceName = province.getProvince();
						}
					}
				}else {
					province_code = "";
				}
				
				// Example: a city code that resolves adds the city name alone; one that does not
				// resolve falls back to the province name; with no city code, the province name is
				// used if found.
				if (!TextUtils.isEmpty(data.getStringExtra("city_code"))) {// 城市筛选
					city_code = data.getStringExtra("city_code");
					
					if (city_code.equals("0")) {
						city_code = "0";
						
					}else {
						city = BaseInfo.dbAreaManager.getCity(city_code);
						if (city!=null) {
							sb.append(city.getCity());
						}else {
							if (!TextUtils.isEmpty(provinceName)) {
								sb.append(provinceName);
							}
						}
					}
					
					
				}else {
					city_code = "";
					if (!TextUtils.isEmpty(provinceName)) {
						sb.append(provinceName);
					}
					
				}
				// The request gets the "age" extra, while the summary shows the separate
				// "ageWanted" extra followed by "岁".
				if (!TextUtils.isEmpty(data.getStringExtra("age"))) {//拿年龄筛选
					age = data.getStringExtra("age");
					if (sb.length()>0) {
						sb.append("、");
					}
					sb.append(data.getStringExtra("ageWanted") + "岁");
					
				}else {
					age="";
				}
				
				// Same split as age: "height" is sent, "heightWanted" plus "cm" is shown.
				if (!TextUtils.isEmpty(data.getStringExtra("height"))) {//身高筛选
					height = data.getStringExtra("height");
					if (sb.length()>0) {
						sb.append("、");
					}
					sb.append(data.getStringExtra("heightWanted") + "cm");
				}else {
					height = "";
				}
				
				
				
				// Codes 1 to 9 add a label; any other non-empty code is still sent but adds
				// nothing to the summary.
				if (!TextUtils.isEmpty(data.getStringExtra("companyType"))) {//单位类型筛选
					loveCompanyType = data.getStringExtra("companyType");
					if (loveCompanyType.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("政府机关");
					}else if (loveCompanyType.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("事业单位");
					}else if (loveCompanyType.trim().equals("3")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("外资企业");
					}else if (loveCompanyType.trim().equals("4")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("世界500强");
					}else if (loveCompanyType.trim().equals("5")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("上市公司");
					}else if (loveCompanyType.trim().equals("6")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("国有企业");
					}else if (loveCompanyType.trim().equals("7")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("民营企业");
					}else if (loveCompanyType.trim().equals("8")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("自有公司");
					}else if (loveCompanyType.trim().equals("9")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("其他");
					}
				}else {
					loveCompanyType="";
					
				}
				// Industry is sent with the request but never appears in the summary.
				if (!TextUtils.isEmpty(data.getStringExtra("industry"))) {
					industry = data.getStringExtra("industry");
				}else {
					industry="";
				}
				//学历
				if (!TextUtils.isEmpty(data.getStringExtra("edu"))) {
					edu = data.getStringExtra("edu");
					if (edu.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("大专以下");
						
					}else if (edu.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("大专");
					}else if (edu.trim().equals("3")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("本科");
					} else if (edu.trim().equals("4")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("硕士及以上");
					} 
					
				}else {
					edu="";
				}
				if (!TextUtils.isEmpty(data.getStringExtra("income"))) {
					income = data.getStringExtra("income");
					if (income.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("2000以下");
					}else if (income.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("2k-5k元");
					}else if (income.trim().equals("3")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("5k-10k元");
					}else if (income.trim().equals("4")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("10k-20k元");
					}else if (income.trim().equals("5")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("20k元以上");
					}
				}else {
					income="";

				}

				// Code "4" is sent with the request but adds no label.
				if (!TextUtils.isEmpty(data.getStringExtra("marriageHistory"))) {
					marriage = data.getStringExtra("marriageHistory");
					if (marriage.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("未婚");
					}else if (marriage.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("离异");
					}else if (marriage.trim().equals("3")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("丧偶");
					}else if (marriage.trim().equals("4")) {
						
					}

				}else {
					marriage="";

				}
				// House codes 1 to 8 add a label; others are sent unlabeled.
				if (!TextUtils.isEmpty(data.getStringExtra("house_id"))) {
					house = data.getStringExtra("house_id");
					if (house.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("暂未购房");
					}
					else if (house.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("有购房");
					}
					else if (house.trim().equals("3")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("与人合租");
					}
					else if (house.trim().equals("4")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("独自租房");
					}else if (house.trim().equals("5")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("与父母同住");
					}else if (house.trim().equals("6")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("住朋友家");
					}else if (house.trim().equals("7")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("住单位");
					}else if (house.trim().equals("8")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("需要时购置");
					}
					
				}else {
					house="";

				}
				// Car codes 1 and 2 add a label; others are sent unlabeled.
				if (!TextUtils.isEmpty(data.getStringExtra("car_id"))) {
					car = data.getStringExtra("car_id");
					if (car.trim().equals("1")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("暂未购车");
						
					}
					else if (car.trim().equals("2")) {
						if (sb.length()>0) {
							sb.append("、");
						}
						sb.append("有车");
						
					}
				}else {
					car="";

				}
				// Example: a resolved city plus education "3" shows "<city>、本科"; with no labelled
				// filters the line is empty.
				searchFilters.setText(sb.toString()); 
				// Loads page 1 with the new filter fields.
				sendRequet();
			}else if (requestCode==ENTER_DETAIL) {
				// Reads the row index (default 0) and the "isfocous" extra (default false); true
				// sets FocusId to "true" and false sets null, which the follow logic treats as not
				// followed.
				position = data.getIntExtra("position", 0);
				posFocous = data.getBooleanExtra("isfocous", false);
				if (posFocous) {
					searchList.get(position).setFocusId("true");
				}else {
					searchList.get(position).setFocusId(null);
				}
				adapter.notifyDataSetChanged();
			}
		}
	};

}
