/*
 * Forwards each remote-screen request to BrandRepository and hands the outcome to the caller's
 * listener. The listener call is wrapped in a ThreadHub task, whether the repository answers at
 * once from its cache or later from the server. The error text is String.valueOf of the Throwable,
 * so a null Throwable arrives as "null". loadModel does not call back; it only updates the shared
 * RemoteConfig.Retype that other code reads.
 */
package api;

import com.zy.core.coreremote.entity.KeyEventBean;
import com.zy.core.coreremote.entity.KeysBean;
import com.zy.core.coreremote.entity.ModelBean;

import java.util.List;

import app.remote.BrandRepository;
import callback.ResultCallback;
import common.RemoteConfig;
import listener.AirKeyCallback;
import listener.KeyCallback;
import listener.ModelListCallback;
import mainthread.ThreadHub;

/**
 * The remote screens' requests: the models of a brand, and the IR data of a key (by key id) or
 * of an air-conditioner state, for the model's kfid. Answers reach the callbacks on the main
 * thread.
 */
public class RemoteApi {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final RemoteApi INSTANCE = new RemoteApi();

    public static RemoteApi getInstance() {
        return INSTANCE;
    }

    /**
     * The repository may call back before this method returns, when the models are cached under
     * "models_<deviceId>_<brandId>".
     */
    public void requestModels(int deviceId, String brandId, ModelListCallback callback) {
        BrandRepository.requestModels(deviceId, brandId, new ResultCallback<List<ModelBean>>() {
            @Override
            public void onSuccess(List<ModelBean> models) {
                ThreadHub.get().execute(() -> callback.onModelList(models));
            }

            @Override
            public void onError(int code, Throwable tr) {
                ThreadHub.get().execute(() -> callback.onModelListError(code, String.valueOf(tr)));
            }
        });
    }

    /**
     * par is the state "power-mode-temperature-speed-direction-(0|X)".
     */
    public void requestAirKey(String par, String kfid, AirKeyCallback callback) {
        // The key id goes as null, so only kfid and par are sent, and the cache key becomes
        // "event_<kfid>_null_<par>".
        BrandRepository.requestKeyEvent(kfid, null, par, new ResultCallback<KeyEventBean>() {
            @Override
            public void onSuccess(KeyEventBean event) {
                ThreadHub.get().execute(() -> callback.onAirKeyEvent(event));
            }

            @Override
            public void onError(int code, Throwable tr) {
                ThreadHub.get().execute(() -> callback.onAirKeyError(code, String.valueOf(tr)));
            }
        });
    }

    public void requestKey(String keyId, String kfid, KeyCallback callback) {
        // The reverse of requestAirKey: par goes as null, so only kfid and kid are sent, and the
        // cache key is "event_<kfid>_<keyId>_null".
        BrandRepository.requestKeyEvent(kfid, keyId, null, new ResultCallback<KeyEventBean>() {
            @Override
            public void onSuccess(KeyEventBean event) {
                ThreadHub.get().execute(() -> callback.onKeyEvent(event));
            }

            @Override
            public void onError(int code, Throwable tr) {
                ThreadHub.get().execute(() -> callback.onKeyError(code, String.valueOf(tr)));
            }
        });
    }

    /**
     * Fetches the model's key table and keeps its remote type in RemoteConfig.Retype.
     */
    public void loadModel(String kfid) {
        BrandRepository.requestKeys(kfid, new ResultCallback<KeysBean>() {
            @Override
            public void onSuccess(KeysBean keys) {
                // An answer without an rtype keeps the previous Retype, and an error below also
                // leaves it as it was; the caller is not told either way.
                if (keys.getRtype() != null) {
                    RemoteConfig.Retype = keys.getRtype();
                }
            }

            @Override
            public void onError(int code, Throwable tr) {
            }
        });
    }
}
