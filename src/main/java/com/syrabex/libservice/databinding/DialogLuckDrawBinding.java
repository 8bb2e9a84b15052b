/*
 * Gives typed access to the views of dialog_luck_draw under a LinearLayout root: a RecyclerView of
 * gifts and four TextViews for close, content, draw and title. Callers build it with inflate or
 * bind; inflate only creates and optionally attaches the tree before handing it to bind. bind
 * looks the five children up in declaration order and constructs the binding once all are found.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.libservice.R;

/**
 * Holds the views of dialog_luck_draw, the lucky draw waiting for the user.
 */
public final class DialogLuckDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvTitle;

  private DialogLuckDrawBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGift, @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvDraw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvDraw = tvDraw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root itself; with true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      // Last lookup: tvTitle is searched only after rvGift, tvClose, tvContent and tvDraw were all
      // found, so a layout missing both tvClose and tvTitle reports tvClose.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout.
      return new DialogLuckDrawBinding((LinearLayout) rootView, rvGift, tvClose, tvContent, tvDraw, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
