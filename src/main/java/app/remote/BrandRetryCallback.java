/*
 * Receives the typed result of the second brand-list request. A success takes the same
 * BrandRepository.fetchBrands path as the first attempt, using the original callback's cache key
 * and listener. A failure here is reported to the caller, so at most one retry happens.
 */
package app.remote;

import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.core.coreremote.entity.BrandBean;
import com.zy.core.coreremote.entity.NetResultBean;

import java.util.List;

public class BrandRetryCallback extends ZYBaseCallback<NetResultBean<List<BrandBean>>> {
    final BrandCallback brandCallback;

    public BrandRetryCallback(BrandCallback brandCallback) {
        this.brandCallback = brandCallback;
    }

    @Override
    public void onSuccess(NetResultBean<List<BrandBean>> brandBeanNetResultBean) {
        BrandRepository.fetchBrands(this, brandCallback.cacheKey, brandBeanNetResultBean, brandCallback.callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        brandCallback.callback.onError(code, tr);
    }
}
