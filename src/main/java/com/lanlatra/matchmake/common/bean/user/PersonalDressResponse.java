/*
 * Response holding two lists on top of RequestReponse: decoration themes as nested
 * PersonalDressItem entries, and MarqueeAdvertise entries. Both getters return the stored lists
 * themselves, each null if never filled.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalDressResponse extends RequestReponse {

    /**
     * Typed as ArrayList rather than List, so any code that fills this field has to supply an
     * ArrayList.
     */
    private ArrayList<PersonalDressResponse.PersonalDressItem> decorateThemeList;
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;

    public PersonalDressResponse() {
    }

    public ArrayList<PersonalDressResponse.PersonalDressItem> getDecorateThemeList() {
        return decorateThemeList;
    }

    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    /**
     * Serializable theme entry with consume type, name, picture, id, resource picture, resource
     * colour and default flag. All fields are Strings with getters only.
     */
    public static class PersonalDressItem implements Serializable {

        private String consumeType;
        private String name;
        private String pic;
        private String id;
        private String resourcePic;
        private String resourceColor;
        /**
         * isDefault is a String, not a boolean, so callers compare its text.
         */
        private String isDefault;

        public PersonalDressItem() {
        }

        public String getConsumeType() {
            return consumeType;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getId() {
            return id;
        }

        public String getResourcePic() {
            return resourcePic;
        }

        public String getResourceColor() {
            return resourceColor;
        }

        public String getIsDefault() {
            return isDefault;
        }

    }
}
