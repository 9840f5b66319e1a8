/*
 * Lets the user add a new bank card or edit or delete an existing one, checking the holder,
 * region, bank and card number before any request is sent. initView must run before bindView,
 * because bindView fills views that ButterKnife binds there. The presence of an intent_bank_item
 * extra switches the screen into edit mode and prefills both request objects. Region and bank
 * choices are written straight into addBankCardRequest, which onClick then checks and addBankCard
 * sends. onActivityResult brings back the bank picked in ChooseBankActivity.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.AddBankCardRequest;
import com.lanlatra.matchmake.common.bean.hn.DeleteBankCardRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.BandCardEditText;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtViewHint;

import java.util.ArrayList;
import java.util.List;

/**添加银行卡
 * 需要由地址选择，和银行选择结合完成！
 */
public class HnAddBankCardActivity extends ToolBarActivity{
    /**
     * Request code used to start ChooseBankActivity; onActivityResult reacts only to this code.
     */
    private static final int CHOOSE_BANK_OK = 0x121;

    @BindView(R.id.aabc_et_name)
    TextView mNameET;
    @BindView(R.id.aabc_et_id_card)
    TextView mIdCardET;
    @BindView(R.id.aabc_et_open_location)
    EditText mLocationET;
    @BindView(R.id.setItemView_location)
    SetItemTxtViewHint mLocationSTV;
    @BindView(R.id.setItemView_bank)
    SetItemTxtViewHint mBankSTV;
    @BindView(R.id.setItemView_bank_location)
    SetItemTxtViewHint mBankLocationSTV;
    @BindView(R.id.aabc_et_bank_card)
    BandCardEditText mBankCardET;
    @BindView(R.id.adav_cb_visibility)
    CheckBox mCheckBox;
    @BindView(R.id.aabc_btn_ok)
    Button mOkBTN;
    /**
     * Text shown in the region item, formed as province, a space, then city, e.g. "P C"; with no
     * city it is just the province.
     */
    private String cityAndProvince;                           //市和省
    private String provinceCode;                              //省code
    private String cityCode;                                  //市code
    CityAction cityAction;

    /**
     * Both lists are the source for the region dialog's wheels; listAreas is swapped whenever the
     * province wheel settles, so clickOK indexes into the cities of the last province shown.
     */
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    private ScrollCheckView mScrollCheckView;

