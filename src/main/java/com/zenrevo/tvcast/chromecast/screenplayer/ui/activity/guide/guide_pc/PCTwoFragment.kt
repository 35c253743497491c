/*
 * Shows one page of the PC guide by inflating fragment_p_c_two. newInstance stores two strings in
 * the arguments Bundle, and onCreate copies them into param1 and param2. Because they go through
 * arguments and not a constructor, the framework can restore them when it recreates the fragment.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.ui.activity.guide.guide_pc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrevo.tvcast.chromecast.screenplayer.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A page of the PC mirroring guide; use [PCTwoFragment.newInstance] to create it.
 */
class PCTwoFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built directly instead of through newInstance, so
        // both fields then stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_p_c_two, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PCTwoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
