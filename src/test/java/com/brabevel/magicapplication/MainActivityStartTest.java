/*
 * Starts MainActivity twice, differing only in whether FLAG_DEBUGGABLE is set on the application
 * info. With the flag it stays open and shows nine tool cells; without it the activity is already
 * finishing after setup. Robolectric gives each test a new application, so the flag from the first
 * test does not reach the second.
 */
package com.brabevel.magicapplication;

import android.content.pm.ApplicationInfo;
import android.widget.GridView;

import com.brabevel.magicapplication.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void debugStartShowsTheNineTools() {
        // Set before buildActivity, because the check runs during setup; setting it afterwards
        // would be too late.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.id_gridview);
        assertEquals(9, grid.getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void releaseStartExitsThroughTheSignatureCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is set, so the flag is clear and the screen finishes during its own start.
        assertTrue(activity.isFinishing());
    }
}
