package com.lanlatra.matchmake.utils.encrypt;

import java.io.IOException;

/**
 * Thrown when the format of a file is not recognizable
 *
 */
public class CEFormatException extends IOException {
	/**
	 * This is a checked IOException, so callers must catch or declare it, and why becomes its
	 * message.
	 */
	public CEFormatException(String why) {
		super(why);
	}
}
