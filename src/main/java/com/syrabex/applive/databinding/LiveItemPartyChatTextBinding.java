/*
 * Wraps the party chat text row layout so callers get its two attribution views, medal image and
 * content text as typed fields instead of looking them up by id each time. Both inflate overloads
 * end in bind. bind finds each required child in a fixed order, then either builds the binding or
 * throws with the name of the first view it could not find. The fields are final and set once in
 * the constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.image.MedalView;

public final class LiveItemPartyChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttributionView attrFirst;

  @NonNull
  public final AttributionView attrSecond;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to make an instance, and each argument has passed a null
   * check by the time it arrives here.
   */
  private LiveItemPartyChatTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AttributionView attrFirst, @NonNull AttributionView attrSecond,
      @NonNull MedalView imgMedal, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.attrFirst = attrFirst;
    this.attrSecond = attrSecond;
    this.imgMedal = imgMedal;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPartyChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the inflater can still build layout params
   * from parent, and then addView attaches it by hand; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static LiveItemPartyChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_party_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPartyChatTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.attrFirst;
      // findChildViewById searches below rootView and skips rootView itself, and the assignment
      // casts the result, so a view with this id but of another class throws ClassCastException
      // here.
      AttributionView attrFirst = ViewBindings.findChildViewById(rootView, id);
      if (attrFirst == null) {
        break missingId;
      }

      id = R.id.attrSecond;
      AttributionView attrSecond = ViewBindings.findChildViewById(rootView, id);
      if (attrSecond == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here, after all four lookups have already succeeded.
      return new LiveItemPartyChatTextBinding((RelativeLayout) rootView, attrFirst, attrSecond,
          imgMedal, tvContent);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the view
    // instead of giving a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
