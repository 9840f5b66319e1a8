/*
 * Custom row view for a blacklist entry: it inflates its own layout into itself, shows a name
 * given through setData, and when the cancel button is tapped opens an Mdialog that taps outside
 * it cannot dismiss.
 */
package com.lanlatra.matchmake.ui.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.dialog.Mdialog;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class ItemBlackListHolder extends RelativeLayout {
    private TextView tvName;
    private ImageView ivHead;
    private TextView btnCancel;

    public ItemBlackListHolder(Context context) {
        super(context);
        init(context);
    }

    public ItemBlackListHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemBlackListHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this RelativeLayout,
        // so the returned view is this and the lookups below find its children; every constructor
        // calls init, so the row is filled whether it is built in code or from XML.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_black, this);
        tvName = view.findViewById(R.id.tv_Name);
        ivHead = view.findViewById(R.id.iv_head);
        btnCancel = view.findViewById(R.id.button);
        btnCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                Mdialog dialog = new Mdialog(ItemBlackListHolder.this.getContext(), R.style.Mdialog, 4);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    public void setData(String str) {
        tvName.setText(str);
    }
}
