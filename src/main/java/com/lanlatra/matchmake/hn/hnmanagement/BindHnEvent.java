/*
 * Empty event that HnSearchBindActivity posts after a successful bind; HnManageFragment subscribes
 * and reloads page 1.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

public class BindHnEvent {
}
