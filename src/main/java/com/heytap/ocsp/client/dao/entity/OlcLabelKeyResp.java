/*
 * Models one node of a label-key tree: scalar fields for code, name, icon, level, keyword and
 * creator and updater details, plus a list of child nodes of the same type, so a whole tree hangs
 * off its root. It also serves as a greenDAO entity. Once __setDaoSession stores a session and its
 * OlcLabelKeyRespDao, refresh, update and delete forward to that DAO, and each throws DaoException
 * while the entity is detached. The nested converter stores a children list as one Gson JSON
 * string and reads it back. clone gives the copy its own children list but shares the child
 * objects.
 */
package com.heytap.ocsp.client.dao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.dao.base.DaoSession;
import com.heytap.ocsp.client.dao.base.OlcLabelKeyRespDao;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class OlcLabelKeyResp implements Serializable, Cloneable{

    /**
     * Nullable Long key held apart from the int id below; the shown code never derives one from
     * the other, so both must be set separately.
     */
    private Long _id;
    private int id;
    private String code;
    private String name;
    private String icon;

    private int level;
    private int createBy;
    private int updateBy;
    private String createTime;
    private String updateTime;
    private String createByName;
    private String updateByName;
    private String keyWord;
    private int keyWordType;


    /**
     * Transient, so neither Java serialization nor Gson keeps it; a deserialized or JSON-built
     * node is detached until __setDaoSession runs.
     */
    private transient OlcLabelKeyRespDao myDao;

    /**
     * Child nodes of the same type; may be null, which hasChild treats the same as an empty list.
     */
    private List<OlcLabelKeyResp> children;
    private static final long serialVersionUID = 3426418605751940603L;

    public OlcLabelKeyResp(Long _id, int id, String code, String name, String icon, int level, int createBy, int updateBy, String createTime, String updateTime,
                           String createByName, String updateByName, String keyWord, int keyWordType, List<OlcLabelKeyResp> childrenList) {
        this._id = _id;
        this.id = id;
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.level = level;
        this.createBy = createBy;
        this.updateBy = updateBy;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.createByName = createByName;
        this.updateByName = updateByName;
        this.keyWord = keyWord;
        this.keyWordType = keyWordType;

        this.children = childrenList;
    }

    public OlcLabelKeyResp() {
    }
    public List<OlcLabelKeyResp> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getCreateByName() {
        return createByName;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getKeyWordType() {
        return keyWordType;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long get_id() {
        return _id;
    }

    public boolean hasChild() {
        if (children != null && children.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Leaves children non-null and empty in both branches, so getChildren no longer returns null
     * and hasChild returns false.
     */
    public void removeChild() {
        if (children == null) {
            children = new ArrayList<>();
        }else {
            // clear() empties the existing list object, so a list passed in through the
            // constructor or setChildren is emptied for every other holder too.
            children.clear();
        }
    }

    public void setChildren(List<OlcLabelKeyResp> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKeyWordType(int keyWordType) {
        this.keyWordType = keyWordType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // children is appended with its own toString, which calls this method on each child, so
        // the output grows with the whole subtree.
        return "OlcLabelKeyResp{" +
                "_id=" + _id +
                ", id=" + id +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", level=" + level +
                ", createBy=" + createBy +
                ", updateBy=" + updateBy +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", createByName='" + createByName + '\'' +
                ", updateByName='" + updateByName + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", keyWordType=" + keyWordType +
                ", children=" + children +

                '}';
    }

    /**
     * Maps a children list to a JSON string column and back; the Object overloads cast and
     * delegate to the typed ones.
     */
    public static class OlcLabelKeyRespListConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            // The cast gives the argument the static type List, so overload resolution picks the
            // String-returning method below instead of recursing into this one.
            return convertToDatabaseValue((List<OlcLabelKeyResp>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }
        public String convertToDatabaseValue(List<OlcLabelKeyResp> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                // Gson skips transient fields by default, so myDao and daoSession never reach the
                // stored JSON, while each child's own children list nests inside it.
                com.google.gson.Gson gson = new Gson();
                return gson.toJson(entityProperty);
            }
        }

        public List<OlcLabelKeyResp> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // OlcLabelKeyResp objects rather than generic maps for each element.
            Type type = new TypeToken<ArrayList<OlcLabelKeyResp>>(){}.getType();
            Gson gson = new Gson();
            // A null databaseValue yields null, matching convertToDatabaseValue, which writes null
            // for a null list.
            return gson.fromJson(databaseValue, type);
        }


    }

    /**
     * Passing null detaches the entity; any non-null session supplies the DAO that refresh, update
     * and delete use.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOlcLabelKeyRespDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }


    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


    
    private transient DaoSession daoSession;


    
    @Override
    public OlcLabelKeyResp clone() {
        OlcLabelKeyResp o = null;
        try {
            // super.clone copies every field, including myDao and daoSession, so the copy stays
            // attached to the same DAO as the source.
            o = (OlcLabelKeyResp) super.clone();
            // A new ArrayList lets removeChild or list edits on the copy leave the source's list
            // alone, but both lists hold the same child objects.
            o.children = this.children != null ? new ArrayList<>(this.children) : null;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
        return o;
    }

}
