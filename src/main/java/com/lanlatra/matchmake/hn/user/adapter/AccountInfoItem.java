/*
 * Holds one account's withdrawal and deposit figures as a plain Serializable bean. Setters store
 * values as given and getters return them unchanged, with no checks or derived values. Money
 * amounts and the fee ratio use BigDecimal, so callers can keep exact decimal values rather than
 * binary floating point.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM computes one from the
 * class shape; adding or renaming fields changes it, and older serialized copies then no longer
 * read back.
 */
public class AccountInfoItem implements Serializable {
    private boolean canWithdrawal; // 是否可以提现

    private BigDecimal withdrawalPoundageRatio; // 提现手续费比例

    private BigDecimal withdrawalLimit; // 提现限额

    /**
     * The int and boolean fields read as 0 and false when never set, while the BigDecimal fields
     * stay null, so callers of the money getters must handle null.
     */
    private int bankCardCount;

    private int depositLevel;

    private boolean canReturnDeposit; // 押金是否可以退还

    private int withdrawalLimitNum; //提现次数

    private BigDecimal depositBalance; // 押金

    private BigDecimal availableBalance; // 可用余额

    public boolean isCanWithdrawal() {
        return canWithdrawal;
    }

    public void setCanWithdrawal(boolean canWithdrawal) {
        this.canWithdrawal = canWithdrawal;
    }

    public BigDecimal getWithdrawalPoundageRatio() {
        return withdrawalPoundageRatio;
    }

    public void setWithdrawalPoundageRatio(BigDecimal withdrawalPoundageRatio) {
        this.withdrawalPoundageRatio = withdrawalPoundageRatio;
    }

    public BigDecimal getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public void setWithdrawalLimit(BigDecimal withdrawalLimit) {
        this.withdrawalLimit = withdrawalLimit;
    }

    public int getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(int bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public int getDepositLevel() {
        return depositLevel;
    }

    public void setDepositLevel(int depositLevel) {
        this.depositLevel = depositLevel;
    }

    public boolean isCanReturnDeposit() {
        return canReturnDeposit;
    }

    public void setCanReturnDeposit(boolean canReturnDeposit) {
        this.canReturnDeposit = canReturnDeposit;
    }

    public int getWithdrawalLimitNum() {
        return withdrawalLimitNum;
    }

    public void setWithdrawalLimitNum(int withdrawalLimitNum) {
        this.withdrawalLimitNum = withdrawalLimitNum;
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }
}
