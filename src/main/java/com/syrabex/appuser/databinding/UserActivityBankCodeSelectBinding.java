/*
 * Binds the bank code selection layout: inflate creates the views and passes the root to bind,
 * which finds the search field and the list by id and keeps them. A missing view makes bind throw,
 * naming that view's resource.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_bank_code_select.
 */
public final class UserActivityBankCodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView bankCodeRecyclerView;

  private UserActivityBankCodeSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView bankCodeRecyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.bankCodeRecyclerView = bankCodeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBankCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBankCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only then added to parent when asked; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_bank_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBankCodeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.etSearch;
      // The search looks among the root's descendants only, not at the root itself.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.bankCodeRecyclerView;
      RecyclerView bankCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new UserActivityBankCodeSelectBinding((LinearLayout) rootView, etSearch, bankCodeRecyclerView);
    }
    // etSearch is checked first, so if both are absent the message names etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
