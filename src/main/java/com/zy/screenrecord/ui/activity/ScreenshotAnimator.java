/*
 * Plays a screenshot capture animation in a full-screen overlay window that swallows touches: a
 * flash while the captured bitmap shrinks in, then a phase that fades it away. show stores the
 * bitmap and callback and reports the start. It then either aborts on a null bitmap or calls
 * startAnimation, which adds the overlay and plays the flash and slide animators one after the
 * other. When the set ends, the overlay is removed and completion is reported. The views, window
 * parameters, scale and shutter sound are built once in the constructor and reused for every run.
 */
package com.zy.screenrecord.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.media.MediaActionSound;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.zy.screenrecord.R;

public class ScreenshotAnimator {
    public Context context;
    public View rootView;
    public ImageView backgroundView;
    public ImageView screenshotView;
    public ImageView flashView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public Display display;
    public DisplayMetrics metrics;

    public float scale;
    public float padding;

    public MediaActionSound shutterSound;
    public Bitmap screenshotBitmap;
    public ScreenshotCallback callback;
    public AnimatorSet animatorSet;

    public ScreenshotAnimator(Context context) {
        Resources resources = context.getResources();
        this.context = context;

        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.gj_global_screenshot, null);
        backgroundView = (ImageView) rootView.findViewById(R.id.global_screenshot_background);
        screenshotView = (ImageView) rootView.findViewById(R.id.global_screenshot);
        flashView = (ImageView) rootView.findViewById(R.id.global_screenshot_flash);

