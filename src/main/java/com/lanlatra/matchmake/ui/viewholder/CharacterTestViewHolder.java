/*
 * Shows one character-test entry: its title, an action label chosen by whether status is 0, and a
 * line giving how many people have taken the test.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.view.View;

import com.lanlatra.matchmake.bean.CharacterTBean;
import com.lanlatra.matchmake.databinding.ListItemCharacterTestBinding;

public class CharacterTestViewHolder extends ViewHolder<ListItemCharacterTestBinding, CharacterTBean> {
    public CharacterTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CharacterTBean data) {
        dataBinding.textView26.setText(data.getTitle());
        dataBinding.textView34.setText(data.getStatus() == 0 ? "开始测试" : "查看结果");
        // A test count of 0 leaves the text empty; a count of 12 shows "12" followed by the
        // tested-people suffix.
        dataBinding.textView28.setText(data.getTestNum() == 0 ? "" : data.getTestNum() + "人已测过");
    }
}
