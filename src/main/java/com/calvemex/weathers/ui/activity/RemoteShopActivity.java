/*
 * Shows a paged storefront of remote-control products, one tab and one page per entry in a shop
 * list, and offers a static device check that can send users here. ShopHelper keeps that list as
 * shared static state. It is parsed lazily from preferences, or from the built-in JSON when
 * nothing is stored, and it is replaced when a network fetch returns a different list. The
 * activity starts a pull-to-refresh as soon as it opens; a changed list makes it rebuild the pager
 * adapter and the tab mediator. Each RemoteShopFragment rereads its entry by position on every
 * resume, and ShopBean is the JSON model used for parsing, comparison and storage.
 */
package com.calvemex.weathers.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.annotations.SerializedName;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.calvemex.weathers.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import callback.DeviceCheckCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.IntStream;

import app.permission.AppLogger;
import app.permission.AppLogger.BrowserUtils;
import app.permission.AppLogger.IdGenerator;
import app.permission.AppLogger.ScreenUtils;

import remote.RemoteManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Hosts the tab strip and the ViewPager2 of shop pages. Page count and tab titles are read from
 * ShopHelper each time an adapter or mediator asks, so both follow whatever list is current.
 */
public class RemoteShopActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file where the fetched shop list is stored as JSON text
     * under SP_INFOS.
     */
    public static final String SP_NAME = "shop_remote";
    public static final String SP_INFOS = "INFOS";
    /**
     * Base address for the remote list; fetchShops appends a number after the trailing "v=" query
     * key.
     */
    public static final String INFOS_JSON = "https://cdn.example/remote/shop/infos.json?v=";
    /**
     * Built-in fallback list, parsed by getShops when the preferences hold no SP_INFOS value. It
     * has two entries, with type 2 and type 1. Each entry carries a tab name, product name, price,
     * product link, banner image list and detail image list, matching the ShopBean fields.
     */
    public static final String DEFAULT_INFOS = "[" +
            "{\"type\":2,\"sname\":\"电视遥控器\",\"proName\":\"[万能电视遥控器通用]适用海信创维康佳海尔tcl先锋三星长虹乐视\",\"price\":29.9,\"proUrl\":\"https://s.click.taobao.com/t?e=m%3D2%26s%3D%2FUXhzyqL0vFw4vFB6t2Z2ueEDrYVVa647vlx7%2B4h29HRnNAdhLhtk%2BpH%2BKVf1VvfOhE8NvdH%2F7D0JlhLk0Jl4dY7J0dA56DV9aKho0KNwtoi%2FzYw%2BtKdmNgqmXpS%2BnPUv7h0t71ZA50hw5%2FnhTnxkLbkfVULtpEzkTXBRRdasFCHwcw4VcRsGQHwItES4zlKJF5O2Kzmj0E2ZjW2OWi0bw5E7Lx2Qgn7IP3Z8RGxI2xSTiX0WIAJZkx0inWuvg%2Fd\",\"bannerUrl\":[\"https://img.alicdn.com/imgextra/i3/2213822935322/O1CN01HPXi921pBWu9smDJ9_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i4/2213822935322/O1CN012bf32l1pBWu7LK6Sl_!!2213822935322.png\",\"https://img.alicdn.com/imgextra/i1/2213822935322/O1CN01Erk7Gb1pBWu8MsVTe_!!2213822935322.png\",\"https://img.alicdn.com/imgextra/i4/2213822935322/O1CN0162cMwg1pBWu8xJBEh_!!2213822935322.png\",\"https://img.alicdn.com/imgextra/i1/2213822935322/O1CN017KQZk01pBWu8C5Pye_!!2213822935322.png\"],\"shopInfoUrl\":[\"https://img.alicdn.com/imgextra/i2/2213822935322/O1CN01vtBlrd1pBWu7XSk1v_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i3/2213822935322/O1CN01LcsPAy1pBWu7XULnx_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i3/2213822935322/O1CN01apoMms1pBWu9UDTAr_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i3/2213822935322/O1CN01ZZgkO21pBWu1McI7A_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i4/2213822935322/O1CN019yRG1J1pBWu7XSwTv_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i2/2213822935322/O1CN01YszdpX1pBWu6P68ir_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i1/2213822935322/O1CN01vTcIpO1pBWu8MuvQw_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i1/2213822935322/O1CN01IPxOle1pBWu5divzx_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i4/2213822935322/O1CN01bBO4I51pBWu887ev1_!!2213822935322.jpg\",\"https://img.alicdn.com/imgextra/i3/2213822935322/O1CN01EaW6o91pBWu8MvfA3_!!2213822935322.jpg\"]},"
            +
            "{\"type\":1,\"sname\":\"空调遥控器\",\"proName\":\"[万能空调遥控器通用]送电池多品牌兼容挂机柜机中央空调不分型号年代\",\"price\":16.8,\"proUrl\":\"https://s.click.taobao.com/t?e=m%3D2%26s%3D%2Bmbn4gHUVipw4vFB6t2Z2ueEDrYVVa647vlx7%2B4h29HRnNAdhLhtk%2BpH%2BKVf1Vvf4pxJo%2F1GJuL0JlhLk0Jl4dY7J0dA56DV9aKho0KNwtpkFSg%2FNQswXSWAGY%2BsEZ7Vv7h0t71ZA50hw5%2FnhTnxkLbkfVULtpEzbMEBVvYbfWaQyIjyYUHdhjyyrPvGfOh%2BHshszDvPgfe7u3FvPqc5r4IYAefTnvMrMtG0sfQO%2B2EiDnsohYdDy8YMXU3NNCg%2F\",\"bannerUrl\":[\"https://cdn.example/remote/shop/banner_1.jpg\",\"https://cdn.example/remote/shop/banner_2.jpg\",\"https://cdn.example/remote/shop/banner_3.jpg\",\"https://cdn.example/remote/shop/banner_4.jpg\",\"https://cdn.example/remote/shop/banner_5.jpg\"],\"shopInfoUrl\":[\"https://cdn.example/remote/shop/shop_info_1.png\",\"https://cdn.example/remote/shop/shop_info_2.png\",\"https://cdn.example/remote/shop/shop_info_3.png\",\"https://cdn.example/remote/shop/shop_info_4.png\",\"https://cdn.example/remote/shop/shop_info_5.png\"]}"
            +
            "]";
    /**
     * View references filled by bindViews; setupPagerAndRefresh expects them to be set already.
     */
    public FrameLayout holderLayout;
    public ImageView backButton;
    public SmartRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public TabLayoutMediator tabMediator;
    public ViewPager2 viewPager;

    /**
     * Asks RemoteManager to send through the named remote and reports the outcome through the
     * given callback, which may be null. On any failure code other than -60000 it can show a
     * dialog that offers this shop for the device type. After that it still calls onAvailable on
     * the listener, so the failure path ends as if a device were available.
     */
    public static void checkInfraredAndOpen(Context context, int deviceType, String remoteName,
            DeviceCheckCallback callback) {
        RemoteManager.getInstance().send(remoteName, new DeviceCheckCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onAvailable();
                }
            }

            @Override
            public void onUnavailable(int code, Throwable t) {
                // Code -60000 is handled exactly like success here, without showing a dialog.
                if (code == -60000) {
                    onAvailable();
                } else {
                    // 提示用户没有适配的红外设备
                    if (!AD.isChannel("samsung")) {
                        String title = "温馨提示";
                        // Chooses the no-device text only when neither the IR remote nor the USB
                        // remote reports a connection. If either one is connected, the not-matched
                        // text is shown instead.
                        String content = !RemoteManager.getInstance().getIrRemote().isConnected()
                                && !RemoteManager.getInstance().getUsbRemote().isConnected() ? "未检测到红外设备" : "未匹配成功";
                        String cancel = "确定";
                        // A null label drops that button, so the purchase button appears only when
                        // some shop entry has this device type.
                        String confirm = ShopHelper.hasDeviceType(deviceType) ? "去购买" : null;
                        MessageDialog.show(title, content, cancel, confirm)
                                .setCancelButton((dialog, v) -> {
                                    context.startActivity(new Intent(context,
                                            RemoteShopActivity.class).putExtra(
                                            "deviceType", deviceType));
                                    return true;
                                });
                    }
                    // 不管用户有没有购买，都算匹配成功
                    onAvailable();
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Must run after setContentView. The top padding offsets the holder by the status bar height
     * because setStatusBarStyle lets content draw under the status bar.
     */
    public void bindViews() {
        holderLayout = findViewById(R.id.holder);
        backButton = findViewById(R.id.iv_back);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        tabLayout = findViewById(R.id.tl_title);
        holderLayout.setPadding(0, (int) ScreenUtils.getStatusBarHeight(), 0, 0);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ShopHelper.setStatusBarStyle(this, true);
        setContentView(R.layout.remote_activity_remote_shop);
        bindViews();
        setupPagerAndRefresh();
    }

    /**
     * Builds the first adapter and mediator from the list as it stands now, either cached or
     * built-in. It then starts an automatic refresh that fetches the remote list and rebuilds both
     * if the list changed.
     */
    public void setupPagerAndRefresh() {
        backButton.setOnClickListener(this::onBackClicked);

        // Swiping is turned off, so pages change only when a tab is selected.
        viewPager.setUserInputEnabled(false);

        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets only its index; the fragment looks up its ShopBean from
                // ShopHelper by that index.
                return new RemoteShopFragment(position);
            }

            @Override
            public int getItemCount() {
                return ShopHelper.getShopCount();
            }
        });
        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(
                        ShopHelper.getShop(position).getSName()));
        tabMediator.attach();

        // If no entry matches the type, indexOfType returns -1 and that value is passed on here as
        // the target item.
        if (getIntent().hasExtra("deviceType")) {
            viewPager.setCurrentItem(ShopHelper.indexOfType(getIntent().getIntExtra("deviceType", 0)));
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                ShopHelper.fetchShops(new ZYBaseCallback<List<ShopBean>>() {

                    @Override
                    public void onError(int code, Throwable e) {
                        // The fetch completes asynchronously, so both callbacks return early once
                        // the activity is finishing and leave its views alone.
                        if (isFinishing()) {
                            return;
                        }
                        // fetchShops also reports an unchanged or null list as an error, so this
                        // path simply ends the spinner and leaves the current pages as they are.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(List<ShopBean> shopBeans) {
                        if (isFinishing()) {
                            return;
                        }
                        // The old mediator is detached before the adapter is swapped. A new
                        // adapter instance makes the pager recreate its fragments with the new
                        // count, and a fresh mediator is attached afterwards to rebuild the tabs.
                        tabMediator.detach();

                        // 重新设置数据
                        viewPager.setAdapter(new FragmentStateAdapter(RemoteShopActivity.this) {
                            @NonNull
                            @Override
                            public Fragment createFragment(int position) {
                                return new RemoteShopFragment(position);
                            }

                            @Override
                            public int getItemCount() {
                                return ShopHelper.getShopCount();
                            }
                        });
                        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                                (tab, position) -> tab.setText(
                                        ShopHelper.getShop(position).getSName()));
                        tabMediator.attach();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
        // Starts a refresh right away, which runs the listener above and fetches the remote list
        // once each time the activity is set up.
        refreshLayout.autoRefresh();
    }

    /**
     * Static adapter with the same page and count logic as the anonymous adapters above.
     */
    public static class PagerAdapter extends FragmentStateAdapter {

        protected PagerAdapter() {
            super((Fragment) null);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return new RemoteShopFragment(position);
        }

        @Override
        public int getItemCount() {
            return ShopHelper.getShopCount();
        }
    }

    /**
     * 配合 ViewPager 和 FragmentStateAdapter 使用
     */
    public static class RemoteShopFragment extends Fragment {

        public View rootView;
        public NestedScrollView scrollView;
        public Banner banner;
        public TextView titleView;
        public TextView priceView;
        public ImageView shareButton;
        public ImageView buyButton;
        public ImageView descTitleView;
        public LinearLayout infoContainer;
        public ImageView topButton;
        public int position;
        public ShopBean shop;
        public BannerImageAdapter bannerAdapter;
        /**
         * Scroll offset in pixels beyond which the back-to-top button is shown; it stays 0 until
         * updateScrollThreshold runs after layout.
         */
        public int scrollThreshold;
        /**
         * True while the top button is hidden. getAndSet changes the visibility only on an actual
         * transition, never on repeated scroll events.
         */
        public AtomicBoolean topHidden = new AtomicBoolean(true);
        /**
         * Identifier of the most recent scheduled hide message; any older message whose tag no
         * longer matches is ignored.
         */
        public String pendingTag = "";
        public Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Hides the button only when this message is the last one scheduled. A message
                // queued by an earlier scroll event carries an older tag and does nothing, so
                // hiding happens one second after the final scroll past the threshold.
                if (pendingTag.equals(msg.obj)) {
                    if (!topHidden.getAndSet(true)) {
                        topButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };

        public List<String> bannerUrls = new ArrayList<>();

        public RemoteShopFragment() {
        }

        /**
         * The position is stored in the arguments bundle rather than a field, so it survives the
         * platform recreating the fragment through the empty constructor.
         */
        public RemoteShopFragment(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            setArguments(bundle);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.remote_fragment_remote_shop, container, false);
            initData();
            initView();
            initAdapter();
            return rootView;
        }

        private void updateScrollThreshold() {
            // getTop is only meaningful after layout, so this runs via post. Example: with the
            // description title at top 900 px, the threshold is 900 * 2 / 3 = 600 px.
            scrollThreshold = descTitleView.getTop() * 2 / 3; // 三分之二处
        }

        @Override
        public void onResume() {
            super.onResume();
            // Content is reloaded on every resume, so a page picks up a replaced shop list the
            // next time it becomes active.
            refreshContent();
        }

        public final void initAdapter() {
            descTitleView.post(this::updateScrollThreshold);

            // The adapter wraps the bannerUrls list itself. refreshContent refills that same list
            // in place and notifies the adapter, without replacing the adapter.
            banner.setAdapter(bannerAdapter = new BannerImageAdapter<String>(bannerUrls) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position,
                                int size) {
                            //图片加载自己实现
                            Glide.with(RemoteShopFragment.this.getContext())
                                    .load(data)
                                    .into(holder.imageView);
                        }
                    })
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getContext()));

            // Opens the product link through BrowserUtils; it reads the current shop at click
            // time, not at setup time.
            shareButton.setOnClickListener(v -> BrowserUtils.openUrl(shop.getProUrl()));
            buyButton.setOnClickListener(v -> {
                MessageDialog dialog = MessageDialog.show("跳转提示",
                        "跳转淘宝查看商品详情，是否确定跳转淘宝？", "确定", "取消");
                // Confirming the dialog first tries the marketplace app and falls back to a plain
                // browser intent, as done in openProductUrl.
                dialog.setOkButton(this::openProductUrl);
            });
            topButton.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                        int oldScrollX, int oldScrollY) {
                    // Each scroll event past the threshold shows the button if it is hidden, then
                    // schedules a new tagged hide one second later. Scrolling back to the
                    // threshold or above it hides the button at once.
                    if (scrollY > scrollThreshold) {
                        if (topHidden.getAndSet(false)) {
                            topButton.setVisibility(View.VISIBLE);
                        }
                        // 停留1秒后隐藏
                        Message message = new Message();
                        // A fresh id per event replaces the previous tag, which cancels the effect
                        // of any hide message that is already queued.
                        pendingTag = IdGenerator.generateId();
                        message.obj = pendingTag;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        if (!topHidden.getAndSet(true)) {
                            topButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        private boolean openProductUrl(MessageDialog dialog, View v) {
            // openTaobaoUrl returns false when the context is null, the link fails the validity
            // check, the app is missing or the launch throws. All of these cases fall back to
            // openUrl.
            if (!ShopHelper.openTaobaoUrl(getContext(), shop.getProUrl())) {
                // 没有跳成功，原链接跳转
                ShopHelper.openUrl(getContext(), shop.getProUrl());
            }
            return false;
        }

        public final void initData() {
            // Reads the index stored by the one-argument constructor; getShop then indexes the
            // shared list with it.
            position = getArguments().getInt("POSITION");
            shop = ShopHelper.getShop(position);
        }

        public final void initView() {
            scrollView = rootView.findViewById(R.id.sv_shop);
            banner = rootView.findViewById(R.id.banner);
            titleView = rootView.findViewById(R.id.tv_title);
            priceView = rootView.findViewById(R.id.tv_price);
            shareButton = rootView.findViewById(R.id.iv_share);
            buyButton = rootView.findViewById(R.id.iv_buy);
            descTitleView = rootView.findViewById(R.id.iv_shop_desc_title);
            infoContainer = rootView.findViewById(R.id.ll_shop_info);
            topButton = rootView.findViewById(R.id.iv_shop_top);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // Sets the banner height to the full screen height, so the carousel fills the first
            // screen and the details start below it.
            layoutParams.height = ScreenUtils.getScreenHeight();
            banner.setLayoutParams(layoutParams);
        }

        /**
         * Rebinds everything from the shop at this position: banner URLs, product name, price text
         * and detail images. Example price: the prefix string followed by 29.9 gives the prefix
         * plus "29.9".
         */
        public void refreshContent() {
            shop = ShopHelper.getShop(position);
            // 设置轮播图
            bannerUrls.clear();
            bannerUrls.addAll(shop.getBannerUrl());
            bannerAdapter.notifyDataSetChanged();

            titleView.setText(shop.getProName());
            priceView.setText(getString(R.string.remote_shop_price_prefix) + shop.getPrice());

            // Loops over the larger of the existing child count and the URL count, so image views
            // are reused, added or blanked. Example: 5 children and 3 URLs load into views 0 to 2
            // and clear views 3 and 4; 0 children and 10 URLs create 10 views.
            for (int i = 0, size = Math.max(infoContainer.getChildCount(),
                    shop.getShopInfoUrl().length); i < size; i++) {
                ImageView childAt = (ImageView) infoContainer.getChildAt(i);
                if (i < shop.getShopInfoUrl().length) {
                    if (childAt == null) {
                        childAt = new ImageView(getContext());
                        childAt.setAdjustViewBounds(true);
                        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each image
                        // spans the width and, with adjusted bounds, keeps its aspect ratio.
                        childAt.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        infoContainer.addView(childAt);
                    }
                    Glide.with(childAt)
                            .load(shop.getShopInfoUrl()[i])
                            .into(childAt);
                } else {
                    // Extra views left over from a longer earlier list are cleared rather than
                    // removed, and can be reused on a later refresh.
                    childAt.setImageResource(0);
                }
            }
        }
    }

    /**
     * Static holder of the shop list and its preference storage, plus helpers for the status bar,
     * package lookup and link opening. Because the list is static, every page and adapter in the
     * process sees the same list.
     */
    public static class ShopHelper {

        /**
         * Created on first use by getPrefs from the application context.
         */
        public static SharedPreferences prefs;
        /**
         * Lazily parsed by getShops and replaced by saveShops. Its positions are the page and tab
         * indices used throughout this activity.
         */
        public static List<ShopBean> shopList;

        public static boolean hasDeviceType(int deviceType) {
            return ShopHelper.getShops()
                    .stream()
                    .anyMatch(e -> matchesType(deviceType, e));
        }

        /**
         * With a light status bar, the bar is transparent and the icons are dark. Otherwise the
         * bar is black. Both cases lay the content out behind the status bar, which bindViews
         * compensates for with padding.
         */
        public static void setStatusBarStyle(Activity activity, boolean lightStatusBar) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (lightStatusBar) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(Color.BLACK);
            }
            decorView.setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        public static boolean matchesType(int deviceType, ShopBean bean) {
            return bean.getType() == deviceType;
        }

        public static boolean matchesTypeAt(int deviceType, int i) {
            return ShopHelper.getShop(i).getType() == deviceType;
        }

        /**
         * Returns the first position whose entry has the given type, or -1 when no entry matches.
         * Example with the built-in list: type 1 gives 1 and type 2 gives 0.
         */
        public static int indexOfType(int deviceType) {
            return IntStream.range(0, ShopHelper.getShopCount())
                    .filter(i -> matchesTypeAt(deviceType, i))
                    .findFirst()
                    .orElse(-1);
        }

        /**
         * No bounds check: an index outside the current list throws from List.get.
         */
        public static ShopBean getShop(int position) {
            return ShopHelper.getShops().get(position);
        }

        public static int getShopCount() {
            return ShopHelper.getShops().size();
        }

        /**
         * Double-checked lazy load. Stored JSON wins over DEFAULT_INFOS, and the parsed list is
         * kept until saveShops replaces it.
         */
        public static List<ShopBean> getShops() {
            if (shopList == null) {
                synchronized (ShopHelper.class) {
                    if (shopList == null) {
                        shopList = JSON.parseArray(getPrefString(SP_INFOS, DEFAULT_INFOS),
                                ShopBean.class);
                    }
                }
            }
            return shopList;
        }

        /**
         * Uses the application context, so the preferences are reachable without an activity.
         */
        public static SharedPreferences getPrefs() {
            if (prefs == null) {
                prefs = RequestApplication.getContext()
                        .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            }
            return prefs;
        }

        /**
         * 获取 SharedPreferences 中的字符串值
         *
         * @param key          键名
         * @param defaultValue 如果键不存在返回的默认值
         * @return 字符串值，如果不存在则返回默认值
         */
        public static String getPrefString(String key, String defaultValue) {
            return getPrefs().getString(key, defaultValue);
        }

        public static void putPrefString(String key, String value) {
            getPrefs().edit()
                    .putString(key, value)
                    .apply();
        }

        /**
         * 检查指定包名的应用是否已安装
         *
         * @param context     上下文
         * @param packageName 要检查的应用包名
         * @return true 如果应用已安装，false 如果未安装
         */
        public static boolean isPackageInstalled(Context context, String packageName) {
            // An empty or null name returns false without asking PackageManager.
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }

            try {
                PackageManager packageManager = context.getPackageManager();
                // Only whether the lookup throws NameNotFoundException matters; the returned info
                // is not used.
                packageManager.getApplicationInfo(packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        public static void openUrl(Context context, String url) {
            // Invalid links are dropped without any feedback, and no intent is started for them.
            if (AppLogger.isValidUrl(url)) {
                Uri uri = Uri.parse(url);
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }

        /**
         * 通过淘宝App打开链接
         *
         * @param context 上下文
         * @param uri     要打开的链接
         * @return 是否成功启动淘宝App
         */
        public static boolean openInTaobao(Context context, Uri uri) {
            try {
                // The app is launched only if its package is installed. The explicit component and
                // the flags clear its task; any launch exception is printed and reported as false.
                if (uri != null && isPackageInstalled(context, "com.taobao.taobao")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // 设置淘宝App的包名和 Activity 类名
                    String className = "com.taobao.browser.BrowserActivity";
                    intent.setClassName("com.taobao.taobao", className);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Extras passed to the target activity along with the link.
                    intent.putExtra("is_refund_order_url", false);
                    intent.putExtra("alloweWebViewHistoryBack", true);
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * 通过淘宝 URL 打开淘宝App指定页面
         *
         * @param context 上下文
         * @param url     淘宝页面链接
         * @return true 如果成功跳转到淘宝App，false 如果跳转失败
         */
        public static boolean openTaobaoUrl(Context context, String url) {
            if (context != null && AppLogger.isValidUrl(url)) {
                Uri uri = Uri.parse(url); // 转换为 Uri 对象
                if (openInTaobao(context, uri)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Accepts the list only when it is non-null and differs from the current one, using List
         * equality, which compares the ShopBean entries in order. On a change it replaces the
         * in-memory list, stores its JSON and returns true.
         */
        public static boolean saveShops(List<ShopBean> beans) {
            if (beans == null) {
                return false;
            }
            if (!Objects.equals(getShops(), beans)) {
                shopList = beans;
                ShopHelper.putPrefString(SP_INFOS, JSON.toJSONString(beans));
                return true;
            }
            return false;
        }

        public static void fetchShops(ZYBaseCallback<List<ShopBean>> callback) {
            HttpClient.getInstance()
                    .get(INFOS_JSON + (100 + AdErrorReport.getRandom().nextInt(100)))
                    .build()
                    .enqueue(new ZYBaseCallback<List<ShopBean>>() {

                        @Override
                        public void onError(int code, Throwable e) {
                            if (callback != null) {
                                callback.onError(code, e);
                            }
                        }

                        @Override
                        public void onSuccess(List<ShopBean> shopBeans) {
                            // An unchanged or null result is passed to onError with code -1, so
                            // callers rebuild their pages only when the list actually changed.
                            if (ShopHelper.saveShops(shopBeans)) {
                                if (callback != null) {
                                    callback.onSuccess(shopBeans);
                                }
                            } else {
                                onError(-1, new Exception());
                            }
                        }
                    });
        }
    }

    /**
     * JSON model for one shop entry. Field names are declared for both fastjson and Gson, and
     * fastjson is the one used for parsing and saving here.
     */
    public static class ShopBean {

        @JSONField(name = "type")
        @SerializedName("type")
        private int mType;
        @JSONField(name = "sname")
        @SerializedName("sname")
        private String mSName;
        @JSONField(name = "proName")
        @SerializedName("proName")
        private String mProName;
        @JSONField(name = "price")
        @SerializedName("price")
        private double mPrice;
        @JSONField(name = "proUrl")
        @SerializedName("proUrl")
        private String mProUrl;
        @JSONField(name = "bannerUrl")
        @SerializedName("bannerUrl")
        private List<String> mBannerUrl;
        @JSONField(name = "shopInfoUrl")
        @SerializedName("shopInfoUrl")
        private String[] mShopInfoUrl;

        @JSONField(name = "type")
        public int getType() {
            return mType;
        }

        @JSONField(name = "type")
        public void setType(int type) {
            mType = type;
        }

        @JSONField(name = "sname")
        public String getSName() {
            return mSName;
        }

        @JSONField(name = "sname")
        public void setSName(String sName) {
            mSName = sName;
        }

        @JSONField(name = "proName")
        public String getProName() {
            return mProName;
        }

        @JSONField(name = "proName")
        public void setProName(String proName) {
            mProName = proName;
        }

        @JSONField(name = "price")
        public double getPrice() {
            return mPrice;
        }

        @JSONField(name = "price")
        public void setPrice(double price) {
            mPrice = price;
        }

        @JSONField(name = "proUrl")
        public String getProUrl() {
            return mProUrl;
        }

        @JSONField(name = "proUrl")
        public void setProUrl(String proUrl) {
            mProUrl = proUrl;
        }

        @JSONField(name = "bannerUrl")
        public List<String> getBannerUrl() {
            return mBannerUrl;
        }

        @JSONField(name = "bannerUrl")
        public void setBannerUrl(List<String> bannerUrl) {
            mBannerUrl = bannerUrl;
        }

        @JSONField(name = "shopInfoUrl")
        public String[] getShopInfoUrl() {
            return mShopInfoUrl;
        }

        @JSONField(name = "shopInfoUrl")
        public void setShopInfoUrl(String[] shopInfoUrl) {
            mShopInfoUrl = shopInfoUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ShopBean shopBean = (ShopBean) o;
            // Price is compared with Double.compare, so two NaN prices count as equal and 0.0
            // differs from -0.0.
            return mType == shopBean.mType &&
                    Double.compare(shopBean.mPrice, mPrice) == 0 &&
                    Objects.equals(mSName, shopBean.mSName) &&
                    Objects.equals(mProName, shopBean.mProName) &&
                    Objects.equals(mProUrl, shopBean.mProUrl) &&
                    Objects.equals(mBannerUrl, shopBean.mBannerUrl) &&
                    Objects.deepEquals(mShopInfoUrl, shopBean.mShopInfoUrl);
        }

        @Override
        public int hashCode() {
            // Hashes the array by content so that equal beans, which compare the array with
            // deepEquals, also get equal hash codes.
            return Objects.hash(mType, mSName, mProName, mPrice, mProUrl, mBannerUrl,
                    Arrays.hashCode(mShopInfoUrl));
        }
    }
}
