/*
 * Stores OlcDraft objects as rows of one SQLite table through greenDAO's AbstractDao, which calls
 * the hooks defined here. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's 71 fields into an insert or update statement, and the two readEntity
 * methods build or refresh an entity from a cursor row. All of them depend on one shared column
 * order: a Properties ordinal N is cursor column offset+N and statement bind index N+1. Four list
 * fields are stored as TEXT through converter instances that the DAO holds, and each attached
 * entity receives the DaoSession given at construction.
 */
package com.heytap.ocsp.client.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.heytap.ocsp.client.dao.converter.BindScenesConfigConverter;
import com.heytap.ocsp.client.dao.converter.ListConverter;
import com.heytap.ocsp.client.dao.converter.ListOlcFileConverter;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.dao.entity.OlcFile;
import com.heytap.ocsp.client.dao.entity.OlcLabelKeyResp;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

import java.util.List;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "OLC_DRAFT".
*/
public class OlcDraftDao extends AbstractDao<OlcDraft, Long> {

    /**
     * The same table name appears again as a quoted literal inside createTable and dropTable, so
     * renaming the table means changing all three in step.
     */
    public static final String TABLENAME = "OLC_DRAFT";

    /**
     * Properties of entity OlcDraft.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only one whose primary-key flag is true, and it maps to "_id", the
         * INTEGER PRIMARY KEY AUTOINCREMENT column. The ordinal fixes the position everywhere
         * else: Id at ordinal 0 is read at cursor offset+0 and bound at index 1. Inserting a
         * property in the middle would shift every later ordinal, bind index and cursor offset, so
         * new columns belong at the end.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property LogType = new Property(2, String.class, "logType", false, "LOG_TYPE");
        /**
         * Boolean properties such as Sort map to INTEGER NOT NULL columns holding 0 or 1. In a
         * query condition, the value is compared against that stored integer.
         */
        public final static Property Sort = new Property(3, boolean.class, "sort", false, "SORT");
        public final static Property RequireImg = new Property(4, boolean.class, "requireImg", false, "REQUIRE_IMG");
        public final static Property RequireVideo = new Property(5, boolean.class, "requireVideo", false, "REQUIRE_VIDEO");
        public final static Property OpenRecordScreen = new Property(6, boolean.class, "openRecordScreen", false, "OPEN_RECORD_SCREEN");
        public final static Property OtaVersion = new Property(7, String.class, "otaVersion", false, "OTA_VERSION");
        public final static Property OlcType = new Property(8, int.class, "olcType", false, "OLC_TYPE");
        public final static Property OlcStatus = new Property(9, int.class, "olcStatus", false, "OLC_STATUS");
        public final static Property ErrorMessage = new Property(10, String.class, "errorMessage", false, "ERROR_MESSAGE");
        /**
         * Properties with primitive Java types (boolean, int, long, double) get NOT NULL columns
         * in createTable, while String and list properties get nullable TEXT columns. This split
         * is why bindValues always binds primitives but skips null references.
         */
        public final static Property OlcRaiseTime = new Property(11, long.class, "olcRaiseTime", false, "OLC_RAISE_TIME");
        public final static Property Auto = new Property(12, boolean.class, "auto", false, "AUTO");
        public final static Property AutoFirst = new Property(13, boolean.class, "autoFirst", false, "AUTO_FIRST");
        public final static Property AppMustFill = new Property(14, int.class, "appMustFill", false, "APP_MUST_FILL");
        public final static Property Label = new Property(15, String.class, "label", false, "LABEL");
        public final static Property TabId = new Property(16, int.class, "tabId", false, "TAB_ID");
        public final static Property Des = new Property(17, String.class, "des", false, "DES");
        public final static Property OriginalFeedbackId = new Property(18, String.class, "originalFeedbackId", false, "ORIGINAL_FEEDBACK_ID");
        public final static Property OriginalId = new Property(19, long.class, "originalId", false, "ORIGINAL_ID");
        public final static Property TestStep = new Property(20, String.class, "testStep", false, "TEST_STEP");
        public final static Property WarmReminder = new Property(21, String.class, "warmReminder", false, "WARM_REMINDER");
        public final static Property SelectMustRequireVideo = new Property(22, boolean.class, "selectMustRequireVideo", false, "SELECT_MUST_REQUIRE_VIDEO");
        public final static Property RequireMessage = new Property(23, String.class, "requireMessage", false, "REQUIRE_MESSAGE");
        public final static Property ScreenRecording = new Property(24, boolean.class, "screenRecording", false, "SCREEN_RECORDING");
        public final static Property ScreenRecordDes = new Property(25, String.class, "screenRecordDes", false, "SCREEN_RECORD_DES");
        public final static Property ViewDes = new Property(26, String.class, "viewDes", false, "VIEW_DES");
        public final static Property NearErrorView = new Property(27, boolean.class, "nearErrorView", false, "NEAR_ERROR_VIEW");
        public final static Property ErrorNumView = new Property(28, boolean.class, "errorNumView", false, "ERROR_NUM_VIEW");
        public final static Property ShowAppView = new Property(29, boolean.class, "showAppView", false, "SHOW_APP_VIEW");
        public final static Property SwitchManual = new Property(30, boolean.class, "switchManual", false, "SWITCH_MANUAL");
        public final static Property ScenesId = new Property(31, int.class, "scenesId", false, "SCENES_ID");
        public final static Property ScenesInfo = new Property(32, String.class, "scenesInfo", false, "SCENES_INFO");
        public final static Property DetailFault = new Property(33, String.class, "detailFault", false, "DETAIL_FAULT");
        public final static Property ConnectLogId = new Property(34, String.class, "connectLogId", false, "CONNECT_LOG_ID");
        public final static Property RecaptureMasterId = new Property(35, String.class, "recaptureMasterId", false, "RECAPTURE_MASTER_ID");
        public final static Property ShowConnectLogId = new Property(36, boolean.class, "showConnectLogId", false, "SHOW_CONNECT_LOG_ID");
        public final static Property MastConnectLogId = new Property(37, boolean.class, "mastConnectLogId", false, "MAST_CONNECT_LOG_ID");
        public final static Property CanChangeScenes = new Property(38, boolean.class, "canChangeScenes", false, "CAN_CHANGE_SCENES");
        public final static Property Feature = new Property(39, String.class, "feature", false, "FEATURE");
        /**
         * The Property type here is String even though the entity field is a list, because the
         * column holds the converter's text form. The same holds for TemDes, SelectFiles and
         * OlcLabels. Query conditions on these four properties therefore compare against the
         * stored text, not against list elements.
         */
        public final static Property BindScenesConfigList = new Property(40, String.class, "bindScenesConfigList", false, "BIND_SCENES_CONFIG_LIST");
        public final static Property DownTime = new Property(41, long.class, "downTime", false, "DOWN_TIME");
        public final static Property ErrorTimeType = new Property(42, int.class, "errorTimeType", false, "ERROR_TIME_TYPE");
        public final static Property SubmitTime = new Property(43, long.class, "submitTime", false, "SUBMIT_TIME");
        public final static Property DownFrequency = new Property(44, int.class, "downFrequency", false, "DOWN_FREQUENCY");
        public final static Property DownAppPackage = new Property(45, String.class, "downAppPackage", false, "DOWN_APP_PACKAGE");
        public final static Property DownAppPackageName = new Property(46, String.class, "downAppPackageName", false, "DOWN_APP_PACKAGE_NAME");
        public final static Property DraftCreateTime = new Property(47, long.class, "draftCreateTime", false, "DRAFT_CREATE_TIME");
        public final static Property TemDes = new Property(48, String.class, "temDes", false, "TEM_DES");
        public final static Property ModuleIcon = new Property(49, String.class, "moduleIcon", false, "MODULE_ICON");
        public final static Property Duration = new Property(50, long.class, "duration", false, "DURATION");
        /**
         * Progress is the only REAL column. It is the one value written with bindDouble and read
         * with getDouble; every other primitive uses bindLong and getLong, getInt or getShort.
         */
        public final static Property Progress = new Property(51, double.class, "progress", false, "PROGRESS");
        public final static Property FileName = new Property(52, String.class, "fileName", false, "FILE_NAME");
        public final static Property LocalPath = new Property(53, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Size = new Property(54, long.class, "size", false, "SIZE");
        public final static Property RepeatOrderId = new Property(55, long.class, "repeatOrderId", false, "REPEAT_ORDER_ID");
        public final static Property RepeatOrderIndex = new Property(56, int.class, "repeatOrderIndex", false, "REPEAT_ORDER_INDEX");
        public final static Property RepeatOrderTitle = new Property(57, String.class, "repeatOrderTitle", false, "REPEAT_ORDER_TITLE");
        public final static Property RepeatOrderDesc = new Property(58, String.class, "repeatOrderDesc", false, "REPEAT_ORDER_DESC");
        public final static Property TaskUUid = new Property(59, String.class, "taskUUid", false, "TASK_UUID");
        public final static Property FileKey = new Property(60, String.class, "fileKey", false, "FILE_KEY");
        public final static Property UploadType = new Property(61, int.class, "uploadType", false, "UPLOAD_TYPE");
        public final static Property RequireLocation = new Property(62, boolean.class, "requireLocation", false, "REQUIRE_LOCATION");
        public final static Property RequireSim = new Property(63, boolean.class, "requireSim", false, "REQUIRE_SIM");
        public final static Property SimInfo = new Property(64, String.class, "simInfo", false, "SIM_INFO");
        public final static Property Location = new Property(65, String.class, "location", false, "LOCATION");
        public final static Property LocLat = new Property(66, String.class, "locLat", false, "LOC_LAT");
        public final static Property LocLng = new Property(67, String.class, "locLng", false, "LOC_LNG");
        public final static Property ApplicationInfo = new Property(68, String.class, "applicationInfo", false, "APPLICATION_INFO");
        public final static Property SelectFiles = new Property(69, String.class, "selectFiles", false, "SELECT_FILES");
        /**
         * OlcLabels has the highest ordinal, 70, so the table has 71 columns, bind indices run
         * from 1 to 71, and cursor reads run from offset+0 to offset+70.
         */
        public final static Property OlcLabels = new Property(70, String.class, "olcLabels", false, "OLC_LABELS");
    }

