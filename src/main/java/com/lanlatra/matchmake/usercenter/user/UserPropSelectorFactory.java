/*
 * Builds and shows the pickers used to edit user-profile and mate-preference properties, returning
 * each choice as one or two SelectOverEvent objects to an OnSelectorOverListener. createSelector
 * checks the type string against the type arrays in order, then against "height", "location",
 * "birthday" and the range and company types, and opens one matching dialog. Data lists for the
 * open dialog are kept in fields that the anonymous listeners read when the user confirms, so each
 * new createSelector call replaces what an earlier, still-open dialog's listener sees. setIsMate
 * and setAddCustom change later behaviour and take effect only for calls made after them.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanlatra.matchmake.Fate.BottomMultipleSelectDialog;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NumberPicker;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.widget.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
* @ClassName: UserPropSelectorFactory
* @Description: 方便创建属性选择对象
*
 */
public class UserPropSelectorFactory {

	/**
	 * Context for every dialog, toast and the CityAction this class creates.
	 */
	private Activity activity;
	public UserPropSelectorFactory(Activity activity){
		this.activity = activity;
	}

	/**
	 * Created on the first createSelector call and reused afterwards.
	 */
	CityAction cityAction;
	/**
	 * One scroll dialog shared by every single-column, two-column and range picker; each call
	 * replaces its click listener.
	 */
	ScrollCheckView mScrollCheckView;
	/**
	 * Built only on the first "company_type" request; later requests show the same dialog with the
	 * list and listener captured then.
	 */
	private BottomMultipleSelectDialog bottomMultipleSelectDialog;
	/**
	 * When true, getDatas reads mate-edit rows and getStr keeps placeholder names instead of
	 * filtering them.
	 */
	private boolean isMate;
	public void setIsMate(boolean isMate){
		this.isMate = isMate;
	}


	/**
	 * Types shown as a one-column single choice from base-info rows, matched by exact string
	 * equality.
	 */
	private String[] radioScrollCheckTypes = new String[] {
			"mateMarriageHistory",
			"mateCar",
			"mateHouse",
			"mateEdu",
			"mateCompanyType",
			"bloodType",
			"car",
			"companyType",
			"constellation",
			"cooking",
			"drinking",
			"edu",
			"house",
			"houseLoan",
			"income",
			"industry",
			"loveType",
			"marriageHistory",
			"memberSize",
			"nation",
			"sex",
			"smoking",
			"zodiac",
			"mateIncome"
	};
	/**
	 * Types shown as a two-column parent/child picker, where the second column is reloaded from
	 * the selected parent.
	 */
	private String[] multiScrollCheckTypes = new String[] {
			"jobType",
	};


	/**
	 * Types looked up as config rows; the value returned is the config id rather than a code.
	 */
	private String[] radioFavoriteTypes = new String[] {
			"1",
			"2",
			"3"
	};

	/**
	 * Written by createSelector and read later in listener callbacks, so they always hold the data
	 * of the most recent call.
	 */
	ArrayList<BaseInfro> secondDatas = null;
	ArrayList<BaseInfro> datas = null;
	List<ProvinceEntity> listProvinces = null;
	List<CityEntity> listAreas = null;
	ArrayList<String> cityStr = null;
	private TimePickerView pvTime;


	/**
	 * One picked item: displayValue is the text for the UI and value is what gets stored; tag is
	 * never set in this class.
	 */
	public static class SelectOverEvent{
		/**
		 * 显示值
		 */
		String displayValue;
		/**
		 * 返回的结果值
		 */
		String value;
		/**
		 * 用来区分的tag值
		 */
		Object tag;

		public String getDisplayValue() {
			return displayValue;
		}
		public void setDisplayValue(String displayValue) {
			this.displayValue = displayValue;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public Object getTag() {
			return tag;
		}
		public void setTag(Object tag) {
			this.tag = tag;
		}
	}
	/**
	 * Receives one event for single choices, and two for two-column or range choices, with the
	 * parent or minimum first.
	 */
	public interface OnSelectorOverListener{
		void onSelectOver(SelectOverEvent... events);
	}

