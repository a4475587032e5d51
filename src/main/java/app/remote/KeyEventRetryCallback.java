/*
 * Receives the typed result of the retried key-event request. A success goes through
 * BrandRepository.fetchBrands with the original cache key and callback. A failure either reaches
 * the caller or, when BrandRepository.FAKE_IR_DATA is set, is replaced by a fixed result.
 */
package app.remote;

import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.core.coreremote.entity.KeyEventBean;
import com.zy.core.coreremote.entity.NetResultBean;

public class KeyEventRetryCallback extends ZYBaseCallback<NetResultBean<KeyEventBean>> {
    final KeyEventCallback keyEventCallback;

    public KeyEventRetryCallback(KeyEventCallback keyEventCallback) {
        this.keyEventCallback = keyEventCallback;
    }

    @Override
    public void onSuccess(NetResultBean<KeyEventBean> keyEventBeanNetResultBean) {
        BrandRepository.fetchBrands(this, keyEventCallback.cacheKey, keyEventBeanNetResultBean, keyEventCallback.callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        // With FAKE_IR_DATA set, a KeyEventBean built from a constant string goes down the same
        // fetchBrands path, so the caller sees a success instead of the error.
        if (BrandRepository.FAKE_IR_DATA) {
            BrandRepository.fetchBrands(this, keyEventCallback.cacheKey, new NetResultBean<>(new KeyEventBean("38000,9012,4528,628,1686,628,582,628,582,")), keyEventCallback.callback);
        } else {
            keyEventCallback.callback.onError(code, tr);
        }
    }
}
