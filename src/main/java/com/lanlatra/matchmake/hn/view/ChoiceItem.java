package com.lanlatra.matchmake.hn.view;

import java.io.Serializable;

/**
 * One option of a multiple-choice filter (education, unit type): its code, its text, and whether it is ticked.
 */
public class ChoiceItem implements Serializable {
    /** 编码 */
    private String code;
    /** 显示文字 */
    private String description;
    /** 是否选中 */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
