/*
 * Shows the saved remote controls as a one-column list, and offers buttons that start adding a new
 * remote of a given device type. Data comes from RemoteDb: initData takes a first snapshot that
 * initAdapter uses to choose between the list and the empty placeholder, and onReShow later
 * reloads the database into the adapter and makes that choice again. Tapping a saved remote opens
 * the control screen that matches its numeric type and passes its stored identifiers as extras.
 * The fragment registers with EventBus in initAdapter and unregisters in onDestroyView, so a
 * RemoteEvent posted while the view exists triggers the same reload as onReShow.
 */
package com.calvemex.weathers.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calvemex.weathers.R;
import com.calvemex.weathers.databinding.RemoteExListBinding;
import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.entity.Remote;
import com.calvemex.weathers.ui.activity.AddRemoteActivity;
import com.calvemex.weathers.ui.activity.AirActivity;
import com.calvemex.weathers.ui.activity.AirPurgeActivity;
import com.calvemex.weathers.ui.activity.BulbActivity;
import com.calvemex.weathers.ui.activity.DVDActivity;
import com.calvemex.weathers.ui.activity.HotWaterActivity;
import com.calvemex.weathers.ui.activity.IPTVActivity;
import com.calvemex.weathers.ui.activity.MovieActivity;
import com.calvemex.weathers.ui.activity.ProjctorActivity;
import com.calvemex.weathers.ui.activity.RemoteShopActivity;
import com.calvemex.weathers.ui.activity.STBActivity;
import com.calvemex.weathers.ui.activity.SocketActivity;
import com.calvemex.weathers.ui.activity.SoundActivity;
import com.calvemex.weathers.ui.activity.SweepActivity;
import com.calvemex.weathers.ui.activity.ZhinengActivity;
import com.calvemex.weathers.ui.adapter.AddListAdapter;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.devappcollection.databinding.RemoteFragmentRemoteBinding;

import event.RemoteEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//**************************************type名称***********************************************
//      1 空调     2 电视机      3 机顶盒      4 DVD       6 空气净化器
//      7 IPTV     8 投影仪     9 功放        10 热水器   11 智能灯
//      12 插座     13 扫地机
public class RemoteFragment extends BaseFragment<RemoteFragmentRemoteBinding> {
    /**
     * Binding for the separate list layout that initView inflates and places inside listParent.
     * Both initAdapter and onReShow toggle its recycler view, so initView must run before them.
     */
    private RemoteExListBinding mListBinding;
    /**
     * Snapshot of all saved remotes taken in initData. Only initAdapter reads it, once, to set the
     * first empty or non-empty state, and nothing updates it afterwards.
     */
    private List<Remote> dblist;
    /**
     * Created in initAdapter and null until then, which is why onReShow checks it before
     * refreshing.
     */
    private AddListAdapter addListAdapter;//adapter
    private float type;

    @Override
    public boolean isMainFragment() {
        return true;
    }


    @Override
    public void initView() {
        super.initView();
        // The list layout is inflated without a parent, so it gets explicit MATCH_PARENT layout
        // params before being added to listParent, which lets it fill the container.
        mListBinding = RemoteExListBinding.inflate(LayoutInflater.from(getContext()));
        mListBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.listParent.addView(mListBinding.getRoot());
    }

