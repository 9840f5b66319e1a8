// Stand-in for the Base64 helper shaded into an old vendor jar (internal.org.java_websocket.util), not served:
// standard Base64 on java.util.Base64; decoding skips line breaks and throws IOException on bad input.
package internal.org.java_websocket.util;

import java.io.IOException;

public class Base64 {
    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    public static byte[] decode(byte[] source) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(source);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
