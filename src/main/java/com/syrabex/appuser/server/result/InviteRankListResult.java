/*
 * Wraps one page of rows of any type T together with the server's paging data: whether more pages
 * follow, the page number, the total row count and the total page count.
 */
package com.syrabex.appuser.server.result;

import java.util.List;

/**
 * A page of the invite rank as the server pages it.
 */
public class InviteRankListResult<T> {

    private boolean hasMore;
    private List<T> dtoList;
    private int page;
    private int totalDto;
    private int totalPage;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<T> getDtoList() {
        return dtoList;
    }

    public int getPage() {
        return page;
    }

    public int getTotalDto() {
        return totalDto;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
