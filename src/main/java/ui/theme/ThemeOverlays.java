/*
 * Wraps a view's Context in an OverlayContextWrapper for the overlay resolved from
 * materialThemeOverlay, then layers any theme set in the view's attributes on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melnovio.gameapple.R;

import view.OverlayContextWrapper;

public final class ThemeOverlays {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context with the materialThemeOverlay theme when one is set and not already applied.
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay, and the original context is returned.
        int themeOverlay = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skips wrapping again when the context already carries this same overlay.
        boolean alreadyWrapped = context instanceof OverlayContextWrapper && ((OverlayContextWrapper)context).themeResource == themeOverlay;
        if (themeOverlay != 0 && !alreadyWrapped) {
            OverlayContextWrapper wrapped = new OverlayContextWrapper(context, themeOverlay);
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeResId = ta.getResourceId(0, 0);
            int appCompatTheme = ta.getResourceId(1, 0);
            ta.recycle();
            // Prefer android:theme, fall back to app:theme
            if (themeResId == 0) {
                themeResId = appCompatTheme;
            }
            if (themeResId != 0) {
                // force is true, so the view's own theme overrides any value the overlay set.
                wrapped.getTheme().applyStyle(themeResId, true);
            }
            return wrapped;
        }
        return context;
    }
}
