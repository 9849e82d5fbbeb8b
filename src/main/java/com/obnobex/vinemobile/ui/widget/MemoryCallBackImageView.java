/*
 * Image view that drops its image and background drawables when it is detached from the window,
 * and then asks the runtime for a garbage collection.
 */
package com.obnobex.vinemobile.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MemoryCallBackImageView extends ImageView {

    public MemoryCallBackImageView(final Context context) {super(context);}

    public MemoryCallBackImageView(final Context context, final AttributeSet attrs) {super(context, attrs);}

    public MemoryCallBackImageView(final Context context, final AttributeSet attrs, final int defStyle) {super(context, attrs, defStyle);}

    @Override
	protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs after the superclass detach handling, so a view that is attached again shows
        // no image or background until new ones are set.
        setImageDrawable(null);

        if (Build.VERSION.SDK_INT >= 16) {
            setBackgroundDrawable(null);
        } else {
            setBackgroundDrawable(null);
        }
        System.gc();
    }
	
}