    /**
     * Holds the session passed to the two-argument constructor and stays null after the
     * one-argument constructor. attachEntity passes this value to every entity it handles, so
     * entities attached by a session-less DAO receive null.
     */
    private DaoSession daoSession;

    /**
     * One converter instance per stored list field, each used both when writing and when reading.
     * It turns the BindScenesConfig list into the TEXT stored at ordinal 40 and back again.
     * bindValues and readEntity must call the same instance's pair of methods, or a stored value
     * may not read back.
     */
    private final BindScenesConfigConverter bindScenesConfigListConverter = new BindScenesConfigConverter();
    /**
     * Converts the List<String> of the temDes field to and from the TEXT column at ordinal 48.
     */
    private final ListConverter temDesConverter = new ListConverter();
    /**
     * Converts the List<OlcFile> of selectFiles to and from the TEXT column at ordinal 69.
     */
    private final ListOlcFileConverter selectFilesConverter = new ListOlcFileConverter();
    /**
     * Converts the OlcLabelKeyResp list to and from the TEXT column at ordinal 70. The converter
     * class is nested in OlcLabelKeyResp rather than in the converter package.
     */
    private final OlcLabelKeyResp.OlcLabelKeyRespListConverter olcLabelsConverter = new OlcLabelKeyResp.OlcLabelKeyRespListConverter();

