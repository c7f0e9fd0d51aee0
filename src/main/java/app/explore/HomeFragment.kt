/*
 * Home screen that fills a banner carousel, a product entry with its question list, and a header
 * tip line from three separate GET requests. loadData starts one coroutine per request, and a
 * pull-to-refresh runs it again. The backpack request fills backpackData and the items list, which
 * the header's two tap targets read later, so they do nothing until that request has succeeded.
 * Tapping the first header text records a purchase and opens the product page; tapping the second
 * opens a picker of contact channels.
 */
package app.explore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.account.UserAccount
import app.adapters.WalletListAdapter
import app.base.BaseFragment
import app.data.model.ApiResponse
import app.data.model.BannerItem
import app.data.model.ProductInfo
import app.data.model.QuestionItem
import app.data.model.ServiceContactItem
import app.data.model.TipContent
import app.dialog.ChannelDialog
import app.dialog.ChannelSelectListener
import app.image.ImageLoader
import app.json.decode
import app.ui.binding.BannerRefreshBinding
import app.ui.openContainer
import app.ui.openUrl
import app.ui.pulseScale
import app.ui.putString
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import net.jalvovia.client.get
import net.jalvovia.client.post

class HomeFragment : BaseFragment() {

    private val binding by lazy { BannerRefreshBinding.inflate(layoutInflater) }

