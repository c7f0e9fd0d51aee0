/*
 * Binds one MoneyItem per row: it fills in the title, time and view count, builds a nested row of
 * five reaction badges, adds a nested image strip when there are images, and shows a video cover
 * only when a video URL exists. Each click is passed to the WalletEventListener given to the
 * constructor. Reaction clicks also carry the row's layout position, which is read when the row is
 * bound. The reaction adapter is rebuilt on every bind, so a recycled holder never keeps the
 * previous item's counts.
 */
package app.adapters

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.data.model.ItemAction
import app.data.model.MoneyItem
import app.image.ImageLoader
import app.ui.addDividerDecoration
import app.ui.disableOverScroll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ActionItemAdapter(val listener: WalletEventListener) :
    BaseQuickAdapter<MoneyItem, BaseViewHolder>(R.layout.item_action) {

    override fun convert(holder: BaseViewHolder, item: MoneyItem) {
        val rcImage: RecyclerView = holder.getView(R.id.rcImage)
        val ivVideoIcon = holder.getView<ImageView>(R.id.ivVideoIcon)
        val rlVideo = holder.getView<ViewGroup>(R.id.rlVideo)
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        holder.getView<TextView>(R.id.tvTitle).setOnClickListener { v -> onTitleClick(item, v) }
        val viewActions = holder.getView<RecyclerView>(R.id.viewActions)
        // Html.fromHtml turns markup in item.content into styled text, not literal tags.
        holder.setText(R.id.tvTitle, Html.fromHtml(item.content))
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvTotalView, item.totalView.toString())
        val adapter = BadgeCountAdapter()
        // The position is read once, at bind time, and the click lambda reuses that stored value
        // later.
        val layoutPosition = holder.layoutPosition
        adapter.addChildClickViewIds(R.id.countText, R.id.idImageView)
        // Here h is the badge adapter and i is the index of the clicked badge, so i points into
        // the actions list built below.
        adapter.setOnItemChildClickListener { h, v, i -> onActionClick(layoutPosition, item, h, v, i) }
        viewActions.disableOverScroll()
        viewActions.adapter = adapter
        val actions: MutableList<ItemAction> = ArrayList()
        // The list order is star, smile, clap, fire, heart. A click index maps to this order, not
        // to the third constructor argument.
        actions.add(ItemAction(R.drawable.ic_star, item.totalStar, 1, item.isStarred))
        actions.add(ItemAction(R.drawable.ic_smile, item.totalSmile, 5, item.isSmiled))
        actions.add(ItemAction(R.drawable.ic_clap, item.totalClap, 2, item.isClapped))
        actions.add(ItemAction(R.drawable.ic_fire, item.totalHot, 3, item.isHot))
        actions.add(ItemAction(R.drawable.ic_heart, item.totalLike, 4, item.isLiked))
        adapter.setNewData(actions)
        val imageUrls: MutableList<String> = ArrayList()
        // A null list counts as empty, and blank entries are dropped. For example, ["a", "", "b"]
        // becomes ["a", "b"], and image click positions then index this filtered list.
        for (uri in item.imageUrls.orEmpty()) {
            if (!TextUtils.isEmpty(uri)) imageUrls.add(uri)
        }
        if (!imageUrls.isEmpty()) {
            val adapter = object : ImageTextAdapter() {
                override fun onItemClick(position: Int, url: String) {
                    listener.onListChanged(position, imageUrls)
                }
            }
            adapter.setNewData(imageUrls)
            rcImage.adapter = adapter
            rcImage.disableOverScroll()
            rcImage.addDividerDecoration(6)
        }
        // The strip is hidden whenever the current item has no usable URLs, whatever adapter a
        // recycled holder still holds.
        rcImage.visibility = if (!imageUrls.isEmpty()) View.VISIBLE else View.GONE
        // TextUtils.isEmpty treats both null and "" as having no video.
        if (TextUtils.isEmpty(item.videoUrl)) {
            rlVideo.visibility = View.GONE
        } else {
            rlVideo.visibility = View.VISIBLE
            ImageLoader.load(ivVideoIcon, item.videoImageUrl, R.drawable.image_loading)
        }
        // The listener is always attached, but it can only fire while rlVideo is visible.
        rlVideo.setOnClickListener { v ->
            onRemoveClick(item, v)
        }
    }

    private fun onTitleClick(item: MoneyItem, v: View) {
        listener.onTextSelected(item.link)
    }

    /**
     * Looks up the clicked ItemAction by its index in the badge adapter, then reports it to the
     * listener together with the parent row's position.
     */
    private fun onActionClick(
        layoutPosition: Int,
        item: MoneyItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View    ,
        position: Int
    ) {
        val action = adapter.getItem(position) as ItemAction
        listener.onItemAction(layoutPosition, item, action)
    }

    private fun onRemoveClick(item: MoneyItem, view: View) {
        listener?.onTagSelected(item.videoUrl)
    }
}
