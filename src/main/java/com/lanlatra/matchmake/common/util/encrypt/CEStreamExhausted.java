/*
 * An IOException subtype with no message or members of its own.
 */
package com.lanlatra.matchmake.common.util.encrypt;

import java.io.IOException;

public class CEStreamExhausted extends IOException {}
