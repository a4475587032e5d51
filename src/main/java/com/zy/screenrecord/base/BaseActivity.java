/*
 * Gives activities a fixed start-up order: preCreate runs before the framework's onCreate, then
 * the layout from getLayoutId is set, ButterKnife binds the views, and initViews, initData,
 * initListener and initExtra run in that order. Subclasses supply the layout id and override only
 * the hooks they need.
 */
package com.zy.screenrecord.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 用于解绑ButterKnife
     */
    public Unbinder unbinder;

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Passes true whatever the caller asked for, so the task goes to the back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        preCreate();
        super.onCreate(savedInstanceState);
        // 先判断这个 intent
        Intent intentBefore = getIntent();
        // An intent flagged as brought to front ends the activity at once: no layout is set, no
        // hooks run and unbinder stays null, which is why onDestroy checks it.
        if ((intentBefore.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已经存在了
            finish();
            return;
        }
        setContentView(getLayoutId());
        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        initData();
        initListener();
        initExtra();
    }

    // 在 super.onCreate 之前调用
    public void preCreate() {
    }


    // 获得布局文件的Id
    @LayoutRes
    public abstract int getLayoutId();

    // 初始化view
    public void initViews(Bundle savedInstanceState) {

    }

    // 初始化数据
    public void initData() {

    }

    // 初始化监听器
    public void initListener() {

    }

    // 初始化额外的东西
    public void initExtra() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
