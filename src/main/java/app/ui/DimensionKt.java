/*
 * Converts dp to pixels using the system display density, rounding half up.
 */
package app.ui;

import android.content.res.Resources;

public final class DimensionKt {

    public static final int dpToPx(int dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

}
