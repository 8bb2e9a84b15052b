package h4;

/**
 * The load states of a RecyclerDataHelper list; every callback is optional.
 */
public interface RecyclerStateListener extends recycler.RecyclerStateListener {
}
