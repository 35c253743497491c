/*
 * Lists saved web bookmarks and lets the user open, edit or delete them. Bookmarks come from the
 * activity-scoped WebDataViewModel as Realm results. On each change, the empty image and the list
 * swap visibility, and the results are copied out of Realm and submitted in reverse order. A tap
 * navigates to the web video screen with the bookmark's URL. The options button opens a popup
 * whose delete and edit actions go back to the view model; edit first goes through a dialog that
 * checks the name and the URL. Like the video list, this screen hides the activity's action bar
 * while resumed and shows it again on stop.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.WebBookmark
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogEditBookmarkBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentWebBookmarkBinding
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import io.realm.Realm

class FragmentWebBookmark : Fragment() {

    private lateinit var binding: FragmentWebBookmarkBinding
    private val viewModel: WebDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBookmarkBinding.inflate(layoutInflater)

        // This is logged each time the view is created, not each time the screen resumes.
        context?.logEvent("bookmark_screen")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentFrag("bookmark")

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val adapterBookmark = AdapterWebBookmark(
            onClick = {
                openBrowser(it.url)
            },
            onOptionMenuClick = { bookmark, button ->
                showOptionMenu(bookmark, button)
            }
        )

        binding.rvList.adapter = adapterBookmark
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        viewModel.bookmarkList.observe(viewLifecycleOwner) { bookmarks ->
            binding.ivEmpty.setVisible(bookmarks.isEmpty())
            binding.rvList.setVisible(bookmarks.isNotEmpty())

            // Newest bookmarks first
            val list = Realm.getDefaultInstance().copyFromRealm(bookmarks)
            adapterBookmark.submitList(list.reversed())
        }

    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    private fun openBrowser(url: String) {

        // The generated direction carries the bookmark URL as its navigation argument.
        val go2Browser =
            FragmentWebBookmarkDirections.actionNavBookmarksToNavCastWebVideo(url)
        findNavController().navigate(go2Browser)
    }

    private fun showOptionMenu(item: WebBookmark, view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.menuInflater.inflate(R.menu.menu_web_bookmark, popup.menu)
        // A menu id matching neither branch does nothing, but the click is still reported as
        // handled.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_delete -> viewModel.deleteBookmark(item)
                R.id.action_edit -> showEditDialog(item)
            }
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    private fun showEditDialog(item: WebBookmark) {
        val dialogItemBinding = DialogEditBookmarkBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setView(dialogItemBinding.root)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogItemBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The fields start with the bookmark's current values, so an unchanged field keeps its old
        // value.
        dialogItemBinding.edtName.setText(item.name)
        dialogItemBinding.edtUrl.setText(item.url)

        // The checks run in order: a blank name stops first, then a URL that fails isUrl. Either
        // failure shows a toast and keeps the dialog open. For example, a name of "  " shows the
        // name toast whatever the URL is. Only when both checks pass is the dialog dismissed and
        // the update sent.
        dialogItemBinding.tvOk.setOnClickListener {
            if (dialogItemBinding.edtName.text.isBlank()) {
                context?.toast("Name must not be blank!")
                return@setOnClickListener
            } else if (!dialogItemBinding.edtUrl.text.toString().isUrl()) {
                context?.toast("Invalid Url! Please check again")
                return@setOnClickListener
            } else dialog.dismiss()

            // This passes the fields' Editable text as it is, not converted to String.
            viewModel.updateBookmark(
                item,
                dialogItemBinding.edtName.text,
                dialogItemBinding.edtUrl.text
            )
        }
        dialog.show()
    }

}
