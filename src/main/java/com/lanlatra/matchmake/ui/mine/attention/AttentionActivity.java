/*
 * Hosts an AttentionFragment that lists users in one of several modes, chosen by a "tag" string in
 * the launching intent. startActivity puts the tag into the extras, onInitTitleBar picks a title
 * from it, and onGetArgument hands the same extras to the fragment. When the keyboard's search
 * action fires, the search box sends the typed keyword to the fragment.
 */
package com.lanlatra.matchmake.ui.mine.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.TitleBar;

public class AttentionActivity extends BaseActivityWithFragment<AttentionFragment> {

    /**
     * These tag values are compared in onInitTitleBar. TAG_WOXIHUAN has no case there, so for that
     * tag the title bar keeps its existing title.
     */
    public static final String TAG_GROUP_USER = "chat_group_user";
    public static final String TAG_GUANZHU = "guanzhu";
    public static final String TAG_FENSI = "fensi";
    public static final String TAG_WOXIHUAN = "woxihuan";
    public static final String TAG_XIHUANWO = "xihuanwo";
    private EditText etSearch;

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        // The intent must carry extras with a non-null tag, because a null bundle, or a switch on
        // a null String, throws NullPointerException.
        String tag = getIntent().getExtras().getString("tag");
        switch (tag) {
            case TAG_GUANZHU:
                titleBar.setTitle("我关注的");
                break;
            case TAG_FENSI:
                titleBar.setTitle("我的粉丝");
                break;
            case TAG_XIHUANWO:
                titleBar.setTitle("谁喜欢我");
                break;
            case TAG_GROUP_USER:
                titleBar.setTitle("全部群成员");
                break;
        }
    }

    @Override
    protected void initModel() {

    }

    @Override
    public Bundle onGetArgument() {
        // The whole extras bundle of the intent, including tag, becomes the fragment's arguments.
        return getIntent().getExtras();
    }

    @Override
    public Class<AttentionFragment> onInitFragment() {
        return AttentionFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(AttentionFragment fragment) {

    }

    @Override
    protected void initListener() {
        etSearch = findViewById(R.id.et_search);
        SoftKeyBoardUtil.hideKeyBoard(etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers filtering, and the keyword may be empty.
                // Returning true for every action means no IME action falls through to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    fragment.refreshByKeyword(keyword);
                    SoftKeyBoardUtil.hideKeyBoard(etSearch);
                }
                return true;
            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Opens this screen with the tag extra already set, which onInitTitleBar and the fragment both
     * read.
     */
    public static void startActivity(Context context, String tag) {
        Intent intent = new Intent(context, AttentionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
