package tabs;

import com.airbnb.lottie.LottieAnimationView;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The five tab buttons of the main screen: 0 home, 1 discover, 2 party, 3 messages, 4 me. A tap
 * marks the tab and tells the listener its position and mode.
 */
public class TabController {

    private final List<HomeTab> tabs = new ArrayList<>();
    private Function2<Integer, String, Unit> onTabChangeListener;
    private int selected;

    public TabController(HomeActivityHomeBinding binding) {
        HawkManager hawk = HawkManager.getInstance();
        tabs.add(new HomeTab(RouterHelper.getLiveHomePath(), hawk.homeTab, binding.tabHomeLayout, binding.lottieHome));
        tabs.add(new HomeTab(RouterHelper.getDiscoverPath(), hawk.liveTab, binding.tabLiveLayout, binding.lottieLive));
        tabs.add(new HomeTab(RouterHelper.getPartyHomePath(), hawk.partyTab, binding.tabPartyLayout, binding.lottieParty));
        tabs.add(new HomeTab(RouterHelper.getMessageHomePath(), hawk.messageTab, binding.tabMessageLayout, binding.lottieMessage));
        tabs.add(new HomeTab(RouterHelper.getMyFragmentPath(), hawk.myTab, binding.tabMyLayout, binding.lottieMy));
        for (int i = 0; i < tabs.size(); i++) {
            int position = i;
            tabs.get(i).getButton().setOnClickListener(v -> select(position));
        }
    }

    public List<HomeTab> getTabs() {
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
            onTabChangeListener.invoke(position, tabs.get(position).getMode());
        }
    }
}
