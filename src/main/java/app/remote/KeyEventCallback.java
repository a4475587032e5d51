/*
 * Handles the first key-event request, whose response arrives as a raw string. On success the
 * string is passed through BrandRepository.inflate, parsed into a single KeyEventBean, wrapped and
 * passed to BrandRepository.fetchBrands. On failure it repeats the request against the key-event
 * endpoint and hands the outcome to KeyEventRetryCallback, which reads the cache key and caller
 * callback from this object.
 */
package app.remote;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.HttpClient;
import com.zy.core.coreremote.entity.KeyEventBean;
import com.zy.core.coreremote.entity.NetResultBean;

import app.permission.AppLogger;
import callback.ResultCallback;

public class KeyEventCallback extends ZYBaseCallback<String> {
    final String cacheKey;
    final ResultCallback callback;
    final String keyFileId;
    final String keyId;
    final String parameter;

    public KeyEventCallback(String cacheKey, ResultCallback callback, String keyFileId, String keyId, String parameter) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.keyFileId = keyFileId;
        this.keyId = keyId;
        this.parameter = parameter;
    }

    @Override
    public void onSuccess(String s) {
        String jsonString = BrandRepository.inflate(s);
        AppLogger.log("RemoteCoreHelper", "getModelList onSuccess: " + jsonString);
        // parseObject is used because this endpoint returns one object, not a list.
        NetResultBean<KeyEventBean> result = new NetResultBean<>(JSON.parseObject(jsonString, KeyEventBean.class));
        BrandRepository.fetchBrands(this, cacheKey, result, callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        // The key file id is always sent; the key id and parameter are added to the same builder
        // only when they are non-null.
        HttpClient.RequestBuilder request = HttpClient.getInstance()
                .request("/zy/v1/app/remote/keys/event")
                .addParam("kfid", keyFileId);
        if (keyId != null) request.addParam("kid", keyId);
        if (parameter != null) request.addParam("par", parameter);
        request.signWith("r_aid_c_vid_uuid").enqueue(new KeyEventRetryCallback(this));
    }
}
