/*
 * Main menu screen that links four layout buttons to the puzzle mode chooser, daily spin,
 * tap-to-earn and redeem screens. It does not finish itself, so each of those screens opens on top
 * of it.
 */
package com.mirinix.jigsawpuzzle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Testimonial_List extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.testimonial_list);

        open(R.id.Play_Puzzle, Jigsaw_Main_bg.class);
        open(R.id.Daily_Spin, Earn.class);
        open(R.id.Tap_Earn, Tap_to_Earn.class);
        open(R.id.Redeem_Points, Redeem.class);
    }

    /**
     * Gives one button its click listener; screen is final so the anonymous listener can capture
     * it, and each click starts a new Intent for that class.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Testimonial_List.this, screen));
            }
        });
    }
}
