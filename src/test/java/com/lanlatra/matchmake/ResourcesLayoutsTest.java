package com.lanlatra.matchmake;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of src/main/res/layout that is not data-bound (DataBindingLayoutsTest takes
 * those) as a screen of the app does (the manifest's application, an AppCompat activity in the app's
 * theme, whose inflater also takes <fragment> tags), and names each one that does not inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesLayoutsTest {

    @Test
    public void everyPlainLayoutInflates() throws Exception {
        // The new screens are androidx activities, the old ones support-library activities: a
        // <fragment> tag inflates only in an activity of its own generation.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        android.support.v7.app.AppCompatActivity oldScreen =
                Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).create().get();
        screen.setTheme(R.style.AppTheme);
        oldScreen.setTheme(R.style.AppTheme);
        DataBinderMapper mapper = (DataBinderMapper) Class.forName("com.lanlatra.matchmake.DataBinderMapperImpl")
                .getDeclaredConstructor().newInstance();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replaceFirst("\\.xml$", "");
            int id = R.layout.class.getField(name).getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") == id) {
                continue;
            }
            String error = inflate(screen.getLayoutInflater(), id);
            if (error != null && inflate(oldScreen.getLayoutInflater(), id) != null) {
                failures.add(name + ": " + error);
            } else {
                inflated++;
            }
        }
        assertTrue(failures.size() + " layouts do not inflate:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue("inflated " + inflated, inflated > 400);
    }

    /** Inflates the layout as a screen's content; answers null, or the error and its first cause. */
    private static String inflate(LayoutInflater inflater, int id) {
        try {
            // A <merge> root needs a parent to attach to; a FrameLayout takes any layout.
            inflater.inflate(id, new FrameLayout(inflater.getContext()), true);
            return null;
        } catch (Throwable e) {
            Throwable c = e;
            while (c.getCause() != null && c.getCause() != c) {
                c = c.getCause();
            }
            return e + (c != e ? " <- " + c : "");
        }
    }
}
