package bridge;

/**
 * Native functions a web page can call through a JavaScript object: attached to the page it
 * serves and named by the object the page sees.
 */
public interface NativeBridge {

    void attach(PageDelegate pageDelegate);

    /**
     * The name of the JavaScript object the page calls.
     */
    String name();
}
