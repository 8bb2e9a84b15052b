package banner;

import com.syrabex.libservice.server.entity.BannerBean;

/**
 * Told when a banner is shown and when it is clicked.
 */
public interface BannerListener {
    void onBannerShow(BannerBean bean);

    void onBannerClick(BannerBean bean);
}
