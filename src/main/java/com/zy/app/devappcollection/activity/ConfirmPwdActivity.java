/*
 * Compares the entered text with the password stored in KvStore under AdConfig.PWD. A match opens
 * PwdActivity with extra type 1; a mismatch shows a toast and keeps the screen.
 */
package com.zy.app.devappcollection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.app.devappcollection.R;

import config.AdConfig;

import storage.KvStore;

/**
 * Checks the stored settings password; the right one opens PwdActivity to set a new one, a wrong
 * one is refused.
 */
public class ConfirmPwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_activity_confirm_pwd);
        EditText pwd = findViewById(R.id.pwd);
        findViewById(R.id.confirm_pwd_ok).setOnClickListener(v -> {
            if (pwd.getText().toString().equals(KvStore.getInstance().getString(AdConfig.PWD))) {
                startActivity(new Intent(this, PwdActivity.class).putExtra("type", 1));
                // The screen is finished so that Back from PwdActivity does not return to the
                // check.
                finish();
            } else {
                Toast.makeText(this, R.string.confirm_pwd_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
