/*
 * Only concatenates, so the caller decides when to pad: prefixedInt("0", 12) gives "012".
 */
package app.util;

/** Joins a prefix and a number, as the pickers pad minutes and days ("0" + 5 gives "05"). */
public final class IntFormatUtils {
    public static String prefixedInt(String prefix, int value) {
        return prefix + value;
    }
}
