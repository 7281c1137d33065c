/*
 * Checks the redeem screen. An offer above the total is refused before any dialog opens. The
 * dialog rejects empty fields and amounts above the total or below zero. A valid amount is
 * deducted, shown, and stored as a Redee_Pay_Act under Redeem_Requests/ plus the account's uid.
 */
package com.mirinix.jigsawpuzzle;

import static com.mirinix.jigsawpuzzle.Screens.click;
import static com.mirinix.jigsawpuzzle.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Fills both fields and taps redeem_now on the same dialog, so one dialog serves several
     * attempts.
     */
    private static void redeem(Dialog dialog, String points, String method) {
        ((EditText) dialog.findViewById(R.id.Payment_ET)).setText(points);
        ((EditText) dialog.findViewById(R.id.Payment_Method_ET)).setText(method);
        dialog.findViewById(R.id.redeem_now).performClick();
    }

    @Test
    public void redeemingChecksTheTotalStoresTheRequestAndDeducts() {
        // With 12000, OrderPay2 is refused and OrderPay1 allowed. After the deduction to 2000,
        // OrderPay1 is refused, so its threshold lies between 2001 and 12000.
        prefs("Earning").edit().putInt("Total_Earning", 12000).commit();
        prefs("YOUR_PREF_NAME").edit().putString("Name", "player@mail.com").commit();
        Redeem screen = Robolectric.buildActivity(Redeem.class).setup().get();
        click(screen, R.id.OrderPay2);
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        click(screen, R.id.OrderPay1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        redeem(dialog, "", "PayPal");
        assertEquals("Fields Cannot be Empty", ShadowToast.getTextOfLatestToast());
        redeem(dialog, "10000", "");
        assertEquals("Fields Cannot be Empty", ShadowToast.getTextOfLatestToast());
        // 12001 is one more than the total and -5000 is negative; both are rejected and the total
        // stays 12000.
        redeem(dialog, "12001", "PayPal");
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        redeem(dialog, "-5000", "PayPal");
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        assertEquals(12000, prefs("Earning").getInt("Total_Earning", 0));

        redeem(dialog, "10000", "PayPal");
        // 12000 − 10000 = 2000, both in the preferences and in the Total_Earnd label.
        assertEquals(2000, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals("2000", ((TextView) screen.findViewById(R.id.Total_Earnd)).getText().toString());
        // FirebaseDatabase keeps values in a map keyed by the whole path, and FirebaseAuth returns
        // one uid per run, so the key can be rebuilt here.
        Redee_Pay_Act request = (Redee_Pay_Act) FirebaseDatabase.getInstance().values
                .get("Redeem_Requests/" + FirebaseAuth.getInstance().getUid());
        assertEquals(FirebaseAuth.getInstance().getUid(), request.id);
        assertEquals("player@mail.com", request.email);
        assertEquals("10000", request.Point);
        assertEquals("PayPal", request.Payment_Method);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Congrats).getVisibility());
        // OK_Kro closes the congratulations dialog.
        dialog.findViewById(R.id.OK_Kro).performClick();
        assertFalse(dialog.isShowing());

        click(screen, R.id.OrderPay1);
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
