/*
 * Binds the live_fragment_party_room layout: a FrameLayout root and forty-three children found by
 * id. The children mix platform widgets (ImageView, TextView, LinearLayout, FrameLayout,
 * RelativeLayout, plain View) with classes from the app's business, component and widget packages
 * and from libbase. inflate builds the tree and passes its root to bind. bind looks up every child
 * in a fixed order and either throws a NullPointerException naming the first missing id or passes
 * all of them to the private constructor. Callers then read the public final fields or getRoot;
 * nothing here changes the views' state.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;
import com.syrabex.applive.business.scalablegame.ScalableGameView;
import com.syrabex.applive.component.banner.ClientSpecialPartyBannerView;
import com.syrabex.applive.component.live.party.IndividualWinView;
import com.syrabex.applive.component.live.party.PartyFloatScrollView;
import com.syrabex.applive.component.live.party.PartyGiftAnimatorView;
import com.syrabex.applive.component.live.party.PartyGiftBatterView;
import com.syrabex.applive.component.live.party.PartyGiftCarAnimView;
import com.syrabex.applive.component.live.party.PartyGiftComboGroupView;
import com.syrabex.applive.component.live.party.PrivilegeGiftAnimView;
import com.syrabex.applive.ui.widget.LuckDiscIcon;
import com.syrabex.applive.ui.widget.PartyAudienceView;
import com.syrabex.applive.ui.widget.PartyBannerExtView;
import com.syrabex.applive.ui.widget.PartyChatView;
import com.syrabex.applive.ui.widget.PartyGameBoxView;
import com.syrabex.applive.ui.widget.PartyNetworkView;
import com.syrabex.applive.ui.widget.PartyRecommendLikeView;
import com.syrabex.applive.ui.widget.PartySeatView;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libbase.widget.view.ImagePressedView;

/**
 * Binding for live_fragment_party_room.
 */
public final class LiveFragmentPartyRoomBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. bind casts it only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name mirrors the id R.id.PrivilegeGiftAnim, capital letter included. Fields,
   * parameters and lookups follow the ids in character-code order, where upper-case letters sort
   * before lower-case ones, so this field comes first.
   */
  @NonNull
  public final PrivilegeGiftAnimView PrivilegeGiftAnim;

  /**
   * animViewSideGuide, imgGiftBg and imgMyGift all share the libbase AnimatorView type, but they
   * are three distinct ids, each looked up separately.
   */
  @NonNull
  public final AnimatorView animViewSideGuide;

  @NonNull
  public final PartyBannerExtView bannerView;

  @NonNull
  public final ClientSpecialPartyBannerView bannerViewClientSpecial;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  /**
   * carAnimView and giftAnimatorView are both PartyGiftAnimatorView and differ only in their ids.
   * Swapping them in the constructor call would still compile.
   */
  @NonNull
  public final PartyGiftAnimatorView carAnimView;

  @NonNull
  public final PartyFloatScrollView floatScrollView;

  @NonNull
  public final ImageView gameBadge;

  @NonNull
  public final LinearLayout gameWinPushBanner;

  @NonNull
  public final PartyGiftAnimatorView giftAnimatorView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final AnimatorView imgGiftBg;

  @NonNull
  public final ImageView imgHostAvatar;

  /**
   * imgMenuClose, imgMenuGame, imgMenuMore, imgMenuTranslation and imgShowRecharge are typed
   * ImagePressedView. A plain ImageView under one of these ids would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final ImagePressedView imgMenuClose;

  @NonNull
  public final ImagePressedView imgMenuGame;

  @NonNull
  public final ImagePressedView imgMenuMore;

  @NonNull
  public final ImagePressedView imgMenuTranslation;

  @NonNull
  public final AnimatorView imgMyGift;

  @NonNull
  public final ImageView imgNewLabel;

  @NonNull
  public final ImageView imgPartyRoomBg;

  @NonNull
  public final ImagePressedView imgShowRecharge;

  /**
   * individualWinView and jackpotIndividualWinView share the IndividualWinView class but are bound
   * from separate ids.
   */
  @NonNull
  public final IndividualWinView individualWinView;

  @NonNull
  public final IndividualWinView jackpotIndividualWinView;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final FrameLayout layoutMenuGift;

  @NonNull
  public final FrameLayout layoutRoseGift;

  @NonNull
  public final LuckDiscIcon luckDiscIcon;

  @NonNull
  public final PartyAudienceView partyAudienceView;

  @NonNull
  public final PartyChatView partyChatView;

  @NonNull
  public final PartyGiftComboGroupView partyComboGroupView;

  @NonNull
  public final RelativeLayout partyContentGroup;

  @NonNull
  public final PartyGameBoxView partyGameBoxView;

  @NonNull
  public final PartyGiftCarAnimView partyGifUserCar;

  @NonNull
  public final PartyGiftBatterView partyGiftBatterView;

  @NonNull
  public final PartySeatView partySeatView;

  @NonNull
  public final ScalableGameView scalableGameView;

  /**
   * topEmptyView and viewPartyLikeOut are held as plain View, so any widget class under their ids
   * satisfies the lookup.
   */
  @NonNull
  public final View topEmptyView;

  @NonNull
  public final TextView tvChatHint;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvMyGiftNumber;

  @NonNull
  public final PartyNetworkView viewNetwork;

  @NonNull
  public final PartyRecommendLikeView viewPartyLike;

  @NonNull
  public final View viewPartyLikeOut;

  /**
   * The forty-four parameters follow the same order as the fields and the lookups. Many share a
   * type: five ImageView, five ImagePressedView, three AnimatorView, three LinearLayout, three
   * TextView, two FrameLayout, two plain View, two PartyGiftAnimatorView and two
   * IndividualWinView. Because of that, a misplaced argument in the call from bind can compile and
   * bind the wrong view to a field.
   */
  private LiveFragmentPartyRoomBinding(@NonNull FrameLayout rootView,
      @NonNull PrivilegeGiftAnimView PrivilegeGiftAnim,
      @NonNull AnimatorView animViewSideGuide,
      @NonNull PartyBannerExtView bannerView,
      @NonNull ClientSpecialPartyBannerView bannerViewClientSpecial,
      @NonNull LinearLayout bottomMenuLayout,
      @NonNull PartyGiftAnimatorView carAnimView,
      @NonNull PartyFloatScrollView floatScrollView,
      @NonNull ImageView gameBadge,
      @NonNull LinearLayout gameWinPushBanner,
      @NonNull PartyGiftAnimatorView giftAnimatorView,
      @NonNull ImageView imgFollow,
      @NonNull AnimatorView imgGiftBg,
      @NonNull ImageView imgHostAvatar,
      @NonNull ImagePressedView imgMenuClose,
      @NonNull ImagePressedView imgMenuGame,
      @NonNull ImagePressedView imgMenuMore,
      @NonNull ImagePressedView imgMenuTranslation,
      @NonNull AnimatorView imgMyGift,
      @NonNull ImageView imgNewLabel,
      @NonNull ImageView imgPartyRoomBg,
      @NonNull ImagePressedView imgShowRecharge,
      @NonNull IndividualWinView individualWinView,
      @NonNull IndividualWinView jackpotIndividualWinView,
      @NonNull LinearLayout layoutChat,
      @NonNull FrameLayout layoutMenuGift,
      @NonNull FrameLayout layoutRoseGift,
      @NonNull LuckDiscIcon luckDiscIcon,
      @NonNull PartyAudienceView partyAudienceView,
      @NonNull PartyChatView partyChatView,
      @NonNull PartyGiftComboGroupView partyComboGroupView,
      @NonNull RelativeLayout partyContentGroup,
      @NonNull PartyGameBoxView partyGameBoxView,
      @NonNull PartyGiftCarAnimView partyGifUserCar,
      @NonNull PartyGiftBatterView partyGiftBatterView,
      @NonNull PartySeatView partySeatView,
      @NonNull ScalableGameView scalableGameView,
      @NonNull View topEmptyView,
      @NonNull TextView tvChatHint,
      @NonNull TextView tvHostName,
      @NonNull TextView tvMyGiftNumber,
      @NonNull PartyNetworkView viewNetwork,
      @NonNull PartyRecommendLikeView viewPartyLike,
      @NonNull View viewPartyLikeOut) {
    // Only assignments happen here. No view is read or modified, so creating the binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.PrivilegeGiftAnim = PrivilegeGiftAnim;
    this.animViewSideGuide = animViewSideGuide;
    this.bannerView = bannerView;
    this.bannerViewClientSpecial = bannerViewClientSpecial;
    this.bottomMenuLayout = bottomMenuLayout;
    this.carAnimView = carAnimView;
    this.floatScrollView = floatScrollView;
    this.gameBadge = gameBadge;
    this.gameWinPushBanner = gameWinPushBanner;
    this.giftAnimatorView = giftAnimatorView;
    this.imgFollow = imgFollow;
    this.imgGiftBg = imgGiftBg;
    this.imgHostAvatar = imgHostAvatar;
    this.imgMenuClose = imgMenuClose;
    this.imgMenuGame = imgMenuGame;
    this.imgMenuMore = imgMenuMore;
    this.imgMenuTranslation = imgMenuTranslation;
    this.imgMyGift = imgMyGift;
    this.imgNewLabel = imgNewLabel;
    this.imgPartyRoomBg = imgPartyRoomBg;
    this.imgShowRecharge = imgShowRecharge;
    this.individualWinView = individualWinView;
    this.jackpotIndividualWinView = jackpotIndividualWinView;
    this.layoutChat = layoutChat;
    this.layoutMenuGift = layoutMenuGift;
    this.layoutRoseGift = layoutRoseGift;
    this.luckDiscIcon = luckDiscIcon;
    this.partyAudienceView = partyAudienceView;
    this.partyChatView = partyChatView;
    this.partyComboGroupView = partyComboGroupView;
    this.partyContentGroup = partyContentGroup;
    this.partyGameBoxView = partyGameBoxView;
    this.partyGifUserCar = partyGifUserCar;
    this.partyGiftBatterView = partyGiftBatterView;
    this.partySeatView = partySeatView;
    this.scalableGameView = scalableGameView;
    this.topEmptyView = topEmptyView;
    this.tvChatHint = tvChatHint;
    this.tvHostName = tvHostName;
    this.tvMyGiftNumber = tvMyGiftNumber;
    this.viewNetwork = viewNetwork;
    this.viewPartyLike = viewPartyLike;
    this.viewPartyLikeOut = viewPartyLikeOut;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPartyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPartyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build fitting layout params; attaching is done by
    // addView below. That branch therefore needs a non-null parent, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_fragment_party_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPartyRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it naming the first absent view. For
    // example, if imgMenuGame and tvHostName are both missing, the block stops at imgMenuGame, the
    // fifteenth of forty-three lookups. tvHostName is never searched, so fixing the layout can
    // reveal further missing ids one at a time.
    missingId: {
      // findChildViewById is generic and takes its type from the variable. A view with this id but
      // another class throws ClassCastException at this assignment instead of giving null.
      id = R.id.PrivilegeGiftAnim;
      PrivilegeGiftAnimView PrivilegeGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (PrivilegeGiftAnim == null) {
        break missingId;
      }

      id = R.id.animViewSideGuide;
      AnimatorView animViewSideGuide = ViewBindings.findChildViewById(rootView, id);
      if (animViewSideGuide == null) {
        break missingId;
      }

      // R.id.bannerView also names a libservice BannerView in live_fragment_calling. The search
      // only covers views under this rootView, so here it returns the PartyBannerExtView of this
      // layout.
      id = R.id.bannerView;
      PartyBannerExtView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerViewClientSpecial;
      ClientSpecialPartyBannerView bannerViewClientSpecial = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewClientSpecial == null) {
        break missingId;
      }

      id = R.id.bottomMenuLayout;
      LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      // carAnimView is looked up before giftAnimatorView. If both are absent, the message names
      // carAnimView.
      id = R.id.carAnimView;
      PartyGiftAnimatorView carAnimView = ViewBindings.findChildViewById(rootView, id);
      if (carAnimView == null) {
        break missingId;
      }

      id = R.id.floatScrollView;
      PartyFloatScrollView floatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (floatScrollView == null) {
        break missingId;
      }

      id = R.id.gameBadge;
      ImageView gameBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameBadge == null) {
        break missingId;
      }

      id = R.id.gameWinPushBanner;
      LinearLayout gameWinPushBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameWinPushBanner == null) {
        break missingId;
      }

      id = R.id.giftAnimatorView;
      PartyGiftAnimatorView giftAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimatorView == null) {
        break missingId;
      }

      id = R.id.imgFollow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgGiftBg;
      AnimatorView imgGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftBg == null) {
        break missingId;
      }

      id = R.id.imgHostAvatar;
      ImageView imgHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgHostAvatar == null) {
        break missingId;
      }

      id = R.id.imgMenuClose;
      ImagePressedView imgMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuClose == null) {
        break missingId;
      }

      id = R.id.imgMenuGame;
      ImagePressedView imgMenuGame = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuGame == null) {
        break missingId;
      }

      id = R.id.imgMenuMore;
      ImagePressedView imgMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuMore == null) {
        break missingId;
      }

      id = R.id.imgMenuTranslation;
      ImagePressedView imgMenuTranslation = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuTranslation == null) {
        break missingId;
      }

      id = R.id.imgMyGift;
      AnimatorView imgMyGift = ViewBindings.findChildViewById(rootView, id);
      if (imgMyGift == null) {
        break missingId;
      }

      id = R.id.imgNewLabel;
      ImageView imgNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgNewLabel == null) {
        break missingId;
      }

      id = R.id.imgPartyRoomBg;
      ImageView imgPartyRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPartyRoomBg == null) {
        break missingId;
      }

      id = R.id.imgShowRecharge;
      ImagePressedView imgShowRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imgShowRecharge == null) {
        break missingId;
      }

      // This lookup and the next assign the same class from two different ids. If both are absent,
      // the error names individualWinView.
      id = R.id.individualWinView;
      IndividualWinView individualWinView = ViewBindings.findChildViewById(rootView, id);
      if (individualWinView == null) {
        break missingId;
      }

      id = R.id.jackpotIndividualWinView;
      IndividualWinView jackpotIndividualWinView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotIndividualWinView == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutMenuGift;
      FrameLayout layoutMenuGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuGift == null) {
        break missingId;
      }

      id = R.id.layoutRoseGift;
      FrameLayout layoutRoseGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoseGift == null) {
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

      // The search is not limited to direct children of the root. Views nested inside containers
      // are found as well, so these ids need not sit directly under the FrameLayout.
      id = R.id.partyContentGroup;
      RelativeLayout partyContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (partyContentGroup == null) {
        break missingId;
      }

      id = R.id.partyGameBoxView;
      PartyGameBoxView partyGameBoxView = ViewBindings.findChildViewById(rootView, id);
      if (partyGameBoxView == null) {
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

      id = R.id.partySeatView;
      PartySeatView partySeatView = ViewBindings.findChildViewById(rootView, id);
      if (partySeatView == null) {
        break missingId;
      }

      id = R.id.scalableGameView;
      ScalableGameView scalableGameView = ViewBindings.findChildViewById(rootView, id);
      if (scalableGameView == null) {
        break missingId;
      }

      id = R.id.topEmptyView;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      id = R.id.tvChatHint;
      TextView tvChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHint == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvMyGiftNumber;
      TextView tvMyGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGiftNumber == null) {
        break missingId;
      }

      id = R.id.viewNetwork;
      PartyNetworkView viewNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewNetwork == null) {
        break missingId;
      }

      id = R.id.viewPartyLike;
      PartyRecommendLikeView viewPartyLike = ViewBindings.findChildViewById(rootView, id);
      if (viewPartyLike == null) {
        break missingId;
      }

      // This is the last of the forty-three lookups; reaching past it means every child was found.
      id = R.id.viewPartyLikeOut;
      View viewPartyLikeOut = ViewBindings.findChildViewById(rootView, id);
      if (viewPartyLikeOut == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed, so a root of another class
      // throws ClassCastException instead of the missing-view error.
      return new LiveFragmentPartyRoomBinding((FrameLayout) rootView, PrivilegeGiftAnim, animViewSideGuide, bannerView, bannerViewClientSpecial, bottomMenuLayout, carAnimView, floatScrollView, gameBadge, gameWinPushBanner, giftAnimatorView, imgFollow, imgGiftBg, imgHostAvatar, imgMenuClose, imgMenuGame, imgMenuMore, imgMenuTranslation, imgMyGift, imgNewLabel, imgPartyRoomBg, imgShowRecharge, individualWinView, jackpotIndividualWinView, layoutChat, layoutMenuGift, layoutRoseGift, luckDiscIcon, partyAudienceView, partyChatView, partyComboGroupView, partyContentGroup, partyGameBoxView, partyGifUserCar, partyGiftBatterView, partySeatView, scalableGameView, topEmptyView, tvChatHint, tvHostName, tvMyGiftNumber, viewNetwork, viewPartyLike, viewPartyLikeOut);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the
    // exception text ends in something like id/viewPartyLikeOut and shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
