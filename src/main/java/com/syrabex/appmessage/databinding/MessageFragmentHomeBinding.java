/*
 * Binds the home message layout to typed fields: a LinearLayout root holding a banner, an
 * empty-state text, a free-match header, a recommend rank view, a recycler list and a gradient
 * title. inflate builds the view tree and passes its root to bind, which looks up each child by id
 * once. Callers then use the public fields instead of repeated lookups. A binding is returned only
 * when every listed child is found; otherwise bind throws.
 */
package com.syrabex.appmessage.databinding;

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

import com.syrabex.appmessage.R;
import com.syrabex.appmessage.component.MessageTopRankView;
import com.syrabex.appmessage.ui.view.MessageHeadFreeMatchLayout;
import com.syrabex.libservice.component.banner.PartyBannerView;
import com.syrabex.libservice.component.text.GradientTextView;

public final class MessageFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartyBannerView bannerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MessageHeadFreeMatchLayout messageHeadFreeMatchLayout;

  @NonNull
  public final MessageTopRankView recommendView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GradientTextView title;

  private MessageFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull PartyBannerView bannerView, @NonNull TextView emptyView,
      @NonNull MessageHeadFreeMatchLayout messageHeadFreeMatchLayout,
      @NonNull MessageTopRankView recommendView, @NonNull RecyclerView recycler,
      @NonNull GradientTextView title) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.emptyView = emptyView;
    this.messageHeadFreeMatchLayout = messageHeadFreeMatchLayout;
    this.recommendView = recommendView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes from XML until the view is
   * added to a container with its own params.
   */
  @NonNull
  public static MessageFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards; passing parent still lets
    // the inflater build layout params for the root. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.message_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so the first missing view breaks out with
    // id naming it. For example, if recommendView is absent, the first three lookups succeed, id
    // holds R.id.recommendView, and the exception message carries that resource name.
    missingId: {
      id = R.id.bannerView;
      PartyBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.messageHeadFreeMatchLayout;
      MessageHeadFreeMatchLayout messageHeadFreeMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageHeadFreeMatchLayout == null) {
        break missingId;
      }

      id = R.id.recommendView;
      MessageTopRankView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      GradientTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessageFragmentHomeBinding((LinearLayout) rootView, bannerView, emptyView,
          messageHeadFreeMatchLayout, recommendView, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
