package com.syrabex.apphome.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.libservice.server.entity.OffRechargeBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The floating list of special recharge offers on the main screen: one row per offer, tapping a row
 * opens it, the close mark dismisses the list.
 */
public class OffRechargeSpecialView extends LinearLayout {

    private final List<OffRechargeBean> offers = new ArrayList<>();
    private Function1<Integer, Unit> onClick;
    private Function0<Unit> onClose;
    private int type;

    public OffRechargeSpecialView(Context context) {
        this(context, null);
    }

    public OffRechargeSpecialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * type is the offer dialog type the rows open (2 first recharge, 4 special); onClose runs when
     * the user closes the list.
     */
    public void setData(ArrayList<OffRechargeBean> list, int type, Function0<Unit> onClose) {
        this.type = type;
        this.onClose = onClose;
        offers.clear();
        offers.addAll(list);
        render();
    }

    public void setOnClick(Function1<Integer, Unit> onClick) {
        this.onClick = onClick;
    }

    /**
     * Removes the offer at position, then runs onRemoved.
     */
    public void removeItem(int position, Function0<Unit> onRemoved) {
        if (position >= 0 && position < offers.size()) {
            offers.remove(position);
            render();
        }
        onRemoved.invoke();
    }

    private void render() {
        removeAllViews();
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(0xFF666666);
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        addView(close);
        for (int i = 0; i < offers.size(); i++) {
            int position = i;
            OffRechargeBean offer = offers.get(i);
            TextView row = new TextView(getContext());
            row.setText(offer.getDiscount() != null ? offer.getDiscount() : offer.getDesc());
            row.setTextColor(0xFFFFFFFF);
            row.setBackgroundColor(type == 2 ? 0xFFFF4D8D : 0xFF8A4DFF);
            row.setPadding(12, 8, 12, 8);
            row.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.invoke(position);
                }
            });
            addView(row);
        }
    }
}
