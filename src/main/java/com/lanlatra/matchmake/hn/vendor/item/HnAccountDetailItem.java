package com.lanlatra.matchmake.hn.vendor.item;

import java.io.Serializable;

/**
 * One entry of a public-welfare matchmaker's account: a reward received (type 1, with the payer's
 * name and portrait) or a withdrawal (with fee, rate and the amount actually paid out).
 */
public class HnAccountDetailItem implements Serializable {
    /** 流水id */
    private String id;
    /** 订单id */
    private String orderId;
    /** 1打赏 2提现 */
    private int type;
    /** 金额 */
    private String amount;
    /** 实际到账 */
    private String actualAmount;
    /** 累计金额 */
    private String totalAmount;
    /** 支付金额 */
    private String payAmount;
    /** 手续费 */
    private String fee;
    /** 费率 */
    private String rate;
    /** 渠道 */
    private String channel;
    /** 备注 */
    private String remark;
    /** 昵称 */
    private String nickname;
    /** 头像 */
    private String portraitUrl;
    /** 创建时间 */
    private String createTime;
    /** 支付时间 */
    private String payTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
