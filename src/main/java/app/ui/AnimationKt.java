/*
 * Starts an endless pulsing animation that shrinks a view to 88% on both axes and back again, with
 * linear timing.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class AnimationKt {

    public static final void pulseScale(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each animator runs 1 → 0.88 → 1, so a 1000 ms cycle ends at the starting scale and the
        // infinite repeat loops without a jump.
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.88f, 1f);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.88f, 1f);

        //设置循环次数
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        //animatorSet添加各种Animator，并统一设置动画播放的时长
        animatorSet.setDuration(1000L);
        animatorSet.playTogether(scaleX, scaleY);

        //设置线性插值器
        animatorSet.setInterpolator(new LinearInterpolator());
        //动画开播！
        animatorSet.start();
    }
}
