package recycler;

/**
 * The paged requester that RecyclerDataHelper.Builder.setRequester takes.
 */
public interface PageRequester<T> extends paging.PageRequester<T> {
}
