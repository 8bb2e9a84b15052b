package mvp;

/**
 * Lifecycle of a presenter, driven by the screen that owns it.
 */
public interface Presenter {

    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
