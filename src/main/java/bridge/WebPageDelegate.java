package bridge;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

/**
 * A web page shown by the app: its configuration, its lifecycle, a way to run JavaScript in it,
 * to close it and to reach its toolbar.
 */
public interface WebPageDelegate extends PageDelegate {

    PageConfig pageConfig();

    LifecycleOwner lifecycleOwner();

    void callJS(String script);

    void finish();

    Toolbar toolbar();
}
