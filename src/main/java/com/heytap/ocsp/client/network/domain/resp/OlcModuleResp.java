/*
 * Holds a module configuration split into two lists of ModelsBean, handModels and autoModels, and
 * also acts as a greenDAO entity, as shown by the DaoSession, generated DAO and DaoException
 * imports. An instance must be attached with __setDaoSession before delete, refresh or update.
 * Each of those three calls checks myDao first and throws DaoException when the object is
 * detached. ModelsBean describes one module through many display and requirement flags, and its
 * BindScenesConfig entries form a tree through childList.
 */
package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.dao.base.DaoSession;
import com.heytap.ocsp.client.dao.base.OlcModuleRespDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class OlcModuleResp implements Serializable {
    private static final long serialVersionUID = -7471032437496721478L;
    /**
     * id is a boxed Long, so it stays null until assigned, either by the caller or, in greenDAO's
     * usual handling, after an insert.
     */
    private Long id;

    private List<ModelsBean> handModels;

    private List<ModelsBean> autoModels;

    /**
     * daoSession and myDao are transient, so Java serialization skips them and Gson skips
     * transient fields by default. A copy rebuilt from either form is detached until
     * __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    private transient OlcModuleRespDao myDao;

    /**
     * The given lists are stored by reference, not copied. Later edits to them by the caller are
     * seen by this entity.
     */
    public OlcModuleResp(Long id, List<ModelsBean> handModels, List<ModelsBean> autoModels) {
        this.id = id;
        this.handModels = handModels;
        this.autoModels = autoModels;
    }

    /**
     * Leaves id and both lists null and the entity detached.
     */
    public OlcModuleResp() {
    }

    /**
     * Caches the DAO from the session so the delete, refresh and update calls need no lookup.
     * Passing null clears both fields, after which those calls throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOlcModuleRespDao() : null;
    }

    /**
     * Checking myDao first turns a detached call into a DaoException with a clear message instead
     * of a NullPointerException. The row is then deleted through the attached DAO.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this object's fields from the stored row through the attached DAO. Any unsaved local
     * changes are overwritten.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values back to the stored row through the attached DAO. It needs
     * the same attachment as delete.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public List<ModelsBean> getAutoModels() {
        return autoModels;
    }

    public void setAutoModels(List<ModelsBean> autoModels) {
        this.autoModels = autoModels;
    }

    public List<ModelsBean> getHandModels() {
        return handModels;
    }

    public void setHandModels(List<ModelsBean> handModels) {
        this.handModels = handModels;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "OlcModuleResp{" +
                "id=" + id +
                ", handModels=" + handModels +
                ", autoModels=" + autoModels +
                '}';
    }

    /**
     * Describes one selectable module: its type and names, which attachments or extra data it
     * requires, which views it shows, and its scene configuration trees.
     */
    public static class ModelsBean implements Serializable {
        private static final long serialVersionUID = -1434031267112738672L;


        private String type;
        private boolean logType;
        private String icon;
        /**
         * switchManual, requireImg, requireVideo, testStep, warmReminder and
         * selectMustRequireVideo have package access. Same-package code can change them without
         * going through the setters.
         */
        boolean switchManual = false;
        boolean requireImg;
        boolean requireVideo;
        String testStep;
        String warmReminder;

        boolean selectMustRequireVideo;
        private boolean screenRecording;
        private String screenRecordDes;
        private String viewDes;
        private boolean nearErrorView;
        private boolean errorNumView;
        private boolean showAppView;
        /**
         * Each element is the root of a BindScenesConfig tree whose children come from
         * getChildList.
         */
        private List<BindScenesConfig> bindScenesConfigList;
        private List<String> temDesList;
        private String typeName;
        /**
         * The explicit false initializers match the Java default. A field left out of the JSON
         * still reads as false.
         */
        private boolean requireLocation = false;
        private boolean requireSim = false;

        /**
         * The text covers display and requirement fields and appends the two lists through their
         * elements' toString. logType is printed inside quotes even though it is a boolean.
         */
        @Override
        public String toString() {
            return "ModelsBean{" +
                    "typeName='" + typeName + '\'' +
                    ", type='" + type + '\'' +
                    ", logType='" + logType + '\'' +
                    ", icon='" + icon + '\'' +
                    ", requireImg=" + requireImg +
                    ", requireVideo=" + requireVideo +
                    ", testStep='" + testStep + '\'' +
                    ", warmReminder='" + warmReminder + '\'' +
                    ", selectMustRequireVideo=" + selectMustRequireVideo +
                    ", screenRecording=" + screenRecording +
                    ", screenRecordDes='" + screenRecordDes + '\'' +
                    ", viewDes='" + viewDes + '\'' +
                    ", nearErrorView=" + nearErrorView +
                    ", errorNumView=" + errorNumView +
                    ", showAppView=" + showAppView +
                    ", bindScenesConfigList=" + bindScenesConfigList +
                    ", temDesList=" + temDesList +
                    ", requireLocation=" + requireLocation +
                    ", requireSim=" + requireSim +
                    '}';
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isLogType() {
            return logType;
        }

        public void setLogType(boolean logType) {
            this.logType = logType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isRequireImg() {
            return requireImg;
        }

        public void setRequireImg(boolean requireImg) {
            this.requireImg = requireImg;
        }

        public boolean isRequireVideo() {
            return requireVideo;
        }

        public void setRequireVideo(boolean requireVideo) {
            this.requireVideo = requireVideo;
        }

        public String getTestStep() {
            return testStep;
        }

        public void setTestStep(String testStep) {
            this.testStep = testStep;
        }

        public String getWarmReminder() {
            return warmReminder;
        }

        public void setWarmReminder(String warmReminder) {
            this.warmReminder = warmReminder;
        }

        public boolean isSelectMustRequireVideo() {
            return selectMustRequireVideo;
        }

        public void setSelectMustRequireVideo(boolean selectMustRequireVideo) {
            this.selectMustRequireVideo = selectMustRequireVideo;
        }

        public boolean isScreenRecording() {
            return screenRecording;
        }

        public void setScreenRecording(boolean screenRecording) {
            this.screenRecording = screenRecording;
        }

        public String getScreenRecordDes() {
            return screenRecordDes;
        }

        public void setScreenRecordDes(String screenRecordDes) {
            this.screenRecordDes = screenRecordDes;
        }

        public String getViewDes() {
            return viewDes;
        }

        public void setViewDes(String viewDes) {
            this.viewDes = viewDes;
        }

        public boolean isNearErrorView() {
            return nearErrorView;
        }

        public void setNearErrorView(boolean nearErrorView) {
            this.nearErrorView = nearErrorView;
        }

        public boolean isErrorNumView() {
            return errorNumView;
        }

        public void setErrorNumView(boolean errorNumView) {
            this.errorNumView = errorNumView;
        }

        public boolean isShowAppView() {
            return showAppView;
        }

        public void setShowAppView(boolean showAppView) {
            this.showAppView = showAppView;
        }

        public List<BindScenesConfig> getBindScenesConfigList() {
            return bindScenesConfigList;
        }

        public void setBindScenesConfigList(List<BindScenesConfig> bindScenesConfigList) {
            this.bindScenesConfigList = bindScenesConfigList;
        }

        public List<String> getTemDesList() {
            return temDesList;
        }

        public void setTemDesList(List<String> temDesList) {
            this.temDesList = temDesList;
        }

        public boolean isRequireLocation() {
            return requireLocation;
        }

        public void setRequireLocation(boolean requireLocation) {
            this.requireLocation = requireLocation;
        }

        public boolean isRequireSim() {
            return requireSim;
        }

        public void setRequireSim(boolean requireSim) {
            this.requireSim = requireSim;
        }

        /**
         * These fields are declared after the methods, but declaration position has no effect on
         * Gson binding or Java serialization.
         */
        private boolean auto;
        private String requireMessage;

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }

        public boolean isSwitchManual() {
            return switchManual;
        }

        public void setSwitchManual(boolean switchManual) {
            this.switchManual = switchManual;
        }

        public String getRequireMessage() {
            return requireMessage;
        }

        public void setRequireMessage(String requireMessage) {
            this.requireMessage = requireMessage;
        }

        /**
         * A node in a scene configuration tree. childList nests further nodes of the same type to
         * any depth.
         */
        public static class BindScenesConfig implements Serializable {
            private static final long serialVersionUID = -7380221235616950747L;

            /**
             * Both connect-log flags default to false unless the JSON or a setter sets them.
             */
            private boolean showConnectLogId = false;
            private boolean mastConnectLogId = false;

            private String name;
            private String title;
            private String type;
            private String item1;
            private List<BindScenesConfig> childList;
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getItem1() {
                return item1;
            }

            public void setItem1(String item1) {
                this.item1 = item1;
            }

            public boolean isShowConnectLogId() {
                return showConnectLogId;
            }

            public boolean isMastConnectLogId() {
                return mastConnectLogId;
            }

            public void setShowConnectLogId(boolean showConnectLogId) {
                this.showConnectLogId = showConnectLogId;
            }

            public void setMastConnectLogId(boolean mastConnectLogId) {
                this.mastConnectLogId = mastConnectLogId;
            }

            /**
             * A null childList yields a new empty ArrayList on every call. Elements added to that
             * returned list are lost, so children must be attached with setChildList. For example,
             * getChildList().add(x) on a node without children stores nothing.
             */
            public List<BindScenesConfig> getChildList() {
                return childList == null ? new ArrayList<>() : childList;
            }

            public void setChildList(List<BindScenesConfig> childList) {
                this.childList = childList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * childList is read directly rather than through getChildList, so a node without
             * children prints "childList=null". Deep trees print recursively into one long string.
             */
            @Override
            public String toString() {
                return "BindScenesConfig{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        ", item1='" + item1 + '\'' +
                        ", childList=" + childList +
                        '}';
            }
        }
    }

}
