/*
 * Response type for the code login that adds no fields of its own to RequestReponse.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class LoginCodeResponse extends RequestReponse {
}
