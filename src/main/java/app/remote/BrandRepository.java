package app.remote;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.https.ServerEnv;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.core.coreremote.entity.BrandBean;
import com.zy.core.coreremote.entity.KeyEventBean;
import com.zy.core.coreremote.entity.KeysBean;
import com.zy.core.coreremote.entity.ModelBean;
import com.zy.core.coreremote.entity.NetResultBean;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import app.permission.AppLogger;
import background.BackgroundHub;
import callback.ResultCallback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The IR-code server's four requests (brands of a device type, models of a brand, keys of a
 * model, IR data of a key), each answered from the MmkvStore cache while it lasts. The server
 * sends each answer as deflated JSON in Base64; inflate turns it back into JSON.
 */
public class BrandRepository {
    public static final String TAG = "RemoteCoreHelper";
    /**
     * When set, a key whose IR data cannot be fetched still sends a fixed NEC pattern.
     */
    public static boolean FAKE_IR_DATA = false;
    public static final int CACHE_SECONDS = 24 * 60 * 60;

    public static String inflate(String body) {
        try {
            byte[] data = Base64.decode(body.trim(), Base64.DEFAULT);
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && inflater.needsInput()) break;
                out.write(buf, 0, n);
            }
            inflater.end();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLogger.log(TAG, "inflate failed: " + e);
            return body;
        }
    }

    /**
     * Keeps the answer's data under cacheKey and hands it to the caller.
     */
    public static void fetchBrands(ZYBaseCallback<?> self, String cacheKey, NetResultBean<?> result, ResultCallback callback) {
        Object data = result.getData();
        if (data == null) {
            callback.onError(-1, new Exception("data is null"));
            return;
        }
        MmkvStore.getInstance().putString(cacheKey, JSON.toJSONString(data), CACHE_SECONDS);
        callback.onSuccess(data);
    }

    public static void requestModels(int deviceId, String brandId, ResultCallback<List<ModelBean>> callback) {
        String cacheKey = "models_" + deviceId + "_" + brandId;
        String cached = MmkvStore.getInstance().getString(cacheKey);
        if (cached != null) {
            callback.onSuccess(JSON.parseArray(cached, ModelBean.class));
            return;
        }
        HttpClient.getInstance()
                .request("/zy/v1/app/remote/models")
                .addParam("did", String.valueOf(deviceId))
                .addParam("bid", brandId)
                .signWith("uuid_vid_bid_r_aid_c_did")
                .enqueue(new ModelCallback(cacheKey, callback, deviceId, brandId));
    }

    public static void requestKeys(String modelId, ResultCallback<KeysBean> callback) {
        String cacheKey = "keys_" + modelId;
        String cached = MmkvStore.getInstance().getString(cacheKey);
        if (cached != null) {
            callback.onSuccess(JSON.parseObject(cached, KeysBean.class));
            return;
        }
        HttpClient.getInstance()
                .request("/zy/v1/app/remote/keys")
                .addParam("mid", String.valueOf(modelId))
                .signWith("r_aid_mid_c_uuid_vid_mid")
                .enqueue(new KeysCallback(cacheKey, callback, modelId));
    }

    /**
     * Hands the key's IR data on before it returns: when it is not cached yet, it is fetched
     * through postAndWait, and a failed request goes to KeyEventCallback's retry.
     */
    public static void requestKeyEvent(String keyFileId, String keyId, String parameter, ResultCallback<KeyEventBean> callback) {
        String cacheKey = "event_" + keyFileId + "_" + keyId + "_" + parameter;
        String cached = MmkvStore.getInstance().getString(cacheKey);
        if (cached != null) {
            callback.onSuccess(JSON.parseObject(cached, KeyEventBean.class));
            return;
        }
        HttpClient.RequestBuilder request = HttpClient.getInstance()
                .request("/zy/v1/app/remote/keys/event")
                .addParam("kfid", keyFileId);
        if (keyId != null) request.addParam("kid", keyId);
        if (parameter != null) request.addParam("par", parameter);
        request.signWith("r_aid_c_vid_uuid");
        KeyEventCallback event = new KeyEventCallback(cacheKey, callback, keyFileId, keyId, parameter);
        try {
            event.onSuccess(postAndWait("zy/v1/app/remote/keys/event", request));
        } catch (Exception e) {
            event.onError(-1, e);
        }
    }

    /**
     * The brands of one device type. When they are not cached yet, they are fetched through
     * postAndWait; an unanswered or failed request gives an empty list.
     */
    public static List<BrandBean> getBrands(int deviceId) {
        String cacheKey = "brands_" + deviceId;
        String cached = MmkvStore.getInstance().getString(cacheKey);
        if (cached != null) {
            return JSON.parseArray(cached, BrandBean.class);
        }
        List<BrandBean> brands = new ArrayList<>();
        ResultCallback<List<BrandBean>> collect = new ResultCallback<List<BrandBean>>() {
            @Override
            public void onSuccess(List<BrandBean> list) {
                brands.addAll(list);
            }

            @Override
            public void onError(int code, Throwable tr) {
                AppLogger.log(TAG, "getBrandList onError: " + code + " " + tr);
            }
        };
        BrandCallback callback = new BrandCallback(cacheKey, collect, deviceId);
        HttpClient.RequestBuilder request = HttpClient.getInstance()
                .request("/zy/v1/app/remote/brands")
                .addParam("did", String.valueOf(deviceId))
                .signWith("vid_r_aid_c_uuid_did");
        try {
            callback.onSuccess(postAndWait("zy/v1/app/remote/brands", request));
        } catch (Exception e) {
            collect.onError(-1, e);
        }
        return brands;
    }

    /**
     * Posts the request's parameters as JSON from the background worker and waits for the body:
     * the HttpClient callbacks come on the main thread, which may be the one waiting here. A
     * failed request throws; an unanswered one times out after ten seconds.
     */
    static String postAndWait(String path, HttpClient.RequestBuilder request) throws Exception {
        FutureTask<String> done = new FutureTask<>(() -> {
            HttpClient.createRetrofit(null, null);
            Request call = new Request.Builder()
                    .url(ServerEnv.getBaseUrl() + path)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(request.params)))
                    .build();
            try (Response response = HttpClient.okHttpClient.newCall(call).execute()) {
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code());
                }
                return response.body().string();
            }
        });
        BackgroundHub.get().execute(done);
        try {
            return done.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
