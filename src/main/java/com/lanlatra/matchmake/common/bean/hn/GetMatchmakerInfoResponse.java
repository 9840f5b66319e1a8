/*
 * Response body for the matchmaker profile call, extending RequestReponse and bundling four
 * independent parts: the profile as an HnUserInfoItem, the package list as ShopMealItem entries,
 * the resource list as CustomItem entries, and a timeline as an OutlineActiveAndTimelineItem. Each
 * part is set and read on its own, and none is created here. Any part that is never set stays
 * null, and the getters return the stored objects themselves.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.shop.item.ShopMealItem;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;

import java.util.ArrayList;

public class GetMatchmakerInfoResponse extends RequestReponse {

	private HnUserInfoItem matchmakerInfo;
	private ArrayList<ShopMealItem> matchmakerPackageList;
	private ArrayList<CustomItem> matchmakerResourceList;
	private OutlineActiveAndTimelineItem timelineMap;

	public HnUserInfoItem getMatchmakerInfo() {
		return matchmakerInfo;
	}

	public void setMatchmakerInfo(final HnUserInfoItem matchmakerInfo) {
		this.matchmakerInfo = matchmakerInfo;
	}

	public ArrayList<ShopMealItem> getMatchmakerPackageList() {
		return matchmakerPackageList;
	}

	public void setMatchmakerPackageList(final ArrayList<ShopMealItem> matchmakerPackageList) {
		this.matchmakerPackageList = matchmakerPackageList;
	}

	public ArrayList<CustomItem> getMatchmakerResourceList() {
		return matchmakerResourceList;
	}

	public void setMatchmakerResourceList(final ArrayList<CustomItem> matchmakerResourceList) {
		this.matchmakerResourceList = matchmakerResourceList;
	}

	public OutlineActiveAndTimelineItem getTimelineMap() {
		return timelineMap;
	}

	public void setTimelineMap(final OutlineActiveAndTimelineItem timelineMap) {
		this.timelineMap = timelineMap;
	}

}
