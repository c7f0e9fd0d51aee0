package navbar;

/**
 * Told by the navigation bar observer (com.gyf.immersionbar.NavigationBarModeObserver) when the device's navigation bar
 * setting changes.
 */
public interface ModeChangeListener {
    
    void onModeChanged(boolean show);
}
