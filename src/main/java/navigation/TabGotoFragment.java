package navigation;

/**
 * A tab fragment of the main screen that can be sent somewhere inside itself when its tab is opened.
 */
public interface TabGotoFragment {

    void onGoto(GotoParam param);

    /**
     * Where to go inside the tab; empty means the tab's own start.
     */
    class GotoParam {
    }
}
