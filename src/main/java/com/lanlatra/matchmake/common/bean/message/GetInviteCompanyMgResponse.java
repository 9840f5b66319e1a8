/*
 * Holds the reply to the invite-company query: a report status string, a list of
 * CompanyContent.CompanyItem entries and an ActiveItem.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.CompanyContent;
import java.util.ArrayList;

public class GetInviteCompanyMgResponse extends RequestReponse {

	/**
	 * These fields have getters but no setters in this class.
	 */
	private String reportStatus;
	private ArrayList<CompanyContent.CompanyItem> companyList;
    private ActiveItem outlineActiveInfo;

	public ArrayList<CompanyContent.CompanyItem> getCompanyList() {
		return companyList;
	}

    public ActiveItem getOutlineActiveInfo() {
        return outlineActiveInfo;
    }

    public String getReportStatus() {
		return reportStatus;
	}
}
