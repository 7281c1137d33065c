/*
 * Gets the app's private shared preferences by file name, reports the class name of the next
 * activity a screen started, and types into or clicks views by id.
 */
package com.mirinix.jigsawpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

/** What the tests do on a screen, as a user would. */
final class Screens {
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String nextScreen(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the following start or
        // null; null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
