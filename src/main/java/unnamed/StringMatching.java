/*
 * Prefix test; with ignoreCase, regionMatches compares the first prefix.length() characters
 * case-insensitively.
 */
package unnamed;

public class StringMatching {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (ignoreCase) {
            return text.regionMatches(true, 0, prefix, 0, prefix.length());
        }
        return text.startsWith(prefix);
    }
}
