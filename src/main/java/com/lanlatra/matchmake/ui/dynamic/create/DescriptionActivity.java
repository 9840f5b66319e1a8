/*
 * Edits a rich-text activity description and hands it back to the caller as HTML. Any HTML passed
 * in the starting intent's "description" extra is loaded into the editor. Each text change
 * replaces the description field, and the title bar's right button returns that field as the
 * "description" extra after a length check. Toolbar buttons work on the same editor: they toggle
 * bold or underline, pick a font size from a four-row list, switch the text colour, and insert
 * picked images. The state they share is isBold, isItalic, fontSize, font_arr, textColor and
 * showColor. A soft keyboard listener sizes a bottom spacer view so the toolbar stays above the
 * keyboard.
 */
package com.lanlatra.matchmake.ui.dynamic.create;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.RichColorBean;
import com.lanlatra.matchmake.common.adapter.SingleSelectAdapter;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityDescriptionBinding;
import com.lanlatra.matchmake.dialog.AuthenticationDialog;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.ScreenUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 活动内容编辑
 */
public class DescriptionActivity extends BaseActivity<ActivityDescriptionBinding> {

    /**
     * Editor font size step, sent to the editor on each pick and each keyboard open. Its values
     * are 6, 5, 3 or 1, and it starts at 3, which matches row 2 of the size list.
     */
    private int fontSize;
    private String description;
    /**
     * Scratch value set for each row during binding and then used as that row's label size in sp.
     */
    private float fontSize1;
    private int[] colorNums;
    private AuthenticationDialog authenticationDialog;
    boolean isItalic = false;
    boolean isBold = false;
    private RecyclerView.Adapter adapter;
    /**
     * Media from the latest picture pick. It is replaced on each result and cleared when an insert
     * fails.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private SingleSelectAdapter<RichColorBean, BaseViewHolder> colorSelectAdapter;
    private List<RichColorBean> mColorList = new ArrayList<>();
    private boolean showColor = false;
    private int textColor;
    /**
     * One flag per size-list row, where true marks the current size. Index 2 starts true to match
     * the starting fontSize of 3.
     */
    private Boolean[] font_arr = {false, false, true, false};

