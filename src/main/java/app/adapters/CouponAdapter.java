/*
 * Lists ServiceContactItem entries, each with its service name and an on/off icon, and passes row
 * taps to the subclass through onItemClick.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.R;
import app.data.model.ServiceContactItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class CouponAdapter extends BaseQuickAdapter<ServiceContactItem, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.coupon_layout);
    }

    private static void dispatchClick(CouponAdapter adapter, ServiceContactItem item, View view) {
        adapter.onItemClick(item);
    }

    public abstract void onItemClick(ServiceContactItem item);

    @Override
    protected void convert(BaseViewHolder holder, ServiceContactItem item) {
        ImageView mImageView = holder.getView(R.id.idImageView);
        // Default icon: it switches to btn_on only when the customer type is 2 or 4, and a null
        // type keeps btn_off.
        int i = R.drawable.btn_off;

        // For a null item nothing is bound, so no listener, text or icon is set.
        if (item != null) {
            holder.itemView.setOnClickListener(view -> dispatchClick(this, item, view));

            holder.setText(R.id.countText, item.getServiceName());
            Integer customerType = item.getCustomerType();
            // The null check comes first because comparing a null Integer with an int would unbox
            // it and throw.
            if (customerType != null && customerType == 2) {
                i = R.drawable.btn_on;
            } else {
                customerType = item.getCustomerType();
                if (customerType != null && customerType == 4) {
                    i = R.drawable.btn_on;
                }
            }

            mImageView.setImageResource(i);
        }
    }
}
