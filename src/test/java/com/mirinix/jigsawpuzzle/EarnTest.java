/*
 * Checks the daily spin. One spin adds a value from the wheel's string array to the earnings
 * total. A second spin the same day is refused, both at once and after the wheel's time. The hello
 * button leaves the total unchanged and closes the screen.
 */
package com.mirinix.jigsawpuzzle;

import static android.os.Looper.getMainLooper;
import static com.mirinix.jigsawpuzzle.Screens.click;
import static com.mirinix.jigsawpuzzle.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    @Test
    public void oneSpinADayAddsTheWheelsPoints() {
        Earn earn = Robolectric.buildActivity(Earn.class).setup().get();
        click(earn, R.id.rotate);
        // Five seconds of idling let the rotation run out and its stop callback add the points.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        String added = ShadowToast.getTextOfLatestToast().replace(" Points Added", "");
        assertTrue(Arrays.asList(earn.getResources().getStringArray(R.array.dummy2)).contains(added));
        // The total starts from 500 when nothing is stored: a slice reading 50 would leave 550.
        assertEquals(500 + Integer.parseInt(added), prefs("Earning").getInt("Total_Earning", 0));

        click(earn, R.id.rotate);
        assertEquals("Spin Again Tomorrow", ShadowToast.getTextOfLatestToast());
        // Idling again checks that the refused spin adds nothing and shows no points toast later.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Spin Again Tomorrow", ShadowToast.getTextOfLatestToast());

        click(earn, R.id.hello);
        assertEquals(500 + Integer.parseInt(added), prefs("Earning").getInt("Total_Earning", 0));
        assertTrue(earn.isFinishing());
    }
}
