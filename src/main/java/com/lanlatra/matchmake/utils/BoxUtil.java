/*
 * Keeps one shared ObjectBox store and in-memory caches for the signed-in user, chat contacts,
 * no-disturb groups, code dictionaries, config, recommendations, topics, activities and search
 * history. Most list types have a setter that replaces both the whole box and the cached field,
 * and a getter that loads the field from the box on first use under a double-checked lock on this
 * object. The constructor loads the user bean on the calling thread and starts a thread that fills
 * several caches; the methods that use those fields directly depend on that thread having run.
 * Lookups by type, code or parent code always query the BaseInfro box and never read the cached
 * code list. Search history is filtered by the current user's phone and capped at ten entries.
 */
package com.lanlatra.matchmake.utils;

import android.app.Application;
import android.text.TextUtils;

import com.lanlatra.matchmake.MyObjectBox;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.BaseInfro_;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.bean.HobbyListBean;
import com.lanlatra.matchmake.bean.HobbyListBean_;
import com.lanlatra.matchmake.bean.HotTopicBean;
import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.bean.HuanxinUserBean_;
import com.lanlatra.matchmake.bean.NoDisturbChatGroupBean;
import com.lanlatra.matchmake.bean.NoDisturbChatGroupBean_;
import com.lanlatra.matchmake.bean.TimelineMap;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.UserInfoFate;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.model.SearchUserRequest_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoxUtil {
    private BoxStore boxStore;
    private Application application;

    private static BoxUtil instance;

    /**
     * Must run before getInstance, which otherwise returns null. Calling it again replaces the
     * instance; for the same application it keeps the open BoxStore, as ObjectBox opens a store
     * directory only once.
     */
    public static void init(Application application) {
        instance = new BoxUtil(application);
    }

    /**
     * Cached current user. It is set only by setUserInfoBean or by getUserInfoBean once a stored
     * row exists, so while the box is empty it stays null.
     */
    private UserInfoBean userInfoBean;

    /**
     * Filled lazily or by the constructor's thread; isNoDisturbGroup, addNoDisturbChatGroupBean
     * and removeNoDisturbGroup call size, add or remove on this field directly.
     */
    private List<NoDisturbChatGroupBean> noDisturbChatGroupBeanList;
    /**
     * Set only by setHobbyList; getHobbyListResponse never assigns it.
     */
    private List<HobbyListBean> hobbyListResponse;
    /**
     * Null until setCodeList runs or getCodeList finds stored rows.
     */
    private List<BaseInfro> codeList;

    private List<Config> commonConfigList;

    private List<UserInfoFate> recommendUserList; //推荐伴侣

    private List<HotTopicBean> topicList; //后台热门话题

    private List<ActiveItem> activeItemList; //后台热门活动

    /**
     * Newest first, at most ten entries, holding only rows whose phone matches the current user's.
     */
    private List<SearchUserRequest> searchUserRequestList;// 查找用户搜索记录

    private List<TimelineMap> recommendTimelineMapList; //推荐消息

    private BoxUtil(Application context) {
        application = context;
        boxStore = instance != null && instance.application == context
                ? instance.boxStore : MyObjectBox.builder().androidContext(context).build();

        // Loaded here, before the thread starts, and not from inside the background thread.
        userInfoBean = getUserInfoBean();

        // Warms the other caches off the calling thread. isNoDisturbGroup,
        // addNoDisturbChatGroupBean and clearSearchUserRequest use their lists directly, so they
        // depend on this having finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The return value is not needed because the getter assigns the field itself; the
                // three assignments below store what their getters already assigned.
                getNoDisturbChatGroupBeanList();
                recommendUserList = getRecommendUserList();
                topicList = getTopicList();

                searchUserRequestList = getSearchUserRequestList();
                recommendTimelineMapList = getRecommendTimelineMapList();
            }
        }).start();
    }

    public static BoxUtil getInstance() {
        return instance;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Passing null clears the whole UserInfoBean box as well as the cache, so the next
     * getUserInfoBean returns a new, uncached bean.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        Box box = boxStore.boxFor(UserInfoBean.class);
        if (userInfoBean != null) {
            box.put(userInfoBean);
        } else {
            box.removeAll();
        }
    }

    /**
     * Returns the first row from getAll, so only one stored user row is expected. It is checked
     * again inside the lock, so two threads that both see null load it only once.
     */
    public UserInfoBean getUserInfoBean() {
        if (userInfoBean == null) {
            synchronized (this) {
                if (userInfoBean == null) {
                    Box box = boxStore.boxFor(UserInfoBean.class);

                    List<UserInfoBean> userInfoBeans = box.getAll();
                    if (userInfoBeans.size() > 0) {
                        userInfoBean = userInfoBeans.get(0);
                        return userInfoBean;
                    }
                    // nothing stored: hand out an empty bean without caching it
                    return new UserInfoBean();
                }
            }
        }

        return userInfoBean;
    }

    /**
     * Deletes every stored row with the same huanxinId before the put, so repeated calls leave one
     * row per huanxinId, holding the latest bean.
     */
    public void addHuanxinUser(HuanxinUserBean bean) {
        Box box = boxStore.boxFor(HuanxinUserBean.class);
        Query query = box.query().equal(HuanxinUserBean_.huanxinId, bean.getHuanxinId()).build();
        query.remove();
        box.put(bean);
    }

    public HuanxinUserBean getHuanxinUser(String huanxinId) {
        Box box = boxStore.boxFor(HuanxinUserBean.class);

        // Returns the first match, or null when no row has this huanxinId.
        List<HuanxinUserBean> huanxinUserBeanList = box.query().equal(HuanxinUserBean_.huanxinId, huanxinId).build().find();

        if (huanxinUserBeanList.size() > 0) {
            return huanxinUserBeanList.get(0);
        }
        return null;
    }

    /**
     * 获取免打扰群组列表
     */
    public List<NoDisturbChatGroupBean> getNoDisturbChatGroupBeanList() {
        // Unlike getCodeList, an empty box is cached as an empty list and is not reread on later
        // calls.
        if (noDisturbChatGroupBeanList == null) {
            synchronized (this) {
                if (noDisturbChatGroupBeanList == null) {
                    Box box = boxStore.boxFor(NoDisturbChatGroupBean.class);
                    noDisturbChatGroupBeanList = box.getAll();
                    return noDisturbChatGroupBeanList;
                }
            }
        }
        return noDisturbChatGroupBeanList;
    }

    public boolean isNoDisturbGroup(String groupHuanxinId) {
        for (int i = 0; i < noDisturbChatGroupBeanList.size(); i++) {
            // TextUtils.equals also counts two nulls as equal, so a null id matches a cached group
            // whose id is null.
            if (TextUtils.equals(groupHuanxinId, noDisturbChatGroupBeanList.get(i).getGroupHuanxinId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adding a group whose groupHuanxinId is already stored does nothing, neither in the box nor
     * in the cache; box and box1 refer to the same box.
     */
    public void addNoDisturbChatGroupBean(NoDisturbChatGroupBean groupBean) {
        Box box = boxStore.boxFor(NoDisturbChatGroupBean.class);

        Box box1 = boxStore.boxFor(NoDisturbChatGroupBean.class);
        Query query = box1.query().equal(NoDisturbChatGroupBean_.groupHuanxinId, groupBean.getGroupHuanxinId()).build();

        List<NoDisturbChatGroupBean> noDisturbChatGroupBeanList = query.find();

        if (noDisturbChatGroupBeanList.isEmpty()) {
            box.put(groupBean);
            // Appends to the cached list so isNoDisturbGroup sees the group without reloading the
            // box.
            this.noDisturbChatGroupBeanList.add(groupBean);
        }
    }

    public void removeNoDisturbGroup(String groupHuanxinId) {
        Box box = boxStore.boxFor(NoDisturbChatGroupBean.class);
        // Deletes every stored row with this id, then removes matching entries from the cache so
        // both stay in step.
        Query query = box.query().equal(NoDisturbChatGroupBean_.groupHuanxinId, groupHuanxinId).build();
        query.remove();

        for (int i = 0; i < noDisturbChatGroupBeanList.size(); i++) {
            if (TextUtils.equals(groupHuanxinId, noDisturbChatGroupBeanList.get(i).getGroupHuanxinId())) {
                noDisturbChatGroupBeanList.remove(i);
            }
        }
    }

    public void setHobbyList(List<HobbyListBean> hobbyListResponse) {
        Box box = boxStore.boxFor(HobbyListBean.class);
        // Replaces the whole hobby box with the new list, and the cache keeps a reference to the
        // list passed in.
        box.removeAll();
        box.put(hobbyListResponse);

        this.hobbyListResponse = hobbyListResponse;

    }

    public List<HobbyListBean> getHobbyListResponse() {
        // While the field is null, each call reads the whole box again and returns that list
        // without caching it; an empty box makes it return null.
        if (hobbyListResponse == null) {
            Box box = boxStore.boxFor(HobbyListBean.class);

            List<HobbyListBean> hobbyListBeans = box.getAll();
            if (hobbyListBeans.size() > 0) {
                return hobbyListBeans;
            }
        }

        return hobbyListResponse;
    }

    //通过type 获取某一个卡片信息
    public List<HobbyListBean> getHobbyFromType(String type) {
        Box box = boxStore.boxFor(HobbyListBean.class);
        Query query = box.query().equal(HobbyListBean_.type, type).build();

        List<HobbyListBean> list = query.find();

        // Sorts in descending order of sort: values 1, 3, 2 come back as 3, 2, 1.
        Collections.sort(list, new Comparator<HobbyListBean>() {
            @Override
            public int compare(HobbyListBean o1, HobbyListBean o2) {
                Integer sort1 = o1.getSort();
                return Integer.valueOf(o2.getSort()).compareTo(sort1);
            }
        });

        return list;
    }

    public void setCodeList(List<BaseInfro> codeList) {
        Box box = boxStore.boxFor(BaseInfro.class);
        box.removeAll();
        box.put(codeList);

        this.codeList = codeList;
    }

    public List<BaseInfro> getCodeList() {
        // An empty box returns null and leaves the field null, so later calls try the box again.
        if (codeList == null) {
            synchronized (this) {
                if (codeList == null) {
                    Box box = boxStore.boxFor(BaseInfro.class);

                    List<BaseInfro> list = box.getAll();
                    if (list.size() > 0) {
                        codeList = list;
                        return codeList;
                    } else {
                        return null;
                    }
                }
            }
        }

        return this.codeList;
    }

    /**
     * 获取这个类型的意向点
     *
     * @param type 类型
     * @return 这个卡片类型对应的意向
     */
    public List<BaseInfro> getCardsFromType(String type) {
        // Builds a new list without any entry whose name is one of the four listed strings.
        List<BaseInfro> list = new ArrayList<>();

        Box box = boxStore.boxFor(BaseInfro.class);
        Query query = box.query().equal(BaseInfro_.type, type).build();

        List<BaseInfro> baseInfros = query.find();

        for (BaseInfro infro : baseInfros) {
            if ("未选".equals(infro.getName()) || "不限".equals(infro.getName()) ||
                    "未选择".equals(infro.getName()) || "无".equals(infro.getName())) {
            } else {
                list.add(infro);
            }
        }

        return list;
    }

    public List<BaseInfro> getMateCardsFromType(String type) {
        List<BaseInfro> list = new ArrayList<>();

        Box box = boxStore.boxFor(BaseInfro.class);
        Query query = box.query().equal(BaseInfro_.type, type).build();

        List<BaseInfro> baseInfros = query.find();

        for (BaseInfro infro : baseInfros) {
            if ("未选".equals(infro.getName()) || "不限".equals(infro.getName()) ||
                    "未选择".equals(infro.getName()) || "无".equals(infro.getName())) {
                // Renames the returned object itself, giving the four listed names the same
                // display name. No put follows, so the stored row keeps its original name.
                infro.setName("不限");
            }
            list.add(infro);
        }

        return list;
    }

    /**
     * 通过Code,Type 返回对应的对象
     */
    public BaseInfro getTypeStr(String type, String code) throws Exception {
        // Both type and code must match. When nothing matches, get(0) throws
        // IndexOutOfBoundsException, which getNameByCode catches.
        Logs.v("BoxUtil", "type:" + type + ",code" + code);
        Box box = boxStore.boxFor(BaseInfro.class);
        Query query = box.query().equal(BaseInfro_.type, type)
                .equal(BaseInfro_.code, code).build();

        List<BaseInfro> baseInfros = query.find();
        return baseInfros.get(0);
    }

    /**
     * 通过Code类型，返回名字
     */
    public String getNameByCode(String type, String code) {

        // A null or empty code returns "" without querying.
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        try {
            // Goes through the static instance, not this, and any exception from the lookup,
            // including no match, ends as "".
            return getInstance().getTypeStr(type, code).getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取一级职业
     */
    public List<BaseInfro> getFirstJob() {

        // First-level jobs are the jobType rows whose parentCode is "0"; passing one of their
        // codes to getSecondJob returns its children.
        Box box = boxStore.boxFor(BaseInfro.class);
        Query query = box.query().equal(BaseInfro_.type, "jobType")
                .equal(BaseInfro_.parentCode, "0").build();

        return query.find();
    }

    /**
     * 通过上级类型，获取二级职业
     */

    public List<BaseInfro> getSecondJob(String parentCode) {
        Box box = boxStore.boxFor(BaseInfro.class);
        Query query = box.query().equal(BaseInfro_.type, "jobType")
                .equal(BaseInfro_.parentCode, parentCode).build();
        return query.find();
    }

    /**
     * 添加其他配置
     */
    public void setCommonConfigList(List<Config> commonConfigList) {
        Box box = boxStore.boxFor(Config.class);
        box.removeAll();
        box.put(commonConfigList);

        this.commonConfigList = commonConfigList;
    }

    public List<Config> getCommonConfigList() {
        // Like getCodeList, an empty box returns null without caching, so each later call reads
        // the box again.
        if (commonConfigList == null) {
            synchronized (this) {
                if (commonConfigList == null) {
                    Box box = boxStore.boxFor(Config.class);
                    List<Config> list = box.getAll();

                    if (list.size() > 0) {
                        commonConfigList = list;
                        return list;
                    } else {
                        return null;
                    }
                }
            }
        }

        return commonConfigList;
    }

    /**
     * A null list empties the box and resets the cache, so the next getRecommendUserList reloads
     * and then caches an empty list.
     */
    public void setRecommendUserList(List<UserInfoFate> recommendUserList) {
        this.recommendUserList = recommendUserList;
        Box box = boxStore.boxFor(UserInfoFate.class);
        box.removeAll();
        if (recommendUserList != null) {
            box.put(recommendUserList);
        }
    }

    public List<UserInfoFate> getRecommendUserList() {
        if (recommendUserList == null) {
            synchronized (this) {
                if (recommendUserList == null) {
                    Box box = boxStore.boxFor(UserInfoFate.class);
                    List<UserInfoFate> list = box.getAll();

                    if (list.size() > 0) {
                        recommendUserList = list;
                        return list;
                    } else {
                        // An empty box is cached as an empty list, so the box is not read again
                        // until setRecommendUserList is called.
                        return recommendUserList = new ArrayList<>();
                    }
                }
            }
        }

        return recommendUserList;
    }

    public void setTopicList(List<HotTopicBean> topicList) {
        this.topicList = topicList;
        Box box = boxStore.boxFor(HotTopicBean.class);
        box.removeAll();
        box.put(topicList);
    }

    public List<HotTopicBean> getTopicList() {
        if (topicList == null) {
            synchronized (this) {
                if (topicList == null) {
                    Box box = boxStore.boxFor(HotTopicBean.class);
                    List<HotTopicBean> list = box.getAll();

                    if (list.size() > 0) {
                        topicList = list;
                        return topicList;
                    } else {
                        // An empty box is cached as an empty list and not reread.
                        topicList = new ArrayList<>();
                        return topicList;
                    }
                }
            }
        }
        return topicList;
    }

    public void setActiveItemList(List<ActiveItem> activeItemList) {
        this.activeItemList = activeItemList;
        Box box = boxStore.boxFor(ActiveItem.class);
        box.removeAll();
        box.put(activeItemList);
    }

    public List<ActiveItem> getActiveItemList() {
        if (activeItemList == null) {
            synchronized (this) {
                if (activeItemList == null) {
                    Box box = boxStore.boxFor(ActiveItem.class);
                    List<ActiveItem> list = box.getAll();

                    if (list.size() > 0) {
                        activeItemList = list;
                        return list;
                    } else {
                        // An empty box is cached as an empty list, and later calls return that
                        // same list.
                        activeItemList = new ArrayList<>();
                        return activeItemList;
                    }
                }
            }
        }
        return activeItemList;
    }


    public void setRecommendTimelineMapList(List<TimelineMap> list) {
        this.recommendTimelineMapList = list;
        Box box = boxStore.boxFor(TimelineMap.class);
        box.removeAll();
        box.put(list);
    }

    public List<TimelineMap> getRecommendTimelineMapList() {
        if (recommendTimelineMapList == null) {
            synchronized (this) {
                if (recommendTimelineMapList == null) {
                    try {
                        Box box = boxStore.boxFor(TimelineMap.class);
                        List<TimelineMap> list = box.getAll();

                        if (list.size() > 0) {
                            recommendTimelineMapList = list;
                            return recommendTimelineMapList;
                        } else {
                            recommendTimelineMapList = new ArrayList<>();
                            return recommendTimelineMapList;
                        }
                    } catch (Exception e) {
                        recommendTimelineMapList = new ArrayList<>();
                        return recommendTimelineMapList;
                    }
                }
            }
        }
        return recommendTimelineMapList;
    }

    public List<SearchUserRequest> getSearchUserRequestList() {
        if (searchUserRequestList == null) {
            synchronized (this) {
                if (searchUserRequestList == null) {
                    Box box = boxStore.boxFor(SearchUserRequest.class);
                    try {
                        // Only rows saved under the current user's phone are loaded. If the query
                        // throws, the catch below caches an empty list.
                        List<SearchUserRequest> list = box.query().equal(SearchUserRequest_.phone, getUserInfoBean().getPhone()).build().find();
                        if (list.size() > 0) {
                            // Reverses the query result so the list runs the opposite way,
                            // matching addSearchUserRequest, which inserts the newest entry at
                            // index 0.
                            Collections.reverse(list);
                            searchUserRequestList = list;
                            return searchUserRequestList;
                        } else {
                            searchUserRequestList = new ArrayList<>();
                            return searchUserRequestList;
                        }
                    } catch (Exception e) {
                        searchUserRequestList = new ArrayList<>();
                        return searchUserRequestList;
                    }
                }
            }
        }
        return searchUserRequestList;
    }

    /**
     * Keeps at most 10 entries, newest at index 0. With 10 cached, adding one pushes the old tenth
     * to index 10. That entry is deleted from the store before the new one is put, marked with the
     * current user's phone, which getSearchUserRequestList filters on, as a new row: a search
     * started from a history entry is that entry's clone and would otherwise overwrite its row.
     */
    public synchronized void addSearchUserRequest(SearchUserRequest searchUserRequest) {
        Box box = boxStore.boxFor(SearchUserRequest.class);
        searchUserRequest.setPhone(getUserInfoBean().getPhone());
        searchUserRequest.id = 0;

        // The getter also makes sure the cached list exists, so searchUserRequestList is non-null
        // in the lines below.
        getSearchUserRequestList().add(0, searchUserRequest);
        if (searchUserRequestList.size() > 10) {
            for (int i = 10; i < searchUserRequestList.size(); i++) {
                box.remove(searchUserRequestList.get(i));
            }
            // Trimmed in place, so the cache stays one plain list, the one the history screen shows.
            searchUserRequestList.subList(10, searchUserRequestList.size()).clear();
        }
        box.put(searchUserRequest);
    }

    /**
     * Null only resets the cache and leaves the box untouched, so the next getter call reloads
     * from the store.
     */
    public synchronized void setSearchUserRequestList(List<SearchUserRequest> list) {
        if (list == null) {
            searchUserRequestList = null;
            return;
        }
        Box box = boxStore.boxFor(SearchUserRequest.class);
        // Deletes the rows of the current cached list, loading it first if needed. Rows of other
        // users are kept.
        box.remove(getSearchUserRequestList());

        if (list.size() > 10) {
            // For a list of fifteen, the cache becomes a view of the caller's first ten entries,
            // and only those ten are put.
            searchUserRequestList = list.subList(0, 10);
        } else {
            searchUserRequestList = list;
        }
        box.put(searchUserRequestList);
    }

    public void clearSearchUserRequest() {
        Box box = boxStore.boxFor(SearchUserRequest.class);
        // Deletes exactly the cached rows, then empties the same list object, so the cache stays
        // non-null and empty.
        box.remove(searchUserRequestList);
        searchUserRequestList.clear();
    }
}
