/*
 * Lists permissions, from the static list start stores or, when that is null, from the app's
 * manifest, with each row's granted state checked again every time the page resumes.
 * applyPageConfig applies the page's title, colours and backgrounds and is shared with
 * PerManageActivity. A tap on any row opens one explanation dialog whose event 1 leads to the
 * app's system details screen, and coming back rebuilds the rows.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PermissionItem;
import com.by.zhangying.adhelper.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the app uses, each with whether it is granted; a tap explains it (the page's
 * dialog) and leads to the app's system settings. Without a list, the manifest's permissions show.
 */
public class PermissionListActivity extends AppCompatActivity {
    private static PageConfig pageConfig;
    private static List<PermissionItem> items;

    public static void start(Context context, PageConfig config, List<PermissionItem> list) {
        // Both statics persist until the next start, so onCreate and onResume read what the latest
        // caller passed.
        pageConfig = config;
        items = list;
        Intent intent = new Intent(context, PermissionListActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The page's look: background, title bar, title and its colour, back button. */
    static void applyPageConfig(Activity activity, PageConfig config, int defaultTitle) {
        TextView title = activity.findViewById(R.id.tv_title);
        // The title and back button are set before the null check, so a missing config still gets
        // the default title and a working back button. A zero colour or resource means keep the
        // layout's own.
        title.setText(config != null && config.titleRes != 0 ? config.titleRes : defaultTitle);
        activity.findViewById(R.id.iv_back).setOnClickListener(v -> activity.finish());
        if (config == null) return;
        if (config.titleTextColor != 0) title.setTextColor(config.titleTextColor);
        if (config.background != 0) activity.findViewById(R.id.zy_page_root).setBackgroundResource(config.background);
        if (config.titleBarBackground != 0) activity.findViewById(R.id.zy_title_bar).setBackgroundResource(config.titleBarBackground);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zy_activity_permission_list);
        applyPageConfig(this, pageConfig, R.string.zy_permission_list_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewGroup list = findViewById(R.id.ll_permissions);
        // Rows are built in onResume, not onCreate, so returning from system settings shows the
        // new grant state; clearing first keeps rows from doubling.
        list.removeAllViews();
        for (PermissionItem item : items != null ? items : manifestPermissions()) {
            View row = getLayoutInflater().inflate(R.layout.zy_item_permission, list, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.name);
            ((TextView) row.findViewById(R.id.tv_desc)).setText(item.desc);
            boolean granted = ContextCompat.checkSelfPermission(this, item.permission) == PackageManager.PERMISSION_GRANTED;
            TextView state = row.findViewById(R.id.tv_state);
            state.setText(granted ? R.string.zy_permission_granted : R.string.zy_permission_go);
            if (pageConfig != null) {
                // A custom button text replaces only the text of rows not yet granted.
                if (pageConfig.buttonTextRes != 0 && !granted) state.setText(pageConfig.buttonTextRes);
                if (pageConfig.buttonTextColor != 0) state.setTextColor(pageConfig.buttonTextColor);
                if (pageConfig.icon != 0) ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(pageConfig.icon);
            }
            row.setOnClickListener(v -> explain());
            list.addView(row);
        }
    }

    private List<PermissionItem> manifestPermissions() {
        List<PermissionItem> out = new ArrayList<>();
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that requests no permissions has a null array here, which yields an empty
            // list.
            if (info.requestedPermissions == null) return out;
            for (String permission : info.requestedPermissions) {
                // The fallback label is the name after the last dot, e.g.
                // "android.permission.CAMERA" gives "CAMERA", with an empty description; the
                // system's label and description replace them when it knows the permission.
                String label = permission.substring(permission.lastIndexOf('.') + 1);
                String desc = "";
                try {
                    PermissionInfo pi = pm.getPermissionInfo(permission, 0);
                    label = String.valueOf(pi.loadLabel(pm));
                    desc = String.valueOf(pi.loadDescription(pm));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                out.add(new PermissionItem(permission, label, desc));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the app's own package can't be looked up, the list comes back empty.
        return out;
    }

    private void explain() {
        // The page's dialog config is used when set, otherwise a title and a settings text; every
        // row shows the same dialog.
        DialogConfig config = pageConfig != null && pageConfig.dialogConfig != null ? pageConfig.dialogConfig
                : DialogConfig.Builder().setTitle(R.string.zy_permission_list_title, 0).setMessage(R.string.zy_permission_settings_desc, 0).build();
        CustomDialog dialog = new CustomDialog(this, config);
        dialog.setOnDialogEvent((v, event) -> {
            dialog.dismiss();
            if (event == 1) {
                // The package: URI opens this app's own details screen, where its permissions can
                // be changed.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            }
        });
        dialog.show();
    }
}
