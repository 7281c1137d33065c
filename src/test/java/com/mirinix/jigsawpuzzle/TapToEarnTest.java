/*
 * Checks tap-to-earn. With Tap_to_Earn.counter at 60, sixty taps count the label down to 0 without
 * paying. The next tap shows the interstitial, whose show() here calls onAdClosed at once; that
 * adds 10 to the 500 starting total and finishes the screen.
 */
package com.mirinix.jigsawpuzzle;

import static com.mirinix.jigsawpuzzle.Screens.click;
import static com.mirinix.jigsawpuzzle.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapToEarnTest {

    @Test
    public void sixtyTapsThenTheAdsCloseAddTenPoints() {
        // counter is static, so it must be set before the activity is built to take effect.
        Tap_to_Earn.counter = 60;
        Tap_to_Earn tap = Robolectric.buildActivity(Tap_to_Earn.class).setup().get();
        TextView button = tap.findViewById(R.id.tap_to_Earn);
        assertEquals("500", ((TextView) tap.findViewById(R.id.Total_Earnd)).getText().toString());
        assertEquals("Click Me : 60 Click Left", button.getText().toString());
        for (int i = 0; i < 60; i++) {
            click(tap, R.id.tap_to_Earn);
        }
        assertEquals("Click Me : 0 Click Left", button.getText().toString());
        // The default 500 keeps this true whether or not a total is stored, so it only shows no
        // points were added.
        assertEquals(500, prefs("Earning").getInt("Total_Earning", 500));

        click(tap, R.id.tap_to_Earn);
        // 500 + 10 = 510.
        assertEquals(510, prefs("Earning").getInt("Total_Earning", 500));
        assertTrue(tap.isFinishing());
    }
}
