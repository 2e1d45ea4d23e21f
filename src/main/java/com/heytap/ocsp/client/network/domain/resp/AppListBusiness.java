/*
 * Describes one app with its name, icon URL and a map of release channels. The data path runs from
 * artiListMap to one of four VersionBean slots (alpha, beta, rc, rls), then to that version's
 * artiList of ArtiListBean items, each describing one downloadable apk with its own download,
 * install and progress fields. The three nested types are static, so each can be built and
 * serialized without an outer instance, and each keeps its own serialVersionUID. Any object or
 * list along the path may be null when unset, so a reader walking it needs a null check at every
 * step.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class AppListBusiness implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appIconUrl;
    private String appName;
    /**
     * Holds the per-channel data; when null, none of the four VersionBean slots can be reached.
     */
    private ArtiListMapBean artiListMap;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public ArtiListMapBean getArtiListMap() {
        return artiListMap;
    }

    public void setArtiListMap(ArtiListMapBean artiListMap) {
        this.artiListMap = artiListMap;
    }

    /**
     * Fixes exactly four named slots rather than a map keyed by name, so adding another channel
     * means adding a field, getter and setter here.
     */
    public static class ArtiListMapBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each slot holds its own VersionBean instance; nothing copies or links them, so an update
         * to one slot leaves the others as they were.
         */
        private VersionBean alpha;
        private VersionBean beta;
        private VersionBean rc;
        private VersionBean rls;

        public VersionBean getAlpha() {
            return alpha;
        }

        public void setAlpha(VersionBean alpha) {
            this.alpha = alpha;
        }

        public VersionBean getBeta() {
            return beta;
        }

        public void setBeta(VersionBean beta) {
            this.beta = beta;
        }

        public VersionBean getRc() {
            return rc;
        }

        public void setRc(VersionBean rc) {
            this.rc = rc;
        }

        public VersionBean getRls() {
            return rls;
        }

        public void setRls(VersionBean rls) {
            this.rls = rls;
        }

        /**
         * Groups one channel's apk list with its summary fields; summary fields such as
         * versionName are stored separately from the apk items and are never derived from them.
         */
        public static class VersionBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private List<ArtiListBean> artiList;
            /**
             * An int code, read as 0 when unset; the meaning of its values is not defined here.
             */
            private int artiSubscribeStatus;
            /**
             * buildTime and updateTime are plain Strings with no format check.
             */
            private String buildTime;
            /**
             * An int, so a count past Integer.MAX_VALUE would wrap to a negative number;
             * AppSearchResp keeps its download count as a String instead.
             */
            private int downLoadNum;
            private String updateTime;
            private String versionName;

            public List<ArtiListBean> getArtiList() {
                return artiList;
            }

            public void setArtiList(List<ArtiListBean> artiList) {
                this.artiList = artiList;
            }

            public int getArtiSubscribeStatus() {
                return artiSubscribeStatus;
            }

            public void setArtiSubscribeStatus(int artiSubscribeStatus) {
                this.artiSubscribeStatus = artiSubscribeStatus;
            }

            public String getBuildTime() {
                return buildTime;
            }

            public void setBuildTime(String buildTime) {
                this.buildTime = buildTime;
            }

            public int getDownLoadNum() {
                return downLoadNum;
            }

            public void setDownLoadNum(int downLoadNum) {
                this.downLoadNum = downLoadNum;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            /**
             * Describes one apk: its identity, size and version text, permission codes, and
             * mutable fields (install, progress, state, expand) that can be changed in place
             * through setters while the item sits in the list.
             */
            public static class ArtiListBean implements Serializable {
                private static final long serialVersionUID = 1L;

                private String apkName;
                /**
                 * A long, so values above Integer.MAX_VALUE fit; AppHistoryResp uses long too,
                 * while ArtifactBasicInfoResp holds size as a double.
                 */
                private long apkSize;
                private String apkVersionCode;
                private String apkVersionName;
                private int artifactStatus;
                /**
                 * canDownload and canInstall are ints, not booleans, so a caller must compare them
                 * with specific codes; downloadMsg is a separate String and is not set from
                 * either.
                 */
                private int canDownload;
                private int canInstall;
                private String downloadMsg;
                private String fileName;
                /**
                 * Unlike canInstall, install is a boolean; the two are stored separately and
                 * nothing here keeps them consistent.
                 */
                private boolean install;
                private String ocsDownloadUrl;
                private String packageName;
                /**
                 * No range is enforced, so a value like -1 or 250 is kept as set; a caller showing
                 * it must bound it itself.
                 */
                private int progress;
                private int state;
                /**
                 * apkId is a String here as in AppHistoryResp, so ids from both types can be
                 * compared with equals, not ==.
                 */
                private String apkId;
                private String versionDesc;
                /**
                 * A plain boolean that starts false and is not read by any logic here; it changes
                 * only through setExpand.
                 */
                private boolean expand;

                public String getApkName() {
                    return apkName;
                }

                public void setApkName(String apkName) {
                    this.apkName = apkName;
                }

                public long getApkSize() {
                    return apkSize;
                }

                public void setApkSize(long apkSize) {
                    this.apkSize = apkSize;
                }

                public String getApkVersionCode() {
                    return apkVersionCode;
                }

                public void setApkVersionCode(String apkVersionCode) {
                    this.apkVersionCode = apkVersionCode;
                }

                public String getApkVersionName() {
                    return apkVersionName;
                }

                public void setApkVersionName(String apkVersionName) {
                    this.apkVersionName = apkVersionName;
                }

                public int getArtifactStatus() {
                    return artifactStatus;
                }

                public void setArtifactStatus(int artifactStatus) {
                    this.artifactStatus = artifactStatus;
                }

                public int getCanDownload() {
                    return canDownload;
                }

                public void setCanDownload(int canDownload) {
                    this.canDownload = canDownload;
                }

                public int getCanInstall() {
                    return canInstall;
                }

                public void setCanInstall(int canInstall) {
                    this.canInstall = canInstall;
                }

                public String getDownloadMsg() {
                    return downloadMsg;
                }

                public void setDownloadMsg(String downloadMsg) {
                    this.downloadMsg = downloadMsg;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public boolean isInstall() {
                    return install;
                }

                public void setInstall(boolean install) {
                    this.install = install;
                }

                public String getOcsDownloadUrl() {
                    return ocsDownloadUrl;
                }

                public void setOcsDownloadUrl(String ocsDownloadUrl) {
                    this.ocsDownloadUrl = ocsDownloadUrl;
                }

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public int getProgress() {
                    return progress;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getApkId() {
                    return apkId;
                }

                public void setApkId(String apkId) {
                    this.apkId = apkId;
                }

                public String getVersionDesc() {
                    return versionDesc;
                }

                public void setVersionDesc(String versionDesc) {
                    this.versionDesc = versionDesc;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }
            }
        }
    }
}
