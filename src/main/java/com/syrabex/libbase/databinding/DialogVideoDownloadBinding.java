/*
 * Typed holder for the cancel button and progress bar of dialog_video_download. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child by id
 * and either builds the holder or throws, naming the first view it could not find.
 */
package com.syrabex.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.libbase.R;

/**
 * Holds the views of dialog_video_download, whose root is a LinearLayout.
 */
public final class DialogVideoDownloadBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances only come from bind, which has already checked every view.
   */
  private DialogVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params.
   */
  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and the view is added below if asked.
    // Passing true for attachToParent requires a parent that is not null.
    View root = inflater.inflate(R.layout.dialog_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every lookup jump to a single error path.
   */
  @NonNull
  public static DialogVideoDownloadBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up. For example, if btnCancel is found but progressBar is
    // not, the exception names progressBar.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is assumed to be the layout's LinearLayout. Any other root type would fail this
      // cast.
      return new DialogVideoDownloadBinding((LinearLayout) rootView, btnCancel, progressBar);
    }
    // The numeric id is turned into its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
