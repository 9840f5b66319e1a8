/*
 * Lists character tests fetched from getTestList in one unpaged request. Each row has a start or
 * retake button, plus a second button shown only when the item already carries a test id. Both
 * buttons go through startTest, which opens CharacterTestActivity with a built page URL under
 * request code 10, and returning from it reloads the list. init turns off load-more, so a refresh
 * is the only way the list loads.
 */
package com.lanlatra.matchmake.ui.fate.character;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.base.BaseListFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentListBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetTestListRequest;
import com.lanlatra.matchmake.model.GetTestResponse;
import com.lanlatra.matchmake.ui.viewholder.CharacterTestViewHolder;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

public class CharacterTestFragment extends BaseListFragment<GetTestResponse.TestListBean, CharacterTestViewHolder, FragmentListBinding> {

    @Override
    public void onRefresh() {
        getHttpService().getTestList(new BaseRequest<>(new GetTestListRequest(ZYApp.getInstance().getToken())).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetTestResponse>() {
                    @Override
                    protected void onDoNext(GetTestResponse response) {
                        // The old rows are cleared and the new ones appended, so after each
                        // refresh the list holds only the latest response.
                        getQuickAdapter().getData().clear();
                        getQuickAdapter().addData(response.getTestList());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The refresh indicator is stopped when the request completes.
                        getRefreshLayout().finishRefresh();
                    }
                });
    }

    @Override
    protected void cover(CharacterTestViewHolder holder, GetTestResponse.TestListBean item) {
        // A non-empty testId means the user already took this test: the first button reads as a
        // retake and the second button shows; otherwise it reads as a start and the second is
        // hidden.
        holder.setText(R.id.textView34, TextUtils.isEmpty(item.getTestId()) ? "开始测试" : "重新测试");
        holder.setVisible(R.id.textView35, !TextUtils.isEmpty(item.getTestId()));
        // A count of 0 shows empty text, and 12 shows "12人已测过".
        holder.setText(R.id.textView28, item.getCount() == 0 ? "" : (item.getCount() + "人已测过"));
        holder.setText(R.id.textView26, item.getText());
        holder.setImageResource(R.id.imageView6, getImage(item.getId()));
        holder.getView(R.id.textView34).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                // The first button always starts a fresh test from the item's id, while the second
                // reopens the earlier result by its testId.
                startTest(item.getId(), true, item.getId(), item.getText());
            }
        });
        holder.getView(R.id.textView35).setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                startTest(item.getTestId(), false, item.getId(), item.getText());
            }
        });
    }

    @Override
    public CharacterTestViewHolder createBaseViewHolder(View convertView) {
        return new CharacterTestViewHolder(convertView);
    }

    @Override
    protected void init() {
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().setEnableRefresh(true);
    }

    /**
     * testId is an Object because callers pass either the int id or the testId string, and it is
     * joined into the URL either way. Example: a new test with user 7 and id 3 ends in
     * "personality/7/3", while an earlier result uses "personality-instance/" followed by testId
     * and then the user id. id and text become the extras the test screen uses for sharing.
     */
    private void startTest(Object testId, boolean isNew, int id, String text) {
        Intent intent = new Intent(getContext(), CharacterTestActivity.class);
        intent.putExtra("id", id + "");
        intent.putExtra("text", text);
        if (isNew) {
            intent.putExtra(CharacterTestActivity.CHARACTER_TEST, "http://manager.app.example:8080/app-api/html/sbs/index.html#/personality/" + BoxUtil.getInstance().getUserInfoBean().getUserId() + "/" + testId);
        } else {
            intent.putExtra(CharacterTestActivity.CHARACTER_TEST, "http://manager.app.example:8080/app-api/html/sbs/index.html#/personality-instance/" + testId + "/" + BoxUtil.getInstance().getUserInfoBean().getUserId());
        }
        // Code 10 is matched in onActivityResult, and the result code and data are ignored there,
        // so any return reloads the list.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // The page counter goes back to 1 before the list is reloaded.
            page = 1;
            onRefresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every row is rebound after a configuration change, so cover runs again for each one.
        getQuickAdapter().notifyItemRangeChanged(0, getQuickAdapter().getItemCount());
    }

    /**
     * Ids 1 to 4 map to icons 0 to 3 and id 6 maps to icon 5; id 5 and any other id fall through
     * to ic_character_4.
     */
    private int getImage(int id) {
        switch (id) {
            case 1:
                return R.mipmap.ic_character_0;
            case 2:
                return R.mipmap.ic_character_1;
            case 3:
                return R.mipmap.ic_character_2;
            case 4:
                return R.mipmap.ic_character_3;
            case 6:
                return R.mipmap.ic_character_5;
            default:
                return R.mipmap.ic_character_4;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_character_test;
    }
}
