/*
 * Connects the chat input area's child views to typed fields so callers never look them up by ID
 * themselves. Unlike most bindings, it has no root view of its own: inflate adds the layout
 * straight into the given parent and then binds against that parent, so the parent becomes the
 * binding's root. bind resolves eighteen required views in a fixed order and builds the binding
 * only when every one is found. If any lookup returns null, it throws naming the first ID that
 * failed, so no partly filled binding ever exists.
 */
package com.syrabex.libservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.syrabex.libbase.widget.view.ImagePressedView;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.chat.ChatBottomPhotoLayout;
import com.syrabex.libservice.component.chat.ChatImageView;
import com.syrabex.libservice.component.chat.ChatVoiceView;
import com.syrabex.libservice.component.chatmore.ChatMoreView;

import java.util.Objects;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what lets every field be marked non-null.
 */
public final class ViewChatEditBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class. On the inflate path it is the caller's
     * parent container, not a view created from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ChatBottomPhotoLayout chatBottomPhotoLayout;
    @NonNull
    public final EditText edit;
    @NonNull
    public final RelativeLayout editLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ChatImageView imageLayout;
    @NonNull
    public final ImagePressedView imgPhotoPremium;
    @NonNull
    public final FrameLayout ivSend;
    @NonNull
    public final LinearLayout llFunction;
    @NonNull
    public final ImageView more;
    @NonNull
    public final ChatMoreView moreItemLayout;
    @NonNull
    public final KPSwitchPanelLinearLayout panel;
    @NonNull
    public final ConstraintLayout photoPremiumLayout;
    @NonNull
    public final ImagePressedView tvGift;
    @NonNull
    public final ImagePressedView tvPayPhoto;
    @NonNull
    public final ImagePressedView tvVideoCall;
    @NonNull
    public final ImagePressedView tvVoice;
    @NonNull
    public final ImageView voice;
    @NonNull
    public final ChatVoiceView voiceLayout;

    /**
     * Stores the already-checked views. Its parameter order must match the argument order in bind,
     * because several parameters share a type (five ImagePressedView, three ImageView) and a swap
     * would still compile.
     */
    private ViewChatEditBinding(@NonNull View rootView, @NonNull ChatBottomPhotoLayout chatBottomPhotoLayout,
            @NonNull EditText edit, @NonNull RelativeLayout editLayout, @NonNull ImageView image,
            @NonNull ChatImageView imageLayout, @NonNull ImagePressedView imgPhotoPremium,
            @NonNull FrameLayout ivSend, @NonNull LinearLayout llFunction,
            @NonNull ImageView more, @NonNull ChatMoreView moreItemLayout,
            @NonNull KPSwitchPanelLinearLayout panel, @NonNull ConstraintLayout photoPremiumLayout,
            @NonNull ImagePressedView tvGift, @NonNull ImagePressedView tvPayPhoto,
            @NonNull ImagePressedView tvVideoCall, @NonNull ImagePressedView tvVoice,
            @NonNull ImageView voice, @NonNull ChatVoiceView voiceLayout) {
        this.rootView = rootView;
        this.chatBottomPhotoLayout = chatBottomPhotoLayout;
        this.edit = edit;
        this.editLayout = editLayout;
        this.image = image;
        this.imageLayout = imageLayout;
        this.imgPhotoPremium = imgPhotoPremium;
        this.ivSend = ivSend;
        this.llFunction = llFunction;
        this.more = more;
        this.moreItemLayout = moreItemLayout;
        this.panel = panel;
        this.photoPremiumLayout = photoPremiumLayout;
        this.tvGift = tvGift;
        this.tvPayPhoto = tvPayPhoto;
        this.tvVideoCall = tvVideoCall;
        this.tvVoice = tvVoice;
        this.voice = voice;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag and no null-parent overload: the layout is always added to the
     * parent.
     */
    @NonNull
    public static ViewChatEditBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the inflated views are placed inside it and it then
        // serves as the root. A null parent fails here with the message "parent" rather than
        // deeper inside inflation.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
        // parent. The returned view is ignored because binding works on the parent.
        inflater.inflate(R.layout.view_chat_edit, parent);
        // The lookups search everything under parent, so views with the same IDs that parent
        // already held could be found instead of the newly inflated ones.
        return bind(parent);
    }

    @NonNull
    public static ViewChatEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed.
        int id;
        // Each null check breaks out of this block and skips the return below. The code after the
        // block therefore runs only on a failed lookup.
        missingId: {
            // Worked case: if chatBottomPhotoLayout is found but edit is not, id equals R.id.edit
            // at the break and the exception names edit. Views later in the list are never
            // searched.
            id = R.id.chatBottomPhotoLayout;
            ChatBottomPhotoLayout chatBottomPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatBottomPhotoLayout == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_layout;
            ChatImageView imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imgPhotoPremium;
            ImagePressedView imgPhotoPremium = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoPremium == null) {
                break missingId;
            }

            id = R.id.ivSend;
            FrameLayout ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.llFunction;
            LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
            if (llFunction == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.moreItemLayout;
            ChatMoreView moreItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreItemLayout == null) {
                break missingId;
            }

            id = R.id.panel;
            KPSwitchPanelLinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.photoPremiumLayout;
            ConstraintLayout photoPremiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoPremiumLayout == null) {
                break missingId;
            }

            id = R.id.tvGift;
            ImagePressedView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tvPayPhoto;
            ImagePressedView tvPayPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPayPhoto == null) {
                break missingId;
            }

            id = R.id.tvVideoCall;
            ImagePressedView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCall == null) {
                break missingId;
            }

            id = R.id.tvVoice;
            ImagePressedView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.voice;
            ImageView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            ChatVoiceView voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null values.
            return new ViewChatEditBinding(rootView, chatBottomPhotoLayout, edit, editLayout,
                    image, imageLayout, imgPhotoPremium, ivSend, llFunction, more, moreItemLayout,
                    panel, photoPremiumLayout, tvGift, tvPayPhoto, tvVideoCall, tvVoice, voice,
                    voiceLayout);
        }
        // getResourceName returns the full package:type/entry form of the ID. It throws
        // Resources.NotFoundException instead if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view; any others are found only after this one is
        // present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
