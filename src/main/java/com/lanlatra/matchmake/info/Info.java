package com.lanlatra.matchmake.info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request of the oldest screens, run by HttpApi: where it goes, what it sends, how it reads the
 * answer. requestResult is "0" once the server answered with success.
 */
public interface Info {

    String requestUrl();

    JSONObject requestParams();

    void responseData(JSONObject jsonObject);

    String requestResult();

    void setRequestResult(String result);

    String getMessage();

    /** Fills the info from rows cached in the local database. */
    void getFromDb(JSONArray jsonArray);
}
