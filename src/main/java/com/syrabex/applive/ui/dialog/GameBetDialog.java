/*
 * Bottom-anchored, full-screen DialogFragment that hosts a GameBetFragment and reports a room
 * game's lifecycle over RxBus. The ids travel in the arguments bundle, so onCreate reads them
 * whether the dialog came from the two-argument constructor or was recreated by the system.
 * onStart adds the fragment and posts "tag_room_game_start" with the gameId on a first start,
 * styles the window and registers for "tag_room_game_cancel", which dismisses. onDismiss
 * unregisters and posts "tag_room_game_end".
 */
package com.syrabex.applive.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syrabex.applive.R;
import com.syrabex.applive.ui.fragments.GameBetFragment;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

public class GameBetDialog extends DialogFragment {

    /**
     * Both ids stay 0 until onCreate copies them from the arguments.
     */
    private int gameId;
    private int sourceType;

    /** Used by the system when it recreates the dialog; the ids come back from the arguments. */
    public GameBetDialog() {
    }

    public GameBetDialog(int sourceType, int gameId) {
        Bundle args = new Bundle();
        args.putInt("sourceType", sourceType);
        args.putInt("gameId", gameId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments bundle was set, as with the no-arg constructor
        // used without setArguments.
        sourceType = requireArguments().getInt("sourceType");
        gameId = requireArguments().getInt("gameId");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops cancel events from reaching a closed dialog. The end event that follows carries an
        // empty string as payload.
        RxBus.get().unregister(this);
        RxBus.get().post("", "tag_room_game_end");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the dialog becomes visible; only the first run (or one after the
        // system recreated the dialog without its fragment) adds the GameBetFragment and posts the
        // start. commitAllowingStateLoss avoids the exception thrown after state has been saved.
        FragmentManager fragmentManager = getChildFragmentManager();
        boolean firstStart = fragmentManager.findFragmentById(R.id.flContent) == null;
        if (firstStart) {
            GameBetFragment list_fragment = new GameBetFragment();
            list_fragment.setSourceType(sourceType);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.flContent, list_fragment).commitAllowingStateLoss();
        }

        // A click on the root view that no child consumes dismisses the dialog.
        getView().setOnClickListener(v -> {
            dismiss();
        });

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(com.syrabex.libbase.R.style.BottomToUpAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Bottom gravity with zero decor padding lets the content sit flush against the bottom
        // edge, and the window takes the full screen size.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Registration repeats on each onStart. The unregister happens in onDismiss.
        RxBus.get().register(this);
        // The start event is tied to the fragment being added, so a later onStart does not
        // announce the game again.
        if (firstStart) {
            RxBus.get().post(gameId, "tag_room_game_start");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View inflate = inflater.inflate(R.layout.live_dialog_fragment_game_bet, container, false);
        return inflate;
    }

    /**
     * Handles the cancel tag on the main thread. Any payload closes the dialog, which then runs
     * onDismiss and posts the end event.
     */
    @Subscribe(tag = "tag_room_game_cancel", mode = ThreadMode.MAIN)
    public void onRoomGameStart(Object object) {
        dismiss();
    }
}
