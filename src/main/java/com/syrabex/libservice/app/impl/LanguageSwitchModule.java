/*
 * Debug menu, enabled only outside production, that lists one item per language reported by
 * LanguageUtil. Selecting an item stores its language code under tagSelectLanguage and relaunches
 * the current screen. The title shows the current language from LanguageUtil.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;
import android.content.Intent;

import com.syrabex.libbase.server.entity.AppSupportLanguageBean;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.app.base.ActionItem;
import com.syrabex.libservice.app.base.DebugItem;
import com.syrabex.libservice.app.base.DebugModule;
import com.syrabex.libservice.app.base.ModuleVisibility;
import com.syrabex.libservice.server.impl.ServerConfig;

import java.util.List;

/**
 * 语言切换
 */
public class LanguageSwitchModule extends DebugModule {

    public LanguageSwitchModule(Activity activity) {
        super(activity, new ModuleVisibility.VisibilityCondition() {
            @Override
            public boolean isEnabled() {
                return !ServerConfig.isProd();
            }
        });
    }

    @Override
    public String getTitle() {
        String currentLanguage = LanguageUtil.getCurrentLanguage();
        return String.format("切换语言【%s】", currentLanguage);
    }

    /**
     * The language is saved before finish, and then a new instance of the same class is started,
     * so the rebuilt screen is created after the stored value has changed.
     */
    private void switchLanguage(AppSupportLanguageBean language) {
        KVUtil.put("tagSelectLanguage", language.getLanguage());
        b.finish();
        b.startActivity(new Intent(b, b.getClass()));
    }

    @Override
    protected DebugItem[] createItems() {
        // An empty supported list yields an empty array, so no items are produced.
        List<AppSupportLanguageBean> supportedLanguageList = LanguageUtil.getAppSupportedLanguageList();
        int size = supportedLanguageList.size();
        DebugItem[] items = new DebugItem[size];
        for (int i = 0; i < size; i++) {
            final AppSupportLanguageBean language = supportedLanguageList.get(i);
            String des = b.getString(language.getResDescriptionId());
            // Each title combines the language code with its localized description; for example,
            // code en with description English gives en【English】.
            String title = String.format("%s【%s】", language.getLanguage(), des);
            items[i] = new ActionItem(b, title, () -> switchLanguage(language));
        }
        return items;
    }
}
