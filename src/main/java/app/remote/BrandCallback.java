/*
 * Handles the first brand-list request, whose response arrives as a raw string. On success the
 * string is passed through BrandRepository.inflate, parsed with fastjson into a list of BrandBean,
 * wrapped in a NetResultBean and handed to BrandRepository.fetchBrands with the cache key and
 * caller callback. On failure it sends a second request to the brands endpoint and hands the
 * outcome to BrandRetryCallback, which reuses these fields.
 */
package app.remote;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.HttpClient;
import com.zy.core.coreremote.entity.BrandBean;
import com.zy.core.coreremote.entity.NetResultBean;

import java.util.List;

import app.permission.AppLogger;
import callback.ResultCallback;

public class BrandCallback extends ZYBaseCallback<String> {
    /**
     * Package-private so BrandRetryCallback can reuse the cache key and caller callback.
     */
    final String cacheKey;
    final ResultCallback callback;
    final int deviceId;

    public BrandCallback(String cacheKey, ResultCallback callback, int deviceId) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(String s) {
        String jsonString = BrandRepository.inflate(s);
        AppLogger.log("RemoteCoreHelper", "getBrandList onSuccess: " + jsonString);
        NetResultBean<List<BrandBean>> result = new NetResultBean<>(JSON.parseArray(jsonString, BrandBean.class));
        BrandRepository.fetchBrands(this, cacheKey, result, callback);
    }

    @Override
    public void onError(int code, Throwable tr) {
        // The second attempt sends the device id as "did", and BrandRetryCallback receives a typed
        // result instead of a string.
        HttpClient.getInstance()
                .request("/zy/v1/app/remote/brands")
                .addParam("did", String.valueOf(deviceId))
                .signWith("vid_r_aid_c_uuid_did")
                .enqueue(new BrandRetryCallback(this));
    }
}
