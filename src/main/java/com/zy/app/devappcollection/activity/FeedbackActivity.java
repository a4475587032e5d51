/*
 * Sends the trimmed message and contact through HttpClient.submitFeedback and writes the outcome
 * into feedback_answer. On success it shows the response body through the feedback_sent string; on
 * error it shows the code and the cause's message. Both callbacks go through runOnUiThread before
 * touching the view.
 */
package com.zy.app.devappcollection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.zy.app.devappcollection.R;

/** Writes a message and a contact and submits them through HttpClient's feedback call. */
public class FeedbackActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText content = findViewById(R.id.feedback_content);
        EditText contact = findViewById(R.id.feedback_contact);
        TextView answer = findViewById(R.id.feedback_answer);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            // An empty message is refused by the server, whose answer shows below.
            HttpClient.getInstance().submitFeedback(content.getText().toString().trim(), contact.getText().toString().trim(), "",
                    new FeedbackCallback() {
                        @Override
                        public void onSuccess(String body) {
                            // The server's body is inserted into the feedback_sent text.
                            runOnUiThread(() -> answer.setText(getString(R.string.feedback_sent, body)));
                        }

                        @Override
                        public void onError(int code, Throwable cause) {
                            // For example, code 500 with message "timeout" shows "500: timeout".
                            runOnUiThread(() -> answer.setText(code + ": " + cause.getMessage()));
                        }
                    }, null);
        });
    }
}
