/*
 * Shows the game won from the lucky box. A drawn flag in the arguments switches the title. The
 * award is fetched by collecting the result flow in the lifecycle scope, and its name and
 * thumbnail fill the layout. The OK button only dismisses. Each time the fragment instance is
 * destroyed it posts an empty string on the bus tag tagGameLuckyBoxGetAward.
 */
package com.syrabex.applive.business.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dalrivel.rxbus.RxBus
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveDialogGameLuckyBoxResultBinding
import com.syrabex.applive.server.api.LiveApiRepoKt
import com.syrabex.common.network.Results
import com.syrabex.libservice.utils.ImageLoader
import kotlinx.coroutines.launch

/**
 * Shows the game the lucky box gave (just drawn, or won earlier). Closing it tells the home tab,
 * through "tagGameLuckyBoxGetAward", that the award is taken.
 */
class GameLuckyBoxResultDialogFragment : DialogFragment() {

    private var binding: LiveDialogGameLuckyBoxResultBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LiveDialogGameLuckyBoxResultBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // A missing arguments bundle or a false flag leaves the layout's own title; only an
        // explicit true switches it.
        if (arguments?.getBoolean(KEY_DRAWN) == true) {
            b.tvTitle.setText(R.string.live_lucky_box_drawn_title)
        }
        b.tvOk.setOnClickListener { dismissAllowingStateLoss() }
        lifecycleScope.launch {
            // A success may carry null data, so the name and thumbnail are read with safe calls; a
            // failure only toasts and leaves the view as inflated.
            LiveApiRepoKt.get().getGameLuckyBoxResult().collect { result ->
                when (result) {
                    is Results.Success -> {
                        b.tvGameName.text = result.data?.name
                        ImageLoader.load(b.imgGame, result.data?.thumbnail)
                    }
                    is Results.Failure -> ToastUtils.showShort(result.exception.message)
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because this runs in onDestroy, a close by back press or by an outside touch posts the
        // event as well, not just the OK button.
        RxBus.get().post("", "tagGameLuckyBoxGetAward")
    }

    companion object {
        /**
         * Argument key of the drawn flag, written by newInstance and read in onViewCreated.
         */
        private const val KEY_DRAWN = "drawn"

        /**
         * @param drawn whether the box was drawn just now (false: an award won earlier)
         */
        @JvmStatic
        fun newInstance(drawn: Boolean): GameLuckyBoxResultDialogFragment {
            val fragment = GameLuckyBoxResultDialogFragment()
            // The flag travels in the arguments bundle, which the fragment keeps when the system
            // recreates it.
            fragment.arguments = Bundle().apply { putBoolean(KEY_DRAWN, drawn) }
            return fragment
        }
    }
}