        rootView.setFocusable(true);
        // Every touch is consumed, so nothing under the overlay reacts while it is showing.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Before Android O the window uses TYPE_PHONE; from O on, app overlays must use
        // TYPE_APPLICATION_OVERLAY, which needs the overlay-window permission.
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                0, 0, type,

                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.TRANSLUCENT);
        layoutParams.setTitle("ScreenshotAnimation");

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);

        padding = resources.getDimensionPixelSize(R.dimen.global_screenshot_bg_padding);
        // scale is the padding as a fraction of screen width, added to every scale factor: 20 px
        // of padding on a 1080 px wide screen gives about 0.0185, so the flash starts at about
        // 1.0185.
        scale = padding / metrics.widthPixels;

        shutterSound = new MediaActionSound();
        shutterSound.load(MediaActionSound.SHUTTER_CLICK);
    }

    public final void notifyAborted(Context context) {
        if (callback != null)
            callback.onFinished(false);
    }

    public final void notifyCompleted() {
        if (callback != null)
            callback.onFinished(true);
    }

    /**
     * Builds the 430 ms first phase. Its start listener resets all three views, which also undoes
     * anything left over from a run that was ended early.
     */
    public final ValueAnimator createFlashAnimator() {
        final float FRAC_FLASH_OUT = 0.60465115f;

        final Interpolator flashInterpolator = new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                // This produces a single sine hump over the first 0.6047 of the run: at t = 0.3023
                // it gives sin(π/2) = 1, the flash peak, and at t = 0.6047 it is back to 0, where
                // it stays.
                if (input <= FRAC_FLASH_OUT) {
                    return (float) Math.sin(input / FRAC_FLASH_OUT * Math.PI);
                } else {
                    return 0f;
                }
            }
        };

        final Interpolator alphaInterpolator = new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                // Returns 0 until t = 0.3023; at t = 1 it returns 1, so the background ends at
                // alpha 0.5 and the screenshot at scale + 0.725, which is exactly where both slide
                // variants begin.
                float outputA = FRAC_FLASH_OUT * 0.5f;
                if (input < outputA) {
                    return 0f;
                }
                return (input - FRAC_FLASH_OUT) / (1 - FRAC_FLASH_OUT);
            }
        };

        ValueAnimator flashInAnim = ValueAnimator.ofFloat(0f, 1f);
        flashInAnim.setDuration(430L);
        flashInAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                flashView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                backgroundView.setAlpha(0f);
                backgroundView.setVisibility(View.VISIBLE);

                screenshotView.setAlpha(0f);
                screenshotView.setTranslationX(0f);
                screenshotView.setTranslationY(0f);
                screenshotView.setScaleX(scale + 1.0f);
                screenshotView.setScaleY(scale + 1.0f);
                screenshotView.setVisibility(View.VISIBLE);

                flashView.setAlpha(0f);
                flashView.setVisibility(View.VISIBLE);
            }
        });

        flashInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();

                float scale = ScreenshotAnimator.this.scale + 1.0f - 0.27499998f * alphaInterpolator
                        .getInterpolation(t);
                backgroundView.setAlpha(0.5f * alphaInterpolator.getInterpolation(t));
                screenshotView.setAlpha(t);
                screenshotView.setScaleX(scale);
                screenshotView.setScaleY(scale);
                flashView.setAlpha(flashInterpolator.getInterpolation(t));
            }
        });

        return flashInAnim;
    }

    /**
     * Builds the second phase, which starts 500 ms after the flash ends. Only the immersive
     * landscape variant uses width and height. The end listener hides the views and drops the
     * hardware layer that startAnimation built.
     */
    public final ValueAnimator createSlideAnimator(int width, int height, boolean immersion, boolean landscape) {
        ValueAnimator giantSlideAnim = ValueAnimator.ofFloat(0f, 1f);
        giantSlideAnim.setStartDelay(500);
        giantSlideAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                backgroundView.setVisibility(View.GONE);
                screenshotView.setVisibility(View.GONE);

                screenshotView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });

        ValueAnimator slideAnim;
        if (immersion && landscape) {
            final float FRAC_SLIDE_IN = 0.8604651f;
            final Interpolator interpolator = new Interpolator() {

                @Override
                public float getInterpolation(float input) {
                    // Eases out over the first 0.8605 of the run and then holds at 1: at t =
                    // 0.4302 it gives 1 - 0.5² = 0.75.
                    if (input < FRAC_SLIDE_IN) {
                        return (float) (1.0d - Math.pow((1f - input / FRAC_SLIDE_IN), 2d));
                    } else {
                        return 1f;
                    }
                }
            };

            // Each value is half the screen size less the padding on both sides, and the target
            // moves the screenshot 55% of that toward the top-left. For example, width 2400 with
            // 20 px padding gives 1180, so target.x is -1180 + 531 = -649 px at t = 1.
            float textureBottomLeft = (width - 2.0f * padding) / 2.0f;
            float textureTopRight = (height - 2.0f * padding) / 2.0f;
            final PointF target = new PointF(-textureBottomLeft + 0.45f * textureBottomLeft,
                    -textureTopRight + 0.45f * textureTopRight);

            slideAnim = giantSlideAnim;
            slideAnim.setDuration(430);
            slideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (Float) animation.getAnimatedValue();

                    // The scale goes from scale + 0.725 to scale + 0.45 along the eased curve, and
                    // the screenshot fades on the same curve.
                    float scale = ScreenshotAnimator.this.scale + 0.725f - 0.27500004f * interpolator
                            .getInterpolation(t);
                    backgroundView.setAlpha((1 - t) * 0.5f);
                    screenshotView.setAlpha(1 - interpolator.getInterpolation(t));
                    screenshotView.setScaleX(scale);
                    screenshotView.setScaleY(scale);
                    screenshotView.setTranslationX(target.x * t);
                    screenshotView.setTranslationY(target.y * t);
                }
            });
        } else {
            slideAnim = giantSlideAnim;
            slideAnim.setDuration(320);
            slideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (Float) animation.getAnimatedValue();

                    // The scale drops linearly from scale + 0.725 to scale + 0.6 while both views
                    // fade with t and do not move.
                    float scaleDiff = 0.125f;
                    float scale = ScreenshotAnimator.this.scale + 0.725f - t
                            * scaleDiff;
                    backgroundView.setAlpha(0.5f * (1 - t));

                    screenshotView.setAlpha(1 - t);
                    screenshotView.setScaleX(scale);
                    screenshotView.setScaleY(scale);
                }
            });
        }

        return slideAnim;
    }

    public final void startAnimation(int width, int height, boolean immersion, boolean landscape) {
        screenshotView.setImageBitmap(screenshotBitmap);
        rootView.requestFocus();

        // Listeners are removed before end(), so ending an earlier run neither reports completion
        // nor removes the view; that is why the view is removed explicitly below if it is still
        // attached.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
        if (rootView.getParent() != null) {
            windowManager.removeView(rootView);
        }

        // Each addView here is paired with the removeView in the end listener, or above when a
        // run is cut short.
        windowManager.addView(rootView, layoutParams);

        ValueAnimator flashAnim = createFlashAnimator();
        ValueAnimator slideAnim = createSlideAnimator(width, height, immersion, landscape);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{
                flashAnim,
                slideAnim
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                notifyCompleted();

                windowManager.removeView(rootView);
                screenshotBitmap = null;
                screenshotView.setImageBitmap(null);
            }
        });

        // Posting delays the start until the overlay just added has been attached; the shutter
        // sound and the hardware layer start together with the animation.
        rootView.post(new Runnable() {

            @Override
            public void run() {
                shutterSound.play(MediaActionSound.SHUTTER_CLICK);

                screenshotView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                screenshotView.buildLayer();

                animatorSet.start();
            }
        });
    }

    /**
     * onAnimationStart is always called first. A null bitmap then gets onFinished(false) and no window is
     * shown.
     */
    public void show(Bitmap bitmap, ScreenshotCallback callback, boolean immersion, boolean landscape) {
        this.screenshotBitmap = bitmap;
        this.callback = callback;

        if (callback != null)
            callback.onAnimationStart();

        if (this.screenshotBitmap == null) {
            notifyAborted(context);
            return;
        }

        // This changes the caller's bitmap itself, since it is the same object.
        screenshotBitmap.setHasAlpha(false);
        screenshotBitmap.prepareToDraw();

        startAnimation(metrics.widthPixels, metrics.heightPixels, immersion, landscape);
    }

    /**
     * onAnimationStart always comes before onFinished. completed is false only when no bitmap was given.
     */
    public interface ScreenshotCallback {

        /**
         * true is sent from the set's end listener just before the overlay is removed; a run cut
         * short by a new startAnimation reports nothing.
         */
        void onFinished(boolean completed);

        void onAnimationStart();
    }
}
