/*
 * Opens the GreenDAO database at schema version 1, registers the conversion-history DAO, and hands
 * out sessions that share that DAO config.
 */
package com.zenvatro.cajconvertmaster.database;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and opens sessions on the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Without this registration, sessions made here would have no config for the history DAO.
        registerDaoClass(ConvertHistoryBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes each session cache loaded entities, so repeated loads of one key
        // give the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on a new database.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created; false means the CREATE TABLE has
            // no IF NOT EXISTS guard.
            ConvertHistoryBeanDao.createTable(db, false);
        }
    }
}
