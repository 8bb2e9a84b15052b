/*
 * Binds the live_fragment_calling layout, whose ConstraintLayout root holds twenty-two looked-up
 * children. These are one EditText, four ImageViews, two RecyclerViews, one FrameLayout, three
 * LinearLayouts, seven TextViews, a libservice BannerView, a com.youth.banner Banner, a
 * CallGlobalView and a WishGiftView. inflate builds the tree and hands its root to bind. bind
 * resolves every child by id in a fixed order, then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first absent id. Callers read the public
 * final fields or getRoot afterwards.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.widget.CallGlobalView;
import com.syrabex.applive.ui.widget.WishGiftView;
import com.syrabex.libservice.component.banner.BannerView;
import com.youth.banner.Banner;

/**
 * <P>文件名：live_fragment_calling.xml</P>
 * <P>包名：com.syrabex.applive.databinding</P>
 */
public final class LiveFragmentCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bannerView is the libservice BannerView, while wishBanner further down is the com.youth.banner
   * Banner. The two fields have different classes even though their names are alike.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CallGlobalView callGlobalView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView imgBackpackGift;

  @NonNull
  public final ImageView imgBeauty;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgRecharge;

  @NonNull
  public final Banner wishBanner;

  @NonNull
  public final FrameLayout layoutIncomeHint;

  /**
   * rvWish and rvMessage are separate RecyclerViews with their own ids, so each one needs its own
   * adapter setup by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvWish;

  @NonNull
  public final WishGiftView wishGiftView;

  @NonNull
  public final LinearLayout layoutBackpackGift;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvBalanceTip;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the order in which bind finds the views, and that order is not alphabetical:
   * wishBanner, layoutIncomeHint, rvWish and wishGiftView sit between imgRecharge and
   * layoutBackpackGift. Keep this list, the assignments and the constructor call in bind in step
   * when adding a view. Many parameters share a type (seven TextView, four ImageView, three
   * LinearLayout), so a swapped pair still compiles.
   */
  private LiveFragmentCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView,
      @NonNull CallGlobalView callGlobalView,
      @NonNull EditText etMessage,
      @NonNull ImageView imgBackpackGift,
      @NonNull ImageView imgBeauty,
      @NonNull ImageView imgGift,
      @NonNull ImageView imgRecharge,
      @NonNull Banner wishBanner,
      @NonNull FrameLayout layoutIncomeHint,
      @NonNull RecyclerView rvWish,
      @NonNull WishGiftView wishGiftView,
      @NonNull LinearLayout layoutBackpackGift,
      @NonNull LinearLayout layoutInput,
      @NonNull LinearLayout layoutMenu,
      @NonNull RecyclerView rvMessage,
      @NonNull TextView tvBalanceTip,
      @NonNull TextView tvFollow,
      @NonNull TextView tvGiftCount,
      @NonNull TextView tvHangUp,
      @NonNull TextView tvReport,
      @NonNull TextView tvSend,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.callGlobalView = callGlobalView;
    this.etMessage = etMessage;
    this.imgBackpackGift = imgBackpackGift;
    this.imgBeauty = imgBeauty;
    this.imgGift = imgGift;
    this.imgRecharge = imgRecharge;
    this.wishBanner = wishBanner;
    this.layoutIncomeHint = layoutIncomeHint;
    this.rvWish = rvWish;
    this.wishGiftView = wishGiftView;
    this.layoutBackpackGift = layoutBackpackGift;
    this.layoutInput = layoutInput;
    this.layoutMenu = layoutMenu;
    this.rvMessage = rvMessage;
    this.tvBalanceTip = tvBalanceTip;
    this.tvFollow = tvFollow;
    this.tvGiftCount = tvGiftCount;
    this.tvHangUp = tvHangUp;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView
    // below, so a null parent together with attachToParent true throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.live_fragment_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCallingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Since id is assigned before each
    // search, after a break it names the first missing view. For example, if etMessage and tvSend
    // are both absent, the block stops at etMessage, the third lookup, and the message names only
    // etMessage.
    missingId: {
      // findChildViewById is generic, and its result takes the type of the variable it is assigned
      // to. A view that has this id but another class therefore throws ClassCastException at the
      // assignment instead of giving null.
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.callGlobalView;
      CallGlobalView callGlobalView = ViewBindings.findChildViewById(rootView, id);
      if (callGlobalView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.imgBackpackGift;
      ImageView imgBackpackGift = ViewBindings.findChildViewById(rootView, id);
      if (imgBackpackGift == null) {
        break missingId;
      }

      id = R.id.imgBeauty;
      ImageView imgBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imgBeauty == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgRecharge;
      ImageView imgRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imgRecharge == null) {
        break missingId;
      }

      id = R.id.wishBanner;
      Banner wishBanner = ViewBindings.findChildViewById(rootView, id);
      if (wishBanner == null) {
        break missingId;
      }

      id = R.id.layoutIncomeHint;
      FrameLayout layoutIncomeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeHint == null) {
        break missingId;
      }

      id = R.id.rvWish;
      RecyclerView rvWish = ViewBindings.findChildViewById(rootView, id);
      if (rvWish == null) {
        break missingId;
      }

      id = R.id.wishGiftView;
      WishGiftView wishGiftView = ViewBindings.findChildViewById(rootView, id);
      if (wishGiftView == null) {
        break missingId;
      }

      id = R.id.layoutBackpackGift;
      LinearLayout layoutBackpackGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackpackGift == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvBalanceTip;
      TextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvHangUp;
      TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-two lookups succeed. A wrong
      // root class therefore shows up as ClassCastException, not as a missing-view message.
      return new LiveFragmentCallingBinding((ConstraintLayout) rootView, bannerView, callGlobalView, etMessage, imgBackpackGift, imgBeauty, imgGift, imgRecharge, wishBanner, layoutIncomeHint, rvWish, wishGiftView, layoutBackpackGift, layoutInput, layoutMenu, rvMessage, tvBalanceTip, tvFollow, tvGiftCount, tvHangUp, tvReport, tvSend, tvTime);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the
    // exception text shows which view, for example id/tvTime, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
