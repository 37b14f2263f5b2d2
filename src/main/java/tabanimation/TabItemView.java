/*
 * A view that holds the text, icon and layout set in XML, read through the Material TabItem
 * attributes when it is built.
 */
package tabanimation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

public
class TabItemView extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int layoutResId;

    public
    TabItemView(Context context) {
        this(context, null);
    }

    public
    TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read once here, so the final fields hold the XML values and never
        // change; unset text and icon stay null, and an unset layout gives 0.
        final TintTypedArray array =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        text = array.getText(R.styleable.TabItem_android_text);
        icon = array.getDrawable(R.styleable.TabItem_android_icon);
        layoutResId = array.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycled after the three reads; the array must not be used past this point.
        array.recycle();
    }
}
