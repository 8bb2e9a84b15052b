package com.syrabex.applive.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.databinding.LiveActivityPartyConfigBinding;
import com.syrabex.applive.ui.presenter.PartyStartPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.PartyBgBean;
import com.syrabex.libservice.server.entity.PartyConfigBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.mvp.contract.PartyRoomContract;

/**
 * Sets up and starts the user's own party (/live/PartyConfigActivity, from the party tab): the
 * cover (a picked image, uploaded); Start sends partyStart over IM and opens the party room as its
 * host. The presenter can list games and backgrounds, but neither the start nor any call in the
 * tree takes such a choice, so the page offers none.
 */
@Route(path = RouterPaths.LIVE_PARTY_CONFIG)
public class PartyConfigActivity extends BasePresenterActivity<LiveActivityPartyConfigBinding, PartyStartPresenter>
        implements PartyRoomContract.PartyRoomView {

    private static final int REQUEST_COVER = 1101;

    private PartyConfigBean config;

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.imgCover.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_COVER));
        binding.tvStart.setOnClickListener(v -> getPresenter().startParty(
                config == null ? 0 : config.getDefaultPartyType(), UserUtil.getUserId(), UserUtil.getUserId(), 0));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadPartyConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_COVER || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked image is copied to a file of the app's own, which the upload reads.
        Uri uri = data.getData();
        File file = new File(getCacheDir(), "party_cover.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            iBaseViewShowToast(e.getMessage());
            return;
        }
        getPresenter().uploadCover(file.getAbsolutePath());
    }

    /** Not offered (see above). */
    @Override
    public void showGames(List<GameBean> data) {
    }

    /** Not offered (see above). */
    @Override
    public void showBackgrounds(List<PartyBgBean> suggestBgBean) {
    }

    @Override
    public void showPartyConfig(PartyConfigBean data) {
        config = data;
    }

    @Override
    public void showCoverPhoto(UserPhotoBean data) {
        ImageLoader.loadImage(binding.imgCover, data.getPhotoUrl());
    }

    /** The start did not go through (the presenter has said why): the user stays to try again. */
    @Override
    public void onRoomLeft() {
    }

    /** The party is started and entered: its room opens with the user as host. */
    @Override
    public void onRoomEnd() {
        ARouter.getInstance().build(RouterPaths.LIVE_PARTY_ROOM)
                .withBoolean("isPartyHost", true)
                .withBoolean("isNineSeat", config != null && config.getDefaultPartyType() == 1)
                .navigation();
        finish();
    }
}
