/*
 * Shows one image whose path comes from the "path" intent extra, loaded by Glide into the bound
 * image view; Glide.with(this) ties the request to this activity's lifecycle.
 */
package com.zy.screenrecord.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zy.screenrecord.R;
import com.zy.screenrecord.base.BaseActivity;

public class ShowActivity extends BaseActivity {

    @BindView(R.id.iv_screen_img)
    public ImageView ivScreenImg;
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.gj_activity_sr_show;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        imagePath = getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).into(ivScreenImg);
    }
}