    private val backpackData = MutableLiveData<ProductInfo>()
    /**
     * Tapping any question row forwards to the first header text, so it behaves like
     * onWalletClick.
     */
    private val itemListener = object : WalletListAdapter() {
        override fun onItemClicked(item: QuestionItem) {
            binding.header.firstText.performClick()
        }
    }
    /**
     * Handed to BannerAdapter as its starting list; loaded banners replace it through setDatas in
     * loadData.
     */
    private val banners = mutableListOf<BannerItem>()
    /**
     * Contact items of the most recently loaded product. The channel dialog looks up service URLs
     * here.
     */
    private val items = mutableListOf<ServiceContactItem>()
    /**
     * Created again on every showChannelDialog call that has contacts, so it holds only the most
     * recent dialog.
     */
    private lateinit var dialog: ChannelDialog

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.header.run {
            firstText.pulseScale()
            firstText.setOnClickListener(::onWalletClick)
            secondText.setOnClickListener(::showChannelDialog)
        }
        binding.refreshLayout.run {
            // Only pull-to-refresh is used here; there is no paging.
            setEnableLoadMore(false)
            setOnRefreshListener(::onRefresh)
        }
        binding.recyclerView?.adapter = itemListener
        binding.banner?.setAdapter(BannerAdapter(banners))
            ?.addBannerLifecycleObserver(viewLifecycleOwner)
            ?.setOnBannerListener(OnBannerListener<BannerItem>(::onBannerClick))
        // Runs on every view creation, as well as on each refresh.
        loadData()
    }

    override fun createRootView() = binding.root

    /**
     * Sends the product id to the server in its own coroutine. A null id sends nothing, and
     * failures are reported through showError.
     */
    private fun purchaseProduct(productId: Int?) {
        if (productId != null) {
            lifecycleScope.launch {
                runCatching {
                    val keyValue = "product_id" to productId.toString()
                    post("https://api.example/api/excursion/passport", listOf(keyValue))
                }.onFailure {
                    // kotlinx coroutine cancellation uses this exception type, so a request
                    // stopped by the lifecycle shows no error.
                    if (it !is CancellationException) {
                        showError(it.message)
                    }
                }
            }
        }

    }

    private fun onBannerClick(data: BannerItem, position: Int) {
        openContainer(requireContext(), url = data.jumpUrl)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun onWalletClick(v: View) {
        val data = backpackData.value ?: return
        // The purchase post is not awaited, so the product page opens straight away even if the
        // post later fails.
        purchaseProduct(data.id)
        openContainer(requireContext(), url = data.productUrl)
    }

    private fun showChannelDialog(view: View) {
        val item = backpackData.value ?: return
        // A null or empty contact list shows no dialog. Duplicates by customerType are dropped, so
        // the picker shows each channel type once.
        item.contactItems?.takeIf { it.isNotEmpty() }?.let { contactItems ->
            dialog = ChannelDialog(
                requireContext(),
                contactItems.distinctBy { it.customerType }
            ).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setOnSelectListener(object : ChannelSelectListener {
                    override fun onSelected(data: ServiceContactItem) {
                        val customerType = data.customerType
                        // The first stored item with the chosen customerType supplies the URL. If
                        // none matches, openUrl receives null.
                        val url = items.filter {
                            it.customerType == customerType
                        }.firstOrNull()?.serviceUrl
                        openUrl(context = requireContext(), url = url)
                    }
                })
            }
            dialog.show()
        }

    }

    private fun loadData() {
        // The three requests run concurrently, but only the third (tips) request hides the loading
        // indicator and ends the refresh.
        showLoading()
        lifecycleScope.launch {
            runCatching {
                get("https://api.example/api/adventure/journey")?.apply {
                    if (statusCode == 200) {
                        val banners = body.decode<ApiResponse<List<BannerItem>>>(
                            JourneyTypeToken().type
                        ).data
                        banners?.let {
                            binding.banner?.setDatas(it)
                        }
                    }
                }
            }.onFailure {
                if (it !is CancellationException) {
                    showError(it.message)
                }
            }
        }

        lifecycleScope.launch {
            runCatching {
                get("https://api.example/api/excursion/backpack")?.apply {
                    if (statusCode == 200) {
                        val data = body.decode<ApiResponse<List<ProductInfo>>>(
                            BackpackTypeToken().type
                        ).data
                        // Only the first product is used. An empty list keeps the previous
                        // product, questions and contacts.
                        if (!data.isNullOrEmpty()) {
                            data.firstOrNull()?.apply {
                                backpackData.value = this
                                itemListener.setList(questionList.orEmpty().toMutableList())
                                // The contacts are replaced rather than appended, so repeated
                                // refreshes do not pile up duplicates.
                                items.clear()
                                contactItems?.let { items.addAll(it) }
                            }
                        }
                    }
                }
            }.onFailure {
                if (it !is CancellationException) {
                    showError(it.message)
                }
            }
        }

        lifecycleScope.launch {
            runCatching {
                get("https://api.example/api/voyage/roadtrip")?.apply {
                    if (statusCode == 200) {
                        val data = body.decode<ApiResponse<List<TipContent>>>(
                            RoadtripTypeToken().type
                        ).data
                        // Each tip is stored through putString. The header then shows the tip
                        // whose tipType equals the account's current type, and shows null text if
                        // none matches.
                        data?.also { tips ->
                            tips.forEach { tip ->
                                putString(tip.content, tip.tipType.toString())
                            }
                            val current = UserAccount.currentTipType()
                            binding.header.firstText.text =
                                tips.find { it.tipType == current }?.content
                        }

                    }
                }
                // These run after a successful call even when the response is null or not 200, so
                // the indicator never stays on in those cases.
                finishRefresh()
                hideLoading()
            }.onFailure {
                if (it !is CancellationException) {
                    showError(it.message)
                    // They are skipped on cancellation, which happens when the lifecycle ends and
                    // the view is going away.
                    finishRefresh()
                    hideLoading()
                }
            }
        }

    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    class BannerAdapter(banners: List<BannerItem>) : BannerImageAdapter<BannerItem>(banners) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: BannerItem?,
            position: Int,
            size: Int
        ) {
            // Items without an imageUrl still reach ImageLoader with null.
            holder?.imageView?.let { ImageLoader.load(it, data?.imageUrl) }
        }
    }

    /**
     * These subclasses capture the full generic type so that decode can rebuild nested ApiResponse
     * lists.
     */
    class JourneyTypeToken : TypeToken<ApiResponse<List<BannerItem>>>()

    class BackpackTypeToken : TypeToken<ApiResponse<List<ProductInfo>>>()

    class RoadtripTypeToken : TypeToken<ApiResponse<List<TipContent>>>()
    companion object {
        fun newInstance(): HomeFragment {
            val args = Bundle().apply {
            }
            val fragment = HomeFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
