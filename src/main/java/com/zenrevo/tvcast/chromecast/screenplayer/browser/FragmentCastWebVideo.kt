/*
 * Runs an in-app browser whose WebView loads typed URLs or Google searches and passes media URLs
 * it sees to a shared WebViewViewModel, from which a video list can be opened and cast.
 * onCreateView inflates the binding and runs the setup methods only the first time; later view
 * creations reuse the same views, WebView and page state, and only re-attach observers and the
 * back callback. The WebViewClient checks every resource request for a known MIME type and, on
 * each navigation, updates the address bar and view model, and also scrapes YouTube watch links
 * from Google result pages. Page titles are saved as history and toolbar actions add bookmarks
 * through WebDataViewModel, and the home overlay appears only on the blank page.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrevo.tvcast.chromecast.screenplayer.HomeActivity
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterCastVideoGuide
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebPage
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogCastWebGuideBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogNoResourceFoundBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebVideoBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * Marks the home state: loading it shows the home overlay in onPageFinished, and it is never saved
 * as history or as a bookmark.
 */
const val BLANK_PAGE = "about:blank"

class FragmentCastWebVideo : Fragment() {
    /**
     * Cleared only in onDestroy, not when the view is destroyed, so the same inflated layout is
     * handed back when the fragment returns from the back stack.
     */
    private var _binding: FragmentCastWebVideoBinding? = null
    private lateinit var binding: FragmentCastWebVideoBinding
    /**
     * Both view models are scoped to the activity, so their data is shared with other fragments of
     * the same activity.
     */
    private val webDataViewModel: WebDataViewModel by activityViewModels()
    internal val webViewViewModel: WebViewViewModel by activityViewModels()
    private lateinit var historyAdapter: AdapterWebHistory
    /**
     * Holds the last URL seen by doUpdateVisitedHistory, so a Google result page reported twice in
     * a row is scraped only once.
     */
    private var urlUpdate = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup, the optional "query" argument and initVideoList run only on the first inflation
        // of this fragment instance.
        if (_binding == null) {
            context?.logEvent("cast_web_video_screen")
            _binding = FragmentCastWebVideoBinding.inflate(layoutInflater)
            binding = _binding!!

            setupView()
            setupWebView()
            setupAddressBar()
            setupBottomToolbar()
            setupRecyclerView()

            arguments?.getString("query")?.let {
                handleSearch(it)
            }

            webViewViewModel.initVideoList()
        } else {
            binding = _binding!!
        }
        // The lines below run on every view creation, because observers are tied to
        // viewLifecycleOwner, which is new each time.
        setCurrentFrag("webVideo")
        observeViewModel()
        onBackPressed()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Back first walks the WebView history; once none is left, the callback disables itself before
     * re-dispatching, otherwise it would receive the same press again instead of the next handler.
     */
    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * The activity's action bar is hidden while this screen is visible because the layout has its
     * own toolbar, and is shown again on stop.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_browser_options, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hide the "Add bookmark" menu item
        menu.findItem(R.id.action_add_bookmark).isVisible = false
    }

    /**
     * Handles the activity options menu; items of the fragment's own toolbar go through the
     * listener set in setupView.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_bookmarks -> {
                val action = FragmentCastWebVideoDirections.actionNavCastWebVideoToNavBookmarks()
                findNavController().navigate(action)
                true
            }
            R.id.action_history -> {
                val action = FragmentCastWebVideoDirections.actionNavCastWebVideoToNavHistory()
                findNavController().navigate(action)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupView() {
        binding.toolbar.apply {
            overflowIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more2)
            setNavigationOnClickListener {
                (activity as HomeActivity).onSupportNavigateUp()
            }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_add_bookmark -> {
                        val title = binding.webView.title
                        val url = binding.webView.url
                        // Pages without a title or URL, and the blank home page, are refused;
                        // isExisted is checked first so the same bookmark is not inserted twice.
                        if (title != null && url != null && url != BLANK_PAGE) {
                            val bookmark = WebBookmark(title, url)
                            if (webDataViewModel.isExisted(bookmark)) {
                                this@FragmentCastWebVideo.context?.toast("Bookmark existed")
                            } else {
                                webDataViewModel.insertBookmark(bookmark)
                                this@FragmentCastWebVideo.context?.toast("Bookmark added")
                            }
                        } else {
                            this@FragmentCastWebVideo.context?.toast("Failed to add bookmark")
                        }
                    }
                    R.id.action_bookmarks -> {
                        val action = FragmentCastWebVideoDirections.actionNavCastWebVideoToNavBookmarks()
                        findNavController().navigate(action)
                    }
                    R.id.action_history -> {
                        val action = FragmentCastWebVideoDirections.actionNavCastWebVideoToNavHistory()
                        findNavController().navigate(action)
                    }
                    R.id.castMenu -> {
                        CastManager.getInstance().onCastMenuClick()
                    }
                }
                // Every item, known or not, is reported as handled, so the toolbar never passes a
                // click on.
                true
            }
        }
        binding.home.tvViewMore.setOnClickListener {
            findNavController().navigate(FragmentCastWebVideoDirections.actionNavCastWebVideoToNavHistory())
        }
        binding.home.ivHowToUse.setOnClickListener {
            openHowToUseDialog()
        }
        binding.home.ivCloseHowToUse.setOnClickListener {
            binding.home.ivHowToUse.gone()
        }
    }

    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
        }

        binding.webView.webViewClient = object : WebViewClient() {

            // Only observes requests: super lets the WebView load them as usual. A URL ending in
            // "clip.mp4" gives extension "mp4" and a MIME type, so it reaches filterUrl; a URL
            // with no recognised extension gets no MIME type and is skipped.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                if (mimeType != null) {
                    webViewViewModel.filterUrl(url)
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Fires on every navigation, so the home overlay is hidden and the address bar and
            // view model follow the page the WebView is on.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                binding.home.root.gone()

                url?.let {
                    webViewViewModel.onUrlChanged(it)
                    binding.edtSearch.setText(it)

                    // Collect YouTube links from a Google result page off the main thread
                    if (it.startsWith("https://www.google.com/search?q") && it != urlUpdate) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val videoSet = mutableSetOf<String>()
                            try {
                                val doc = Jsoup.connect(it).get()
                                val linkElements = doc.select("a")

                                for (linkElement in linkElements) {
                                    val href = linkElement.attr("href")
                                    if (href.startsWith("https://www.youtube.com/watch?v=")) {
                                        videoSet.add(href)
                                    }
                                }
                            } catch (_: Exception) {
                            }
                            withContext(Dispatchers.Main) {
                                videoSet.forEach { videoUrl ->
                                    webViewViewModel.onUrlChanged(videoUrl)
                                }
                            }

                        }
                    }
                    // Set for every URL, so a result page is skipped only when it equals the URL
                    // reported just before it.
                    urlUpdate = it
                }
            }

            // Returns super's value, so the WebView loads each URL itself instead of handing it
            // elsewhere.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The overlay comes back and the address bar is cleared only once the blank page
                // finishes, for example after the home button.
                if (url != null && url == BLANK_PAGE) {
                    binding.edtSearch.setText("")
                    binding.home.root.visible()
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.pbLoading.apply {
                    progress = newProgress
                    // The bar hides at 99 as well as 100, since the reported progress may stop
                    // short of 100.
                    if (newProgress >= 99) {
                        gone()
                    } else {
                        visible()
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // History is written when the title arrives, paired with the WebView's current
                // URL; saveBrowserHistory drops nulls and the blank page.
                saveBrowserHistory(title, view?.url)
            }
        }
    }

    private fun saveBrowserHistory(title: String?, url: String?) {
        if (title != null && url != null && url != BLANK_PAGE) {
            webDataViewModel.insertHistory(WebHistory(title, url))
        }
    }

    private fun setupAddressBar() {
        binding.edtSearch.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search IME action loads; other actions return false so the default
                    // handling still runs.
                    handleSearch(binding.edtSearch.text.toString())
                    true
                } else {
                    false
                }
            }
        }
        binding.ivClear.setOnClickListener {
            binding.edtSearch.setText("")
            binding.edtSearch.requestFocus()
        }
    }

    private fun setupBottomToolbar() {
        binding.ivVideoList.setOnClickListener {
            showNoResourcesDialog()
        }
        binding.ivHome.setOnClickListener {
            binding.webView.loadUrl(BLANK_PAGE)
        }
        // Unlike the system back callback, this button also tells the view model about the step
        // back.
        binding.ivBackward.setOnClickListener {
            binding.webView.goBack()
            webViewViewModel.onBackPressed()
        }
        binding.ivForward.setOnClickListener {
            binding.webView.goForward()
        }
        binding.ivRefresh.setOnClickListener {
            binding.webView.reload()
        }
    }

    /**
     * Also serves as the video button's first click handler, until the video list observer
     * replaces it.
     */
    private fun showNoResourcesDialog() {
        val dialogBinding = DialogNoResourceFoundBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(dialogBinding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openHowToUseDialog() {
        val binding = DialogCastWebGuideBinding.inflate(LayoutInflater.from(context))
        val alertDialog = android.app.AlertDialog.Builder(requireContext()).create()

        alertDialog.setView(binding.root)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.ivNext.setOnClickListener {
            binding.vpImage.currentItem = binding.vpImage.currentItem + 1
        }

        binding.ivBack.setOnClickListener {
            binding.vpImage.currentItem = binding.vpImage.currentItem - 1
        }

        binding.ivClose.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.vpImage.adapter = AdapterCastVideoGuide(requireActivity())
        // The configure block is empty, so the tabs only show which guide page is current.
        TabLayoutMediator(binding.tabLayout, binding.vpImage) { _, _ -> }.attach()
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Arrow visibility is set for pages 0, 1 and 2: the first hides back, the last
                // hides next, the middle shows both.
                if (position == 0) {
                    binding.ivBack.gone()
                }
                if (position == 1) {
                    binding.ivBack.visible()
                    binding.ivNext.visible()
                }
                if (position == 2) {
                    binding.ivNext.gone()
                }
            }
        })
        alertDialog.show()
    }

    private fun handleSearch(query: String) {
        if (query.isEmpty()) return

        if (query.trim().isUrl()) {
            binding.webView.loadUrl(query.trim())
        } else {
            binding.webView.loadUrl("https://www.google.com/search?q=" + Uri.encode(query.trim()))
        }
    }

    private fun setupRecyclerView() {
        binding.home.rvPages.apply {
            adapter = AdapterWebPage {
                handleSearch(it.url)
            }
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        // One callback serves both actions: the flag decides between deleting the entry and
        // opening its URL.
        historyAdapter = AdapterWebHistory { historyItem, isDelete ->
            if (isDelete) {
                webDataViewModel.deleteHistory(historyItem)
            } else {
                handleSearch(historyItem.url)
            }
        }
        binding.home.rvHistory.adapter = historyAdapter
        binding.home.rvHistory.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun observeViewModel() {
        webViewViewModel.apply {
            // The click listener is swapped on every emission: a non-empty list lights the icon
            // and opens the video list, an empty one shows the no-resources dialog.
            videoLiveDataList.observe(viewLifecycleOwner) { videoList ->
                val size = videoList.size

                if (size > 0) {
                    binding.ivVideoList.setImageResource(R.drawable.ic_web_cast_on)
                    binding.ivVideoList.setOnClickListener {
                        showVideoListFragment()
                    }
                } else {
                    binding.ivVideoList.setImageResource(R.drawable.ic_web_cast)
                    binding.ivVideoList.setOnClickListener {
                        showNoResourcesDialog()
                    }
                }
            }
        }
        webDataViewModel.apply {
            historyList.observe(viewLifecycleOwner) {
                // Realm results are copied into plain objects before reversing; with 25 stored
                // entries the adapter gets entries 25 down to 6.
                val list = Realm.getDefaultInstance().copyFromRealm(it)
                historyAdapter.submitList(list.reversed().take(20))
            }
        }
        // The toolbar cast icon follows the boolean emitted by CastManager's castMenuListener,
        // switching between the on and off drawables.
        CastManager.getInstance().castMenuListener.observe(viewLifecycleOwner) {
            val drawable = if (it) R.drawable.ic_cast_web_on2 else R.drawable.ic_cast_web2
            binding.toolbar.menu.findItem(R.id.castMenu).setIcon(drawable)
        }
    }

    private fun showVideoListFragment() {
        val action = FragmentCastWebVideoDirections.actionNavCastWebVideoToFragmentVideoList()
        findNavController().navigate(action)
    }
}
