/*
 * Declares an empty public class that has no fields or methods.
 */
package com.lanlatra.matchmake.usercenter.sawme;

public class SeeMeEvent {
}
