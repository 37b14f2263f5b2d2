package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

import textstyle.TextAppearance;
import textstyle.TextAppearanceFontCallback;

/**
 * Holds a TextPaint whose width for the current text is measured once and cached until the d flag
 * asks for a new measurement.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class w_2 {

    /**
     * The delegate is held through a WeakReference, so every call site must null-check get()
     * before using it.
     */
    public interface b_2 {

        void a();

        boolean onStateChange(@NonNull int[] state);

        @NonNull
        int[] getState();
    }

    // Paint used to measure and draw the text
    @NonNull
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // Currently applied text appearance
    @Nullable
    public TextAppearance f;

    // Cached width of the last measured text
    public float c;

    // Whether the cached width has to be measured again
    public boolean d = true;

    // Delegate that is notified about text and state changes
    @Nullable
    public WeakReference<b_2> e = new WeakReference<>(null);

    @NonNull
    public final TextAppearanceFontCallback b = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
            // A synchronously resolved font needs nothing here, because h() sets d and calls the
            // delegate itself after the update calls return.
            if (!fontResolvedSynchronously) {
                // If the font is being loaded asynchronously, we're currently using fallback fonts to
                // draw the text. So we need to refresh the layout when the font is available.
                w_2.this.d = true;
                b_2 delegateRefView = w_2.this.e.get();
                if (delegateRefView != null) {
                    delegateRefView.a();
                }
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            // A failed retrieval is handled like a late font: the cached width is marked stale and
            // the delegate is called again.
            w_2.this.d = true;
            b_2 view = w_2.this.e.get();
            if (view != null) {
                view.a();
            }
        }
    };

    public w_2(@Nullable b_2 delegate) {
        g(delegate);
    }

    /**
     * Uncached measurement. A null text gives 0, and an empty text measures zero characters.
     */
    public final float c(@Nullable CharSequence text) {
        if (text == null) {
            return 0f;
        }
        return a.measureText(text, 0, text.length());
    }

    /**
     * While d is false this returns the cached width whatever text is passed. Callers must set d,
     * through i(true) or h(), whenever the text changes.
     */
    public float f(String text) {
        if (!d) {
            return c;
        }

        float textWidth = c(text);
        c = textWidth;
        d = false;
        return textWidth;
    }

    @Nullable
    public TextAppearance d() {
        return f;
    }

    public void g(@Nullable b_2 delegate) {
        e = new WeakReference<>(delegate);
    }

    /**
     * Applies the given text appearance to the text paint and notifies the delegate.
     * Nothing happens if the same appearance is already set.
     *
     * @param textAppearance the text appearance to apply; if null, no styling will be applied
     */
    public void h(@Nullable TextAppearance textAppearance, Context context) {
        // This is a reference comparison, so re-passing the same instance does nothing and calls
        // no delegate.
        if (this.f != textAppearance) {
            this.f = textAppearance;

            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, a, b);
                b_2 view = e.get();
                if (view != null) {
                    // The delegate's state is copied into the paint between the two update calls,
                    // so updateDrawState runs with drawableState already set.
                    a.drawableState = view.getState();
                }
                textAppearance.updateDrawState(context, a, b);
                d = true;
            }

            // The delegate is notified even when the appearance is cleared to null, but d is left
            // unchanged in that case.
            b_2 view = e.get();
            if (view != null) {
                view.a();
                view.onStateChange(view.getState());
            }
        }
    }

    @NonNull
    public TextPaint e() {
        return a;
    }

    public void i(boolean needsMeasure) {
        this.d = needsMeasure;
    }

    /**
     * Requires a non-null appearance from an earlier h() call, because f is dereferenced without a
     * check.
     */
    public void updateTextPaintDrawState(Context context) {
        f.updateDrawState(context, a, b);
    }
}
