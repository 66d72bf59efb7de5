/*
 * A text view that replaces its typeface with the Raleway Bold font file from the app's assets.
 */
package com.velnolio.exams.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Raleway Bold font from assets.
 */
public class RalewayBoldTextView extends AppCompatTextView {
    /**
     * The two-argument constructor is the one used when the view is inflated from a layout.
     */
    public RalewayBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf"));
    }
}
