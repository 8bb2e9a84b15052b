/*
 * Wraps the inflated tip layout that shows an income text. inflate builds the view tree, adds it
 * to the parent only when asked, and passes the root to bind. bind finds the one required TextView
 * by id and keeps it with the root. A layout without that child makes bind throw instead of
 * returning a half-filled binding.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrabex.applive.R;

/**
 * Holds tvIncome of live_view_tip_female_income under a LinearLayout root.
 */
public final class LiveViewTipFemaleIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIncome;

  private LiveViewTipFemaleIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewTipFemaleIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewTipFemaleIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply the layout params, while adding
    // the view stays explicit below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.live_view_tip_female_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewTipFemaleIncomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the missing view for the message below.
    missingId: {
      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new LiveViewTipFemaleIncomeBinding((LinearLayout) rootView, tvIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