    /**
     * Leaves daoSession null, so attachEntity will hand null to each entity.
     */
    public OlcDraftDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session both to AbstractDao and to the local field, which is the only value
     * attachEntity forwards to entities.
     */
    public OlcDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix carries its own trailing space, giving "CREATE TABLE
        // IF NOT EXISTS "OLC_DRAFT" (". Calling createTable on a database that already has the
        // table then does nothing. With false, the prefix is empty and SQLite rejects the
        // statement if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order; the trailing numbers are those ordinals.
        // Every primitive column is NOT NULL, which bindValues satisfies by always binding
        // primitives. AUTOINCREMENT makes SQLite hand out ids above any id ever used in the table,
        // so a deleted draft's id is not given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"OLC_DRAFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"LOG_TYPE\" TEXT," + // 2: logType
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"REQUIRE_IMG\" INTEGER NOT NULL ," + // 4: requireImg
                "\"REQUIRE_VIDEO\" INTEGER NOT NULL ," + // 5: requireVideo
                "\"OPEN_RECORD_SCREEN\" INTEGER NOT NULL ," + // 6: openRecordScreen
                "\"OTA_VERSION\" TEXT," + // 7: otaVersion
                "\"OLC_TYPE\" INTEGER NOT NULL ," + // 8: olcType
                "\"OLC_STATUS\" INTEGER NOT NULL ," + // 9: olcStatus
                "\"ERROR_MESSAGE\" TEXT," + // 10: errorMessage
                "\"OLC_RAISE_TIME\" INTEGER NOT NULL ," + // 11: olcRaiseTime
                "\"AUTO\" INTEGER NOT NULL ," + // 12: auto
                "\"AUTO_FIRST\" INTEGER NOT NULL ," + // 13: autoFirst
                "\"APP_MUST_FILL\" INTEGER NOT NULL ," + // 14: appMustFill
                "\"LABEL\" TEXT," + // 15: label
                "\"TAB_ID\" INTEGER NOT NULL ," + // 16: tabId
                "\"DES\" TEXT," + // 17: des
                "\"ORIGINAL_FEEDBACK_ID\" TEXT," + // 18: originalFeedbackId
                "\"ORIGINAL_ID\" INTEGER NOT NULL ," + // 19: originalId
                "\"TEST_STEP\" TEXT," + // 20: testStep
                "\"WARM_REMINDER\" TEXT," + // 21: warmReminder
                "\"SELECT_MUST_REQUIRE_VIDEO\" INTEGER NOT NULL ," + // 22: selectMustRequireVideo
                "\"REQUIRE_MESSAGE\" TEXT," + // 23: requireMessage
                "\"SCREEN_RECORDING\" INTEGER NOT NULL ," + // 24: screenRecording
                "\"SCREEN_RECORD_DES\" TEXT," + // 25: screenRecordDes
                "\"VIEW_DES\" TEXT," + // 26: viewDes
                "\"NEAR_ERROR_VIEW\" INTEGER NOT NULL ," + // 27: nearErrorView
                "\"ERROR_NUM_VIEW\" INTEGER NOT NULL ," + // 28: errorNumView
                "\"SHOW_APP_VIEW\" INTEGER NOT NULL ," + // 29: showAppView
                "\"SWITCH_MANUAL\" INTEGER NOT NULL ," + // 30: switchManual
                "\"SCENES_ID\" INTEGER NOT NULL ," + // 31: scenesId
                "\"SCENES_INFO\" TEXT," + // 32: scenesInfo
                "\"DETAIL_FAULT\" TEXT," + // 33: detailFault
                "\"CONNECT_LOG_ID\" TEXT," + // 34: connectLogId
                "\"RECAPTURE_MASTER_ID\" TEXT," + // 35: recaptureMasterId
                "\"SHOW_CONNECT_LOG_ID\" INTEGER NOT NULL ," + // 36: showConnectLogId
                "\"MAST_CONNECT_LOG_ID\" INTEGER NOT NULL ," + // 37: mastConnectLogId
                "\"CAN_CHANGE_SCENES\" INTEGER NOT NULL ," + // 38: canChangeScenes
                "\"FEATURE\" TEXT," + // 39: feature
                "\"BIND_SCENES_CONFIG_LIST\" TEXT," + // 40: bindScenesConfigList
                "\"DOWN_TIME\" INTEGER NOT NULL ," + // 41: downTime
                "\"ERROR_TIME_TYPE\" INTEGER NOT NULL ," + // 42: errorTimeType
                "\"SUBMIT_TIME\" INTEGER NOT NULL ," + // 43: submitTime
                "\"DOWN_FREQUENCY\" INTEGER NOT NULL ," + // 44: downFrequency
                "\"DOWN_APP_PACKAGE\" TEXT," + // 45: downAppPackage
                "\"DOWN_APP_PACKAGE_NAME\" TEXT," + // 46: downAppPackageName
                "\"DRAFT_CREATE_TIME\" INTEGER NOT NULL ," + // 47: draftCreateTime
                "\"TEM_DES\" TEXT," + // 48: temDes
                "\"MODULE_ICON\" TEXT," + // 49: moduleIcon
                "\"DURATION\" INTEGER NOT NULL ," + // 50: duration
                "\"PROGRESS\" REAL NOT NULL ," + // 51: progress
                "\"FILE_NAME\" TEXT," + // 52: fileName
                "\"LOCAL_PATH\" TEXT," + // 53: localPath
                "\"SIZE\" INTEGER NOT NULL ," + // 54: size
                "\"REPEAT_ORDER_ID\" INTEGER NOT NULL ," + // 55: repeatOrderId
                "\"REPEAT_ORDER_INDEX\" INTEGER NOT NULL ," + // 56: repeatOrderIndex
                "\"REPEAT_ORDER_TITLE\" TEXT," + // 57: repeatOrderTitle
                "\"REPEAT_ORDER_DESC\" TEXT," + // 58: repeatOrderDesc
                "\"TASK_UUID\" TEXT," + // 59: taskUUid
                "\"FILE_KEY\" TEXT," + // 60: fileKey
                "\"UPLOAD_TYPE\" INTEGER NOT NULL ," + // 61: uploadType
                "\"REQUIRE_LOCATION\" INTEGER NOT NULL ," + // 62: requireLocation
                "\"REQUIRE_SIM\" INTEGER NOT NULL ," + // 63: requireSim
                "\"SIM_INFO\" TEXT," + // 64: simInfo
                "\"LOCATION\" TEXT," + // 65: location
                "\"LOC_LAT\" TEXT," + // 66: locLat
                "\"LOC_LNG\" TEXT," + // 67: locLng
                "\"APPLICATION_INFO\" TEXT," + // 68: applicationInfo
                "\"SELECT_FILES\" TEXT," + // 69: selectFiles
                "\"OLC_LABELS\" TEXT);"); // 70: olcLabels
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement reads "DROP TABLE IF EXISTS "OLC_DRAFT"" and succeeds
        // when the table is absent; with false, SQLite raises an error in that case. Either way,
        // every stored draft is removed with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLC_DRAFT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity, binding each value at its property
     * ordinal plus one. For example, feature at ordinal 39 goes to index 40. The statement's
     * parameter order must match createTable's column order, so both bindValues overloads and both
     * readEntity methods must change together with the schema.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OlcDraft entity) {
        // Clearing first sets every parameter back to NULL. The null-guarded string and list binds
        // below skip null fields, so without this step a reused statement would keep the previous
        // entity's value in those positions.
        stmt.clearBindings();
 
        // A null id is left unbound, so NULL goes into the INTEGER PRIMARY KEY column and SQLite
        // chooses the id. updateKeyAfterInsert then copies that id into the entity. A non-null id
        // is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null string is skipped and stored as NULL, and readEntity maps NULL back to null, so
        // null round-trips. An empty string is bound as empty text and reads back as "", not null.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(3, logType);
        }
        // Booleans are stored as 1 or 0. For example, sort=true binds 1L at index 4, and
        // readEntity later reads offset+3 with getShort, where 1 != 0 gives true again.
        stmt.bindLong(4, entity.getSort() ? 1L: 0L);
        stmt.bindLong(5, entity.getRequireImg() ? 1L: 0L);
        stmt.bindLong(6, entity.getRequireVideo() ? 1L: 0L);
        stmt.bindLong(7, entity.getOpenRecordScreen() ? 1L: 0L);
 
        String otaVersion = entity.getOtaVersion();
        if (otaVersion != null) {
            stmt.bindString(8, otaVersion);
        }
        // Int fields such as olcType are widened to long by bindLong. readEntity reads them back
        // with getInt, so stored values stay within int range only if they were written from these
        // int getters.
        stmt.bindLong(9, entity.getOlcType());
        stmt.bindLong(10, entity.getOlcStatus());
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(11, errorMessage);
        }
        // Long fields such as olcRaiseTime are bound unchanged and always present, because the
        // column is NOT NULL. An unset field on the entity is stored as whatever default the
        // entity holds, not as NULL.
        stmt.bindLong(12, entity.getOlcRaiseTime());
        stmt.bindLong(13, entity.getAuto() ? 1L: 0L);
        stmt.bindLong(14, entity.getAutoFirst() ? 1L: 0L);
        stmt.bindLong(15, entity.getAppMustFill());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(16, label);
        }
        stmt.bindLong(17, entity.getTabId());
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(18, des);
        }
 
        String originalFeedbackId = entity.getOriginalFeedbackId();
        if (originalFeedbackId != null) {
            stmt.bindString(19, originalFeedbackId);
        }
        // originalId is a primitive long bound at index 20, so the row always holds a number here
        // even when originalFeedbackId, bound just before, is NULL.
        stmt.bindLong(20, entity.getOriginalId());
 
        String testStep = entity.getTestStep();
        if (testStep != null) {
            stmt.bindString(21, testStep);
        }
 
        String warmReminder = entity.getWarmReminder();
        if (warmReminder != null) {
            stmt.bindString(22, warmReminder);
        }
        stmt.bindLong(23, entity.getSelectMustRequireVideo() ? 1L: 0L);
 
        String requireMessage = entity.getRequireMessage();
        if (requireMessage != null) {
            stmt.bindString(24, requireMessage);
        }
        stmt.bindLong(25, entity.getScreenRecording() ? 1L: 0L);
 
        String screenRecordDes = entity.getScreenRecordDes();
        if (screenRecordDes != null) {
            stmt.bindString(26, screenRecordDes);
        }
 
        String viewDes = entity.getViewDes();
        if (viewDes != null) {
            stmt.bindString(27, viewDes);
        }
        stmt.bindLong(28, entity.getNearErrorView() ? 1L: 0L);
        stmt.bindLong(29, entity.getErrorNumView() ? 1L: 0L);
        stmt.bindLong(30, entity.getShowAppView() ? 1L: 0L);
        stmt.bindLong(31, entity.getSwitchManual() ? 1L: 0L);
        // scenesId is an int bound at index 32 with no null check. The string scenesInfo that
        // follows at index 33 is optional.
        stmt.bindLong(32, entity.getScenesId());
 
        String scenesInfo = entity.getScenesInfo();
        if (scenesInfo != null) {
            stmt.bindString(33, scenesInfo);
        }
 
        String detailFault = entity.getDetailFault();
        if (detailFault != null) {
            stmt.bindString(34, detailFault);
        }
 
        String connectLogId = entity.getConnectLogId();
        if (connectLogId != null) {
            stmt.bindString(35, connectLogId);
        }
 
        String recaptureMasterId = entity.getRecaptureMasterId();
        if (recaptureMasterId != null) {
            stmt.bindString(36, recaptureMasterId);
        }
        stmt.bindLong(37, entity.getShowConnectLogId() ? 1L: 0L);
        stmt.bindLong(38, entity.getMastConnectLogId() ? 1L: 0L);
        stmt.bindLong(39, entity.getCanChangeScenes() ? 1L: 0L);
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(40, feature);
        }
 
        // Only a non-null list is passed to the converter, and its text result is bound at index
        // 41, matching ordinal 40. A null list leaves the parameter NULL from clearBindings. An
        // empty list still goes through the converter, so the stored text depends on the
        // converter, not on this method.
        List<OlcModuleResp.ModelsBean.BindScenesConfig> bindScenesConfigList = entity.getBindScenesConfigList();
        if (bindScenesConfigList != null) {
            stmt.bindString(41, bindScenesConfigListConverter.convertToDatabaseValue(bindScenesConfigList));
        }
        // Ordinals 41 to 44 are all primitives bound unconditionally, which fills the four NOT
        // NULL columns DOWN_TIME through DOWN_FREQUENCY on every insert and update.
        stmt.bindLong(42, entity.getDownTime());
        stmt.bindLong(43, entity.getErrorTimeType());
        stmt.bindLong(44, entity.getSubmitTime());
        stmt.bindLong(45, entity.getDownFrequency());
 
        String downAppPackage = entity.getDownAppPackage();
        if (downAppPackage != null) {
            stmt.bindString(46, downAppPackage);
        }
 
        String downAppPackageName = entity.getDownAppPackageName();
        if (downAppPackageName != null) {
            stmt.bindString(47, downAppPackageName);
        }
        // draftCreateTime is bound like any other long. Nothing here sets or checks it, so the
        // value written is whatever the entity currently holds.
        stmt.bindLong(48, entity.getDraftCreateTime());
 
        List<String> temDes = entity.getTemDes();
        if (temDes != null) {
            // temDes is bound at index 49 for ordinal 48. It is the second of four list fields
            // that reach the row only through a converter's convertToDatabaseValue.
            stmt.bindString(49, temDesConverter.convertToDatabaseValue(temDes));
        }
 
        String moduleIcon = entity.getModuleIcon();
        if (moduleIcon != null) {
            stmt.bindString(50, moduleIcon);
        }
        stmt.bindLong(51, entity.getDuration());
        // The only bindDouble call in this method, matching the REAL type of the PROGRESS column.
        stmt.bindDouble(52, entity.getProgress());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(53, fileName);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(54, localPath);
        }
        // size, repeatOrderId and repeatOrderIndex are primitives bound unconditionally at indices
        // 55 to 57, so these NOT NULL columns always get a value.
        stmt.bindLong(55, entity.getSize());
        stmt.bindLong(56, entity.getRepeatOrderId());
        stmt.bindLong(57, entity.getRepeatOrderIndex());
 
        String repeatOrderTitle = entity.getRepeatOrderTitle();
        if (repeatOrderTitle != null) {
            stmt.bindString(58, repeatOrderTitle);
        }
 
        String repeatOrderDesc = entity.getRepeatOrderDesc();
        if (repeatOrderDesc != null) {
            stmt.bindString(59, repeatOrderDesc);
        }
 
        String taskUUid = entity.getTaskUUid();
        if (taskUUid != null) {
            stmt.bindString(60, taskUUid);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(61, fileKey);
        }
        // uploadType and the two booleans after it fill indices 62 to 64. All of them are NOT NULL
        // columns and never skipped.
        stmt.bindLong(62, entity.getUploadType());
        stmt.bindLong(63, entity.getRequireLocation() ? 1L: 0L);
        stmt.bindLong(64, entity.getRequireSim() ? 1L: 0L);
 
        String simInfo = entity.getSimInfo();
        if (simInfo != null) {
            stmt.bindString(65, simInfo);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(66, location);
        }
 
        String locLat = entity.getLocLat();
        if (locLat != null) {
            stmt.bindString(67, locLat);
        }
 
        String locLng = entity.getLocLng();
        if (locLng != null) {
            stmt.bindString(68, locLng);
        }
 
        String applicationInfo = entity.getApplicationInfo();
        if (applicationInfo != null) {
            stmt.bindString(69, applicationInfo);
        }
 
        List<OlcFile> selectFiles = entity.getSelectFiles();
        if (selectFiles != null) {
            // selectFiles goes through its own converter at index 70. A null list leaves the
            // column NULL, which readEntity turns back into a null list instead of calling the
            // converter.
            stmt.bindString(70, selectFilesConverter.convertToDatabaseValue(selectFiles));
        }
 
        List<OlcLabelKeyResp> olcLabels = entity.getOlcLabels();
        if (olcLabels != null) {
            // Index 71 is the last parameter, matching the final column OLC_LABELS at ordinal 70.
            // A new column would need the next index, 72, here and in the other overload.
            stmt.bindString(71, olcLabelsConverter.convertToDatabaseValue(olcLabels));
        }
    }

    /**
     * Performs the same binding on Android's framework SQLiteStatement instead of greenDAO's
     * DatabaseStatement wrapper. AbstractDao declares both overloads, so the two bodies must stay
     * identical in index, null handling and conversion; otherwise a row would be written
     * differently depending on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OlcDraft entity) {
        // This reset is needed here as well, because the guarded binds below leave positions
        // untouched when a field is null.
        stmt.clearBindings();
 
        // A null id again leaves index 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(3, logType);
        }
        // The four booleans at indices 4 to 7 are stored as 1L or 0L, exactly as in the other
        // overload.
        stmt.bindLong(4, entity.getSort() ? 1L: 0L);
        stmt.bindLong(5, entity.getRequireImg() ? 1L: 0L);
        stmt.bindLong(6, entity.getRequireVideo() ? 1L: 0L);
        stmt.bindLong(7, entity.getOpenRecordScreen() ? 1L: 0L);
 
        String otaVersion = entity.getOtaVersion();
        if (otaVersion != null) {
            stmt.bindString(8, otaVersion);
        }
        stmt.bindLong(9, entity.getOlcType());
        stmt.bindLong(10, entity.getOlcStatus());
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(11, errorMessage);
        }
        stmt.bindLong(12, entity.getOlcRaiseTime());
        stmt.bindLong(13, entity.getAuto() ? 1L: 0L);
        stmt.bindLong(14, entity.getAutoFirst() ? 1L: 0L);
        stmt.bindLong(15, entity.getAppMustFill());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(16, label);
        }
        stmt.bindLong(17, entity.getTabId());
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(18, des);
        }
 
        String originalFeedbackId = entity.getOriginalFeedbackId();
        if (originalFeedbackId != null) {
            stmt.bindString(19, originalFeedbackId);
        }
        stmt.bindLong(20, entity.getOriginalId());
 
        String testStep = entity.getTestStep();
        if (testStep != null) {
            stmt.bindString(21, testStep);
        }
 
        String warmReminder = entity.getWarmReminder();
        if (warmReminder != null) {
            stmt.bindString(22, warmReminder);
        }
        stmt.bindLong(23, entity.getSelectMustRequireVideo() ? 1L: 0L);
 
        String requireMessage = entity.getRequireMessage();
        if (requireMessage != null) {
            stmt.bindString(24, requireMessage);
        }
        stmt.bindLong(25, entity.getScreenRecording() ? 1L: 0L);
 
        String screenRecordDes = entity.getScreenRecordDes();
        if (screenRecordDes != null) {
            stmt.bindString(26, screenRecordDes);
        }
 
        String viewDes = entity.getViewDes();
        if (viewDes != null) {
            stmt.bindString(27, viewDes);
        }
        stmt.bindLong(28, entity.getNearErrorView() ? 1L: 0L);
        stmt.bindLong(29, entity.getErrorNumView() ? 1L: 0L);
        stmt.bindLong(30, entity.getShowAppView() ? 1L: 0L);
        stmt.bindLong(31, entity.getSwitchManual() ? 1L: 0L);
        stmt.bindLong(32, entity.getScenesId());
 
        String scenesInfo = entity.getScenesInfo();
        if (scenesInfo != null) {
            stmt.bindString(33, scenesInfo);
        }
 
        String detailFault = entity.getDetailFault();
        if (detailFault != null) {
            stmt.bindString(34, detailFault);
        }
 
        String connectLogId = entity.getConnectLogId();
        if (connectLogId != null) {
            stmt.bindString(35, connectLogId);
        }
 
        String recaptureMasterId = entity.getRecaptureMasterId();
        if (recaptureMasterId != null) {
            stmt.bindString(36, recaptureMasterId);
        }
        stmt.bindLong(37, entity.getShowConnectLogId() ? 1L: 0L);
        stmt.bindLong(38, entity.getMastConnectLogId() ? 1L: 0L);
        stmt.bindLong(39, entity.getCanChangeScenes() ? 1L: 0L);
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(40, feature);
        }
 
        // The converter runs during binding, before the statement executes. If
        // convertToDatabaseValue throws, the exception leaves bindValues with only some parameters
        // set.
        List<OlcModuleResp.ModelsBean.BindScenesConfig> bindScenesConfigList = entity.getBindScenesConfigList();
        if (bindScenesConfigList != null) {
            stmt.bindString(41, bindScenesConfigListConverter.convertToDatabaseValue(bindScenesConfigList));
        }
        stmt.bindLong(42, entity.getDownTime());
        stmt.bindLong(43, entity.getErrorTimeType());
        stmt.bindLong(44, entity.getSubmitTime());
        stmt.bindLong(45, entity.getDownFrequency());
 
        String downAppPackage = entity.getDownAppPackage();
        if (downAppPackage != null) {
            stmt.bindString(46, downAppPackage);
        }
 
        String downAppPackageName = entity.getDownAppPackageName();
        if (downAppPackageName != null) {
            stmt.bindString(47, downAppPackageName);
        }
        stmt.bindLong(48, entity.getDraftCreateTime());
 
        List<String> temDes = entity.getTemDes();
        if (temDes != null) {
            stmt.bindString(49, temDesConverter.convertToDatabaseValue(temDes));
        }
 
        String moduleIcon = entity.getModuleIcon();
        if (moduleIcon != null) {
            stmt.bindString(50, moduleIcon);
        }
        stmt.bindLong(51, entity.getDuration());
        // Progress is bound as a double at index 52, the same as in the DatabaseStatement
        // overload.
        stmt.bindDouble(52, entity.getProgress());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(53, fileName);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(54, localPath);
        }
        stmt.bindLong(55, entity.getSize());
        stmt.bindLong(56, entity.getRepeatOrderId());
        stmt.bindLong(57, entity.getRepeatOrderIndex());
 
        String repeatOrderTitle = entity.getRepeatOrderTitle();
        if (repeatOrderTitle != null) {
            stmt.bindString(58, repeatOrderTitle);
        }
 
        String repeatOrderDesc = entity.getRepeatOrderDesc();
        if (repeatOrderDesc != null) {
            stmt.bindString(59, repeatOrderDesc);
        }
 
        String taskUUid = entity.getTaskUUid();
        if (taskUUid != null) {
            stmt.bindString(60, taskUUid);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(61, fileKey);
        }
        stmt.bindLong(62, entity.getUploadType());
        stmt.bindLong(63, entity.getRequireLocation() ? 1L: 0L);
        stmt.bindLong(64, entity.getRequireSim() ? 1L: 0L);
 
        String simInfo = entity.getSimInfo();
        if (simInfo != null) {
            stmt.bindString(65, simInfo);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(66, location);
        }
 
        String locLat = entity.getLocLat();
        if (locLat != null) {
            stmt.bindString(67, locLat);
        }
 
        String locLng = entity.getLocLng();
        if (locLng != null) {
            stmt.bindString(68, locLng);
        }
 
        String applicationInfo = entity.getApplicationInfo();
        if (applicationInfo != null) {
            stmt.bindString(69, applicationInfo);
        }
 
        List<OlcFile> selectFiles = entity.getSelectFiles();
        if (selectFiles != null) {
            stmt.bindString(70, selectFilesConverter.convertToDatabaseValue(selectFiles));
        }
 
        List<OlcLabelKeyResp> olcLabels = entity.getOlcLabels();
        if (olcLabels != null) {
            // As in the other overload, index 71 closes the parameter list for ordinal 70.
            stmt.bindString(71, olcLabelsConverter.convertToDatabaseValue(olcLabels));
        }
    }

    /**
     * After AbstractDao's own handling, gives the entity this DAO's daoSession through
     * __setDaoSession. With the one-argument constructor the value passed is null.
     */
    @Override
    protected final void attachEntity(OlcDraft entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is the cursor column where this table's columns start; it is 0 for a plain select on
     * OLC_DRAFT and higher when other columns come first. The id sits at offset+0, and a NULL
     * there yields null rather than the number getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by passing all 71 columns positionally to OlcDraft's constructor, in
     * Property ordinal order. The constructor's parameter order must match exactly. Many
     * neighbouring parameters share a type (several Strings, several booleans), so a misordering
     * would still compile and silently swap fields.
     */
    @Override
    public OlcDraft readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first so that SQL NULL becomes Java null instead
        // of a getter's value for NULL. List columns reach their converter only when non-NULL.
        // Boolean columns are read with getShort and compared with 0, so any nonzero stored value,
        // for example 2, reads as true.
        OlcDraft entity = new OlcDraft( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logType
            cursor.getShort(offset + 3) != 0, // sort
            cursor.getShort(offset + 4) != 0, // requireImg
            cursor.getShort(offset + 5) != 0, // requireVideo
            cursor.getShort(offset + 6) != 0, // openRecordScreen
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // otaVersion
            cursor.getInt(offset + 8), // olcType
            cursor.getInt(offset + 9), // olcStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // errorMessage
            cursor.getLong(offset + 11), // olcRaiseTime
            cursor.getShort(offset + 12) != 0, // auto
            cursor.getShort(offset + 13) != 0, // autoFirst
            cursor.getInt(offset + 14), // appMustFill
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // label
            cursor.getInt(offset + 16), // tabId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // des
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // originalFeedbackId
            cursor.getLong(offset + 19), // originalId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // testStep
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // warmReminder
            cursor.getShort(offset + 22) != 0, // selectMustRequireVideo
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // requireMessage
            cursor.getShort(offset + 24) != 0, // screenRecording
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // screenRecordDes
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // viewDes
            cursor.getShort(offset + 27) != 0, // nearErrorView
            cursor.getShort(offset + 28) != 0, // errorNumView
            cursor.getShort(offset + 29) != 0, // showAppView
            cursor.getShort(offset + 30) != 0, // switchManual
            cursor.getInt(offset + 31), // scenesId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // scenesInfo
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // detailFault
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // connectLogId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // recaptureMasterId
            cursor.getShort(offset + 36) != 0, // showConnectLogId
            cursor.getShort(offset + 37) != 0, // mastConnectLogId
            cursor.getShort(offset + 38) != 0, // canChangeScenes
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // feature
            cursor.isNull(offset + 40) ? null : bindScenesConfigListConverter.convertToEntityProperty(cursor.getString(offset + 40)), // bindScenesConfigList
            cursor.getLong(offset + 41), // downTime
            cursor.getInt(offset + 42), // errorTimeType
            cursor.getLong(offset + 43), // submitTime
            cursor.getInt(offset + 44), // downFrequency
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // downAppPackage
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // downAppPackageName
            cursor.getLong(offset + 47), // draftCreateTime
            cursor.isNull(offset + 48) ? null : temDesConverter.convertToEntityProperty(cursor.getString(offset + 48)), // temDes
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // moduleIcon
            cursor.getLong(offset + 50), // duration
            cursor.getDouble(offset + 51), // progress
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // fileName
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // localPath
            cursor.getLong(offset + 54), // size
            cursor.getLong(offset + 55), // repeatOrderId
            cursor.getInt(offset + 56), // repeatOrderIndex
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // repeatOrderTitle
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // repeatOrderDesc
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // taskUUid
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // fileKey
            cursor.getInt(offset + 61), // uploadType
            cursor.getShort(offset + 62) != 0, // requireLocation
            cursor.getShort(offset + 63) != 0, // requireSim
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // simInfo
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // location
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // locLat
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // locLng
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // applicationInfo
            cursor.isNull(offset + 69) ? null : selectFilesConverter.convertToEntityProperty(cursor.getString(offset + 69)), // selectFiles
            cursor.isNull(offset + 70) ? null : olcLabelsConverter.convertToEntityProperty(cursor.getString(offset + 70)) // olcLabels
        );
        return entity;
    }
     

    /**
     * Overwrites every field of an existing instance from the row, id included, instead of
     * creating a new object. Each setter reads the same offset+ordinal column as the constructor
     * call above, so the two readEntity methods must be kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, OlcDraft entity, int offset) {
        // The id is taken from the row even for an instance that already has one. A row whose _id
        // is NULL would set it to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The same getShort-versus-zero rule as in the constructor path: 0 gives false, anything
        // else gives true.
        entity.setSort(cursor.getShort(offset + 3) != 0);
        entity.setRequireImg(cursor.getShort(offset + 4) != 0);
        entity.setRequireVideo(cursor.getShort(offset + 5) != 0);
        entity.setOpenRecordScreen(cursor.getShort(offset + 6) != 0);
        entity.setOtaVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOlcType(cursor.getInt(offset + 8));
        entity.setOlcStatus(cursor.getInt(offset + 9));
        entity.setErrorMessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOlcRaiseTime(cursor.getLong(offset + 11));
        entity.setAuto(cursor.getShort(offset + 12) != 0);
        entity.setAutoFirst(cursor.getShort(offset + 13) != 0);
        entity.setAppMustFill(cursor.getInt(offset + 14));
        entity.setLabel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTabId(cursor.getInt(offset + 16));
        entity.setDes(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOriginalFeedbackId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOriginalId(cursor.getLong(offset + 19));
        entity.setTestStep(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWarmReminder(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSelectMustRequireVideo(cursor.getShort(offset + 22) != 0);
        entity.setRequireMessage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setScreenRecording(cursor.getShort(offset + 24) != 0);
        entity.setScreenRecordDes(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setViewDes(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setNearErrorView(cursor.getShort(offset + 27) != 0);
        entity.setErrorNumView(cursor.getShort(offset + 28) != 0);
        entity.setShowAppView(cursor.getShort(offset + 29) != 0);
        entity.setSwitchManual(cursor.getShort(offset + 30) != 0);
        entity.setScenesId(cursor.getInt(offset + 31));
        entity.setScenesInfo(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDetailFault(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setConnectLogId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRecaptureMasterId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setShowConnectLogId(cursor.getShort(offset + 36) != 0);
        entity.setMastConnectLogId(cursor.getShort(offset + 37) != 0);
        entity.setCanChangeScenes(cursor.getShort(offset + 38) != 0);
        entity.setFeature(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // A NULL BIND_SCENES_CONFIG_LIST sets the field to null without calling the converter.
        // Otherwise the stored text is turned back into the list by the same converter instance
        // that produced it in bindValues.
        entity.setBindScenesConfigList(cursor.isNull(offset + 40) ? null : bindScenesConfigListConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setDownTime(cursor.getLong(offset + 41));
        entity.setErrorTimeType(cursor.getInt(offset + 42));
        entity.setSubmitTime(cursor.getLong(offset + 43));
        entity.setDownFrequency(cursor.getInt(offset + 44));
        entity.setDownAppPackage(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setDownAppPackageName(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setDraftCreateTime(cursor.getLong(offset + 47));
        // temDes follows the same rule at offset+48: NULL gives null, and anything else goes
        // through temDesConverter.
        entity.setTemDes(cursor.isNull(offset + 48) ? null : temDesConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setModuleIcon(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setDuration(cursor.getLong(offset + 50));
        // Progress is read back with getDouble at offset+51, matching the REAL column.
        entity.setProgress(cursor.getDouble(offset + 51));
        entity.setFileName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setLocalPath(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setSize(cursor.getLong(offset + 54));
        entity.setRepeatOrderId(cursor.getLong(offset + 55));
        entity.setRepeatOrderIndex(cursor.getInt(offset + 56));
        entity.setRepeatOrderTitle(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setRepeatOrderDesc(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setTaskUUid(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setFileKey(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setUploadType(cursor.getInt(offset + 61));
        entity.setRequireLocation(cursor.getShort(offset + 62) != 0);
        entity.setRequireSim(cursor.getShort(offset + 63) != 0);
        entity.setSimInfo(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setLocation(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setLocLat(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setLocLng(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setApplicationInfo(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setSelectFiles(cursor.isNull(offset + 69) ? null : selectFilesConverter.convertToEntityProperty(cursor.getString(offset + 69)));
        // Offset+70 is the last column read. It must stay aligned with bind index 71 in both
        // bindValues overloads.
        entity.setOlcLabels(cursor.isNull(offset + 70) ? null : olcLabelsConverter.convertToEntityProperty(cursor.getString(offset + 70)));
     }
    
    /**
     * rowId is the id SQLite reports for the inserted row. Because _id is declared INTEGER PRIMARY
     * KEY, that column is the rowid itself, so rowId equals the stored id. For example, inserting
     * into a new empty table with a null id gives rowId 1, and the entity's getId() then returns
     * 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(OlcDraft entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning null instead of dereferencing it.
     */
    @Override
    public Long getKey(OlcDraft entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity carries an id: false for a draft whose id was never set, true
     * once one is assigned or read from the database. Unlike getKey, it needs a non-null entity,
     * because it calls getId directly.
     */
    @Override
    public boolean hasKey(OlcDraft entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that OlcDraft rows can be updated in place, which the
     * single Long key identifying each row allows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
