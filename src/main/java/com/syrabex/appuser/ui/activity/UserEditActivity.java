/*
 * Profile edit screen that fills in avatar, nickname, gender, country, birthday and spoken
 * languages from UserUtil.getUser(), then records the user's edits in fields that the
 * CompleteInfoView getters return. Text changes, dialog choices and the date picker each write one
 * field. The avatar goes through PhotoProcessor, whose callback stores the first returned photo
 * path. The title bar's right button hands that path to the presenter's submitUserInfo. Language
 * tags are built at start-up and rebuilt whenever an RxBus event tagged tagUpdateUserInfo delivers
 * a new UserBean.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hbb20.CountryCodePicker;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityEditBinding;
import com.syrabex.appuser.ui.presenter.UserInfoCompletePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.component.dialog.BottomDialog;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.helper.PhotoProcessor;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.UserLanguageBean;
import com.syrabex.libservice.utils.UserUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import app.contract.CompleteInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.picker.DatePickerHelper;

import tags.TagBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/edit")
public class UserEditActivity extends BasePresenterActivity<UserActivityEditBinding, UserInfoCompletePresenter>
        implements CompleteInfoContract.CompleteInfoView, CountryCodePicker.j_2 {

    private PhotoProcessor photoProcessor;
    /**
     * Avatar path from the latest PhotoProcessor callback; it stays null until a photo arrives,
     * and it is the value the save button submits.
     */
    private String uploadedHeadUrl;
    private String headUrl, nickName, country, signature, languageCode;
    /**
     * Set by the date picker through DateUtils.FormatDataToLong and returned by getBirthTimestamp;
     * it stays 0 until a date is picked.
     */
    private long birthday;
    /**
     * 1 for female and 2 for male, the same codes initView reads from the stored sex; it stays 0
     * until the user picks one.
     */
    private int gender;
    private Integer age;

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // Emits the current text when subscribed and again on every change; bindUntilDestroy ends
        // the stream together with the activity.
        RxTextView.textChanges(binding.etNickName)
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNickNameChanged);

        binding.barView.setRightListener(this::onHeadSaveClicked);
        binding.ivHeadView.setOnClickListener(this::onViewClick);
        binding.tvGender.setOnClickListener(this::onViewClick);
        binding.tvBirthday.setOnClickListener(this::onViewClick);

        // photoProcessor is created in initView, so this line relies on initView having run before
        // initListener.
        photoProcessor.setCallback(new PhotoProcessor.PhotoCallback() {
            @Override
            public void onPhotosReady(List<String> photos) {
                // Only the first returned path is kept; the same value is shown as the avatar and
                // later submitted on save.
                uploadedHeadUrl = photos.get(0);
                binding.ivHeadView.loadCircleImage(uploadedHeadUrl);
            }
        });

        // A static method reference works as the OnClickListener because it takes only the View.
        binding.llLanguage.setOnClickListener(UserEditActivity::openLanguageSelect);
    }

    @Override
    protected void initView() {
        photoProcessor = new PhotoProcessor(this);
        // Limits the nickname field to 25 characters.
        binding.etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

        UserBean user = UserUtil.getUser();
        binding.ivHeadView.loadCircleImage(user.getHeadUrl());
        int sex = user.getSex();
        // Sex 0 means not set and leaves the field open. A value of 1 shows female and any other
        // non-zero value shows male, and once a value is set the field is disabled so it can't be
        // changed here.
        if (sex != 0) {
            binding.tvGender.setText(getString(sex == 1 ? R.string.user_edit_gender_female : R.string.user_edit_gender_male));
            binding.tvGender.setEnabled(false);
        }
        String nickname = user.getNickname();
        binding.etNickName.setText(nickname);
        if (!TextUtils.isEmpty(user.getCountry())) {
            try {
                // Looks up the English display name for the stored country name code; if the
                // lookup throws, the error is printed and the label keeps its old text.
                com.hbb20.CCPCountry ccp = com.hbb20.CCPCountry.getCountryForNameCodeFromLibraryMasterList(selfActivity, CountryCodePicker.Language.ENGLISH, user.getCountry());
                binding.tvCounty.setText(ccp.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String birthday = user.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The stored birthday is a numeric string holding a long, which DateUtils.formatDate
            // turns into display text.
            String formatDate = DateUtils.formatDate(Long.parseLong(birthday));
            binding.tvBirthday.setText(formatDate);
        }
        showUserLanguages(user);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int i = v.getId();
        if (i == R.id.ivHeadView) {
            showHeadPicker();
        } else if (i == R.id.tvGender) {
            BottomDialog.Builder.create(this)
                    .addButton(getString(R.string.user_edit_gender_male), this::onMaleSelected)
                    .addButton(getString(R.string.user_edit_gender_female), this::onFemaleSelected)
                    .build()
                    .show();
        } else if (i == R.id.tvBirthday) {
            DatePickerHelper.DatePickerBuilder.newInstance(this)
                    .setOnDateSetListener(this::onBirthdaySet)
                    .build()
                    .show();
        }
    }

    private void showHeadPicker() {
        photoProcessor.setMode(0);

        // The camera and album buttons each start a capture and then dismiss the dialog; the
        // result comes back through the callback set in initListener.
        BottomDialog.Builder.create(this)
                .addButton(getString(com.syrabex.libservice.R.string.dialog_btn_from_camera), this::onCameraSelected)
                .setNegativeListener(getString(com.syrabex.libservice.R.string.cancel))
                .addButton(getString(com.syrabex.libservice.R.string.dialog_btn_from_album), this::onAlbumSelected)
                .build().show();
    }

    private void onAlbumSelected(DialogInterface dialog, int which) {
        photoProcessor.startAlbumPick();
        dialog.dismiss();
    }

    private void onCameraSelected(DialogInterface dialog, int which) {
        photoProcessor.startCameraCapture();
        dialog.dismiss();
    }

    private void onHeadSaveClicked(View v) {
        // Passes null if no new photo has come back from PhotoProcessor yet.
        getPresenter().submitUserInfo(uploadedHeadUrl);
    }

    private void onNickNameChanged(CharSequence charSequence) throws Exception {
        String newName = charSequence.toString();
        String oldName = UserUtil.getNickname();
        // Keeps nickName in step with the text in the field; getNickName returns this value.
        if (newName.equals(oldName)) {
            this.nickName = UserUtil.getNickname();
        } else {
            this.nickName = newName;
        }
    }

    private void showUserLanguages(UserBean userBean) {
        List<UserLanguageBean> userMultiLanguage = userBean.getUserMultiLanguage();
        // A null or empty list leaves the tag layout as it was.
        if (userMultiLanguage != null && userMultiLanguage.size() > 0) {
            ArrayList<TagBean> languages = new ArrayList<>();
            for (int i = 0; i < userMultiLanguage.size(); i++) {
                UserLanguageBean language = userMultiLanguage.get(i);
                // Builds one TagBean per language, using the language name as its label and
                // carrying the language code with it.
                languages.add(new TagBean(ContextCompat.getColor(selfActivity, R.color.gray_6),
                        0,
                        ContextCompat.getColor(selfActivity, R.color.color_line_f9),
                        ContextCompat.getColor(selfActivity, R.color.color_line_f9),
                        0,
                        language.getLanguageName(),
                        0,
                        language.getLanguageCode()));
                if (i > 0) {
                    languageCode = language.getLanguageCode();
                }
            }
            // Replaces the layout's tags with the whole rebuilt list.
            binding.profileTagsLayout.setShowData(languages, null);
        }
    }


    @Override
    public long getBirthTimestamp() {
        return birthday;
    }

    @Override
    public Integer getOptionalAge() {
        return age;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showNickName(String value) {
        headUrl = value;
    }

    @Override
    public void showGender(int value) {
        showToastText(getString(value));
    }

    @Override
    public void showAge(int age) {
        showToastText(getString(R.string.success_upload));
        finish();
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public String getLocation() {
        return signature;
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public String getBirthday() {
        return country;
    }

    @Override
    public String getSignature() {
        return languageCode;
    }


    /**
     * Receives RxBus events tagged tagUpdateUserInfo on the main thread; a null payload is
     * ignored, and otherwise the language tags are redrawn from the new bean.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserInfo")
    public void onUserInfoUpdated(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        showUserLanguages(userBean);
    }

    private static void openLanguageSelect(View view) {
        ARouter.getInstance()
                .build("/user/selectLanguage")
                .navigation();
    }

    private void onMaleSelected(DialogInterface di, int which) {
        // Dismisses the dialog first, then updates the label and stores 2, the code that initView
        // treats as male.
        di.dismiss();
        binding.tvGender.setText(getString(R.string.user_edit_gender_male));
        gender = 2;
    }

    private void onFemaleSelected(DialogInterface di, int which) {
        di.dismiss();
        binding.tvGender.setText(getString(R.string.user_edit_gender_female));
        gender = 1;
    }

    /**
     * DatePicker months are zero-based, so month + 1 is displayed: picking March gives month 2 and
     * shows 3. The raw month is what goes to FormatDataToLong.
     */
    private void onBirthdaySet(DatePicker view, int year, int month, int dayOfMonth) {
        binding.tvBirthday.setText(String.format("%s-%s-%s", year, DateUtils.formatInt(month + 1),
                DateUtils.formatInt(dayOfMonth)));
        birthday = DateUtils.FormatDataToLong(dayOfMonth, month, year);
    }
}
