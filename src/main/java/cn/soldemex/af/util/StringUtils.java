/*
 * Checks a mobile number against the pattern below, and joins strings with a separator.
 */
package cn.soldemex.af.util;

import java.util.regex.Pattern;

public final class StringUtils {
    // 11 digits starting with 1 and a network digit 3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    public static boolean isMobileNO(String mobile) {
        // Null gives false instead of reaching the matcher.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // The separator goes only between parts: join(",", "a", "b") gives "a,b", and no parts
            // give "".
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
