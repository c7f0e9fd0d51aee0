/*
 * Shows a list of strings as images through ImageLoader and reports each tap to the subclass with
 * the row position and its string.
 */
package app.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ImageTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageTextAdapter() {
        super(R.layout.image_text_layout);
    }

    public abstract void onItemClick(int position, String item);

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is read at bind time and captured by the listener, so the callback gets the
        // position the row had when it was bound.
        int position = helper.getLayoutPosition();

        helper.itemView.setOnClickListener(view -> onItemClick(position, item));

        ImageView mImageView = helper.getView(R.id.idImageView);

        ImageLoader.load(mImageView, item);
    }
}
