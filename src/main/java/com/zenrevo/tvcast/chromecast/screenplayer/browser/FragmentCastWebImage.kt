package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebImage
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.Hit
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.PixabayModel
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentCastWebImageBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.server.FileChooser
import com.zenrevo.tvcast.chromecast.screenplayer.server.VideoWebServer
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Random

class FragmentCastWebImage : Fragment() {
    private lateinit var binding: FragmentCastWebImageBinding
    private val hitList = mutableListOf<Hit>()
    var adapterWebImage: AdapterWebImage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCastWebImageBinding.inflate(layoutInflater)
        context?.logEvent("cast_web_image_screen")
        Admob.showAdBanner(requireActivity(), Ads.BANNER_ID, binding.frBanner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentFrag("webImage")
        (activity as AppCompatActivity).supportActionBar?.title = "Cast Web Image"
        adapterWebImage =
            AdapterWebImage { hit ->
                RecentMedia(type = 3, mimeType = "image/jpeg", url = hit.largeImageURL, title = "Image", iconPath = hit.previewURL, table = "recent").saveToRecentMedia()
                downloadAndCast(hit)
            }
        binding.rvPages.adapter = adapterWebImage
        binding.rvPages.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.ivClear.setOnClickListener {
            binding.edtSearch.setText("")
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including clearing the box, starts a new search with no debounce.
            override fun afterTextChanged(s: Editable?) {
                getData(s.toString())
            }
        })

        // The screen opens with results for "nature" before the user types.
        getData("nature")
    }

    fun initServer(uri: Uri, mimeType: String) {
        val random = Random()
        // Any previous server is stopped first so only one local server holds the cast file at a
        // time.
        if (CastManager.getInstance().videoWebServer != null && CastManager.getInstance().videoWebServer.wasStarted()) {
            CastManager.getInstance().videoWebServer.stop()
        }
        // The port is drawn from 1025 to 11023, staying above the privileged range; a clash with a
        // port already in use is not checked.
        CastManager.getInstance().randomPort = 1025 + random.nextInt(9999)
        // The server is given a filesystem path resolved from the content or file uri, not the uri
        // itself.
        CastManager.getInstance().videoWebServer = VideoWebServer(FileChooser.getPathFromInputStreamUri(context, uri), mimeType, CastManager.getInstance().randomPort, context)
        try {
            CastManager.getInstance().videoWebServer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun downloadAndCast(hit: Hit) {
        // Launch a coroutine that will attempt to download the image from the URL
        lifecycleScope.launch(Dispatchers.IO) {

            val bitmap: Bitmap

            // Open a connection to the URL
            try {
                val url = URL(hit.largeImageURL)
                // decodeStream can return null for undecodable data; only IOException is caught
                // here, so other failures end the coroutine.
                bitmap = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                println(e)
                return@launch // Return if there is an error
            }

            // Get the directory for storing images
            val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // Create the directory if it does not exist
            if (dir != null) {
                dir.mkdirs()
            }

            // Create a file in the directory with a specific name
            val path = File(dir, "temp.jpeg")

            // Delete the file if it already exists
            if (path.exists()) {
                path.delete()
            }

            // Open an output stream to the file
            val out = FileOutputStream(path)

            // Use a try-catch block to handle potential exceptions
            try {
                // Compress the bitmap and write it to the output stream
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

                // Flush the output stream to ensure data is written to the file
                out.flush()

                // Close the output stream
                out.close()

                // Switch to the main thread to initialize the server with the file path, create the media url,
                // and cast the image
                withContext(Dispatchers.Main) {
                    val mainUri = Uri.fromFile(path)
                    initServer(mainUri, "image/jpeg")
                    // The cast url points at this device's local address on the port chosen in
                    // initServer, so initServer must run first.
                    var url = CastManager.getInstance().getLocalIpAddress(CastManager.getInstance().randomPort)
                    if (CastManager.getInstance().isConnected()) {
                        // Roku receivers get a trailing "/;" appended to the url; other devices
                        // use it unchanged.
                        if (CastManager.getInstance().connectableDevice.connectedServiceNames.equals("roku", ignoreCase = true)) {
                            url = "$url/;"
                        }
                    }
                    CastManager.getInstance().playWebMedia(requireContext(), url, "image/jpeg", hit.pageURL, "Online Image", hit.previewURL)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getData(q: String) {
        binding.frLoading.visible()
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://pixabay.com")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        // Asks for 35 results for query q; the key literal is passed as it stands.
        retrofit.create(Api::class.java).searchPixabay("YOUR_PIXABAY_API_KEY", q, 35).enqueue(object : Callback<PixabayModel> {
            override fun onResponse(
                call: Call<PixabayModel>,
                response: Response<PixabayModel>,
            ) {
                binding.frLoading.gone()
                if (response.code() == 200) {
                    // Each response replaces the hits of earlier searches. A 200 response is
                    // assumed to carry a body; a null body would throw here.
                    hitList.clear()
                    hitList.addAll(response.body()!!.hits)
                    // Results are shown in reverse of the order the service returned them.
                    hitList.reverse()
                    // A copy is submitted, so the adapter sees each search's hits as a new list.
                    adapterWebImage?.submitList(hitList.toList())
                } else {
                    context?.toast("An error occurred while loading the image")
                }
            }

            override fun onFailure(
                call: Call<PixabayModel>,
                t: Throwable,
            ) {
                context?.toast("An error occurred while loading the image")
                binding.frLoading.gone()
            }
        })
    }
}
