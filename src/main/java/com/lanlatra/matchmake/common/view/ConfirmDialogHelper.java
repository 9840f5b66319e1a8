/*
 * Wraps an AlertDialog.Builder created in the constructor. Each setter forwards to that one
 * builder and returns it, so further calls can be chained on the builder itself. create() builds
 * the dialog and also stores it in the public dialog field.
 */
package com.lanlatra.matchmake.common.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialogHelper {
public	Context mContext;
	public Dialog dialog;
	
	AlertDialog.Builder builder;
	public ConfirmDialogHelper(Context context){
		mContext = context;
		builder = new AlertDialog.Builder(mContext);
	}
	
	/**
	 * The return value is the inner builder, so chained calls skip the helper but still shape the
	 * same dialog.
	 */
	public AlertDialog.Builder setTitle(String title){
		return builder.setTitle(title);
	}
	public AlertDialog.Builder setTitle(int titleRes){
		return builder.setTitle(titleRes);
	}

	public AlertDialog.Builder setMessage(int txtId){
		return builder.setMessage(txtId);
	}
	public AlertDialog.Builder setMessage(String txt){
		return builder.setMessage(txt);
	}

	public AlertDialog.Builder setNegativeButton(int txtId,DialogInterface.OnClickListener clickListener){
		return builder.setNegativeButton(txtId,clickListener);
	}
	public AlertDialog.Builder setPositiveButton(int txtId, DialogInterface.OnClickListener clickListener){
		return builder.setPositiveButton(txtId,clickListener);
	}

	public AlertDialog.Builder setPositiveButton(String txt, DialogInterface.OnClickListener clickListener){
		return builder.setPositiveButton(txt,clickListener);
	}
	
	
	/**
	 * Each call builds a new dialog from the same builder and replaces the one stored before.
	 */
	public Dialog create(){
		dialog = builder.create();
		return dialog;
	}
	
	
}