    @Override
    protected int layoutResId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initView() {
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The length is counted with "<br>" tags removed. For example, "abc<br>def" counts
                // as 6 characters.
                if (description.replace("<br>", "").length() > 2000) {
                    ToastUtils.showToast("活动最大字数为2000");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("description", description);
                setResult(RESULT_CANCELED, intent);
                finish();

            }
        });
        dataBinding.editor.setPlaceholder("活动介绍 (2000字以内)");
        dataBinding.editor.setBackgroundColor(getResources().getColor(R.color.white));
        fontSize = 3;
        // 1 means the default text colour and 2 means red. The colour button flips between them.
        textColor = 1;
        Intent intent = getIntent();
        if (intent != null) {
            description = intent.getStringExtra("description");
            dataBinding.editor.setHtml(description);
        }
        // isBlack comes from the base class and chooses which of the two fixed default colours is
        // used.
        dataBinding.editor.setEditorFontColor(isBlack ? Color.parseColor("#E4E4E4") : Color.parseColor("#414B4F"));
        dataBinding.actionColor.setTextColor(getResources().getColor(R.color.text_black));
        setColorNums();
        // Eighteen colours in six columns give three rows.
        dataBinding.rvColor.setLayoutManager(new GridLayoutManager(this, 6));
        dataBinding.rvColor.setAdapter(colorSelectAdapter = new SingleSelectAdapter<RichColorBean, BaseViewHolder>(R.layout.item_rich_color, mColorList) {
            @Override
            public void convertData(BaseViewHolder helper, RichColorBean item) {
                // Only the row at the adapter's current selection shows the selected marker. Every
                // other row hides it.
                if (colorSelectAdapter.getCurSelectPosition() == helper.getAdapterPosition()) {
                    helper.getView(R.id.tv_rich_color_ed).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_rich_color_ed).setVisibility(View.GONE);
                }
                // The swatch's background must be a GradientDrawable for this cast. The drawable
                // is then tinted with the item's colour.
                GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.tv_rich_color).getBackground();
                drawable.setColor(item.getColor());
            }

            @Override
            public void doItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The super call runs first so the adapter's own item-click handling happens
                // before the colour is applied.
                super.doItemClick(adapter, view, position);
                dataBinding.editor.focusEditor();
                // The picked colour is sent to the editor, and the colour button is tinted with it
                // so the current choice stays visible.
                dataBinding.editor.setTextColor(colorSelectAdapter.getItem(position).getColor());
                dataBinding.actionColor.setTextColor(colorSelectAdapter.getItem(position).getColor());
            }
        });
        dataBinding.rvFontSize.setAdapter(new RecyclerView.Adapter<FontHolder>() {

            @NonNull
            @Override
            public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(DescriptionActivity.this).inflate(R.layout.item_font_size, parent, false);
                return new FontHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FontHolder holder, int position) {
                // Each row's label is previewed at its own size: 25, 20, 15 and 15 sp for rows 0
                // to 3.
                if (position == 0) {
                    fontSize1 = 25;
                    holder.textView.setText("超大号");
                } else if (position == 1) {
                    fontSize1 = 20;
                    holder.textView.setText("大号");
                } else if (position == 2) {
                    fontSize1 = 15;
                    holder.textView.setText("默认");
                } else if (position == 3) {
                    fontSize1 = 15;
                    holder.textView.setText("小号");
                }
                holder.textView.setTextSize(fontSize1);
                // The selected row is drawn in the text_cancel colour and the other rows in black.
                holder.textView.setTextColor(font_arr[position] ? getResources().getColor(R.color.text_cancel) : getResources().getColor(R.color.black));
                holder.itemView.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View v) {
                        // Hides the list, then moves the mark to this row and maps the row to an
                        // editor step. For example, tapping row 1 gives fontSize 5 and font_arr
                        // {false, true, false, false}.
                        dataBinding.rvFontSize.setVisibility(View.GONE);
                        initFontArr();
                        font_arr[position] = true;
                        if (position == 0) {
                            fontSize = 6;
                        } else if (position == 1) {
                            fontSize = 5;
                        } else if (position == 2) {
                            fontSize = 3;
                        } else if (position == 3) {
                            fontSize = 1;
                        }
                        dataBinding.editor.setFontSize(fontSize);
                        // Rebinds all four rows so the old mark disappears and the new one is
                        // drawn.
                        notifyDataSetChanged();
                    }
                });
            }


            @Override
            public int getItemCount() {
                return 4;
            }
        });

    }

    /**
     * Resolves the colour resources into RichColorBean items. The size check makes sure the list
     * is filled only once, even if this method runs again.
     */
    private void setColorNums() {
        colorNums = new int[]{
                R.color.color1,
                R.color.color2,
                R.color.color3,
                R.color.color4,
                R.color.color5,
                R.color.color6,
                R.color.color7,
                R.color.color8,
                R.color.color9,
                R.color.color10,
                R.color.color11,
                R.color.color12,
                R.color.color13,
                R.color.color14,
                R.color.black,
                R.color.color16,
                R.color.color17,
                R.color.color18
        };
        if (mColorList.size() < 1) {
            for (int i = 0; i < colorNums.length; i++) {
                RichColorBean bean = new RichColorBean();
                bean.setColor(getResources().getColor(colorNums[i]));
                mColorList.add(bean);
            }
        }
    }

    @Override
    protected void initListener() {
        // 监听软键盘弹出与收起
        SoftKeyBoardUtil.SoftKeyboardStateHelper(getWindow().getDecorView(), new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                // When the keyboard opens normally, the spacer takes the keyboard height plus the
                // navigation bar height and the colour grid is hidden. When showColor is set, this
                // open only clears the flag and leaves the layout as it is.
                if (!showColor) {
                    ViewGroup.LayoutParams layoutParams = dataBinding.viewBottom.getLayoutParams();
                    layoutParams.height = SoftKeyBoardUtil.getSoftKeyBoardHeight() + ScreenUtil.getNavigationBarHeight();
                    dataBinding.viewBottom.setLayoutParams(layoutParams);
                    dataBinding.rvColor.setVisibility(View.GONE);
                } else {
                    showColor = false;
                }
                // The current fontSize is sent to the editor again on every keyboard open.
                dataBinding.editor.setFontSize(fontSize);
            }

            @Override
            public void onSoftKeyboardClosed() {
                ViewGroup.LayoutParams layoutParams = dataBinding.viewBottom.getLayoutParams();
                // When the keyboard closes, the spacer collapses to zero height.
                layoutParams.height = 0;
                dataBinding.viewBottom.setLayoutParams(layoutParams);
            }
        });
        dataBinding.editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.rvFontSize.setVisibility(View.GONE);
                dataBinding.rvColor.setVisibility(View.GONE);

            }
        });
        dataBinding.editor.setOnTextChangeListener((text, isUserChange) -> {
            Logs.d("html", dataBinding.editor.getHtml());
            // Only the part before the marker is kept as the description. "a@HTML_TXT_SPLIT@b"
            // gives "a". A limit of -1 keeps trailing empty strings, so "a@HTML_TXT_SPLIT@" also
            // gives "a".
            String[] ss = text.split("@HTML_TXT_SPLIT@", -1);
            // Text without the marker splits into a single element, so the description becomes
            // empty.
            if (ss.length > 1) {
                description = ss[0];
            } else {
                description = "";
            }
        });
        dataBinding.actionBold.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dataBinding.rvFontSize.setVisibility(View.GONE);
                // Turns underline off first, so bold and underline are never on together.
                initUnderLine();
                isBold = !isBold;
                dataBinding.editor.focusEditor();
                // The editor's bold command toggles the style, so one call per tap keeps isBold
                // and the editor in step.
                dataBinding.editor.setBold();
                dataBinding.actionBold.setImageResource(isBold ? R.mipmap.icon_rich_bold_ed : R.mipmap.icon_rich_bold);
            }
        });
        dataBinding.actionItalic.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dataBinding.rvFontSize.setVisibility(View.GONE);
                // Turns bold off first, then toggles underline. This is the mirror of the bold
                // button.
                initBold();
                isItalic = !isItalic;
                dataBinding.editor.focusEditor();
                dataBinding.editor.setUnderline();
                dataBinding.actionItalic.setImageResource(isItalic ? R.mipmap.icon_rich_underline_ed : R.mipmap.icon_rich_underline);
            }
        });
        dataBinding.actionSize.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dataBinding.rvFontSize.setVisibility(View.VISIBLE);
            }
        });
        dataBinding.actionColor.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                Logs.d("html", dataBinding.editor.getHtml());
                // Flips between red (#F40035) and the default colour, and tints the colour button
                // to match.
                if (textColor == 1) {
                    textColor = 2;
                    dataBinding.editor.setTextColor(Color.parseColor("#F40035"));
                    dataBinding.actionColor.setTextColor(getResources().getColor(R.color.red_text));
                } else {
                    textColor = 1;
                    dataBinding.editor.setTextColor(isBlack ? Color.parseColor("#E4E4E4") : Color.parseColor("#414B4F"));
                    dataBinding.actionColor.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });
        dataBinding.actionImage.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                dataBinding.rvFontSize.setVisibility(View.GONE);
                dataBinding.editor.focusEditor();
                PictureSelectUtil.selectByPhotoCrop(DescriptionActivity.this, null, new PictureSelectUtil.OnSelectPicture() {
                    @Override
                    public void onResult(List<LocalMedia> results) {
                        selectedList = results;
                        // Each picked file is inserted as an image. The alt argument is a
                        // timestamp followed by a quote and style text. If the editor writes the
                        // alt value straight into the tag, that text closes the alt attribute and
                        // adds max-width:100%.
                        for (int i = 0; i < selectedList.size(); i++) {
                            String path = PictureSelectUtil.getPath(selectedList.get(i));
                            try {
                                dataBinding.editor.insertImage(path, System.currentTimeMillis() + "\" style=\"max-width:100%");
                                Logs.d("html", dataBinding.editor.getHtml());
                            } catch (Exception e) {
                                ToastUtils.toastFail("照片解析出错，请重试");
                                // Clearing the list makes the loop condition false, so the images
                                // after a failed one are skipped.
                                selectedList.clear();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns bold off only when it is on. It sends the toggle command once more and restores the
     * plain icon. If bold is already off, it does nothing.
     */
    private void initBold() {
        if (!isBold) {
            return;
        }
        isBold = false;
        dataBinding.editor.focusEditor();
        dataBinding.editor.setBold();
        dataBinding.actionBold.setImageResource(R.mipmap.icon_rich_bold);
    }

    /**
     * The same as initBold, but for underline, which is tracked by isItalic.
     */
    private void initUnderLine() {
        if (!isItalic) {
            return;
        }
        isItalic = false;
        dataBinding.editor.focusEditor();
        dataBinding.editor.setUnderline();
        dataBinding.actionItalic.setImageResource(R.mipmap.icon_rich_underline);
    }

    private void showColorSelector() {
        // Setting the flag makes the next keyboard-open callback keep the colour grid instead of
        // hiding it.
        showColor = true;
        SoftKeyBoardUtil.hideKeyBoard(dataBinding.editor.getWindowToken());
        // Emits a single value (0) after 150 ms, then shows the colour grid once the keyboard has
        // been asked to hide.
        Observable.interval(150, 1, TimeUnit.MILLISECONDS)
                .take(1)
                .compose(apply())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    protected void onDoNext(Long aLong) {
                        Logs.v("倒计时", aLong + "");
                        dataBinding.rvColor.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Counts characters in the range U+4E00 to U+9FA5. For example, "ab中文" gives 2 and an empty
     * string gives 0.
     */
    public int getChineseCount(String str) {
        int count = 0;
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Clears every row's mark before the new row is set.
     */
    private void initFontArr() {
        for (int i = 0; i < font_arr.length; i++) {
            font_arr[i] = false;
        }
    }

    @Override
    protected void initModel() {

    }

    /**
     * Finds the textView and view children of an item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textView);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Row holder for the size list. The adapter reads only textView from it.
     */
    public class FontHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view;

        public FontHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            view = itemView.findViewById(R.id.view);
        }
    }

}
