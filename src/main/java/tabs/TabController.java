/*
 * Builds the five HomeTab entries once in the constructor, in a fixed order. Each slot's route,
 * mode and label are chosen from the user's sex and party flag at that moment, and a click
 * listener is attached to each button. A click stores the position in selected, redraws every
 * button's selected state through refresh() and passes the position and that tab's mode to the
 * listener.
 */
package tabs;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syrabex.apphome.R;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.router.RouterHelper;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The five tab buttons of the main screen: 0 home, 1 the live rooms (for a woman, who hosts them,
 * the videos), 2 the party rooms where the user is shown them, else the match page, 3 messages,
 * 4 me. A tap marks the tab and tells the listener its position and mode.
 */
public class TabController {

    /**
     * Indexed by tab position; the index each click listener captures is the position in this
     * list.
     */
    private final List<HomeTab> tabs = new ArrayList<>();
    private Function2<Integer, String, Unit> onTabChangeListener;
    /**
     * Starts at 0, but no button is marked until refresh() or a click runs.
     */
    private int selected;

    public TabController(HomeActivityHomeBinding binding) {
        HawkManager hawk = HawkManager.getInstance();
        tabs.add(new HomeTab(RouterHelper.getLiveHomePath(), hawk.homeTab, binding.tabHomeLayout, binding.lottieHome));
        TextView liveLabel = binding.tabLiveLayout.findViewById(R.id.tvTabLive);
        if (UserUtil.isFemale()) {
            liveLabel.setText(R.string.home_tab_video);
            tabs.add(new HomeTab(RouterHelper.getVideoHomePath(), hawk.videoTab, binding.tabLiveLayout, binding.lottieLive));
        } else {
            tabs.add(new HomeTab(RouterHelper.getLiveRoomPath(), hawk.liveTab, binding.tabLiveLayout, binding.lottieLive));
        }
        // When party rooms are not shown, the same button and animation view serve the match page,
        // with only the label text changed.
        if (UserUtil.getUser().isShowParty()) {
            tabs.add(new HomeTab(RouterHelper.getPartyHomePath(), hawk.partyTab, binding.tabPartyLayout, binding.lottieParty));
        } else {
            ((TextView) binding.tabPartyLayout.findViewById(R.id.tvTabParty)).setText(R.string.home_tab_match);
            tabs.add(new HomeTab(RouterHelper.getHomeMatchPath(), hawk.matchTab, binding.tabPartyLayout, binding.lottieParty));
        }
        tabs.add(new HomeTab(RouterHelper.getMessageHomePath(), hawk.messageTab, binding.tabMessageLayout, binding.lottieMessage));
        tabs.add(new HomeTab(RouterHelper.getMyFragmentPath(), hawk.myTab, binding.tabMyLayout, binding.lottieMy));
        for (int i = 0; i < tabs.size(); i++) {
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable i.
            int position = i;
            tabs.get(i).getButton().setOnClickListener(v -> select(position));
        }
    }

    public List<HomeTab> getTabs() {
        // Returns the controller's own list, not a copy.
        return tabs;
    }

    public List<LottieAnimationView> getTabLottieViews() {
        List<LottieAnimationView> views = new ArrayList<>();
        for (HomeTab tab : tabs) {
            views.add(tab.getLottieView());
        }
        return views;
    }

    public void setOnTabChangeListener(Function2<Integer, String, Unit> listener) {
        this.onTabChangeListener = listener;
    }

    /**
     * Redraws the marks of the tab buttons.
     */
    public void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).getButton().setSelected(i == selected);
        }
    }

    private void select(int position) {
        selected = position;
        refresh();
        if (onTabChangeListener != null) {
            // Runs again on a tap of the tab already selected, since nothing compares position
            // with the previous selection.
            onTabChangeListener.invoke(position, tabs.get(position).getMode());
        }
    }
}
