/*
 * Builds its only content in code: a RecyclerView with a vertical LinearLayoutManager and a
 * CouponAdapter subclass that turns a row click into the listener call.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CouponAdapter
import app.data.model.ServiceContactItem

/** Lists the contact channels; a tap hands the item to the listener and closes the dialog. */
class ChannelDialog(context: Context, private val items: List<ServiceContactItem>) : Dialog(context) {

    private var listener: ChannelSelectListener? = null

    /**
     * The listener is read at click time, so it may be set before or after show(). Without a
     * listener, a tap only dismisses the dialog.
     */
    fun setOnSelectListener(listener: ChannelSelectListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelAdapter = object : CouponAdapter() {
            override fun onItemClick(item: ServiceContactItem) {
                listener?.onSelected(item)
                dismiss()
            }
        }
        setContentView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelAdapter
        })
        channelAdapter.setList(items)
    }
}
