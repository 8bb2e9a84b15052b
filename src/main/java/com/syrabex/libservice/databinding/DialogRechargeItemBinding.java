/*
 * Inflates the dialog_recharge_item layout and exposes its ConstraintLayout root plus twenty-six
 * descendants found by id as final fields. Both inflate overloads inflate without attaching, add
 * the root to the parent only on request, and pass it to bind. bind resolves each id in field
 * order. The first id not found stops the process and is named in a NullPointerException, so a
 * binding instance exists only when every field is non-null. The root is cast to ConstraintLayout
 * only after all lookups pass.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrabex.libservice.R;

public final class DialogRechargeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, and is distinct from clContent and
   * clContentDialog, which are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind. If it is missing, the error names clContent even when other ids are
   * absent too.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A second ConstraintLayout, resolved separately from clContent. Both ids must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clContentDialog;

  @NonNull
  public final FrameLayout flOffHint;

  @NonNull
  public final ImageView ivCountIcon;

  @NonNull
  public final ImageView ivDialogCountIcon;

  /**
   * Resolved as a ShapeableImageView, so the layout must declare that class or a subclass under
   * this id. A plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivMockContent;

  @NonNull
  public final ImageView ivOffRecharge;

  @NonNull
  public final ImageView ivOldCountIcon;

  @NonNull
  public final LinearLayout llCard;

  /**
   * bind looks this view up through R.id.llLimitReword, so the id in the layout must be spelled
   * exactly this way.
   */
  @NonNull
  public final LinearLayout llLimitReword;

  /**
   * llReward, llReward1 and llReward2 come from three separate lookups. bind does not check
   * whether one of them contains another.
   */
  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llReward1;

  @NonNull
  public final LinearLayout llReward2;

  @NonNull
  public final TextView tvCallCard;

  /**
   * Like every TextView here, it is only located by bind and gets no text. Filling in content is
   * left entirely to callers.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDialogCallCard;

  @NonNull
  public final TextView tvDialogCount;

  @NonNull
  public final TextView tvDialogPrice;

  @NonNull
  public final TextView tvGiveToken;

  @NonNull
  public final TextView tvLimitReward;

  @NonNull
  public final TextView tvOffInfo;

  /**
   * Looked up independently of tvCount. Both must be present, because a missing one aborts bind
   * just like any other view.
   */
  @NonNull
  public final TextView tvOldCount;

  @NonNull
  public final TextView tvOnlyOne;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReward1;

  @NonNull
  public final TextView tvReward2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling.
   */
  private DialogRechargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentDialog,
      @NonNull FrameLayout flOffHint, @NonNull ImageView ivCountIcon,
      @NonNull ImageView ivDialogCountIcon, @NonNull ShapeableImageView ivMockContent,
      @NonNull ImageView ivOffRecharge, @NonNull ImageView ivOldCountIcon,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llLimitReword,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llReward1,
      @NonNull LinearLayout llReward2, @NonNull TextView tvCallCard, @NonNull TextView tvCount,
      @NonNull TextView tvDialogCallCard, @NonNull TextView tvDialogCount,
      @NonNull TextView tvDialogPrice, @NonNull TextView tvGiveToken,
      @NonNull TextView tvLimitReward, @NonNull TextView tvOffInfo, @NonNull TextView tvOldCount,
      @NonNull TextView tvOnlyOne, @NonNull TextView tvPrice, @NonNull TextView tvReward1,
      @NonNull TextView tvReward2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clContentDialog = clContentDialog;
    this.flOffHint = flOffHint;
    this.ivCountIcon = ivCountIcon;
    this.ivDialogCountIcon = ivDialogCountIcon;
    this.ivMockContent = ivMockContent;
    this.ivOffRecharge = ivOffRecharge;
    this.ivOldCountIcon = ivOldCountIcon;
    this.llCard = llCard;
    this.llLimitReword = llLimitReword;
    this.llReward = llReward;
    this.llReward1 = llReward1;
    this.llReward2 = llReward2;
    this.tvCallCard = tvCallCard;
    this.tvCount = tvCount;
    this.tvDialogCallCard = tvDialogCallCard;
    this.tvDialogCount = tvDialogCount;
    this.tvDialogPrice = tvDialogPrice;
    this.tvGiveToken = tvGiveToken;
    this.tvLimitReward = tvLimitReward;
    this.tvOffInfo = tvOffInfo;
    this.tvOldCount = tvOldCount;
    this.tvOnlyOne = tvOnlyOne;
    this.tvPrice = tvPrice;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root itself. With true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.dialog_recharge_item, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // When a lookup returns null, the break leaves this block with id still set. For example, if
    // ivMockContent is missing, id equals R.id.ivMockContent, the remaining twenty lookups are
    // skipped, and the throw below reports it.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContentDialog;
      ConstraintLayout clContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (clContentDialog == null) {
        break missingId;
      }

      id = R.id.flOffHint;
      FrameLayout flOffHint = ViewBindings.findChildViewById(rootView, id);
      if (flOffHint == null) {
        break missingId;
      }

      id = R.id.ivCountIcon;
      ImageView ivCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountIcon == null) {
        break missingId;
      }

      id = R.id.ivDialogCountIcon;
      ImageView ivDialogCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCountIcon == null) {
        break missingId;
      }

      id = R.id.ivMockContent;
      ShapeableImageView ivMockContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMockContent == null) {
        break missingId;
      }

      id = R.id.ivOffRecharge;
      ImageView ivOffRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivOffRecharge == null) {
        break missingId;
      }

      id = R.id.ivOldCountIcon;
      ImageView ivOldCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOldCountIcon == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llLimitReword;
      LinearLayout llLimitReword = ViewBindings.findChildViewById(rootView, id);
      if (llLimitReword == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.llReward1;
      LinearLayout llReward1 = ViewBindings.findChildViewById(rootView, id);
      if (llReward1 == null) {
        break missingId;
      }

      id = R.id.llReward2;
      LinearLayout llReward2 = ViewBindings.findChildViewById(rootView, id);
      if (llReward2 == null) {
        break missingId;
      }

      id = R.id.tvCallCard;
      TextView tvCallCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCard == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDialogCallCard;
      TextView tvDialogCallCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCallCard == null) {
        break missingId;
      }

      id = R.id.tvDialogCount;
      TextView tvDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCount == null) {
        break missingId;
      }

      id = R.id.tvDialogPrice;
      TextView tvDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrice == null) {
        break missingId;
      }

      id = R.id.tvGiveToken;
      TextView tvGiveToken = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveToken == null) {
        break missingId;
      }

      id = R.id.tvLimitReward;
      TextView tvLimitReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitReward == null) {
        break missingId;
      }

      id = R.id.tvOffInfo;
      TextView tvOffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOffInfo == null) {
        break missingId;
      }

      id = R.id.tvOldCount;
      TextView tvOldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCount == null) {
        break missingId;
      }

      id = R.id.tvOnlyOne;
      TextView tvOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOne == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReward1;
      TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tvReward2;
      TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      // Only reached after all twenty-six lookups succeed. Casting the root here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRechargeItemBinding((ConstraintLayout) rootView, clContent, clContentDialog,
          flOffHint, ivCountIcon, ivDialogCountIcon, ivMockContent, ivOffRecharge, ivOldCountIcon,
          llCard, llLimitReword, llReward, llReward1, llReward2, tvCallCard, tvCount,
          tvDialogCallCard, tvDialogCount, tvDialogPrice, tvGiveToken, tvLimitReward, tvOffInfo,
          tvOldCount, tvOnlyOne, tvPrice, tvReward1, tvReward2);
    }
    // Turns the numeric id into its full resource name, for example package:id/tvReward2, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
