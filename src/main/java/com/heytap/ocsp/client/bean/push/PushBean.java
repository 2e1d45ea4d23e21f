/*
 * Mutable holder for one pending push or link, filled through setters when the message arrives and
 * read later when its target can open. type and status are ints, id is a String and detailId a
 * long. pushObject holds a payload typed Object, so readers must cast it to the type they expect.
 */
package com.heytap.ocsp.client.bean.push;

/**
 * A push (or H5 link) kept until the app can open its target: the push type, the id of what it
 * points at and the texts that came with it.
 */
public class PushBean {

    private int type;
    private String id;
    /**
     * pushId has a getter but no setter, so this class never assigns it and it reads null unless
     * written by other means.
     */
    private String pushId;
    private String title;
    private String icon;
    private String message;
    private String privilege;
    private String introduction;
    private int status;
    private String signIdArr;
    private String source;
    private String invitecode;
    /**
     * A long, unlike the String ids beside it. Unset it reads 0.
     */
    private long detailId;
    /**
     * Typed Object, so a wrong cast on the value from getPushObject fails only at run time with
     * ClassCastException.
     */
    private Object pushObject;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSignIdArr() {
        return signIdArr;
    }

    public void setSignIdArr(String signIdArr) {
        this.signIdArr = signIdArr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public Object getPushObject() {
        return pushObject;
    }

    public void setPushObject(Object pushObject) {
        this.pushObject = pushObject;
    }
}
