/*
 * Extends the quick adapter with plain list edits, load-more state flags and sizing of the empty
 * view. addItem, insertItem, addItems, clear, remove, removeItem and setItem change the backing
 * data without notifying, so callers refresh afterwards; removeAt notifies by itself. Every header
 * change and setEmptyView recomputes the empty view height: the full list height with no headers,
 * otherwise the list height minus the header layout, waiting for a layout pass when the header is
 * not yet measured. convert casts each holder to the subclass's type VH before calling
 * convertItem.
 */
package com.syrabex.libbase.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends
        BaseQuickAdapter<E, BaseViewHolder> {
    /**
     * Pending one-shot layout listener on the header; non-null means an adjustment is already
     * scheduled, so updateEmptyView does not add a second one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * loadMoreEndFlag marks that loadMoreEnd was called and is reset by setEnableLoadMore;
     * loadMoreEndGone keeps the gone argument of the last loadMoreEnd call.
     */
    private boolean loadMoreEndGone, loadMoreEndFlag;

    /**
     * 上下文
     */
    protected final Context context;



    /**
     * 构造器
     */
    public BaseAdapter(@NonNull Context context, @NonNull int layoutResId, @NonNull List<E> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public BaseAdapter(@NonNull Context context, @NonNull int layoutResId) {
        // Passes null data; the quick adapter's constructor substitutes an empty list for null.
        this(context, layoutResId, null);
        notifyDataSetChanged();
    }

    public void addItem(E item) {
        getData().add(item);
    }

    /**
     * 清除数据
     */
    public void clear() {
        getData().clear();
    }

    public void insertItem(E item, int position) {
        getData().add(position, item);
    }

    public void addItems(List<E> items) {
        getData().addAll(items);
    }

    /**
     * 数据个数等于size时刷新全部数据
     *
     * @param size 数据个数
     */
    private void compatibilityDataSizeChanged(int size) {
        // A null list counts as 0 items; removeAt passes 0, so the full refresh happens only when
        // the last item has just been removed.
        int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * 协调空布局高度
     */
    private void adjustEmptyViewOnLayout(View emptyView, View headerLayout) {
        // Example: a 1200 px list with a 300 px header gives the empty view 900 px.
        int emptyHeight = getRecyclerView().getHeight() - headerLayout.getHeight();
        setViewHeight(emptyView, emptyHeight);
        // The listener removes itself after one run and clears the field, so a later header change
        // can schedule a new one.
        headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        listener = null;
    }

    /**
     * 更新空布局
     * 空布局显示逻辑为：有头部时充满列表剩余高度，无头部时充满列表
     */
    private void updateEmptyView() {
        // Nothing is sized unless an empty view is set; only the empty view's own height changes.
        if (getEmptyViewCount() > 0 || getEmptyView() != null) {
            final View emptyView = getEmptyView();
            if (getHeaderLayoutCount() > 0) {
                if (listener != null) return;
                View headerLayout = getHeaderLayout();
                int height = headerLayout.getHeight();
                // An unmeasured header reports height 0, so the calculation is deferred to the
                // next global layout instead of using a wrong value.
                if (height == 0) {
                    listener = () -> adjustEmptyViewOnLayout(emptyView, headerLayout);
                    headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } else
                    setViewHeight(emptyView, getRecyclerView().getHeight() - height);
            } else
                setViewHeight(emptyView, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 设置View高度
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views without layout params get MATCH_PARENT on both sides before the height is
        // overwritten.
        if (layoutParams == null)
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void remove(@IntRange(from = 0) int index) {
        // Only drops the item and sends no notification; removeAt relies on this to send its own.
        mData.remove(index);
    }

    /**
     * 移除指定位置数据
     */
    public void removeAt(@IntRange(from = 0) int index) {
        // 移除数据
        remove(index);

        // 刷新UI
        int position = index + getHeaderLayoutCount();
        // Adapter positions include headers: data index 2 with one header removes adapter position
        // 3.
        notifyItemRemoved(position);

        // 兼容刷新无效问题
        compatibilityDataSizeChanged(0);
        // Rebinds the rows that shifted up so their bound positions stay right; removing index 2
        // from 6 items leaves 5, so 3 rows from position 2 plus headers are rebound, exactly the
        // items that moved.
        notifyItemRangeChanged(position, mData.size() - index);
    }

    /**
     * 移除数据
     */
    public void removeItem(E item) {
        mData.remove(item);
    }

    @Override
    public int addHeaderView(View view, int index, int orientation) {
        index = super.addHeaderView(view, index, orientation);
        updateEmptyView();
        return index;
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // 未绑定
        if (getRecyclerView() == null) {
            super.bindToRecyclerView(recyclerView);
        } else {
            // Already bound: the adapter is only reattached to the stored RecyclerView and the
            // argument is ignored.
            getRecyclerView().setAdapter(this);
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        this.loadMoreEndGone = gone;
        this.loadMoreEndFlag = true;
    }

    public void clearEmptyView() {
        // Only the children of the empty container are removed; the empty view itself stays set.
        if (getEmptyViewCount() > 0) {
            ((ViewGroup) getEmptyView()).removeAllViews();
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // getItemView inflates the layout into parent; the view then goes through
        // createBaseViewHolder(View) above, which builds a plain BaseViewHolder.
        return super.createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        convertItem((VH) helper, item);
    }

    protected abstract void convertItem(VH helper, E item);

    public boolean containsItem(E item) {
        return mData.contains(item);
    }

    public boolean isDataEmpty() {
        return getData().isEmpty();
    }

    public boolean isLoadMoreEnd() {
        return loadMoreEndFlag;
    }

    public boolean isLoadMoreEndGone() {
        return loadMoreEndGone;
    }

    @Override
    public void removeAllHeaderView() {
        super.removeAllHeaderView();
        updateEmptyView();
    }

    @Override
    public void removeHeaderView(View header) {
        super.removeHeaderView(header);
        updateEmptyView();
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        updateEmptyView();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        super.setEnableLoadMore(enable);
        // Enabling or disabling load more resets the end flag, so isLoadMoreEnd is true only if
        // loadMoreEnd was called after this.
        loadMoreEndFlag = false;
    }

    public void setItem(E item, int position) {
        mData.set(position, item);
    }

    @Override
    public int setHeaderView(View header, int index, int orientation) {
        index = super.setHeaderView(header, index, orientation);
        updateEmptyView();
        return index;
    }

    /**
     * Matches by reference with ==, not equals, and returns the first hit, or -1 for no hit and
     * for a null or empty list; containsItem, by contrast, goes through List.contains.
     */
    public <T> int indexOfItem(T cs) {
        int index = -1;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i) == cs) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
