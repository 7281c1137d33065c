/*
 * Difficulty menu that starts the puzzle screen with a square grid size kept in static fields.
 * Each card sets cols and rows together, then difficulty, before starting MainActivity_GridView.
 * This gives Easy 4x4 with 16 pieces, Normal 5x5 with 25, and Hard 6x6 with 36.
 */
package com.mirinix.jigsawpuzzle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Jigsaw_Main_bg extends AppCompatActivity{

	/**
	 * Static, so the values are shared across the process and outlive this activity; cols and rows
	 * stay 0 until a card is tapped, while difficulty starts at 1.
	 */
	static int difficulty=1;
	static int cols;
	static int rows;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Full screen

		if (Build.VERSION.SDK_INT < 40) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Initialised before the banner below requests its ad.
		MobileAds.initialize(this, getResources().getString(R.string.App_id));
		// Set the content view
		setContentView(R.layout.jigsaw_main);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		CardView Easy=findViewById(R.id.Easy_Mode);
		CardView Normal=findViewById(R.id.Medium_Mode);
		CardView Hard=findViewById(R.id.Hard_Mode);

		Easy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cols = rows =4;
				difficulty=1;
				Intent puzzle = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
				startActivity(puzzle);
			}
		});
		Normal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cols = rows =5;
				difficulty=2;
				Intent puzzle = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
				startActivity(puzzle);
			}
		});
		Hard.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				cols=rows=6;
				difficulty=3;
				Intent puzzle = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
				startActivity(puzzle);
			}
		});


	}
}
