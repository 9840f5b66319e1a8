/*
 * Fetches the user's guild list in the background and stores it for later use. onCreate builds the
 * HTTP proxy, and each start request runs fetchUserGuildList. That method sends the request only
 * if the cached user info is absent, or its guide status is not 1 and it is not a matchmaker.
 * Otherwise the service stops right away. Each path ends in stopSelf, and onBind returns null, so
 * clients can only start the service, not bind to it.
 */
package com.lanlatra.matchmake.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.register.GetUserGuildListRequest;
import com.lanlatra.matchmake.common.bean.register.GetUserGuildListResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.login.adapter.CollectUtil;
import com.lanlatra.matchmake.utils.Logs;

public class GetUserGuildListService extends Service {
    /**
     * One request object is reused for every start; the token is refreshed before each post.
     */
    private GetUserGuildListRequest mLoginRequest = new GetUserGuildListRequest();
    private HttpProxy mHttpProxy;
    public GetUserGuildListService(){

    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        fetchUserGuildList();
    }

    private void fetchUserGuildList() {
        // Example: with no cached user info, both clauses are true and the request is sent. With
        // guide status 1, the first clause is false and nothing is fetched.
        if (( BaseInfo.getInstance().getmUserInfo()== null || 1 != BaseInfo.getInstance().getmUserInfo().getGuidePerfectInfoStatus() )
                && ( BaseInfo.getInstance().getmUserInfo()== null || !BaseInfo.getInstance().getmUserInfo().isHnOrPublicHn())){
            mLoginRequest.setUserToken( BaseInfo.getUserToken());
            mHttpProxy.post(mLoginRequest, new HttpProxy.OnResponse<GetUserGuildListResponse>() {
                @Override
                public void onResponse(GetUserGuildListResponse result) {
                    // A result other than "ok" is dropped and the stored list is left as it was.
                    // Both the success and error paths call stopSelf.
                    if("ok".equals(result.getResult())){
                        CollectUtil.getInstance().setUserGuildList(result.getUserGuildList());

                    }
                    stopSelf();
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    // Logs the HTTP status and message; the stored list is left unchanged.
                    Logs.v("Login","---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                    stopSelf();
                }
            });

        } else {
            // Stops without a network call when the user is already set up or is a matchmaker.
            stopSelf();
        }
    }
}
