/*
 * An IOException subtype that only carries the given message.
 */
package com.lanlatra.matchmake.common.util.encrypt;

import java.io.IOException;

public class CEFormatException extends IOException {
  public CEFormatException(String message) {
    super(message);
  }
}
