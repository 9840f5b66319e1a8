/*
 * Welcome dialog built directly on Dialog rather than the binding base. init inflates
 * dialog_workbench_welcome unless a content view was passed in, fills the window with that view
 * and tints its background semi-transparent black. Any supplied view must contain an id
 * textView67, whose click dismisses the dialog.
 */
package com.lanlatra.matchmake.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlatra.matchmake.R;

public class WorkbenchWelcomeDialog extends Dialog {

    protected View contentView;

    public WorkbenchWelcomeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public WorkbenchWelcomeDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public WorkbenchWelcomeDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        init(context);
    }

    public WorkbenchWelcomeDialog(Context context , View view) {
        super(context, R.style.LoadingDialogStyle);
        contentView = view;
        init(context);
    }

    public WorkbenchWelcomeDialog(Context context, int theme, View contentV) {
        super(context, theme);
        contentView = contentV;
        init(context);
    }

    public void init(Context context) {
        // Runs after every constructor, so even the constructor given cancelable=false ends up
        // cancelable.
        setCancelable(true);

        // Constructors that take a view assign contentView before calling init, so a passed view
        // wins; the others fall back to the layout.
        if(contentView==null){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_workbench_welcome, null);
        }

        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(contentView,layoutParams);
        setBackgroundColor(context.getResources().getColor(R.color.black_50));
        
        contentView.findViewById(R.id.textView67).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setBackgroundColor(int color) {
        // The cast requires the root background to be a GradientDrawable; a null background is
        // skipped, and any other type throws ClassCastException.
        GradientDrawable background = (GradientDrawable) contentView.getBackground();
        if (background != null) {
            background.setColor(color);
        }
    }
}
