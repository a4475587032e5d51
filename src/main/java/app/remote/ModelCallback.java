/*
 * Handles the first model-list request for a device and brand, whose response arrives as a raw
 * string. On success the string is passed through BrandRepository.inflate, parsed into a list of
 * ModelBean and passed to BrandRepository.fetchBrands. On failure it sends a second request to the
 * models endpoint and hands the outcome to ModelRetryCallback.
 */
package app.remote;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.HttpClient;
import com.zy.core.coreremote.entity.ModelBean;
import com.zy.core.coreremote.entity.NetResultBean;

import java.util.List;

import app.permission.AppLogger;
import callback.ResultCallback;

public class ModelCallback extends ZYBaseCallback<String> {
    final String cacheKey;
    final ResultCallback callback;
    final int deviceId;
    final String brandId;

    public ModelCallback(String cacheKey, ResultCallback callback, int deviceId, String brandId) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.deviceId = deviceId;
        this.brandId = brandId;
    }

    @Override
    public void onSuccess(String s) {
        String jsonString = BrandRepository.inflate(s);
        AppLogger.log("RemoteCoreHelper", "getModelList onSuccess: " + jsonString);
        NetResultBean<List<ModelBean>> result = new NetResultBean<>(JSON.parseArray(jsonString, ModelBean.class));
        BrandRepository.fetchBrands(this, cacheKey, result, callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        // The retry sends both the device id and the brand id; the brand id goes as given, without
        // String.valueOf.
        HttpClient.getInstance()
                .request("/zy/v1/app/remote/models")
                .addParam("did", String.valueOf(deviceId))
                .addParam("bid", brandId)
                .signWith("uuid_vid_bid_r_aid_c_did")
                .enqueue(new ModelRetryCallback(this));
    }
}
