/*
 * Shows each string in a row's title text and passes the tapped row's string to onItemSelected,
 * which subclasses supply.
 */
package app.adapters;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class StringActionAdapter
extends BaseQuickAdapter<String, BaseViewHolder> {
  public StringActionAdapter() {
    super(R.layout.string_layout);
  }

  private static final void dispatchClick(StringActionAdapter adapter, String str, View view) {
    adapter.onItemSelected(str);
  }

  public abstract void onItemSelected(String str);

  @Override
  protected void convert(BaseViewHolder holder, String item) {
    holder.getLayoutPosition();
    // String.valueOf shows a null item as the text "null" instead of failing.
    holder.setText(R.id.titleText, String.valueOf(item));
    holder.itemView.setOnClickListener(view -> dispatchClick(this, item, view));
  }
}
