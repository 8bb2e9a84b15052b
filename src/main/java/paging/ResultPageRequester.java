package paging;

/**
 * A PageRequester whose pages arrive as ListResult.
 */
public interface ResultPageRequester<T> extends PageRequester<T> {
}
