/*
 * Binds a dialog layout made of an included empty-content block and a RecyclerView under a
 * LinearLayout root. inflate creates the views and hands them to bind. bind resolves both
 * children, wraps the included block in its own binding, and throws with the name of the first
 * missing id.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libbase.databinding.LayoutEmptyContentBinding;

public final class LiveDialogPartyAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyContentBinding emptyData;

  @NonNull
  public final RecyclerView recyclerAudience;

  private LiveDialogPartyAudienceBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyContentBinding emptyData, @NonNull RecyclerView recyclerAudience) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.recyclerAudience = recyclerAudience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_party_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyData;
      // Found as a plain View because it is the root of an included layout. Its own binding class
      // then resolves the views inside it.
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // This bind runs before recyclerAudience is looked up, so any failure inside the included
      // layout surfaces first.
      LayoutEmptyContentBinding binding_emptyData = LayoutEmptyContentBinding.bind(emptyData);

      id = R.id.recyclerAudience;
      RecyclerView recyclerAudience = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudience == null) {
        break missingId;
      }

      return new LiveDialogPartyAudienceBinding((LinearLayout) rootView, binding_emptyData, recyclerAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
