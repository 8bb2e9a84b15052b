/*
 * Shows the user's live photo with its status name and an upload button that appears only when the
 * server allows an upload. Tapping the button starts a photo pick through PhotoProcessor, and the
 * callback hands the picked path to the presenter for upload. After a successful upload the page
 * reads the live photo again, so the page always shows the server's state. The processor is
 * created in initView and must exist before initListener sets its callback.
 */
package com.syrabex.appuser.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserActivityNewPhotoBinding;
import com.syrabex.appuser.server.result.LivePhotoBean;
import com.syrabex.appuser.ui.presenter.LivePhotoPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.helper.PhotoProcessor;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;

import app.contract.PhotoUploadContract;

/**
 * The user's live (call-show) photo, which calls and the live room ask for first: the photo and
 * its state as the server keeps it; a photo picked from the album is uploaded and becomes it.
 */
@Route(path = "/user/newPhoto")
public class UserNewPhotoActivity extends BasePresenterActivity<UserActivityNewPhotoBinding, LivePhotoPresenter>
        implements PhotoUploadContract.PhotoUploadView {

    private PhotoProcessor photoProcessor;

    @Override
    protected void initView() {
        photoProcessor = new PhotoProcessor(this);
    }

    @Override
    protected void initListener() {
        photoProcessor.setCallback(new PhotoProcessor.PhotoCallback() {
            @Override
            public void onPhotosReady(List<String> photos) {
                // Only the first picked path is uploaded.
                getPresenter().uploadCover(photos.get(0));
            }
        });
        binding.tvUpload.setOnClickListener(v -> photoProcessor.startPhotoPick());
    }

    @Override
    protected void initData() {
        getPresenter().loadLivePhoto();
    }

    @Override
    public void showUploadUrl(String url) {
        // The returned url is not shown. Reloading brings the image, the status name and the
        // upload permission from the server together.
        getPresenter().loadLivePhoto();
    }

    @Override
    public void showUploadError(String message) {
        iBaseViewShowToast(message);
    }

    @Override
    public void showLivePhoto(LivePhotoBean result) {
        ImageLoader.loadPhoto(binding.ivLivePhoto, result.getShowPhotoUrl());
        binding.tvStatus.setText(result.getPhotoStatusName());
        // Once the server stops allowing uploads, the button is removed from the layout, not just
        // disabled.
        binding.tvUpload.setVisibility(result.getAllowUpLoadShowPhoto() ? View.VISIBLE : View.GONE);
    }
}
