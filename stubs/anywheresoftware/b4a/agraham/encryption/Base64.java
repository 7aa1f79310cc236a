// Stand-in for agraham's Base64 (Encryption library): strings to and from standard Base64 in the named encoding.
package anywheresoftware.b4a.agraham.encryption;

import java.nio.charset.Charset;

public class Base64 {

    public String EncodeStoS(String text, String encoding) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(Charset.forName(encoding)));
    }

    /** Throws IllegalArgumentException when the text is not valid Base64. */
    public String DecodeStoS(String base64, String encoding) {
        return new String(java.util.Base64.getDecoder().decode(base64), Charset.forName(encoding));
    }
}
