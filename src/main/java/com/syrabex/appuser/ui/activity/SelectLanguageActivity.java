/*
 * Lets the user pick an app language and saves it in one chain of requests. The chain first
 * reports the language to the server, then fetches that language's text pack. It then stores the
 * choice locally, syncs the pack into `LanguageManager` and reads the user's home data again. On
 * success the fresh user is stored, posted on the bus under "tagUpdateUserInfo" and the page
 * closes. A failure at any step skips the rest, hides the loading state and shows the error; the
 * page stays open.
 */
package com.syrabex.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.appuser.databinding.UserActivitySelectLanguageBinding;
import com.syrabex.appuser.ui.adapter.LanguageSelectAdapter;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.helper.language.LanguageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.LanguageHabitsRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.utils.UserUtil;

import app.user.UserManager;

/**
 * The language choice (from the profile editor): the chosen language is reported as the user's
 * language (languageHabits) and becomes the app's, its server texts (languagePack) are kept, and
 * the user as the server now has it goes back to the editor ("tagUpdateUserInfo").
 */
@Route(path = "/user/selectLanguage")
public class SelectLanguageActivity extends BaseRxActivity<UserActivitySelectLanguageBinding> {

    private LanguageSelectAdapter adapter;

    @Override
    protected void initView() {
        adapter = new LanguageSelectAdapter(this);
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLanguage.setAdapter(adapter);
        // The rows are the languages listed by `LanguageUtil.getAppSupportedLanguageList()`.
        adapter.setNewData(LanguageUtil.getAppSupportedLanguageList());
    }

    @Override
    protected void initListener() {
        // Choosing a row starts saving at once; there is no separate confirm step.
        adapter.setOnLanguageSelectListener(this::saveLanguage);
    }

    private void saveLanguage(String language) {
        // One request object is sent both to report the language and to fetch its pack.
        LanguageHabitsRequest request = new LanguageHabitsRequest(language);
        iBaseViewShowLoading();
        ServiceApiRepo.get().changeLanguage(request)
                .flatMap(r -> ServiceApiRepo.get().languagePag(request))
                .flatMap(pack -> {
                    // Stored only after both server calls have succeeded, so a failure leaves the
                    // earlier local choice in place.
                    KVUtil.put("tagSelectLanguage", language);
                    new LanguageManager().syncFromPagResult(pack);
                    // The user's id and token are read at this moment, after the pack has been
                    // synced.
                    return ServiceApiRepo.get().userHome(new UserHomeRequest(UserUtil.getUserId(), 0, UserUtil.getToken()));
                })
                .compose(bindUntilDestroy())
                .subscribe(this::onLanguageSaved, this::onSaveError);
    }

    private void onLanguageSaved(UserBean userBean) {
        iBaseViewHideLoading();
        // The stored user is replaced before the post and before `finish`, so whoever receives the
        // bus event can read the updated user from `UserManager`.
        UserManager.getInstance().setUser(userBean);
        RxBus.get().post(userBean, "tagUpdateUserInfo");
        finish();
    }

    private void onSaveError(Throwable throwable) {
        iBaseViewHideLoading();
        // The loading state is cleared on failure too, and the page stays open so the user can try
        // again.
        iBaseViewShowToast(throwable.getMessage());
    }
}
