/*
 * Lets the user pick up to ten profile tags and returns them to the caller as one ";"-joined
 * string in the "data" extra. The screen starts from the tags in the intent's "tags" extra and
 * from a preset list chosen by the user's sex. The top panel shows the chosen tags and ends with a
 * "自定义" placeholder that opens a dialog for a custom tag. The bottom panel lists the presets, and
 * tapping one adds it. Four pieces of state are shared: tagsAddedList (chosen tags plus the
 * trailing placeholder), clickTags (preset index to selected), addedtoTags (display position to
 * preset index) and the tagsNum counter. Every change rebuilds the panels, and each panel wraps
 * its tags into rows by measuring them against the screen width.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择用户标签界面
 */
public class EditUserTagsActy extends ToolBarActivity implements View.OnClickListener {
    /**
     * 选中几个标签
     */
    private int tagsNum = 0;


    /**
     * 页面元素
     */
    private InputMethodManager imm;         //软键盘

    private TextView tagsNumTV;             //已添加多少标签
    private LinearLayout tagsAddedLL;       //已添加的标签
    private LinearLayout tagsListLL;        //标签列表


    /**
     * Preset tags in fixed order. A preset's index in this list is its key in clickTags and the
     * value stored in addedtoTags.
     */
    private List<String> tagsList;
    private ArrayList<String> tagsListFromIntent;
    /**
     * Chosen tags in display order. While the screen is open, the last entry is the "自定义"
     * placeholder that addTagsAddedView appends, so every edit removes that last entry first and
     * the rebuild adds it back.
     */
    private List<String> tagsAddedList;

    /**
     * 标签的选中情况
     */
    private Map<Integer, Boolean> clickTags = new HashMap<Integer, Boolean>();    // "真实位置"
    /**
     * 标签在tagsList和tagsAddedList集合中显示的位置
     */
    private Map<Integer, Integer> addedtoTags = new HashMap<Integer, Integer>();

    //配合clickTags获取它的真实位置
    private int tagsNUM = 0;

