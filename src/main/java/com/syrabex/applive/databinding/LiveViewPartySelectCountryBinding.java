package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveViewPartySelectCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView selectCountryRecycler;

  private LiveViewPartySelectCountryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView selectCountryRecycler) {
    this.rootView = rootView;
    this.selectCountryRecycler = selectCountryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPartySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPartySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_view_party_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPartySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectCountryRecycler;
      RecyclerView selectCountryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryRecycler == null) {
        break missingId;
      }

      return new LiveViewPartySelectCountryBinding((FrameLayout) rootView, selectCountryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
