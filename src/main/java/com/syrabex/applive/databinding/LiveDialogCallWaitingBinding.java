/*
 * Holds typed references to the fourteen named child views of a call-waiting dialog layout, plus
 * its ConstraintLayout root. Inflating goes through the three-argument inflate, which may attach
 * the root to a parent and then calls bind; bind also accepts a view inflated elsewhere. bind
 * checks the children one after another in declaration order and constructs the binding only when
 * all are present, otherwise it throws naming the first absent id. The root is cast to
 * ConstraintLayout only at construction, after every child lookup.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

/**
 * <P>文件名：live_dialog_call_waiting.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveDialogCallWaitingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the container of every public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBeauty;

  @NonNull
  public final ImageView imgFloat;

  @NonNull
  public final ImageView imgLeftBottom;

  @NonNull
  public final ImageView imgLeftTop;

  @NonNull
  public final ImageView imgRightBottom;

  @NonNull
  public final ImageView imgRightTop;

  /**
   * A ConstraintLayout Group has no drawing of its own; changing its visibility applies to each
   * view it references.
   */
  @NonNull
  public final Group notTrackingFaceGroup;

  /**
   * Shows no rows until it is given a layout manager and an adapter, neither of which this binding
   * sets.
   */
  @NonNull
  public final RecyclerView rvOnline;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View viewState;

  /**
   * Only bind calls this, after all fourteen lookups have returned views, so no argument is null.
   */
  private LiveDialogCallWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBeauty, @NonNull ImageView imgFloat,
      @NonNull ImageView imgLeftBottom, @NonNull ImageView imgLeftTop,
      @NonNull ImageView imgRightBottom, @NonNull ImageView imgRightTop,
      @NonNull Group notTrackingFaceGroup, @NonNull RecyclerView rvOnline,
      @NonNull TextView tvFace, @NonNull TextView tvIncome, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull View viewState) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBeauty = imgBeauty;
    this.imgFloat = imgFloat;
    this.imgLeftBottom = imgLeftBottom;
    this.imgLeftTop = imgLeftTop;
    this.imgRightBottom = imgRightBottom;
    this.imgRightTop = imgRightTop;
    this.notTrackingFaceGroup = notTrackingFaceGroup;
    this.rvOnline = rvOnline;
    this.tvFace = tvFace;
    this.tvIncome = tvIncome;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by addView below instead, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_call_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after addView, leaving the root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LiveDialogCallWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches the root's descendants and returns null if none has the id; the
      // typed assignment throws ClassCastException if the view found has another type.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        // Jumps past the return to the throw, with id holding the id that was not found.
        break missingId;
      }

      id = R.id.imgBeauty;
      ImageView imgBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imgBeauty == null) {
        break missingId;
      }

      id = R.id.imgFloat;
      ImageView imgFloat = ViewBindings.findChildViewById(rootView, id);
      if (imgFloat == null) {
        break missingId;
      }

      id = R.id.imgLeftBottom;
      ImageView imgLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftBottom == null) {
        break missingId;
      }

      id = R.id.imgLeftTop;
      ImageView imgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftTop == null) {
        break missingId;
      }

      id = R.id.imgRightBottom;
      ImageView imgRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgRightBottom == null) {
        break missingId;
      }

      id = R.id.imgRightTop;
      ImageView imgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTop == null) {
        break missingId;
      }

      id = R.id.notTrackingFaceGroup;
      // Found like the other children even though a Group only references views and has no content
      // of its own.
      Group notTrackingFaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (notTrackingFaceGroup == null) {
        break missingId;
      }

      id = R.id.rvOnline;
      RecyclerView rvOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvOnline == null) {
        break missingId;
      }

      id = R.id.tvFace;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewState;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        // This is the last check; reaching the return below means all fourteen children exist.
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all children were found.
      return new LiveDialogCallWaitingBinding((ConstraintLayout) rootView, imgBack, imgBeauty,
          imgFloat, imgLeftBottom, imgLeftTop, imgRightBottom, imgRightTop, notTrackingFaceGroup,
          rvOnline, tvFace, tvIncome, tvTime, tvTip, viewState);
    }
    // getResourceName converts the failed id, for example the one for tvTip, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
