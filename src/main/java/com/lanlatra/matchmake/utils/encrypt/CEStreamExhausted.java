/*
 * Thrown when a stream has no more data; it carries no message.
 */
package com.lanlatra.matchmake.utils.encrypt;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
	public CEStreamExhausted() {
	}
}
