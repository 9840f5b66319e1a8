/*
 * Hosts AccurateSearchFragment in a bare FragmentActivity. A keyword of only spaces starts
 * nothing, while a padded keyword submitted from the keyboard's search action starts
 * ResultOfSearchActivity with the keyword trimmed.
 */
package com.lanlatra.matchmake.ui.fate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 精准搜索 (page 2 of SearchActivity) searches members by the typed keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class AccurateSearchFragmentTest {

    @Test
    public void keywordOpensTheResultsAndEmptyKeywordDoesNot() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccurateSearchFragment fragment = new AccurateSearchFragment();
        // commitNow attaches the fragment at once, so its views exist for the typing and taps
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screen.type("请输入昵称或ID", "   ");
        Screen.tap("搜索");
        // Three spaces count as no keyword: no activity was started.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The keyboard's search key searches too.
        EditText keyword = fragment.getView().findViewById(R.id.et_accurate_keyword);
        keyword.setText(" 10086 ");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action, as the
        // keyboard's search key does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultOfSearchActivity.class.getName(), started.getComponent().getClassName());
        // The keyword " 10086 " arrives as "10086", with its spaces trimmed.
        assertEquals("10086", started.getStringExtra("keyword"));
    }
}
