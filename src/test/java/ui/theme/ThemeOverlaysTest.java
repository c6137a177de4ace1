/*
 * Tests that ThemeOverlays.wrapWithOverlay applies a materialThemeOverlay attribute once, in an
 * OverlayContextWrapper, and returns the context unchanged when there is nothing to apply. A
 * view's own theme attribute is layered on top of the overlay.
 */
package ui.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.*;
import com.melnovio.gameapple.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import view.OverlayContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlaysTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * True only when the theme resolves isLightTheme to a non-zero value.
     */
    private static boolean isLight(Context c) {
        TypedValue v = new TypedValue();
        return c.getTheme().resolveAttribute(android.R.attr.isLightTheme, v, true) && v.data != 0;
    }

    @Test
    public void wrapsOnceWithOverlay() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material").build();
        Context wrapped = ThemeOverlays.wrapWithOverlay(app, attrs, 0, 0);
        assertEquals(android.R.style.Theme_Material, ((OverlayContextWrapper) wrapped).themeResource);
        // Theme.Material is a dark theme, so the overlay took effect.
        assertFalse(isLight(wrapped));
        // A context that already carries the overlay is returned as is, not wrapped again.
        assertSame(wrapped, ThemeOverlays.wrapWithOverlay(wrapped, attrs, 0, 0));
        // Without the overlay attribute the original context comes back.
        assertSame(app, ThemeOverlays.wrapWithOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void viewThemeAppliesOverOverlay() {
        // Both the platform theme attribute and the app's own theme attribute are checked.
        for (int themeAttr : new int[] {android.R.attr.theme, R.attr.theme}) {
            AttributeSet attrs = Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material")
                    .addAttribute(themeAttr, "@android:style/Theme.Material.Light").build();
            // The light view theme wins over the dark overlay.
            assertTrue(isLight(ThemeOverlays.wrapWithOverlay(app, attrs, 0, 0)));
        }
    }
}
