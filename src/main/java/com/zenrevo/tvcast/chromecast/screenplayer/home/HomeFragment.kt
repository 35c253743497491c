/*
 * Home screen fragment that wires tap handlers for web video casting, screen mirroring, the two
 * suggestion sections and the guides; four of those handlers run their action only inside the
 * callback passed to Admob.showAdInter. On view creation it observes the view model's video and
 * image lists into two horizontal adapters, then requests storage permissions. Only once access is
 * granted does it load the suggestion lists, show the native ad and re-enable app-open resume
 * after 500 ms. A denial either prompts again or sends the user to the app's system settings, and
 * a return from there without RESULT_OK prompts again. The options menu opens a settings screen or
 * one of three guide activities.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.addActivity
import com.zenrevo.tvcast.chromecast.screenplayer.browser.runDelay
import com.zenrevo.tvcast.chromecast.screenplayer.browser.saveToRecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentHomeBinding
import com.zenrevo.tvcast.chromecast.screenplayer.intro.cast_tv.CastTVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv.TVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc.PCGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.stream_to_pc.PcSettingActivity
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import com.zenrevo.tvcast.chromecast.screenplayer.util.storagePermissions
import com.zenrevo.tvcast.chromecast.screenplayer.utils.SharedPreferencesUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vapp.admoblibrary.ads.AppOpenManager

class HomeFragment : Fragment() {

    lateinit var binding: FragmentHomeBinding

    /**
     * Built lazily on first use. A tap passes the tapped item's index in the list the adapter
     * hands back, with media type 1 for recent-media storage.
     */
    private val videoAdapter by lazy {
        SuggestVideoAdapter { media, list ->
            startMedia(media, list.indexOf(media), 1)
        }
    }
    /**
     * Unlike videos, an image tap is saved as recent with type 0 and the whole list is handed to
     * CastManager, starting at the tapped index.
     */
    private val imageAdapter by lazy {
        SuggestImageAdapter { media, list ->
            media.saveToRecentMedia(0)
            CastManager.getInstance().playLocalImage(context, list, list.indexOf(media))
        }
    }
    val viewModel: HomeViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no container, so the root is not
        // attached to a parent here.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        setCurrentFrag("home")
        (activity as AppCompatActivity).supportActionBar?.title = "Home"

        // Observing with viewLifecycleOwner ties each subscription to this view, so a recreated
        // view does not keep old observers feeding the adapters.
        viewModel.videoList.observe(
            viewLifecycleOwner,
            Observer {
                videoAdapter.submitList(it)
            })
        viewModel.imageList.observe(
            viewLifecycleOwner,
            Observer {
                imageAdapter.submitList(it)
            }
        )

        binding.run {
            lnCastWebVideo.setOnClickListener {
                context?.logEvent("btn_cast_web_video_click")
                // Navigation happens only if and when showAdInter invokes this callback.
                Admob.showAdInter(requireActivity(), Ads.INTER_CAST_WEB_VIDEO) {
                    startBrowser()
                }
            }
            ivQuestionMark.setOnClickListener {
                startGuide()
            }
            rlImageSuggestion.setOnClickListener {
                context?.logEvent("btn_image_suggestion_click")
                Admob.showAdInter(requireActivity(), Ads.INTER_SUGGEST_IMAGE) {
                    findNavController().navigate(R.id.nav_local_photo)
                }
            }
            rlVideoSuggestion.setOnClickListener {
                context?.logEvent("btn_video_suggestion_click")
                Admob.showAdInter(requireActivity(), Ads.INTER_SUGGEST_VIDEO) {
                    findNavController().navigate(R.id.nav_local_video)
                }
            }
            rcvSuggestImage.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            rcvSuggestVideo.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

            rcvSuggestVideo.adapter = videoAdapter
            rcvSuggestImage.adapter = imageAdapter
        }
        binding.cvMirroring.setOnClickListener {
            context?.logEvent("btn_screen_mirroring_click")
            Admob.showAdInter(requireActivity(), Ads.INTER_MIRROR) {
                // On the first tap the guide is shown instead of mirroring, and the flag is
                // cleared so later taps open ZenreVoActivity directly.
                if (SharedPreferencesUtils.getBooleanData(requireActivity(), "isFirstTime")) {
                    startGuide()
                    SharedPreferencesUtils.saveBooleanData(requireActivity(), "isFirstTime", false)
                } else startActivity(
                    Intent(
                        requireActivity(),
                        ZenreVoActivity::class.java
                    )
                )
            }
        }
        // App-open resume stays off while the permission request is pending. It is turned back on
        // only in the granted branch below.
        AppOpenManager.getInstance().isAppResumeEnabled = false
        requestStoragePermission()

        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }


    /**
     * Records the media as recent under mediaType, then passes the caller's position and the
     * single media to CastManager. The video adapter supplies the index from indexOf, so the
     * position is only as accurate as that lookup.
     */
    fun startMedia(media: Media, pos: Int, mediaType: Int) {
        media.saveToRecentMedia(mediaType)
        CastManager.getInstance().playLocalMedia(context, pos, media)
    }

    private fun requestStoragePermission() {
        // requestEachCombined emits one combined result: granted only if every storage permission
        // is granted, with the rationale flag true if any denied permission can still be asked
        // for.
        RxPermissions(this)
            .requestEachCombined(*storagePermissions())
            .subscribe { permission ->
                if (permission.granted) {
                    // Every granted emission repeats these steps: the delayed resume re-enable,
                    // the native ad and both suggestion loads.
                    runDelay({ AppOpenManager.getInstance().isAppResumeEnabled = true }, 500)
                    Admob.showAdNative(requireActivity(), Ads.NATIVE_HOME, binding.frNative)
                    viewModel.getSuggestVideo()
                    viewModel.getSuggestImage()
                } else {
                    // With no rationale allowed, the system will not prompt again, so a
                    // non-cancelable dialog points the user to the app details screen. Otherwise
                    // the request reruns, looping until the user grants access or blocks the
                    // prompt.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        AlertDialog.Builder(requireContext())
                            .setMessage("Please accept the permission request before you can use this app")
                            .setPositiveButton("Go to Settings") { _, _ ->
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The package URI makes the settings intent open this app's own
                                // details page.
                                intent.data = Uri.fromParts("package", context?.packageName, null)
                                // Request code 222 is the one matched in onActivityResult.
                                startActivityForResult(intent, 222)
                            }
                            .setCancelable(false)
                            .create().show()
                    } else requestStoragePermission()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 222) {
            // Any result other than RESULT_OK reruns the request. That either succeeds if access
            // was granted in settings or leads back to the dialog.
            if (resultCode != Activity.RESULT_OK) requestStoragePermission()
        }
    }

    fun startBrowser() {
        // Uses the generated navigation directions instead of a raw destination id, unlike the
        // suggestion handlers.
        val direc = HomeFragmentDirections.actionNavHomeToNavCastWebVideo()
        findNavController().navigate(direc)
    }

    /**
     * Builds the same intent as the guide_mirror_tv menu item. It is shown on the first mirroring
     * tap and from the question mark.
     */
    fun startGuide() {
        startActivity(
            Intent(
                requireActivity(),
                TVGuideActivity::class.java
            ).putExtra("startMirroring", true)
        )
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // setOptionalIconsVisible exists only on MenuBuilder, a restricted class, hence the lint
        // suppression and the type check before the call.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        inflater.inflate(R.menu.menu_more, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled id returns true to consume the event; unknown ids fall through to the
        // default handling.
        return when (item.itemId) {
            R.id.action_settings -> {
                // Called through context?., so nothing opens if the fragment has no context.
                context?.addActivity(PcSettingActivity::class.java)
                true
            }

            R.id.guide_mirror_tv -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        TVGuideActivity::class.java
                    ).putExtra("startMirroring", true)
                )
                true
            }

            R.id.guide_mirror_pc -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        PCGuideActivity::class.java
                    ).putExtra("startMirroringPC", true)
                )
                true
            }

            R.id.guide_cast -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        CastTVGuideActivity::class.java
                    ).putExtra("startCastToTv", true)
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
