package navbar;

import com.gyf.immersionbar.OSUtils;

/**
 * Tells com.gyf.immersionbar.j_2 which navigation bar setting the device keeps, from the ROM that
 * ImmersionBar's OSUtils detects.
 */
public final class NavBarUtils {
    
    private NavBarUtils() {
    }
    
    /**
     * MIUI keeps the setting as force_fsg_nav_bar.
     */
    public static boolean usesForceFsgSetting() {
        return OSUtils.isMIUI();
    }
    
    /**
     * EMUI keeps the setting as navigationbar_is_min.
     */
    public static boolean usesNavigationBarMinSetting() {
        return OSUtils.isEMUI();
    }
    
    /**
     * EMUI 3.x keeps navigationbar_is_min in the System table instead of the Global one.
     */
    public static boolean usesSystemSettings() {
        return OSUtils.isEMUI3_x();
    }
}