	private ArrayList<Config> favorites;
	/**
	 * defaultVaue is a code for the radio types, text such as "175 cm" for height, and a city code
	 * for location; the other types ignore it.
	 */
	public void createSelector(String type, String defaultVaue,final OnSelectorOverListener onSelectorOverListener){
		if(cityAction == null) {
			cityAction = new CityAction(activity);
		}

		if(mScrollCheckView==null){
			mScrollCheckView = new ScrollCheckView(activity);
		}

		// Education whose auth status is 1 cannot be re-picked, so no dialog is shown.
		if("edu".equals(type)&&1==BaseInfo.getInstance().getmUserInfo().getUserEducationAuthStatus()){
			return;
		}

		for(String radioType : radioScrollCheckTypes){
			if(radioType.equals(type)) {
				datas = getDatas(type);
				// An empty list gets a "no data" toast instead of an empty dialog; the favorites
				// and multi branches do the same.
				if (datas.size() < 1) {
					CustomToast.showToast(activity, "暂无数据");
					return;
				}
				// Preselects the row whose code equals the default; a default with no match starts
				// at row 0.
				int pos = getPosition(datas,defaultVaue);
				mScrollCheckView.showDialog(getStr(datas),pos);
				mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
					@Override
					public void scrollOverListenser(int code) {

					}

					@Override
					public void clickOK(int firstCode, int secondCode) {
						// The display text comes from the getStr list and the code from datas at
						// the same index.
						String name = getStr(datas).get(firstCode);
						String second = datas.get(firstCode).getCode();
						SelectOverEvent event = new SelectOverEvent();
						event.setDisplayValue(name);
						event.setValue(second);
						if(onSelectorOverListener!=null){
							onSelectorOverListener.onSelectOver(event);
						}
					}

					@Override
					public void clickCancel() {

					}
				});
				return;
			}
		}

