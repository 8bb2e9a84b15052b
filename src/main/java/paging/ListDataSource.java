package paging;

/**
 * A list source whose pages arrive as plain lists; it can be handed on as a PageLoader.
 */
public interface ListDataSource<T> extends PageLoader<T> {
}
