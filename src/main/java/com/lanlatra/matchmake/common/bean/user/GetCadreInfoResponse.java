/*
 * Response to getCadreInfo that exposes a single CadreItem through a getter and defines no setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.CadreItem;

public class GetCadreInfoResponse extends RequestReponse {

    // 5_00_1/getCadreInfo .do  (获取红娘详情)
    private CadreItem cadreInfo;

    public CadreItem getCadreInfo() {
        return cadreInfo;
    }
}
