/*
 * Shows the browser history as a list driven by the activity-shared WebDataViewModel. Each emitted
 * batch sets the empty image and the list visibility, then is copied out of Realm, reversed and
 * handed to the adapter. Tapping a row opens its url on the cast web video screen, a row's delete
 * action removes that one entry, and the toolbar delete item clears everything after a
 * confirmation dialog.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.browser.adapter.AdapterWebHistory
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.DialogWebConfirmBinding
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentWebHistoryBinding
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.setCurrentFrag
import io.realm.Realm

class FragmentWebHistory : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one WebDataViewModel with other fragments
     * that obtain it the same way.
     */
    private val viewModel by activityViewModels<WebDataViewModel>()
    private lateinit var binding: FragmentWebHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebHistoryBinding.inflate(layoutInflater)

        context?.logEvent("history_screen")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentFrag("history")

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_delete -> {
                    showConfirmDelete()
                    true
                }
                else -> false
            }
        }

        // The adapter reports each row action with a flag: false opens the url, true deletes only
        // that entry.
        val historyAdapter = AdapterWebHistory { item, isDelete ->
            if (!isDelete) {
                openBrowser(item.url)
            } else {
                viewModel.deleteHistory(item)
            }
        }

        binding.rvList.adapter = historyAdapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.historyList.observe(viewLifecycleOwner) {
            binding.ivEmpty.setVisible(it.isEmpty())
            binding.rvList.setVisible(!it.isEmpty())

            // copyFromRealm hands the adapter detached copies instead of live Realm objects, and
            // reversed flips the query order so records returned last are listed first.
            historyAdapter.submitList(Realm.getDefaultInstance().copyFromRealm(it).reversed())
        }
    }

    private fun showConfirmDelete() {
        val binding = DialogWebConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireContext())
            .create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvTitle.text = "Remove all history?"
        binding.tvOk.text = "Remove"
        binding.tvOk.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteAllHistory()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    /**
     * Hiding on resume and showing on stop keeps the activity's bar away only while this screen is
     * in front; the cast requires an AppCompatActivity host.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    private fun openBrowser(url: String) {
        val direction = FragmentWebHistoryDirections.actionNavHistoryToNavCastWebVideo(url)
        findNavController().navigate(direction)
    }

}
