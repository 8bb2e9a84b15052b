/*
 * Binds DiscoverBean entries into discover cards built from LiveItemDiscoverBinding. The base
 * adapter creates holders through createViewBindingHolder and sends each bind through convertItem
 * to bindItem. bindItem fills the identity fields through bindBasicInfo, then sets the price, the
 * badges, the layout margin, the poster and the click ids. When a discount applies, the price area
 * shows a struck-through original price next to the discounted one; otherwise it shows a single
 * formatted price. The bottom margin depends on the current user's free call count, which is read
 * at bind time, so a change to that count shows only on rows bound afterwards.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemDiscoverBinding;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.syrabex.libservice.utils.UserUtil;

import java.util.Locale;

public class LiveDiscoverAdapter extends BaseViewBindingAdapter<DiscoverBean, LiveDiscoverAdapter.DiscoverViewHolder> {


    public LiveDiscoverAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(DiscoverViewHolder holder, DiscoverBean item) {
        bindItem(holder, item);
    }

    /**
     * Public so callers can rebind a holder directly. A null item returns before any view is
     * touched, so the holder keeps what it showed for its last item.
     */
    public void bindItem(DiscoverViewHolder holder, DiscoverBean item) {
        if (item == null) {
            return;
        }
        // The call button gets its icon and starts animating on every bind, whatever
        // item.getState() is.
        holder.binding.callLiveButton.setCallRes(R.drawable.live_discover_call);
        holder.binding.callLiveButton.startAnim();


        bindBasicInfo(holder, item);


        // TextUtils.isEmpty is true for null as well as "", so a missing nickname shows as blank
        // text and null never reaches setText.
        if (TextUtils.isEmpty(item.getNickname())) {
            holder.binding.tvName.setText("");
        } else {
            holder.binding.tvName.setText(item.getNickname());
        }

        holder.binding.stateView.setState(item.getState());
        // A discount applies only when the percent is below 100 and the price is positive.
        // Example: a converted price of 45 at 85 percent gives 45 * 85 / 100.0 = 38.25, which the
        // int cast truncates to 38.
        if (item.getCallVideoDiscountPercent() < 100 && item.getCallVideoPrice() > 0) {
            holder.binding.tvOldToken.setVisibility(View.VISIBLE);
            int originalPrice = AppPriceHelper.convertPrice(item.getCallVideoPrice());
            // ORing the strike-through flag into the current flags keeps the paint's other flags
            // set.
            holder.binding.tvOldToken.getPaint().setFlags(holder.binding.tvOldToken.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.tvOldToken.setText(CallChargeText.formatConvertedPrice(originalPrice, context));
            int discountPrice = (int) (originalPrice * item.getCallVideoDiscountPercent() / 100.0);
            holder.binding.tvToken.setText(CallChargeText.formatConvertedPrice(discountPrice, context));
        } else {
            holder.binding.tvOldToken.setVisibility(View.GONE);
            // Without a discount, the raw price goes to formatPrice. The discount branch instead
            // formats prices that have already passed through AppPriceHelper.convertPrice.
            holder.binding.tvToken.setText(CallChargeText.formatPrice(item.getCallVideoPrice(), context));
        }

        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // rated and unrated items.
        holder.binding.imgExcellent.setVisibility(item.getRate() == 1 ? View.VISIBLE : View.INVISIBLE);

        ViewGroup.LayoutParams layoutParams = holder.binding.layoutItem.getLayoutParams();
        // Only margin-capable layout params carry a bottom margin; any other params are left
        // unchanged.
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            if(UserUtil.getUser().getTodayFreeCallCount() > 0){
                ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = ConvertUtils.dp2px(45);
            }else {
                ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = ConvertUtils.dp2px(35);
            }
        }


        ImageLoader.loadRoundImage(holder.binding.imgPoster, item.getShowUrl(), 12);

        // These ids are delivered to the adapter's item child click listener, which decides what
        // each tap does.
        holder.addOnClickListener(R.id.imgCall);
        holder.addOnClickListener(R.id.layoutItem);
        holder.addOnClickListener(R.id.tvName);

        // The rating and bonus debug line is shown only when the app is not on the production
        // server.
        if (!ServerEnvChecker.isProdServer()) {
            holder.binding.tvTest.setVisibility(View.VISIBLE);
            holder.binding.tvTest.setText(String.format(Locale.getDefault(), "%s：%s", item.getRating(), String.valueOf(item.getBonus())));
        }
    }

    /**
     * The country flag is hidden when the country is null or empty, while gender, age, charm and
     * rich levels are set on every bind.
     */
    private void bindBasicInfo(DiscoverViewHolder holder, DiscoverBean item) {
        if (TextUtils.isEmpty(item.getCountry())) {
            holder.binding.ivCountry.setVisibility(View.GONE);
        } else {
            holder.binding.ivCountry.setVisibility(View.VISIBLE);
            holder.binding.ivCountry.setFlag(item.getCountry());
        }

        // The birthday is turned into a string and then parsed by NumberUtil.parseLong before it
        // is passed along with the sex.
        holder.binding.atGender.setGenderAndAge(item.getSex(), NumberUtil.parseLong(String.valueOf(item.getBirthday())));
        holder.binding.atCharm.setValue(AppPriceHelper.getInstance().getLevel(item.getCharms()));
        holder.binding.atRich.setValue(AppPriceHelper.getInstance().getLevel(item.getRichs()));
    }

    @Override
    protected LiveDiscoverAdapter.DiscoverViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new LiveDiscoverAdapter.DiscoverViewHolder(LiveItemDiscoverBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Keeps the generated binding so binds reach views directly.
     */
    static class DiscoverViewHolder extends BaseViewHolder {

        private final LiveItemDiscoverBinding binding;

        public DiscoverViewHolder(LiveItemDiscoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
