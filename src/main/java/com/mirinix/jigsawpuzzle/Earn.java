/*
 * Daily spin-the-wheel screen that adds the number the wheel lands on to a point total stored
 * under Total_Earning in the Earning preferences. A tap on the rotate layout spins the wheel only
 * if the Spins preferences hold a date other than today. When the wheel stops, its item is parsed
 * as points, and these are credited either after an interstitial ad closes or at once.
 * Total_Reward1 mirrors the stored total in memory and is written back on each credit, on the back
 * button and on the system back press.
 */
package com.mirinix.jigsawpuzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Earn extends AppCompatActivity {
	Button Next_Video;

	TextView Video_Name;
	Button backButton;
	Button watch_Video;

	/**
	 * Holds the last wheel result so onAdClosed can credit it after the ad is dismissed.
	 */
	int points;
	private InterstitialAd mInterstitialAd;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	int Total_Reward1;
	SharedPreferences.Editor editor1;
	SharedPreferences settings ;
	Random r;


	private SpinningWheelView wheelView;
	private RelativeLayout rotate;
	 static  int randomNumber;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen
		if (Build.VERSION.SDK_INT < 40) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Set the content view
		setContentView(R.layout.earn);

		settings = getSharedPreferences("Spins", MODE_PRIVATE);
		editor1 = settings.edit();

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		backButton = findViewById(R.id.hello);
		Video_Name = findViewById(R.id.Video_Name);

		watch_Video = findViewById(R.id.watch_Video);
		Next_Video = findViewById(R.id.Next_Video);
		// editor is only assigned further down in onCreate, which works because a click can only
		// arrive after onCreate returns.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editor.putInt("Total_Earning",Total_Reward1);
				editor.commit();
				finish();
			}
		});
		watch_Video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});
		Next_Video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		// Points are credited once the ad is dismissed, so the reward follows the ad.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				Toast.makeText(getApplicationContext(), points+" Points Added", Toast.LENGTH_SHORT).show();
				Total_Reward1=Total_Reward1+points;
				editor.putInt("Total_Earning",Total_Reward1);
				editor.commit();
			}
		});
		sp = getSharedPreferences("Earning", MODE_PRIVATE);
		editor = sp.edit();
		// When nothing is stored yet, the total starts at 500.
		Total_Reward1 = sp.getInt("Total_Earning", 500);
		rotate = findViewById(R.id.rotate);
		wheelView = findViewById(R.id.wheel);
		wheelView.setItems(R.array.dummy2);
		wheelView.setEnabled(false);
		wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
			@Override
			public void onRotation() {

				// Reloads the saved total when a spin starts, so the credit in onStopRotation
				// builds on the stored value.
				Total_Reward1 = sp.getInt("Total_Earning", 500);
			}
			@Override
			public void onStopRotation(String item) {
				// Items of R.array.dummy2 must be integer strings; any other text makes parseInt
				// throw NumberFormatException.
				points = Integer.parseInt(item);
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
				else
				{
					Toast.makeText(getApplicationContext(), points+" Points Added", Toast.LENGTH_SHORT).show();
					Total_Reward1=Total_Reward1+points;
					editor.putInt("Total_Earning",Total_Reward1);
					editor.commit();
				}
			}
		});
		rotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			final Calendar calendar = Calendar.getInstance();
			final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			final String Date = dateFormat.format(calendar.getTime());

			// One spin per day
			if(!Date.equals(settings.getString("Date_Spin", ""))) {

					wheelView.rotate(50, generateRandom(2000, 4000), generateRandom(0, 20));
					// The date is saved as the spin starts, so leaving before it stops still uses
					// up the day's spin.
					editor1.putString("Date_Spin", Date);
					editor1.commit();
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Spin Again Tomorrow",Toast.LENGTH_SHORT).show();
				}

			}
		});
	}
	/**
	 * Inclusive range of max - min + 1 values shifted by min: (2000, 4000) gives 2000 to 4000, and
	 * (0, 20) gives 0 to 20.
	 */
	private int generateRandom(int min, int max){
		Random r = new Random();
		return r.nextInt(max - min + 1) + min;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// WebViewAct.value 44 or 45 closes this screen; any other value only shows the toast.
		if (WebViewAct.value==44 || WebViewAct.value==45) {
			finish();
		}
		else {
			Toast.makeText(this,"You did not watch video for 43 or more Seconds",Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onBackPressed()
	{
		// Saves the in-memory total before closing, as the back button does.
		editor.putInt("Total_Earning",Total_Reward1);
		editor.commit();
			finish();
	}

}
