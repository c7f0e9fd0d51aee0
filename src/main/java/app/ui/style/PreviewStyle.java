/*
 * Holds preview sizing, crop-frame and gesture values behind getters. setEnablePinch is the only
 * mutator, so enablePinch is the one value a caller can change. A default instance reports 0,
 * false or null for everything.
 */
package app.ui.style;

public class PreviewStyle {
    
    private int previewPosition;
    private int previewSize;
    private int maxCount;
    private int cropX;
    private int cropY;
    /**
     * The two ratio parts are separate ints that default to 0, so a caller dividing one by the
     * other must guard against zero.
     */
    private int cropRatioX;
    private int cropRatioY;
    private int cropFrame;
    private String cropLabel;
    private String titleText;
    private int backgroundAlpha;
    private int titleBarHeight;
    private int previewWidth;
    private int previewHeight;
    private int strokeWidth;
    private boolean enableZoom;
    private boolean enablePinch;
    private boolean enableScroll;
    /**
     * Gravity and the offsets are raw ints with no range check here.
     */
    private int gravity;
    private int offsetX;
    private int offsetY;
    
    public int getPreviewPosition() {
        return previewPosition;
    }
    
    public int getPreviewSize() {
        return previewSize;
    }
    
    public int getMaxCount() {
        return maxCount;
    }
    
    public int getCropX() {
        return cropX;
    }
    
    public int getCropY() {
        return cropY;
    }
    
    public int getCropRatioX() {
        return cropRatioX;
    }
    
    public int getCropRatioY() {
        return cropRatioY;
    }
    
    public int getCropFrame() {
        return cropFrame;
    }
    
    public String getCropLabel() {
        return cropLabel;
    }
    
    public int getGravity() {
        return gravity;
    }
    
    public int getOffsetX() {
        return offsetX;
    }
    
    public int getOffsetY() {
        return offsetY;
    }
    
    public String getTitleText() {
        return titleText;
    }
    
    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }
    
    public int getTitleBarHeight() {
        return titleBarHeight;
    }
    
    public int getPreviewWidth() {
        return previewWidth;
    }
    
    public int getPreviewHeight() {
        return previewHeight;
    }
    
    public int getStrokeWidth() {
        return strokeWidth;
    }
    
    public boolean isEnableZoom() {
        return enableZoom;
    }
    
    public boolean isEnablePinch() {
        return enablePinch;
    }
    
    public boolean isEnableScroll() {
        return enableScroll;
    }
    
    /**
     * On the fresh default that StyleConfig.getPreviewStyle returns when no style is stored, this
     * change is lost, because that instance is not kept.
     */
    public void setEnablePinch(boolean enable) {
        enablePinch = enable;
    }
}
