package com.syrabex.modernize.api.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Told which tab of the main screen is open (route "/app/main/MainTabChange").
 */
public interface MainTabChangeService extends IProvider {

    void tabChange(int tab);
}
