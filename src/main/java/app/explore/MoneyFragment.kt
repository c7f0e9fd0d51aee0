/*
 * Shows a paged list of money items fetched from a remote endpoint, with pull-to-refresh,
 * load-more, per-item actions and media preview. Setup wires the adapter and the refresh and
 * load-more listeners, then starts a first load that counts as a refresh. Both listeners go
 * through loadData, which shares pageCounter and decides whether the adapter's list is replaced or
 * extended. The adapter reports taps back through the WalletEventListener methods: text opens a
 * container, an action posts to the server and swaps in the returned item, and media opens a
 * full-screen preview.
 */
package app.explore

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.ActionItemAdapter
import app.adapters.WalletEventListener
import app.base.BaseFragment
import app.data.model.ApiResponse
import app.data.model.ItemAction
import app.data.model.MoneyItem
import app.data.model.MoneyListResult
import app.media.ImageLoaderEngine
import app.ui.binding.RefreshListBinding
import app.ui.getString
import app.ui.openContainer
import app.account.UserAccount
import app.json.decode
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import net.jalvovia.client.get
import net.jalvovia.client.post
import org.json.JSONObject

class MoneyFragment : BaseFragment(), WalletEventListener {
    companion object Factory {
        /**
         * The arguments Bundle is always set but left empty.
         */
        fun create(): MoneyFragment {
            return MoneyFragment().also { it.arguments = Bundle() }
        }
    }

    /**
     * Inflated on first access, so the root view and every later lookup share one binding
     * instance.
     */
    private val binding by lazy { RefreshListBinding.inflate(layoutInflater) }
    private val adapter = ActionItemAdapter(this)
    /**
     * Holds the last page number requested, so 0 means none yet and the next request asks for page
     * 1.
     */
    private val pageCounter = AtomicInteger(0)

    override fun onResume() {
        super.onResume()
        binding.emptyText?.text = getString(UserAccount.getUserId().toString())
    }

    override fun createRootView(): View {
        return binding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding.recyclerView?.apply {
            adapter = this@MoneyFragment.adapter
        }
        binding.refreshLayout?.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout?.setOnLoadMoreListener(this::onLoadMore)
        // Passing true resets the page counter and shows the loading dialog for the first fetch.
        loadData(true)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    /**
     * A refresh resets the counter and shows the loading dialog. A load-more only continues from
     * the current page. Every call asks the server for ten items.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageCounter.set(0)
        }
        if (isRefresh) {
            showLoading()
        }
        lifecycleScope.launch {
            runCatching {
                // The page number is taken when the request is built. After a refresh the counter
                // is 1, so the next load-more sends page 2. If that load-more fails, the counter
                // drops back to 1 and the following load-more sends page 2 again.
                val result = get(
                    "https://api.service.example/api/explore/destination",
                    listOf(
                        "page" to "${pageCounter.incrementAndGet()}", // 页码
                        "count" to "10", // 每页数量
                    ),
                )
                if (result.statusCode == 200) {
                    val item =
                        result.body.decode<ApiResponse<MoneyListResult>>(object : TypeToken<ApiResponse<MoneyListResult>>() {}.type).data
                    if (item != null) {
                        if (isRefresh) {
                            // A refresh replaces the whole list, while load-more appends. A null
                            // items list leaves the adapter unchanged in both cases.
                            adapter.setNewData(item.items as MutableList<MoneyItem>?)
                        } else {
                            item.items?.let(adapter::addData)
                        }
                        // An empty page marks the list as fully loaded, which stops further
                        // load-more. Null items leaves the no-more-data state as it was.
                        item.items?.let { binding.refreshLayout?.setNoMoreData(it.isEmpty()) }
                    }
                } else if (!isRefresh) {
                    // A failed load-more asks for the same page again next time.
                    pageCounter.decrementAndGet()
                }
                // Runs whatever the status code, so the loading dialog never stays up after a
                // failed response.
                if (isRefresh) {
                    hideLoading()
                }
            }.onFailure {
                // Cancellation, as when the screen's lifecycle ends, is skipped, so no toast shows
                // and the page counter is not rolled back.
                if (it !is CancellationException) {
                    showToast(it.message)
                    if (isRefresh) {
                        hideLoading()
                    } else {
                        pageCounter.decrementAndGet()
                    }
                }
            }
            // Both are called because this one path serves both pull-to-refresh and load-more.
            // They run whatever the reply, so no spinner stays up after a failed request.
            binding.refreshLayout?.finishRefresh()
            binding.refreshLayout?.finishLoadMore()
        }
    }

    /**
     * The selected text goes straight to openContainer, and it may be null.
     */
    override fun onTextSelected(text: String?) {
        openContainer(requireContext(), text)
    }

    override fun onItemAction(position: Int, item: MoneyItem, target: ItemAction) {
        showLoading()
        // Only items with an id are sent. For a null id the loading dialog is hidden at once.
        item.id?.let { id ->
            lifecycleScope.launch {
                runCatching {
                    val body = JSONObject()
                    body.put("product_id", id)
                    body.put("action_target", target.target)
                    // The type is 2 when target.isTypeTwo is set and 1 otherwise. The same id,
                    // target and type also go out as form fields alongside this JSON body.
                    body.put("action_type", if (target.isTypeTwo) 2 else 1) // 只有两种动作
                    val json = body.toString()

                    val form = listOf(
                        "id" to id.toString(), // 条目 ID
                        "action_target" to target.target.toString(), // 具体目标
                        "action_type" to (if (target.isTypeTwo) "2" else "1"), // 目标类型
                    )
                    val result =
                        post("https://api.service.example/api/explore/itinerary", fields = form, json = json)
                    if (result.statusCode == 200) {
                        val actionItem =
                            result.body.decode<ApiResponse<MoneyItem>>(object : TypeToken<ApiResponse<MoneyItem>>() {}.type).data
                        if (actionItem != null) {
                            // The returned item replaces the row at the tapped position, so the
                            // list length stays the same.
                            adapter.setData(position, actionItem)
                        }
                    }
                    // Runs whatever the status code, so a non-200 reply still closes the dialog.
                    hideLoading()
                }.onFailure {
                    if (it !is CancellationException) {
                        showToast(it.message)
                        hideLoading()
                    }
                }
            }
        } ?: hideLoading()
    }

    /**
     * Each image path becomes a LocalMedia. The preview opens at the tapped position, with delete
     * doing nothing and the download control hidden.
     */
    override fun onListChanged(position: Int, imageList: List<String>) {
        val medias = imageList.mapTo(ArrayList()) { image ->
            LocalMedia.create().apply {
                setPath(image)
            }
        }
        PictureSelector.create(requireActivity()).openPreview()
            .isAutoVideoPlay(true)
            .isHidePreviewDownload(true)
            .setImageEngine(ImageLoaderEngine.create())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }

            })
            .startActivityPreview(position, false, medias)
    }

    /**
     * The tag is used as the path of a single video. The preview therefore opens at index 0 and
     * plays the video automatically.
     */
    override fun onTagSelected(tag: String?) {
        val medias = arrayListOf(LocalMedia.create().apply {
            setPath(tag)
            setMimeType("video/*")
        })
        PictureSelector.create(requireActivity()).openPreview()
            .isAutoVideoPlay(true)
            .isHidePreviewDownload(true)
            .setImageEngine(ImageLoaderEngine.create())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }

            })
            .startActivityPreview(0, false, medias)
    }
}
