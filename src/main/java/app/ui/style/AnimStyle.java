/*
 * Holds a pair of enter and exit animation resource ids in public fields, together with current
 * copies that start equal to them. createDefault takes both ids from the picture library's
 * ps_anim_enter and ps_anim_exit resources.
 */
package app.ui.style;

import com.luck.picture.lib.R;

public class AnimStyle {
    
    public int enterAnim;
    public int exitAnim;
    public int currentEnterAnim;
    public int currentExitAnim;
    
    public AnimStyle(int animEnter, int animExit) {
        enterAnim = animEnter;
        exitAnim = animExit;
        currentEnterAnim = animEnter;
        currentExitAnim = animExit;
    }
    
    public static AnimStyle createDefault() {
        return new AnimStyle(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
    }
}
