/*
 * Lets the user pick a brand for one appliance type. It reads the type and title from the
 * launching intent and loads that type's brands from BrandRepository. It shows them as a
 * pinyin-sorted list with a letter index bar and as a 3-column grid of fixed popular names. A pick
 * in either view finds the brand id by matching the name against brandNameList, whose positions
 * line up with brandIds. It then puts name, brandId and deviceId on one reused intent for
 * MatchingActivity and calls navigateToMatching. When neither the IR nor the USB remote is
 * available, that path goes through LockDialog and possibly a rewarded video.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.zhangying.adhelper.AdFacade;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.calvemex.weathers.R;
import com.calvemex.weathers.ui.adapter.RemenSearchAdapter;
import com.calvemex.weathers.view.QuickIndexBar;
import com.zy.core.coreremote.entity.BrandBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.permission.AppLogger;

import app.remote.BrandRepository;

import dialogs.LockDialog;

import brandlist.BrandSortAdapter;

import pinyin.PinyinSortKey;

import remote.RemoteManager;

public class AddRemoteActivity extends AppCompatActivity {
    /**
     * 热门 的   RecyclerView
     **/
    public RecyclerView hotRecyclerView;
    //映射数据
    public RemenSearchAdapter hotAdapter;
    //数据源
    public List<PinyinSortKey> sortableBrands = new ArrayList<>(); //PinyinSortKey    sortableBrands     品牌  排序  结构
    //品牌名称数组
    public List<String[]> groupedBrands = new ArrayList<>();
    //品牌名称  列表
    public String[] brandNames;//品牌名称

    /**
     * Filled in loadBrandData in the same order as brandIds, so index i of one names the brand
     * whose id is index i of the other.
     */
    public List<String> brandNameList;//品牌名称集合

    /**
     * Filled by the switch in loadBrandData and then passed to the grid adapter in initHotList, so
     * it must be complete before initHotList runs.
     */
    public List<String> hotBrandNames = new ArrayList<>();//热门的

    /**
     * Comes from the intent extra "type" (0 if absent). It chooses the hot names and is forwarded
     * to the next screen as "deviceId".
     */
    public int deviceType; //分类
    public String selectedBrandId;//品牌 ID
    public String pageTitle;//分类

    //选中的 名称
    public String selectedName = null;
    //存储 品牌的  ID
    public List<String> brandIds = new ArrayList<>();

    public TextView tvHint;
    public ListView listView;
    public QuickIndexBar quickIndexBar;
    public ImageView backIcon;// 返回
    public TextView titleView;// 标题

    @BindView(R.id.tv_hot)
    public TextView tvHot;
    /**
     * Created once in onCreate; each pick overwrites its name, brandId and deviceId extras before
     * navigation.
     */
    public Intent nextIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity_1_add_remote);
        //绑定 注解 的 控件
        ButterKnife.bind(this);
        //没有 注解 的控件, 普通的 方式
        tvHint = (TextView) findViewById(R.id.tv_hint);
        listView = (ListView) findViewById(R.id.listview);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.quickindexbar);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_addremote_title);

        hotRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        backIcon.setOnClickListener(this::onBackClicked);

        nextIntent = new Intent(AddRemoteActivity.this, MatchingActivity.class);
        //加载  准备数据
        loadBrandData();
        //初始化 热门 列表 数据 和  操作
        initHotList();
    }

    /**
     * 初始化 热门 列表 数据 和  操作
     */
    public void initHotList() {

        // 初始化布局管理器 recyclerviewadapter只负责管理数据 不管理布局
        GridLayoutManager gridlayoutManager = new GridLayoutManager(AddRemoteActivity.this, 3);

        // The grid has three columns; the adapter only supplies the items.
        hotRecyclerView.setLayoutManager(gridlayoutManager);
        //初始化 适配器
        hotAdapter = new RemenSearchAdapter(this, hotBrandNames);
        hotRecyclerView.setAdapter(hotAdapter);

        //设置  热门 的 点击 监听
        hotAdapter.setOnItemClickListener(this::onHotBrandSelected);
    }

    public void navigateToMatching() {
        // Opens the matching page directly only when at least one of the two remotes is available.
        // Otherwise LockDialog is shown with openMatchingPage as its callback, and this method
        // starts nothing.
        if (!RemoteManager.getInstance().getIrRemote().isAvailable() && !RemoteManager.getInstance().getUsbRemote().isAvailable()) {
            new LockDialog(this, "remote", "hr_brand_un", this::openMatchingPage).show();
            return;
        }

        startActivity(nextIntent);
        finish();
    }

    private void openMatchingPage() {

        // When AD says no ad is due for this placement, the else branch opens the matching page at
        // once.
        boolean isShowing = AD.shouldShowAd("remote", "hr_brand_un");
        if (isShowing) {
            // The global AD_VJUMP is saved and set to 2 for this video only; both callbacks put
            // the saved value back.
            int saveJump = AD.AD_VJUMP;
            AD.AD_VJUMP = 2;
            AdFacade.getInstance().createPage("remote", "hr_brand_un").playVideoWithListener(AddRemoteActivity.this, new RewardVideoHelper.AdCallback() {
                @Override
                public void onSuccess() {
                    AD.AD_VJUMP = saveJump;
                    // The observer's onResume runs once the activity is, or next becomes, resumed.
                    // It removes itself first, so the matching page is started only once.
                    getLifecycle().addObserver(new DefaultLifecycleObserver() {
                        @Override
                        public void onResume(@NonNull LifecycleOwner owner) {
                            getLifecycle().removeObserver(this);
                            startActivity(nextIntent);
                            finish();
                        }
                    });
                }

                @Override
                public void onFailure(int code, Throwable e) {
                    AD.AD_VJUMP = saveJump;
                    getLifecycle().addObserver(new DefaultLifecycleObserver() {
                        @Override
                        public void onResume(@NonNull LifecycleOwner owner) {
                            getLifecycle().removeObserver(this);
                            // After a failed or skipped video the user stays on this screen and
                            // sees a message to watch the full video.
                            AppLogger.show("请先观看完整视频！");
                        }
                    });
                }
            });
        } else {
            startActivity(nextIntent);
            finish();
        }
    }

    private void onBackClicked(View v) {
        finish();
    }


    private void onHotBrandSelected(int pos) {

        // A hot name with no match in brandNameList leaves selectedBrandId at its previous value,
        // or null if nothing was picked before.
        selectedName = hotBrandNames.get(pos);

        //遍历 品牌的集合
        for (int i = 0; i < brandNameList.size(); i++) {
            if (selectedName.equals(brandNameList.get(i))) {
                //匹配 成功  获取  对应的  BrandId
                // 将其传递给下一个活动
                selectedBrandId = brandIds.get(i);
                break;
            }
        }

        nextIntent.putExtra("name", selectedName);
        nextIntent.putExtra("brandId", selectedBrandId);
        nextIntent.putExtra("deviceId", deviceType);

        //跳转匹配的页面
        navigateToMatching();

    }

    private void onBrandSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sortableBrands, the sorted list the adapter shows, which is not in
        // brandNameList order; so the id is looked up by name.
        selectedName = sortableBrands.get(position).name;
        //遍历 品牌的  位置
        for (int i = 0; i < brandNameList.size(); i++) {
            if (selectedName == brandNameList.get(i)) {
                //匹配 成功  获取  对应的  BrandId
                // 将其传递给下一个活动
                selectedBrandId = brandIds.get(i);
                break;
            }
        }

        nextIntent.putExtra("name", selectedName);
        nextIntent.putExtra("brandId", selectedBrandId);
        nextIntent.putExtra("deviceId", deviceType);

        //跳转匹配的页面
        navigateToMatching();
    }


    public final void initBrandList() {

        // groupedBrands holds one entry, the whole brandNames array, and the loop wraps each name
        // in a PinyinSortKey.
        groupedBrands = new ArrayList<String[]>();

        groupedBrands.add(brandNames);
        Log.e("kd", "list=" + Arrays.toString(groupedBrands.get(0)));
        //为每个品牌名称生成排序项
        for (int i = 0; i < groupedBrands.get(0).length; i++) {
            PinyinSortKey pinyinSortkey = new PinyinSortKey(groupedBrands.get(0)[i]);
            sortableBrands.add(pinyinSortkey);
        }

        //对集合里面的元素进行排序
        //排序方式采用Collections的sort方法,但是需要让集合内部的元素实现Comparable接口
        Collections.sort(sortableBrands);

        //初始化数据
        BrandSortAdapter adpater = new BrandSortAdapter(this, sortableBrands);
        listView.setAdapter(adpater);


        listView.setOnItemClickListener((parent, view, position, id) -> this.onBrandSelected(parent, view, position, id));


        //设置listview滚动监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //告诉字母显示条 第一个可见条目的名称
                quickIndexBar.scroll(sortableBrands.get(firstVisibleItem).name);

            }
        });

        //根据字母滚动listiview   quickIndexBar  bar内部 定义实现接口
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {
            @Override
            public void onResert() {//隐藏字母提示
                // Hides the letter hint that onLetterChange shows.
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public boolean onLetterChange(String word, boolean changed, boolean isup) {
                // The hint only updates when changed is true.
                if (changed) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(word);
                }
                // Both branches compare the letter with the first character of each pinyin. The
                // upward branch selects the first match and the other branch the last. For pinyins
                // "aa", "ab", "ba" and letter "a", the results are 0 and 1. Returning false means
                // no brand starts with the letter, and the list is left where it is.
                if (isup) {//从上往下遍历
                    for (int i = 0; i < sortableBrands.size(); i++) {
                        if (("" + sortableBrands.get(i).pinyin.charAt(0)).equals(word)) {
                            listView.setSelection(i);
                            return true;
                        }
                    }
                } else {//从下往上遍历
                    for (int i = sortableBrands.size() - 1; i >= 0; i--) {
                        if (("" + sortableBrands.get(i).pinyin.charAt(0)).equals(word)) {
                            listView.setSelection(i);
                            return true;
                        }

                    }
                }
                return false;
            }
        });
    }

    public final void loadBrandData() {

        Intent intent = getIntent();
        //获取 上层页面传过来的  分类 和 名称
        deviceType = intent.getIntExtra("type", 0);
        pageTitle = getIntent().getStringExtra("title");


        titleView.setText("选择" + pageTitle + "品牌");


        //获取 分类  下面所有的 品牌集合
        List<BrandBean> data = BrandRepository.getBrands(deviceType);
        hotRecyclerView.setVisibility(View.VISIBLE);

        brandNameList = new ArrayList<String>();
        //遍历品牌的 数据
        for (int i = 0; i < data.size(); i++) {
            brandNameList.add(data.get(i).getName());// 品牌名称
            brandIds.add(data.get(i).getId());  //品牌----ID
        }
        // The array copy is what initBrandList reads, so it must be filled before that call.
        brandNames = new String[brandNameList.size()];
        brandNameList.toArray(brandNames);
        //初始化 品牌SideBar
        initBrandList();

        //初始化热门
        switch (deviceType) {
            case 1:
                hotBrandNames.add("格力");
                hotBrandNames.add("美的");
                hotBrandNames.add("海尔");
                hotBrandNames.add("奥克斯");
                hotBrandNames.add("志高");
                hotBrandNames.add("TCL");
                hotBrandNames.add("海信");
                hotBrandNames.add("康佳");
                hotBrandNames.add("科龙");
                break;

            case 2:
                hotBrandNames.add("创维");
                hotBrandNames.add("索尼");
                hotBrandNames.add("小米");
                hotBrandNames.add("长虹");
                hotBrandNames.add("海信");
                hotBrandNames.add("康佳");
                hotBrandNames.add("三星");
                break;

            case 3:
                tvHot.setVisibility(View.GONE);
                break;

            case 4:
                hotBrandNames.add("索尼");
                hotBrandNames.add("先科");
                hotBrandNames.add("飞利浦");
                hotBrandNames.add("万利达");
                hotBrandNames.add("金正");
                hotBrandNames.add("松下");
                break;

            case 5:
                hotBrandNames.add("美的");
                hotBrandNames.add("艾美特");
                hotBrandNames.add("奥克斯");
                hotBrandNames.add("格力");
                hotBrandNames.add("赛亿");
                hotBrandNames.add("澳柯玛");
                hotBrandNames.add("美菱");
                break;

            case 6:
                hotBrandNames.add("海尔");
                hotBrandNames.add("TCL");
                hotBrandNames.add("格力");
                break;

            case 7:
                hotBrandNames.add("百度");
                hotBrandNames.add("小米");
                hotBrandNames.add("优酷魔方");
                hotBrandNames.add("优酷");
                hotBrandNames.add("天猫");
                hotBrandNames.add("华为");
                break;

            case 8:
                hotBrandNames.add("爱普生");
                hotBrandNames.add("坚果");
                hotBrandNames.add("极米");
                hotBrandNames.add("明基");
                hotBrandNames.add("优派");
                hotBrandNames.add("奥图码");
                break;

            case 9:
                hotBrandNames.add("漫步者");
                hotBrandNames.add("惠威");
                hotBrandNames.add("山水");
                break;

            case 10:
                hotBrandNames.add("澳柯玛");
                hotBrandNames.add("西门子");
                hotBrandNames.add("海尔");
                hotBrandNames.add("美的");
                hotBrandNames.add("阿里斯顿");
                break;

            case 11:
                hotBrandNames.add("欧普");
                hotBrandNames.add("佳能");
                hotBrandNames.add("天蜗");
                break;

            case 12:
                hotBrandNames.add("3M");
                hotBrandNames.add("爱普瑞");
                hotBrandNames.add("NOULINS");
                break;

            case 13:
                hotBrandNames.add("科沃斯");
                hotBrandNames.add("亨纳斯");
                break;

            default:
                break;
        }

    }


}
