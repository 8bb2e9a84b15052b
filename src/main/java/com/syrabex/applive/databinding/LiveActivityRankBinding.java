/*
 * Exposes the live_activity_rank layout as three final, non-null fields: an ImageView, a
 * ScrollScaleColorTabLayout and a ViewPager. inflate creates the tree unattached, attaches it only
 * when asked, and delegates to bind. bind finds imgBack, scrollScaleTabLayout and viewPager in
 * that order and constructs the object only after all three are present. Any absent view ends
 * binding with a NullPointerException naming it, and a root that is not a LinearLayout fails the
 * cast with ClassCastException.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syrabex.applive.R;
import com.syrabex.libservice.component.tab.ScrollScaleColorTabLayout;

public final class LiveActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Found by bind through findChildViewById, whose generic result is assigned to
   * ScrollScaleColorTabLayout, so a view of another class under that ID throws ClassCastException
   * during binding.
   */
  @NonNull
  public final ScrollScaleColorTabLayout scrollScaleTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LiveActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ScrollScaleColorTabLayout scrollScaleTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.scrollScaleTabLayout = scrollScaleTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; the parent, if given,
    // only supplies matching layout params.
    View root = inflater.inflate(R.layout.live_activity_rank, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; a null result breaks out with id naming that view,
    // and no later lookup runs.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.scrollScaleTabLayout;
      ScrollScaleColorTabLayout scrollScaleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollScaleTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new LiveActivityRankBinding((LinearLayout) rootView, imgBack, scrollScaleTabLayout, viewPager);
    }
    // getResourceName yields a "package:type/entry" name, so a missing viewPager reads "Missing
    // required view with ID: <package>:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
