/*
 * Keeps a weak static reference to the screen most recently created or resumed, readable through
 * getCurrentActivity. It also ties the ButterKnife binding to the screen's life: bound after
 * setContentView and unbound in onDestroy.
 */
package com.zy.wallpaper.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the wallpaper screens: sets the layout, binds it, then runs initParams and initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Weak, so a finished screen can still be collected; getCurrentActivity returns null before
     * any screen is created or once the referenced screen has been collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public Unbinder unbinder;

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = new WeakReference<>(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up the annotated views in the content
        // set there.
        unbinder = ButterKnife.bind(this);
        // getExtras is null when the intent carries no extras, so overrides of initParams must
        // accept null.
        initParams(getIntent().getExtras());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = new WeakReference<>(this);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void initParams(Bundle params) {
    }

    public void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields ButterKnife bound in onCreate.
        unbinder.unbind();
    }
}
