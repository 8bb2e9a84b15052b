package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemGreetingAddBinding;
import com.syrabex.applive.databinding.LiveItemGreetingNormalBinding;
import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;
import com.syrabex.libbase.utils.image.glide.GlideApp;

/**
 * Shows greeting messages as tiles in two view types. A null item is the "add" tile, and any other
 * item is a message tile that can be selected and edited. Selection lives in each bean's
 * isIsSelect flag. getSelectedMessage scans the data for it.
 */
public class GreetingMessageAdapter extends BaseMultiAdapter<GreetMessageBean, BaseViewHolder> {

    /**
     * View type used for null entries, which render as the add tile.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_NORMAL = 2;
    private int selectedPosition = -1;
    private GreetMessageBean selectedMessage;

    public GreetingMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(LiveItemGreetingAddBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new NormalViewHolder(LiveItemGreetingNormalBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    protected int getItemType(int position) {
        // A null entry in the data marks the add tile; every non-null entry is a normal message.
        return getItem(position) == null ? TYPE_ADD : TYPE_NORMAL;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, GreetMessageBean bean) {
        // The holder's view type decides the cast, so each view type must match the holder class
        // built in createMultiViewHolder.
        if (holder.getItemViewType() == TYPE_ADD) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            // The add tile exposes only its add icon as clickable; it reads nothing from the bean,
            // which is null.
            viewHolder.addOnClickListener(R.id.ivAdd);
        } else {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;

            int position = holder.getAdapterPosition();


            viewHolder.binding.tvContent.setText(bean.getContent());

            // Loads the message picture with 4-pixel rounded corners, using the avatar placeholder
            // both while loading and on failure.
            GlideApp.with(context)
                    .load(bean.getPic())
                    .placeholder(R.drawable.ic_placeholder_avatar)
                    .error(R.drawable.ic_placeholder_avatar)
                    .round(4)
                    .into(viewHolder.binding.ivHead);

            // Hides the edit icon when exactly one real message exists: the list either has the
            // add tile plus one message (size 2) or just one message (size 1). Since && binds
            // tighter than ||, the two cases are checked separately.
            if (getData().contains(null) && getData().size() == 2 || !getData().contains(null) && getData().size() == 1) {
                viewHolder.binding.ivEdit.setVisibility(View.GONE);
            } else {
                // With two or more messages, only the selected tile shows its edit icon.
                viewHolder.binding.ivEdit.setVisibility(bean.isIsSelect() ? View.VISIBLE : View.GONE);
            }

            viewHolder.binding.clNormal.setSelected(bean.isIsSelect());

            // Both the tile and its edit icon report clicks through the adapter's child click
            // listener.
            viewHolder.addOnClickListener(R.id.clNormal);
            viewHolder.addOnClickListener(R.id.ivEdit);
        }
    }

    public GreetMessageBean getSelectedMessage() {
        // Reset first so that, when no bean is selected, null is both returned and stored.
        selectedMessage = null;
        for (GreetMessageBean bean : getData()) {
            // Null add-tile entries are skipped; the first selected message wins if several are
            // flagged.
            if (bean != null && bean.isIsSelect()) {
                selectedMessage = bean;
                break;
            }
        }
        return selectedMessage;
    }

    static class NormalViewHolder extends BaseViewHolder {

        LiveItemGreetingNormalBinding binding;

        public NormalViewHolder(LiveItemGreetingNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AddViewHolder extends BaseViewHolder {

        LiveItemGreetingAddBinding binding;

        public AddViewHolder(LiveItemGreetingAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
