/*
 * Empty marker class; its type alone is the signal.
 */
package com.lanlatra.matchmake.events;

public class UserSuspendEvent {

}
