/*
 * Reply holding the preferred bank card as a single BankItem, or null when none is set. Unlike the
 * list replies, there is no collection to iterate.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.adapter.BankItem;

/**
 * 获取首选的银行卡
 */

public class GetPreferredMatchmakerBankCardResponse extends RequestReponse{
    private static final boolean DEBUG = true;

    /**
     * Resolves to the simple class name, without the package prefix.
     */
    private static final String TAG = GetPreferredMatchmakerBankCardResponse.class.getSimpleName();

    private BankItem bankCard;

    public BankItem getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankItem bankCard) {
        this.bankCard = bankCard;
    }
}
