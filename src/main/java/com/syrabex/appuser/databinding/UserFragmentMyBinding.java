/*
 * Binds the views of the user_fragment_my layout to typed fields, so callers can reach each one
 * without repeated id lookups. The two inflate methods build the view tree from that layout and
 * hand its root to bind. bind looks up every required child by id in a fixed order and, once all
 * are found, passes them to the private constructor. Callers may also call bind directly on a root
 * they inflated themselves. After construction the object only holds references and does no
 * further lookups, so each field keeps pointing at the view found at bind time.
 */
package com.syrabex.appuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.appuser.R;
import com.syrabex.appuser.ui.view.MineFunctionItemView;
import com.syrabex.libbase.widget.view.ImagePressedView;
import com.syrabex.libservice.component.AttributionView;
import com.syrabex.libservice.component.PortraitImageView;
import com.syrabex.libservice.component.banner.BannerView;
import com.syrabex.libservice.component.image.MedalView;
import com.noober.background.view.BLView;

public final class UserFragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind requires it to be
   * a ConstraintLayout, since it casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here down holds the child view found under the matching resource id;
   * bind supplies all 52 or throws, so none is null on a constructed binding.
   */
  @NonNull
  public final AttributionView atCharm;

  @NonNull
  public final AttributionView atGender;

  @NonNull
  public final AttributionView atRich;

  @NonNull
  public final BannerView bannerView;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing, but it is bound like the rest,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline divider;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final RelativeLayout imgCustomer;

  @NonNull
  public final MedalView imgMedal;

  @NonNull
  public final ImageView imgMyIncome;

  @NonNull
  public final ImageView imgMyToken;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final MineFunctionItemView itemCallPrice;

  @NonNull
  public final RelativeLayout itemIncome;

  @NonNull
  public final MineFunctionItemView itemMatchCard;

  @NonNull
  public final MineFunctionItemView itemMyLevel;

  @NonNull
  public final MineFunctionItemView itemPhoto;

  @NonNull
  public final MineFunctionItemView itemSearch;

  @NonNull
  public final RelativeLayout itemSetting;

  @NonNull
  public final MineFunctionItemView itemSign;

  @NonNull
  public final MineFunctionItemView itemTreasureBox;

  @NonNull
  public final MineFunctionItemView itemVideo;

  @NonNull
  public final MineFunctionItemView itemVitationReward;

  @NonNull
  public final RelativeLayout itemWallet;

  @NonNull
  public final MineFunctionItemView itemWeeklyTasks;

  @NonNull
  public final ImageView ivGameGo;

  @NonNull
  public final ImageView ivGameRad;

  @NonNull
  public final PortraitImageView ivHead;

  @NonNull
  public final ImagePressedView ivMy;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final ConstraintLayout rlMy;

  @NonNull
  public final RelativeLayout rlVisitor;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansAddCount;

  @NonNull
  public final TextView tvFansCount;

  /**
   * Declared as plain View, so any view class the layout uses under this id is accepted, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View tvFansDot;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardToken;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final View tvVisitorDot;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletHint;

  @NonNull
  public final View viewCenterWhite;

  @NonNull
  public final BLView viewTopWhiteBg;

  /**
   * Private, so instances come only from bind, the one place that checks that each view exists;
   * the arguments arrive in the same order as the lookups there and must stay aligned with the
   * field list if a view is added or removed.
   */
  private UserFragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull AttributionView atCharm,
      @NonNull AttributionView atGender, @NonNull AttributionView atRich,
      @NonNull BannerView bannerView, @NonNull Guideline divider,
      @NonNull RecyclerView gameRecyclerView, @NonNull RelativeLayout imgCustomer,
      @NonNull MedalView imgMedal, @NonNull ImageView imgMyIncome, @NonNull ImageView imgMyToken,
      @NonNull ImageView imgSetting, @NonNull MineFunctionItemView itemCallPrice,
      @NonNull RelativeLayout itemIncome, @NonNull MineFunctionItemView itemMatchCard,
      @NonNull MineFunctionItemView itemMyLevel, @NonNull MineFunctionItemView itemPhoto,
      @NonNull MineFunctionItemView itemSearch, @NonNull RelativeLayout itemSetting,
      @NonNull MineFunctionItemView itemSign, @NonNull MineFunctionItemView itemTreasureBox,
      @NonNull MineFunctionItemView itemVideo, @NonNull MineFunctionItemView itemVitationReward,
      @NonNull RelativeLayout itemWallet, @NonNull MineFunctionItemView itemWeeklyTasks,
      @NonNull ImageView ivGameGo, @NonNull ImageView ivGameRad, @NonNull PortraitImageView ivHead,
      @NonNull ImagePressedView ivMy, @NonNull LinearLayout llTags, @NonNull RelativeLayout rlFans,
      @NonNull RelativeLayout rlFollow, @NonNull ConstraintLayout rlMy,
      @NonNull RelativeLayout rlVisitor, @NonNull TextView tvFans, @NonNull TextView tvFansAddCount,
      @NonNull TextView tvFansCount, @NonNull View tvFansDot, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowCount, @NonNull TextView tvGame, @NonNull TextView tvId,
      @NonNull TextView tvIncome, @NonNull TextView tvMyIncome, @NonNull TextView tvName,
      @NonNull TextView tvRewardToken, @NonNull TextView tvVisitor,
      @NonNull TextView tvVisitorCount, @NonNull View tvVisitorDot, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletHint, @NonNull View viewCenterWhite,
      @NonNull BLView viewTopWhiteBg) {
    // Only stores the references; nothing is checked here, so the caller must already have located
    // every view.
    this.rootView = rootView;
    this.atCharm = atCharm;
    this.atGender = atGender;
    this.atRich = atRich;
    this.bannerView = bannerView;
    this.divider = divider;
    this.gameRecyclerView = gameRecyclerView;
    this.imgCustomer = imgCustomer;
    this.imgMedal = imgMedal;
    this.imgMyIncome = imgMyIncome;
    this.imgMyToken = imgMyToken;
    this.imgSetting = imgSetting;
    this.itemCallPrice = itemCallPrice;
    this.itemIncome = itemIncome;
    this.itemMatchCard = itemMatchCard;
    this.itemMyLevel = itemMyLevel;
    this.itemPhoto = itemPhoto;
    this.itemSearch = itemSearch;
    this.itemSetting = itemSetting;
    this.itemSign = itemSign;
    this.itemTreasureBox = itemTreasureBox;
    this.itemVideo = itemVideo;
    this.itemVitationReward = itemVitationReward;
    this.itemWallet = itemWallet;
    this.itemWeeklyTasks = itemWeeklyTasks;
    this.ivGameGo = ivGameGo;
    this.ivGameRad = ivGameRad;
    this.ivHead = ivHead;
    this.ivMy = ivMy;
    this.llTags = llTags;
    this.rlFans = rlFans;
    this.rlFollow = rlFollow;
    this.rlMy = rlMy;
    this.rlVisitor = rlVisitor;
    this.tvFans = tvFans;
    this.tvFansAddCount = tvFansAddCount;
    this.tvFansCount = tvFansCount;
    this.tvFansDot = tvFansDot;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGame = tvGame;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvMyIncome = tvMyIncome;
    this.tvName = tvName;
    this.tvRewardToken = tvRewardToken;
    this.tvVisitor = tvVisitor;
    this.tvVisitorCount = tvVisitorCount;
    this.tvVisitorDot = tvVisitorDot;
    this.tvWallet = tvWallet;
    this.tvWalletHint = tvWalletHint;
    this.viewCenterWhite = viewCenterWhite;
    this.viewTopWhiteBg = viewTopWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, without re-inflating, so repeated calls return the same
    // instance.
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the root gets no parent-derived layout params, and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static UserFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it; parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static UserFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attaching off so LayoutInflater can build the root's layout params from
    // parent without adding it; attaching is done separately so that the root view itself, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.user_fragment_my, parent, false);
    // With attachToParent true the root is added after parent's existing children through the
    // one-argument addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding only if all are present.
   * The lookups run in field order and stop at the first missing view, so the exception names only
   * that one; for example, if the layout lacked tvName, the checks from atCharm through tvMyIncome
   * pass, id is left at R.id.tvName, and the message ends with that id's resource name.
   */
  @NonNull
  public static UserFragmentMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break leaves the block.
    int id;
    // Labeled block used as a forward jump: every break goes straight to the error path below,
    // while the success path returns from inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.atCharm;
      // findChildViewById searches the views under the root for the id and returns null if none
      // matches; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of reaching the null check.
      AttributionView atCharm = ViewBindings.findChildViewById(rootView, id);
      if (atCharm == null) {
        // Leaves the block with id still set to R.id.atCharm, which the error path turns into a
        // resource name.
        break missingId;
      }

      id = R.id.atGender;
      AttributionView atGender = ViewBindings.findChildViewById(rootView, id);
      if (atGender == null) {
        break missingId;
      }

      id = R.id.atRich;
      AttributionView atRich = ViewBindings.findChildViewById(rootView, id);
      if (atRich == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.divider;
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgCustomer;
      RelativeLayout imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      MedalView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.imgMyIncome;
      ImageView imgMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (imgMyIncome == null) {
        break missingId;
      }

      id = R.id.imgMyToken;
      ImageView imgMyToken = ViewBindings.findChildViewById(rootView, id);
      if (imgMyToken == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.itemCallPrice;
      MineFunctionItemView itemCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCallPrice == null) {
        break missingId;
      }

      id = R.id.itemIncome;
      RelativeLayout itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }

      id = R.id.itemMatchCard;
      MineFunctionItemView itemMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCard == null) {
        break missingId;
      }

      id = R.id.itemMyLevel;
      MineFunctionItemView itemMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemMyLevel == null) {
        break missingId;
      }

      id = R.id.itemPhoto;
      MineFunctionItemView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.itemSearch;
      MineFunctionItemView itemSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearch == null) {
        break missingId;
      }

      id = R.id.itemSetting;
      RelativeLayout itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.itemSign;
      MineFunctionItemView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.itemTreasureBox;
      MineFunctionItemView itemTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (itemTreasureBox == null) {
        break missingId;
      }

      id = R.id.itemVideo;
      MineFunctionItemView itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.itemVitationReward;
      MineFunctionItemView itemVitationReward = ViewBindings.findChildViewById(rootView, id);
      if (itemVitationReward == null) {
        break missingId;
      }

      id = R.id.itemWallet;
      RelativeLayout itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.itemWeeklyTasks;
      MineFunctionItemView itemWeeklyTasks = ViewBindings.findChildViewById(rootView, id);
      if (itemWeeklyTasks == null) {
        break missingId;
      }

      id = R.id.ivGameGo;
      ImageView ivGameGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameGo == null) {
        break missingId;
      }

      id = R.id.ivGameRad;
      ImageView ivGameRad = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRad == null) {
        break missingId;
      }

      id = R.id.ivHead;
      PortraitImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMy;
      ImagePressedView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rlFans;
      RelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.rlFollow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      // A ConstraintLayout found under the root, separate from the root that getRoot returns.
      id = R.id.rlMy;
      ConstraintLayout rlMy = ViewBindings.findChildViewById(rootView, id);
      if (rlMy == null) {
        break missingId;
      }

      id = R.id.rlVisitor;
      RelativeLayout rlVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitor == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansAddCount;
      TextView tvFansAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansAddCount == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFansDot;
      View tvFansDot = ViewBindings.findChildViewById(rootView, id);
      if (tvFansDot == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvMyIncome;
      TextView tvMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIncome == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRewardToken;
      TextView tvRewardToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToken == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorCount;
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      id = R.id.tvVisitorDot;
      View tvVisitorDot = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorDot == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletHint;
      TextView tvWalletHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletHint == null) {
        break missingId;
      }

      id = R.id.viewCenterWhite;
      View viewCenterWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterWhite == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 52 views were found.
      id = R.id.viewTopWhiteBg;
      BLView viewTopWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWhiteBg == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout for the root field; a layout whose root is another
      // class fails here with ClassCastException even though every child was found.
      return new UserFragmentMyBinding((ConstraintLayout) rootView, atCharm, atGender, atRich,
          bannerView, divider, gameRecyclerView, imgCustomer, imgMedal, imgMyIncome, imgMyToken,
          imgSetting, itemCallPrice, itemIncome, itemMatchCard, itemMyLevel, itemPhoto, itemSearch,
          itemSetting, itemSign, itemTreasureBox, itemVideo, itemVitationReward, itemWallet,
          itemWeeklyTasks, ivGameGo, ivGameRad, ivHead, ivMy, llTags, rlFans, rlFollow, rlMy,
          rlVisitor, tvFans, tvFansAddCount, tvFansCount, tvFansDot, tvFollow, tvFollowCount, tvGame,
          tvId, tvIncome, tvMyIncome, tvName, tvRewardToken, tvVisitor, tvVisitorCount,
          tvVisitorDot, tvWallet, tvWalletHint, viewCenterWhite, viewTopWhiteBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, ending for example in id/tvName, so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying that resource name; callers see it from bind or from either
    // inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
