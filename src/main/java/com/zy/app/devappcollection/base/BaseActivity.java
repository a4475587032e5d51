/*
 * Finds the view binding by reflection from the subclass's type argument, and measures the
 * status-bar height and screen size in pixels before the init hooks run, so the hooks can use
 * those values.
 */
package com.zy.app.devappcollection.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the archiver's screens: inflates the binding named by the type argument, draws under a
 * transparent status bar (the layouts' holder views take statusBarHeight), then runs initArgs,
 * initView, initData and initListener in that order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    public int statusBarHeight, screenWidth, screenHeight;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 21 the window keeps its normal status bar, but statusBarHeight is still
        // measured.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Looks up the platform's own status_bar_height dimension; when the resource is absent the
        // id is 0 and the height falls back to 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            // Needs the subclass to extend this class directly with a concrete binding, as in
            // class X extends BaseActivity<ActivityXBinding>; with a further subclass the generic
            // superclass is a plain Class, and this cast throws ClassCastException, which the
            // catch below does not handle.
            Class<?> cls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Calls the binding's static inflate(LayoutInflater) with a null receiver; a missing
            // or failing method is rethrown below as IllegalStateException.
            binding = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + getClass(), e);
        }
        setContentView(binding.getRoot());
        initArgs();
        initView();
        initData();
        initListener();
    }

    /**
     * Any view passed here closes the screen when tapped, replacing its earlier click listener.
     */
    public void setBackView(View view) {
        view.setOnClickListener(v -> finish());
    }

    public void initArgs() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }
}
