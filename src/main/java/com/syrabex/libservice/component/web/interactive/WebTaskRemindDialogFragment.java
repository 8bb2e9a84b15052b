/*
 * A dialog fragment that shows one image; tapping it opens the /service/web route with a stored
 * url and closes the dialog. newInstance puts the image and url into the arguments bundle, so they
 * survive the fragment being recreated, and onCreateView reads them back from there.
 */
package com.syrabex.libservice.component.web.interactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * A pop-up of a web task: its picture; tapping it opens the task page.
 */
public class WebTaskRemindDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String KEY_IMAGE = "image";
    private static final String KEY_URL = "url";

    public static WebTaskRemindDialogFragment newInstance(String image, String url) {
        WebTaskRemindDialogFragment fragment = new WebTaskRemindDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE, image);
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view adjusts its bounds so the image keeps its aspect ratio when it is resized.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        // requireArguments throws IllegalStateException for an instance built without newInstance,
        // because it has no arguments.
        Bundle args = requireArguments();
        ImageLoader.loadImage(imageView, args.getString(KEY_IMAGE));
        imageView.setOnClickListener(v -> {
            // The url is read at tap time and passed as the route's "url" extra; the dialog is
            // dismissed right after navigation starts.
            ARouter.getInstance().build("/service/web")
                    .withString("url", args.getString(KEY_URL))
                    .navigation();
            dismiss();
        });
        return imageView;
    }
}
