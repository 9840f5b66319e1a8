/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.lanlatra.matchmake.usercenter.photo;

public class ImgDeleteEvent {
}
