/*
 * Shows one personality test result row: it hands the bean to the layout's data variable, then
 * fills the included card's test name, tester count and icon. Tapping the card's button opens
 * CharacterTestActivity for that test.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.content.Intent;
import android.view.View;

import com.lanlatra.matchmake.bean.CharacterTestResultBean;
import com.lanlatra.matchmake.databinding.ListItemUserCharacterTestBinding;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestActivity;
import com.lanlatra.matchmake.utils.BitmapHelper;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class UserCharacterTestViewHolder extends ViewHolder<ListItemUserCharacterTestBinding, CharacterTestResultBean> {
    public UserCharacterTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CharacterTestResultBean data) {
        dataBinding.setData1(data);
        dataBinding.include2.textView26.setText(data.getTest());
        // A count of 0 leaves the label blank; a count of 12 shows 12人已测过.
        dataBinding.include2.textView28.setText(data.getCount() == 0 ? "" : data.getCount() + "人已测过");
        dataBinding.include2.textView34.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Intent intent = new Intent(itemView.getContext(), CharacterTestActivity.class);
                // The id extra is prefixed with a slash, so test id 5 is sent as "/5". The
                // characterTest extra is a page address that ends in the current user's id and the
                // test id.
                intent.putExtra("id", "/" + data.getTestId());
                intent.putExtra("text", data.getTest());
                intent.putExtra("characterTest", "http://manager.matchmake.example:8080/matchmake-api/html/sbs/index.html#/personality/" + BoxUtil.getInstance().getUserInfoBean().getUserId() + "/" + data.getTestId());
                itemView.getContext().startActivity(intent);
            }
        });
        dataBinding.include2.imageView6.setImageResource(BitmapHelper.getImage(data.getTestId()));
    }
}
