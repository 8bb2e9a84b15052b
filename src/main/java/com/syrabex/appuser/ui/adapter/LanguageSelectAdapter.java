package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemLanguageBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.server.entity.AppSupportLanguageBean;
import com.syrabex.libbase.utils.LanguageUtil;

/**
 * 语言选择适配器
 * This class is responsible for displaying a list of supported languages and allowing the user to select one.
 */
public class LanguageSelectAdapter
        extends BaseViewBindingAdapter<AppSupportLanguageBean, LanguageSelectAdapter.LanguageViewHolder> {


    /**
     * -1 means not resolved yet; the first bound row whose language equals currentLanguage sets
     * it.
     */
    private int selectedPosition = -1; // Keeps track of the currently selected language
    private String currentLanguage; // Keeps track of the current language set in the app
    private OnLanguageSelectListener listener; // Listener for language selection

    /**
     * Constructor that initializes the adapter with a context and the current language.
     *
     * @param context The context of the application.
     */
    public LanguageSelectAdapter(@NonNull Context context) {
        super(context);
        // Read once at construction; a later change of app language does not update this adapter.
        currentLanguage = LanguageUtil.getCurrentLanguage(); // Fetch the current language from the LanguageUtil
    }

    @Override
    protected void convertItem(LanguageViewHolder holder, AppSupportLanguageBean bean) {
        // Get the adapter position of the current language item
        int position = holder.getAbsoluteAdapterPosition();

        // Set up the UI based on the selected position
        if (selectedPosition < 0) {
            // If no language has been selected yet, check if this item matches the current language
            if (currentLanguage.equals(bean.getLanguage())) {
                holder.binding.imgSelected.setVisibility(View.VISIBLE); // Show the selected indicator
                selectedPosition = position; // Set the selected position
            } else {
                holder.binding.imgSelected.setVisibility(View.GONE); // Hide the selected indicator
            }
        } else {
            // If a language has been selected, show the indicator only for the selected item
            holder.binding.imgSelected.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        }

        // Set the language description text from the string resources
        holder.binding.text.setText(context.getString(bean.getResDescriptionId()));

        // Set the click listener on the item view
        holder.itemView.setOnClickListener((v) -> onLanguageClicked(position, bean, v));
    }

    /**
     * Handles the click event when a language is selected.
     *
     * @param position The position of the selected item.
     * @param bean     The AppSupportLanguageBean representing the selected language.
     * @param v        The view that was clicked.
     */
    private void onLanguageClicked(int position, AppSupportLanguageBean bean, View v) {
        // Update the selected position and notify the adapter of the changes
        int oldPosition = selectedPosition;
        // After the first click the lazy lookup in convert no longer applies, and rows compare
        // only against selectedPosition.
        selectedPosition = position;
        notifyItemChanged(oldPosition); // Notify the previously selected item to update its UI
        notifyItemChanged(selectedPosition); // Notify the newly selected item to update its UI

        // Notify the listener, if it's set, about the language selection
        if (listener != null) {
            // The listener gets the language value, not the position, and it fires again when the
            // same row is tapped twice.
            listener.onLanguageSelected(bean.getLanguage());
        }
    }

    /**
     * Interface for listening to language selection events.
     */
    public interface OnLanguageSelectListener {
        void onLanguageSelected(String language); // Called when a language is selected
    }

    @Override
    protected LanguageViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflate the layout using view binding
        return new LanguageViewHolder(UserItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Sets the listener for language selection events.
     *
     * @param listener The listener to set.
     */
    public void setOnLanguageSelectListener(OnLanguageSelectListener listener) {
        // Passing null stops selection callbacks.
        this.listener = listener;
    }

    /**
     * ViewHolder class for language items in the list.
     */
    static class LanguageViewHolder extends BaseViewHolder {
        private final UserItemLanguageBinding binding; // View binding for the language item layout

        /**
         * Constructor for the LanguageViewHolder.
         *
         * @param itemView The binding for the item view.
         */
        public LanguageViewHolder(UserItemLanguageBinding itemView) {
            super(itemView.getRoot()); // Pass the root view to the superclass
            this.binding = itemView; // Initialize the binding
        }
    }
}
