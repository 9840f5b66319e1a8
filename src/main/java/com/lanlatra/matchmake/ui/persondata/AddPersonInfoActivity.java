/*
 * Hosts the first step of profile completion and keeps two shared lookup caches fresh: the code
 * and config lists, and the hobby list. On model init it fetches the code list, sending the
 * version cached in SharedPreferences. When the response reports an update, it stores the lists in
 * the BoxUtil singleton and saves the new version. getHobbyList follows the same request, store
 * and save-version path for hobbies, and calls an optional listener when done. The back key sends
 * the whole task to the background instead of finishing the activity.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.view.KeyEvent;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityFragmentBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.model.GetHobbyListRequest;
import com.lanlatra.matchmake.model.GetHobbyListResponse;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.persondata.fragment.AddPersonDataFragment1;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.TitleBar;

public class AddPersonInfoActivity extends BaseActivityWithFragment<AddPersonDataFragment1> {
    @Override
    protected void initListener() {

    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("完善资料（1/5）");
    }

    @Override
    public void onFragmentLoadEnd(AddPersonDataFragment1 fragment) {

    }

    @Override
    public Class<AddPersonDataFragment1> onInitFragment() {
        return AddPersonDataFragment1.class;//这里注册需要加载的fragment
    }

    @Override
    protected void initModel() {
        // A null listener means this startup fetch only refreshes the caches and notifies no one.
        getBaseInfo(null);
    }

    /**
     * The cast assumes the base class inflated ActivityFragmentBinding; any other binding type
     * would throw ClassCastException here.
     */
    public void setTitle(String title) {
        ((ActivityFragmentBinding) dataBinding).titleBar.setTitle(title);
    }

    public void getHobbyList(OnUpdateListener OnUpdateListener){
        GetHobbyListRequest requestForBody = new GetHobbyListRequest();
        requestForBody.setUserToken(ZYApp.getInstance().getToken());
        // "-1" is sent when no hobby version has been saved yet.
        requestForBody.setHobbyVersion(ZYApp.getInstance().getSp().getString("hobby_version", "-1"));
        BaseRequest request = new BaseRequest(requestForBody);
        getHttpService().getHobbyList(request.getData()).compose(apply()).subscribe(new BaseSubscriber<GetHobbyListResponse>() {
            @Override
            protected void onDoNext(GetHobbyListResponse response) {
                // The version is saved before the list is checked, so a response with an empty
                // list still advances the stored version.
                ZYApp.getInstance().getSp().edit().putString("hobby_version",response.getVersion()).apply();
                // A null or empty list leaves the hobby list already held by BoxUtil in place.
                if (response.getHobbyList() != null && response.getHobbyList().size() > 0) {
                    BoxUtil.getInstance().setHobbyList(response.getHobbyList());
                }
                // Unlike getBaseInfo, this reaches the listener on every successful response,
                // whether or not the list changed.
                if (OnUpdateListener != null) {
                    OnUpdateListener.onSuccess();
                }
            }
        });
    }

    public void getBaseInfo(OnUpdateListener OnUpdateListener) {
        // "0" is sent when no code version has been stored yet.
        String version = ZYApp.getInstance().getSp().getString("code_version", "0");
        GetBaseInfroRequest requestForBody = new GetBaseInfroRequest();
        requestForBody.setVersion(version);
        BaseRequest request = new BaseRequest(requestForBody);
        getHttpService().getCodeList(request.getData()).compose(apply()).subscribe(new BaseSubscriber<GetBaseInfroResponse>() {
            @Override
            protected void onDoNext(GetBaseInfroResponse response) {
                // When isUpdate is false, nothing is stored, the version stays as it was, and the
                // listener is not called.
                if ((response.isUpdate())) {
                    if (response.getCodeList() != null && response.getCodeList().size() > 0){
                        BoxUtil.getInstance().setCodeList(response.getCodeList());
                    }
                    if (response.getCommonConfigList() != null && response.getCommonConfigList().size() > 0){
                        BoxUtil.getInstance().setCommonConfigList(response.getCommonConfigList());
                    }
                    ZYApp.getInstance().getSp().edit().putString("code_version",response.getVersion()).apply();
                    if (OnUpdateListener != null) {
                        OnUpdateListener.onSuccess();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            /**
             * moveTaskToBack(false)
             * 执行后会使整个现有的Activity栈中的所有Activity都移动到Back后台，而不是退出应用程序。
             */
            moveTaskToBack(false);
            // Returning true consumes the back press, so super.onKeyDown is skipped and the
            // activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
