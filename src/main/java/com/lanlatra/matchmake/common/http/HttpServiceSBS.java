/*
 * Retrofit API for the second service: one POST that sends a QueryRelationRequestSBS as the JSON
 * body and emits the parsed QueryRelationResponse.
 */
package com.lanlatra.matchmake.common.http;

import com.lanlatra.matchmake.model.QueryRelationRequestSBS;
import com.lanlatra.matchmake.model.QueryRelationResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpServiceSBS {


    @POST("sbsConcernBlackList/queryRelation.do")
    Observable<QueryRelationResponse> queryRelation(@Body QueryRelationRequestSBS request);


}
