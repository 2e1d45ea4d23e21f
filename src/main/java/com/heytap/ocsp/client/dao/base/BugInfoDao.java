/*
 * Persists BugInfo objects in the 48-column BUG_INFO table and reads them back, either alone or
 * joined with their AppInfo row. Plain values are bound by index in bindValues and read back by
 * position in readEntity. Region and the list fields pass through converter objects that turn them
 * into and out of TEXT, booleans become 1 or 0, and dates become epoch milliseconds. The
 * deep-loading methods build one cached SELECT that left-joins APP_INFO on APP_ID, read the
 * BugInfo columns first and the AppInfo columns after them, then attach the result with setApp.
 * Those methods and attachEntity rely on the DaoSession given to the two-argument constructor.
 */
package com.heytap.ocsp.client.dao.base;

import java.util.List;
import java.util.ArrayList;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.heytap.ocsp.client.dao.converter.ListConverter;
import com.heytap.ocsp.client.dao.converter.ListBizAppLogInfoConverter;
import com.heytap.ocsp.client.dao.converter.RegionConverter;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;
import com.heytap.ocsp.client.network.domain.resp.RegionResp;
import com.heytap.ocsp.client.dao.entity.BugInfo;

/** 
 * DAO for table "BUG_INFO".
*/
public class BugInfoDao extends AbstractDao<BugInfo, Long> {

    public static final String TABLENAME = "BUG_INFO";

