/*
 * Drives the wallpaper home screen: a looping banner of five papers, a two-column grid of
 * recommended papers loaded ten per page, and category buttons that open the scan screen with a
 * numeric kind. onCreateView inflates the binding first, and initData then registers with
 * EventBus, inflates the banner and grid layouts and starts both repository loads. Their callbacks
 * fill the views later, so viewBinding and the inflated layouts must exist before those loads are
 * made. Each grid page is turned into WallPaper objects, some of them locked, appended to
 * wallPaperList, saved to WallPaperStore through the handler and shown by rebuilding the adapter.
 * Tapping a locked card plays a reward video before WallpaperActivity opens, and UnlockEvent keeps
 * the store and grid in step with unlocks made elsewhere.
 */
package com.zy.wallpaper.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ScaleInTransformer;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.devappcollection.databinding.FragmentCustomUiWallpaperBinding;
import com.zy.wallpaper.R;
import com.zy.wallpaper.entity.WallPaper;
import com.zy.wallpaper.entity.getWallpaper;
import com.zy.wallpaper.ui.activity.ScanWallPaperActivity;
import com.zy.wallpaper.ui.activity.WallpaperActivity;
import com.zy.wallpaper.ui.adapter.MoreAdapter;

import store.WallPaperStore;
import event.UnlockEvent;
import paperlist.PaperListView;
import app.wallpaper.dialog.UnlockDialog;
import transform.BannerTransformation;
import wallpaper.WallpaperRepository;

