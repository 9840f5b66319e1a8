/*
 * Combines a label and a Switch, inflated from view_switch into this RelativeLayout. Every
 * constructor runs init, which finds the two children. When the view comes from XML, init also
 * sets the label from the first attribute of the MySwitchView styleable. Callers reach the switch
 * itself through getStcView.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

public class MySwitchView extends RelativeLayout {
    private TextView tvContent;
    private Switch stcView;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MySwitchView(Context context) {
        super(context);
        init(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public Switch getStcView() {
        return stcView;
    }

    private void init(Context context, AttributeSet attrs) {
        // With a root given and attachToRoot true, inflate returns this layout, so the lookups
        // below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_switch, this, true);
        tvContent = view.findViewById(R.id.tvContent);
        stcView = view.findViewById(R.id.switchView);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);
            // getString returns null when the attribute is absent, which leaves the label empty.
            String content = array.getString(0);
            tvContent.setText(content);
            array.recycle();
        }
    }

    public interface OnCheckedChangeListener {
        void onStateChange(boolean isSelected);
    }
}
