/*
 * Holds a snapshot of a user's account: identity and display fields, rank and upgrade progress,
 * delivery contact details, point totals and balances, a red-dot count, supported exchange types
 * and an exchange ratio. The only declared constructor copies all nineteen instance fields from
 * another instance, and clone() delegates to it. Each field is a primitive or an immutable String,
 * so a copy shares no mutable state with its source. Passing null to the constructor throws
 * NullPointerException on the first field read.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

/**
 * 账户积分
 *
 */
public class AccountResp implements Serializable {
    private static final long serialVersionUID = -358337072416775123L;

    /**
     * complete starts as true and the receive fields as empty strings, but the copy constructor
     * overwrites these initializers with the source's values.
     */
    private boolean complete = true;
    private String accountName;
    private String linkUrl;
    private String rank;
    private int type;
    private int accountType;

    /**
     * 用户等级晋升进度
     */
    private int ranksUpgradeProgress;
    private String avatar;
    /**
     * The empty-string defaults let callers read the contact fields without a null check, until a
     * setter stores null.
     */
    private String receiveName = "";
    private String receiveMobile = "";
    private String receiveAddr = "";

    /**
     * 评价类的用户任务入口小红点气泡数字
     */
    private int evaluationRedDotNumber;

    private String icon;

    /**
     * 支持的兑换方式
     */
    private String exchangeTypes;

    /**
     * 历史总分
     */
    private int totalPoint;
    /**
     * 当前积分余额
     */
    private int pointBalance;

    /**
     * 冻结积分
     */
    private int frozenPoints;

    /**
     * 是否已绑定银行卡信息
     */
    private boolean bindCard;

    /**
     * 积分对云币兑换比例
     */
    private int exRt;

    /**
     * When adding a field to the class it must also be copied here, or copies made through clone()
     * fall back to that field's default value.
     */
    public AccountResp(AccountResp accountResp) {
        accountName = accountResp.accountName;
        linkUrl = accountResp.linkUrl;
        rank = accountResp.rank;
        type = accountResp.type;
        accountType = accountResp.accountType;
        ranksUpgradeProgress = accountResp.ranksUpgradeProgress;
        avatar = accountResp.avatar;
        receiveName = accountResp.receiveName;
        receiveMobile = accountResp.receiveMobile;
        receiveAddr = accountResp.receiveAddr;
        complete = accountResp.complete;
        evaluationRedDotNumber = accountResp.evaluationRedDotNumber;
        icon = accountResp.icon;
        exchangeTypes = accountResp.exchangeTypes;
        totalPoint = accountResp.totalPoint;
        pointBalance = accountResp.pointBalance;
        frozenPoints = accountResp.frozenPoints;
        bindCard = accountResp.bindCard;
        exRt = accountResp.exRt;
    }

    public String getAccountName() {
        // This is the only getter with a null fallback: a null name reads as "", while the other
        // String getters can return null.
        return accountName == null ? "" : accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getEvaluationRedDotNumber() {
        return evaluationRedDotNumber;
    }

    public int getExRt() {
        return exRt;
    }

    public String getExchangeTypes() {
        return exchangeTypes;
    }

    public int getFrozenPoints() {
        return frozenPoints;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public String getRank() {
        return rank;
    }

    public int getRanksUpgradeProgress() {
        return ranksUpgradeProgress;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public int getType() {
        return type;
    }

    public boolean isBindCard() {
        return bindCard;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindCard(boolean bindCard) {
        this.bindCard = bindCard;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setEvaluationRedDotNumber(int evaluationRedDotNumber) {
        this.evaluationRedDotNumber = evaluationRedDotNumber;
    }

    public void setExRt(int exRt) {
        this.exRt = exRt;
    }

    public void setExchangeTypes(String exchangeTypes) {
        this.exchangeTypes = exchangeTypes;
    }

    public void setFrozenPoints(int frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Stores the balance as given; nothing ties it to totalPoint or frozenPoints, so callers
     * updating points must set each field themselves.
     */
    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRanksUpgradeProgress(int ranksUpgradeProgress) {
        this.ranksUpgradeProgress = ranksUpgradeProgress;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns a covariant AccountResp built by the copy constructor instead of Object.clone, so
     * the class need not implement Cloneable and no CloneNotSupportedException can arise.
     */
    @Override
    public AccountResp clone() {
        return new AccountResp(this);
    }
}
