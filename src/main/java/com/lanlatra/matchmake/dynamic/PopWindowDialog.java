/*
 * Builds a full-screen menu dialog with a transparent background, whose rows come from parallel
 * arrays of drawable ids and labels, and reports the tapped row's index through a listener. The
 * constructor builds the whole dialog at once, so both arrays must be filled before it runs. Each
 * row's click tells the listener its index and then closes the dialog.
 */
package com.lanlatra.matchmake.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.matchmake.R;

public class PopWindowDialog {
	private int[] drawables;
	private Context context;
	String[] strings;
	Dialog mDialog;

	public void setPopDialogListenser(PopDialogListenser popDialogListenser) {
		this.popDialogListenser = popDialogListenser;
	}

	/**
	 * Read only when a row is clicked, so it may be set after construction; if it is still null, a
	 * click just closes the dialog.
	 */
	private PopDialogListenser popDialogListenser;

	public PopWindowDialog(Context context, int[] drawables, String[] strings) {
		this.context = context;
		this.drawables = drawables;
		this.strings = strings;
		initView();
	}

	private void initView() {

		// With a null context nothing is built and mDialog stays null, so showDialog and
		// dismissDialog then do nothing.
		if (context != null) {
			View contentView = LayoutInflater.from(context).inflate(
					R.layout.dynamicfilter, null);
			mDialog = new Dialog(context, R.style.MessageTopMenuAdd);
			mDialog.setContentView(contentView);
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					mDialog.dismiss();
				}
			});
			Window win = mDialog.getWindow();
			win.setWindowAnimations(-1);
			win.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams lp = win.getAttributes();
			if (lp == null) {
				lp = new WindowManager.LayoutParams();
			}
			lp.gravity = Gravity.LEFT | Gravity.TOP;

			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			win.setAttributes(lp);

			LinearLayout line = (LinearLayout) contentView
					.findViewById(R.id.dialogcontain);
			// The loop runs over drawables.length, so strings must be at least as long or
			// strings[i] throws.
			for (int i = 0; i < drawables.length; i++) {
				TextView text = (TextView) LayoutInflater.from(context)
						.inflate(R.layout.popdialog_text, null);
				
				text.setText(strings[i]);
				try{
					// An id of -1 marks a row with no icon; its label is centred instead.
					if(drawables[i]!=-1){
					Drawable drawable = context.getResources().getDrawable(
							drawables[i]);
					if (drawable != null) {
						drawable.setBounds(0, 0,
								drawable.getMinimumWidth(), 
								drawable.getMinimumHeight());
						text.setCompoundDrawables(drawable,null,null,null);
					}
					}else{
						text.setGravity(Gravity.CENTER);
					}
				}catch(Resources.NotFoundException ex){
					ex.printStackTrace();
				}
				line.addView(text);
				// The index is copied into a final local so the anonymous click listener can pass
				// it on.
				final int x= i ;
					text.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popDialogListenser != null) {
								popDialogListenser.clickitem(x);
							}
							dismissDialog();
						}
					});
				
				
			}
			// A click that lands on the root view rather than on a row closes the dialog without
			// calling the listener.
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
		}
	}

	/**
	 * show Dialog
	 * 
	 */
	public void showDialog() {
		if (mDialog != null) {
			mDialog.show();
		}
	}

	public void dismissDialog() {
		if (mDialog != null)
			mDialog.dismiss();
	}

	public interface PopDialogListenser {
		void clickitem(int position);
	}
}
