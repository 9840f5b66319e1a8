/*
 * A picker item arranged in a tree, with a parent link, a list of children and a name.
 */
package com.lanlatra.matchmake.view.pickerview;

import java.util.List;

public interface Division extends PickerView.PickerItem {
    Division getParent();

    List<Division> getChildren();

    String getName();

    class Helper {
        /**
         * Walks up the parent links and puts each ancestor's text in front, with no separator, so
         * B under A gives "AB".
         */
        public static String getCanonicalName(Division d) {
            StringBuilder name = new StringBuilder(d.getText());
            while (d.getParent() != null) {
                d = d.getParent();
                name.insert(0, d.getText());
            }
            return name.toString();
        }
    }
}
