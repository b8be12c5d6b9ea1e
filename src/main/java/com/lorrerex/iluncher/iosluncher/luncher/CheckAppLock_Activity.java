/*
 * Wires ten digit buttons and an erase button to one password string, and updateDots redraws four
 * dots after every change. enterDigit waits until four digits are typed, and only then reads the
 * saved PIN from default preferences under app_lock_password.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the app-lock PIN before opening the locked app whose package is in the extra
 * "intent_packagename". The fourth digit checks the PIN: the saved one opens the app, any other
 * is refused and cleared.
 */
public class CheckAppLock_Activity extends AppCompatActivity {

    public String password = "";
    public String packageName;
    public TextView labelText;
    public View[] dots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_app_lock);
        packageName = getIntent().getStringExtra("intent_packagename");
        labelText = findViewById(R.id.txt_text_lbl);
        labelText.setText("Enter your PIN");
        dots = new View[]{findViewById(R.id.view_dote1), findViewById(R.id.view_dote2),
                findViewById(R.id.view_dote3), findViewById(R.id.view_dote4)};
        // Only the keypad is used here.
        findViewById(R.id.txt_reset).setVisibility(View.GONE);
        findViewById(R.id.txt_done).setVisibility(View.GONE);
        findViewById(R.id.txt_forget).setVisibility(View.GONE);

        int[] digitButtons = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
                R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (int i = 0; i < digitButtons.length; i++) {
            // Button i types digit i, and the final copy gives each anonymous listener its own
            // digit.
            final String digit = String.valueOf(i);
            findViewById(digitButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterDigit(digit);
                }
            });
        }
        findViewById(R.id.btn_erase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Erase on an empty entry changes nothing and only redraws the dots.
                if (password.length() > 0) {
                    password = password.substring(0, password.length() - 1);
                }
                updateDots();
            }
        });
        // All four dots start empty, since password starts with no digits.
        updateDots();
    }

    public void enterDigit(String digit) {
        password += digit;
        updateDots();
        // With fewer than four digits there is nothing to check yet, so typing "12" only fills two
        // dots.
        if (password.length() < 4) {
            return;
        }
        // The PIN is read on each four-digit attempt, so a PIN changed elsewhere applies on the
        // next try.
        String savedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("app_lock_password", "");
        if (password.equals(savedPassword)) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            // A null launch intent, as for a package with no launcher activity, skips the start,
            // but this screen still finishes.
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        } else {
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_LONG).show();
            // Clearing the entry makes the next four digits a fresh attempt instead of a fifth
            // digit added to this one.
            password = "";
            updateDots();
        }
    }

    public void updateDots() {
        for (int i = 0; i < dots.length; i++) {
            // Dot i fills once more than i digits are typed, so with two digits dots 0 and 1 fill.
            dots[i].setBackgroundResource(i < password.length() ? R.drawable.pin_bg_fill : R.drawable.pin_bg);
        }
    }
}
