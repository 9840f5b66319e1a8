/*
 * Carries one user's identity-verification record, with an id, a user id and an integer audit
 * status. Each submitted value (real name, ID number, two card fields, a hand-held field and a
 * household register) has a matching refuse-reason string. Setters store their argument unchanged
 * and getters return it, so the class enforces no rule linking a value, its reason and the status.
 * It does not implement Serializable, unlike the other item beans here, so it cannot be placed in
 * an Intent extra or Bundle as a Serializable.
 */
package com.lanlatra.matchmake.hn.user.adapter;

public class AuthHnItem {

    /**
     * All String fields start as null, so an unset refuse reason is null rather than empty, and a
     * check for a rejection has to treat null and empty alike.
     */
    private String id;
    private String userId;
    private String realName;
    private String realNameRefuseReason;
    private String idNo;
    private String idNoRefuseReason;
    private String cardPositive;
    private String cardPositiveRefuseReason;
    private String cardNegative;
    private String cardNegativeRefuseReason;
    private String handHeld;
    private String handHeldRefuseReason;
    /**
     * The audit status is a bare int with no constants or range check in this class, and it reads
     * as 0 until set.
     */
    private int authAuditStatus;

    /**
     * The household-register pair is declared reason first and value second, the reverse of the
     * other pairs. The order has no effect on behaviour, since all access goes through the named
     * getters and setters.
     */
    private String householdRegisterRefuseReason; // 户籍

    private String householdRegister;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameRefuseReason() {
        return realNameRefuseReason;
    }

    public void setRealNameRefuseReason(String realNameRefuseReason) {
        this.realNameRefuseReason = realNameRefuseReason;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdNoRefuseReason() {
        return idNoRefuseReason;
    }

    public void setIdNoRefuseReason(String idNoRefuseReason) {
        this.idNoRefuseReason = idNoRefuseReason;
    }

    public String getCardPositive() {
        return cardPositive;
    }

    public void setCardPositive(String cardPositive) {
        this.cardPositive = cardPositive;
    }

    public String getCardPositiveRefuseReason() {
        return cardPositiveRefuseReason;
    }

    public void setCardPositiveRefuseReason(String cardPositiveRefuseReason) {
        this.cardPositiveRefuseReason = cardPositiveRefuseReason;
    }

    public String getCardNegative() {
        return cardNegative;
    }

    public void setCardNegative(String cardNegative) {
        this.cardNegative = cardNegative;
    }

    public String getCardNegativeRefuseReason() {
        return cardNegativeRefuseReason;
    }

    public void setCardNegativeRefuseReason(String cardNegativeRefuseReason) {
        this.cardNegativeRefuseReason = cardNegativeRefuseReason;
    }

    public String getHandHeld() {
        return handHeld;
    }

    public void setHandHeld(String handHeld) {
        this.handHeld = handHeld;
    }

    public String getHandHeldRefuseReason() {
        return handHeldRefuseReason;
    }

    public void setHandHeldRefuseReason(String handHeldRefuseReason) {
        this.handHeldRefuseReason = handHeldRefuseReason;
    }

    public int getAuthAuditStatus() {
        return authAuditStatus;
    }

    public void setAuthAuditStatus(int authAuditStatus) {
        this.authAuditStatus = authAuditStatus;
    }

    public String getHouseholdRegisterRefuseReason() {
        return householdRegisterRefuseReason;
    }

    public void setHouseholdRegisterRefuseReason(String householdRegisterRefuseReason) {
        this.householdRegisterRefuseReason = householdRegisterRefuseReason;
    }

    public String getHouseholdRegister() {
        return householdRegister;
    }

    public void setHouseholdRegister(String householdRegister) {
        this.householdRegister = householdRegister;
    }
}
