package navbar;

/**
 * Told by the navigation bar observer (com.gyf.immersionbar.j_2) when the device's navigation bar
 * setting changes.
 */
public interface ModeChangeListener {
    
    void onModeChanged(boolean show);
}
