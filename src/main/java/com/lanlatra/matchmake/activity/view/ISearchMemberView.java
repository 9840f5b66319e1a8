/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.lanlatra.matchmake.activity.view;

public interface ISearchMemberView {
}
