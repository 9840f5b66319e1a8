/*
 * Reads a search keyword and opens the result screen, from either the keyboard's search action or
 * the search button. Both paths go through search(), which checks the keyword and passes it on as
 * the "keyword" extra.
 */
package com.lanlatra.matchmake.ui.fate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * 精准搜索: the second page of SearchActivity. The member types a nickname or member number, and
 * ResultOfSearchActivity searches by that "keyword" (searchUserByKey).
 */
public class AccurateSearchFragment extends Fragment {

    private EditText mKeywordET;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accurate_search, container, false);
        mKeywordET = view.findViewById(R.id.et_accurate_keyword);
        mKeywordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.bt_accurate_search).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                search();
            }
        });
        return view;
    }

    /**
     * Opens the results for the trimmed keyword; an empty keyword only prompts.
     */
    private void search() {
        // Trimmed, so "  Ann " is searched as "Ann", and input of only spaces becomes empty and
        // just shows the prompt.
        String keyword = mKeywordET.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getContext(), "请输入昵称或ID", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), ResultOfSearchActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
