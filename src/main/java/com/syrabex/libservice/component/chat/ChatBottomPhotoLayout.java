/*
 * Shows up to the 30 newest gallery images in a horizontal strip, with a button that opens the
 * gallery and a send button below it. The photo adapter holds the chosen paths, and each tap on an
 * item re-runs updateSendButton so the send button tracks that selection. Sending copies the
 * selection, clears it and hands the copy to the listener. loadPhotos must be called to fill the
 * strip; the constructor only builds the views.
 */
package com.syrabex.libservice.component.chat;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.R;
import com.syrabex.libservice.ui.adapter.ChatBottomPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import chatedit.OnPayPhotoListener;

/**
 * The strip of the latest gallery photos under the chat input: tap photos to choose them, then
 * send them, or open the gallery for more.
 */
public class ChatBottomPhotoLayout extends LinearLayout {

    /**
     * Cap on rows taken from the gallery query; with 100 images, only the 30 newest are shown.
     */
    private static final int MAX_PHOTOS = 30;

    private final ChatBottomPhotoAdapter mAdapter;
    private final TextView mTvSend;
    private OnPayPhotoListener mListener;

    public ChatBottomPhotoLayout(Context context) {
        this(context, null);
    }

    public ChatBottomPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new ChatBottomPhotoAdapter(context);
        // The adapter's click callback is a Kotlin function type, so this Java lambda has to
        // return Unit.
        mAdapter.setItemClickListener(item -> {
            updateSendButton();
            return kotlin.Unit.INSTANCE;
        });
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(96f)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        int padding = SizeUtils.dp2px(12f);
        TextView more = new TextView(context);
        more.setText(R.string.service_chat_more_photos);
        more.setPadding(padding, padding, padding, padding);
        more.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPickPhoto();
            }
        });
        buttons.addView(more);
        mTvSend = new TextView(context);
        mTvSend.setText(R.string.service_chat_send_photos);
        mTvSend.setPadding(padding, padding, padding, padding);
        mTvSend.setOnClickListener(v -> {
            // A copy is taken because the selection is cleared below, before the listener runs.
            ArrayList<String> selected = new ArrayList<>(mAdapter.getSelectedItems());
            // With nothing chosen the tap does nothing and no listener is called.
            if (selected.isEmpty()) {
                return;
            }
            mAdapter.getSelectedItems().clear();
            mAdapter.notifyDataSetChanged();
            updateSendButton();
            if (mListener != null) {
                mListener.onPhotosSelected(selected);
            }
        });
        buttons.addView(mTvSend);
        addView(buttons);
        // Sets the send button's look from the selection right after construction, before any tap.
        updateSendButton();
    }

    /**
     * Enabled only while at least one photo is chosen; a disabled button is drawn at 40% opacity.
     */
    private void updateSendButton() {
        mTvSend.setEnabled(!mAdapter.getSelectedItems().isEmpty());
        mTvSend.setAlpha(mTvSend.isEnabled() ? 1f : 0.4f);
    }

    /**
     * Loads the latest photos of the gallery.
     */
    public void loadPhotos() {
        List<String> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed here: try-with-resources skips closing a null resource, and the
        // loop below stops at once.
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Rows arrive newest first, so stopping at MAX_PHOTOS keeps the most recent images.
            while (cursor != null && cursor.moveToNext() && photos.size() < MAX_PHOTOS) {
                photos.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // No permission to read the gallery: the strip stays empty, the gallery button still works.
        }
        // Runs on every path, so a failed query replaces any earlier strip with an empty one.
        mAdapter.setNewData(photos);
    }

    public void setOnPayPhotoListener(OnPayPhotoListener listener) {
        mListener = listener;
    }
}