import util.ActivityHelper;
import com.by.zhangying.adhelper.helper.ConfigHelper;
import util.PaperIdStore;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallpaperFragment extends BaseFragment<ViewBinding> implements PaperListView, OnBannerListener<String>, View.OnClickListener {
    /**
     * Grows with every successful page, and it is the same list the adapter, the store and the
     * viewer intents all receive.
     */
    private List<WallPaper> wallPaperList = new ArrayList<>();
    public MoreAdapter moreAdapter;
    public RecyclerView rcvRecommend;
    private String icon;
    private int imageKind;
    private Banner mYouthBanner;
    private List<WallPaper> mBannerImageList = new ArrayList<>();
    private View bannerView;
    private View recommendView;
    public FragmentCustomUiWallpaperBinding viewBinding;
    /**
     * Next page to request; it is post-incremented on each request, so the first call asks for
     * page 1.
     */
    private int pageNumber = 1;
    /**
     * Starts at 1 and rises once per non-empty page. Trace: the first page brings it to 2, a more
     * click loads and brings it to 3, another brings it to 4, and the next click only shows the
     * no-more toast.
     */
    private int index = 1;
    public int scrollCount = 0;

    /**
     * Built with the no-argument constructor, so messages run on the thread that created the
     * fragment; each message saves the whole accumulated list, not only the new page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List paperList = (List) msg.obj;
            // 存储数据
            WallPaperStore.getInstance(getContext()).saveAll(paperList);
        }
    };

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imageKind = ActivityHelper.randomInt(1, 8);
        // initView must run before initBanner, because the banner callback binds into mYouthBanner
        // and bannerView, which initView creates.
        initView();
        initBanner();
        WallpaperRepository.getInstance().loadPapers("", pageNumber++, 10, true, this);

    }

    private void initBanner() {
        // The banner makes its own request for five items of page 1 with a null query, independent
        // of pageNumber.
        WallpaperRepository.getInstance().loadPapers(null, 1, 5, true, new PaperListView() {
            @Override
            public void onGetPaperSuccess(List<getWallpaper.DataBean> data) {
                // A null or empty result leaves the banner container as it was.
                if (data == null || data.size() == 0) return;
                List<String> images = new ArrayList<>();
                for (getWallpaper.DataBean dataBean : data) {
                    images.add(dataBean.getIcon());
                    WallPaper paper = new WallPaper();
                    paper.setIcon(dataBean.getIcon());
                    // Banner entries carry only the icon, so a viewer started from the banner
                    // receives papers without id, type or lock.
                    mBannerImageList.add(paper);
                }
                startBanner(images);

            }

            @Override
            public void onGetPaperFail(int errCode, String errMsg) {
                Log.e("ling", "banner: " + errCode + errMsg);
            }
        });
    }

    private void initRecyclerView() {
        moreAdapter = new MoreAdapter(getContext(), wallPaperList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rcvRecommend.setLayoutManager(layoutManager);
        rcvRecommend.setAdapter(moreAdapter);
        // Passed to the viewer as activityName; UnlockEvents that carry this name back are the
        // only ones that update this grid.
        String activityName = WallpaperFragment.class.getSimpleName();

        moreAdapter.setClickListener(position -> {
            // position comes from the adapter and indexes wallPaperList directly, because the
            // adapter holds this same list.
            WallPaper paper = wallPaperList.get(position);
            icon = paper.getIcon();
            boolean lock = paper.getLock();
            if (lock) {
                // For a locked card the dialog's confirm action plays a reward video, and only its
                // onDone unlocks the paper and opens the viewer.
                UnlockDialog dialog = new UnlockDialog((Activity) getContext(),
                        ConfigHelper.getConfig("wallpaper", "video_wallpaper_main"),
                        "main_unlock", () -> {
                    AdFacade.getInstance()
                            .createPage("wallpaper", "video_wallpaper_main")
                            .playVideo((Activity) getContext(),
                                    new RewardVideoHelper.SimpleCallback() {
                                        @Override
                                        public void onDone() {
                                            // Unlocks by icon, then the loop swaps in the stored
                                            // copy with the matching icon and records its id in
                                            // PaperIdStore, so later pages build that paper
                                            // unlocked; the card is then refreshed.
                                            WallPaperStore.getInstance(getContext())
                                                    .unlock(icon);
                                            List<WallPaper> paperList =
                                                    WallPaperStore.getInstance(getContext()).getAll();
                                            for (WallPaper unlockPaper : paperList) {
                                                if (unlockPaper.getIcon().equals(icon)) {
                                                    wallPaperList.set(position, unlockPaper);
                                                    PaperIdStore.addUnlockedId(unlockPaper.getId());
                                                    break;
                                                }
                                            }
                                            moreAdapter.setPapers(wallPaperList);
                                            moreAdapter.notifyItemChanged(position);
                                            Intent intent = new Intent(getContext(),
                                                    WallpaperActivity.class);
                                            // The id comes from the paper captured before the
                                            // swap, which shares the icon of the stored copy.
                                            intent.putExtra("id", paper.getId());
                                            intent.putExtra("icon", icon);
                                            intent.putExtra("flg", wallPaperList.get(position).getType());
                                            // Read after the swap too, so the viewer opens it
                                            // unlocked.
                                            intent.putExtra("lock", wallPaperList.get(position).getLock());
                                            intent.putExtra("pos", position);
                                            intent.putExtra("activityName", activityName);
                                            Bundle bundle = new Bundle();
                                            // Sends the whole accumulated list with pos so the
                                            // viewer can page through it; the cast relies on the
                                            // field being created as an ArrayList.
                                            bundle.putParcelableArrayList("wallPaperList", (ArrayList<? extends Parcelable>) wallPaperList);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                        }
                                    });
                });
                dialog.show();
            } else {
                // An unlocked card opens the viewer at once, with lock false.
                Intent intent = new Intent(getContext(), WallpaperActivity.class);
                intent.putExtra("id", paper.getId());
                intent.putExtra("icon", icon);
                intent.putExtra("flg", paper.getType());
                intent.putExtra("lock", lock);
                intent.putExtra("pos", position);
                intent.putExtra("activityName", activityName);

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("wallPaperList", (ArrayList<? extends Parcelable>) wallPaperList);
                intent.putExtra("bundle", bundle);

                startActivity(intent);
            }
        });
    }

    private void startBanner(List<String> images) {

        // The lifecycle observer ties banner playback to this fragment, and pages advance every
        // 3000 ms.
        mYouthBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<String>(images) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        //图片加载自己实现
                        Glide.with(holder.imageView)
                                .load(data)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(false)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.w_bg_card)
                                        .dontAnimate()
                                        .transform(new CenterCrop(), new BannerTransformation(20)))
                                .into(holder.imageView);

                    }
                })
                .setOnBannerListener(this)
                .setPageTransformer(new ScaleInTransformer())
                .setIndicator(new CircleIndicator(getContext()))
                .isAutoLoop(true)
                .setLoopTime(3000)
                .start();


        // The banner layout is inflated without a parent and is placed into zyBanner only once
        // data arrives.
        viewBinding.zyBanner.removeAllViews();
        viewBinding.zyBanner.addView(bannerView);
    }

    @Override
    public void onClick(View v) {
        // Each category button carries a numeric string tag; a missing or non-numeric tag makes
        // parseInt throw NumberFormatException.
        String tag = (String) v.getTag();
        int code = Integer.parseInt(tag);
        clickIdentify(code);
    }

    /**
     * 点击跳转扫码界面
     */
    public void clickIdentify(int code) {
        Intent intent = new Intent(getActivity(), ScanWallPaperActivity.class);
        intent.putExtra("imageKind", code);
        startActivity(intent);
    }

    @Override
    public void initView() {
        // Both layouts are inflated without a parent and attached later, by startBanner and
        // onGetPaperSuccess.
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.gj_layout_w_banner,
                null, false);
        mYouthBanner = bannerView.findViewById(R.id.banner);

        recommendView = LayoutInflater.from(getActivity()).inflate(R.layout.gj_layout_w_recommend,
                null, false);
        rcvRecommend = recommendView.findViewById(R.id.rcv_recommend);
    }

    public int initLayout() {
        return R.layout.fragment_custom_ui_wallpaper;
    }

    public void initClick() {
        viewBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index > 3) {
                    ToastUtil.show(getContext(), getString(R.string.gj_text_no_more_img));
                    return;
                }
                // Passes this fragment as the callback, so the new page goes through
                // onGetPaperSuccess and is appended to the grid.
                WallpaperRepository.getInstance().loadPapers("", pageNumber++, 10, true, WallpaperFragment.this);
            }
        });
        viewBinding.ivAnimal.setOnClickListener(this);
        viewBinding.ivBuilding.setOnClickListener(this);
        viewBinding.ivCar.setOnClickListener(this);
        viewBinding.ivFlower.setOnClickListener(this);
        viewBinding.ivGym.setOnClickListener(this);
        viewBinding.ivSky.setOnClickListener(this);
        viewBinding.ivTea.setOnClickListener(this);
        viewBinding.ivWater.setOnClickListener(this);
        viewBinding.ivAutumn.setOnClickListener(this);
        viewBinding.ivCoffee.setOnClickListener(this);
        viewBinding.ivGirl.setOnClickListener(this);
        viewBinding.ivNight.setOnClickListener(this);
        viewBinding.ivRain.setOnClickListener(this);
        viewBinding.ivRoad.setOnClickListener(this);
        viewBinding.ivSea.setOnClickListener(this);
        viewBinding.ivSummer.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initData and initClick, because both the click setup and
        // the async load callbacks use viewBinding.
        viewBinding = FragmentCustomUiWallpaperBinding.inflate(inflater, container, false);
        initLayout();
        initData();
        initClick();
        return viewBinding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, which checks isRegistered so that a repeated
        // onCreateView does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetPaperSuccess(List<getWallpaper.DataBean> data) {

        // Empty pages return early, so index does not advance and the more button is not used up.
        if (data == null || data.size() <= 0) {
            return;
        }
        index++;
        List<Integer> arrList;
        // Only pages of ten or more get locked entries; shorter pages are all unlocked.
        if (data.size() >= 10) {
            // Positions returned by ActivityHelper.randomIndexes for 0..size-1 with a count of 3
            // become locked, unless the paper was unlocked before.
            arrList = Arrays.asList(ActivityHelper.randomIndexes(0, data.size() - 1, 3));
            for (int i = 0; i < data.size(); i++) {
                getWallpaper.DataBean dataBean = data.get(i);
                WallPaper paper = new WallPaper();
                // The id is the type and id joined as text and then parsed, so type "3" with id
                // "42" gives 342; a non-numeric part throws NumberFormatException.
                paper.setId(Long.valueOf(dataBean.getType() + dataBean.getId()));
                paper.setType(Integer.parseInt(dataBean.getType()));
                paper.setIcon(dataBean.getIcon());
                if (arrList.contains(i)) {
                    paper.setLock(true);
                    // 判断是否已解锁，若解锁则改为false
                    List<String> paperIdList = PaperIdStore.getUnlockedIds();
                    // Unlocked ids are stored as strings, so each is parsed and compared with the
                    // numeric id, and a match clears the lock.
                    if (paperIdList != null && paperIdList.size() != 0) {
                        for (int j = 0; j < paperIdList.size(); j++) {
                            if (paper.getId().equals(Long.parseLong(paperIdList.get(j)))) {
                                paper.setLock(false);
                            }
                        }
                    }
                } else {
                    paper.setLock(false);
                }
                wallPaperList.add(paper);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                getWallpaper.DataBean dataBean = data.get(i);
                WallPaper paper = new WallPaper();
                paper.setId(Long.valueOf(dataBean.getType() + dataBean.getId()));
                paper.setType(Integer.parseInt(dataBean.getType()));
                paper.setIcon(dataBean.getIcon());
                paper.setLock(false);
                wallPaperList.add(paper);
            }
        }
        // Sends the whole accumulated list to the handler, which saves it to the store.
        Message msg = handler.obtainMessage(0, wallPaperList);
        msg.sendToTarget();

        // Every successful page builds a new adapter over the same accumulated list.
        initRecyclerView();
        // Trace: the first page leaves scrollCount 0, so there is no toast or scroll and it
        // becomes 1; the second shows the toast, becomes 2, scrolls 300 px, then becomes 3; later
        // pages only scroll.
        if (scrollCount == 1) {
            ToastUtil.show(getContext(), getString(R.string.gj_text_see_more));
            scrollCount++;
        }
        if (scrollCount != 0) {
            rcvRecommend.smoothScrollBy(0, 300);
        }
        scrollCount++;
        // Re-adds the same recommend layout each time, replacing whatever the container held.
        viewBinding.zyRecommend.removeAllViews();
        viewBinding.zyRecommend.addView(recommendView);
    }

    @Override
    public void onGetPaperFail(int errCode, String errMsg) {
        Log.e("ling", "recommend:=" + errCode + errMsg);
    }

    // 壁纸解锁事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlock(UnlockEvent event) {
        // The store is unlocked for every event. The grid changes only for status 1 coming from
        // this fragment: a scan screen's position indexes its own list.
        WallPaperStore.getInstance(getContext()).unlock(event.getIcon());
        if (event.getStatus() == 1 && event.getActivityName().equals(WallpaperFragment.class.getSimpleName())) {
            // For each stored paper with the event's icon, the entry at the event position is
            // replaced; with no match the entry stays as it was.
            List<WallPaper> paperList = WallPaperStore.getInstance(getContext()).getAll();
            for (WallPaper paper : paperList) {
                if (paper.getIcon().equals(event.getIcon())) {
                    wallPaperList.set(event.getPosition(), paper);
                }
            }
            // Refreshes only that position, so the card rebinds with the unlocked paper's lock
            // state.
            moreAdapter.setPapers(wallPaperList);
            moreAdapter.notifyItemChanged(event.getPosition());
        }
    }

    @Override
    public void OnBannerClick(String data, int position) {
        String activityName = WallpaperFragment.class.getSimpleName();
        Intent intent = new Intent(getContext(), WallpaperActivity.class);
        // position indexes mBannerImageList, which lines up with the banner's images because both
        // lists are filled in the same loop.
        intent.putExtra("icon", mBannerImageList.get(position).getIcon());
        intent.putExtra("pos", position);
        intent.putExtra("activityName", activityName);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("wallPaperList", (ArrayList<? extends Parcelable>) mBannerImageList);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
