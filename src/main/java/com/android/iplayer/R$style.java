package com.android.iplayer;

/**
 * Style resource ID for the window animation.
 */
public final class R$style {
        /**
         @style/WindowAnimation
         <pre>  Window窗户动画
         </pre>
         */
        public static final int WindowAnimation = 0x7f13047e;
}
