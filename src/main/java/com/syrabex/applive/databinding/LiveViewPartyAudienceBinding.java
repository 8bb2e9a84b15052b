/*
 * Binds the party-audience layout, a LinearLayout root holding a RecyclerView and a TextView.
 * inflate inflates it and calls bind, which resolves both children by id and throws a
 * NullPointerException naming the first one missing, so both public fields are non-null on any
 * binding returned.
 */
package com.syrabex.applive.databinding;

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

import com.syrabex.applive.R;

public final class LiveViewPartyAudienceBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRichView;

  @NonNull
  public final TextView tvRichNum;

  private LiveViewPartyAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRichView, @NonNull TextView tvRichNum) {
    this.rootView = rootView;
    this.recyclerRichView = recyclerRichView;
    this.tvRichNum = tvRichNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPartyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPartyAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. The manual addView keeps
    // attachToParent working, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_view_party_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPartyAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // recyclerRichView is looked up first, so if both views are missing the message names it.
      id = R.id.recyclerRichView;
      RecyclerView recyclerRichView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRichView == null) {
        break missingId;
      }

      id = R.id.tvRichNum;
      TextView tvRichNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRichNum == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new LiveViewPartyAudienceBinding((LinearLayout) rootView, recyclerRichView, tvRichNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
