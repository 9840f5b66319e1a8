package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The account statement of one month: its lines are ExpenseCalendarItem entries.
 */
public class BillItem implements Serializable {
    /** 月份 */
    private String month;
    /** 明细 */
    private ArrayList<ExpenseCalendarItem> detailList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<ExpenseCalendarItem> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<ExpenseCalendarItem> detailList) {
        this.detailList = detailList;
    }
}
