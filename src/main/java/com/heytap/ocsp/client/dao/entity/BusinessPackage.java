/*
 * Links a package name to a business id as a greenDAO entity with an optional Long primary key.
 * Unlike BugInfo it has no lazily loaded relation. Its DaoSession serves only to look up
 * BusinessPackageDao, through which delete, refresh and update act on this object. Each of these
 * throws DaoException while the entity is detached.
 */
package com.heytap.ocsp.client.dao.entity;

import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DaoSession;
import org.greenrobot.greendao.DaoException;

public class BusinessPackage {

    /**
     * All three fields are boxed Longs or a String, so each can be null; the no-argument
     * constructor leaves them all null.
     */
    private Long id;
    private String packageName;
    /**
     * businessId is stored as a plain value; no method in this class loads the business it refers
     * to.
     */
    private Long businessId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BusinessPackageDao myDao;

    /**
     * Does not attach a session; the object stays detached until __setDaoSession is called.
     */
    public BusinessPackage(Long id, String packageName, Long businessId) {
        this.id = id;
        this.packageName = packageName;
        this.businessId = businessId;
    }

    public BusinessPackage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Long getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the session, so attaching with null, or never attaching, leaves
        // delete, refresh and update throwing.
        myDao = daoSession != null ? daoSession.getBusinessPackageDao() : null;
    }
}
