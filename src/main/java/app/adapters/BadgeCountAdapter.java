/*
 * Binds ItemAction rows into a badge layout where each row shows a shortened count and an icon,
 * and its text color and background switch on the item's selected flag. formatCount turns the raw
 * count into the short label that convert puts in the count text.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;

import app.data.model.ItemAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BadgeCountAdapter
extends BaseQuickAdapter<ItemAction, BaseViewHolder> {
  public BadgeCountAdapter() {
    super(R.layout.badge_count_layout);
  }

  // Shortens large counts with the suffixes k (thousand), w (ten thousand) and E (hundred million)
  private final String formatCount(int number) {
    String text;
    // Counts below 1000, negative ones included, print as plain digits.
    if (number < 1000) {
      text = String.valueOf(number);
    } else if (number < 10000) {
      text = String.format("%.1fk", number / 1000.0D);
    } else if (number < 100000000) {
      // Example: 12345 / 10000 = 1.2345, printed with one decimal as "1.2w".
      text = String.format("%.1fw", number / 10000.0D);
    } else {
      text = String.format("%.1fE", number / 1E08);
    }

    return text;
  }

  @Override
  protected void convert(BaseViewHolder holder, ItemAction item) {
    TextView count = holder.getView(R.id.countText);
    ImageView icon = holder.getView(R.id.idImageView);
    // Both branches set the color and the background, so a recycled row never keeps the look of
    // the other state.
    if (item.isSelected()) {
      count.setTextColor(ContextCompat.getColor(this.getContext(), R.color.textWhite));
      holder.itemView.setBackgroundResource(R.drawable.item_bg_active);
    } else {
      count.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text));
      holder.itemView.setBackgroundResource(R.drawable.item_bg);
    }

    count.setText(this.formatCount(item.getCount()));
    icon.setImageResource(item.getIconRes());
  }
}
