/*
 * Stand-in for iPlayer's VideoController (com.android.iplayer, not served by Maven Central): the
 * plain controller for a VideoPlayer.
 */
package com.android.iplayer.controller;

import android.content.Context;

import com.android.iplayer.base.BaseController;

public class VideoController extends BaseController {

    public VideoController(Context context) {
        super(context);
    }
}
