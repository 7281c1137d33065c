/*
 * Shows the stored point balance, lets the user pick one of six payout tiers, and sends a
 * redemption request for the amount they enter. Each tier card only checks that the balance
 * reaches its threshold and then opens the same dialog, where the entered amount is checked
 * against the balance. A valid request subtracts the points from the "Earning" preferences balance
 * that Tap_to_Earn also reads and adds to, and writes a record to Firebase under the user's id.
 * Leaving the screen shows an interstitial ad when one is loaded, and the activity finishes when
 * that ad closes.
 */
package com.mirinix.jigsawpuzzle;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Redeem extends AppCompatActivity {

    /**
     * Loaded once in onCreate; both the back button and the system back key show it, and its
     * onAdClosed listener finishes the activity.
     */
    private InterstitialAd mInterstitialAd;
    Button redeem_now;
    CardView OrderPay1,OrderPay2,OrderPay3,OrderPay4,OrderPay5,OrderPay6;
    Button backButton,Cancle,OK_Kro;
    TextView accountTtile,Total_Earnd;
    /**
     * Entered_points, Total_Points and Remaining_Points are only set by a successful redeem click,
     * in that order.
     */
    int Entered_points;
    int Total_Points;
    int Remaining_Points;
    String Payment_Method;
    RelativeLayout tex,Container;
    LinearLayout Congrats;

    EditText Payment_Method_ET,Payment_ET;
    /**
     * In-memory copy of the persisted "Total_Earning" balance; the tier checks and the amount
     * check read this copy, so it must be updated together with the preference.
     */
    int Total_Reward1;
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    SharedPreferences sp;

    private FirebaseAuth auth;
    private DatabaseReference mDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.redeem);

        // Every request is written below the "Redeem_Requests" node, keyed by the signed-in user's
        // uid.
        mDatabase = FirebaseDatabase.getInstance().getReference("Redeem_Requests");
        //get firebase auth instance
        auth = FirebaseAuth.getInstance();

        accountTtile = findViewById(R.id.accountTtile);
        Total_Earnd= findViewById(R.id.Total_Earnd);
        // The "Earning"/"Total_Earning" pair is the balance store that Tap_to_Earn also uses; a
        // user who has never earned starts at 500.
        sp = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = sp.edit();
        settings = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        Total_Reward1 = sp.getInt("Total_Earning", 500);

        Total_Earnd.setText(""+Total_Reward1);
        // "Name" in "YOUR_PREF_NAME" is the email saved by Signin_Class, and its displayed text is
        // later copied into the request.
        accountTtile.setText(settings.getString("Name", ""));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        backButton = findViewById(R.id.hello);
        OrderPay1 = findViewById(R.id.OrderPay1);
        OrderPay2 = findViewById(R.id.OrderPay2);
        OrderPay3 = findViewById(R.id.OrderPay3);
        OrderPay4 = findViewById(R.id.OrderPay4);
        OrderPay5 = findViewById(R.id.OrderPay5);
        OrderPay6 = findViewById(R.id.OrderPay6);

        OrderPay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tiers 1 to 6 require 10000, 15000, 20000, 25000, 30000 and 35000 points; a
                // balance of 12000 opens the dialog only from the first card.
                if(Total_Reward1 >= 10000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        OrderPay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Total_Reward1 >= 15000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        OrderPay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Total_Reward1 >= 20000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        OrderPay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Total_Reward1 >= 25000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        OrderPay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Total_Reward1 >= 30000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        OrderPay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Total_Reward1 >= 35000){
                    showAlertbox();
                }else {
                    Toast.makeText(getApplicationContext(), "You Do Not Have Eough Earning", Toast.LENGTH_LONG).show();
                }
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Closing the interstitial, from the back button or onBackPressed, is what ends the
        // activity when an ad was shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds a new Dialog on every call, so each opening starts from the layout's own visibility
     * state; the dialog fields are reassigned to the newest dialog's views.
     */
    public void showAlertbox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.redeem_small_dilog);
        // Outside taps cannot close it, so only Cancle or OK_Kro dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        redeem_now = dialog.findViewById(R.id.redeem_now);
        Cancle = dialog.findViewById(R.id.Cancle);
        OK_Kro = dialog.findViewById(R.id.OK_Kro);
        tex=dialog.findViewById(R.id.tex);
        Container=dialog.findViewById(R.id.Container);
        Congrats=dialog.findViewById(R.id.Congrats);

        Payment_ET = dialog.findViewById(R.id.Payment_ET);
        Payment_Method_ET = dialog.findViewById(R.id.Payment_Method_ET);

        redeem_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows a toast and stops, so the
                // balance and database change only when all pass.
                if (Payment_ET.getText().toString().equals("")) {
                    Toast.makeText(Redeem.this, "Fields Cannot be Empty", Toast.LENGTH_SHORT).show();
                } else if (Payment_Method_ET.getText().toString().equals("")) {
                    Toast.makeText(Redeem.this, "Fields Cannot be Empty", Toast.LENGTH_SHORT).show();
                } else if (!Payment_ET.getText().toString().matches("\\d{1,9}") || Integer.valueOf(Payment_ET.getText().toString()) > Total_Reward1) {
                    Toast.makeText(Redeem.this, "Wrong Digit Entered", Toast.LENGTH_SHORT).show();
                } else {
                    Entered_points = Integer.valueOf(Payment_ET.getText().toString());
                    Total_Points = Total_Reward1;
                    // With a balance of 12000 and an entry of 5000, Remaining_Points is 7000,
                    // which is stored, cached and shown.
                    Remaining_Points = (Total_Points - Entered_points);
                    Payment_Method = Payment_Method_ET.getText().toString();

                    editor.putInt("Total_Earning", Remaining_Points);
                    // commit writes synchronously, so the lowered balance is on disk before the
                    // request is sent.
                    editor.commit();
                    Total_Reward1 = Remaining_Points;
                    Total_Earnd.setText(""+Total_Reward1);

                    Redee_Pay_Act user = new Redee_Pay_Act(auth.getUid(),accountTtile.getText().toString(),String.valueOf(Entered_points),Payment_Method);
                    // setValue on the uid child replaces any earlier request stored for the same
                    // user rather than adding another one.
                    mDatabase.child(auth.getUid()).setValue(user);

                    // Hides the form parts and shows the Congrats view inside the same open
                    // dialog.
                    tex.setVisibility(View.GONE);
                    Container.setVisibility(View.GONE);
                    Congrats.setVisibility(View.VISIBLE);
                }
            }
        });

        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Restores the form views before dismissing; Cancle dismisses without doing so.
        OK_Kro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tex.setVisibility(View.VISIBLE);
                Container.setVisibility(View.VISIBLE);
                Congrats.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        dialog.show();




    }

    @Override
    public void onBackPressed() {

        // Same exit path as the back button, so the system back key also shows the interstitial
        // first.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }
}
