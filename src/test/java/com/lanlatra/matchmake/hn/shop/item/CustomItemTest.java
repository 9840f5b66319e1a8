/*
 * Checks, without any screen, how SetItemConvertHelper turns a CustomItem into form rows for
 * adding a customer resource. The test gives the item an anonymous CustomItemProxy whose display
 * methods return fixed text, converts it, reads the rows in the "property_group_id" group, and
 * checks their field names, one displayed value and that a row's field name addresses a real field
 * of CustomItem.
 */
package com.lanlatra.matchmake.hn.shop.item;

import static org.junit.Assert.assertEquals;

import com.renneza.view.SetItemConvertHelper;
import com.renneza.view.SetItemValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Adding a customer resource (HnAddCustomActivity): the form rows come from CustomItem's
 * "property_group_id" group in order, and an edited row is written back into the field it names.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomItemTest {

    @Test
    public void formRowsFollowTheFieldsAndWriteBack() throws Exception {
        CustomItem item = new CustomItem();
        item.setCityCode("320100");
        // The proxy keeps the item handed to setCustomItem; getDisplayLocation reads the city code
        // from it, so the expected "南京320100" holds only if the item was bound to the proxy before
        // display.
        item.setUserInfoProxy(new CustomItemProxy() {
            private CustomItem bound;

            @Override
            public void setCustomItem(CustomItem customItem) {
                bound = customItem;
            }

            @Override
            public Object getDisplayLocation() {
                return "南京" + bound.getCityCode();
            }

            @Override
            public Object getDisplayAge() {
                // Age, job type and height give no display value; getDisplayCommon echoes type and
                // code joined by a colon.
                return null;
            }

            @Override
            public Object getDisplayJobType() {
                return null;
            }

            @Override
            public Object getDisplayHeight() {
                return null;
            }

            @Override
            public Object getDisplayCommon(Object type, Object code) {
                return type + ":" + code;
            }
        });
        SetItemConvertHelper helper = new SetItemConvertHelper();
        helper.convert(item);
        List<SetItemValue> rows = helper.getSetItemGroup().get("property_group_id");

        List<String> fields = new ArrayList<>();
        for (SetItemValue row : rows) {
            fields.add(row.getFieldName());
        }
        assertEquals(java.util.Arrays.asList("realName", "sex", "birthday", "height", "edu", "cityCode",
                "companyType", "companyName", "mobilePhone"), fields);
        // Row 5 is cityCode, whose display comes from the proxy's location text: "南京" followed by
        // the code 320100.
        assertEquals("南京320100", rows.get(5).getDisplayValue());

        // HnAddCustomActivity writes an edited value by the row's field name.
        Field field = CustomItem.class.getDeclaredField(rows.get(0).getFieldName());
        // setAccessible lets set work whatever access the field was declared with.
        field.setAccessible(true);
        field.set(item, "张三");
        assertEquals("张三", item.getRealName());
    }
}
