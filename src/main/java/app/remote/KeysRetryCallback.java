/*
 * Receives the typed result of the retried keys request. A success goes through
 * BrandRepository.fetchBrands with the first callback's cache key and listener. A failure is
 * passed straight to the caller.
 */
package app.remote;

import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.core.coreremote.entity.KeysBean;
import com.zy.core.coreremote.entity.NetResultBean;

public class KeysRetryCallback extends ZYBaseCallback<NetResultBean<KeysBean>> {
    final KeysCallback keysCallback;

    public KeysRetryCallback(KeysCallback keysCallback) {
        this.keysCallback = keysCallback;
    }

    @Override
    public void onSuccess(NetResultBean<KeysBean> keysBeanNetResultBean) {
        BrandRepository.fetchBrands(this, keysCallback.cacheKey, keysBeanNetResultBean, keysCallback.callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        keysCallback.callback.onError(code, tr);
    }
}