    AddBankCardRequest addBankCardRequest = new AddBankCardRequest();
    DeleteBankCardRequest deleteBankCardRequest = new DeleteBankCardRequest();
    private HttpProxy mHttpProxy;
    /**
     * Set only in bindView; it decides whether the bottom button deletes or adds.
     */
    private boolean isEdit;//区别是编辑银行卡，还是新增银行卡
    private InputMethodManager mInputMethodManager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        setStringTitle("添加银行卡");
        mScrollCheckView = new ScrollCheckView(this);
        mHttpProxy = new HttpProxy(this);
        cityAction = new CityAction(this);
    }

    @Override
    public void bindView() {
        //初始化页面
        BankItem bankItem = (BankItem) getIntent().getSerializableExtra("intent_bank_item");


        // The holder name and ID number fall back to the public matchmaker's values when the
        // user's own handled real name is empty.
        if(TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getHandleRealName())){
            mNameET.setText(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerHandleRealName());
            mIdCardET.setText(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerIdNo());
        }else{
            mNameET.setText(BaseInfo.getInstance().getmUserInfo().getHandleRealName());
            mIdCardET.setText(BaseInfo.getInstance().getmUserInfo().getIdNo());
        }
        //处于编辑状态
        if(bankItem!=null){
            setStringTitle("编辑银行卡");
            isEdit = true;
            mOkBTN.setText("删除");
            getMLeftBTN().setText("保存");

            // In edit mode the request is filled from the card, so saving without touching
            // anything still passes the province and bank checks in onClick.
            cityCode = bankItem.getCityCode();
            provinceCode = bankItem.getProvinceCode();
            CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
            if(cityEntity!=null){
                // The city is prefixed with a space so the province can be prepended; if the
                // province lookup fails, the text keeps that leading space.
                cityAndProvince = " "+cityEntity.getCity();
            }
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(provinceCode);
            if(provinceEntity!=null){
                cityAndProvince = provinceEntity.getProvince()+(cityAndProvince == null ? "" : cityAndProvince);
            }

            mLocationET.setText(bankItem.getSubBankName());
            mLocationSTV.setDescription(cityAndProvince);

            mBankSTV.setDescription(bankItem.getOpenBankName());
            mCheckBox.setChecked(bankItem.isDefault());
            mBankCardET.setText(bankItem.getBankCardNo());

            addBankCardRequest.setOpenBankCode(bankItem.getOpenBankCode());
            addBankCardRequest.setSubBankName(bankItem.getSubBankName());
            addBankCardRequest.setProvinceCode(provinceCode);
            addBankCardRequest.setCityCode(cityCode);
            addBankCardRequest.setBankCardId(bankItem.getId());

            // Deleting needs only the card id.
            deleteBankCardRequest.setBankCardId(bankItem.getId());
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * One handler serves four views: the region item, the bank item, the bottom button, which
     * deletes in edit mode and adds otherwise, and the toolbar save button.
     */
    @OnClick({R.id.toolbar_right,R.id.setItemView_location, R.id.setItemView_bank, R.id.aabc_btn_ok})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.setItemView_location:  //请选择省份
                //隐藏软键盘
                mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                listProvinces = cityAction.getDefaultProvinceList();
                // Both codes are later passed to Integer.parseInt, so they must be numeric; with
                // no city yet, "0" is used for both. After a province without cities, cityCode is
                // "", so the province is reset to "0" here too.
                if(TextUtils.isEmpty(cityCode)){
                    provinceCode = "0";
                    cityCode ="0";
                }else{
                    // The province is derived from the stored city's parent id, so the two initial
                    // wheel positions always belong together.
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
                    if(cityEntity!=null){
                        cityCode = ""+cityEntity.getCityID();
                        provinceCode = ""+cityEntity.getFatherID();
                    }
                }
                // The city list must match the preselected province before the dialog opens, or
                // the city position would index the wrong list.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces,Integer.parseInt(provinceCode))).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity cityEntity:listAreas){
                    cityStr.add(cityEntity.getCity());
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr, ChooseBaseInfoUtil.getProvincePosition(listProvinces,Integer.parseInt(provinceCode)), ChooseBaseInfoUtil.getCityPosition(listAreas,Integer.parseInt(cityCode)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickCancel() {

                    }

                    @Override
                    public void clickOK(int position, int position1) {
                        // A province with no cities sets cityCode to "" in the field and in the
                        // request.
                        if(listAreas.size()>0){
                            cityAndProvince = listProvinces.get(position).getProvince()+" "+listAreas.get(position1).getCity();
                            provinceCode = listProvinces.get(position).getProvinceID()+"";
                            cityCode = listAreas.get(position1).getCityID()+"";
                            addBankCardRequest.setProvinceCode(provinceCode);
                            addBankCardRequest.setCityCode(cityCode);
                        }else{
                            cityAndProvince = listProvinces.get(position).getProvince();
                            provinceCode = listProvinces.get(position).getProvinceID()+"";
                            cityCode = "";
                            addBankCardRequest.setProvinceCode(provinceCode);
                            addBankCardRequest.setCityCode(cityCode);
                        }

                        mLocationSTV.setDescription(cityAndProvince);
                    }

                    @Override
                    public void scrollOverListenser(int whellViewIndex) {
                        // Reloads the city wheel for the province now under the cursor; listAreas
                        // is replaced so clickOK reads the same list.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(whellViewIndex).getProvinceID());
                        ArrayList<String> cityStrList = new ArrayList<>();
                        for (CityEntity cityEntity:listAreas){
                            cityStrList.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStrList);
                    }
                });
                break;
            case R.id.setItemView_bank:  //请选择银行
                // The chosen bank returns through onActivityResult with CHOOSE_BANK_OK.
                Intent intent = new Intent(this, ChooseBankActivity.class);
                startActivityForResult(intent, CHOOSE_BANK_OK);
                break;
            case R.id.aabc_btn_ok:  //添加
                if(isEdit){
                    deleteCard();
                }else{
                    // Checks run in order and the first failure shows a toast and leaves the
                    // switch, so no request is sent.
                    if(TextUtils.isEmpty(mNameET.getText().toString())){
                        CustomToast.showToast(this,"请输入持卡人姓名");
                        break;
                    }
                    if(TextUtils.isEmpty(mIdCardET.getText().toString())){
                        CustomToast.showToast(this,"请输入身份证");
                        break;
                    }
                    // Only the province code must be present; cityCode may be "" for a province
                    // without cities.
                    if(TextUtils.isEmpty(addBankCardRequest.getProvinceCode())){
                        CustomToast.showToast(this,"请选择省份城市");
                        break;
                    }
                    // At this point subBankName holds the bank name from onActivityResult or
                    // bindView, not the branch text typed in mLocationET, so this checks that a
                    // bank was picked.
                    if(TextUtils.isEmpty(addBankCardRequest.getSubBankName())){
                        CustomToast.showToast(this,"请选择银行");
                        break;
                    }
                    if(TextUtils.isEmpty(mBankCardET.getText().toString())){
                        CustomToast.showToast(this,"请输入卡号");
                        break;
                    }
                    if (!matchLuhn(mBankCardET.getText().toString().trim())) {
                        CustomToast.showToast(this, "您输入的银行卡账号有误");
                        break;
                    }

                    // The button is disabled while the request runs; the failure callbacks turn it
                    // back on, and success finishes the activity.
                    mOkBTN.setEnabled(false);
                    addBankCard();
                }
                break;
            case R.id.toolbar_right://保存
                if(TextUtils.isEmpty(mNameET.getText().toString())){
                    CustomToast.showToast(this,"请输入持卡人姓名");
                    break;
                }
                if(TextUtils.isEmpty(mIdCardET.getText().toString())){
                    CustomToast.showToast(this,"请输入身份证");
                    break;
                }
                if(TextUtils.isEmpty(addBankCardRequest.getProvinceCode())){
                    CustomToast.showToast(this,"请选择省份城市");
                    break;
                }
                if(TextUtils.isEmpty(addBankCardRequest.getSubBankName())){
                    CustomToast.showToast(this,"请选择银行");
                    break;
                }
                if(TextUtils.isEmpty(mBankCardET.getText().toString())){
                    CustomToast.showToast(this,"请输入卡号");
                    break;
                }
                if (!matchLuhn(mBankCardET.getText().toString())) {
                    CustomToast.showToast(this, "您输入的银行卡账号有误");
                    break;
                }

                mOkBTN.setEnabled(false);
                addBankCard();
                break;
        }
    }

    private void deleteCard() {

        // Attaches the current user token just before posting, so a token changed since the screen
        // opened is still used.
        deleteBankCardRequest.setUserToken(BaseInfo.getUserToken());

        mHttpProxy.post(deleteBankCardRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                mOkBTN.setEnabled(true);
                if(result.isResultOk()){
                    CustomToast.showToast(HnAddBankCardActivity.this,"删除成功");
                    HnAddBankCardActivity.this.setResult(RESULT_OK);
                    HnAddBankCardActivity.this.finish();
                }else{
                    // On failure the toast shows the entry at index 1 of the response message
                    // list.
                    CustomToast.showToast(HnAddBankCardActivity.this,result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                mOkBTN.setEnabled(true);
            }
        });
    }

    private void addBankCard() {

        addBankCardRequest.setUserToken(BaseInfo.getUserToken());
        addBankCardRequest.setDefault(mCheckBox.isChecked());
        // subBankName is borrowed for the bank name during entry; its value is kept here so it can
        // be restored if the request fails.
        final String bankName = addBankCardRequest.getSubBankName();
        // The typed branch text replaces the bank name only for the request being sent.
        addBankCardRequest.setSubBankName(mLocationET.getText().toString());
        addBankCardRequest.setBankCardNo(mBankCardET.getText().toString());


        mHttpProxy.post(addBankCardRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                if(result.isResultOk()){
                    CustomToast.showToast(HnAddBankCardActivity.this,"添加成功");
                    HnAddBankCardActivity.this.setResult(RESULT_OK);
                    HnAddBankCardActivity.this.finish();
                }else{
                    // Restoring the bank name keeps the "请选择银行" check in onClick passing when the
                    // user tries again.
                    addBankCardRequest.setSubBankName(bankName);
                    mOkBTN.setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                addBankCardRequest.setSubBankName(bankName);
                mOkBTN.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CHOOSE_BANK_OK:
                // A null result, e.g. when the picker is left without choosing, leaves the current
                // bank unchanged.
                if (data != null) {
                    BankItem bankItem = (BankItem) data.getSerializableExtra("intent_choose_bankitem_ok");
                    mBankSTV.setDescription(bankItem.getOpenBankName());
                    // The bank name goes into subBankName, which onClick checks and addBankCard
                    // later swaps for the branch text.
                    addBankCardRequest.setOpenBankCode(bankItem.getOpenBankCode());
                    addBankCardRequest.setSubBankName(bankItem.getOpenBankName());

                }
                break;
        }
    }

    /**
     * 银行卡匹配算法
     * 根据国际标准ISO7812的Luhn算法，对银行卡账号进行检验
     *
     * @param cardNo 银行卡账号
     * @return true 有效，false 无效
     */
    private boolean matchLuhn(String cardNo) {
        // Spaces are stripped before digit parsing, so a card number shown in groups still checks.
        String formatCardNo = cardNo.trim().replaceAll("\\s", "");
        int cardNoArr[] = new int[formatCardNo.length()];
        for (int i = 0; i < formatCardNo.length(); i++) {
            cardNoArr[i] = Integer.valueOf(String.valueOf(formatCardNo.charAt(i)));
        }
        // Starting at the second-to-last digit doubles every other digit leftward and never the
        // check digit; a doubled value above 9 is folded by adding its digits, e.g. 7 becomes 14,
        // then 1+4=5.
        for (int i = cardNoArr.length - 2; i >= 0; i -= 2) {
            cardNoArr[i] <<= 1;
            cardNoArr[i] = cardNoArr[i] / 10 + cardNoArr[i] % 10;
        }
        // Example "75": 7 folds to 5, sum 5+5=10, so the number is accepted; an empty string sums
        // to 0 and is also accepted.
        int sum = 0;
        for (int i = 0; i < cardNoArr.length; i++) {
            sum += cardNoArr[i];
        }
        return sum % 10 == 0;
    }



    @Override
    protected void onDestroy() {
        if(mHttpProxy!=null) {
            // Cancels requests still pending on the proxy before the activity is torn down.
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
