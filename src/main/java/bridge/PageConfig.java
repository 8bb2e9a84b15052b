package bridge;

/**
 * How a web page was opened: the extra data handed to it (JSON) and the kind of host showing it.
 */
public class PageConfig {

    private String extraData;
    private String pageType;

    public PageConfig(String extraData, String pageType) {
        this.extraData = extraData;
        this.pageType = pageType;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getPageType() {
        return pageType;
    }
}
