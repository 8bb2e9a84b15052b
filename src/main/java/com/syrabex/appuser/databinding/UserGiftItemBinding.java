/*
 * Wraps user_gift_item, a LinearLayout row with an ImageView and two TextViews. inflate builds the
 * row and forwards the root to bind. bind finds image, name and tvCount in order and builds the
 * binding only when all three exist; otherwise it throws for the first one absent.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;

/**
 * Holds the views of user_gift_item.
 */
public final class UserGiftItemBinding implements ViewBinding {
  /**
   * Row root for getRoot; bind casts to LinearLayout only after the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The result of findChildViewById is cast to ImageView at the assignment in bind, so a view of
   * another class with this ID fails there.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances come only from a successful bind.
   */
  private UserGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the row's layout params tied to parent,
    // while the caller chooses whether to add it.
    View root = inflater.inflate(R.layout.user_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. If name is absent, for example, image has been found,
    // tvCount is skipped, and id holds R.id.name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new UserGiftItemBinding((LinearLayout) rootView, image, name, tvCount);
    }
    // Looks up the resource name of the ID left in id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
