/*
 * Binds a dialog layout with a text field, a close icon, two nested LinearLayouts and two text
 * views under a LinearLayout root. The inflate overloads create the tree and defer to bind, which
 * is the single place where the children are resolved. bind checks them in a fixed order and
 * returns the holder only when all six exist. Otherwise it throws NullPointerException naming the
 * first id that was absent.
 */
package com.syrabex.applive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrabex.applive.R;

public final class LiveDialogPartyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView imgClose;

  /**
   * Looked up among the root's children, so it is a descendant of rootView and never rootView
   * itself.
   */
  @NonNull
  public final LinearLayout inputDialogRootLayout;

  @NonNull
  public final LinearLayout layoutAt;

  @NonNull
  public final TextView tvAtUser;

  @NonNull
  public final TextView tvChatSend;

  private LiveDialogPartyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etChat, @NonNull ImageView imgClose, @NonNull LinearLayout inputDialogRootLayout, @NonNull LinearLayout layoutAt, @NonNull TextView tvAtUser, @NonNull TextView tvChatSend) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.imgClose = imgClose;
    this.inputDialogRootLayout = inputDialogRootLayout;
    this.layoutAt = layoutAt;
    this.tvAtUser = tvAtUser;
    this.tvChatSend = tvChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPartyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPartyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.live_dialog_party_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPartyInputBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the first view missing in
    // this order.
    int id;
    missingId: {
      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.inputDialogRootLayout;
      LinearLayout inputDialogRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogRootLayout == null) {
        break missingId;
      }

      id = R.id.layoutAt;
      LinearLayout layoutAt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAt == null) {
        break missingId;
      }

      id = R.id.tvAtUser;
      TextView tvAtUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUser == null) {
        break missingId;
      }

      id = R.id.tvChatSend;
      TextView tvChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSend == null) {
        break missingId;
      }

      // Reached only after all six views are found; the root cast throws ClassCastException for
      // any other root type.
      return new LiveDialogPartyInputBinding((LinearLayout) rootView, etChat, imgClose, inputDialogRootLayout, layoutAt, tvAtUser, tvChatSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
