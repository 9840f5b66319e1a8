package com.lanlatra.matchmake.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.lanlatra.matchmake.BR;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.SimpleCellBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout that the app's DataBinderMapperImpl maps through DataBindingUtil, the way
 * the screens do, and checks that the mapper answers with the layout's binding and that every view
 * field of the binding was found (a missing id or tag leaves a field null or throws).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        // The app's mapper, the one DataBindingUtil consults (through androidx.databinding.DataBinderMapperImpl).
        DataBinderMapper mapper = (DataBinderMapper) Class.forName("com.lanlatra.matchmake.DataBinderMapperImpl")
                .getDeclaredConstructor().newInstance();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // The mapper knows a layout by the tag on its root, "layout/<name>_0".
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                if (binding == null) {
                    failures.add(f.getName() + ": no binding");
                    continue;
                }
                binding.executePendingBindings();
                for (Field v : binding.getClass().getFields()) {
                    if (!Modifier.isStatic(v.getModifiers()) && v.get(binding) == null) {
                        failures.add(f.getName() + ": " + v.getName() + " not bound");
                    }
                }
            } catch (Throwable e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        assertTrue("mapped layouts found: " + mapped, mapped == 149);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The settings and search forms (BaseInformationFragment, CriteriaFragment, ConditionSearchFragment,
     * GroupDetailsActivity) fill their rows only through the "data" variable of list_item_simple_cell.
     */
    @Test
    public void simpleCellRowShowsItsBeanThroughTheDataVariable() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_simple_cell, null, false);
        View row = binding.getRoot();

        assertTrue(binding.setVariable(BR.data, new SimpleCellBean("昵称", "小明", false)));
        binding.executePendingBindings();
        assertEquals("昵称", ((TextView) row.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("小明", ((TextView) row.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_more).getVisibility());

        // A new bean replaces the texts and shows the arrow of a row that opens more choices.
        binding.setVariable(BR.data, new SimpleCellBean("身高", "", true));
        binding.executePendingBindings();
        assertEquals("身高", ((TextView) row.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_more).getVisibility());
    }
}
