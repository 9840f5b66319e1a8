/*
 * Adds nothing to RequestReponse; it gives this call a response type of its own.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class RetrievePwdResponse extends RequestReponse {

}
