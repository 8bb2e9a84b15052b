package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Keeps one fragment per tab in a container: each is made from its route when first shown, and
 * showing one hides the others.
 */
public class TabFragmentAdapter {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<HomeTab> tabs;
    private final Fragment[] fragments;
    private int currentIndex = -1;

    public TabFragmentAdapter(FragmentManager fragmentManager, int containerId, List<HomeTab> tabs, int first) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tabs = tabs;
        this.fragments = new Fragment[tabs.size()];
        getFragment(first);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return currentIndex < 0 ? null : fragments[currentIndex];
    }

    public Object getCurrentItem() {
        return getCurrentFragment();
    }

    /**
     * Shows the fragment of the tab at index, making it the current one, and returns it (null when
     * its route gives no fragment).
     */
    public Fragment getFragment(int index) {
        if (index < 0 || index >= tabs.size()) {
            return null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments[index] == null) {
            Object fragment = ARouter.getInstance().build(tabs.get(index).getPath()).navigation();
            if (fragment instanceof Fragment) {
                fragments[index] = (Fragment) fragment;
                transaction.add(containerId, fragments[index]);
            }
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                continue;
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        return fragments[index];
    }
}
