/*
 * Collects an email and password on first use, stores the email and a derived password hash in
 * preferences, and marks the app as set up. The "boolean" flag it writes in "BooleanValue" is what
 * Splash reads to choose between this screen and Login_Class. On success it opens Testimonial_List
 * and finishes, so back does not return here.
 */
package com.mirinix.jigsawpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Signin_Class extends Activity {
    Button Procede;
    EditText PassWord,ConfirmPass;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor editor1;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    SharedPreferences sharedPreferences1;
    EditText name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.signin_class);


        Procede = findViewById(R.id.Procede);
        name = findViewById(R.id.name);
        PassWord = findViewById(R.id.PassWord);
        ConfirmPass = findViewById(R.id.ConfirmPass);

        sharedPreferences1 = getSharedPreferences("BooleanValue", MODE_PRIVATE);
        editor1 = sharedPreferences1.edit();

        settings = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        editor = settings.edit();


        Procede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") is true only for exactly empty text; a blank name of spaces passes
                // this check and then fails the email pattern.
                if (name.getText().toString().matches("")){
                    Toast.makeText(Signin_Class.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                }else if (PassWord.getText().toString().matches("")){
                    Toast.makeText(Signin_Class.this, "Enter Your Password", Toast.LENGTH_SHORT).show();
                }else {
                    // The trimmed text is validated, but the untrimmed text is what gets stored
                    // and used as the hash salt.
                    if (name.getText().toString().trim().matches(emailPattern)) {
                        editor.putString("Name", name.getText().toString());
                        editor.putString("Passwords",hash(PassWord.getText().toString(), name.getText().toString()));
                        editor.commit();

                        // Written only after the credentials are committed, so Splash sends the
                        // user to Login_Class only once they exist.
                        editor1.putBoolean("boolean",true);
                        editor1.commit();
                        Intent intent = new Intent(Signin_Class.this, Testimonial_List.class);
                        startActivity(intent);
                        finish();

                    } else{
                        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



    }

    // Passwords are kept only as a PBKDF2 hash, salted with the account's email.
    static String hash(String password, String salt) {
        // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives 32 bytes, which Base64
        // without line wrapping turns into a 44-character string. The salt bytes come from
        // getBytes() in the default charset, so the same email must be passed to reproduce a hash.
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // GeneralSecurityException is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
