/*
 * Shows a list whose data rows come from a subclass plus one footer row that displays a load-more
 * indicator. Any item that is null becomes the footer: getItemType gives it the footer view type,
 * createMultiViewHolder inflates the footer holder for it, and convertItem shows or hides its text
 * and loading views from the shared state field. Every other row is handed to the subclass through
 * createItemViewHolder, getDataViewType and bindItem. setStateAndRefresh redraws only the last
 * position, so the footer is expected to sit at the end of the data.
 */
package com.syrabex.appmessage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appmessage.databinding.MessageItemLoadMoreBinding;
import com.syrabex.libbase.base.adapter.BaseMultiAdapter;

public abstract class LoadMoreAdapter<E> extends BaseMultiAdapter<E, BaseViewHolder> {

    /**
     * The state values only matter inside convertItem, whose switch has no default, so any other
     * value leaves the footer views as they were last set.
     */
    public static final int STATE_LOADING = 100;
    public static final int STATE_NO_MORE = 200;
    public static final int STATE_HIDDEN = 0;
    /**
     * View type used only for null items; subclass data view types must not equal -100, or their
     * rows would be inflated and bound as the footer.
     */
    private static final int TYPE_LOAD_MORE = -100;
    private View.OnClickListener loadMoreClickListener;
    private int state = STATE_HIDDEN;


    public LoadMoreAdapter(Context context) {
        super(context);
    }

    /**
     * Changes only the field; the footer shows the new state the next time it is bound.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Posting defers the notification until the current call stack on the main thread has
     * finished, such as a scroll or layout callback. Without a view it notifies at once. Either
     * way the last position is redrawn, so with 21 items position 20 is the one refreshed.
     */
    public void setStateAndRefresh(int state) {
        this.state = state;
        ViewGroup recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.post(this::refreshLoadMoreItem);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, E item) {
        if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            switch (state) {
                case STATE_HIDDEN: {
                    // Hiding the whole item view as well as both children makes the hidden footer
                    // take no space in the list.
                    loadMoreHolder.itemView.setVisibility(View.GONE);
                    loadMoreHolder.textView.setVisibility(View.GONE);
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    break;
                }
                case STATE_LOADING: {
                    loadMoreHolder.itemView.setVisibility(View.VISIBLE);
                    loadMoreHolder.textView.setVisibility(View.GONE);
                    loadMoreHolder.loadingView.setVisibility(View.VISIBLE);
                    break;
                }
                case STATE_NO_MORE: {
                    loadMoreHolder.itemView.setVisibility(View.VISIBLE);
                    loadMoreHolder.textView.setVisibility(View.VISIBLE);
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            bindItem(holder, item);
        }
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            MessageItemLoadMoreBinding binding = MessageItemLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false);
            LoadMoreViewHolder holder = new LoadMoreViewHolder(binding);
            // The listener is attached once, when the holder is created, and goes through
            // onLoadMoreClick, so a listener set or replaced later still applies to footers that
            // already exist.
            holder.textView.setOnClickListener(this::onLoadMoreClick);
            return holder;
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * Clicks made before any listener is set are ignored.
     */
    private void onLoadMoreClick(View view) {
        if (loadMoreClickListener != null) {
            loadMoreClickListener.onClick(view);
        }
    }

    /**
     * 设置加载更多点击监听
     */
    public void setLoadMoreClickListener(View.OnClickListener listener) {
        loadMoreClickListener = listener;
    }

    protected abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItem(BaseViewHolder holder, E item);

    /**
     * 加载更多状态的holder
     */
    public static class LoadMoreViewHolder extends BaseViewHolder {
        TextView textView;
        View loadingView;

        public LoadMoreViewHolder(MessageItemLoadMoreBinding binding) {
            super(binding.getRoot());
            textView = binding.text;
            loadingView = binding.loading;
        }
    }

    /**
     * Final, so the null-item footer rule cannot be bypassed; subclasses choose data types through
     * getViewType or getDataViewType.
     */
    @Override
    public final int getItemType(int position) {
        if (getItem(position) == null) {
            return TYPE_LOAD_MORE;
        } else {
            return getViewType(position);
        }
    }

    public int getViewType(int position) {
        return getDataViewType(position);
    }

    protected abstract int getDataViewType(int position);

    /**
     * Runs from the posted call in setStateAndRefresh, after the state field has been written.
     */
    private void refreshLoadMoreItem() {
        notifyItemChanged(getItemCount() - 1);
    }

}