    /**
     * Properties of entity BugInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals run from 0 to 47 and must match three other places: the column order in
         * createTable, the bind index minus one in bindValues, and the cursor offset in
         * readEntity. For example, Region is ordinal 12, bind index 13 and offset + 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property AppId = new Property(3, Long.class, "appId", false, "APP_ID");
        public final static Property BugTitle = new Property(4, String.class, "bugTitle", false, "BUG_TITLE");
        public final static Property BugDesc = new Property(5, String.class, "bugDesc", false, "BUG_DESC");
        /**
         * Declared as a Date but stored in an INTEGER column. bindValues writes getTime(), the
         * milliseconds since the epoch, and readEntity rebuilds the Date from that number.
         */
        public final static Property BugTime = new Property(6, java.util.Date.class, "bugTime", false, "BUG_TIME");
        public final static Property BugType = new Property(7, int.class, "bugType", false, "BUG_TYPE");
        public final static Property Severity = new Property(8, int.class, "severity", false, "SEVERITY");
        public final static Property Probability = new Property(9, int.class, "probability", false, "PROBABILITY");
        public final static Property Contact = new Property(10, String.class, "contact", false, "CONTACT");
        public final static Property ContactType = new Property(11, int.class, "contactType", false, "CONTACT_TYPE");
        /**
         * For Region, Images, ScreencapUris, LogList and BizAppLogInfoList, the Java field is an
         * object or a list rather than a String. String is the stored column type, reached through
         * the matching converter field below.
         */
        public final static Property Region = new Property(12, String.class, "region", false, "REGION");
        public final static Property Images = new Property(13, String.class, "images", false, "IMAGES");
        public final static Property ScreencapUris = new Property(14, String.class, "screencapUris", false, "SCREENCAP_URIS");
        public final static Property LogList = new Property(15, String.class, "logList", false, "LOG_LIST");
        public final static Property BizAppLogInfoList = new Property(16, String.class, "bizAppLogInfoList", false, "BIZ_APP_LOG_INFO_LIST");
        public final static Property LogPath = new Property(17, String.class, "logPath", false, "LOG_PATH");
        public final static Property LogBaseDir = new Property(18, String.class, "logBaseDir", false, "LOG_BASE_DIR");
        public final static Property LogDirInfo = new Property(19, String.class, "logDirInfo", false, "LOG_DIR_INFO");
        public final static Property TaskId = new Property(20, long.class, "taskId", false, "TASK_ID");
        public final static Property TaskItemId = new Property(21, int.class, "taskItemId", false, "TASK_ITEM_ID");
        public final static Property TaskTypeId = new Property(22, int.class, "taskTypeId", false, "TASK_TYPE_ID");
        public final static Property TaskName = new Property(23, String.class, "taskName", false, "TASK_NAME");
        public final static Property FeedbackTypeId = new Property(24, Long.class, "feedbackTypeId", false, "FEEDBACK_TYPE_ID");
        public final static Property FeedbackCategoryId = new Property(25, long.class, "feedbackCategoryId", false, "FEEDBACK_CATEGORY_ID");
        public final static Property FeedbackTemplate = new Property(26, String.class, "feedbackTemplate", false, "FEEDBACK_TEMPLATE");
        /**
         * This property, IsInner, Other and FirstSave are booleans kept in INTEGER NOT NULL
         * columns, with 1 for true and 0 for false.
         */
        public final static Property UseTemplate = new Property(27, boolean.class, "useTemplate", false, "USE_TEMPLATE");
        public final static Property IsInner = new Property(28, boolean.class, "isInner", false, "IS_INNER");
        public final static Property Other = new Property(29, boolean.class, "other", false, "OTHER");
        /**
         * FROM is an SQL keyword and works as a column name only because createTable quotes it, so
         * any hand-written SQL that names this column must quote it too.
         */
        public final static Property From = new Property(30, int.class, "from", false, "FROM");
        public final static Property Hlink = new Property(31, String.class, "hlink", false, "HLINK");
        public final static Property XlogActivity = new Property(32, String.class, "xlogActivity", false, "XLOG_ACTIVITY");
        public final static Property RequireImg = new Property(33, int.class, "requireImg", false, "REQUIRE_IMG");
        public final static Property RequireDesc = new Property(34, int.class, "requireDesc", false, "REQUIRE_DESC");
        public final static Property RequireVideo = new Property(35, int.class, "requireVideo", false, "REQUIRE_VIDEO");
        public final static Property RequireHlink = new Property(36, int.class, "requireHlink", false, "REQUIRE_HLINK");
        public final static Property RequireLogorzip = new Property(37, int.class, "requireLogorzip", false, "REQUIRE_LOGORZIP");
        public final static Property RequireLogkitLog = new Property(38, int.class, "requireLogkitLog", false, "REQUIRE_LOGKIT_LOG");
        public final static Property BadcaseQuery = new Property(39, String.class, "badcaseQuery", false, "BADCASE_QUERY");
        public final static Property BadcasePrecondition = new Property(40, String.class, "badcasePrecondition", false, "BADCASE_PRECONDITION");
        public final static Property BadcaseExpectedResult = new Property(41, String.class, "badcaseExpectedResult", false, "BADCASE_EXPECTED_RESULT");
        public final static Property BadcaseActualResult = new Property(42, String.class, "badcaseActualResult", false, "BADCASE_ACTUAL_RESULT");
        public final static Property FeedbackId = new Property(43, String.class, "feedbackId", false, "FEEDBACK_ID");
        public final static Property FileKey = new Property(44, String.class, "fileKey", false, "FILE_KEY");
        public final static Property FileName = new Property(45, String.class, "fileName", false, "FILE_NAME");
        public final static Property Duration = new Property(46, long.class, "duration", false, "DURATION");
        public final static Property FirstSave = new Property(47, boolean.class, "firstSave", false, "FIRST_SAVE");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity, getSelectDeep and loadCurrentDeep would then pass on or dereference that
     * null.
     */
    private DaoSession daoSession;

    /**
     * There is one converter instance per converted column, held for the DAO's lifetime and used
     * in both directions: convertToDatabaseValue when binding and convertToEntityProperty when
     * reading.
     */
    private final RegionConverter regionConverter = new RegionConverter();
    private final ListConverter imagesConverter = new ListConverter();
    private final ListConverter screencapUrisConverter = new ListConverter();
    private final ListConverter logListConverter = new ListConverter();
    private final ListBizAppLogInfoConverter bizAppLogInfoListConverter = new ListBizAppLogInfoConverter();

