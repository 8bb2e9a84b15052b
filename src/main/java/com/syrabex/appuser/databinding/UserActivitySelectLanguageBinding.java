/*
 * Binds the BarView and the RecyclerView of the user_activity_select_language layout to typed
 * final fields. inflate builds the tree and hands it to bind. bind looks up both ids in order and
 * either returns a full instance or throws, naming the first id it did not find.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.libservice.component.BarView;

/**
 * Holds the views of user_activity_select_language, whose root is a LinearLayout.
 */
public final class UserActivitySelectLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView rvLanguage;

  private UserActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull BarView barView,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.barView = barView;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // After a break, id names the missing view; e.g. a tree with barView but no rvLanguage leaves
    // id at R.id.rvLanguage.
    int id;
    missingId: {
      id = R.id.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new UserActivitySelectLanguageBinding((LinearLayout) rootView, barView, rvLanguage);
    }
    // Reached only by a break; the missing id's resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
