/*
 * Shows QuestionItem rows in two layouts chosen by each item's answer type: type -1 gets a header
 * layout with its contents joined into one line, and type 1 gets a layout with a nested list of
 * the contents. Both providers show the title through showText, which hides an empty title. Any
 * tap, on the row or on a nested string, goes to the single onItemClicked callback that the
 * subclass implements.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;
import app.data.model.QuestionItem;
import app.ui.binding.FrameListBinding;
import app.ui.binding.FrameTextBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class WalletListAdapter
extends BaseProviderMultiAdapter<QuestionItem> {
  public WalletListAdapter() {
    super((List<QuestionItem>)null);
    // Each provider's getItemViewType must equal the answerType values returned by getItemType,
    // here -1 and 1, for a row to find its layout.
    this.addItemProvider(new HeaderDelegate());
    this.addItemProvider(new WalletItemDelegate());
  }

  // Shows the text and hides the view when the text is empty
  private final void applyText(TextView view, String str) {
    view.setText(str);
    int visibility;
    if (TextUtils.isEmpty(str)) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }

    view.setVisibility(visibility);
  }

  /**
   * Static bridge that lets the inner providers reach applyText on a given adapter instance.
   */
  public static final void showText(WalletListAdapter adapter, TextView view, String str) {
    adapter.applyText(view, str);
  }

  public abstract void onItemClicked(QuestionItem item);

  @Override
  protected int getItemType(List<? extends QuestionItem> data, int position) {
    // Returns answerType as the view type; for example, an item with answerType 1 is bound by
    // WalletItemDelegate.
    return (data.get(position)).getAnswerType();
  }

  private final class HeaderDelegate extends BaseItemProvider<QuestionItem> {
    public HeaderDelegate() {}

    private static final void dispatchClick(WalletListAdapter adapter, QuestionItem item, View view) {
      adapter.onItemClicked(item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflated with attachToRoot false because RecyclerView attaches the row itself; the binding
      // is kept in the holder so convert can reach its views without lookups.
      FrameTextBinding binding = FrameTextBinding.inflate(inflater, parent, false);
      return new HeaderViewHolder(binding);
    }

    @Override
    public int getLayoutId() {
      return R.layout.frame_text;
    }

    @Override
    public int getItemViewType() {
      return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionItem item) {
      helper.getLayoutPosition();
      // Only holders made by onCreateViewHolder carry the binding; any other holder is left
      // unbound.
      if (helper instanceof HeaderViewHolder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder)helper;
        viewHolder.itemView.setOnClickListener(view -> dispatchClick(WalletListAdapter.this, item, view));
        FrameTextBinding binding = viewHolder.getViewBinding();
        TextView nameText = binding.detailText;
        showText(WalletListAdapter.this, nameText, item.getTitle());
        List<String> content = item.getContents();
        String contentText;
        // Example: contents ["a","b"] become "a,b"; null contents set null, which leaves the text
        // empty.
        if (content != null) {
          contentText = TextUtils.join(",", content);
        } else {
          contentText = null;
        }

        binding.titleText.setText(contentText);
      }

    }

    /**
     * Holder that keeps the inflated FrameTextBinding for reuse across binds.
     */
    private final class HeaderViewHolder
    extends BaseViewHolder {
      private FrameTextBinding binding;

      public HeaderViewHolder(FrameTextBinding b) {
        super(b.getRoot());
        this.binding = b;
      }

      public final FrameTextBinding getViewBinding() {
        return this.binding;
      }
    }
  }

  private final class WalletItemDelegate extends BaseItemProvider<QuestionItem> {
    public WalletItemDelegate() {}

    private static final void dispatchClick(WalletListAdapter adapter, QuestionItem item, View view) {
      adapter.onItemClicked(item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      FrameListBinding binding = FrameListBinding.inflate(inflater, parent, false);
      return new ItemViewHolder(binding);
    }

    @Override
    public int getLayoutId() {
      return R.layout.frame_list;
    }

    @Override
    public int getItemViewType() {
      return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionItem item) {
      helper.getLayoutPosition();
      if (helper instanceof ItemViewHolder) {
        ItemViewHolder viewHolder = (ItemViewHolder)helper;
        viewHolder.itemView.setOnClickListener(view -> dispatchClick(WalletListAdapter.this, item, view));
        FrameListBinding binding = viewHolder.getViewBinding();
        TextView nameText = binding.emptyText;
        showText(WalletListAdapter.this, nameText, item.getTitle());
        // A new nested adapter is built on each bind so its listener captures this row's item;
        // tapping any string reports the parent item, not the string.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new StringActionAdapter() {
          @Override
          public void onItemSelected(String str) {
            WalletListAdapter.this.onItemClicked(item);
          }
        };
        binding.recyclerView.setAdapter(adapter);
        List<String> contents = item.getContents();
        adapter.setList(contents);
      }

    }

    /**
     * Holder that keeps the inflated FrameListBinding so convert can reach the title and the
     * nested list.
     */
    private final class ItemViewHolder
    extends BaseViewHolder {
      private FrameListBinding binding;

      public ItemViewHolder(FrameListBinding b) {
        super(b.getRoot());
        this.binding = b;
      }

      public final FrameListBinding getViewBinding() {
        return this.binding;
      }
    }
  }
}
