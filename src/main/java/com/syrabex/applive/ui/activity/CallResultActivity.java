/*
 * The presenter is asked for the call's result and for the label list in initData. It answers
 * through showGradeResult, showLanguages and showGradeTip. Submitting a grade gathers the selected
 * icon position and the codes of the selected labels and passes them to the presenter. Both
 * onGradeSuccess and onGradeClosed end in leave, so grading and closing exit the same way.
 */
package com.syrabex.applive.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityCallResultBinding;
import com.syrabex.applive.server.entiey.EvaluationIconBean;
import com.syrabex.applive.ui.adapter.EvaluationIconAdapter;
import com.syrabex.applive.ui.adapter.EvaluationLabelAdapter;
import com.syrabex.applive.ui.presenter.CallGradePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.language.LanguageManager;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.CallGradeContract;

/**
 * The page after a connected call (/live/callResult, extra callBean): the call's length and what
 * it cost or earned, as the server counted them, five grade icons and the call labels to choose,
 * and sending the grade. Closing leaves the call ungraded. Either way the user goes back to the
 * live room the call came from, if any.
 */
@Route(path = "/live/callResult")
public class CallResultActivity extends BasePresenterActivity<LiveActivityCallResultBinding, CallGradePresenter>
        implements CallGradeContract.CallGradeView {

    /**
     * Sets both the number of icons and the grid's column count, so all five icons fit in one row.
     */
    private static final int GRADES = 5;

    @Autowired(name = "callBean")
    public CallBean callBean;

    private EvaluationIconAdapter gradeAdapter;
    private EvaluationLabelAdapter labelAdapter;

    @Override
    protected void initView() {
        gradeAdapter = new EvaluationIconAdapter(this);
        binding.rvGrade.setLayoutManager(new GridLayoutManager(this, GRADES));
        binding.rvGrade.setAdapter(gradeAdapter);
        List<EvaluationIconBean> icons = new ArrayList<>();
        for (int i = 0; i < GRADES; i++) {
            icons.add(new EvaluationIconBean(R.drawable.live_grade_select, R.drawable.live_grade_unselect));
        }
        gradeAdapter.setNewData(icons);
        // Each grade icon carries its grade, 1 to 5, which the art would show.
        binding.rvGrade.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // The text is set each time a row attaches, so a reused view shows the number for its
            // new position. For example, the third icon, at position 2, shows "3".
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ((TextView) view.findViewById(R.id.tvGrade)).setText(String.valueOf(binding.rvGrade.getChildAdapterPosition(view) + 1));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        labelAdapter = new EvaluationLabelAdapter(this);
        binding.rvLabel.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvLabel.setAdapter(labelAdapter);
        // callBean may be null here; the page only finishes on a null callBean in initData.
        if (callBean != null && callBean.getOtherUser() != null) {
            binding.tvName.setText(callBean.getOtherUser().getNickname());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        gradeAdapter.setOnItemChildClickListener((adapter, view, position) -> gradeAdapter.toggleSelectedPosition(position));
        // The label's text is looked up through LanguageManager for the item at the clicked
        // position and passed along with that position.
        labelAdapter.setOnItemChildClickListener((adapter, view, position) ->
                labelAdapter.toggleLabel(LanguageManager.getInstance().getText(labelAdapter.getData().get(position)), position));
        binding.tvSubmit.setOnClickListener(v -> sendGrade());
        binding.tvClose.setOnClickListener(v -> getPresenter().closeGrade());
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a call there is nothing to query or grade, so the page closes at once.
        if (callBean == null) {
            finish();
            return;
        }
        getPresenter().queryCallResult(callBean.getCallId());
        getPresenter().loadLabels();
    }

    private void sendGrade() {
        List<Integer> labels = new ArrayList<>();
        // Selected indexes are mapped to the codes of the labels at those positions. For example,
        // selecting indexes 0 and 3 sends the codes of items 0 and 3.
        for (int index : labelAdapter.getSelectedIndexes()) {
            labels.add(labelAdapter.getData().get(index).getCode());
        }
        // When the other user is missing, 0 is sent as their id.
        long otherId = callBean.getOtherUser() == null ? 0 : callBean.getOtherUser().getUserId();
        // The grade is one more than the selected icon position, so selecting position 3 sends
        // grade 4.
        getPresenter().sendGrade(callBean.getCallId(), otherId, gradeAdapter.getSelectedPosition() + 1, labels);
    }

    @Override
    public void showLanguages(List<LanguageBean> data) {
        labelAdapter.setNewData(data);
    }

    @Override
    public void showGradeResult(CallResult result) {
        // The duration is multiplied by 1000 before formatting, so a value of 65 is passed as
        // 65000.
        binding.tvCallTime.setText(getString(R.string.live_call_grade_time, DateUtils.formatDurationTime(result.getDuration() * 1000)));
        // The user who paid sees the total cost; the other user sees the total earnings.
        if (result.getPayUserId() == UserUtil.getUserId()) {
            binding.tvCallCost.setText(getString(R.string.live_call_grade_cost, result.getTotalCost()));
        } else {
            binding.tvCallCost.setText(getString(R.string.live_call_grade_earned, result.getTotalEarnings()));
        }
    }

    @Override
    public void showGradeTip(String tip) {
        // The tip view shows only once the presenter supplies a tip.
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.tvTip.setText(tip);
    }

    @Override
    public void onGradeSuccess() {
        iBaseViewShowToast(getString(R.string.live_call_grade_thanks));
        leave();
    }

    @Override
    public void onGradeClosed() {
        leave();
    }

    private void leave() {
        // The return to the live room happens only when the call came from one, meaning its room
        // id is positive. The page finishes in either case.
        if (callBean.getFromLiveRoomId() > 0) {
            LiveRoomNavigator.returnToLiveRoom();
        }
        finish();
    }
}
