/*
 * Shows a splash layout with a progress bar for five seconds, then routes the user on. A
 * CountDownTimer and a Handler share the splashtime delay: the timer hides the progress bar and
 * the handler reads the "boolean" flag Signin_Class writes, opening Login_Class when it is true
 * and Signin_Class otherwise, then finishing.
 */
package com.mirinix.jigsawpuzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {
    /**
     * Milliseconds; drives both the timer and the navigation delay.
     */
    int splashtime = 5000;
    int value=1;
    SharedPreferences sharedPreferences;
    boolean isPasswordSet;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Mobile Ads are set up here before any later screen loads an ad.
        MobileAds.initialize(this,getResources().getString(R.string.App_id));
        
        setContentView(R.layout.about);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Ticks every second but does nothing on ticks; only onFinish hides the bar.
        new CountDownTimer(splashtime, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }
        }.start();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The preferences are read only when the delay ends, so a flag written during the
                // wait is still seen.
                sharedPreferences = getSharedPreferences("BooleanValue", MODE_PRIVATE);
                isPasswordSet = sharedPreferences.getBoolean("boolean",false);
                if(isPasswordSet){
                    Intent intent = new Intent(Splash.this, Login_Class.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack in both branches.
                    finish();
                }else{
                    Intent intent = new Intent(Splash.this, Signin_Class.class);
                    startActivity(intent);
                    finish();
                }
            }
        },splashtime);


    }
}
