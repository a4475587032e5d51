/*
 * Privacy-settings page whose look and clear-data action come from static fields that
 * Builder.start sets before launching the activity, so the page relies on being opened through the
 * builder. onCreate wires two switches to stored flags and a text that asks for confirmation in a
 * CustomDialog before running the clear-data callback.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.view.CustomDialog;

import app.permission.SpStore;

/**
 * Privacy settings: personalised ads and clipboard reading on or off, and clearing the app's
 * data after a confirmation.
 */
public class PerManageActivity extends AppCompatActivity {
    private static PageConfig pageConfig;
    private static ClearDataCallback clearDataCallback;

    /** What "clear data" does; by default the app's data go and the app starts again. */
    public interface ClearDataCallback {
        default void onClearData(Context context) {
            RequestApplication.getRequestApplication().clearAllData();
            RequestApplication.goLaunchActivity();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private PageConfig config = PageConfig.Builder().build();
        /**
         * An empty anonymous class keeps the interface's default onClearData.
         */
        private ClearDataCallback callback = new ClearDataCallback() {
        };

        public Builder setPageConfig(PageConfig config) {
            this.config = config;
            return this;
        }

        public Builder setCallback(ClearDataCallback callback) {
            this.callback = callback;
            return this;
        }

        public void start(Context context) {
            // The statics are overwritten on each start, so the page shows the settings of the
            // latest call.
            pageConfig = config;
            clearDataCallback = callback;
            Intent intent = new Intent(context, PerManageActivity.class);
            // Starting an activity from a context that isn't an activity needs a new task.
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zy_activity_per_manage);
        PermissionListActivity.applyPageConfig(this, pageConfig, R.string.zy_per_manage_title);
        CompoundButton personal = findViewById(R.id.sw_personal);
        // The personal-ad switch is hidden unless AD.AD_PERSONAL_SWITCH_SHOW is set; turning it
        // passes the new state to AD.setFullConsent.
        personal.setVisibility(AD.AD_PERSONAL_SWITCH_SHOW ? CompoundButton.VISIBLE : CompoundButton.GONE);
        // Both switches read their stored flag with true as the default, so a fresh install shows
        // them on.
        personal.setChecked(SpStore.getInstance().getBoolean("SP_AD_PERSONAL_ON", true));
        personal.setOnCheckedChangeListener((b, on) -> AD.setFullConsent(on));
        CompoundButton clipboard = findViewById(R.id.sw_clipboard);
        clipboard.setChecked(SpStore.getInstance().getBoolean("zy.permission.ZY_CLIPBOARD_READ", true));
        // The clipboard switch writes the same key it reads, so the next opening shows the saved
        // choice.
        clipboard.setOnCheckedChangeListener((b, on) -> SpStore.getInstance().putBoolean("zy.permission.ZY_CLIPBOARD_READ", on));
        TextView clear = findViewById(R.id.tv_clear);
        clear.setOnClickListener(v -> confirmClear());
    }

    private void confirmClear() {
        // The page's own dialog config wins; otherwise a dialog with the clear title and
        // description is built.
        DialogConfig config = pageConfig != null && pageConfig.dialogConfig != null ? pageConfig.dialogConfig
                : DialogConfig.Builder().setTitle(R.string.zy_per_manage_clear, 0).setMessage(R.string.zy_per_manage_clear_desc, 0).build();
        CustomDialog dialog = new CustomDialog(this, config);
        dialog.setOnDialogEvent((v, event) -> {
            dialog.dismiss();
            // Every event closes the dialog; only event 1 runs the clear-data callback.
            if (event == 1) clearDataCallback.onClearData(this);
        });
        dialog.show();
    }
}
