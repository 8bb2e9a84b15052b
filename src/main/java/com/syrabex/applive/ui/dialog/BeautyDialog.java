/*
 * Slides up from the bottom with the smoothing bar set from the stored skin parameters, then sends
 * each user change to the engine. The smoothing value lives in BeautyParamsHolder's skin list
 * under one key and is written back there as well as applied, while the on/off switch goes only to
 * the engine.
 */
package com.syrabex.applive.ui.dialog;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.donglib.lib.agorafu.BeautyManager;
import com.donglib.lib.agorafu.BeautyParamsHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogBeautyBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;

import java.util.List;

import beauty.BeautyParam;

/**
 * The face-beauty panel of the camera: beauty on/off and the skin smoothing strength, applied to
 * the engine's beauty API and kept in the beauty settings so that later sessions apply them too.
 */
public class BeautyDialog extends BaseDialog<LiveDialogBeautyBinding> {

    private static final String KEY_SMOOTH = "blur_level";

    public BeautyDialog(@NonNull BaseActivity<?> activity) {
        super(activity, R.style.dialogStyle);
    }

    @Override
    protected void initView() {
        DialogUtil.bottomToUp(getWindow());
        // The stored value is a fraction shown in hundredths: 0.35 becomes progress 35, and with
        // no stored entry the bar starts at 0.
        mBinding.seekSmooth.setProgress((int) Math.round(currentSmooth() * 100));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.switchBeauty.setOnCheckedChangeListener((buttonView, isChecked) ->
                BeautyManager.INSTANCE.getBeautyApi().enableBeauty(isChecked));
        mBinding.seekSmooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are applied; a progress set from code, as in initView, reports
                // fromUser as false and is not sent again.
                if (fromUser) {
                    applySmooth(progress / 100.0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns the value of the first entry with the smoothing key, or 0 when the list has none.
     */
    private static double currentSmooth() {
        for (BeautyParam param : BeautyParamsHolder.INSTANCE.getSkinParams()) {
            if (KEY_SMOOTH.equals(param.getKey())) {
                return param.getValue();
            }
        }
        return 0;
    }

    private static void applySmooth(double value) {
        List<BeautyParam> skinParams = BeautyParamsHolder.INSTANCE.getSkinParams();
        // Walking backwards lets entries be removed without skipping the one that slides into a
        // removed index; after the loop no smoothing entry is left, so the add below leaves
        // exactly one.
        for (int i = skinParams.size() - 1; i >= 0; i--) {
            if (KEY_SMOOTH.equals(skinParams.get(i).getKey())) {
                skinParams.remove(i);
            }
        }
        BeautyParam param = new BeautyParam(KEY_SMOOTH, value);
        skinParams.add(param);
        BeautyManager.INSTANCE.getBeautyApi().setBeautyParams(param);
    }
}
