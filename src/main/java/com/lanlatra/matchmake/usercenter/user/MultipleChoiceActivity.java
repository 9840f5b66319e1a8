/*
 * Lets the user tick the interest and hobby entries under one parent category and saves the choice
 * to the server. bindView reads the parent MultiChoiceItem from the intent, loads its child
 * entries from the local database and pre-checks those already in the item's list. onSaveClick
 * turns the checked entries into comma-joined code and name strings, posts them, and on success
 * returns the checked entries to the caller. The save subscription is kept in a field so onDestroy
 * can cancel a request that is still running.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.GetUserCarAuthInfoResponse;
import com.lanlatra.matchmake.common.bean.user.SaveUserInterestHobbyRequest;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.usercenter.adapter.MultipleChoiceAdapter;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultipleChoiceActivity extends ToolBarActivity{
    public static final String INTENT_HOBBY_ITEM  = "intent_hobby_item";
    public static final String INTENT_HOBBY_ITEMS = "intent_hobby_items";
    @BindView(R.id.al_listview)
    ListView                              listView;
    private MultiChoiceItem               multiChoiceItem;
    private MultipleChoiceAdapter         adapter;
    private ArrayList<BaseInfro>          multiChoiceItems;
    SaveUserInterestHobbyRequest          saveUserInterestHobbyRequest = new SaveUserInterestHobbyRequest();
    private StringBuilder                 interestHobbyCodes           = new StringBuilder();
    private StringBuilder                 interestHobbyNames           = new StringBuilder();
    private Subscription                  saveSubscription;

    @Override
    public void initView() {
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        getRightBtn().setText("保存");
    }

    @Override
    public void bindView() {
        // The extra must be present, because the value is used straight away and a missing item
        // makes getName throw.
        multiChoiceItem = (MultiChoiceItem) getIntent().getSerializableExtra(INTENT_HOBBY_ITEM);
        setStringTitle(multiChoiceItem.getName());
        // Entries are looked up by type "interestHobby" and the parent's code, so each screen only
        // lists the children of one category.
        multiChoiceItems = BaseDBManager.getInstance().getHobbiesFromType("interestHobby", multiChoiceItem.getCode());
        //设置列表中被选中的项目，如果有
        if (multiChoiceItem.getInterestHobbyList() != null && multiChoiceItem.getInterestHobbyList().size() > 0) {
            // Each loaded entry is compared by code against every saved entry. A match sets
            // checked to true; this loop never clears a check, and a duplicate code in the saved
            // list just sets the same flag again.
            for (int i = 0; i < multiChoiceItems.size(); i++) {
                for (BaseInfro baseInfro : multiChoiceItem.getInterestHobbyList()) {
                    if (baseInfro.getCode().equals(multiChoiceItems.get(i).getCode()))
                        multiChoiceItems.get(i).setChecked(true);
                }
            }

        }
        adapter = new MultipleChoiceAdapter(this, multiChoiceItems);
        adapter.setChoiceStatus();
        listView.setAdapter(adapter);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick(R.id.toolbar_right)
    void onSaveClick() {
        // Disabling the button stops a second request while one is running. Both failure paths
        // enable it again.
        getRightBtn().setEnabled(false);
        // The builders are fields that persist across clicks, so they are cleared here; otherwise
        // a retry after a failure would append to the old text.
        interestHobbyCodes.setLength(0);
        interestHobbyNames.setLength(0);
        saveUserInterestHobbyRequest.setUserToken(BaseInfo.getUserToken());
        saveUserInterestHobbyRequest.setParentCode(multiChoiceItem.getCode());
        ArrayList<BaseInfro> choiceItems = new ArrayList<>();
        for (BaseInfro baseInfro : multiChoiceItems) {
            if (baseInfro.isChecked()) {
                choiceItems.add(baseInfro);
                interestHobbyCodes.append(baseInfro.getCode()).append(",");
                interestHobbyNames.append(baseInfro.getName()).append(",");
            }

        }
        // The item's list is replaced before the request is sent, so the in-memory item holds the
        // new selection even if the save later fails.
        multiChoiceItem.setInterestHobbyList(choiceItems);
        // Each appended value ends with a comma, so the last comma is dropped: codes "a" and "b"
        // build "a,b," and become "a,b". With nothing checked, both strings stay empty and nothing
        // is deleted. The two builders always gain a comma together, so checking one length covers
        // both.
        if (interestHobbyCodes.length() > 0) {
            interestHobbyCodes.deleteCharAt(interestHobbyCodes.length() - 1);
            interestHobbyNames.deleteCharAt(interestHobbyNames.length() - 1);
        }
        saveUserInterestHobbyRequest.setInterestHobbyCodes(interestHobbyCodes.toString());
        saveUserInterestHobbyRequest.setInterestHobbyNames(interestHobbyNames.toString());
        // The network call runs on the io scheduler and its result is handled on the main thread,
        // where views and finish can be used. Only isResultOk is read from the response.
        saveSubscription = OkHttpHelper.instance(this)
                .createObservable(saveUserInterestHobbyRequest, GetUserCarAuthInfoResponse.class, AuthValueActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (result.isResultOk()) {
                        Intent intent = new Intent();
                        // Only a successful save returns the updated list under INTENT_HOBBY_ITEMS
                        // with RESULT_OK and closes the screen.
                        intent.putExtra(INTENT_HOBBY_ITEMS,multiChoiceItem.getInterestHobbyList());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        getRightBtn().setEnabled(true);
                    }

                },(t)->{
                    getRightBtn().setEnabled(true);
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late response from calling setResult, finish or the button on an
        // activity that has been destroyed.
        if (saveSubscription != null && !saveSubscription.isUnsubscribed()) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
