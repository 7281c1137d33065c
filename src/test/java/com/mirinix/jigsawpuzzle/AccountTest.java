/*
 * Robolectric tests of the account flow: splash routing, sign-up checks and storage, log-in
 * against the saved account, the forgot-password mail and the main menu buttons. They read the
 * "YOUR_PREF_NAME" preferences (name and hashed password) and "BooleanValue" (signed-up flag) to
 * see what the screens stored. nextScreen consumes the next started intent, so each assertion on
 * it checks exactly one navigation.
 */
package com.mirinix.jigsawpuzzle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mirinix.jigsawpuzzle.Screens.click;
import static com.mirinix.jigsawpuzzle.Screens.nextScreen;
import static com.mirinix.jigsawpuzzle.Screens.prefs;
import static com.mirinix.jigsawpuzzle.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void splashOpensSignUpOnFirstRunAndLogInOnceSignedUp() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The splash switches screens after a 5 second delay: nothing has started at 4900 ms, and
        // the next 100 ms reach exactly 5000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextScreen(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Signin_Class.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // Sets the flag a completed sign-up leaves behind, so the second splash goes to log-in
        // instead of sign-up.
        prefs("BooleanValue").edit().putBoolean("boolean", true).commit();
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Login_Class.class.getName(), nextScreen(splash));
    }

    @Test
    public void signUpChecksAndSavesTheAccount() {
        Signin_Class signUp = Robolectric.buildActivity(Signin_Class.class).setup().get();
        click(signUp, R.id.Procede);
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        // The order of messages shows that the empty-name check comes first, then the
        // empty-password check, and only then the email format check.
        type(signUp, R.id.name, "player@mail.com");
        click(signUp, R.id.Procede);
        assertEquals("Enter Your Password", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.name, "not an email");
        type(signUp, R.id.PassWord, "secret");
        click(signUp, R.id.Procede);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // None of the three rejected attempts navigates.
        assertNull(nextScreen(signUp));

        type(signUp, R.id.name, "player@mail.com");
        click(signUp, R.id.Procede);
        assertEquals("player@mail.com", prefs("YOUR_PREF_NAME").getString("Name", null));
        // The default "secret" makes this fail if nothing is stored, so it shows that a value was
        // saved and that it is not the plain password.
        assertNotEquals("secret", prefs("YOUR_PREF_NAME").getString("Passwords", "secret"));
        assertTrue(prefs("BooleanValue").getBoolean("boolean", false));
        assertEquals(Testimonial_List.class.getName(), nextScreen(signUp));

        Login_Class logIn = Robolectric.buildActivity(Login_Class.class).setup().get();
        // Only the password is typed; the name comes from what sign-up saved.
        type(logIn, R.id.PassWord, "secret");
        click(logIn, R.id.Procede);
        assertEquals(Testimonial_List.class.getName(), nextScreen(logIn));
    }

    @Test
    public void logInComparesWithTheSavedAccount() {
        // Seeds the preferences as sign-up would, with hash taking the password first and the
        // email second, so log-in is tested without running sign-up.
        prefs("YOUR_PREF_NAME").edit().putString("Name", "player@mail.com").putString("Passwords", Signin_Class.hash("secret", "player@mail.com")).commit();
        Login_Class logIn = Robolectric.buildActivity(Login_Class.class).setup().get();
        assertEquals("player@mail.com", ((EditText) logIn.findViewById(R.id.name)).getText().toString());
        type(logIn, R.id.PassWord, "wrong");
        click(logIn, R.id.Procede);
        assertEquals("Wrong Name or PAssword", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(logIn));

        type(logIn, R.id.PassWord, "secret");
        click(logIn, R.id.Procede);
        assertEquals(Testimonial_List.class.getName(), nextScreen(logIn));
    }

    @Test
    public void forgotPasswordMailsANewPasswordToTheAccountAndLeavesTheLogInFieldAlone() {
        prefs("YOUR_PREF_NAME").edit().putString("Name", "player@mail.com").putString("Passwords", Signin_Class.hash("secret", "player@mail.com")).commit();
        Login_Class logIn = Robolectric.buildActivity(Login_Class.class).setup().get();
        // An empty email and an email other than the saved one both get "Enter Valid Email" and
        // start nothing.
        click(logIn, R.id.forgot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Update).performClick();
        assertEquals("Enter Valid Email", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(logIn));

        click(logIn, R.id.forgot);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("other@mail.com");
        dialog.findViewById(R.id.Update).performClick();
        assertEquals("Enter Valid Email", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(logIn));

        click(logIn, R.id.forgot);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("player@mail.com");
        dialog.findViewById(R.id.Update).performClick();
        // A matching email starts a chooser that wraps a mail intent addressed to the account. Its
        // body is "Your Password Is :" followed by a new password, which must differ from the old
        // one.
        Intent chooser = shadowOf(logIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("player@mail.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String password = mail.getStringExtra(Intent.EXTRA_TEXT).replace("Your Password Is :", "");
        assertNotEquals("secret", password);

        // Cancels a reopened dialog and then logs in with the mailed password, which succeeds only
        // if the reset replaced the saved hash.
        click(logIn, R.id.forgot);
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancle).performClick();
        type(logIn, R.id.PassWord, password);
        click(logIn, R.id.Procede);
        assertEquals(Testimonial_List.class.getName(), nextScreen(logIn));
    }

    @Test
    public void mainScreenOpensEachScreen() {
        // Each button is clicked and its target checked before the next, so every intent is
        // consumed in turn.
        Testimonial_List main = Robolectric.buildActivity(Testimonial_List.class).setup().get();
        click(main, R.id.Play_Puzzle);
        assertEquals(Jigsaw_Main_bg.class.getName(), nextScreen(main));
        click(main, R.id.Daily_Spin);
        assertEquals(Earn.class.getName(), nextScreen(main));
        click(main, R.id.Tap_Earn);
        assertEquals(Tap_to_Earn.class.getName(), nextScreen(main));
        click(main, R.id.Redeem_Points);
        assertEquals(Redeem.class.getName(), nextScreen(main));
    }
}
