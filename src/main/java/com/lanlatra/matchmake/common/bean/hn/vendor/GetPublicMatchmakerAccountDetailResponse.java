/*
 * Response bean grouping HnAccountDetailItem data into two lists and one single item, plus a list
 * of CustomItem and a separate int count. Each getter returns the stored reference directly, so
 * every list is shared with whoever set it.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;

import java.util.List;

public class GetPublicMatchmakerAccountDetailResponse extends RequestReponse{
    private List<HnAccountDetailItem> accountDetail;
    private List<HnAccountDetailItem> statisticsList;
    private List<CustomItem> resourceList;
    /**
     * Typed as one HnAccountDetailItem, not a list or a map, so it holds a single entry.
     */
    private HnAccountDetailItem billMap;
    /**
     * Set independently of resourceList, and nothing here keeps it equal to resourceList.size();
     * for example, a list of 3 items can sit beside a resourceSize of 0 if only the list was set.
     */
    private int resourceSize;

    public List<HnAccountDetailItem> getAccountDetail() {
        return accountDetail;
    }

    public void setAccountDetail(List<HnAccountDetailItem> accountDetail) {
        this.accountDetail = accountDetail;
    }

    public List<HnAccountDetailItem> getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(List<HnAccountDetailItem> statisticsList) {
        this.statisticsList = statisticsList;
    }

    public List<CustomItem> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<CustomItem> resourceList) {
        this.resourceList = resourceList;
    }

    public HnAccountDetailItem getBillMap() {
        return billMap;
    }

    public void setBillMap(HnAccountDetailItem billMap) {
        this.billMap = billMap;
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }
}
