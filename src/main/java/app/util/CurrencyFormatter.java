/*
 * Holds static format instances used across the app, so changing a pattern here changes every
 * amount or date formatted or queried through it.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

/** Shared formats: amounts, the pro payment date, and months for queries and headers. */
public final class CurrencyFormatter {
    /**
     * Groups thousands and keeps up to three decimals, so 1500000 prints as 1,500,000 in a locale
     * with comma grouping.
     */
    public static final NumberFormat numberFormat = new DecimalFormat("#,##0.###");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /** Matched against stored yyyy-MM-dd dates with LIKE. */
    public static final SimpleDateFormat queryMonthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * MMMM gives the full month name in the default locale, followed by the four-digit year.
     */
    public static final SimpleDateFormat displayMonthFormat = new SimpleDateFormat("MMMM yyyy");
}
