/*
 * Declares how a CustomItem is attached and how its location, age, job, height and coded values
 * become display values.
 */
package com.lanlatra.matchmake.hn.shop.item;

public interface CustomItemProxy {
    void setCustomItem(CustomItem customItem);

    Object getDisplayLocation();

    Object getDisplayAge();

    Object getDisplayJobType();

    Object getDisplayHeight();

    Object getDisplayCommon(Object type, Object code);
}
