/*
 * Lets a user pick up to ten company tags from the preset list in Constant.companyTag or type
 * custom ones, then returns them joined by spaces. initView reads any existing tags from the
 * "tags" intent extra. initTagsData then fills the preset list, the added list and two index maps,
 * and addTagsAddedView and addTagsListView draw both areas as wrapped rows of TextViews. Each
 * top-level draw of the added area appends a "自定义" placeholder to tagsAddedList, so every edit
 * removes that last element before changing the list and redraws afterwards. Selecting, removing
 * or typing a tag updates clickTags and addedtoTags, then redraws the affected areas.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditUserTagsActivity extends ToolBarActivity implements View.OnClickListener{






    /**
     * Count of added tags drawn in the added area, not counting the placeholder. The top-level
     * draw resets it to 0 and counts up as views are placed, and the click handlers use it to
     * enforce the ten-tag limit. Each removable view also takes its current value as its position
     * tag.
     */
    private int tagsNum=0;
    private TextView tagsNumTV;
    private LinearLayout tagsAddedLL;
    private LinearLayout tagsListLL;

    private InputMethodManager imm;
    /**
     * Keys are indexes into tagsList, the same values stored as each preset view's tag. A true
     * entry draws that preset with the selected background and stops it being picked again.
     */
    private Map<Integer,Boolean> clickTags=new HashMap<>();//记录标签是否被选择
    /**
     * Maps a position in tagsAddedList to the tagsList index it came from. Custom tags typed in
     * the dialog, and incoming tags that match no preset, get no entry, so removing them leaves
     * clickTags untouched.
     */
    private Map<Integer,Integer> addedtoTags=new HashMap<>();//记录添加到已添加标签中的标签与列表中标签匹配

    private List<String> tagsList;//就有的所有标签
    private List<String> tagsAddedList;//已添加的标签

    /**
     * Stays null when the "tags" extra is absent, and the screen then starts with no added tags.
     */
    private ArrayList<String> tagsListFromIntent;


    /**
     * Running index over tagsList while the preset area is drawn. Only the top-level call resets
     * it, so recursive rows continue the count and each placed view's tag equals its position in
     * tagsList.
     */
    private int tagsNUM=0;

    /**
     * Back on a tag dialog that an empty input holds open (mShowing set false) sets the flag again
     * first, so the dialog closes.
     */
    private final DialogInterface.OnCancelListener closeHeldDialog = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface d) {
            try {
                // The dialog's superclass declares mShowing. A reflection failure is swallowed,
                // and dismiss below still runs.
                Field f = d.getClass().getSuperclass().getDeclaredField("mShowing");
                f.setAccessible(true);
                f.set(d, true);
            } catch (Exception e) {
            }
            d.dismiss();
        }
    };



    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_tags_old);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(getIntent().getStringArrayListExtra("tags")!=null)
        this.tagsListFromIntent=getIntent().getStringArrayListExtra("tags");
        // findViews must run before initTags, because initTagsData writes to tagsNumTV.
        findViews();
        initTags();
    }

    /**
     * Example: with presets [A,B,C] and incoming [C,X], this gives tagsAddedList [C,X],
     * addedtoTags {0→2} and clickTags {2→true}. X matches nothing and gets no entry.
     */
    private void initTagsData() {
        tagsList = new ArrayList<>();
        for (int i = 0; i < Constant.companyTag.length; i++) {
            tagsList.add(Constant.companyTag[i]);
        }

        tagsAddedList = new ArrayList<>();
        tagsNum=tagsAddedList.size();
        // The label is set while the added list is still empty, so it shows 0 added and 10 left.
        // The draw in initTags corrects it afterwards.
        tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");

        if(tagsListFromIntent!=null){
            tagsAddedList.addAll(tagsListFromIntent);

            for (int i=0;i<tagsListFromIntent.size();i++){
                for (int j=0;j<tagsList.size();j++){
                    if(tagsListFromIntent.get(i).equals(tagsList.get(j))){
                        addedtoTags.put(i, j);
                        clickTags.put(j,true);
                        // Stopping at the first match means that a preset listed twice only ever
                        // maps to its first index.
                        break;
                    }
                }
            }
        }

    }

    private void initTags() {
        // Must come first, because both draws read the lists and maps it fills.
        initTagsData();
        addTagsAddedView(tagsAddedList,tagsAddedLL);
        addTagsListView(tagsList,tagsListLL,clickTags);
    }
    /**
     * Sets the toolbar title, wires the save button to onClick, and looks up the count label and
     * the two container layouts.
     */
    private void findViews() {
        getMTitleTV().setText("单位标签");
        getRightBtn().setText("保存");
        getRightBtn().setOnClickListener(this);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(Math.round(CommonUtils.dip2px(this,20)),0,Math.round(CommonUtils.dip2px(this,20)),0);
        tagsNumTV = (TextView) findViewById(R.id.etut_tv_tagsnum);
        tagsAddedLL = (LinearLayout) findViewById(R.id.etut_ll_tags);
        tagsListLL = (LinearLayout) findViewById(R.id.etut_ll_tagslist);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    /**
     * 添加已选标签
     * **/
    private void addTagsAddedView(List<String> tags,final LinearLayout linearLayout) {
        // Clearing first lets every edit redraw the whole area from tagsAddedList.
        linearLayout.removeAllViews();
        // Row width is the screen width minus 40dp. Each placed view subtracts its measured width
        // plus 30 for its left margin, and a view that no longer fits starts a new row.
        int baseWidth=CommonUtils.getScreenWidth(this)- Math.round(CommonUtils.dip2px(this, 40));
        // Only the top-level call targets tagsAddedLL. Recursive calls for later rows take the
        // else branch and keep counting from the current tagsNum.
        if(linearLayout==tagsAddedLL) {
            // Callers must already have removed the previous placeholder, otherwise two would be
            // drawn.
            tagsAddedList.add("自定义");
            tagsNum=0;
            final LinearLayout linearLayout1 = new LinearLayout(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayout1, params1);
            // The last element is the placeholder: grey, without the × mark, and opening the
            // custom-tag dialog. Every other element is a removable added tag.
            for (int i = 0; i < tags.size(); i++) {
                final TextView tv = new TextView(this);
                if (i == tags.size() - 1) {
                    tv.setText(tags.get(i));
                } else {
                    tv.setText(tags.get(i) + "×");
                }
                if (i == tags.size() - 1) {
                    tv.setTextColor(getResources().getColor(R.color.light_gray));
                    tv.setTextSize(16);
                    tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                    tv.setPadding(20, 2, 20, 2);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // tagsNum reaches ten once the area holds ten tags, so no dialog opens
                            // after that.
                            if (tagsNum > 9) {
                                Toast.makeText(EditUserTagsActivity.this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                            } else {
                                final EditText tagsEdit = new EditText(EditUserTagsActivity.this);
                                tagsEdit.addTextChangedListener(new TextWatcher() {
                                    private CharSequence temp;
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        temp = s;
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Typing past six characters deletes the character just
                                        // before the cursor. Example: with six characters and the
                                        // cursor at the end, a seventh gives selection 7..7, so
                                        // delete(6, 7) removes it and the watcher runs again at
                                        // length six.
                                        if (temp.length() > 6){
                                            CustomToast.showToast(mContext, "标签最多6个字符");
                                            int editStart = tagsEdit.getSelectionStart();
                                            int editEnd = tagsEdit.getSelectionEnd();
                                            s.delete(editStart - 1, editEnd);
                                        }
                                    }
                                });
                                AlertDialog dialog = new AlertDialog.Builder(EditUserTagsActivity.this).setTitle("编辑个性标签").setView(tagsEdit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A non-empty entry replaces the placeholder with the
                                        // typed text. The redraw then appends a new placeholder
                                        // after it.
                                        if (tagsEdit.getText().toString() != null && tagsEdit.getText().toString().length() > 0) {
                                            //判断是否能关闭dialog
                                            try {
                                                // Setting the private mShowing flag back to true
                                                // lets dismiss close a dialog that an earlier empty
                                                // entry held open. If the reflection throws, the
                                                // exception is swallowed and this dismiss call is
                                                // skipped.
                                                Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                        "mShowing");
                                                field.setAccessible(true);
                                                field.set(dialog, true); // true使之可以关闭
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                            // Dropping the placeholder first puts the typed tag at
                                            // the end of the real tags.
                                            tagsAddedList.remove(tagsAddedList.size() - 1);
                                            tagsAddedList.add(tagsEdit.getText().toString());
                                            addTagsAddedView(tagsAddedList, tagsAddedLL);
                                            // Toggles the soft keyboard raised by the EditText so
                                            // that it goes away with the dialog.
                                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                        } else {
                                            Toast.makeText(EditUserTagsActivity.this, "输入为空", Toast.LENGTH_SHORT).show();
                                            ((AlertDialog) dialog).setOnCancelListener(closeHeldDialog);
                                            // With mShowing false, Dialog.dismiss returns without
                                            // closing, so both this call and the button's
                                            // automatic dismiss leave the dialog open for another
                                            // try.
                                            try {
                                                Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                        "mShowing");
                                                field.setAccessible(true);
                                                field.set(dialog, false); // false使之不能关闭
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        //判断是否能关闭dialog
                                        try {
                                            // Restores mShowing before dismissing, because an
                                            // earlier empty confirm may have left it false.
                                            Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                    "mShowing");
                                            field.setAccessible(true);
                                            field.set(dialog, true); // true使之可以关闭
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                }).create();
                                dialog.show();
                            }
                        }
                    });
                }else{
                    tv.setTextColor(getResources().getColor(R.color.tag_red));
                    tv.setTextSize(16);

                    tv.setBackgroundResource(R.drawable.rectangle_white_usertag);
                    tv.setPadding(20, 2, 15, 2);
                    // The tag is the count before this view is counted, which for a placed view
                    // equals its position in tagsAddedList; the removal handler depends on this.
                    // Example: the third added tag gets tag 2.
                    tv.setTag(tagsNum);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds which preset this added position came from. Custom tags have
                            // no mapping, so b is null and nothing is deselected.
                            Boolean b=clickTags.get(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                            if(b!=null&&b){
                                clickTags.remove(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                                addedtoTags.remove(Integer.parseInt(tv.getTag().toString()));
                            }

                            // Moves mappings of later positions down by one, so they still match
                            // tagsAddedList after the removal. Example: removing position 0 of
                            // [A,B] with B mapped 1→4 moves that entry to 0→4.
                            for(int i=Integer.parseInt(tv.getTag().toString())+1;i<tagsAddedList.size();i++){
                                if(clickTags.get(addedtoTags.get(i))!=null&&clickTags.get(addedtoTags.get(i))){
                                    addedtoTags.put(i-1,addedtoTags.get(i));
                                    addedtoTags.remove(i);
                                }
                            }
                            // The placeholder is removed first, which keeps the tagged index
                            // valid. The parsed int selects List.remove(int), so the entry is
                            // removed by position rather than by value, and the redraw appends a
                            // fresh placeholder.
                            tagsAddedList.remove(tagsAddedList.size()-1);
                            tagsAddedList.remove(Integer.parseInt(tv.getTag().toString()));
                            addTagsAddedView(tagsAddedList,tagsAddedLL);
                            // The preset area is redrawn too, so a deselected preset loses its
                            // highlight.
                            addTagsListView(tagsList,tagsListLL,clickTags);
                        }
                    });
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first view in a row gets no left margin.
                if (i != 0) {
                    params.setMargins(30, 0, 0, 0);
                }
                tv.setLayoutParams(params);
                // Measures the view before it is attached, so the width can be compared with the
                // room left in the row.
                int viewWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];
                if (baseWidth > viewWidth) {
                    // The placeholder is not counted toward the limit.
                    if (tags.size() - 1 != i) {
                        tagsNum++;
                    }
                    // When more than ten tags are drawable, drawing stops at the eleventh and the
                    // count is clamped to 10. The rest, including the placeholder, stay in
                    // tagsAddedList but are not shown.
                    if (tagsNum > 10) {
                        Toast.makeText(this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                        tagsNum = 10;
                        break;
                    }
                    linearLayout1.addView(tv, params);
                    tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                    baseWidth = baseWidth - viewWidth - 30;
                } else {
                    // A view that does not fit opens a new row in tagsAddedLL with a 20 top
                    // margin, and the rest of the list from this view on is drawn recursively. The
                    // subList is a view of tagsAddedList, so its last element is still the
                    // placeholder.
                    if (i != 0) {
                        LinearLayout linearLayout2 = new LinearLayout(this);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(0, 20, 0, 0);
                        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                        tagsAddedLL.addView(linearLayout2, params2);
                        addTagsAddedView(tags.subList(i, tags.size()), linearLayout2);
                        break;
                    } else {
                        // A first view that is too wide for a row is still placed, so the loop
                        // always makes progress.
                        linearLayout1.addView(tv, params);
                        tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                        baseWidth = baseWidth - viewWidth - 20;
                    }
                }
            }
        }else{
            // Draws a continuation row for the recursive call. The tag views are the same as
            // above, but they are placed directly into the given row, and any further rows still
            // go into tagsAddedLL.
            for (int i = 0; i < tags.size(); i++) {
                final TextView tv = new TextView(this);
                if (i == tags.size() - 1) {
                    tv.setText(tags.get(i));
                } else {
                    tv.setText(tags.get(i) + "×");
                }
                if (i == tags.size() - 1) {
                    tv.setTextColor(getResources().getColor(R.color.light_gray));
                    tv.setTextSize(16);
                    tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                    tv.setPadding(20, 2, 20, 2);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tagsNum > 9) {
                                Toast.makeText(EditUserTagsActivity.this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                            } else {
                                final EditText tagsEdit = new EditText(EditUserTagsActivity.this);
                                tagsEdit.addTextChangedListener(new TextWatcher() {
                                    private CharSequence temp;
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        temp = s;
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (temp.length() > 6){
                                            CustomToast.showToast(mContext, "标签最多6个字符");
                                            int editStart = tagsEdit.getSelectionStart();
                                            int editEnd = tagsEdit.getSelectionEnd();
                                            s.delete(editStart - 1, editEnd);
                                        }
                                    }
                                });
                                AlertDialog dialog = new AlertDialog.Builder(EditUserTagsActivity.this).setTitle("编辑个性标签").setView(tagsEdit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (tagsEdit.getText().toString() != null && tagsEdit.getText().toString().length() > 0) {
                                            //判断是否能关闭dialog
                                            try {
                                                Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                        "mShowing");
                                                field.setAccessible(true);
                                                field.set(dialog, true); // true使之可以关闭
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                            tagsAddedList.remove(tagsAddedList.size() - 1);
                                            tagsAddedList.add(tagsEdit.getText().toString());
                                            addTagsAddedView(tagsAddedList, tagsAddedLL);
                                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                        } else {
                                            Toast.makeText(EditUserTagsActivity.this, "输入为空", Toast.LENGTH_SHORT).show();
                                            ((AlertDialog) dialog).setOnCancelListener(closeHeldDialog);
                                            try {
                                                Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                        "mShowing");
                                                field.setAccessible(true);
                                                field.set(dialog, false); // false使之不能关闭
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        //判断是否能关闭dialog
                                        try {
                                            Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                                    "mShowing");
                                            field.setAccessible(true);
                                            field.set(dialog, true); // true使之可以关闭
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                        }
                                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                }).create();
                                dialog.show();
                            }
                        }
                    });
                }else{
                    tv.setTextColor(getResources().getColor(R.color.tag_red));
                    tv.setTextSize(16);

                    tv.setBackgroundResource(R.drawable.rectangle_white_usertag);
                    tv.setPadding(20, 2, 15, 2);
                    // The count continues from earlier rows, so this is still the position in the
                    // whole tagsAddedList.
                    tv.setTag(tagsNum);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean b=clickTags.get(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                            if(b!=null&&b){
                                clickTags.remove(addedtoTags.get(Integer.parseInt(tv.getTag().toString())));
                                addedtoTags.remove(Integer.parseInt(tv.getTag().toString()));
                            }

                            for(int i=Integer.parseInt(tv.getTag().toString())+1;i<tagsAddedList.size();i++){
                                if(clickTags.get(addedtoTags.get(i))!=null&&clickTags.get(addedtoTags.get(i))){
                                    addedtoTags.put(i-1,addedtoTags.get(i));
                                    addedtoTags.remove(i);
                                }
                            }
                            tagsAddedList.remove(tagsAddedList.size()-1);
                            tagsAddedList.remove(Integer.parseInt(tv.getTag().toString()));
                            addTagsAddedView(tagsAddedList,tagsAddedLL);
                            addTagsListView(tagsList,tagsListLL,clickTags);
                        }
                    });
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.setMargins(30, 0, 0, 0);
                }
                tv.setLayoutParams(params);
                int viewWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];
                if (baseWidth > viewWidth) {
                    if (tags.size() - 1 != i) {
                        tagsNum++;
                    }
                    if (tagsNum > 10) {
                        Toast.makeText(this, "最多只能添加十个标签", Toast.LENGTH_SHORT).show();
                        tagsNum = 10;
                        break;
                    }
                    linearLayout.addView(tv, params);
                    tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                    baseWidth = baseWidth - viewWidth - 30;
                } else {
                    if (i != 0) {
                        LinearLayout linearLayout2 = new LinearLayout(this);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(0, 20, 0, 0);
                        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                        tagsAddedLL.addView(linearLayout2, params2);
                        // Deeper rows recurse the same way, each on a subList of the previous
                        // row's list.
                        addTagsAddedView(tags.subList(i, tags.size()), linearLayout2);
                        break;
                    } else {
                        linearLayout.addView(tv, params);
                        tagsNumTV.setText("已添加" + tagsNum + "个，还可以添加" + (10 - tagsNum) + "个");
                        baseWidth = baseWidth - viewWidth - 20;
                    }
                }
            }
        }
    }

    /**
     * 添加可选标签
     * **/
    private void addTagsListView(List<String> tags,LinearLayout linearLayout,Map map) {
        // Clears the target row; at the top level that is the whole preset area.
        linearLayout.removeAllViews();
        int baseWidth=CommonUtils.getScreenWidth(this)- Math.round(CommonUtils.dip2px(this, 40));
        // The top-level call resets the running index and swaps in a fresh first row. Recursive
        // calls for later rows keep the count.
        if(linearLayout==tagsListLL){
            tagsNUM=0;
            LinearLayout linearLayout1=new LinearLayout(this);
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(linearLayout1, params1);
            linearLayout=linearLayout1;
        }
        for(int i=0;i<tags.size();i++){
            final TextView tv=new TextView(this);
            tv.setText(tags.get(i));
            tv.setTextColor(getResources().getColor(R.color.dark_gray));
            tv.setTextSize(16);
            tv.setPadding(30, 2, 30, 2);
            // At this point tagsNUM equals this view's index in tagsList, so a preset recorded in
            // clickTags is drawn as selected.
            if(clickTags.get(tagsNUM)!=null&&clickTags.get(tagsNUM)){
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
            }else{
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag_white);
            }
            final LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking is blocked once ten tags are added. A preset whose index is already
                    // in clickTags cannot be added twice.
                    if(tagsNum>9){
                        Toast.makeText(EditUserTagsActivity.this,"最多只能添加十个标签",Toast.LENGTH_SHORT).show();
                    }else{
                        if(clickTags.get(tv.getTag())!=null&&clickTags.get(tv.getTag())){
                            CustomToast.showToast(mContext, "此标签已被选择，请选择其它标签");
                        }else{
                            tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                            // Replaces the placeholder with this preset, marks its index selected
                            // and maps its new position to that index. Example: with [A, 自定义],
                            // picking preset index 3 gives [A, P] and addedtoTags gets 1→3 before
                            // the redraw appends the placeholder.
                            tagsAddedList.remove(tagsAddedList.size() - 1);
                            tagsAddedList.add(tv.getText().toString());
                            clickTags.put((Integer) tv.getTag(), true);
                            addedtoTags.put(tagsAddedList.size() - 1,(Integer) tv.getTag());
                            addTagsAddedView(tagsAddedList,tagsAddedLL);
                        }
                    }
                }
            });
            if(i!=0){
                params.setMargins(30,0,0,0);
            }
            tv.setLayoutParams(params);
            int viewWidth=CommonUtils.getWidgetWidthAndHeight(tv)[0];
            if(baseWidth>viewWidth){
                linearLayout.addView(tv,params);
                // The tag is set only on placed views. A view that wraps is discarded and gets its
                // tag when it is recreated in the next row.
                tv.setTag(tagsNUM);
                tagsNUM++;
                baseWidth=baseWidth-viewWidth-30;
            }else{
                // Wrapped preset rows get a 30 top margin and go into tagsListLL rather than the
                // current row.
                LinearLayout linearLayout2=new LinearLayout(this);
                LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 30, 0, 0);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                tagsListLL.addView(linearLayout2, params2);
                addTagsListView(tags.subList(i,tags.size()),linearLayout2,clickTags);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_right:{
                String data="";
                // A size of one means only the placeholder is left, so an empty string is
                // returned.
                if(tagsAddedList.size()>1){
                    // Removes the placeholder before joining, so it stays out of the result.
                    // Example: [A, B, 自定义] gives "A B".
                    tagsAddedList.remove(tagsAddedList.size()-1);
                    StringBuilder sb=new StringBuilder();
                    for (int i=0;i<tagsAddedList.size();i++){
                        sb.append(tagsAddedList.get(i));
                        if(i!=tagsAddedList.size()-1)
                        sb.append(" ");
                    }
                    Intent intent=new Intent();
                    intent.putExtra("data",sb.toString().trim());
                    setResult(RESULT_OK,intent);
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("data",data);
                    setResult(RESULT_OK,intent);

                }

                // Both branches set RESULT_OK, so the caller receives a data extra even when no
                // tags were added.
                EditUserTagsActivity.this.finish();
                break;
            }
            default:
                break;
        }
    }
}
