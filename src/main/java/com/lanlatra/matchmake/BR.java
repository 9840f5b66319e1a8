/*
 * Declares three fixed integer constants, numbered 0 to 2, as names.
 */
package com.lanlatra.matchmake;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int data1 = 2;
}
