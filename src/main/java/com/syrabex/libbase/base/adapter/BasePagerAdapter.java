/*
 * Holds a list of items for a ViewPager in which each page is a View: subclasses build pages in
 * instantiateItem, destroyItem removes the view from the container and isViewFromObject matches by
 * identity, so instantiateItem must return the view it added. The list edits do not call
 * notifyDataSetChanged; callers do that after changing data.
 */
package com.syrabex.libbase.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<E> extends PagerAdapter {

    protected List<E> mList;

    protected Context mContext;

    public BasePagerAdapter(Context context) {
        this(context, null);
    }

    public BasePagerAdapter(Context context, List<E> list) {
        mContext = context;
        setList(list);
    }

    /**
     * 添加一条数据
     */
    @CallSuper
    public void add(E item) {
        mList.add(item);
    }

    /**
     * 增加多条数据
     */
    @CallSuper
    public boolean addAll(List<E> items) {
        return mList.addAll(items);
    }

    /**
     * 清空列表
     */
    @CallSuper
    public void clear() {
        mList.clear();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Treats the key object as the page view itself, matching isViewFromObject.
        container.removeView((View) object);
    }

    /**
     * @return 通过位置获取bean
     */
    public final E get(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * @return 获取全部数据
     */
    @CallSuper
    public List<E> getList() {
        return mList;
    }

    /**
     * 初始化视图
     *
     * @param layoutResId 视图资源ID
     */
    protected final View inflate(int layoutResId) {
        // Inflated without a parent, so layout attributes on the root element of the XML are not
        // applied.
        return View.inflate(mContext, layoutResId, null);
    }

    @Override
    @NonNull
    public abstract Object instantiateItem(@NonNull ViewGroup container, int position);


    /**
     * @return 列表是否为空
     */
    public final boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity test: the key returned by instantiateItem must be the page view itself.
        return view == object;
    }

    /**
     * 移除一条数据
     *
     * @param position 位置
     */
    @CallSuper
    public E remove(int position) {
        return mList.remove(position);
    }

    /**
     * 通过position更新item
     */
    public void set(E item, int position) {
        mList.set(position, item);
    }

    /**
     * 设置数据
     *
     * @param list 数据对象
     */
    public void setList(List<E> list) {
        // A null list becomes a new empty ArrayList so mList is never null; a non-null list is
        // kept by reference, so later edits by the caller show up here.
        mList = list == null ? new ArrayList<>() : list;
    }

}
