/*
 * Gives typed, non-null references to the views of the live_activity_call_result layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree unattached, optionally
 * add it to a parent, and hand the root to bind. bind looks up eight child views by resource ID in
 * a fixed order and calls the private constructor only after every lookup succeeds, so each public
 * field is set once and is never null. bind can also be called directly on a view tree that was
 * inflated elsewhere, as long as it carries the same IDs.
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

public final class LiveActivityCallResultBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCallCost;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  private LiveActivityCallResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGrade, @NonNull RecyclerView rvLabel, @NonNull TextView tvCallCost, @NonNull TextView tvCallTime, @NonNull TextView tvClose, @NonNull TextView tvName, @NonNull TextView tvSubmit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvGrade = rvGrade;
    this.rvLabel = rvLabel;
    this.tvCallCost = tvCallCost;
    this.tvCallTime = tvCallTime;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout parameters until the caller
   * adds getRoot() to a container.
   */
  @NonNull
  public static LiveActivityCallResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityCallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attachment
    // is always false here and done by hand below, so the inflater returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.live_activity_call_result, parent, false);
    // A null parent works only with attachToParent false; with true, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityCallResultBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break out of the labeled block
    // it names the view that was not found.
    int id;
    missingId: {
      id = R.id.rvGrade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if rvGrade exists but rvLabel does not, id is R.id.rvLabel
      // at the break, and only that view is reported even when later views are missing too.
      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvCallCost;
      TextView tvCallCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCost == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the block ends in this return, so the
      // code after it runs only on a miss.
      return new LiveActivityCallResultBinding((LinearLayout) rootView, rvGrade, rvLabel, tvCallCost, tvCallTime, tvClose, tvName, tvSubmit, tvTip);
    }
    // getResourceName turns the int ID into a "package:type/entry" name, so a missing rvLabel
    // produces "Missing required view with ID: <package>:id/rvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
