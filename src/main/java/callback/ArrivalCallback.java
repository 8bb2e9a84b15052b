package callback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libbase.base.application.BaseApplication;

/**
 * A navigation callback for callers that only act on arrival. A lost route still ends in the
 * app's degrade service, as it does for a navigation without a callback.
 */
public abstract class ArrivalCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        DegradeService degradeService = ARouter.getInstance().navigation(DegradeService.class);
        if (degradeService != null) {
            degradeService.onLost(BaseApplication.getContext(), postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
