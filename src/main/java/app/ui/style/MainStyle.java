package app.ui.style;

/**
 * The album style StyleConfig hands out. It holds no settings yet; a fresh instance is the default.
 */
public class MainStyle {
}
