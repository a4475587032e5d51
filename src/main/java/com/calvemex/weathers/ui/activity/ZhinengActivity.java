/*
 * Menu screen whose five device icons each open AddRemoteActivity with a fixed numeric type and a
 * title; getLayoutId overrides BaseActivity to name the layout.
 */
package com.calvemex.weathers.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.calvemex.weathers.R;
import com.zy.screenrecord.base.BaseActivity;

public class ZhinengActivity extends BaseActivity{
    
    public void openRemote(int type, String title){
        Intent intent = new Intent(this, AddRemoteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }
    @OnClick({R.id.iv_sweep, R.id.iv_hotwater, R.id.iv_airPurge, R.id.iv_bulb, R.id.iv_socket})
    public void onViewClicked(View view) {
        // Each icon maps to one type code and title. For example, the bulb icon launches
        // AddRemoteActivity with type 11, and ids other than these five do nothing.
        int id = view.getId();
        if (id == R.id.iv_sweep) {
            openRemote(13,"扫地机器人");
        } else if (id == R.id.iv_hotwater) {
            openRemote(10,"热水器");
        } else if (id == R.id.iv_airPurge) {
            openRemote(6,"空气净化器");
        } else if (id == R.id.iv_bulb) {
            openRemote(11,"灯泡");
        } else if (id == R.id.iv_socket) {
            openRemote(12,"插座");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.remote_fragment62_zhineng;
    }
}
