/*
 * Response extending RequestReponse with one private list of untyped objects and no accessors.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class Get24HoursUserSeeMeListResponse extends RequestReponse {

    private List<Object> userSeeMeVoList;
}
