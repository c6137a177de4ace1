/*
 * Theme wrapper that keeps the theme resource id it was built with, so callers can tell which
 * overlay a context already carries.
 */
package view;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A ContextThemeWrapper that remembers the overlay theme it applies.
 */
public class OverlayContextWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public OverlayContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
