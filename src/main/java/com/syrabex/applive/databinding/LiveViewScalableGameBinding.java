/*
 * Binds the scalable-game layout. inflate inflates it into a LinearLayout root, and bind resolves
 * the gift, menu, scale and more controls, a PartyGameBoxView and a WebView by id, then passes
 * them to the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException carrying that id's resource name, so every public field of a returned
 * binding is non-null. The root itself is exposed twice: through getRoot and as
 * layoutScalableGameContent.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.PartyGameBoxView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libbase.widget.view.ImagePressedView;

public final class LiveViewScalableGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatorView avGift;

  @NonNull
  public final ImageView ivGiftNewLabel;

  @NonNull
  public final ImagePressedView ivMore;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ConstraintLayout layoutMenu;

  /**
   * Same object as the root view; bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutScalableGameContent;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final PartyGameBoxView viewGameBox;

  @NonNull
  public final WebView viewGameWeb;

  private LiveViewScalableGameBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatorView avGift, @NonNull ImageView ivGiftNewLabel,
      @NonNull ImagePressedView ivMore, @NonNull ImageView ivScale,
      @NonNull ConstraintLayout layoutMenu, @NonNull LinearLayout layoutScalableGameContent,
      @NonNull RelativeLayout rlGift, @NonNull PartyGameBoxView viewGameBox,
      @NonNull WebView viewGameWeb) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.ivGiftNewLabel = ivGiftNewLabel;
    this.ivMore = ivMore;
    this.ivScale = ivScale;
    this.layoutMenu = layoutMenu;
    this.layoutScalableGameContent = layoutScalableGameContent;
    this.rlGift = rlGift;
    this.viewGameBox = viewGameBox;
    this.viewGameWeb = viewGameWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewScalableGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewScalableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is what gets bound. When attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_view_scalable_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewScalableGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup leaves it naming the missing view for
      // the message below.
      id = R.id.avGift;
      AnimatorView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.ivGiftNewLabel;
      ImageView ivGiftNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNewLabel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImagePressedView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivScale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      // The content layout is the root view itself, so it is cast instead of searched;
      // findChildViewById looks only among the root's descendants and would not match the root.
      // This cast and the one in the return both require the layout's root to be a LinearLayout.
      LinearLayout layoutScalableGameContent = (LinearLayout) rootView;

      id = R.id.rlGift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.viewGameBox;
      PartyGameBoxView viewGameBox = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBox == null) {
        break missingId;
      }

      id = R.id.viewGameWeb;
      WebView viewGameWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewGameWeb == null) {
        break missingId;
      }

      return new LiveViewScalableGameBinding((LinearLayout) rootView, avGift, ivGiftNewLabel, ivMore,
          ivScale, layoutMenu, layoutScalableGameContent, rlGift, viewGameBox, viewGameWeb);
    }
    // Reached only through a break, with id holding the first view that was not found;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
