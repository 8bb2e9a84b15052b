/*
 * Gives typed references to every required view of the live_fragment_live_room layout, so callers
 * reach them without repeated lookups. Instances come only from bind, either directly on an
 * existing view tree or through the inflate overloads, which inflate the layout and pass its root
 * to bind. bind looks up each child by resource ID in a fixed order and, if all are found, hands
 * them with the root to the private constructor. The first lookup that comes back empty aborts the
 * whole bind with an exception naming that ID. The object keeps no state beyond these final
 * references, all of which point into the tree returned by getRoot.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.syrabex.applive.R;
import com.syrabex.applive.component.live.party.IndividualWinView;
import com.syrabex.applive.component.live.party.PartyFloatScrollView;
import com.syrabex.applive.component.live.party.PartyGiftAnimatorView;
import com.syrabex.applive.component.live.party.PartyGiftBatterView;
import com.syrabex.applive.component.live.party.PartyGiftCarAnimView;
import com.syrabex.applive.component.live.party.PartyGiftComboGroupView;
import com.syrabex.applive.ui.widget.CallLiveButton;
import com.syrabex.applive.ui.widget.LiveRoomAnchorPhotoLayout;
import com.syrabex.applive.ui.widget.LuckDiscIcon;
import com.syrabex.applive.ui.widget.PartyAudienceView;
import com.syrabex.applive.ui.widget.PartyBannerExtView;
import com.syrabex.applive.ui.widget.PartyChatView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libbase.widget.view.ImagePressedView;
import com.syrabex.libservice.component.banner.PartyBannerView;

/**
 * The constructor is private and bind throws rather than returning a partial result, so every
 * instance has each field set to a non-null view; the fields are final, so a freshly inflated tree
 * needs a new instance rather than rebinding this one.
 */
