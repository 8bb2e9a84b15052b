/*
 * Binds the views of the live_fragment_home layout to typed final fields, so callers reach each
 * child without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and then calls bind, or pass an existing view tree straight to bind. bind looks up 26
 * children by id in a fixed order and builds the binding only when every one is found. Otherwise
 * it throws, naming the first id it could not find. getRoot hands back the layout root that was
 * bound.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.CallOffHintLayout;
import com.syrabex.applive.ui.widget.TipFemaleIncomeView;
import com.syrabex.applive.ui.widget.TipMaleFreeTimeView;
import com.syrabex.libservice.component.tab.ScrollScaleColorTabLayout;
import com.syrabex.libservice.component.text.MarqueeTextView;

public final class LiveFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout root must be one. That cast runs only after all child lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final CallOffHintLayout callOffHintLayout;

  @NonNull
  public final FrameLayout flAIVideo;

  @NonNull
  public final FrameLayout flFreeMatch;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgHi;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final ImageView ivFreeMatchIcon;

  @NonNull
  public final LinearLayout layoutSelectCountry;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout rlFunction;

  @NonNull
  public final ScrollScaleColorTabLayout scrollScaleTabLayout;

  @NonNull
  public final TipFemaleIncomeView tipFemaleIncomeView;

  @NonNull
  public final TipMaleFreeTimeView tipMaleFreeTimeView;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Held as an ImageView, so the view carrying this id in the layout must be an ImageView or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvCountryIcon;

  @NonNull
  public final MarqueeTextView tvDismissCallBottom;

  @NonNull
  public final TextView tvDismissCallHint;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeMatchNum;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final MarqueeTextView tvNotContent;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewShader;

  /**
   * Only bind calls this constructor, and only after every view has been found. The parameter
   * order matches the argument order in that call, so adding a view means changing the field, this
   * signature and the call together.
   */
  private LiveFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomBtnLayout,
      @NonNull CallOffHintLayout callOffHintLayout, @NonNull FrameLayout flAIVideo,
      @NonNull FrameLayout flFreeMatch, @NonNull ImageView imgCountry, @NonNull ImageView imgHi,
      @NonNull ImageView imgLive, @NonNull ImageView imgRanking, @NonNull ImageView ivFreeMatchIcon,
      @NonNull LinearLayout layoutSelectCountry, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout rlFunction, @NonNull ScrollScaleColorTabLayout scrollScaleTabLayout,
      @NonNull TipFemaleIncomeView tipFemaleIncomeView,
      @NonNull TipMaleFreeTimeView tipMaleFreeTimeView, @NonNull TextView tvCountryCode,
      @NonNull ImageView tvCountryIcon, @NonNull MarqueeTextView tvDismissCallBottom,
      @NonNull TextView tvDismissCallHint, @NonNull TextView tvFree,
      @NonNull TextView tvFreeMatchNum, @NonNull TextView tvFunction,
      @NonNull MarqueeTextView tvNotContent, @NonNull ViewPager viewPager,
      @NonNull View viewShader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBtnLayout = bottomBtnLayout;
    this.callOffHintLayout = callOffHintLayout;
    this.flAIVideo = flAIVideo;
    this.flFreeMatch = flFreeMatch;
    this.imgCountry = imgCountry;
    this.imgHi = imgHi;
    this.imgLive = imgLive;
    this.imgRanking = imgRanking;
    this.ivFreeMatchIcon = ivFreeMatchIcon;
    this.layoutSelectCountry = layoutSelectCountry;
    this.llFunction = llFunction;
    this.rlFunction = rlFunction;
    this.scrollScaleTabLayout = scrollScaleTabLayout;
    this.tipFemaleIncomeView = tipFemaleIncomeView;
    this.tipMaleFreeTimeView = tipMaleFreeTimeView;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryIcon = tvCountryIcon;
    this.tvDismissCallBottom = tvDismissCallBottom;
    this.tvDismissCallHint = tvDismissCallHint;
    this.tvFree = tvFree;
    this.tvFreeMatchNum = tvFreeMatchNum;
    this.tvFunction = tvFunction;
    this.tvNotContent = tvNotContent;
    this.viewPager = viewPager;
    this.viewShader = viewShader;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater does not build layout params for the root from its
   * XML layout attributes. The caller must attach the root and give it params.
   */
  @NonNull
  public static LiveFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is then used only to
    // build the root's layout params, and attaching is done separately below, so the returned root
    // is always the inflated layout itself.
    View root = inflater.inflate(R.layout.live_fragment_home, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain a view for each of the 26 ids, each assignable to its
   * field's type. This works on a view tree from any source, not only from the inflate overloads.
   */
  @NonNull
  public static LiveFragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which names it in the exception.
    int id;
    // The label lets any failed lookup jump past the return to the throw. The id variable still
    // holds the id that was last tried.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.callOffHintLayout;
      CallOffHintLayout callOffHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (callOffHintLayout == null) {
        break missingId;
      }

      id = R.id.flAIVideo;
      FrameLayout flAIVideo = ViewBindings.findChildViewById(rootView, id);
      if (flAIVideo == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported. For example, if both imgHi and
      // viewPager are absent, the check for imgHi runs first and breaks, so the message names
      // imgHi and viewPager is never looked up.
      id = R.id.flFreeMatch;
      FrameLayout flFreeMatch = ViewBindings.findChildViewById(rootView, id);
      if (flFreeMatch == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgHi;
      ImageView imgHi = ViewBindings.findChildViewById(rootView, id);
      if (imgHi == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.imgRanking;
      ImageView imgRanking = ViewBindings.findChildViewById(rootView, id);
      if (imgRanking == null) {
        break missingId;
      }

      id = R.id.ivFreeMatchIcon;
      ImageView ivFreeMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeMatchIcon == null) {
        break missingId;
      }

      id = R.id.layoutSelectCountry;
      LinearLayout layoutSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCountry == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rlFunction;
      LinearLayout rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.scrollScaleTabLayout;
      ScrollScaleColorTabLayout scrollScaleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollScaleTabLayout == null) {
        break missingId;
      }

      id = R.id.tipFemaleIncomeView;
      TipFemaleIncomeView tipFemaleIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (tipFemaleIncomeView == null) {
        break missingId;
      }

      id = R.id.tipMaleFreeTimeView;
      TipMaleFreeTimeView tipMaleFreeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tipMaleFreeTimeView == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryIcon;
      ImageView tvCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryIcon == null) {
        break missingId;
      }

      id = R.id.tvDismissCallBottom;
      MarqueeTextView tvDismissCallBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissCallBottom == null) {
        break missingId;
      }

      id = R.id.tvDismissCallHint;
      TextView tvDismissCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissCallHint == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvFreeMatchNum;
      TextView tvFreeMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMatchNum == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tvNotContent;
      MarqueeTextView tvNotContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewShader;
      View viewShader = ViewBindings.findChildViewById(rootView, id);
      if (viewShader == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so every @NonNull field of the new
      // binding is set.
      return new LiveFragmentHomeBinding((ConstraintLayout) rootView, appBarLayout,
          bottomBtnLayout, callOffHintLayout, flAIVideo, flFreeMatch, imgCountry, imgHi, imgLive,
          imgRanking, ivFreeMatchIcon, layoutSelectCountry, llFunction, rlFunction,
          scrollScaleTabLayout, tipFemaleIncomeView, tipMaleFreeTimeView, tvCountryCode,
          tvCountryIcon, tvDismissCallBottom, tvDismissCallHint, tvFree, tvFreeMatchNum,
          tvFunction, tvNotContent, viewPager, viewShader);
    }
    // Turns the numeric id held in id into its resource name through the root's Resources, so the
    // message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // bound object. The message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
