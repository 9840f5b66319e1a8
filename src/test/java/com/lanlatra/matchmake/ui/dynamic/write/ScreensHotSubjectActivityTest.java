package com.lanlatra.matchmake.ui.dynamic.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.HotTopicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking a topic for a new dynamic: a tap on a listed topic answers WriteDynamicActivity with its
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensHotSubjectActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tappedTopicIsAnsweredByName() {
        HotSubjectActivity activity = Robolectric.buildActivity(HotSubjectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_hot_subject);
        List<HotTopicBean> topics = new ArrayList<>();
        topics.add(new Gson().fromJson("{\"name\":\"周末去哪儿\"}", HotTopicBean.class));
        topics.add(new Gson().fromJson("{\"name\":\"读书\"}", HotTopicBean.class));
        ((BaseQuickAdapter<HotTopicBean, ?>) list.getAdapter()).setNewInstance(topics);
        JobNew2Server.laidOut(list);
        shadowOf(Looper.getMainLooper()).idle();

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("读书", shadow.getResultIntent().getStringExtra("topicName"));
    }
}
