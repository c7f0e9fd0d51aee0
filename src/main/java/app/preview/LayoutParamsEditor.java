/*
 * Edits a view's size and margins in place. The constructor takes the view's current
 * MarginLayoutParams, and each setter changes one field and reapplies the same params object so
 * the view is laid out again.
 */
package app.preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutParamsEditor {
    private final ViewGroup.MarginLayoutParams layoutParams;
    private final View view;

    public LayoutParamsEditor(View view) {
        this.view = view;
        // The view must already have margin-capable layout params; any other type fails this cast.
        this.layoutParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
        }
    }

    public void setHeight(float height) {
        // Rounded to the nearest pixel, so 12.5f becomes 13.
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int leftMargin) {
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int topMargin) {
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }
}
