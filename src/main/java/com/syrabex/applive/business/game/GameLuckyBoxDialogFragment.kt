/*
 * Shows the lucky box with a close button and a draw button. A draw disables the button and
 * collects the draw request's result flow in the fragment's lifecycle scope. On success it opens
 * the result dialog in drawn mode and dismisses itself; on failure it re-enables the button and
 * toasts the error message.
 */
package com.syrabex.applive.business.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.blankj.utilcode.util.ToastUtils
import com.syrabex.applive.databinding.LiveDialogGameLuckyBoxBinding
import com.syrabex.applive.server.api.LiveApiRepoKt
import com.syrabex.common.network.Results
import kotlinx.coroutines.launch

/**
 * The game tab's lucky box: drawing it asks the server for the prize, then shows it in
 * [GameLuckyBoxResultDialogFragment].
 */
class GameLuckyBoxDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: LiveDialogGameLuckyBoxBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LiveDialogGameLuckyBoxBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.imgClose.setOnClickListener { dismissAllowingStateLoss() }
        b.tvDraw.setOnClickListener {
            // Disabling first keeps a second tap from starting another draw while one is in
            // flight; only the failure branch turns it back on, because success closes the dialog.
            b.tvDraw.isEnabled = false
            lifecycleScope.launch {
                LiveApiRepoKt.get().drawGameLuckyBox().collect { result ->
                    when (result) {
                        is Results.Success -> {
                            // whenStarted suspends until the fragment is at least started, so the
                            // result dialog is not shown and this one is not dismissed while the
                            // fragment is stopped. The result goes on the parent manager, so
                            // dismissing this dialog does not take it along.
                            whenStarted {
                                GameLuckyBoxResultDialogFragment.newInstance(true)
                                    .show(parentFragmentManager, null)
                                dismissAllowingStateLoss()
                            }
                        }
                        is Results.Failure -> {
                            b.tvDraw.isEnabled = true
                            ToastUtils.showShort(result.exception.message)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // object lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): GameLuckyBoxDialogFragment = GameLuckyBoxDialogFragment()
    }
}
