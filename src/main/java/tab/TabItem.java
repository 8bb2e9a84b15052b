package tab;

/**
 * A tab of a tab row: its title.
 */
public class TabItem {

    private final String tabTitle;

    public TabItem(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }
}
