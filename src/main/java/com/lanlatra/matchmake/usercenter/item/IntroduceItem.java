/*
 * Declares an empty class with no fields or methods.
 */
package com.lanlatra.matchmake.usercenter.item;

public class IntroduceItem {
}
