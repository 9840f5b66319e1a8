/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanlatra.matchmake;

public class DataBindingInfo {
}
