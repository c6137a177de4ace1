/*
 * Tests the generated view binding for activity_main: inflating it and finding sample_text, and
 * bind's error when that view is missing.
 */
package com.melnovio.gameapple.databinding;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;
import android.widget.*;
import com.melnovio.gameapple.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesActivityMain() {
        FrameLayout parent = new FrameLayout(app);
        // Passing true attaches the inflated root to the parent as its first child.
        ActivityMainBinding b = ActivityMainBinding.inflate(LayoutInflater.from(app), parent, true);
        assertSame(b.getRoot(), parent.getChildAt(0));
        assertSame(b.getRoot().findViewById(R.id.sample_text), b.sampleText);
        assertEquals("Hello", b.sampleText.getText().toString());
    }

    @Test
    public void bindWithoutSampleTextNamesId() {
        TextView alone = new TextView(app);
        alone.setId(R.id.sample_text);
        for (View v : new View[] {new FrameLayout(app), alone}) {
            // Even a TextView that itself has the id is refused, so bind looks only below the root
            // it is given.
            NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(v));
            assertEquals("Missing required view with ID: com.melnovio.gameapple:id/sample_text", e.getMessage());
        }
    }
}
