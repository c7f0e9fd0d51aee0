package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list by size pixels and fills those gaps with color: to the right of each
 * item in a horizontal list (orientation 0), below it in a vertical one (orientation 1). The last
 * item gets no gap unless showLastLine is set. In a grid the columns share the gaps between them
 * and every row but the last gets a gap below it.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    
    private final int orientation;
    private final Paint paint = new Paint();
    private int size;
    private boolean showLastLine;
    
    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }
    
    public void setColor(int color) {
        paint.setColor(color);
    }
    
    public void setSize(int size) {
        this.size = size;
    }
    
    public void setShowLastLine(boolean showLastLine) {
        this.showLastLine = showLastLine;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * size / spanCount;
            outRect.right = size - (column + 1) * size / spanCount;
            int lastRowStart = (itemCount - 1) / spanCount * spanCount;
            outRect.bottom = position < lastRowStart || showLastLine ? size : 0;
        } else if (position < itemCount - 1 || showLastLine) {
            if (orientation == 0) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }
    }
    
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            // The gaps getItemOffsets left around the child; empty ones draw nothing.
            canvas.drawRect(left, top, child.getLeft(), bottom, paint);
            canvas.drawRect(child.getRight(), top, right, bottom, paint);
            canvas.drawRect(left, top, right, child.getTop(), paint);
            canvas.drawRect(left, child.getBottom(), right, bottom, paint);
        }
    }
}
