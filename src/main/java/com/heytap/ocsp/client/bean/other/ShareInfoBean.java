/*
 * Describes one share action: the content (title, description, QR and image links, an extra
 * string) and the list of ways it can be shared, each a nested ShareBean. All fields are plain
 * mutable values set and read through getters and setters.
 */
package com.heytap.ocsp.client.bean.other;

import java.util.List;

/**
 * What to share and the ways offered for it.
 */
public class ShareInfoBean {

    private int shareType;
    private String qrLink;
    private String imageLink;
    private String shareTitle;
    private String shareDesc;
    private String shareOther;
    /**
     * Stored by reference: setShare keeps the caller's list and getShare returns that same list,
     * so changes on either side are shared. It stays null until set, so iterate only after a null
     * check.
     */
    private List<ShareBean> share;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getQrLink() {
        return qrLink;
    }

    public void setQrLink(String qrLink) {
        this.qrLink = qrLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareOther() {
        return shareOther;
    }

    public void setShareOther(String shareOther) {
        this.shareOther = shareOther;
    }

    public List<ShareBean> getShare() {
        return share;
    }

    public void setShare(List<ShareBean> share) {
        this.share = share;
    }

    /**
     * A share target: way 1 TeamTalk, 2 other apps, 3 copy link.
     */
    public static class ShareBean {
        /**
         * way selects the target by the codes in the class comment, and no check rejects other
         * values. Unset it reads 0, which matches none of them.
         */
        private int way;
        private int typeIcon;
        private String typeName;

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public int getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(int typeIcon) {
            this.typeIcon = typeIcon;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
