package recyclerdata;

/**
 * Told by RecyclerDataHelper when a load has finished or failed; override what is needed.
 */
public class RecyclerLoadListener {
    public void onDataLoaded() {
    }

    public void onLoadError(Throwable e) {
    }
}
