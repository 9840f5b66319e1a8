/*
 * Binds the five view fields of a UserPropertyAdapter.ViewHolder to views looked up by id in the
 * row view, and unbind sets them all back to null.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.matchmake.R;
import com.renneza.view.SetItemTxtViewHint;

public class UserPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
	private UserPropertyAdapter.ViewHolder target;

	@UiThread
	public UserPropertyAdapter$ViewHolder_ViewBinding(UserPropertyAdapter.ViewHolder target,
			View source) {
		this.target = target;

		// findRequiredView throws if the id is absent, naming the field in the message; the AsType
		// variants also cast the view to the given class.
		target.mEdtLayout = Utils.findRequiredView(source, R.id.layout_edt, "field 'mEdtLayout'");
		target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.iup_tv_title, "field 'mTitleTV'",
				TextView.class);
		target.mValueEdt = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'mValueEdt'",
				EditText.class);
		target.mUnitTV = Utils.findRequiredViewAsType(source, R.id.txtView_unit, "field 'mUnitTV'",
				TextView.class);
		target.mSetItemTxtViewHint = Utils.findRequiredViewAsType(source, R.id.setItemView,
				"field 'mSetItemTxtViewHint'", SetItemTxtViewHint.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserPropertyAdapter.ViewHolder target = this.target;
		// Binding can be cleared only once; target is nulled next, so a second unbind call throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEdtLayout = null;
		target.mTitleTV = null;
		target.mValueEdt = null;
		target.mUnitTV = null;
		target.mSetItemTxtViewHint = null;
	}
}
