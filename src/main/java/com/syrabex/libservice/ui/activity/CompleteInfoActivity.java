/*
 * Collects nickname, gender, optional birthday and optional photo, then sends one
 * CompleteInfoRequest through CompleteInfoPresenter. initView calls loadUnComplete, and a head
 * picture may come back through showHeadUrl. Confirm stays disabled until a gender is chosen and
 * the trimmed nickname is non-empty. On success every activity is finished and the home route
 * opens, so back cannot return here.
 */
package com.syrabex.libservice.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.component.dialog.BottomDialog;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityCompleteInfoBinding;
import com.syrabex.libservice.helper.PhotoProcessor;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CompleteInfoRequest;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;

import app.picker.DatePickerHelper;
import app.presenter.CompleteInfoPresenter;
import contract.CompleteInfoContract;

/**
 * The profile a new account fills in after sign-up (avatar, nickname, gender, birthday); then
 * home. Without a photo of its own the account gets the default avatar of its gender.
 */
@Route(path = "/service/complete_info")
public class CompleteInfoActivity extends BasePresenterActivity<ActivityCompleteInfoBinding, CompleteInfoPresenter>
        implements CompleteInfoContract.View2 {

    /**
     * Gender codes sent in the request; sex stays 0 until one is picked, which keeps confirm
     * disabled.
     */
    private static final int MALE = 2;
    private static final int FEMALE = 1;

    private PhotoProcessor photoProcessor;
    /** The photo the user picked (a local file, uploaded on submit); null for the default. */
    private String pickedHead;
    private int sex;
    /**
     * Null until a date is picked; submit leaves birth out of the request while it is null.
     */
    private Long birth;

    @Override
    protected void initView() {
        photoProcessor = new PhotoProcessor(this);
        getPresenter().loadUnComplete();
    }

    @Override
    protected void initListener() {
        mBinding.ivHead.setOnClickListener(v -> showHeadPicker());
        mBinding.tvMale.setOnClickListener(v -> selectSex(MALE));
        mBinding.tvFemale.setOnClickListener(v -> selectSex(FEMALE));
        mBinding.tvBirthday.setOnClickListener(v -> DatePickerHelper.DatePickerBuilder.newInstance(this)
                .setOnDateSetListener(this::onBirthdaySet)
                .build()
                .show());
        mBinding.tvConfirm.setOnClickListener(v -> submit());
        // The callback both stores the path for submit and shows it on screen at once.
        photoProcessor.setCallback(photos -> {
            // Takes the first path; showHeadPicker sets single-pick mode before each dialog.
            pickedHead = photos.get(0);
            ImageLoader.load(mBinding.ivHead, pickedHead);
        });
        mBinding.etNickName.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateConfirm();
            }
        });
    }

    private void showHeadPicker() {
        photoProcessor.setMode(PhotoProcessor.PICK_MODE_SINGLE);
        BottomDialog.Builder.create(this)
                .addButton(getString(R.string.dialog_btn_from_camera), this::onCameraSelected)
                .setNegativeListener(getString(R.string.cancel))
                .addButton(getString(R.string.dialog_btn_from_album), this::onAlbumSelected)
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

    private void selectSex(int sex) {
        this.sex = sex;
        mBinding.tvMale.setSelected(sex == MALE);
        mBinding.tvFemale.setSelected(sex == FEMALE);
        updateConfirm();
    }

    private void onBirthdaySet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based: picking March gives month 2, which is shown as 3 after
        // the +1.
        mBinding.tvBirthday.setText(String.format("%s-%s-%s", year, DateUtils.formatInt(month + 1),
                DateUtils.formatInt(dayOfMonth)));
        // FormatDataToLong gets the raw 0-based month, with the day first and the year last.
        birth = DateUtils.FormatDataToLong(dayOfMonth, month, year);
    }

    private void updateConfirm() {
        // Birthday and photo do not count; only gender and the trimmed nickname gate confirm.
        mBinding.tvConfirm.setEnabled(sex != 0 && mBinding.etNickName.getText().toString().trim().length() > 0);
    }

    private void submit() {
        // Without a picked photo the head falls back by gender: FEMALE gets the women path, and
        // any other value gets the man path.
        CompleteInfoRequest.Builder builder = new CompleteInfoRequest.Builder()
                .nickname(mBinding.etNickName.getText().toString().trim())
                .sex(sex)
                .headUrl(pickedHead != null ? pickedHead
                        : sex == FEMALE ? "/defaultHeadUrl/women.png" : "/defaultHeadUrl/man.png");
        if (birth != null) {
            builder.birth(birth);
        }
        getPresenter().completeInfo(builder.build());
    }

    @Override
    public void showHeadUrl(String headUrl) {
        // A picked photo wins: a server head picture arriving later does not replace it on screen,
        // and an empty one is ignored.
        if (pickedHead == null && !TextUtils.isEmpty(headUrl)) {
            ImageLoader.load(mBinding.ivHead, headUrl);
        }
    }

    @Override
    public void showCompleteSuccess(UserBean userBean) {
        // Finishing all activities first clears the sign-up screens before the home route opens.
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build("/home/home").navigation();
    }

    @Override
    public void showCompleteError(Throwable throwable) {
        iBaseViewShowToast(throwable.getMessage());
    }
}
