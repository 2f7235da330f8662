/*
 * Decodes a form-URL-encoded string as UTF-8, so a plus becomes a space.
 */
package com.weltatra;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Strings {
    public static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
