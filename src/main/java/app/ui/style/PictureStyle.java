/*
 * Groups fifty-three settings for selection, paging, camera, compression and cropping, each read
 * through a plain getter. The class declares no constructor and no setters, so its state is
 * whatever the field defaults and initializers give. A fresh instance, such as the one
 * StyleConfig.getPictureStyle returns when none is stored, reports 0 for every int, false for
 * every flag and null for every string and array.
 */
package app.ui.style;

public class PictureStyle {
    
    private String languageTag;
    private boolean enablePreview;
    private boolean enableCrop;
    /**
     * This is the only field with an explicit initializer, and it assigns the same false a boolean
     * would get anyway, so every flag starts false.
     */
    private boolean enableCamera = false;
    private boolean enableCompress;
    private boolean enableWebp;
    private boolean enableVideo;
    private boolean enableGif;
    /**
     * Nothing here relates the two selection limits, so readers get them as separate raw ints and
     * must handle a minimum above the maximum themselves.
     */
    private int maxSelectNum;
    private int minSelectNum;
    /**
     * The paging and count values default to 0, so a caller that divides by them or uses them as a
     * size must handle 0.
     */
    private int currentPage;
    private int previewCount;
    private int spanCount;
    private int imageSpanCount;
    private int mediaType;
    private int maxVideoCount;
    private int pageSize;
    private int pageNumber;
    private int videoMinSecond;
    private int gridColumns;
    private int animationType;
    /**
     * The request and result codes all default to 0, so two codes left unset read as equal.
     */
    private int cameraRequestCode;
    private int galleryRequestCode;
    private int sortOrder;
    private int sortType;
    private int zoomRatio;
    private int compressRatio;
    private int compressWidth;
    private int compressHeight;
    private int thumbnailCount;
    private int compressQuality;
    private int compressMaxPx;
    private int compressMinPx;
    private int lastPosition;
    private int requestCode;
    private int resultCode;
    private int cropMode;
    private int cropAlpha;
    private int cropType;
    private int cropWidthValue;
    private int cropHeightValue;
    private int cropOffset;
    private int cropMinWidth;
    private int cropMaxWidth;
    private int cropStyle;
    /**
     * The paths stay null until set, so callers must check them before building files from them.
     */
    private String cameraPath;
    private String outputPath;
    private String cropDirectory;
    private int videoMaxSecond;
    /**
     * The four arrays stay null until set.
     */
    private int[] ratioArray;
    private int[] exportSizes;
    private int[] thumbnailSizes;
    private int[] ratioFilter;
    
    /**
     * Each getter returns its field as stored, with no fallback value, unlike StyleConfig, which
     * substitutes whole default objects.
     */
    public int getMaxSelectNum() {
        return maxSelectNum;
    }
    
    public int getPreviewCount() {
        return previewCount;
    }
    
    public int getSpanCount() {
        return spanCount;
    }
    
    public int getImageSpanCount() {
        return imageSpanCount;
    }
    
    public String getLanguageTag() {
        return languageTag;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public int getPageNumber() {
        return pageNumber;
    }
    
    public int getGridColumns() {
        return gridColumns;
    }
    
    public int getMinSelectNum() {
        return minSelectNum;
    }
    
    public int getCurrentPage() {
        return currentPage;
    }
    
    public int getCameraRequestCode() {
        return cameraRequestCode;
    }
    
    public String getCameraPath() {
        return cameraPath;
    }
    
    public int getResultCode() {
        return resultCode;
    }
    
    public int getRequestCode() {
        return requestCode;
    }
    
    public int getAnimationType() {
        return animationType;
    }
    
    public String getOutputPath() {
        return outputPath;
    }
    
    public int getVideoMaxSecond() {
        return videoMaxSecond;
    }
    
    public int getVideoMinSecond() {
        return videoMinSecond;
    }
    
    public int getCropHeightValue() {
        return cropHeightValue;
    }
    
    public int getCropMode() {
        return cropMode;
    }
    
    public boolean isEnablePreview() {
        return enablePreview;
    }
    
    public boolean isEnableCrop() {
        return enableCrop;
    }
    
    public boolean isEnableCamera() {
        return enableCamera;
    }
    
    public boolean isEnableCompress() {
        return enableCompress;
    }
    
    public boolean isEnableWebp() {
        return enableWebp;
    }
    
    public boolean isEnableVideo() {
        return enableVideo;
    }
    
    public int getMediaType() {
        return mediaType;
    }
    
    public boolean isEnableGif() {
        return enableGif;
    }
    
    public int getMaxVideoCount() {
        return maxVideoCount;
    }
    
    public String getCropDirectory() {
        return cropDirectory;
    }
    
    public int getCompressQuality() {
        return compressQuality;
    }
    
    public int getCompressMaxPx() {
        return compressMaxPx;
    }
    
    public int getCompressMinPx() {
        return compressMinPx;
    }
    
    public int getCropMinWidth() {
        return cropMinWidth;
    }
    
    public int getCropMaxWidth() {
        return cropMaxWidth;
    }
    
    /**
     * The array getters return the stored array itself, not a copy, so writing into the returned
     * array changes this style for every other reader.
     */
    public int[] getRatioArray() {
        return ratioArray;
    }
    
    public int getSortOrder() {
        return sortOrder;
    }
    
    public int getSortType() {
        return sortType;
    }
    
    public int[] getExportSizes() {
        return exportSizes;
    }
    
    public int getZoomRatio() {
        return zoomRatio;
    }
    
    public int getLastPosition() {
        return lastPosition;
    }
    
    public int getCompressRatio() {
        return compressRatio;
    }
    
    public int getCompressWidth() {
        return compressWidth;
    }
    
    public int getCropStyle() {
        return cropStyle;
    }
    
    public int getGalleryRequestCode() {
        return galleryRequestCode;
    }
    
    public int[] getThumbnailSizes() {
        return thumbnailSizes;
    }
    
    public int getThumbnailCount() {
        return thumbnailCount;
    }
    
    public int getCompressHeight() {
        return compressHeight;
    }
    
    public int getCropOffset() {
        return cropOffset;
    }
    
    public int[] getRatioFilter() {
        return ratioFilter;
    }
    
    public int getCropWidthValue() {
        return cropWidthValue;
    }
    
    public int getCropAlpha() {
        return cropAlpha;
    }
    
    public int getCropType() {
        return cropType;
    }
}
