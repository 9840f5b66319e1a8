/*
 * Response model for the activity list, carrying two MarqueeAdvertise lists and two ActiveItem
 * lists. All four are read through getters only and remain null until assigned. The personal
 * list's field is declared after its getter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryOutlineActiveListResponse extends RequestReponse {
	private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;
	private ArrayList<MarqueeAdvertise> listAdvertiseList;
	/**
	 * This list is separate from outlineActiveListPersonal, and each of the two ActiveItem lists
	 * has its own getter.
	 */
	private ArrayList<ActiveItem> outlineActiveList;

	public ArrayList<ActiveItem> getOutlineActiveListPersonal() {
		return outlineActiveListPersonal;
	}
	
	private ArrayList<ActiveItem> outlineActiveListPersonal;
	
	public ArrayList<ActiveItem> getOutlineActiveList() {
		return outlineActiveList;
	}

	public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
		return marqueeAdvertiseList;
	}

	public ArrayList<MarqueeAdvertise> getListAdvertiseList() {
		return listAdvertiseList;
	}

}
