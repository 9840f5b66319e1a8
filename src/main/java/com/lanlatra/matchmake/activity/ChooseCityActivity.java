/*
 * Declares an empty class with no fields or methods.
 */
package com.lanlatra.matchmake.activity;

public class ChooseCityActivity{
}
