/*
 * Binds the cash layout: inflate builds the view tree and passes it to bind, which finds the title
 * bar, the account, maximum, fee and difference texts, the amount field and the submit text by id
 * and keeps them. bind checks them in that order and throws for the first one absent, so a binding
 * always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.libservice.component.BarView;
import com.syrabex.appuser.R;

/**
 * Holds the views of user_activity_cash.
 */
public final class UserActivityCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvSubmit;

  private UserActivityCashBinding(@NonNull LinearLayout rootView, @NonNull BarView barView, @NonNull TextView tvAccount, @NonNull TextView tvMax, @NonNull EditText etAmount, @NonNull TextView tvFee, @NonNull TextView tvDifference, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barView = barView;
    this.tvAccount = tvAccount;
    this.tvMax = tvMax;
    this.etAmount = etAmount;
    this.tvFee = tvFee;
    this.tvDifference = tvDifference;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards when asked; attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCashBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seven lookups, so a break keeps the id of the first one
    // not found.
    missingId: {
      id = R.id.barView;
      // findChildViewById looks among the root's descendants, not at the root itself.
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The result is typed from the call site, so a view with this id that is not an EditText
      // fails with ClassCastException here.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a LinearLayout or the cast
      // throws.
      return new UserActivityCashBinding((LinearLayout) rootView, barView, tvAccount, tvMax, etAmount, tvFee, tvDifference, tvSubmit);
    }
    // getResourceName gives the full package:type/entry name; for example with tvFee and tvSubmit
    // both absent, the message names tvFee, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
