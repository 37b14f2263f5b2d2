/*
 * Slides the tab indicator between tabs with its two edges on different sine curves, so it
 * stretches toward the target and then shrinks onto it.
 */
package tabanimation;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationLerp;

public
class TabIndicatorSlideAnimator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, @NonNull Drawable indicator) {
        RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);
        float startFraction;
        float endFraction;
        // The edge on the side of travel uses ease-out and leads, while the other uses ease-in and
        // trails; at fraction 0.5 ease-out gives about 0.707 and ease-in about 0.293, so when
        // moving right the right edge is 70.7% of the way and the left edge 29.3%.
        boolean isMovingRight = startIndicator.left < endIndicator.left;
        if (isMovingRight) {
            startFraction = easeInSine(fraction);
            endFraction = easeOutSine(fraction);
        } else {
            startFraction = easeOutSine(fraction);
            endFraction = easeInSine(fraction);
        }
        // Only left and right change; top and bottom keep the indicator's current values, and tab
        // edges are truncated to int before blending.
        indicator.setBounds(
                AnimationLerp.lerp((int) startIndicator.left, (int) endIndicator.left, startFraction),
                indicator.getBounds().top,
                AnimationLerp.lerp((int)startIndicator.right, (int)endIndicator.right, endFraction),
                indicator.getBounds().bottom);

    }

    /**
     * Sine ease-in curve: 1 - cos(input * PI / 2).
     */
    public
    static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (1 - Math.cos(input * Math.PI / 2));
    }

    /**
     * Sine ease-out curve: sin(input * PI / 2).
     */
    public
    static float easeOutSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (Math.sin(input * Math.PI / 2));
    }
}
