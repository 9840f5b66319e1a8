/*
 * Base activity that wraps every content layout in a toolbar supplied by ToolBarHelper. Overriding
 * setContentView(int) builds the helper, keeps its title, button, left layout and right image
 * views, and installs the toolbar as the support action bar with its default title hidden. Both
 * the left layout and the home menu item trigger onBackPressed and then hide the soft keyboard.
 * The title setters work only after setContentView has run, because mTitleTV stays null until
 * then.
 */
package com.lanlatra.matchmake.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatra.matchmake.common.view.ToolBarHelper;

public abstract class ToolBarActivity extends BaseActivity {

    private Toolbar mToolbar;

    private TextView mTitleTV;

    private Button mLeftBTN;

    private ImageView mRightImageView;

    private ToolBarHelper mToolBarHelper;

    public View mLeftLayout;
    public Context mContext;

    public TextView getMTitleTV() {
        return mTitleTV;
    }

    public Button getMLeftBTN() {
        return mLeftBTN;
    }

    public Toolbar getMToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All toolbar fields are filled from the helper here, so the getters return null until a
        // subclass calls setContentView.
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        mToolbar = mToolBarHelper.getToolBar();
        mTitleTV = mToolBarHelper.getMTitleTV();
        mLeftBTN = mToolBarHelper.getMLeftBTN();
        mLeftLayout = mToolBarHelper.getLeftLayout();
        mRightImageView = mToolBarHelper.getRightImg();
        mToolBarHelper.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed runs first, and the keyboard is hidden afterwards only if the
                // window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and some view has focus.
                onBackPressed();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (inputMethodManager.isActive() && getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(ToolBarActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        // This calls the View overload, not setContentView(int), so the override does not recurse.
        setContentView(mToolBarHelper.getContentView());
        setSupportActionBar(mToolbar);
        // The system title is turned off so that only mTitleTV, set by setTitle or setStringTitle,
        // shows a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // This hook runs last, after the toolbar is the action bar, so subclasses can adjust a
        // fully set-up toolbar.
        onCreateCustomToolBar(mToolbar);
    }


    public void onCreateCustomToolBar(Toolbar toolbar) {
        // The default removes the toolbar's start and end content insets, so custom views sit
        // flush with its edges.
        toolbar.setContentInsetsRelative(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home item follows the same back-then-hide-keyboard steps as the left layout
            // click, and returns true to consume the event.
            onBackPressed();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (inputMethodManager.isActive() && getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(ToolBarActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int resId) {
        mTitleTV.setText(resId);
    }

    public Button getRightBtn() {
        return mLeftBTN;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public View getLeftLayout() {
        return mToolBarHelper.getLeftLayout();
    }

    public void setStringTitle(String title) {
        mTitleTV.setText(title);
    }
}
