/*
 * Gives typed access to user_fragment_weekly_task, a LinearLayout root with a TextView and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind finds tvReward and
 * then rvTasks, and returns the binding only if both are present; otherwise it throws, naming the
 * first one absent.
 */
package com.syrabex.appuser.databinding;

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

import com.syrabex.appuser.R;

/**
 * Holds the views of user_fragment_weekly_task.
 */
public final class UserFragmentWeeklyTaskBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout after both lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final RecyclerView rvTasks;

  /**
   * Only bind calls this, so tvReward and rvTasks are always non-null here.
   */
  private UserFragmentWeeklyTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReward, @NonNull RecyclerView rvTasks) {
    this.rootView = rootView;
    this.tvReward = tvReward;
    this.rvTasks = rvTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentWeeklyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentWeeklyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; the attachToParent branch below does that, and it calls
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_fragment_weekly_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentWeeklyTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvReward then rvTasks. id is assigned before each one, so a break reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      return new UserFragmentWeeklyTaskBinding((LinearLayout) rootView, tvReward, rvTasks);
    }
    // Example: with rvTasks absent, the message ends with a name of the form package:id/rvTasks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
