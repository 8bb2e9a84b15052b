/*
 * Binds the cash-out layout: inflate builds the view tree and hands it to bind, which finds the
 * title bar, the two lists, the bank text, the card number field and the add text by id and stores
 * them. Lookups run in a fixed order and the first missing view stops bind with an exception
 * naming it.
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
import com.syrabex.libservice.component.BarView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_cash_out.
 */
public final class UserActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final RecyclerView rvAccount;

  private UserActivityCashOutBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull RecyclerView rvMethod, @NonNull TextView tvBank, @NonNull EditText etCardNum, @NonNull TextView tvAdd, @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.barView = barView;
    this.rvMethod = rvMethod;
    this.tvBank = tvBank;
    this.etCardNum = etCardNum;
    this.tvAdd = tvAdd;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards if asked, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCashOutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so leaving by break keeps the id of the view not found.
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rvMethod;
      // Only views below the root are searched; the root itself is not matched.
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.etCardNum;
      // The EditText type comes from the call site, so a view with this id of another type throws
      // ClassCastException.
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a LinearLayout or the cast fails.
      return new UserActivityCashOutBinding((LinearLayout) rootView, barView, rvMethod, tvBank, etCardNum, tvAdd, rvAccount);
    }
    // The message names the first absent view in lookup order; for example, without rvMethod and
    // rvAccount it names rvMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
