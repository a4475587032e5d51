package listener;

import com.zy.core.coreremote.entity.ModelBean;

import java.util.List;

/**
 * Answer of RemoteApi.requestModels: the models of one brand, or the error.
 */
public interface ModelListCallback {
    void onModelListError(int code, String msg);

    void onModelList(List<ModelBean> models);
}