    private Context mContext = this;


    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_usertag);
        // Used to hide the soft keyboard after the custom-tag dialog closes.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         * 接收上一页面传过来的标签集合
         */

        if (getIntent().getStringArrayListExtra("tags") != null) {
            // Assigned only when the extra exists. Otherwise the field stays null, and
            // initTagsData skips restoring selections.
            tagsListFromIntent = getIntent().getStringArrayListExtra("tags");
        }

        // bindViews must run before initTags, because initTagsData writes to tagsNumTV and the
        // layout methods fill the containers looked up here.
        bindViews();
        initTags();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    /**
     * 初始化标签内容数据集合
     */
    private void initTagsData() {

        tagsList = new ArrayList<String>();

        // A sex value of 2 selects the female preset array; any other value selects the male one.
        if (2 == BaseInfo.getInstance().getmUserInfo().getSex()) {
            for (int i = 0; i < Constant.tagsFemale.length; i++) {
                tagsList.add(Constant.tagsFemale[i]);
            }
        } else {
            for (int i = 0; i < Constant.tagsMale.length; i++) {
                tagsList.add(Constant.tagsMale[i]);
            }
        }


        tagsAddedList = new ArrayList<String>();
        // The list was just created empty, so the label starts at 0 added and 10 remaining.
        // addTagsAddedView later recounts tagsNum as it places views.
        tagsNum = tagsAddedList.size();
        tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");

        //如果intent中传过来集合，则需要设置初始
        if (tagsListFromIntent != null) {

            // Every incoming tag is kept, even one that matches no preset. Only matching tags get
            // index entries below, so unmatched ones behave like custom tags.
            tagsAddedList.addAll(tagsListFromIntent);

            // Each incoming tag is mapped to the first preset with equal text. Example: incoming
            // [a, c] with presets [a, b, c] gives addedtoTags {0→0, 1→2} and marks presets 0 and 2
            // in clickTags.
            for (int i = 0; i < tagsListFromIntent.size(); i++) {          //循环已添加的集合
                for (int j = 0; j < tagsList.size(); j++) {                //循环整体的
                    if (tagsListFromIntent.get(i).equals(tagsList.get(j))) {
                        addedtoTags.put(i, j);
                        clickTags.put(j, true);
                        break;
                    }
                }
            }

        }
    }

    /**
     * 初始化标签
     */
    private void initTags() {
        // The data must be built first. The added panel is drawn before the preset panel, and that
        // first draw appends the placeholder to tagsAddedList.
        initTagsData();
        addTagsAddedView(tagsAddedList, tagsAddedLL);
        addTagsListView(tagsList, tagsListLL, clickTags);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        getMTitleTV().setText("修改标签");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(Math.round(CommonUtils.dip2px(mContext, 20)), 0,
                Math.round(CommonUtils.dip2px(mContext, 20)), 0);

        // The three containers and the counter label that the rest of the class writes into.
        tagsNumTV = (TextView) findViewById(R.id.etut_tv_tagsnum);
        tagsAddedLL = (LinearLayout) findViewById(R.id.etut_ll_tags);
        tagsListLL = (LinearLayout) findViewById(R.id.etut_ll_tagslist);
    }

    /**
     * 自适应动态添加已经选择的的所有标签
     */
    private void addTagsAddedView(List<String> list, LinearLayout tagsAddedLL) {
        // Clears the container so a rebuild never stacks on top of old views.
        tagsAddedLL.removeAllViews();
        // Usable row width is the screen width minus 40dp. Each placed tag subtracts its own width
        // plus a 30px gap.
        int screenWidth = CommonUtils.getScreenWidth(this) - Math.round(CommonUtils.dip2px(this, 40));

        // This is true only for the outer call. Nested calls for wrapped rows pass a freshly made
        // row, so the placeholder is appended and the counter reset once per rebuild. The outer
        // call also adds a first horizontal row and redirects the local parameter to it.
        if (tagsAddedLL == this.tagsAddedLL) {
            // Callers pass tagsAddedList itself as list, so the placeholder becomes the final item
            // this loop draws.
            tagsAddedList.add("自定义");
            tagsNum = 0;

            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams layoutll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            tagsAddedLL.addView(ll, layoutll);
            tagsAddedLL = ll;
        }


        for (int i = 0; i < list.size(); i++) {

            TextView tv = new TextView(this);
            tv.setText(list.get(i));

            // The last item is the placeholder: it gets the gray style and opens the custom-tag
            // dialog instead of removing a tag.
            if (i == list.size() - 1) {

                tv.setTextColor(getResources().getColor(R.color.light_gray));
                tv.setTextSize(20);
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                tv.setPadding(30, 2, 30, 2);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tagsNum counts the real tags placed, so a value above 9 means ten are
                        // already chosen.
                        if (tagsNum > 9) {
                            Toast.makeText(EditUserTagsActy.this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                        } else {
                            final EditText tagsEdit = new EditText(EditUserTagsActy.this);

                            tagsEdit.addTextChangedListener(new TextWatcher() {
                                private CharSequence temp;
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Keeps the latest text so afterTextChanged can check its
                                    // length.
                                    temp =s;
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Limits a tag to six characters. Typing "abcdefg" shows the
                                    // toast and deletes from index 6 to the end, leaving "abcdef".
                                    if (temp.length()>6){
                                        CustomToast.showToast(mContext,"标签最多6个字符");
                                        s.delete(6, s.length());
                                    }
                                }
                            });
                            AlertDialog myDialog = new AlertDialog.Builder(EditUserTagsActy.this)
                                    .setTitle("编辑个性标签")
                                    .setView(tagsEdit)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // toString never returns null, so the length test
                                            // alone decides whether the input is accepted.
                                            if (tagsEdit.getText().toString() != null && tagsEdit.getText().toString().length() > 0) {

                                                try {
                                                    // Reflection on the superclass's "mShowing" field
                                                    // decides whether the dialog really closes. If the
                                                    // lookup or the set throws, the exception is
                                                    // discarded and the steps below still run.
                                                    Field field = dialog.getClass()
                                                            .getSuperclass().getDeclaredField(
                                                                    "mShowing");
                                                    field.setAccessible(true);
                                                    // 将mShowing变量设为true，使对话框可以关闭
                                                    field.set(dialog, true);
                                                    dialog.dismiss();
                                                } catch (Exception e) {

                                                }

                                                // The placeholder is swapped for the custom text.
                                                // Custom tags get no addedtoTags entry, and the
                                                // rebuild appends a fresh placeholder.
                                                tagsAddedList.remove(tagsAddedList.size() - 1);
                                                tagsAddedList.add(tagsEdit.getText().toString());
                                                addTagsAddedView(tagsAddedList, EditUserTagsActy.this.tagsAddedLL);
                                                // Toggling with HIDE_NOT_ALWAYS hides the keyboard
                                                // that was opened for the edit box.
                                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                                            } else {
                                                Toast.makeText(EditUserTagsActy.this, "输入为空", Toast.LENGTH_SHORT).show();

                                                try {
                                                    Field field = dialog.getClass()
                                                            .getSuperclass().getDeclaredField(
                                                                    "mShowing");
                                                    field.setAccessible(true);
                                                    // 将mShowing变量设为false，使对话框保持显示
                                                    field.set(dialog, false);
                                                    dialog.dismiss();
                                                } catch (Exception e) {

                                                }

                                            }

                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                Field field = dialog.getClass()
                                                        .getSuperclass().getDeclaredField(
                                                                "mShowing");
                                                field.setAccessible(true);
                                                // 将mShowing变量设为true，使对话框可以关闭
                                                field.set(dialog, true);
                                                dialog.dismiss();
                                            } catch (Exception e) {

                                            }
                                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                        }
                                    })
                                    .create();
                            myDialog.show();
                        }
                    }
                });

            } else {

                tv.setTextColor(getResources().getColor(R.color.tag_red));
                tv.setTextSize(20);
                tv.setBackgroundResource(R.drawable.rectangle_white_usertag);
                tv.setPadding(30, 2, 30, 2);

                // The tag stores tagsNum before this view's increment. That number equals the
                // view's index in tagsAddedList, even in wrapped rows, because nested calls do not
                // reset the counter.
                tv.setTag(tagsNum);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        /**
                         * 当前位置置为false
                         */
                        Boolean clickTagsBool = clickTags.get(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                        if (clickTagsBool != null && clickTagsBool) {
                            clickTags.remove(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                            addedtoTags.remove(Integer.parseInt(tv.getTag().toString()));

                        }
                        //如果在当前位置之后有已经被选中的，往前移位
                        for (int j = Integer.parseInt(tv.getTag().toString()) + 1; j < tagsAddedList.size(); j++) {
                            if (clickTags.get(addedtoTags.get(j)) != null && clickTags.get(addedtoTags.get(j))) {
                                addedtoTags.put(j - 1, addedtoTags.get(j));
                                addedtoTags.remove(j);
                            }

                        }

                        // The placeholder is removed first so the tagged index still points at the
                        // tapped tag. Both panels are then rebuilt so the preset highlight
                        // matches.
                        tagsAddedList.remove(tagsAddedList.size() - 1);     //“自定义”删除
                        tagsAddedList.remove(Integer.parseInt(tv.getTag().toString()));

                        addTagsAddedView(tagsAddedList, EditUserTagsActy.this.tagsAddedLL);
                        addTagsListView(tagsList, tagsListLL, clickTags);
                    }
                });
            }

            // Every item except the first in its row gets a 30px left gap. In a nested call, i is
            // 0 for the first item of that row.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layout.setMargins(30, 0, 0, 0);                 //两个TextView之间的上左下右间隔设置
            }
            tv.setLayoutParams(layout);

            // The view is measured before it is attached, to decide whether it fits in the width
            // still left in the row.
            int viewWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];

            // Example: width 600 and tags 250, 250 and 200 wide. The first fits (left 320), the
            // second fits (left 40), and the third does not, so it starts a new row.
            if (screenWidth > viewWidth) {
                if (list.size() - 1 != i) {
                    tagsNum++;
                }
                // Past ten real tags, the count is clamped to 10 and drawing stops, so the
                // remaining items, including the placeholder, are not shown.
                if (tagsNum > 10) {
                    Toast.makeText(this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                    tagsNum = 10;
                    return;
                }
                tagsAddedLL.addView(tv, layout);

                tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                screenWidth = screenWidth - viewWidth - 30;

            } else {
                // A new row with a 30px top gap is added to the outer container, and the rest of
                // the list is laid out into it by recursion. The return stops this row.
                if (i != 0) {
                    LinearLayout ll = new LinearLayout(this);
                    LinearLayout.LayoutParams layoutll = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutll.setMargins(0, 30, 0, 0);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    this.tagsAddedLL.addView(ll, layoutll);
                    addTagsAddedView(list.subList(i, list.size()), ll);
                    return;
                } else {
                    if (list.size() - 1 != i) {
                        tagsNum++;
                    }
                    tagsAddedLL.addView(tv, layout);


                    tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                    screenWidth = screenWidth - viewWidth - 30;

                }
            }

        }
    }

    /**
     * 自适应动态添加待选的所有标签
     */
    private void addTagsListView(List<String> list, LinearLayout tagsListLL, Map clickTags) {
        // Same wrapping scheme as the added panel, but for presets. It always ends the current row
        // with break and never caps the count.
        tagsListLL.removeAllViews();
        int screenWidth = CommonUtils.getScreenWidth(this) - Math.round(CommonUtils.dip2px(this, 40));

        if (tagsListLL == this.tagsListLL) {

            // tagsNUM is reset only in the outer call and runs across all rows, giving each placed
            // view its index in tagsList.
            tagsNUM = 0;

            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams layoutll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            tagsListLL.addView(ll, layoutll);
            tagsListLL = ll;
        }

        /**
         * 动态添加待选的所有标签
         */
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(list.get(i));

            tv.setTextColor(getResources().getColor(R.color.dark_gray));
            tv.setTextSize(16);
            tv.setPadding(30, 2, 30, 2);

            /**
             * 判断是否已经点击过
             */
            if (clickTags.get(tagsNUM) != null && (boolean) clickTags.get(tagsNUM)) {
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
            } else {
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag_white);
            }

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the ten-tag limit with the added panel through tagsNum.
                    if (tagsNum > 9) {
                        Toast.makeText(EditUserTagsActy.this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                    } else {
                        // The tag holds the preset index, so a preset that is already selected is
                        // refused.
                        if (clickTags.get((Integer) tv.getTag()) != null && (boolean) clickTags.get((Integer) tv.getTag())) {
                            CustomToast.showToast(mContext,"此标签已被选择，请选择其它标签");
                        } else {
                            tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                            // The placeholder is replaced by the preset text, and its new position
                            // is mapped to the preset. Example: [a, 自定义] becomes [a, b] with
                            // 1→index of b, and the rebuild then makes it [a, b, 自定义].
                            tagsAddedList.remove(tagsAddedList.size() - 1);
                            tagsAddedList.add(tv.getText().toString());
                            clickTags.put((Integer) tv.getTag(), true);
                            addedtoTags.put(tagsAddedList.size() - 1, (Integer) tv.getTag());
                            addTagsAddedView(tagsAddedList, EditUserTagsActy.this.tagsAddedLL);
                        }
                    }
                }
            });

            if (i != 0) {
                layout.setMargins(30, 0, 0, 0);
            }
            tv.setLayoutParams(layout);
            int viewWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];

            // A view that fits, or is first in its row, is placed, and only then is its index
            // tagged, so tags match placement order.
            if (screenWidth > viewWidth || i == 0) {
                tagsListLL.addView(tv, layout);
                tv.setTag(tagsNUM++);
                screenWidth = screenWidth - viewWidth - 30;

            } else {
                LinearLayout ll = new LinearLayout(this);
                LinearLayout.LayoutParams layoutll = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutll.setMargins(0, 30, 0, 0);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                this.tagsListLL.addView(ll, layoutll);
                // The preset that did not fit and everything after it go into the new row. break
                // ends this row.
                addTagsListView(list.subList(i, list.size()), ll, clickTags);
                break;
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        if (item.getItemId() == android.R.id.home) {                    //去掉已添加集合中的最后一项默认“自定义”
            // A size above 1 means at least one real tag besides the placeholder. Example: [a, b,
            // 自定义] returns "a;b", and a list with only the placeholder returns "". The result is
            // always RESULT_OK.
            if (tagsAddedList.size() > 1) {
                tagsAddedList.remove(tagsAddedList.size() - 1);
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < tagsAddedList.size(); j++) {
                    sb.append(tagsAddedList.get(j));
                    if (j != tagsAddedList.size() - 1) {
                        sb.append(";");
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("data", sb.toString().trim());
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", "");
                setResult(RESULT_OK, intent);
            }

            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;

    }


    @Override
    public void onClick(View v) {
        // No view id is handled here; every click falls to default.
        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {

        // Same result as the home button. setResult must come before super.onBackPressed, which
        // finishes the activity and delivers the result.
        if (tagsAddedList.size() > 1) {
            tagsAddedList.remove(tagsAddedList.size() - 1);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < tagsAddedList.size(); j++) {
                sb.append(tagsAddedList.get(j));
                if (j != tagsAddedList.size() - 1) {
                    sb.append(";");
                }
            }
            Intent intent = new Intent();
            intent.putExtra("data", sb.toString().trim());
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", "");
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

}
