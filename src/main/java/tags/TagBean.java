package tags;

/**
 * One tag of a tags row: colours, text size and border width (0 for the defaults), the text, an
 * icon (0 for none) and the code it stands for.
 */
public class TagBean {

    private final int textColor;
    private final int textSize;
    private final int bgColor;
    private final int borderColor;
    private final int borderWidth;
    private final String text;
    private final int iconRes;
    private final String code;

    public TagBean(int textColor, int textSize, int bgColor, int borderColor, int borderWidth, String text, int iconRes, String code) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.text = text;
        this.iconRes = iconRes;
        this.code = code;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getCode() {
        return code;
    }
}
