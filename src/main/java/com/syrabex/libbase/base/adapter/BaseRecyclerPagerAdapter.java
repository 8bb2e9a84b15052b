/*
 * Pager adapter that recycles page views the way a RecyclerView adapter does. instantiateItem
 * reuses a pooled view of the position's view type when one exists, or asks onCreateViewHolder for
 * a new holder and tags its item view with it; it then binds the holder, adds the view and records
 * the holder by position. destroyItem puts the view back into the pool for its type and forgets
 * the position. Since getItemPosition always returns POSITION_NONE, each notifyDataSetChanged
 * makes the pager destroy and re-create its current pages, so they are rebound from the list.
 */
package com.syrabex.libbase.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrabex.libbase.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 仿RecyclerView.Adapter的PagerAdapter，缓存Item并循环利用。
 */

@SuppressWarnings({"unchecked", "unused"})
public abstract class BaseRecyclerPagerAdapter<E, VH extends BaseRecyclerPagerAdapter.PagerViewHolder>
        extends BasePagerAdapter<E> {

    private OnItemClickListener<VH> mOnItemClickListener;
    private OnItemLongClickListener<VH> mOnItemLongClickListener;

    // mViewPool queues idle item views per view type; mHolderPool maps positions of pages
    // currently in the container to their holders.
    private final SparseArray<Queue<View>> mViewPool = new SparseArray<>();
    private final SparseArray<VH> mHolderPool = new SparseArray<>();

    public BaseRecyclerPagerAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerPagerAdapter(Context context, List<E> list) {
        super(context, list);
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Pages whose view carries no holder tag are only removed from the container, not pooled.
        VH holder = findHolderFormTag((View) object);
        if (holder != null) {
            Queue<View> queue = mViewPool.get(holder.viewType);
            if (queue == null) {
                queue = new LinkedList<>();
                mViewPool.put(holder.viewType, queue);
            }
            // super has already removed the view from the container, so it can be added again when
            // reused.
            queue.offer(holder.itemView);
            mHolderPool.remove(position);
        }
    }

    public VH findHolderFormTag(View view) {
        Object tag = view.getTag(R.id.view_pager_recycler_adapter_tag);
        // Only instantiateItem sets a tag under this id; any other tag, or none, yields null.
        if (!(tag instanceof PagerViewHolder)) return null;
        return (VH) tag;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getViewType(position);
        Queue<View> queue = mViewPool.get(viewType);

        VH holder = null;
        // A pooled view whose tag is not a holder is dropped, and a new holder is built instead.
        if (queue != null && !queue.isEmpty()) holder = findHolderFormTag(queue.poll());

        if (holder == null) {
            holder = onCreateViewHolder(container, viewType);
            // Tag and view type are set once at creation and kept on reuse, while position is
            // rewritten on every bind.
            holder.itemView.setTag(R.id.view_pager_recycler_adapter_tag, holder);
            holder.viewType = viewType;
        }

        holder.position = position;

        onBindViewHolder(holder, position);
        container.addView(holder.itemView);

        // Replaces any holder already recorded for this position.
        mHolderPool.put(position, holder);

        return holder.itemView;
    }

    @Nullable
    public VH findHolderFormPosition(int position){
        return mHolderPool.get(position);
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    // Default single type 0, so all pages share one pool; override with distinct codes when pages
    // use different layouts.
    protected int getViewType(int position) {
        return 0;
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position);

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    protected final void registerClick(View view) {
        view.setOnClickListener(v -> {
            // Reads the view's plain tag, not the adapter's id tag, so the subclass must set the
            // holder on the registered view with setTag(holder).
            VH holder = (VH) v.getTag();
            if (holder == null)
                return;

            int position = holder.position;
            // Holders whose position falls outside the current list, for example after items were
            // removed, are ignored.
            if (position < 0 || position >= getCount())
                return;

            if (mOnItemClickListener == null)
                return;

            mOnItemClickListener.onItemClick(holder, v, holder.position);
        });
    }

    /**
     * 注册长按事件监听（需要主动调用）
     */
    protected final void registerLongClick(View view) {
        view.setOnLongClickListener(v -> {
            VH holder = (VH) v.getTag();
            if (holder == null)
                return false;

            int position = holder.position;
            if (position < 0 || position >= getCount())
                return false;

            if (mOnItemLongClickListener == null)
                return false;

            // Returning false reports the long press as not consumed.
            return mOnItemLongClickListener.onItemLongClick(holder, v, holder.position);
        });
    }

    public final void setOnItemClickListener(OnItemClickListener<VH> listener) {
        mOnItemClickListener = listener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener<VH> listener) {
        mOnItemLongClickListener = listener;
    }

    // position is rewritten on each bind; viewType is the type the holder was created for and
    // picks the pool its view returns to.
    public static class PagerViewHolder {

        public View itemView;

        public int position;

        public int viewType;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected Context getContext() {
            return itemView.getContext();
        }
    }

    /**
     * 选项点击事件监听
     *
     * @param <VH> ViewHolder
     */
    public interface OnItemClickListener<VH extends PagerViewHolder> {

        /**
         * 点击事件回调
         *
         * @param holder viewHolder
         * @param v      当前View
         * @param pos    Item位置
         */
        void onItemClick(VH holder, View v, int pos);
    }

    /**
     * 选项长按事件监听
     *
     * @param <VH> ViewHolder
     */
    public interface OnItemLongClickListener<VH extends PagerViewHolder> {

        /**
         * 长按事件回调
         *
         * @param holder viewHolder
         * @param v      当前View
         * @param pos    Item位置
         */
        boolean onItemLongClick(VH holder, View v, int pos);
    }

}
