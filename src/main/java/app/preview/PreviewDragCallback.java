/*
 * Callbacks for a preview's drag lifecycle: start, enable toggle, scale, release and MagicalView
 * transform end.
 */
package app.preview;

import com.luck.picture.lib.magical.MagicalView;

public interface PreviewDragCallback {

    void onStart();

    void onDragEnabled(boolean enabled);

    void onScale(float floatNum);

    void onRelease();

    void onTransformEnd(MagicalView rv, boolean preparing);
}
