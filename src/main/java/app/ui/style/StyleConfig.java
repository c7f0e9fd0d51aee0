/*
 * Collects the five style groups and hands them out through getters that never return null. Two
 * calls to any of the first four getters while its field is unset return different objects, so
 * changes made to one of them are not seen by the next caller. getAnimStyle instead stores its
 * default, so later calls share it.
 */
package app.ui.style;

public class StyleConfig {
    
    private MainStyle albumStyle;
    private SelectionStyle selectionStyle;
    private PictureStyle pictureStyle;
    private PreviewStyle previewStyle;
    private AnimStyle animStyle;
    
    // Unset styles fall back to a fresh default instance that is not stored.
    public MainStyle getAlbumStyle() {
        return albumStyle == null ? new MainStyle() : albumStyle;
    }
    
    public SelectionStyle getSelectionStyle() {
        return selectionStyle == null ? new SelectionStyle() : selectionStyle;
    }
    
    public PictureStyle getPictureStyle() {
        return pictureStyle == null ? new PictureStyle() : pictureStyle;
    }
    
    public PreviewStyle getPreviewStyle() {
        return previewStyle == null ? new PreviewStyle() : previewStyle;
    }
    
    public AnimStyle getAnimStyle() {
        // Created on the first call and then kept, so every later caller and any change to its
        // public fields share this one instance.
        if (animStyle == null) {
            animStyle = AnimStyle.createDefault();
        }
        return animStyle;
    }
}
