/*
 * Shows the screenshot bitmap held by the ScreenInit singleton after a ScreenshotAnimator plays
 * over it. The image view starts hidden and becomes visible in onFinished, the animator's
 * callback. With no bitmap, the animation is skipped and the image stays hidden.
 */
package com.zy.screenrecord.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zy.screenrecord.R;
import com.zy.screenrecord.ui.entity.ScreenInit;

/**
 * 预览图片
 */
public class PreviewPictureActivity extends FragmentActivity implements ScreenshotAnimator.ScreenshotCallback {

    public ImageView previewImage;

    /**
     * 动画结束
     */
    @Override
    public void onFinished(boolean completed) {
        previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_activity_preview_layout);
        previewImage = (ImageView)findViewById(R.id.preview_image);
        ScreenshotAnimator animator = new ScreenshotAnimator(getApplicationContext());
        Bitmap bitmap = ScreenInit.getInstance().getScreenCaptureBitmap();
        Log.e("Kestrel","预览图片");
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(View.GONE);
        // Only a non-null bitmap is animated; this activity is passed as the callback that reveals
        // previewImage when the animation ends.
        if (bitmap != null) {
            animator.show(bitmap, this, true, true);
        }
    }

    @Override
    public void onAnimationStart() {
    }
}
