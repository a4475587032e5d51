/*
 * Fetches a page of wallpapers from the list endpoint through a shared HTTP client and hands the
 * result to a PaperListView. getInstance creates one shared repository on first use, checking for
 * null both before and inside a synchronized block. loadPapers builds the query, signs it and
 * enqueues it. The callback then passes either the data list or the error code and message to the
 * view.
 */
package wallpaper;

import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.zy.wallpaper.entity.getWallpaper;
import paperlist.PaperListView;

import java.util.UUID;

public class WallpaperRepository {

    public static WallpaperRepository instance;

    public static WallpaperRepository getInstance() {
        if (instance == null) {
            // The lock is the string literal, which the JVM interns. Any other code that
            // synchronizes on the same literal shares this lock.
            synchronized ("") {
                if (instance == null) {
                    instance = new WallpaperRepository();
                }
            }
        }
        return instance;
    }

    public void loadPapers(String wtype, int pageNum, int pageSize, boolean isRandom, PaperListView paperListView) {
        // Each call gets a fresh random UUID, which is sent as the uuid parameter.
        final String uuid = UUID.randomUUID().toString();
        // Every value is sent as its string form, for example isRandom true as "true". A null
        // wtype is sent as "0".
        HttpClient.getInstance().url("/zy/v1/app/wp/list")
                .addParam("pageNum", pageNum + "")
                .addParam("uuid", uuid)
                .addParam("wtype", wtype == null ? 0 + "" : wtype + "")
                .addParam("isRandom", isRandom + "")
                .addParam("pageNum", pageNum + "")
                .addParam("pageSize", pageSize + "")
                .sign("r_aid_c_uuid_wtype_vid")
                .enqueue(new ZYBaseCallback<getWallpaper>() {

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // The view receives the error code and the throwable's message text, not
                        // the throwable itself.
                        paperListView.onGetPaperFail(code, throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(getWallpaper wallpaper) {
                        // A null response body is dropped, so in that case the view gets neither a
                        // success nor a failure call.
                        if (wallpaper != null) {
                            paperListView.onGetPaperSuccess(wallpaper.getData());
                        }
                    }
                });

    }

}
