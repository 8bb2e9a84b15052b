package com.syrabex.libservice.component.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner of a PartyBannerView that shows its banners its own way.
 */
public interface BannerViewHolder<T> {

    View createView(Context context, int position, T data);

    void bindView(Context context, int position, T data);
}