public final class LiveFragmentLiveRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to FrameLayout,
   * so a root of any other class fails with ClassCastException before this is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PartyBannerExtView bannerView;

  @NonNull
  public final PartyBannerView bannerViewGame;

  @NonNull
  public final CallLiveButton callLiveButton;

  @NonNull
  public final PartyGiftAnimatorView carAnimView;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoomState;

  @NonNull
  public final FrameLayout flCallContent;

  @NonNull
  public final FrameLayout flCleanMode;

  @NonNull
  public final FrameLayout flFaceHint;

  @NonNull
  public final PartyFloatScrollView floatScrollView;

  @NonNull
  public final LinearLayout gameWinPushBanner;

  @NonNull
  public final FrameLayout guessGame;

  @NonNull
  public final ImagePressedView imgMenuTranslation;

  /**
   * Same class as jackpotIndividualWinView but bound from a different ID, so the two are separate
   * view instances.
   */
  @NonNull
  public final IndividualWinView individualWinView;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivCleanScreen;

  @NonNull
  public final ImagePressedView ivClose;

  @NonNull
  public final ImageView ivFollowAnchor;

  @NonNull
  public final ImagePressedView ivMore;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final IndividualWinView jackpotIndividualWinView;

  @NonNull
  public final LiveRoomAnchorPhotoLayout liveRoomAnchorPhotoLayout;

  @NonNull
  public final LinearLayout llAnchorName;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llEditChat;

  @NonNull
  public final LinearLayout llScrollFloat;

  @NonNull
  public final LuckDiscIcon luckDiscIcon;

  @NonNull
  public final PartyAudienceView partyAudienceView;

  @NonNull
  public final PartyChatView partyChatView;

  @NonNull
  public final PartyGiftComboGroupView partyComboGroupView;

  @NonNull
  public final PartyGiftCarAnimView partyGifUserCar;

  @NonNull
  public final PartyGiftBatterView partyGiftBatterView;

  @NonNull
  public final AnimatorView sendGift;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCallText;

  @NonNull
  public final TextView tvChatHint;

  @NonNull
  public final TextView tvFaceHint;

  @NonNull
  public final TextView tvGiftIncome;

  @NonNull
  public final TextView tvMsgSum;

  @NonNull
  public final TextView tvRoomState;

  /**
   * Declared as plain View, so whatever view class sits under R.id.vStatus passes the type check
   * in bind.
   */
  @NonNull
  public final View vStatus;

  /**
   * Callable only from bind, which supplies the arguments in field order after checking each is
   * non-null; nothing here validates them again.
   */
  private LiveFragmentLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull PartyBannerExtView bannerView, @NonNull PartyBannerView bannerViewGame,
      @NonNull CallLiveButton callLiveButton, @NonNull PartyGiftAnimatorView carAnimView,
      @NonNull ConstraintLayout clCall, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clRoomState, @NonNull FrameLayout flCallContent,
      @NonNull FrameLayout flCleanMode, @NonNull FrameLayout flFaceHint,
      @NonNull PartyFloatScrollView floatScrollView, @NonNull LinearLayout gameWinPushBanner,
      @NonNull FrameLayout guessGame, @NonNull ImagePressedView imgMenuTranslation,
      @NonNull IndividualWinView individualWinView, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivCleanScreen, @NonNull ImagePressedView ivClose,
      @NonNull ImageView ivFollowAnchor, @NonNull ImagePressedView ivMore,
      @NonNull ImageView ivRoomState, @NonNull IndividualWinView jackpotIndividualWinView,
      @NonNull LiveRoomAnchorPhotoLayout liveRoomAnchorPhotoLayout,
      @NonNull LinearLayout llAnchorName, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llEditChat, @NonNull LinearLayout llScrollFloat,
      @NonNull LuckDiscIcon luckDiscIcon, @NonNull PartyAudienceView partyAudienceView,
      @NonNull PartyChatView partyChatView, @NonNull PartyGiftComboGroupView partyComboGroupView,
      @NonNull PartyGiftCarAnimView partyGifUserCar, @NonNull PartyGiftBatterView partyGiftBatterView,
      @NonNull AnimatorView sendGift, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvAnchorName, @NonNull TextView tvCallText, @NonNull TextView tvChatHint,
      @NonNull TextView tvFaceHint, @NonNull TextView tvGiftIncome, @NonNull TextView tvMsgSum,
      @NonNull TextView tvRoomState, @NonNull View vStatus) {
    // Plain stores with no side effects; the non-null guarantee on every field rests entirely on
    // the checks in bind.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerViewGame = bannerViewGame;
    this.callLiveButton = callLiveButton;
    this.carAnimView = carAnimView;
    this.clCall = clCall;
    this.clContent = clContent;
    this.clRoomState = clRoomState;
    this.flCallContent = flCallContent;
    this.flCleanMode = flCleanMode;
    this.flFaceHint = flFaceHint;
    this.floatScrollView = floatScrollView;
    this.gameWinPushBanner = gameWinPushBanner;
    this.guessGame = guessGame;
    this.imgMenuTranslation = imgMenuTranslation;
    this.individualWinView = individualWinView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivCleanScreen = ivCleanScreen;
    this.ivClose = ivClose;
    this.ivFollowAnchor = ivFollowAnchor;
    this.ivMore = ivMore;
    this.ivRoomState = ivRoomState;
    this.jackpotIndividualWinView = jackpotIndividualWinView;
    this.liveRoomAnchorPhotoLayout = liveRoomAnchorPhotoLayout;
    this.llAnchorName = llAnchorName;
    this.llBottomMenu = llBottomMenu;
    this.llEditChat = llEditChat;
    this.llScrollFloat = llScrollFloat;
    this.luckDiscIcon = luckDiscIcon;
    this.partyAudienceView = partyAudienceView;
    this.partyChatView = partyChatView;
    this.partyComboGroupView = partyComboGroupView;
    this.partyGifUserCar = partyGifUserCar;
    this.partyGiftBatterView = partyGiftBatterView;
    this.sendGift = sendGift;
    this.surfaceView = surfaceView;
    this.tvAnchorName = tvAnchorName;
    this.tvCallText = tvCallText;
    this.tvChatHint = tvChatHint;
    this.tvFaceHint = tvFaceHint;
    this.tvGiftIncome = tvGiftIncome;
    this.tvMsgSum = tvMsgSum;
    this.tvRoomState = tvRoomState;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view object that was passed to bind on every call, not a copy or a new
    // lookup.
    return rootView;
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from and the
    // root's layout_ attributes are not applied until it is added to some container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create LayoutParams for the root; attaching is
    // kept separate because inflate with attachToRoot true would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.live_fragment_live_room, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same missing-view and wrong-type failures
    // as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value assigned just before a failing lookup
    // survives the break and tells the error path which ID was missing.
    int id;
    // Each break leaves this block and skips the return, dropping straight to the exception below;
    // the block itself never finishes normally, because it either returns a binding or breaks out
    // of it.
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches the views under rootView and returns null when no view carries
      // the ID; its generic result is cast to the declared variable type, so a view of the wrong
      // class under this ID fails with ClassCastException instead of reaching the null check.
      PartyBannerExtView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerViewGame;
      PartyBannerView bannerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewGame == null) {
        break missingId;
      }

      id = R.id.callLiveButton;
      CallLiveButton callLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (callLiveButton == null) {
        break missingId;
      }

      id = R.id.carAnimView;
      PartyGiftAnimatorView carAnimView = ViewBindings.findChildViewById(rootView, id);
      if (carAnimView == null) {
        break missingId;
      }

      id = R.id.clCall;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRoomState;
      ConstraintLayout clRoomState = ViewBindings.findChildViewById(rootView, id);
      if (clRoomState == null) {
        break missingId;
      }

      id = R.id.flCallContent;
      FrameLayout flCallContent = ViewBindings.findChildViewById(rootView, id);
      if (flCallContent == null) {
        break missingId;
      }

      id = R.id.flCleanMode;
      FrameLayout flCleanMode = ViewBindings.findChildViewById(rootView, id);
      if (flCleanMode == null) {
        break missingId;
      }

      id = R.id.flFaceHint;
      FrameLayout flFaceHint = ViewBindings.findChildViewById(rootView, id);
      if (flFaceHint == null) {
        break missingId;
      }

      id = R.id.floatScrollView;
      PartyFloatScrollView floatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (floatScrollView == null) {
        break missingId;
      }

      // The ID here is written with underscores, and it is the one lookup whose ID differs from
      // the field name it fills; renaming the ID in the layout means changing this constant as
      // well.
      id = R.id.game_win_push_banner;
      LinearLayout gameWinPushBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameWinPushBanner == null) {
        break missingId;
      }

      id = R.id.guessGame;
      FrameLayout guessGame = ViewBindings.findChildViewById(rootView, id);
      if (guessGame == null) {
        break missingId;
      }

      id = R.id.imgMenuTranslation;
      ImagePressedView imgMenuTranslation = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuTranslation == null) {
        break missingId;
      }

      id = R.id.individualWinView;
      IndividualWinView individualWinView = ViewBindings.findChildViewById(rootView, id);
      if (individualWinView == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivCleanScreen;
      ImageView ivCleanScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanScreen == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImagePressedView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFollowAnchor;
      ImageView ivFollowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchor == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImagePressedView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRoomState;
      ImageView ivRoomState = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomState == null) {
        break missingId;
      }

      // Looked up after individualWinView; if both IDs were missing, the error would name
      // individualWinView because checks stop at the first failure.
      id = R.id.jackpotIndividualWinView;
      IndividualWinView jackpotIndividualWinView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotIndividualWinView == null) {
        break missingId;
      }

      id = R.id.liveRoomAnchorPhotoLayout;
      LiveRoomAnchorPhotoLayout liveRoomAnchorPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomAnchorPhotoLayout == null) {
        break missingId;
      }

      id = R.id.llAnchorName;
      LinearLayout llAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorName == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llEditChat;
      LinearLayout llEditChat = ViewBindings.findChildViewById(rootView, id);
      if (llEditChat == null) {
        break missingId;
      }

      id = R.id.llScrollFloat;
      LinearLayout llScrollFloat = ViewBindings.findChildViewById(rootView, id);
      if (llScrollFloat == null) {
        break missingId;
      }

      id = R.id.luckDiscIcon;
      LuckDiscIcon luckDiscIcon = ViewBindings.findChildViewById(rootView, id);
      if (luckDiscIcon == null) {
        break missingId;
      }

      id = R.id.partyAudienceView;
      PartyAudienceView partyAudienceView = ViewBindings.findChildViewById(rootView, id);
      if (partyAudienceView == null) {
        break missingId;
      }

      id = R.id.partyChatView;
      PartyChatView partyChatView = ViewBindings.findChildViewById(rootView, id);
      if (partyChatView == null) {
        break missingId;
      }

      id = R.id.partyComboGroupView;
      PartyGiftComboGroupView partyComboGroupView = ViewBindings.findChildViewById(rootView, id);
      if (partyComboGroupView == null) {
        break missingId;
      }

      id = R.id.partyGifUserCar;
      PartyGiftCarAnimView partyGifUserCar = ViewBindings.findChildViewById(rootView, id);
      if (partyGifUserCar == null) {
        break missingId;
      }

      id = R.id.partyGiftBatterView;
      PartyGiftBatterView partyGiftBatterView = ViewBindings.findChildViewById(rootView, id);
      if (partyGiftBatterView == null) {
        break missingId;
      }

      id = R.id.sendGift;
      AnimatorView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // Only the presence and class of the view are checked here; nothing in this method touches
      // the surface itself.
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvCallText;
      TextView tvCallText = ViewBindings.findChildViewById(rootView, id);
      if (tvCallText == null) {
        break missingId;
      }

      id = R.id.tvChatHint;
      TextView tvChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHint == null) {
        break missingId;
      }

      id = R.id.tvFaceHint;
      TextView tvFaceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceHint == null) {
        break missingId;
      }

      id = R.id.tvGiftIncome;
      TextView tvGiftIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIncome == null) {
        break missingId;
      }

      id = R.id.tvMsgSum;
      TextView tvMsgSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSum == null) {
        break missingId;
      }

      id = R.id.tvRoomState;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      // Last lookup in the chain, so reaching the return below means every ID above resolved to a
      // view of the expected class.
      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a tree missing a child reports
      // the missing ID even if its root is not a FrameLayout.
      return new LiveFragmentLiveRoomBinding((FrameLayout) rootView, bannerView, bannerViewGame,
          callLiveButton, carAnimView, clCall, clContent, clRoomState, flCallContent, flCleanMode,
          flFaceHint, floatScrollView, gameWinPushBanner, guessGame, imgMenuTranslation,
          individualWinView, ivAnchorAvatar, ivCleanScreen, ivClose, ivFollowAnchor, ivMore,
          ivRoomState, jackpotIndividualWinView, liveRoomAnchorPhotoLayout, llAnchorName,
          llBottomMenu, llEditChat, llScrollFloat, luckDiscIcon, partyAudienceView, partyChatView,
          partyComboGroupView, partyGifUserCar, partyGiftBatterView, sendGift, surfaceView,
          tvAnchorName, tvCallText, tvChatHint, tvFaceHint, tvGiftIncome, tvMsgSum, tvRoomState,
          vStatus);
    }
    // Reads the last value stored in id and turns it into a resource name of the form
    // package:id/entry, for example package:id/tvMsgSum when that text view is absent. The local
    // variable may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the readable ID; when several views are missing, only
    // the earliest one in the lookup order above is reported, and the next one appears only once
    // that view is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
