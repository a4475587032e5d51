/*
 * Handles the first request for a model's keys, whose response arrives as a raw string. On success
 * the string is passed through BrandRepository.inflate, parsed into one KeysBean and passed to
 * BrandRepository.fetchBrands. On failure it repeats the request against the keys endpoint for the
 * model id and hands the outcome to KeysRetryCallback.
 */
package app.remote;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.HttpClient;
import com.zy.core.coreremote.entity.KeysBean;
import com.zy.core.coreremote.entity.NetResultBean;

import app.permission.AppLogger;
import callback.ResultCallback;

public class KeysCallback extends ZYBaseCallback<String> {
    final String cacheKey;
    final ResultCallback callback;
    final String modelId;

    public KeysCallback(String cacheKey, ResultCallback callback, String modelId) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.modelId = modelId;
    }

    @Override
    public void onSuccess(String s) {
        String jsonString = BrandRepository.inflate(s);
        AppLogger.log("RemoteCoreHelper", "getModelList onSuccess: " + jsonString);
        NetResultBean<KeysBean> result = new NetResultBean<>(JSON.parseObject(jsonString, KeysBean.class));
        BrandRepository.fetchBrands(this, cacheKey, result, callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        // modelId is already a String, so a null id is sent as the text "null".
        HttpClient.getInstance()
                .request("/zy/v1/app/remote/keys")
                .addParam("mid", String.valueOf(modelId))
                .signWith("r_aid_mid_c_uuid_vid_mid")
                .enqueue(new KeysRetryCallback(this));
    }
}
