/*
 * Carries the matchmaker index reply as plain ArrayList fields with getters and setters. Five of
 * the six lists start empty, so readers can iterate them without a null check unless a setter
 * replaces one with null. matchmakerPackageList has no initializer and stays null until it is set.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.hn.user.adapter.HnPackageItem;

import java.util.ArrayList;

public class MatchmakerIndexResponse extends RequestReponse {

	/**
	 * The shop, love-step and recommended-matchmaker lists all share the same HnHomeInfo element
	 * type.
	 */
	private ArrayList<HnHomeInfo> matchmakerShopMapList = new ArrayList<>();

	private ArrayList<HnHomeInfo> loveStepMapList = new ArrayList<>();

	private ArrayList<HnHomeInfo> recommendMatchmakerMapList = new ArrayList<>();
	
	private ArrayList<MarqueeAdvertise> marqueeAdvertiseList = new ArrayList<>();
	
	private ArrayList<HnPackageInfo> matchmakerPackageMapList = new ArrayList<>();
	
	/**
	 * Unlike matchmakerPackageMapList, this list holds HnPackageItem values and starts null, so
	 * callers must check it before use.
	 */
	private ArrayList<HnPackageItem> matchmakerPackageList;
	
	/**
	 * Getters hand back the live list rather than a copy, so a caller's changes to it show up in
	 * this response.
	 */
	public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
		return marqueeAdvertiseList;
	}

	public void setMarqueeAdvertiseList(
			ArrayList<MarqueeAdvertise> marqueeAdvertiseList) {
		this.marqueeAdvertiseList = marqueeAdvertiseList;
	}

	public ArrayList<HnHomeInfo> getLoveStepMapList() {
		return loveStepMapList;
	}

	public void setLoveStepMapList(ArrayList<HnHomeInfo> loveStepMapList) {
		this.loveStepMapList = loveStepMapList;
	}

	public ArrayList<HnHomeInfo> getRecommendMatchmakerMapList() {
		return recommendMatchmakerMapList;
	}

	public void setRecommendMatchmakerMapList(
			ArrayList<HnHomeInfo> recommendMatchmakerMapList) {
		this.recommendMatchmakerMapList = recommendMatchmakerMapList;
	}

	public ArrayList<HnPackageInfo> getMatchmakerPackageMapList() {
		return matchmakerPackageMapList;
	}

	public void setMatchmakerPackageMapList(ArrayList<HnPackageInfo> matchmakerPackageMapList) {
		this.matchmakerPackageMapList = matchmakerPackageMapList;
	}

	public ArrayList<HnPackageItem> getMatchmakerPackageList() {
		return matchmakerPackageList;
	}

	public void setMatchmakerPackageList(ArrayList<HnPackageItem> matchmakerPackageList) {
		this.matchmakerPackageList = matchmakerPackageList;
	}

	public ArrayList<HnHomeInfo> getMatchmakerShopMapList() {
		return matchmakerShopMapList;
	}

	public void setMatchmakerShopMapList(ArrayList<HnHomeInfo> matchmakerShopMapList) {
		this.matchmakerShopMapList = matchmakerShopMapList;
	}
}
