/*
 * Lists a user's premium photos in a three-column grid, in one of three modes worked out on every
 * call from userId, the logged-in user and otherId. When viewing another user, tapping an unpaid
 * photo asks the support presenter to unlock it with coins. On one's own album, the add button
 * picks and uploads a photo, and a long press deletes one. When picking for a chat, taps toggle
 * photos in a selection that the send button posts on RxBus before closing. Presenter answers come
 * back through the view callbacks and change the adapter in place, except an unlock, which reloads
 * the whole list.
 */
package com.syrabex.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityPhotoPremiumBinding;
import com.syrabex.appuser.ui.presenter.PhotoPremiumPresenter;
import com.syrabex.appuser.ui.presenter.PhotoSupportPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.helper.PhotoProcessor;
import com.syrabex.libservice.server.entity.CostResultBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import app.contract.PaidPhotoContract;
import app.contract.PhotoPremiumContract;

/**
 * Premium photos of "userId". Another user's show locked until unlocked with coins (the server
 * charges and answers what it grants); one's own album adds a photo picked from the gallery, lets a
 * long press delete one, and, opened from a chat ("otherId"), picks photos to send there.
 */
@Route(path = "/user/photoPremium")
public class UserPhotoPremiumActivity extends BasePresenterActivity<UserActivityPhotoPremiumBinding, PhotoPremiumPresenter>
        implements PhotoPremiumContract.PhotoPremiumView, PaidPhotoContract.PaidPhotoView {

    @Autowired(name = "userId")
    long userId;
    @Autowired(name = "otherId")
    long otherId;
    @Autowired(name = "location")
    int location;

    /**
     * A second presenter, separate from getPresenter(), that sends the coin unlock requests.
     */
    private PhotoSupportPresenter supportPresenter;
    private PhotoProcessor photoProcessor;
    private PhotoAdapter adapter;
    /**
     * Photos chosen while picking, in tap order. The toggle and the cell labels both test
     * membership with UserPhotoBean.equals.
     */
    private final List<UserPhotoBean> selected = new ArrayList<>();

    private boolean isMine() {
        return userId == UserUtil.getUserId();
    }

    /**
     * Picking needs both conditions, the own album and a nonzero otherId. Opening one's own album
     * without otherId gives the plain managing mode.
     */
    private boolean isPicking() {
        return isMine() && otherId != 0;
    }

    @Override
    protected void initView() {
        supportPresenter = new PhotoSupportPresenter(this);
        adapter = new PhotoAdapter();
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhotos.setAdapter(adapter);
        // The visibility of both buttons is fixed once here, because userId and otherId do not
        // change after injection.
        binding.tvSend.setVisibility(isPicking() ? View.VISIBLE : View.GONE);
        binding.tvAdd.setVisibility(isMine() ? View.VISIBLE : View.GONE);
        photoProcessor = new PhotoProcessor(this);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            UserPhotoBean photo = adapter.getData().get(position);
            if (isPicking()) {
                // remove returns false when the photo was not selected, so one tap adds it and the
                // next removes it. notifyItemChanged rebinds just that cell so convert relabels
                // it.
                if (!selected.remove(photo)) {
                    selected.add(photo);
                }
                adapter.notifyItemChanged(position);
            } else if (!isMine() && !photo.isPay()) {
                supportPresenter.supportPhotoByCoins(photo.getPhotoId(), photo.getPhotoUrl());
            }
        });
        adapter.setOnItemLongClickListener((a, view, position) -> {
            if (isMine()) {
                getPresenter().deletePhoto(adapter.getData().get(position));
            }
            // Returning false on another user's album leaves the long press unconsumed.
            return isMine();
        });
        photoProcessor.setCallback(new PhotoProcessor.PhotoCallback() {
            @Override
            public void onPhotosReady(List<String> photos) {
                // Only the first picked path is uploaded, and the new photo is appended by the
                // success callback.
                getPresenter().uploadPhoto(photos.get(0));
            }
        });
        binding.tvAdd.setOnClickListener(v -> photoProcessor.startPhotoPick());
        binding.tvSend.setOnClickListener(v -> {
            // A copy of the selection is posted under the tag and the page closes. The copy is
            // sent even when the selection is empty.
            RxBus.get().post(new ArrayList<>(selected), "tagUserPhotoPremiumSelected");
            finish();
        });
    }

    @Override
    protected void initData() {
        getPresenter().loadPremiumPhotos(userId);
    }

    @Override
    public void iViewUploadPhotoPremiumSuccess(UserPhotoBean userPhotoBean) {
        adapter.addData(userPhotoBean);
    }

    @Override
    public void iViewDeletePhotoPremiumSuccess(UserPhotoBean photoId) {
        // The deleted bean is found by equals. If no listed photo matches, the list is left
        // unchanged.
        int index = adapter.getData().indexOf(photoId);
        if (index >= 0) {
            adapter.remove(index);
        }
    }

    @Override
    public void iViewRequestPhotoPremiumListSuccess(List<UserPhotoBean> list) {
        // Replaces the whole list, including after an unlock, so paid states come fresh from the
        // server.
        adapter.setNewData(list);
    }

    @Override
    public void showPhotoCost(CostResultBean resultBean) {
    }

    @Override
    public void showCostError(Throwable e) {
        iBaseViewShowToast(e.getMessage());
    }

    @Override
    public void showPhotoSupported() {
    }

    @Override
    public void showSupportError(Throwable e) {
        iBaseViewShowToast(e.getMessage());
    }

    /**
     * The list is read again: the server now answers the unlocked photo with its address.
     */
    @Override
    public void showPhotoUnlocked() {
        getPresenter().loadPremiumPhotos(userId);
    }

    @Override
    public void showUnlockError(Throwable e) {
        iBaseViewShowToast(e.getMessage());
    }

    @Override
    public void hideLoading() {
        iBaseViewHideLoading();
    }

    private class PhotoAdapter extends BaseQuickAdapter<UserPhotoBean, BaseViewHolder> {

        PhotoAdapter() {
            super(R.layout.user_item_photo_premium);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserPhotoBean item) {
            ImageLoader.loadImage((ImageView) helper.getView(R.id.ivPhoto), item.getPhotoUrl());
            int state;
            // Picking labels each photo selected or mine, one's own album labels all photos mine,
            // and another user's album shows unlocked for paid photos and locked for the rest.
            if (isPicking()) {
                state = selected.contains(item) ? R.string.user_photo_premium_selected : R.string.user_photo_premium_mine;
            } else if (isMine()) {
                state = R.string.user_photo_premium_mine;
            } else {
                state = item.isPay() ? R.string.user_photo_premium_unlocked : R.string.user_photo_premium_locked;
            }
            helper.setText(R.id.tvState, state);
        }
    }
}
