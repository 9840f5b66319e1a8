/*
 * Looks up the view with id recyclerView_company in the given root and stores it in
 * HnManageFragment's recycler view field; unbind clears that field and the target.
 */
package com.lanlatra.matchmake.hn.hnmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;

public class HnManageFragment_ViewBinding implements Unbinder {
	private HnManageFragment target;

	@UiThread
	public HnManageFragment_ViewBinding(HnManageFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_company, "field 'mRecyclerView'", UltimateRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HnManageFragment target = this.target;
		// A second unbind throws, because the first one cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
