/*
 * Gives fragments a fixed setup order: onCreateView inflates getLayoutId into rootView, then
 * onViewCreated binds ButterKnife to that root and calls initViews, initData, initClick and
 * initExtra in that order. The binding made in onViewCreated is released in onDetach, so onDetach
 * relies on onViewCreated having run first.
 */
package com.zy.screenrecord.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    public View rootView = null;

    /**
     * 获取布局文件的id
     *
     * @return 布局文件的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param savedInstanceState Fragment重建时保存的状态
     */
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState Fragment重建时保存的状态
     */
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化额外的数据
     */
    public void initExtra() {

    }

    /**
     * 设置点击事件
     */
    public void initClick() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view returned from onCreateView, so this binds the same hierarchy that
        // arrives as the view parameter.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initClick();
        initExtra();
    }
}
