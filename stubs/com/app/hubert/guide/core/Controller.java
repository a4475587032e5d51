/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served by Maven Central): lays
 * each page's layout over the activity, one after the other, and counts the showings per label.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private int current = -1;
    private View shown;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty()) return;
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        int count = prefs.getInt(builder.label, 0);
        if (count >= builder.showCounts) return;
        prefs.edit().putInt(builder.label, count + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        Activity activity = builder.fragment.getActivity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        current = index;
        GuidePage page = builder.pages.get(index);
        shown = LayoutInflater.from(activity).inflate(page.getLayoutRes(), decor, false);
        shown.setClickable(true);
        if (page.isEverywhereCancelable()) shown.setOnClickListener(v -> remove());
        decor.addView(shown);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(shown, this);
        }
    }

    /** Takes the shown page away and shows the next one, if any. */
    public void remove() {
        if (shown == null) return;
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        if (current + 1 < builder.pages.size()) showPage(current + 1);
    }
}