		for(String radioType : radioFavoriteTypes){
			if(radioType.equals(type)) {
				// Kept in a field so the clickOK listener below reads the same list that was
				// shown.
				favorites = BaseDBManager.getInstance().getConfigsFromType(type);
				if (favorites.size() < 1) {
					CustomToast.showToast(activity, "暂无数据");
					return;
				}
				// Shows names without "未选" entries; clickOK maps the picked index back into
				// favorites.
				mScrollCheckView.showDialog(getFavorites(favorites));
				mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
					@Override
					public void scrollOverListenser(int code) {

					}

					@Override
					public void clickOK(int firstCode, int secondCode) {
						String name = getFavorites(favorites).get(firstCode);
						String second = favorites.get(firstCode).getId();
						SelectOverEvent event = new SelectOverEvent();
						event.setDisplayValue(name);
						event.setValue(second);
						if(onSelectorOverListener!=null){
							onSelectorOverListener.onSelectOver(event);
						}
					}

					@Override
					public void clickCancel() {

					}
				});
				return;
			}
		}

		for(String radioType : multiScrollCheckTypes){
			if(radioType.equals(type)) {
				datas = getDatas(type);
				if (datas.size() < 1) {
					CustomToast.showToast(activity, "暂无数据");
					return;
				}
				// The second column first shows the children of the first parent;
				// scrollOverListenser reloads it when the first column moves.
				String parentCode = datas.get(0).getCode();
				String secondType = datas.get(0).getType();
				secondDatas = BaseDBManager.getInstance().getBaseInfrosFromParentEdit(secondType, parentCode);
				ArrayList<String> data2 = new ArrayList<>();
				// Placeholder names such as "无", "未选", "不限" and "未选择" are left out of the shown
				// second column, although secondDatas still contains them.
				for (BaseInfro baseInfro : secondDatas) {
					if("无".equals(baseInfro.getName())||"未选".equals(baseInfro.getName())||"不限".equals(baseInfro.getName())
							||"未选择".equals(baseInfro.getName())||"无".equals(baseInfro.getName())){
					}else{
						data2.add(baseInfro.getName());
					}
				}
				if(mScrollCheckView==null){
					mScrollCheckView = new ScrollCheckView(activity);
				}
				mScrollCheckView.showDialog(getStr(datas), data2);
				mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
					@Override
					public void scrollOverListenser(int code) {
						// Reloads the children of the parent at the scrolled index and overwrites
						// secondDatas, so clickOK reads the current second level.
						String parentcode = datas.get(code).getCode();
						String type = datas.get(code).getType();
						secondDatas = BaseDBManager.getInstance().getBaseInfrosFromParentEdit(type, parentcode);
						ArrayList<String> data2 = new ArrayList<>();
						for (BaseInfro baseInfro : secondDatas) {
							if("无".equals(baseInfro.getName())||"未选".equals(baseInfro.getName())||"不限".equals(baseInfro.getName())
									||"未选择".equals(baseInfro.getName())||"无".equals(baseInfro.getName())){
							}else{
								data2.add(baseInfro.getName());
							}
						}
						mScrollCheckView.refreshData(data2);
					}

					@Override
					public void clickOK(int firstCode, int secondCode) {
						// The first event carries only the parent code with an empty display; the
						// second carries the child's name and code.
						String name = "";
						String first = datas.get(firstCode).getCode();
						SelectOverEvent event = new SelectOverEvent();
						event.setDisplayValue(name);
						event.setValue(first);


						String name2 = secondDatas.get(secondCode).getName();
						String second = secondDatas.get(secondCode).getCode();
						SelectOverEvent event2 = new SelectOverEvent();
						event2.setDisplayValue(name2);
						event2.setValue(second);

						if(onSelectorOverListener!=null){
							onSelectorOverListener.onSelectOver(event,event2);
						}

					}

					@Override
					public void clickCancel() {

					}
				});
				return;
			}
		}
		if("height".equals(type)){
			final NumberPicker numberPicker = new NumberPicker(activity);
			// Limits the picker to 140–220 cm; the maximum is passed first.
			numberPicker.setMaxMin(220, 140);
			// With no default, or the placeholder "点击选择", the start is 160 when sex is 2 and 170
			// otherwise; otherwise the first space-separated token is used, so "175 cm" becomes
			// "175".
			if(TextUtils.isEmpty(defaultVaue) || "点击选择".equals(defaultVaue)){
				if(2 == BaseInfo.getInstance().getmUserInfo().getSex()){
					numberPicker.mText.setText("160");
				}else{
					numberPicker.mText.setText("170");
				}
			}else{
				String[] s = defaultVaue.split(" ");
				numberPicker.mText.setText(s[0]);
			}
			numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
			new AlertDialog.Builder(activity).setTitle("请选择身高").setView(numberPicker).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A pick of 175 gives display "175 cm" and value "175".
					String name = numberPicker.getCurrent() + " cm";
					String second = numberPicker.getCurrent()+"";
					SelectOverEvent event = new SelectOverEvent();
					event.setDisplayValue(name);
					event.setValue(second);
					if(onSelectorOverListener!=null){
						onSelectorOverListener.onSelectOver(event);
					}
				}
			}).setNegativeButton("关闭", null).show();
		}else if("location".equals(type) || "location_without_no_limit".equals(type)){
			listProvinces = cityAction.getDefaultProvinceList();
			//根据type来判断是否需要添加不限
			if ("location".equals(type) && !isAddCustom) {
				ProvinceEntity provinceEntity = new ProvinceEntity();
				provinceEntity.setProvince("不限");
				provinceEntity.setProvinceID(0);
				listProvinces.add(0, provinceEntity);
			}
			String code = defaultVaue;
			int countyCode = 0;
			int provinceCode = 0;
			if(!TextUtils.isEmpty(code)) {
				// Resolves the default city code to its city id and parent province id; an empty
				// or unknown code leaves both at 0.
				CityEntity cityEntity = AreaDBManager.getInstance().getCity(code);
				if (cityEntity != null) {
					countyCode = cityEntity.getCityID();
					provinceCode = cityEntity.getFatherID();
				}
			}
			// Loads the cities of the province found for provinceCode; a code of 0 matches the
			// inserted "不限" entry when it exists, and any code without a match falls back to index
			// 0.
			listAreas = cityAction.getCityListByProvinceId(listProvinces.get(getProvincePosition(listProvinces,provinceCode)).getProvinceID());
			ArrayList<String> aList = new ArrayList<>();

			for (CityEntity cityEntity : listAreas) {
				aList.add(cityEntity.getCity());
			}

			mScrollCheckView.showDialog(getProvince(listProvinces), aList, getProvincePosition(listProvinces,provinceCode), getCityPosition(listAreas,countyCode));
			mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
				@Override
				public void scrollOverListenser(int code) {
					listAreas = cityAction.getCityListByProvinceId((listProvinces.get(code)).getProvinceID());

					ArrayList<String> data2 = new ArrayList<>();
					for(CityEntity cityEntity : listAreas){
						data2.add(cityEntity.getCity());
					}
					mScrollCheckView.refreshData(data2);
				}

				@Override
				public void clickOK(int firstCode, int secondCode) {
					String name = listProvinces.get(firstCode).getProvince();
					String first = listProvinces.get(firstCode).getProvinceID()+"";
					SelectOverEvent event = new SelectOverEvent();
					event.setDisplayValue(name);
					event.setValue(first);
					// When the city index is past the end of the current city list, only the
					// province event is sent.
					if(secondCode<listAreas.size()) {
						String name2 = listAreas.get(secondCode).getCity();
						String second = listAreas.get(secondCode).getCityID() + "";
						SelectOverEvent event2 = new SelectOverEvent();
						event2.setDisplayValue(name2);
						event2.setValue(second);

						if (onSelectorOverListener != null) {
							onSelectorOverListener.onSelectOver(event, event2);
						}
					}else{
						if (onSelectorOverListener != null) {
							onSelectorOverListener.onSelectOver(event);
						}
					}
				}

				@Override
				public void clickCancel() {

				}
			});
		}else if("birthday".equals(type)){
			UserInfoItem userItem = BaseInfo.getInstance().getmUserInfo();
			Calendar calendar = Calendar.getInstance();
			int nowYear = calendar.get(Calendar.YEAR);
			String startCheckYear = "";
			if(TextUtils.isEmpty(userItem.getBirthday())){
				// With no stored birthday, the picker starts on January 1 of the year nowYear
				// minus 21. A fixed time is appended so the string fits the "yyyy/MM/dd HH:mm:ss"
				// pattern, which means a stored birthday must be in yyyy/MM/dd form to parse.
				startCheckYear = (nowYear - 21) + "/01/01" + " 12:10:12";
			} else {
				startCheckYear = userItem.getBirthday() + " 12:10:12";
			}
			pvTime = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = null;
			try {
				date = format1.parse(startCheckYear);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Offers years from nowYear−79 to nowYear−18, the same ages 18–79 that "multiAge"
			// offers.
			pvTime.setRange(nowYear - 79, nowYear - 18);
			pvTime.setTime(date);
			pvTime.setCyclic(false);
			pvTime.setCancelable(true);
			pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date) {
					// Display and value are the same string from CommonUtils.getDayTime.
					String name = CommonUtils.getDayTime(date);
					String first = CommonUtils.getDayTime(date);
					SelectOverEvent event = new SelectOverEvent();
					event.setDisplayValue(name);
					event.setValue(first);
					if (onSelectorOverListener != null) {
						onSelectorOverListener.onSelectOver(event);
					}
				}
			});
			pvTime.show();
		}else{
			ArrayList<String> strings = new ArrayList<>();
			if("multiAge".equals(type)){
				strings.clear();
				// Ages run from 18 to 79, then "不限" goes to index 0, so index i>0 means age 17+i;
				// both columns share this list.
				for(int i =18;i<80;i++){
					strings.add(i+"");
				}
				strings.add(0, "不限");
				mScrollCheckView.showDialog(strings,strings);
				mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
					@Override
					public void scrollOverListenser(int code) {

					}

					@Override
					public void clickOK(int firstCode, int secondCode) {
						// The min event keeps an empty display and the max event carries the
						// combined label, while "不限" becomes value "0". Picks of 30 and then 25
						// are swapped, giving min 25, max 30 and the label "25-30".
						SelectOverEvent minEvent=new SelectOverEvent();
						minEvent.setDisplayValue("");
						SelectOverEvent maxEvent=new SelectOverEvent();
						maxEvent.setDisplayValue("");
						String min = strings.get(firstCode);
						String max = strings.get(secondCode);
						if("不限".equals(min)) {
							min = "0";
							if("不限".equals(max)){
								max = "0";
								maxEvent.setDisplayValue("不限");
							}else {
								maxEvent.setDisplayValue("不限-"+max);
							}
						}else{
							if("不限".equals(max)) {
								max = "0";
								maxEvent.setDisplayValue(min+"-不限");
							}else{
								if(firstCode>secondCode){
									min = strings.get(secondCode);
									max = strings.get(firstCode);
									maxEvent.setDisplayValue(strings.get(secondCode)+"-"+strings.get(firstCode));
								}else{
									min = strings.get(firstCode);
									max = strings.get(secondCode);
									maxEvent.setDisplayValue(strings.get(firstCode)+"-"+strings.get(secondCode));
								}
							}
						}
						minEvent.setValue(min);
						maxEvent.setValue(max);

						if (onSelectorOverListener != null) {
							onSelectorOverListener.onSelectOver(minEvent,maxEvent);
						}
					}

					@Override
					public void clickCancel() {

					}
				});
			}else if("multiHeight".equals(type)){
				strings.clear();
				// Heights run from 140 to 220, with "不限" at index 0, so index i>0 means 139+i cm.
				for(int i =140;i<221;i++){
					strings.add(i+"");
				}
				strings.add(0, "不限");
				mScrollCheckView.showDialog(strings,strings);
				mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
					@Override
					public void scrollOverListenser(int code) {

					}

					@Override
					public void clickOK(int firstCode, int secondCode) {
						SelectOverEvent minEvent=new SelectOverEvent();
						minEvent.setDisplayValue("");
						SelectOverEvent maxEvent=new SelectOverEvent();
						maxEvent.setDisplayValue("");
						String min = strings.get(firstCode);
						String max = strings.get(secondCode);
						if("不限".equals(min)) {
							min = "0";
							if("不限".equals(max)){
								max = "0";
								maxEvent.setDisplayValue("不限");
							}else {
								maxEvent.setDisplayValue("不限-"+max);
							}
						}else{
							if("不限".equals(max)) {
								max = "0";
								maxEvent.setDisplayValue(min+"-不限");
							}else{
								// Orders the pair the same way as the age branch, so min is never
								// above max when both are numbers.
								if(firstCode>secondCode){
									min = strings.get(secondCode);
									max = strings.get(firstCode);
								}else{
									min = strings.get(firstCode);
									max = strings.get(secondCode);
								}
								maxEvent.setDisplayValue(min+"-"+max);
							}
						}
						minEvent.setValue(min);
						maxEvent.setValue(max);

						if (onSelectorOverListener != null) {
							onSelectorOverListener.onSelectOver(minEvent,maxEvent);
						}
					}

					@Override
					public void clickCancel() {

					}
				});
			}
			// A separate if rather than else-if: "company_type" falls through the range checks
			// with strings still empty.
			if("company_type".equals(type)){
				ArrayList<BaseInfro> lists = BaseDBManager.getInstance().getCardsFromType("mateCompanyType");
				// only the first entry is taken out of the list
				for(BaseInfro baseInfro : lists){
					strings.add(baseInfro.getName());
					if("不限".equals(baseInfro.getName())){

					}
					// The first entry is removed so the dialog lists only the rest. The break is
					// required, because continuing a for-each after remove would throw
					// ConcurrentModificationException.
					lists.remove(baseInfro);
					break;
				}
				if (bottomMultipleSelectDialog == null) {
					bottomMultipleSelectDialog = new BottomMultipleSelectDialog(activity, R.style.dialog,-1, lists, new
							BottomMultipleSelectDialog.OnDlgItemOnClickListener() {
								@Override
								public void onDlgItemOnClick(String code,String itemName) {
									SelectOverEvent event = new SelectOverEvent();
									event.setDisplayValue(itemName);
									// An item with an empty name is shown as "不限".
									if(TextUtils.isEmpty(event.getDisplayValue())){
										event.setDisplayValue("不限");
									}
									event.setValue(code);
									if (onSelectorOverListener != null) {
										onSelectorOverListener.onSelectOver(event);
									}
								}
							});
				}
				bottomMultipleSelectDialog.show();

			}
			return;
		}
	}

	/**
	 * When true, the "location" picker does not add the "不限" province.
	 */
	private boolean isAddCustom;

	public void setAddCustom(boolean addCustom) {
		isAddCustom = addCustom;
	}

	private ArrayList<BaseInfro> getDatas(String type){
		// Mate mode reads mate-edit cards and normal mode reads the profile-edit cards for the
		// same type.
		return isMate?BaseDBManager.getInstance().getCardsEditMate(type):BaseDBManager.getInstance().getCardsForEdit(type);
	}

	/**
	 * Linear scan that returns the index of the first code equal to the given one, or 0 when none
	 * match.
	 */
	private int getPosition(ArrayList<BaseInfro> datas, String code){
		int result = 0;
		for(BaseInfro baseInfro:datas){
			if(baseInfro.getCode().equals(code)){
				return result;
			}
			result++;
		}
		return 0;
	}

	/**
	 * In normal mode, placeholder names are skipped, so indexes in the result can differ from
	 * indexes in datas whenever a placeholder is present; mate mode keeps every name.
	 */
	private ArrayList<String> getStr(ArrayList<BaseInfro> datas){
		ArrayList<String> strings = new ArrayList<>();
		strings.clear();
		if(isMate){
			for(BaseInfro baseInfro : datas){
				strings.add(baseInfro.getName());
			}
		}else {
			for (BaseInfro baseInfro : datas) {
				if ("未选".equals(baseInfro.getName()) || "不限".equals(baseInfro.getName()) || "未选择".equals(baseInfro.getName())
						|| "无".equals(baseInfro.getName())) {
					continue;
				}
				strings.add(baseInfro.getName());
			}
		}
		return strings;
	}

	private ArrayList<String> getProvince(List<ProvinceEntity> listProvinces){
		ArrayList<String> strings = new ArrayList<>();
		strings.clear();
		for (ProvinceEntity provinceEntity: listProvinces){
			strings.add(provinceEntity.getProvince());
		}
		return strings;
	}

	/**
	 * Returns the first index with a matching province id, and 0 for a null list or no match.
	 */
	private int getProvincePosition(List<ProvinceEntity> datas, int code){
		int result = 0;
		if(datas!=null){
			for(ProvinceEntity provinceEntity:datas){
				if(provinceEntity.getProvinceID()==code){
					return result;
				}
				result++;
			}
		}
		return 0;
	}

	/**
	 * Returns the first index with a matching city id, or 0 when none match, which includes the
	 * unmatched code 0.
	 */
	private int getCityPosition(List<CityEntity> datas, int code){
		int result = 0;
		for(CityEntity cityEntity:datas){
			if(cityEntity.getCityID()==code){
				return result;
			}
			result++;
		}
		return 0;
	}

	/**
	 * Drops "未选" entries and keeps the other names in their original order.
	 */
	private ArrayList<String> getFavorites(ArrayList<Config> datas){
		ArrayList<String> strings = new ArrayList<>();
		strings.clear();
		for (Config config : datas){
			if(!"未选".equals(config.getCommonName())){
				strings.add(config.getCommonName());
			}
		}
		return strings;
	}
}
