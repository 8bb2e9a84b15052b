/*
 * Binds the six child views of user_activity_search_user to typed final fields: a BarView, an
 * EditText, a RecyclerView and three TextViews. inflate builds the tree and passes it to bind,
 * which can also bind an existing tree. bind looks up each id in a fixed order and gives up at the
 * first missing one, throwing with that id's resource name. When all six are found, the private
 * constructor stores them with the root, so one instance refers to one tree.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of user_activity_search_user.
 */
public final class UserActivitySearchUserBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; bind casts its argument to LinearLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvResultName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private UserActivitySearchUserBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvHistory, @NonNull TextView tvEmpty,
      @NonNull TextView tvResultName, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.barView = barView;
    this.etSearch = etSearch;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
    this.tvResultName = tvResultName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent gives layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true attaches through addView below
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySearchUserBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up; e.g. if barView and etSearch are found but rvHistory
    // is not, id stays R.id.rvHistory and the three TextView lookups never run.
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // findChildViewById infers EditText from this variable, so a view of another class under
      // this id throws a ClassCastException here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvResultName;
      TextView tvResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the argument order must match the
      // constructor's parameters.
      return new UserActivitySearchUserBinding((LinearLayout) rootView, barView, etSearch,
          rvHistory, tvEmpty, tvResultName, tvSearch);
    }
    // Reached only through a break; the missing id's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
