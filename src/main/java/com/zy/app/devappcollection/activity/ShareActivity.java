/*
 * Offers one share button that builds a plain-text send intent carrying the app's name and opens
 * it through the system chooser, titled with the setting_share string.
 */
package com.zy.app.devappcollection.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.app.devappcollection.R;

/** Shares the app: a plain-text send intent through the system chooser. */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        findViewById(R.id.share).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
            // createChooser makes the user pick a target on every tap, even when a default handler
            // for text/plain exists.
            startActivity(Intent.createChooser(send, getString(R.string.setting_share)));
        });
    }
}