    @Override
    public void initAdapter() {
        super.initAdapter();

        // Each button passes onClick a device type number from the table above plus a title
        // string. These numbers are what the later switch and AddRemoteActivity key on, for
        // example the DVD button sends 4 regardless of its position on screen.
        mBinding.ivAir.setOnClickListener(v -> onClick(1, "\u7a7a\u8c03"));
        mBinding.ivMovie.setOnClickListener(v -> onClick(2, "\u7535\u89c6\u673a"));
        mBinding.ivDvd.setOnClickListener(v -> onClick(4, "DVD"));
        mBinding.ivJidinghe.setOnClickListener(v -> onClick(3, "\u673a\u9876\u76d2"));

        mBinding.ivSound.setOnClickListener(v -> onClick(9, "\u529f\u653e"));
        mBinding.ivIptv.setOnClickListener(v -> onClick(7, "IPTV"));
        mBinding.ivProjctor.setOnClickListener(v -> onClick(8, "\u6295\u5f71\u4eea"));

        // Opens a separate screen with no extras instead of going through onClick.
        mBinding.remoteMore.setOnClickListener(v -> startActivity(new Intent(getContext(), ZhinengActivity.class)));

        // The shop view is looked up by id rather than through the binding and may be absent from
        // this layout, so its listener is attached only when the view is found.
        View viewById = mBinding.getRoot().findViewById(R.id.zy_shop);
        if (viewById != null) {
            viewById.setOnClickListener(v -> startActivity(new Intent(getContext(), RemoteShopActivity.class)));
        }

        // Requires initData to have filled dblist before this runs, since size() is called on it
        // directly. An empty database shows llNull and hides the list.
        if (dblist.size() == 0) {
            mListBinding.listRecyclerView.setVisibility(View.GONE);
            mBinding.llNull.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNull.setVisibility(View.GONE);
            mListBinding.listRecyclerView.setVisibility(View.VISIBLE);
        }

        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        mListBinding.listRecyclerView.setLayoutManager(gridLayoutManager);
        addListAdapter = new AddListAdapter(getContext());
        mListBinding.listRecyclerView.setAdapter(addListAdapter);
        // The listener receives the adapter's current list and the tapped index. Every case reads
        // the same five fields from that entry, and only the target activity differs.
        addListAdapter.setOnItemClickListener((listData, position) -> {
            // Only the types listed as cases open a screen. A Remote whose type is 5 or any other
            // unlisted value matches no case, and the tap does nothing.
            switch (listData.get(position).getType()) {
                case 1://空调
                    Intent air = new Intent(getActivity(), AirActivity.class);
                    air.putExtra("id", listData.get(position).getRemoteId());
                    air.putExtra("bn", listData.get(position).getBn());
                    air.putExtra("title", listData.get(position).getTitle());
                    air.putExtra("brandId", listData.get(position).getBrandId());
                    air.putExtra("kfid", listData.get(position).getKfid());
                    // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the
                    // activities above it are finished and it receives the new intent instead of a
                    // second copy being stacked.
                    air.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(air);
                    break;
                case 2://电视机
                    Intent movie = new Intent(getActivity(), MovieActivity.class);
                    movie.putExtra("id", listData.get(position).getRemoteId());
                    movie.putExtra("bn", listData.get(position).getBn());
                    movie.putExtra("title", listData.get(position).getTitle());
                    movie.putExtra("brandId", listData.get(position).getBrandId());
                    movie.putExtra("kfid", listData.get(position).getKfid());
                    movie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(movie);
                    break;
                case 3://机顶盒
                    Intent stb = new Intent(getActivity(), STBActivity.class);
                    stb.putExtra("id", listData.get(position).getRemoteId());
                    stb.putExtra("bn", listData.get(position).getBn());
                    stb.putExtra("title", listData.get(position).getTitle());
                    stb.putExtra("brandId", listData.get(position).getBrandId());
                    stb.putExtra("kfid", listData.get(position).getKfid());
                    stb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(stb);
                    break;
                case 4://dvd
                    Intent dvd = new Intent(getActivity(), DVDActivity.class);
                    dvd.putExtra("id", listData.get(position).getRemoteId());
                    dvd.putExtra("bn", listData.get(position).getBn());
                    dvd.putExtra("title", listData.get(position).getTitle());
                    dvd.putExtra("brandId", listData.get(position).getBrandId());
                    dvd.putExtra("kfid", listData.get(position).getKfid());
                    dvd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(dvd);
                    break;
                case 6://空气净化器
                    Intent air_purge = new Intent(getActivity(), AirPurgeActivity.class);
                    air_purge.putExtra("id", listData.get(position).getRemoteId());
                    air_purge.putExtra("bn", listData.get(position).getBn());
                    air_purge.putExtra("title", listData.get(position).getTitle());
                    air_purge.putExtra("brandId", listData.get(position).getBrandId());
                    air_purge.putExtra("kfid", listData.get(position).getKfid());
                    air_purge.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(air_purge);
                    break;
                case 7://iptv
                    Intent iptv = new Intent(getActivity(), IPTVActivity.class);
                    iptv.putExtra("id", listData.get(position).getRemoteId());
                    iptv.putExtra("bn", listData.get(position).getBn());
                    iptv.putExtra("title", listData.get(position).getTitle());
                    iptv.putExtra("brandId", listData.get(position).getBrandId());
                    iptv.putExtra("kfid", listData.get(position).getKfid());
                    iptv.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(iptv);
                    break;
                case 8://投影仪
                    Intent pro = new Intent(getActivity(), ProjctorActivity.class);
                    pro.putExtra("id", listData.get(position).getRemoteId());
                    pro.putExtra("bn", listData.get(position).getBn());
                    pro.putExtra("title", listData.get(position).getTitle());
                    pro.putExtra("brandId", listData.get(position).getBrandId());
                    pro.putExtra("kfid", listData.get(position).getKfid());
                    pro.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(pro);
                    break;
                case 9://功放
                    Intent sound = new Intent(getActivity(), SoundActivity.class);
                    sound.putExtra("id", listData.get(position).getRemoteId());
                    sound.putExtra("bn", listData.get(position).getBn());
                    sound.putExtra("title", listData.get(position).getTitle());
                    sound.putExtra("brandId", listData.get(position).getBrandId());
                    sound.putExtra("kfid", listData.get(position).getKfid());
                    sound.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sound);
                    break;
                case 10://热水器
                    Intent hotWater = new Intent(getActivity(), HotWaterActivity.class);
                    hotWater.putExtra("id", listData.get(position).getRemoteId());
                    hotWater.putExtra("bn", listData.get(position).getBn());
                    hotWater.putExtra("title", listData.get(position).getTitle());
                    hotWater.putExtra("brandId", listData.get(position).getBrandId());
                    hotWater.putExtra("kfid", listData.get(position).getKfid());
                    hotWater.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(hotWater);
                    break;
                case 11://智能灯
                    Intent bulb = new Intent(getActivity(), BulbActivity.class);
                    bulb.putExtra("id", listData.get(position).getRemoteId());
                    bulb.putExtra("bn", listData.get(position).getBn());
                    bulb.putExtra("title", listData.get(position).getTitle());
                    bulb.putExtra("brandId", listData.get(position).getBrandId());
                    bulb.putExtra("kfid", listData.get(position).getKfid());
                    bulb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(bulb);
                    break;
                case 12://插座
                    Intent socket = new Intent(getActivity(), SocketActivity.class);
                    socket.putExtra("id", listData.get(position).getRemoteId());
                    socket.putExtra("bn", listData.get(position).getBn());
                    socket.putExtra("title", listData.get(position).getTitle());
                    socket.putExtra("brandId", listData.get(position).getBrandId());
                    socket.putExtra("kfid", listData.get(position).getKfid());
                    socket.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(socket);
                    break;
                case 13://扫地机
                    Intent sweep = new Intent(getActivity(), SweepActivity.class);
                    sweep.putExtra("id", listData.get(position).getRemoteId());
                    sweep.putExtra("bn", listData.get(position).getBn());
                    sweep.putExtra("title", listData.get(position).getTitle());
                    sweep.putExtra("brandId", listData.get(position).getBrandId());
                    sweep.putExtra("kfid", listData.get(position).getKfid());
                    sweep.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sweep);
                    break;
            }
        });

        // This registration pairs with the unregister in onDestroyView. Greenrobot EventBus throws
        // if the same subscriber registers twice, so this method must not run again unless the
        // view was destroyed first.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        super.initData();
        // Loads every saved remote once. Later changes reach the screen through onReShow, not
        // through this field.
        dblist = RemoteDb.getInstance(getContext()).findAll();

    }

    /**
     * Starts the add flow for a device category, passing type and title as the extras "type" and
     * "title". For example, tapping the IPTV button sends type 7 with the title "IPTV".
     */
    public void onClick(int type, String title) {
        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view goes away stops onGetMessage from touching bindings that no
        // longer belong to a live view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because onReShow changes adapter data and view visibility, and
     * Android requires both to happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent remoteEvent) {
        onReShow();
    }

    @Override
    public void onReShow() {
        super.onReShow();
        // The adapter exists only after initAdapter, so a reshow before that point skips the
        // refresh but still sets the visibility below.
        if (addListAdapter != null) {
            // Replaces the adapter's data with a fresh database read and redraws every row, so
            // remotes added or deleted on other screens appear here.
            addListAdapter.updateData(getContext(), RemoteDb.getInstance(getContext()).findAll());
            addListAdapter.notifyDataSetChanged();
        }
        // Reads the database again instead of using dblist, so the placeholder follows the current
        // count. For example, after the last remote is deleted the count is 0, the list hides and
        // llNull shows.
        if (RemoteDb.getInstance(getContext()).findAll().size() == 0) {
            mListBinding.listRecyclerView.setVisibility(View.GONE);
            mBinding.llNull.setVisibility(View.VISIBLE);
        } else {
            mListBinding.listRecyclerView.setVisibility(View.VISIBLE);
            mBinding.llNull.setVisibility(View.GONE);
        }
    }

}
