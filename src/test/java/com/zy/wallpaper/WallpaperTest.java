/*
 * Robolectric tests walk the wallpaper feature from the main screen: the tab's banner and grid
 * with its more button, a category screen paged by imageKind, the pager that sets the system
 * wallpaper, and the locked-paper dialog. Every test calls start first; scan builds a category
 * screen and waits for its first items, clickItem binds and clicks one grid row, and locked keeps
 * the locked papers in list order. Assertions come after the main looper is idled or a wait
 * passes, so posted work and loads have finished.
 */
package com.zy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zy.app.devappcollection.Launch;
import com.zy.wallpaper.entity.WallPaper;
import com.zy.wallpaper.ui.activity.ScanWallPaperActivity;
import com.zy.wallpaper.ui.activity.WallpaperActivity;
import com.zy.wallpaper.ui.adapter.MoreAdapter;
import com.zy.wallpaper.ui.fragment.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.wallpaper.dialog.SlidePromptDialog;
import app.wallpaper.dialog.UnlockDialog;
import store.WallPaperStore;
import util.PaperIdStore;

/** The wallpaper tab and its screens, from the app's start, against the stand-in app server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void tabShowsBannerAndGridMoreAddsPagesUpToThreeAndTilesOpenTheirCategory() {
        // Clicks the tab by its label, then idles the main looper so the tab's fragment is
        // attached before the fragment manager is searched.
        FragmentActivity main = start();
        Launch.find(Launch.root(main), main.getString(R.string.tab_wallpaper)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment) tab = (WallpaperFragment) f;
        }
        // Copied into a local that is never reassigned, because the lambdas below may only capture
        // effectively final variables and tab is set inside the loop.
        WallpaperFragment fragment = tab;
        // The first load is complete when the grid holds 10 papers and the banner container has
        // its one child.
        Launch.waitFor(() -> fragment.moreAdapter != null && fragment.moreAdapter.getItemCount() == 10
                && fragment.viewBinding.zyBanner.getChildCount() == 1, Duration.ZERO);
        assertEquals(5, ((Banner) fragment.viewBinding.zyBanner.getChildAt(0)).getRealCount());
        assertEquals(3, locked(fragment.moreAdapter.papers).size());
        // Each click on ivMore appends a page of 10 with 3 locked: page 2 gives 20 items and 6
        // locked, page 3 gives 30 and 9; size is a per-iteration local so the lambda can capture
        // it.
        for (int page = 2; page <= 3; page++) {
            fragment.viewBinding.ivMore.performClick();
            int size = page * 10;
            Launch.waitFor(() -> fragment.moreAdapter.getItemCount() == size, Duration.ZERO);
            assertEquals(page * 3, locked(fragment.moreAdapter.papers).size());
        }
        // A fourth click, after three pages, loads nothing and only shows the end-of-list toast.
        fragment.viewBinding.ivMore.performClick();
        assertEquals("没有更多壁纸了", ShadowToast.getTextOfLatestToast());

        // A locked grid item: the dialog, the reward video, then the viewer opens it unlocked.
        WallPaper gridPaper = locked(fragment.moreAdapter.papers).get(0);
        // The row is found by the paper's index in the adapter's list, so the bound holder shows
        // that locked paper.
        clickItem(fragment.moreAdapter, fragment.rcvRecommend, fragment.moreAdapter.papers.indexOf(gridPaper));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default true makes a missing lock extra fail; only an explicit false passes.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("lock", true));
        assertTrue(PaperIdStore.getUnlockedIds().contains(String.valueOf(gridPaper.getId())));

        fragment.viewBinding.ivCar.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The viewer's intent was already taken from the queue, so the next one is the screen
        // opened by ivCar; the default 0 makes a missing imageKind fail.
        assertEquals(ScanWallPaperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("imageKind", 0));
    }

    @Test
    public void categoryShowsItsPapersByPagesWithLocksOnFullPagesUntilTheEnd() {
        start();
        ScanWallPaperActivity scan = scan(1);
        assertEquals("茶", ((android.widget.TextView) scan.findViewById(R.id.toolbar_title)).getText().toString());
        for (WallPaper paper : scan.paperList) assertEquals(1, paper.getType());
        assertEquals(3, locked(scan.paperList).size());
        // The second load brings the list to 12 items while the locked count stays 3, so that load
        // adds no locks.
        scan.findViewById(R.id.ll_more).performClick();
        Launch.waitFor(() -> scan.adapter.getItemCount() == 12, Duration.ZERO);
        assertEquals(3, locked(scan.paperList).size());
        // A third load adds nothing, so the wait is on the end-of-list toast rather than on the
        // item count, which then stays 12.
        scan.findViewById(R.id.ll_more).performClick();
        Launch.waitFor(() -> "已经没有更多壁纸啦".equals(ShadowToast.getTextOfLatestToast()), Duration.ZERO);
        assertEquals(12, scan.adapter.getItemCount());
    }

    @Test
    public void pagerSetsTheCurrentPaperAsSystemWallpaperAndHintsOnce() {
        start();
        ScanWallPaperActivity scan = scan(2);
        // Opens the pager at position 1; this first opening shows the slide hint, which is closed
        // before the pager is used.
        clickItem(scan, 1);
        WallpaperActivity pager = (WallpaperActivity) Launch.follow(scan);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SlidePromptDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, pager.mImagePagerView.getCurrentItem());
        pager.mImagePagerView.setCurrentItem(0);

        // The user has given the app all-files access in the system settings.
        ((AppOpsManager) pager.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), pager.getPackageName(), AppOpsManager.MODE_ALLOWED);
        pager.findViewById(R.id.iv_set).performClick();
        View allow = Launch.find(Launch.root(pager), "去授权");
        if (allow != null) allow.performClick(); // the app asks once; the stores outlive a test
        WallpaperManager manager = WallpaperManager.getInstance(pager);
        // The test waits until the shadowed WallpaperManager holds a system bitmap before checking
        // its size.
        Launch.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, Duration.ZERO);
        assertEquals(160, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());

        // Clearing the latest dialog lets the null check below prove that opening the pager a
        // second time shows no hint.
        ShadowDialog.reset();
        clickItem(scan, 0);
        Launch.follow(scan);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lockedPaperUnlocksThroughTheDialogAndStaysUnlockedOnTheNextLoads() {
        start();
        ScanWallPaperActivity scan = scan(1);
        WallPaper paper = locked(scan.paperList).get(0);
        int position = scan.paperList.indexOf(paper);
        clickItem(scan, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDialog);
        dialog.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PaperIdStore.getUnlockedIds().contains(String.valueOf(paper.getId())));
        // The paper at the same position in the screen's list is now unlocked, not only the stored
        // id.
        assertFalse(scan.paperList.get(position).getLock());
        for (WallPaper stored : WallPaperStore.getInstance(scan).getAll()) {
            if (stored.getId().equals(paper.getId())) assertFalse(stored.getLock());
        }
        // The click then opens the viewer; the default true makes a missing lock extra fail.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("lock", true));

        // Later loads (a new screen, as after a restart) lock three others, never this one.
        for (int i = 0; i < 6; i++) {
            // Each iteration builds a fresh kind-1 screen; ids are compared with equals because
            // getId returns an object.
            for (WallPaper w : locked(scan(1).paperList)) assertFalse(w.getId().equals(paper.getId()));
        }
    }

    /** The app's start, with its agreement agreed to on a first start: the main screen. */
    private static FragmentActivity start() {
        return (FragmentActivity) Launch.startAgreed();
    }

    /**
     * Builds a category screen for one imageKind through create, start and resume, then waits
     * until its adapter has items, so callers can read paperList at once.
     */
    private static ScanWallPaperActivity scan(int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanWallPaperActivity.class).putExtra("imageKind", kind);
        ScanWallPaperActivity scan = Robolectric.buildActivity(ScanWallPaperActivity.class, intent).setup().get();
        Launch.waitFor(() -> scan.adapter.getItemCount() > 0, Duration.ZERO);
        return scan;
    }

    private static void clickItem(ScanWallPaperActivity scan, int position) {
        clickItem(scan.adapter, scan.recyclerView, position);
    }

    /**
     * Creates a holder of view type 0, binds it at the position and clicks its icon, so any
     * position can be clicked whether or not the list has laid that row out.
     */
    private static void clickItem(MoreAdapter adapter, RecyclerView list, int position) {
        MoreAdapter.ItemViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        holder.iconView.performClick();
    }

    /**
     * Returns a new list of the locked papers in their original order, so get(0) is the first
     * locked one in the list.
     */
    private static List<WallPaper> locked(List<WallPaper> papers) {
        List<WallPaper> out = new ArrayList<>();
        for (WallPaper p : papers) if (p.getLock()) out.add(p);
        return out;
    }
}
