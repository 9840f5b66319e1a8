/*
 * Tracks which registration steps a user still has to fill in, stored as a JSON array of
 * step-index strings in a cache file per user, and opens the next of those steps. getCollectItems
 * reloads the cache and turns each index into an item pointing at the Activity in the same slot of
 * the activity array. actionIntent takes the index of the step just done and opens the first
 * listed step with a higher index, dropping the finished index from the cache. When no higher step
 * exists, it clears the list, finishes all Activities and opens MainActivity. actionIntent walks
 * the items from the last getCollectItems call, so that call must come first.
 */
package com.lanlatra.matchmake.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.login.register.ChooseBirthdayActivity;
import com.lanlatra.matchmake.login.register.ChooseHeightActivity;
import com.lanlatra.matchmake.login.register.CommonListChooseActivity;
import com.lanlatra.matchmake.login.register.FirstMateSelectActivity;
import com.lanlatra.matchmake.login.register.UpLoadHeadActivity;
import com.renneza.io.JsonCacheHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectUtil {
    private static CollectUtil instance;
    public int[] index = {0,1,2,3,4,5,6};
    /**
     * Slot n holds the screen for step n, so a stored index must be between 0 and 6. Any other
     * value makes getCollectItems throw ArrayIndexOutOfBoundsException.
     */
    public Class[] activity = {UpLoadHeadActivity.class, CommonListChooseActivity.class, CommonListChooseActivity.class,
            ChooseBirthdayActivity.class, ChooseHeightActivity.class, CommonListChooseActivity.class, FirstMateSelectActivity.class};

    private List<CollectItem> collectItems = new ArrayList<>();
    public  ArrayList<String> userGuildList = new ArrayList<>();
    SharedPreferences sharedPreferences = ZYApp.getInstance().getApplicationContext().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
    /**
     * The file name ends with the saved userName, so each account keeps its own list. It is read
     * once, when the singleton is created.
     */
    private String USERGUILDLIST_CACHE_FILE_NAME = "userguildlist_cache"+sharedPreferences.getString("userName","");

    private CollectUtil() {
    }

    public static CollectUtil getInstance() {
        if (instance == null) {
            instance = new CollectUtil();
        }
        return instance;
    }

    public List<CollectItem> getCollectItems() {
        collectItems = new ArrayList<>();
        userGuildList = getUserGuildList();
        for (String i :userGuildList){
            CollectItem collectItem = new CollectItem();
            // Each entry must parse as an int, or NumberFormatException leaves this method. For
            // example, stored ["2","5"] yields two items, both opening CommonListChooseActivity.
            collectItem.setIndex(Integer.parseInt(i));
            collectItem.setActivity(activity[Integer.parseInt(i)]);
            collectItems.add(collectItem);
        }
        return collectItems;
    }

    public void actionIntent(Context mContext, int index) {

        for (CollectItem collectItem : collectItems) {
            // With items for steps 2, 4 and 6 and index 2, the first item above 2 is step 4. So
            // "2" is removed and saved, and step 4 opens. The first match in stored order wins.
            if (collectItem.getIndex() > index) {
                if(userGuildList.contains(String.valueOf(index))){
                    userGuildList.remove(String.valueOf(index));
                    setUserGuildList(userGuildList);
                }
                Intent intent = new Intent(mContext, collectItem.getActivity());
                intent.putExtra("intent_index", collectItem.getIndex());
                intent.putExtra("isShowAdv", true);
                mContext.startActivity(intent);
                return;
            }
        }
        // No later step remains: the emptied list is saved, every Activity held by AppManager is
        // finished, and MainActivity starts.
        userGuildList.clear();
        setUserGuildList(userGuildList);
        AppManager.getInstance().finishAllActivity();
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("isShowAdv", true);
        mContext.startActivity(intent);

    }

    public ArrayList<String> getUserGuildList(){
        userGuildList = new ArrayList<>();
        String activeCache = JsonCacheHelper
                .getInstance(ZYApp.getInstance())
                .getContent(USERGUILDLIST_CACHE_FILE_NAME);
        // A missing or empty cache, unparsable JSON or an empty array all leave the list empty.
        // Parse errors are only logged.
        if (!TextUtils.isEmpty(activeCache)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> activeArrayList = gson.fromJson(activeCache, type);
                if (activeArrayList != null && !activeArrayList.isEmpty()) {
                    userGuildList.addAll(activeArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        return userGuildList;
    }

    public void setUserGuildList(ArrayList<String> userGuildList){
        Gson gson = new Gson();
        // Replaces the whole cache content with the JSON array of the given strings, for example
        // ["3","5"].
        JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(USERGUILDLIST_CACHE_FILE_NAME, gson.toJson(userGuildList));
    }
}
