/*
 * An empty Serializable type that does not extend IHttpRequest, so it has no url.
 */
package com.lanlatra.matchmake.model;

import java.io.Serializable;

public class QueryRelationRequestSBS implements Serializable {


    public QueryRelationRequestSBS() {
    }
}
