/*
 * Shows a password field; when the save button is tapped, it writes the field's text to the
 * key-value store under AdConfig.PWD, confirms with a short toast and closes the screen.
 */
package com.zy.app.devappcollection.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.app.devappcollection.R;

import config.AdConfig;

import storage.KvStore;

/** Sets the settings password (stored under AdConfig.PWD). */
public class PwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_activity_pwd);
        EditText pwd = findViewById(R.id.pwd);
        findViewById(R.id.pwd_save).setOnClickListener(v -> {
            // The text is read at tap time, not when the screen is created, so an empty field is
            // saved as an empty string.
            KvStore.getInstance().putString(AdConfig.PWD, pwd.getText().toString());
            Toast.makeText(this, R.string.pwd_saved, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
