/*
 * Bottom-sheet dialog that lets the user pick several entries from the "mateCompanyType" list held
 * by BoxUtil, shown as wrapping chips. The adapter's selected list is the only selection state:
 * show(String) fills it from a comma-separated name string, and the confirm button passes it to
 * the subclass's sureClick before dismissing. The tvBuxian view works as a separate "none chosen"
 * marker: clicking it resets the adapter and highlights itself, and tapping any chip clears that
 * highlight again.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.adapter.MultiSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseDialog;
import com.lanlatra.matchmake.databinding.DialogMultiSelectBinding;
import com.lanlatra.matchmake.ui.view.SpacesItemDecoration;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Arrays;
import java.util.List;

public abstract class MultiSelectDialog extends BaseDialog<DialogMultiSelectBinding> {

    /**
     * Options shown as chips; the same list object is handed to the adapter, so positions in the
     * adapter match positions here.
     */
    List<BaseInfro> list;
    /**
     * Names parsed by the last show(String) call; only read inside that method.
     */
    List<String> companyNames;
    MultiSelectAdapter<BaseInfro, BaseViewHolder> adapter;

    public MultiSelectDialog(Context context) {
        super(context, R.style.DialogStyleFromButton);
        list = BoxUtil.getInstance().getMateCardsFromType("mateCompanyType");
        // the first entry is skipped
        if (!list.isEmpty()) {
            list.remove(0);
        }
        // ChipsLayoutManager lays chips out left to right and wraps them onto new rows.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context).build();
        dataBinding.rv.setLayoutManager(chipsLayoutManager);
        adapter = new MultiSelectAdapter<BaseInfro, BaseViewHolder>(R.layout.item_label, list) {

            @Override
            public void doItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.doItemClick(adapter, view, position);
                // Runs after the base adapter has handled the tap, so choosing any chip removes
                // the "none chosen" highlight.
                dataBinding.tvBuxian.setSelected(false);
            }

            @Override
            public void convertData(BaseViewHolder helper, BaseInfro item) {
                ((TextView) helper.itemView).setText(item.getName());
            }
        };
        dataBinding.rv.setAdapter(adapter);
        dataBinding.rv.addItemDecoration(new SpacesItemDecoration(3, 2.5f));
        dataBinding.tvCancel.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dismiss();
            }
        });
        dataBinding.tvSure.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The selection is handed over before dismiss(), so sureClick runs while the
                // dialog is still showing.
                sureClick(adapter.getSelectedList());
                dismiss();
            }
        });
        dataBinding.tvBuxian.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // Resets the adapter first, then highlights this view; the highlight stays until a
                // chip is tapped.
                adapter.reset();
                dataBinding.tvBuxian.setSelected(true);
            }
        });
    }

    public abstract void sureClick(List<BaseInfro> selectdList);

    /**
     * Pre-selects entries whose names exactly match a part of the string, e.g. "A,B" gives
     * ["A","B"]; "A, B" would give " B", which matches nothing. For a null or empty string the
     * previous selection is kept and the dialog is just shown.
     */
    public void show(String company) {
        if (!TextUtils.isEmpty(company)) {
            companyNames =Arrays.asList(company.split(","));
            // Clearing first keeps selections from an earlier call from lingering.
            adapter.getSelectedList().clear();
            for (int i = 0; i < list.size(); i++) {
                if (companyNames.contains((list.get(i)).getName())) {
                    adapter.getSelectedList().add(list.get(i));
                }
            }
            adapter.notifyDataSetChanged();

        }
        show();
    }

    @Override
    public void show() {
        // Anchors the window to the bottom at full screen width with content height; clearing the
        // decor view padding lets it reach both screen edges. The attributes are applied before
        // super.show().
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DisplayUtils.getScreenWidthPx();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        super.show();
    }

    @Override
    public int layoutResId() {
        return R.layout.dialog_multi_select;
    }
}
