package com.zy.app.devappcollection.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the main screen's tab fragments. The binding named by the type argument is inflated in
 * onCreateView, then initView, initData and initAdapter run in that order. A fragment that builds
 * its own view in onCreateView runs its own hooks. onReShow runs each time the fragment is shown
 * again once its view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB mBinding;
    private boolean viewReady;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        try {
            Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            mBinding = (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + getClass(), e);
        }
        initView();
        initData();
        initAdapter();
        viewReady = true;
        return mBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewReady) {
            onReShow();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initAdapter() {
    }

    public void onReShow() {
    }

    public boolean isMainFragment() {
        return false;
    }
}