    public BugInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BugInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is INTEGER PRIMARY KEY without NOT NULL, so inserting with a null id lets
        // SQLite choose the row id. Every primitive field maps to a NOT NULL column, while every
        // object field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"APP_ID\" INTEGER," + // 3: appId
                "\"BUG_TITLE\" TEXT," + // 4: bugTitle
                "\"BUG_DESC\" TEXT," + // 5: bugDesc
                "\"BUG_TIME\" INTEGER," + // 6: bugTime
                "\"BUG_TYPE\" INTEGER NOT NULL ," + // 7: bugType
                "\"SEVERITY\" INTEGER NOT NULL ," + // 8: severity
                "\"PROBABILITY\" INTEGER NOT NULL ," + // 9: probability
                "\"CONTACT\" TEXT," + // 10: contact
                "\"CONTACT_TYPE\" INTEGER NOT NULL ," + // 11: contactType
                "\"REGION\" TEXT," + // 12: region
                "\"IMAGES\" TEXT," + // 13: images
                "\"SCREENCAP_URIS\" TEXT," + // 14: screencapUris
                "\"LOG_LIST\" TEXT," + // 15: logList
                "\"BIZ_APP_LOG_INFO_LIST\" TEXT," + // 16: bizAppLogInfoList
                "\"LOG_PATH\" TEXT," + // 17: logPath
                "\"LOG_BASE_DIR\" TEXT," + // 18: logBaseDir
                "\"LOG_DIR_INFO\" TEXT," + // 19: logDirInfo
                "\"TASK_ID\" INTEGER NOT NULL ," + // 20: taskId
                "\"TASK_ITEM_ID\" INTEGER NOT NULL ," + // 21: taskItemId
                "\"TASK_TYPE_ID\" INTEGER NOT NULL ," + // 22: taskTypeId
                "\"TASK_NAME\" TEXT," + // 23: taskName
                "\"FEEDBACK_TYPE_ID\" INTEGER," + // 24: feedbackTypeId
                "\"FEEDBACK_CATEGORY_ID\" INTEGER NOT NULL ," + // 25: feedbackCategoryId
                "\"FEEDBACK_TEMPLATE\" TEXT," + // 26: feedbackTemplate
                "\"USE_TEMPLATE\" INTEGER NOT NULL ," + // 27: useTemplate
                "\"IS_INNER\" INTEGER NOT NULL ," + // 28: isInner
                "\"OTHER\" INTEGER NOT NULL ," + // 29: other
                "\"FROM\" INTEGER NOT NULL ," + // 30: from
                "\"HLINK\" TEXT," + // 31: hlink
                "\"XLOG_ACTIVITY\" TEXT," + // 32: xlogActivity
                "\"REQUIRE_IMG\" INTEGER NOT NULL ," + // 33: requireImg
                "\"REQUIRE_DESC\" INTEGER NOT NULL ," + // 34: requireDesc
                "\"REQUIRE_VIDEO\" INTEGER NOT NULL ," + // 35: requireVideo
                "\"REQUIRE_HLINK\" INTEGER NOT NULL ," + // 36: requireHlink
                "\"REQUIRE_LOGORZIP\" INTEGER NOT NULL ," + // 37: requireLogorzip
                "\"REQUIRE_LOGKIT_LOG\" INTEGER NOT NULL ," + // 38: requireLogkitLog
                "\"BADCASE_QUERY\" TEXT," + // 39: badcaseQuery
                "\"BADCASE_PRECONDITION\" TEXT," + // 40: badcasePrecondition
                "\"BADCASE_EXPECTED_RESULT\" TEXT," + // 41: badcaseExpectedResult
                "\"BADCASE_ACTUAL_RESULT\" TEXT," + // 42: badcaseActualResult
                "\"FEEDBACK_ID\" TEXT," + // 43: feedbackId
                "\"FILE_KEY\" TEXT," + // 44: fileKey
                "\"FILE_NAME\" TEXT," + // 45: fileName
                "\"DURATION\" INTEGER NOT NULL ," + // 46: duration
                "\"FIRST_SAVE\" INTEGER NOT NULL );"); // 47: firstSave
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails on a missing table. With true, dropping an
        // absent table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BugInfo entity) {
        // Every nullable field below is bound only when it is non-null. Clearing first is what
        // turns a skipped index into NULL, rather than leaving the previous entity's value on a
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, and with the INTEGER PRIMARY KEY column this makes
        // SQLite assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(4, appId);
        }
 
        String bugTitle = entity.getBugTitle();
        if (bugTitle != null) {
            stmt.bindString(5, bugTitle);
        }
 
        String bugDesc = entity.getBugDesc();
        if (bugDesc != null) {
            stmt.bindString(6, bugDesc);
        }
 
        java.util.Date bugTime = entity.getBugTime();
        if (bugTime != null) {
            // For example, a bugTime whose getTime() is 1500 is written as the number 1500 and
            // read back as new Date(1500).
            stmt.bindLong(7, bugTime.getTime());
        }
        // Primitive int and long fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(8, entity.getBugType());
        stmt.bindLong(9, entity.getSeverity());
        stmt.bindLong(10, entity.getProbability());
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(11, contact);
        }
        stmt.bindLong(12, entity.getContactType());
 
        RegionResp region = entity.getRegion();
        if (region != null) {
            // The region is stored as whatever String the converter produces. The same converter
            // reads it back in readEntity, so the two directions must stay consistent with each
            // other.
            stmt.bindString(13, regionConverter.convertToDatabaseValue(region));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            // A null list leaves the column NULL and reads back as null. An empty list is still
            // passed to the converter and stored as whatever it returns.
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<String> screencapUris = entity.getScreencapUris();
        if (screencapUris != null) {
            stmt.bindString(15, screencapUrisConverter.convertToDatabaseValue(screencapUris));
        }
 
        List<String> logList = entity.getLogList();
        if (logList != null) {
            stmt.bindString(16, logListConverter.convertToDatabaseValue(logList));
        }
 
        List<BizAppLogInfo> bizAppLogInfoList = entity.getBizAppLogInfoList();
        if (bizAppLogInfoList != null) {
            // The BizAppLogInfo list has its own converter type, so its stored text format is
            // defined separately from the plain string lists above.
            stmt.bindString(17, bizAppLogInfoListConverter.convertToDatabaseValue(bizAppLogInfoList));
        }
 
        String logPath = entity.getLogPath();
        if (logPath != null) {
            stmt.bindString(18, logPath);
        }
 
        String logBaseDir = entity.getLogBaseDir();
        if (logBaseDir != null) {
            stmt.bindString(19, logBaseDir);
        }
 
        String logDirInfo = entity.getLogDirInfo();
        if (logDirInfo != null) {
            stmt.bindString(20, logDirInfo);
        }
        // taskId is a primitive long and is always bound. feedbackTypeId below is a Long and may
        // stay NULL, while feedbackCategoryId is primitive and always bound.
        stmt.bindLong(21, entity.getTaskId());
        stmt.bindLong(22, entity.getTaskItemId());
        stmt.bindLong(23, entity.getTaskTypeId());
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(24, taskName);
        }
 
        Long feedbackTypeId = entity.getFeedbackTypeId();
        if (feedbackTypeId != null) {
            stmt.bindLong(25, feedbackTypeId);
        }
        stmt.bindLong(26, entity.getFeedbackCategoryId());
 
        String feedbackTemplate = entity.getFeedbackTemplate();
        if (feedbackTemplate != null) {
            stmt.bindString(27, feedbackTemplate);
        }
        // For example, useTemplate true binds 1 and false binds 0. readEntity turns any non-zero
        // stored value back into true.
        stmt.bindLong(28, entity.getUseTemplate() ? 1L: 0L);
        stmt.bindLong(29, entity.getIsInner() ? 1L: 0L);
        stmt.bindLong(30, entity.getOther() ? 1L: 0L);
        stmt.bindLong(31, entity.getFrom());
 
        String hlink = entity.getHlink();
        if (hlink != null) {
            stmt.bindString(32, hlink);
        }
 
        String xlogActivity = entity.getXlogActivity();
        if (xlogActivity != null) {
            stmt.bindString(33, xlogActivity);
        }
        stmt.bindLong(34, entity.getRequireImg());
        stmt.bindLong(35, entity.getRequireDesc());
        stmt.bindLong(36, entity.getRequireVideo());
        stmt.bindLong(37, entity.getRequireHlink());
        stmt.bindLong(38, entity.getRequireLogorzip());
        stmt.bindLong(39, entity.getRequireLogkitLog());
 
        String badcaseQuery = entity.getBadcaseQuery();
        if (badcaseQuery != null) {
            stmt.bindString(40, badcaseQuery);
        }
 
        String badcasePrecondition = entity.getBadcasePrecondition();
        if (badcasePrecondition != null) {
            stmt.bindString(41, badcasePrecondition);
        }
 
        String badcaseExpectedResult = entity.getBadcaseExpectedResult();
        if (badcaseExpectedResult != null) {
            stmt.bindString(42, badcaseExpectedResult);
        }
 
        String badcaseActualResult = entity.getBadcaseActualResult();
        if (badcaseActualResult != null) {
            stmt.bindString(43, badcaseActualResult);
        }
 
        String feedbackId = entity.getFeedbackId();
        if (feedbackId != null) {
            stmt.bindString(44, feedbackId);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(45, fileKey);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(46, fileName);
        }
        stmt.bindLong(47, entity.getDuration());
        // Index 48 belongs to the last of the 48 columns. A new column would take bind index 49,
        // ordinal 48 and offset + 48.
        stmt.bindLong(48, entity.getFirstSave() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BugInfo entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement. A change to one overload must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(4, appId);
        }
 
        String bugTitle = entity.getBugTitle();
        if (bugTitle != null) {
            stmt.bindString(5, bugTitle);
        }
 
        String bugDesc = entity.getBugDesc();
        if (bugDesc != null) {
            stmt.bindString(6, bugDesc);
        }
 
        java.util.Date bugTime = entity.getBugTime();
        if (bugTime != null) {
            stmt.bindLong(7, bugTime.getTime());
        }
        stmt.bindLong(8, entity.getBugType());
        stmt.bindLong(9, entity.getSeverity());
        stmt.bindLong(10, entity.getProbability());
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(11, contact);
        }
        stmt.bindLong(12, entity.getContactType());
 
        RegionResp region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, regionConverter.convertToDatabaseValue(region));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<String> screencapUris = entity.getScreencapUris();
        if (screencapUris != null) {
            stmt.bindString(15, screencapUrisConverter.convertToDatabaseValue(screencapUris));
        }
 
        List<String> logList = entity.getLogList();
        if (logList != null) {
            stmt.bindString(16, logListConverter.convertToDatabaseValue(logList));
        }
 
        List<BizAppLogInfo> bizAppLogInfoList = entity.getBizAppLogInfoList();
        if (bizAppLogInfoList != null) {
            stmt.bindString(17, bizAppLogInfoListConverter.convertToDatabaseValue(bizAppLogInfoList));
        }
 
        String logPath = entity.getLogPath();
        if (logPath != null) {
            stmt.bindString(18, logPath);
        }
 
        String logBaseDir = entity.getLogBaseDir();
        if (logBaseDir != null) {
            stmt.bindString(19, logBaseDir);
        }
 
        String logDirInfo = entity.getLogDirInfo();
        if (logDirInfo != null) {
            stmt.bindString(20, logDirInfo);
        }
        stmt.bindLong(21, entity.getTaskId());
        stmt.bindLong(22, entity.getTaskItemId());
        stmt.bindLong(23, entity.getTaskTypeId());
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(24, taskName);
        }
 
        Long feedbackTypeId = entity.getFeedbackTypeId();
        if (feedbackTypeId != null) {
            stmt.bindLong(25, feedbackTypeId);
        }
        stmt.bindLong(26, entity.getFeedbackCategoryId());
 
        String feedbackTemplate = entity.getFeedbackTemplate();
        if (feedbackTemplate != null) {
            stmt.bindString(27, feedbackTemplate);
        }
        stmt.bindLong(28, entity.getUseTemplate() ? 1L: 0L);
        stmt.bindLong(29, entity.getIsInner() ? 1L: 0L);
        stmt.bindLong(30, entity.getOther() ? 1L: 0L);
        stmt.bindLong(31, entity.getFrom());
 
        String hlink = entity.getHlink();
        if (hlink != null) {
            stmt.bindString(32, hlink);
        }
 
        String xlogActivity = entity.getXlogActivity();
        if (xlogActivity != null) {
            stmt.bindString(33, xlogActivity);
        }
        stmt.bindLong(34, entity.getRequireImg());
        stmt.bindLong(35, entity.getRequireDesc());
        stmt.bindLong(36, entity.getRequireVideo());
        stmt.bindLong(37, entity.getRequireHlink());
        stmt.bindLong(38, entity.getRequireLogorzip());
        stmt.bindLong(39, entity.getRequireLogkitLog());
 
        String badcaseQuery = entity.getBadcaseQuery();
        if (badcaseQuery != null) {
            stmt.bindString(40, badcaseQuery);
        }
 
        String badcasePrecondition = entity.getBadcasePrecondition();
        if (badcasePrecondition != null) {
            stmt.bindString(41, badcasePrecondition);
        }
 
        String badcaseExpectedResult = entity.getBadcaseExpectedResult();
        if (badcaseExpectedResult != null) {
            stmt.bindString(42, badcaseExpectedResult);
        }
 
        String badcaseActualResult = entity.getBadcaseActualResult();
        if (badcaseActualResult != null) {
            stmt.bindString(43, badcaseActualResult);
        }
 
        String feedbackId = entity.getFeedbackId();
        if (feedbackId != null) {
            stmt.bindString(44, feedbackId);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(45, fileKey);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(46, fileName);
        }
        stmt.bindLong(47, entity.getDuration());
        stmt.bindLong(48, entity.getFirstSave() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(BugInfo entity) {
        // The base class handles the entity first. The entity then receives this DAO's session,
        // which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL id column, which matches the nullable Long key that hasKey
        // tests.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BugInfo readEntity(Cursor cursor, int offset) {
        // Builds a new BugInfo from the 48 columns starting at offset. Object columns are checked
        // with isNull, so NULL stays null and never reaches a converter, while NOT NULL columns
        // are read directly. In the joined deep query this part starts at offset 0.
        BugInfo entity = new BugInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // appId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bugTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bugDesc
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // bugTime
            cursor.getInt(offset + 7), // bugType
            cursor.getInt(offset + 8), // severity
            cursor.getInt(offset + 9), // probability
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contact
            cursor.getInt(offset + 11), // contactType
            cursor.isNull(offset + 12) ? null : regionConverter.convertToEntityProperty(cursor.getString(offset + 12)), // region
            cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // images
            cursor.isNull(offset + 14) ? null : screencapUrisConverter.convertToEntityProperty(cursor.getString(offset + 14)), // screencapUris
            cursor.isNull(offset + 15) ? null : logListConverter.convertToEntityProperty(cursor.getString(offset + 15)), // logList
            cursor.isNull(offset + 16) ? null : bizAppLogInfoListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // bizAppLogInfoList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // logPath
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // logBaseDir
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // logDirInfo
            cursor.getLong(offset + 20), // taskId
            cursor.getInt(offset + 21), // taskItemId
            cursor.getInt(offset + 22), // taskTypeId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // taskName
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // feedbackTypeId
            cursor.getLong(offset + 25), // feedbackCategoryId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // feedbackTemplate
            cursor.getShort(offset + 27) != 0, // useTemplate
            cursor.getShort(offset + 28) != 0, // isInner
            cursor.getShort(offset + 29) != 0, // other
            cursor.getInt(offset + 30), // from
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // hlink
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // xlogActivity
            cursor.getInt(offset + 33), // requireImg
            cursor.getInt(offset + 34), // requireDesc
            cursor.getInt(offset + 35), // requireVideo
            cursor.getInt(offset + 36), // requireHlink
            cursor.getInt(offset + 37), // requireLogorzip
            cursor.getInt(offset + 38), // requireLogkitLog
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // badcaseQuery
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // badcasePrecondition
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // badcaseExpectedResult
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // badcaseActualResult
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // feedbackId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // fileKey
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // fileName
            cursor.getLong(offset + 46), // duration
            cursor.getShort(offset + 47) != 0 // firstSave
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BugInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same positions as the constructor
        // version above. The two readEntity methods must therefore list their columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setBugTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBugDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL BUG_TIME stays null. Any stored number, including 0, becomes a Date.
        entity.setBugTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setBugType(cursor.getInt(offset + 7));
        entity.setSeverity(cursor.getInt(offset + 8));
        entity.setProbability(cursor.getInt(offset + 9));
        entity.setContact(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContactType(cursor.getInt(offset + 11));
        // A NULL column skips the converter and sets null. Otherwise the stored TEXT is handed to
        // convertToEntityProperty.
        entity.setRegion(cursor.isNull(offset + 12) ? null : regionConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setImages(cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setScreencapUris(cursor.isNull(offset + 14) ? null : screencapUrisConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLogList(cursor.isNull(offset + 15) ? null : logListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setBizAppLogInfoList(cursor.isNull(offset + 16) ? null : bizAppLogInfoListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setLogPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLogBaseDir(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLogDirInfo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTaskId(cursor.getLong(offset + 20));
        entity.setTaskItemId(cursor.getInt(offset + 21));
        entity.setTaskTypeId(cursor.getInt(offset + 22));
        entity.setTaskName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFeedbackTypeId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setFeedbackCategoryId(cursor.getLong(offset + 25));
        entity.setFeedbackTemplate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // getShort(...) != 0 means that 0 reads as false and any other stored value, such as 1,
        // reads as true.
        entity.setUseTemplate(cursor.getShort(offset + 27) != 0);
        entity.setIsInner(cursor.getShort(offset + 28) != 0);
        entity.setOther(cursor.getShort(offset + 29) != 0);
        entity.setFrom(cursor.getInt(offset + 30));
        entity.setHlink(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setXlogActivity(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setRequireImg(cursor.getInt(offset + 33));
        entity.setRequireDesc(cursor.getInt(offset + 34));
        entity.setRequireVideo(cursor.getInt(offset + 35));
        entity.setRequireHlink(cursor.getInt(offset + 36));
        entity.setRequireLogorzip(cursor.getInt(offset + 37));
        entity.setRequireLogkitLog(cursor.getInt(offset + 38));
        entity.setBadcaseQuery(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBadcasePrecondition(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBadcaseExpectedResult(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setBadcaseActualResult(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setFeedbackId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFileKey(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setFileName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setDuration(cursor.getLong(offset + 46));
        entity.setFirstSave(cursor.getShort(offset + 47) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BugInfo entity, long rowId) {
        // Receives SQLite's new row id after an insert and writes it into the entity, so a later
        // update or delete addresses the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BugInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BugInfo entity) {
        // Returns false for an entity whose id is still null. Unlike getKey, it does not guard
        // against a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows BugInfo entities to be changed through update calls.
        return true;
    }
    
    /**
     * Holds the cached SELECT prefix for the joined queries, built on the first call to
     * getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // BugInfo's own columns come first under alias T, so they occupy positions 0 to 47 in
            // every deep result row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // AppInfo's columns follow under alias T0, starting at position 48, which is the
            // offset loadCurrentDeep uses.
            SqlUtils.appendColumns(builder, "T0", daoSession.getAppInfoDao().getAllColumns());
            builder.append(" FROM BUG_INFO T");
            // A LEFT JOIN keeps bug rows whose APP_ID is NULL or matches no APP_INFO row. For
            // those rows the T0 columns come back NULL.
            builder.append(" LEFT JOIN APP_INFO T0 ON T.\"APP_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BugInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the BugInfo part starting at column 0. The lock flag tells the base class whether
        // to take the identity-scope lock itself.
        BugInfo entity = loadCurrent(cursor, 0, lock);
        // The AppInfo columns begin right after all BugInfo columns, so with 48 columns they start
        // at index 48.
        int offset = getAllColumns().length;

        // The AppInfo is read through the AppInfoDao from the session and set on the bug, which
        // requires the two-argument constructor.
        AppInfo app = loadCurrentOther(daoSession.getAppInfoDao(), cursor, offset);
        entity.setApp(app);

        return entity;    
    }

    public BugInfo loadDeep(Long key) {
        // The deep lookup supports only a single primary-key column, which here is _id.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality with a placeholder, so the query ends in WHERE
        // T."_id"=?.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key reaches the query as a bound string argument for that placeholder, not as part
        // of the SQL text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means no bug with that id, so null is returned. More than one row makes
            // isLast false and ends in an IllegalStateException.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Exactly one row is present. It is read with lock true because no outer code holds
            // the identity scope here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<BugInfo> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor skips the loop and returns
        // the empty list without locking anything.
        int count = cursor.getCount();
        List<BugInfo> list = new ArrayList<BugInfo>(count);
        
        if (cursor.moveToFirst()) {
            // When an identity scope exists, it is locked once for the whole loop and given room
            // for count entries. That is why each row below is read with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally, so a failure on one row does not leave the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<BugInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor after reading, whether the read succeeds or throws, so callers must
        // not use the cursor afterwards.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BugInfo> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the cached prefix. It must therefore begin with WHERE
        // or another clause, and it may use the aliases T and T0; an empty string returns every
        // bug row with its app. For example: queryDeep("WHERE T.\"UUID\"=?", uuid).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
