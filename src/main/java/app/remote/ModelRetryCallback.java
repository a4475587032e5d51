/*
 * Receives the typed result of the retried model-list request. Both outcomes are logged before
 * they go on. A success is serialized with fastjson for the log and then goes through
 * BrandRepository.fetchBrands. A failure is passed to the original caller's callback.
 */
package app.remote;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.core.coreremote.entity.ModelBean;
import com.zy.core.coreremote.entity.NetResultBean;

import java.util.List;

import app.permission.AppLogger;

public class ModelRetryCallback extends ZYBaseCallback<NetResultBean<List<ModelBean>>> {
    final ModelCallback modelCallback;

    public ModelRetryCallback(ModelCallback modelCallback) {
        this.modelCallback = modelCallback;
    }

    @Override
    public void onSuccess(NetResultBean<List<ModelBean>> listNetResultBean) {
        AppLogger.log("RemoteCoreHelper", "getModelList onSuccess: " + JSON.toJSONString(listNetResultBean));
        BrandRepository.fetchBrands(this, modelCallback.cacheKey, listNetResultBean, modelCallback.callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        AppLogger.log("RemoteCoreHelper", "getModelList onError: " + code + " " + tr);
        modelCallback.callback.onError(code, tr);
    }
}
