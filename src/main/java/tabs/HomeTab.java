package tabs;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One tab of the main screen: the route of its fragment, its mode name (HawkManager's tab names),
 * its button and its icon.
 */
public class HomeTab {

    private final String path;
    private final String mode;
    private final View button;
    private final LottieAnimationView lottieView;

    public HomeTab(String path, String mode, View button, LottieAnimationView lottieView) {
        this.path = path;
        this.mode = mode;
        this.button = button;
        this.lottieView = lottieView;
    }

    public String getPath() {
        return path;
    }

    public String getMode() {
        return mode;
    }

    public View getButton() {
        return button;
    }

    public LottieAnimationView getLottieView() {
        return lottieView;
    }
}
