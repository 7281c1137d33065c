/*
 * Sign-in screen that checks a typed email and password against the name and password hash saved
 * in the YOUR_PREF_NAME preferences, and opens Testimonial_List on success. The Procede handler
 * checks in order: empty name, empty password, email format, then a match with the stored values.
 * The forgot link opens a dialog that works only for the saved email. It replaces the stored hash
 * with one for a fresh random password and hands that password to an email app.
 */
package com.mirinix.jigsawpuzzle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;

public class Login_Class extends Activity {

	Button Procede;
	EditText name;
	TextView forgot;
	EditText PassWord;
	SharedPreferences settings;
	/**
	 * Allows letters, digits, dot, underscore or hyphen before the @, then lowercase letters, one
	 * or more dots and lowercase letters; a domain of two dot-separated parts passes, while one
	 * with a further subdomain or with uppercase letters fails.
	 */
	String emailPattern=  "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
	Button Cancle;
	Button Update;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Full screen
		if (Build.VERSION.SDK_INT < 40) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.login_class);

		Procede=findViewById(R.id.Procede);
		name=findViewById(R.id.name);
		forgot=findViewById(R.id.forgot);
		PassWord=findViewById(R.id.PassWord);
		settings = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
		// Prefills the saved name, or leaves the field empty if none is stored.
		name.setText(settings.getString("Name", ""));
		forgot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAlertbox();
			}
		});
		Procede.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// matches("") is true only for empty text, so input made only of spaces passes
				// this check and the next one.
				if(name.getText().toString().matches("")){
					Toast.makeText(Login_Class.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
				}
				else if(PassWord.getText().toString().matches("")){
					Toast.makeText(Login_Class.this, "Enter Your Password", Toast.LENGTH_SHORT).show();
				}
				else if (!name.getText().toString().trim().matches(emailPattern)){
					Toast.makeText(getApplicationContext(),"Invalid email address",Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Both must hold: Signin_Class.hash of the typed password and name equals the
					// stored Passwords value, and the name equals the stored Name exactly; the
					// format check above trims, but these comparisons use the text as typed.
					if(Signin_Class.hash(PassWord.getText().toString(), name.getText().toString()).equals(settings.getString("Passwords", "")) && name.getText().toString().equals(settings.getString("Name", "")))
					{
						Intent Main=new Intent(Login_Class.this, Testimonial_List.class);
						startActivity(Main);
						// Finishing removes the login screen from the back stack.
						finish();
					}
					else
					{
						Toast.makeText(Login_Class.this,"Wrong Name or PAssword",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	public void showAlertbox(){
		// custom dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit_dilog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		Cancle=dialog.findViewById(R.id.Cancle);
		Update=dialog.findViewById(R.id.Update);
		// Belongs to the dialog and hides the activity's name field.
		final EditText name=dialog.findViewById(R.id.name);
		Update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(name.getText().toString().matches("") || !name.getText().toString().equals(settings.getString("Name", ""))){
					Toast.makeText(Login_Class.this, "Enter Valid Email", Toast.LENGTH_SHORT).show();
				}
				else{
					// Only a hash is kept, so the account's own address gets a new password.
					String password = Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE, 36);
					// The mask clears the sign bit so the long is non-negative, and base 36 writes
					// it with 0-9 and a-z in at most 13 characters; it is stored in the same
					// Signin_Class.hash(password, name) form that login compares.
					settings.edit().putString("Passwords", Signin_Class.hash(password, name.getText().toString())).commit();
					Intent mailIntent = new Intent(Intent.ACTION_SEND);
					mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{name.getText().toString()});
					mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
					mailIntent.putExtra(Intent.EXTRA_TEXT, "Your Password Is :"+password);
					mailIntent.setType("message/rfc822");
					// The new password travels only in the mail body, with the saved address as
					// recipient and the user choosing the mail app.
					startActivity(Intent.createChooser(mailIntent, "Select Email Sending App :"));
				}

				// Runs in both branches, so an invalid entry also closes the dialog after its
				// toast.
				dialog.dismiss();
			}
		});
		Cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
