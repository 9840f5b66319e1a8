/*
 * Response to the base-data request, holding a code list, a common config list, a version string
 * and an update flag. All four are read-only here: the lists and the version are null and update
 * is false unless they are filled from outside this class.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetBaseInfroResponse extends RequestReponse {

    private ArrayList<BaseInfro> codeList;
    private ArrayList<Config> commonConfigList;
    private String version;
    private boolean update;

    public GetBaseInfroResponse() {
    }

    public ArrayList<BaseInfro> getCodeList() {
        return codeList;
    }

    public ArrayList<Config> getCommonConfigList() {
        return commonConfigList;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }

}
