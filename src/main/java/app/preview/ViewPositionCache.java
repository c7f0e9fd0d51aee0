/*
 * Records the screen bounds of the rows in a RecyclerView or ListView into a shared static list
 * indexed by adapter position. captureVisibleViews replaces the list on each successful call,
 * filling visible rows with measured bounds and all other rows with zero-sized entries.
 * getCachedInfo reads one entry back, and clear empties the list. A capture must run before any
 * reads for the entries to match the current list.
 */
package app.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPositionCache {
    private static final List<PositionInfo> positions = new ArrayList<>();

    public static void clear() {
        if (positions.size() > 0) {
            positions.clear();
        }
    }

    // Adds null placeholders for the items before and after the visible range
    private static void padWithNulls(List<View> list, int itemCount, int start, int end) {
        // Example: itemCount 10, first visible 3, last visible 6, with four children. Three nulls
        // go in front and 10 - 1 - 6 = 3 go behind, giving ten entries.
        if (start > 0) {
            for (int i = start; i >= 1; i--) {
                list.add(0, null);
            }
        }

        if (end < itemCount) {
            for (int i = itemCount - 1 - end; i >= 1; i--) {
                list.add(null);
            }
        }
    }

    public static void captureVisibleViews(final ViewGroup rv, int top) {
        List<View> list = new ArrayList<>();

        int itemCount;
        int start;
        int end;

        if (rv instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) rv;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = rv.getChildAt(i);
                if (childAt != null) {
                    list.add(childAt);
                }
            }

            // The manager is read as a GridLayoutManager, and without one the capture stops.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            itemCount = layoutManager.getItemCount();
            start = layoutManager.findFirstVisibleItemPosition();
            end = layoutManager.findLastVisibleItemPosition();
        } else if (rv instanceof ListView) {
            ListView listView = (ListView) rv;
            for (int i = 0; i < listView.getChildCount(); i++) {
                View childAt = rv.getChildAt(i);
                if (childAt != null) {
                    list.add(childAt);
                }
            }

            Adapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }

            itemCount = adapter.getCount();
            start = listView.getFirstVisiblePosition();
            end = listView.getLastVisiblePosition();
        } else {
            throw new IllegalArgumentException(rv.getClass().getCanonicalName() + " Must be " + RecyclerView.class + " or " + ListView.class);
        }

        // When the last reported position exceeds the item count, it is clamped to the last index
        // before padding.
        if (end > itemCount) {
            end = itemCount - 1;
        }

        padWithNulls(list, itemCount, start, end);

        // The list is cleared only after both early returns are passed, so a capture that stops
        // early leaves the old entries in place.
        positions.clear();
        for (int i = 0; i < list.size(); i++) {
            View view = list.get(i);
            PositionInfo info = new PositionInfo();

            if (view == null) {
                info.setLeft(0);
                info.setTop(0);
                info.setWidth(0);
                info.setHeight(0);
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                info.setLeft(location[0]);
                // Top is made relative by subtracting the caller's offset, so screen y 300 with
                // top 80 stores 220, while left stays absolute.
                info.setTop(location[1] - top);
                info.setWidth(view.getWidth());
                info.setHeight(view.getHeight());
            }

            positions.add(info);
        }
    }

    public static PositionInfo getCachedInfo(int pos) {
        // Positions at or past the list size return null instead of throwing.
        if (positions.size() > pos) {
            return positions.get(pos);
        }

        return null;
    }
}
