/*
 * Binds the two required child views of one inflated screen layout to typed fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind looks each view up by id inside the root and builds an
 * instance only when every one is found; otherwise it throws, naming the first id that was
 * missing. The instance keeps the root it was built from and returns it from getRoot.
 */
package com.syrabex.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.apphome.R;
import com.syrabex.libservice.component.BarView;
import com.syrabex.libservice.component.recycler.view.RecyclerLoadRefreshView;

/**
 * Holds the views of home_activity_relation, the relation list screen.
 */
public final class HomeActivityRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerLoadRefreshView loadRefreshView;

  private HomeActivityRelationBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull RecyclerLoadRefreshView loadRefreshView) {
    this.rootView = rootView;
    this.barView = barView;
    this.loadRefreshView = loadRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs, while still applying the parent's layout parameters; attaching is done
    // separately just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRelationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it still holds the id that failed; for
    // example a layout without barView reports barView, and loadRefreshView is never searched.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.loadRefreshView;
      RecyclerLoadRefreshView loadRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (loadRefreshView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails at this cast with a
      // ClassCastException.
      return new HomeActivityRelationBinding((LinearLayout) rootView, barView, loadRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
