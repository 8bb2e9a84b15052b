/*
 * Shows a modal notice with body text and an optional underlined link, filled either from a
 * message notice or from a system ad. findView copies the binding's views into fields, so
 * showNotice or showSystemAd must be called after the dialog's views exist. Both fill methods set
 * the text, and they hide the link row when the link is null or empty. Taps on the link, the
 * acknowledge text and the close icon all go to onViewClick, which either opens the link through
 * the web route or dismisses.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ViewImportantNoticeBinding;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.server.entity.SystemAdBean;

public class ImportantNoticeDialog extends BaseDialog<ViewImportantNoticeBinding> {


    /**
     * Holds the notice last passed to showNotice, or a new empty instance after showSystemAd.
     */
    private ImNoticeMessage notice;
    /**
     * These view fields stay null until findView assigns them from mBinding.
     */
    TextView contentText;
    TextView linkText;
    TextView knowText;
    ImageView closeImage;



    public ImportantNoticeDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected ViewImportantNoticeBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return ViewImportantNoticeBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_important_notice;
    }

    public void showNotice(ImNoticeMessage bean) {
        // A null notice is ignored, so the dialog keeps whatever text and link it showed before.
        if (bean == null) {
            return;
        }
        notice = bean;
        contentText.setText(bean.getText());
        String link = bean.getLink();
        if (link != null && !link.isEmpty()) {
            linkText.setVisibility(View.VISIBLE);
            SpannableString underlineSpannableString = new SpannableString(link);
            // The underline covers the whole link, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from taking the underline.
            underlineSpannableString.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkText.setText(underlineSpannableString);
        } else {
            linkText.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView() {
    }


    @Override
    protected void findView() {
        super.findView();
        closeImage = mBinding.ivClose;
        knowText = mBinding.tvKnow;
        contentText = mBinding.tvContent;
        linkText = mBinding.tvLink;
    }


    public void showSystemAd(SystemAdBean adBean) {
        if (adBean == null) {
            return;
        }
        // The display steps match showNotice, but the ad data is not kept: notice is replaced by
        // an empty message.
        notice = new ImNoticeMessage();
        contentText.setText(adBean.getText());
        String link = adBean.getLink();
        if (link != null && !link.isEmpty()) {
            linkText.setVisibility(View.VISIBLE);
            SpannableString underlineSpannableString = new SpannableString(link);
            underlineSpannableString.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkText.setText(underlineSpannableString);
        } else {
            linkText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.tvLink.setOnClickListener(this::onViewClick);
        mBinding.tvKnow.setOnClickListener(this::onViewClick);
        mBinding.ivClose.setOnClickListener(this::onViewClick);

    }


    /**
     * The link tap reads the link shown in linkText, which is set only by showNotice or showSystemAd. Both close
     * controls just dismiss.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLink) {
            // The URL sent to the web route is the displayed link text, so linkText must hold the
            // plain link string set by the fill methods.
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", linkText.getText().toString())
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.tvKnow) {
            dismiss();
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

}
