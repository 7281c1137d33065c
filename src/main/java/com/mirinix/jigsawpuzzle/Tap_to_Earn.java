/*
 * Counts button taps toward an ad-based reward and adds the points to the shared "Earning" balance
 * that Redeem spends. A static counter starts at 60 and is lowered on each tap. The tap after it
 * reaches zero resets it and shows the interstitial, and the balance is raised and saved only in
 * the ad's close callback, which then finishes the activity. When no ad is loaded, that tap
 * finishes the activity with no reward.
 */
package com.mirinix.jigsawpuzzle;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tap_to_Earn extends AppCompatActivity {
    Button tap_to_Earn;

    SharedPreferences.Editor editor;
    SharedPreferences sp;

    TextView Total_Ea;
    int Total_Reward1;
    Button backButton;
    /**
     * Static, so the count survives closing and reopening the screen for as long as the process
     * lives.
     */
    static int counter=60;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.tap_to_earn);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Total_Ea = findViewById(R.id.Total_Earnd);
        backButton=findViewById(R.id.hello);

        sp = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        // Same key and default of 500 as in Redeem, so both screens see one balance.
        Total_Reward1 = sp.getInt("Total_Earning", 500);

        Total_Ea.setText(""+ Total_Reward1);
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Adds 10 to the cached balance and commits it before updating the label and
                // finishing.
                tap_to_Earn.setText("You Have Earnd 5 Points");
                Total_Reward1 = Total_Reward1 + 10;
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                Total_Ea.setText(""+ Total_Reward1);
                Toast.makeText(getApplicationContext(), "Points Added", Toast.LENGTH_SHORT).show();
                finish();
            }
        });


        tap_to_Earn = findViewById(R.id.tap_to_Earn);
        tap_to_Earn.setText("Click Me : "+counter+" Click Left");

        tap_to_Earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 60, sixty taps bring the counter to 0 and the sixty-first shows the ad. The
                // reset to 59 means the next round starts at 59 and its sixtieth tap shows the ad.
                if (counter==0) {
                    counter=59;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                       finish();
                    }
                } else {
                    counter--;
                    tap_to_Earn.setText("Click Me : "+counter+" Click Left");
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Leaves without the interstitial and so without a reward; the counter keeps its value.
        finish();
    }
}
