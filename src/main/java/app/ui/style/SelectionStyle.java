/*
 * Holds selection-screen text, colour, size and grid values behind getters, with no setters.
 * visible is the one field given a starting value, so a default instance's isVisible reports true
 * while every other value reads 0 or null.
 */
package app.ui.style;

public class SelectionStyle {
    
    private String buttonText;
    private int pageSize;
    /**
     * In Android a resource id of 0 names no resource, so code loading iconRes must handle the
     * unset case.
     */
    private int iconRes;
    private int iconPadding;
    /**
     * When read as an ARGB colour int, an unset colour of 0 is fully transparent.
     */
    private int selectedColor;
    private int tintColor;
    private int indicatorColor;
    private String indicatorText;
    private int cropWidth;
    /**
     * Grid counts default to 0, and a value below 1 passed as a GridLayoutManager span count
     * throws IllegalArgumentException.
     */
    private int columnCount;
    private int rowCount;
    private int unselectedColor;
    private String titleText;
    private int backgroundColor;
    private int titleSize;
    private int titleHeight;
    private String subtitle;
    private int spanCount;
    private int maxCount;
    private int cropHeight;
    private int bottomBarHeight;
    private int topBarHeight;
    /**
     * Starts true, so only an explicit assignment can hide it.
     */
    private boolean visible = true;
    
    /**
     * The getters return fields as stored, with no defaulting, and null text stays null.
     */
    public String getButtonText() {
        return buttonText;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public int getIconRes() {
        return iconRes;
    }
    
    public int getIconPadding() {
        return iconPadding;
    }
    
    public int getSelectedColor() {
        return selectedColor;
    }
    
    public int getTintColor() {
        return tintColor;
    }
    
    public int getIndicatorColor() {
        return indicatorColor;
    }
    
    public String getIndicatorText() {
        return indicatorText;
    }
    
    public int getCropWidth() {
        return cropWidth;
    }
    
    public int getColumnCount() {
        return columnCount;
    }
    
    public int getRowCount() {
        return rowCount;
    }
    
    public int getUnselectedColor() {
        return unselectedColor;
    }
    
    public String getTitleText() {
        return titleText;
    }
    
    public int getBackgroundColor() {
        return backgroundColor;
    }
    
    public int getTitleSize() {
        return titleSize;
    }
    
    public int getTitleHeight() {
        return titleHeight;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public int getSpanCount() {
        return spanCount;
    }
    
    public int getMaxCount() {
        return maxCount;
    }
    
    public int getCropHeight() {
        return cropHeight;
    }
    
    public int getBottomBarHeight() {
        return bottomBarHeight;
    }
    
    public int getTopBarHeight() {
        return topBarHeight;
    }
    
    public boolean isVisible() {
        return visible;
    }
}
