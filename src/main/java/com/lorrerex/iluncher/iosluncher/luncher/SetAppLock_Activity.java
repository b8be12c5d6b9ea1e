/*
 * Lets the user create or confirm a four-digit app-lock PIN on an on-screen keypad. Each digit
 * button appends to password and increments dotCount, and updateDots redraws the four dots from
 * that count. Done compares the entry with savedPassword, which holds either the PIN stored under
 * app_lock_password or, during first-time setup, the first entry kept only in memory. A match
 * stores the PIN and opens SelectApp_For_AppLock. resetPin clears the entry and reloads
 * savedPassword, and the forget link clears the stored PIN once the device credential is
 * confirmed.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

public class SetAppLock_Activity extends AppCompatActivity {

    /**
     * Number of digits entered, kept in step with password's length by the digit and erase
     * handlers; the digit handlers stop it at 4.
     */
    public int dotCount = 0;
    /**
     * Digits typed so far in the current entry, at most four.
     */
    public String password = "";
    /**
     * PIN that the current entry is compared with on Done: the stored value from preferences, or
     * the first entry while a new PIN is being set and re-entered. An empty string means no PIN
     * exists yet.
     */
    public String savedPassword = "";

    public LinearLayout dotsLayout;
    public View dot1, dot2, dot3, dot4;
    public RelativeLayout button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, eraseButton;
    public TextView labelText,resetText, doneText,forgetText;

    public void onBackPressed() {
      finish();
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_lock);
        AdHelper.loadBannerAd(this);
        labelText = findViewById(R.id.txt_text_lbl);
        dotsLayout = findViewById(R.id.lay_dotes);
        dot1 = findViewById(R.id.view_dote1);
        dot2 = findViewById(R.id.view_dote2);
        dot3 = findViewById(R.id.view_dote3);
        dot4 = findViewById(R.id.view_dote4);
        button1 = findViewById(R.id.btn_1);
        button2 = findViewById(R.id.btn_2);
        button3 = findViewById(R.id.btn_3);
        button4 = findViewById(R.id.btn_4);
        button5 = findViewById(R.id.btn_5);
        button6 = findViewById(R.id.btn_6);
        button7 = findViewById(R.id.btn_7);
        button8 = findViewById(R.id.btn_8);
        button9 = findViewById(R.id.btn_9);
        button0 = findViewById(R.id.btn_0);
        eraseButton = findViewById(R.id.btn_erase);

        resetText = findViewById(R.id.txt_reset);
        doneText = findViewById(R.id.txt_done);
        forgetText = findViewById(R.id.txt_forget);

        // Runs before any input, so dotCount is 0 and password is empty: all dots are drawn hollow
        // and the erase button is hidden.
        updateDots();

        // An empty stored value means no PIN has been set, so there is nothing to forget and the
        // link is hidden.
        savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        if (savedPassword.equals("")){
            forgetText.setVisibility(View.GONE);
        }else {
            forgetText.setVisibility(View.VISIBLE);
        }
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A digit is taken only while fewer than four are entered; e.g. after 1234 the
                // count is 4, so a fifth press shows the toast and the entry stays 1234. The other
                // nine digit buttons repeat this with their own digit.
                if (dotCount <= 3){
                    password += "1";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "2";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "3";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "4";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "5";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "6";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }

        });

        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "7";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "8";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "9";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        button0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dotCount <= 3){
                    password += "0";
                    dotCount++;
                    updateDots();

                }else {
                    Toast.makeText(SetAppLock_Activity.this, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
                }
            }
        });

        eraseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("---vvh---", "password length : " + password.length());
                // Drops the last digit and decrements the count to match, e.g. 123 with count 3
                // becomes 12 with count 2. Once no digits remain, updateDots hides this button
                // again.
                password = password.substring(0, password.length() - 1);
                dotCount--;
                updateDots();
                Log.e("---vvh---", "password length : " + password.length());
                Log.e("---vvh---", "dote_value : " + dotCount);
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until exactly four digits are entered, Done only logs the current length.
                if (dotCount == 4){
                    // No PIN to compare with yet, so this first entry is kept in memory and the
                    // keypad is cleared for the user to type it again; nothing is written to
                    // preferences at this step.
                    if (savedPassword.equals("")) {
                        savedPassword = password;
                        dotCount = 0;
                        password = "";
                        updateDots();
                        labelText.setText("Re-Enter Your PIN");
                    } else {
                        // Reached on the re-entry during setup, or on the first Done when a PIN is
                        // already stored; e.g. stored 1234 and typed 1234 writes the same value
                        // again and moves on to choosing apps.
                        if (password.equals(savedPassword)) {
                            Toast.makeText(SetAppLock_Activity.this, "Your PIN Match", Toast.LENGTH_LONG).show();
                            // Save the password to shared preferences
                            PreferenceManager.getDefaultSharedPreferences(SetAppLock_Activity.this).edit().putString("app_lock_password", "" + password).apply();
                            startActivity(new Intent(SetAppLock_Activity.this, SelectApp_For_AppLock.class));
                            // Finishing here removes the keypad from the back stack, so Back from
                            // the app list does not return to it.
                            finish();
                        } else {
                            // Passwords do not match, show error message and reset
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrate for 500 milliseconds
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // VibrationEffect exists only from API 26; older releases use the
                                // overload that takes a duration in milliseconds.
                                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(500);
                            }

                            // The shake animation is played on the dot row to mark the mismatch on
                            // screen as well as by vibration.
                            Animation shake = AnimationUtils.loadAnimation(SetAppLock_Activity.this, R.anim.shake);
                            dotsLayout.startAnimation(shake);

                            Toast.makeText(SetAppLock_Activity.this, "Your PIN Doesn't Match", Toast.LENGTH_LONG).show();

                            // resetPin reloads savedPassword from preferences, so during
                            // first-time setup a mismatch discards the first entry held in memory
                            // and the user starts over from the first step.
                            resetPin();
                        }
                    }
                    Log.e("---vvh---", "Done Re_Password charecter is : " + savedPassword.length());
                    Log.e("---vvh---", "Done Password charecter is : " + password.length());
                }else {
                    Log.e("---vvh---", "onClick password charecter is : " + password.length());
                }
            }
        });

        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the current entry. A stored PIN is kept, and during setup the first
                // entry is dropped because resetPin reloads savedPassword from preferences.
                resetPin();
            }
        });


        forgetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved PIN is cleared only once the device's own lock is confirmed; a device
                // with no secure lock has nothing to confirm.
                Intent confirm = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).createConfirmDeviceCredentialIntent(null, null);
                // With a secure lock set, the outcome arrives in onActivityResult with request
                // code 1.
                if (confirm != null) {
                    startActivityForResult(confirm, 1);
                } else {
                    // With nothing to confirm, the success path is run directly with the same
                    // request code and RESULT_OK.
                    onActivityResult(1, RESULT_OK, null);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed request 1 clears the PIN; a cancelled confirmation leaves it stored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Writing an empty string marks the PIN as unset. resetPin then reads it back and
            // hides the forget link, and the next Done starts a new two-step setup.
            PreferenceManager.getDefaultSharedPreferences(SetAppLock_Activity.this).edit().putString("app_lock_password", "").apply();
            resetPin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    public void updateDots() {
        // Fills the first dotCount dots and leaves the rest hollow; the erase button shows for
        // counts 1 to 4.
        if (dotCount == 1) {
            eraseButton.setVisibility(View.VISIBLE);
            dot1.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot2.setBackground(getResources().getDrawable(R.drawable.pin_bg));
            dot3.setBackground(getResources().getDrawable(R.drawable.pin_bg));
            dot4.setBackground(getResources().getDrawable(R.drawable.pin_bg));
        } else if (dotCount == 2) {
            eraseButton.setVisibility(View.VISIBLE);
            dot1.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot2.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot3.setBackground(getResources().getDrawable(R.drawable.pin_bg));
            dot4.setBackground(getResources().getDrawable(R.drawable.pin_bg));
        } else if (dotCount == 3) {
            eraseButton.setVisibility(View.VISIBLE);
            dot1.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot2.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot3.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot4.setBackground(getResources().getDrawable(R.drawable.pin_bg));
        } else if (dotCount == 4) {
            eraseButton.setVisibility(View.VISIBLE);
            dot1.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot2.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot3.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
            dot4.setBackground(getResources().getDrawable(R.drawable.pin_bg_fill));
        }else {
            // For any other count, the dots are reset and erase is hidden only when the entry is
            // empty, as it is at a count of 0 after resetPin or after erasing the last digit.
            if (password.equals("")) {
                // If the password is empty, show the default dots
                eraseButton.setVisibility(View.INVISIBLE);
                dot1.setBackground(getResources().getDrawable(R.drawable.pin_bg));
                dot2.setBackground(getResources().getDrawable(R.drawable.pin_bg));
                dot3.setBackground(getResources().getDrawable(R.drawable.pin_bg));
                dot4.setBackground(getResources().getDrawable(R.drawable.pin_bg));
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void resetPin() {
        dotCount = 0;
        password = "";
        // Re-reading preferences instead of keeping the field is what discards an unconfirmed
        // first entry and picks up a PIN cleared by the forget flow.
        savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        updateDots();
        // Restores the prompt that Done replaces with the re-enter text during setup.
        labelText.setText("Type your PIN");
        if (savedPassword.equals("")){
            forgetText.setVisibility(View.GONE);
        }else {
            forgetText.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // LoadData runs only while getData.datalist is empty, so coming back to this screen does
        // not load again once the list has items.
        if (getData.datalist.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }
    }
}
