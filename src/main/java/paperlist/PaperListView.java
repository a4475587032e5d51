package paperlist;

import com.zy.wallpaper.entity.getWallpaper;

import java.util.List;

/** Receives the answer of a wallpaper list request. */
public interface PaperListView {
    void onGetPaperSuccess(List<getWallpaper.DataBean> data);

    void onGetPaperFail(int errCode, String errMsg);
}
