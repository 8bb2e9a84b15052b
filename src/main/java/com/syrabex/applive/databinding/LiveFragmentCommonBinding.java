/*
 * Gives typed access to the views of the common fragment layout, whose root is a ConstraintLayout.
 * inflate builds the tree from R.layout.live_fragment_common and passes its root to bind, which
 * resolves each child by id or throws naming the first missing one. The view found under
 * llDismissCall is wrapped in its own LiveLayoutDismissCallMaxHintBinding, so that binding is
 * reached through this one.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;

public final class LiveFragmentCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotGuide;

  /**
   * A nested binding for the view found under llDismissCall, built by
   * LiveLayoutDismissCallMaxHintBinding.bind rather than kept as a raw View.
   */
  @NonNull
  public final LiveLayoutDismissCallMaxHintBinding llDismissCall;

  @NonNull
  public final RecyclerLoadRefreshView loadRefreshView;

  /**
   * The same object as rootView. It is taken from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private LiveFragmentCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotGuide, @NonNull LiveLayoutDismissCallMaxHintBinding llDismissCall,
      @NonNull RecyclerLoadRefreshView loadRefreshView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivHotGuide = ivHotGuide;
    this.llDismissCall = llDismissCall;
    this.loadRefreshView = loadRefreshView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached for the same reason as other bindings: attaching here would return the
    // parent instead of the root. Passing true later therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHotGuide;
      ImageView ivHotGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivHotGuide == null) {
        break missingId;
      }

      id = R.id.llDismissCall;
      // Looked up as a plain View because only its presence is checked here. The typed wrapping
      // happens on the next step.
      View llDismissCall = ViewBindings.findChildViewById(rootView, id);
      if (llDismissCall == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view. It is
      // built before loadRefreshView is checked.
      LiveLayoutDismissCallMaxHintBinding binding_llDismissCall = LiveLayoutDismissCallMaxHintBinding.bind(llDismissCall);

      id = R.id.loadRefreshView;
      RecyclerLoadRefreshView loadRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (loadRefreshView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. Like the cast below, it requires
      // the bound root to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LiveFragmentCommonBinding((ConstraintLayout) rootView, ivHotGuide,
          binding_llDismissCall, loadRefreshView, rootLayout);
    }
    // Reached only through a break, with id naming the first of ivHotGuide, llDismissCall or
    // loadRefreshView that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
