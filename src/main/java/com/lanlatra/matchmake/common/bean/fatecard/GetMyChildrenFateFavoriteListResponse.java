/*
 * Response body for the children fate card favorite list, extending the shared RequestReponse
 * base. The list stays null until its setter runs, and the getter returns that same list object.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetMyChildrenFateFavoriteListResponse extends RequestReponse {

	private ArrayList<ChildInfoItem> myChildrenFateCardFavoriteList;

	public ArrayList<ChildInfoItem> getMyChildrenFateCardFavoriteList() {
		return myChildrenFateCardFavoriteList;
	}

	public void setMyChildrenFateCardFavoriteList(
			ArrayList<ChildInfoItem> myChildrenFateCardFavoriteList) {
		this.myChildrenFateCardFavoriteList = myChildrenFateCardFavoriteList;
	}
}
