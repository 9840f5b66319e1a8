// Stand-in for NewbieGuide (com.app.hubert.guide), not served: shows the pages one by one over the activity's
// content and records per label, in SharedPreferences, that the guide was shown so it shows only once.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private static final String SP_NAME = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences sp;
    private FrameLayout parent;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void show() {
        int shown = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        sp.edit().putInt(builder.label, shown + 1).apply();
        parent = (FrameLayout) builder.activity.getWindow().getDecorView();
        parent.post(new Runnable() {
            @Override
            public void run() {
                index = 0;
                showPage();
            }
        });
    }

    private void showPage() {
        GuidePage page = builder.guidePages.get(index);
        Activity activity = builder.activity;
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(content);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.isEverywhereCancelable()) {
                    showNext();
                }
            }
        });
        parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    public void showNext() {
        if (current != null) {
            parent.removeView(current);
            current = null;
        }
        index++;
        if (index < builder.guidePages.size()) {
            showPage();
        }
    }

    /**
     * Unlike NewbieGuide, removing the guide or passing its last page notifies no listener here,
     * since this stub's Builder keeps no OnGuideChangedListener.
     */
    public void remove() {
        if (current != null) {
            parent.removeView(current);
            current = null;
        }
        index = builder.guidePages.size();
    }
}
