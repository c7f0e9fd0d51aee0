/*
 * RecyclerView helpers. They disable the overscroll glow and add a single divider decoration sized
 * in dp. refreshDecorationsWithDefaults fills in default arguments from a bit mask before
 * forwarding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import decoration.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewKt {

    public static final void disableOverScroll(RecyclerView recyclerView) {
        // Removes the edge glow.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    public static final void refreshDecorations(RecyclerView recyclerView, int size, boolean flag) {
        int itemDecorationCount = recyclerView.getItemDecorationCount();
    }

    public static final void addDividerDecoration(RecyclerView recyclerView, Boolean horizontal, int sizeDp, int color) {
        // The divider is added only when the list has no decoration yet, so repeated calls do not
        // stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            // 0 为横向，1 为纵向
            DividerDecoration divider = new DividerDecoration(recyclerView.getContext(), Intrinsics.areEqual(horizontal, Boolean.TRUE) ? 0 : 1);
            divider.setColor(color);
            divider.setSize(DimensionKt.dpToPx(sizeDp));
            divider.setShowLastLine(false);
            recyclerView.addItemDecoration(divider);
        }
    }

    public static void refreshDecorationsWithDefaults(RecyclerView recyclerView, int size, boolean flag, int mask, Object marker) {
        // Bit 1 of mask replaces size with 16 and bit 2 replaces flag with true; for example, mask
        // 3 forwards (16, true) whatever values were passed.
        if ((mask & 1) != 0) {
            size = 16;
        }
        if ((mask & 2) != 0) {
            flag = true;
        }
        refreshDecorations(recyclerView, size, flag);
    }
}
