/*
 * Generic holder for one page of T items with its paging counters; it has only getters and
 * setters, so nothing checks that pageNumber, total, totalPage and hasMore agree with each other
 * or with the size of the list.
 */
package com.syrabex.libservice.server.impl.bean;

import java.util.List;

/**
 * One page of a list.
 */
public class ListResult<T> {

    /**
     * Null until set, so callers must handle a null list as well as an empty one.
     */
    private List<T> list;
    /**
     * Stored on its own, not derived from pageNumber and totalPage.
     */
    private boolean hasMore;
    private int pageNumber;
    private int total;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
