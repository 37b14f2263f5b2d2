/*
 * Moves the tab indicator between tabs by fading instead of sliding: it fades out on the starting
 * tab, then jumps to the target tab and fades back in.
 */
package tabanimation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationLerp;

public class TabFadeAnimator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, @NonNull Drawable indicator) {
        // Up to fraction 0.5 the bounds follow the starting tab; from 0.5 on they switch to the
        // target tab, where alpha is at its lowest.
        RectF rectF = calculateIndicatorWidthForTab(tabLayout, (fraction < 0.5 ? startTitle : endTitle));
        float alpha = fraction < 0.5 ?
                AnimationLerp.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, fraction) :
                AnimationLerp.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, fraction);
        //调整起始位置和结束为止
        indicator.setBounds((int) rectF.left, indicator.getBounds().top, (int) rectF.right, indicator.getBounds().bottom);
        //调整透明度，产生渐入渐出的效果
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
