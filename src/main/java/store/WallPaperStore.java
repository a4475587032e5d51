package store;

import android.content.Context;

import com.zy.wallpaper.entity.WallPaper;
import com.zy.wallpaper.gen.DaoMaster;
import com.zy.wallpaper.gen.WallPaperDao;

import java.util.List;

import dao.BaseDao;

/**
 * The WALL_PAPER table: every loaded page is saved here, and an unlock clears the lock of the rows
 * with the unlocked icon.
 */
public class WallPaperStore extends BaseDao<WallPaper, WallPaperDao> {
    private static WallPaperStore instance;
    // Set before the constructor, because BaseDao calls getDao from its own constructor.
    private static Context appContext;

    public static synchronized WallPaperStore getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new WallPaperStore();
        }
        return instance;
    }

    @Override
    public WallPaperDao getDao() {
        return new DaoMaster(new DaoMaster.DevOpenHelper(appContext, "wallpaper.db", null).getWritableDatabase())
                .newSession().getWallPaperDao();
    }

    public void saveAll(List<WallPaper> papers) {
        mDao.insertOrReplaceInTx(papers);
    }

    public void unlock(String icon) {
        List<WallPaper> papers = mDao.queryBuilder().where(WallPaperDao.Properties.Icon.eq(icon)).list();
        for (WallPaper paper : papers) {
            paper.setLock(false);
        }
        mDao.updateInTx(papers);
    }

    public List<WallPaper> getAll() {
        return findAll();
    }
}
