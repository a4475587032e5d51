package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener2 {

    /**
     * 刷新
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
