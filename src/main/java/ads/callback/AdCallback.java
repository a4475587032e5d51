/*
 * Callback that receives either a loaded ZYOFF result or an error index with a message.
 */
package ads.callback;

import com.by.zhangying.adhelper.https.entity.ZYOFF;

public interface AdCallback {

    void onAdLoaded(ZYOFF zyoff);

    void onAdError(int index, String msg);

}
