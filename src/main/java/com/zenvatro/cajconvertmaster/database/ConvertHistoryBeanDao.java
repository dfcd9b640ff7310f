/*
 * greenDAO DAO that maps ConvertHistoryBean to the CONVERT_HISTORY_BEAN table: nine columns keyed
 * by an autoincrement Long id. Four places share one column order: the Properties ordinals 0–8,
 * the CREATE TABLE columns, the 1-based bind indexes in bindValues (ordinal + 1) and the cursor
 * offsets in readEntity. Adding or moving a field means changing all four together. Nullable
 * object fields (id and the three strings) are bound only when non-null and read back as null from
 * SQL NULL. Primitive fields are declared NOT NULL and are always bound.
 */
package com.zenvatro.cajconvertmaster.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERT_HISTORY_BEAN".
*/
public class ConvertHistoryBeanDao extends AbstractDao<ConvertHistoryBean, Long> {

    public static final String TABLENAME = "CONVERT_HISTORY_BEAN";

    /**
     * Properties of entity ConvertHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id is
         * the only key column and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property FileMd5 = new Property(1, String.class, "fileMd5", false, "FILE_MD5");
        public final static Property FileSize = new Property(2, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property SrcFileName = new Property(3, String.class, "srcFileName", false, "SRC_FILE_NAME");
        public final static Property TargetFileName = new Property(4, String.class, "targetFileName", false, "TARGET_FILE_NAME");
        public final static Property ConvertTime = new Property(5, long.class, "convertTime", false, "CONVERT_TIME");
        public final static Property PageCount = new Property(6, int.class, "pageCount", false, "PAGE_COUNT");
        public final static Property Percent = new Property(7, float.class, "percent", false, "PERCENT");
        public final static Property DocType = new Property(8, int.class, "docType", false, "DOC_TYPE");
    }


    public ConvertHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ConvertHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run against an existing database without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" lets SQLite assign the key when an entity is inserted with a null
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_MD5\" TEXT," + // 1: fileMd5
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 2: fileSize
                "\"SRC_FILE_NAME\" TEXT," + // 3: srcFileName
                "\"TARGET_FILE_NAME\" TEXT," + // 4: targetFileName
                "\"CONVERT_TIME\" INTEGER NOT NULL ," + // 5: convertTime
                "\"PAGE_COUNT\" INTEGER NOT NULL ," + // 6: pageCount
                "\"PERCENT\" REAL NOT NULL ," + // 7: percent
                "\"DOC_TYPE\" INTEGER NOT NULL );"); // 8: docType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true avoids an error when the table is already absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERT_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConvertHistoryBean entity) {
        // Bindings are cleared first because the statement may be reused. A null field that is
        // skipped then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index 1 holds ordinal 0. Leaving it unbound lets SQLite generate the id.
            stmt.bindLong(1, id);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(2, fileMd5);
        }
        stmt.bindLong(3, entity.getFileSize());
 
        String srcFileName = entity.getSrcFileName();
        if (srcFileName != null) {
            stmt.bindString(4, srcFileName);
        }
 
        String targetFileName = entity.getTargetFileName();
        if (targetFileName != null) {
            stmt.bindString(5, targetFileName);
        }
        stmt.bindLong(6, entity.getConvertTime());
        stmt.bindLong(7, entity.getPageCount());
        // The float percent is widened to double for binding and read back with getFloat.
        stmt.bindDouble(8, entity.getPercent());
        stmt.bindLong(9, entity.getDocType());
    }

    /**
     * Same mapping for the platform SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConvertHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(2, fileMd5);
        }
        stmt.bindLong(3, entity.getFileSize());
 
        String srcFileName = entity.getSrcFileName();
        if (srcFileName != null) {
            stmt.bindString(4, srcFileName);
        }
 
        String targetFileName = entity.getTargetFileName();
        if (targetFileName != null) {
            stmt.bindString(5, targetFileName);
        }
        stmt.bindLong(6, entity.getConvertTime());
        stmt.bindLong(7, entity.getPageCount());
        stmt.bindDouble(8, entity.getPercent());
        stmt.bindLong(9, entity.getDocType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 0 the id is read from column 0 and docType from column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConvertHistoryBean readEntity(Cursor cursor, int offset) {
        // Primitive columns are NOT NULL, so they are read without null checks.
        ConvertHistoryBean entity = new ConvertHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileMd5
            cursor.getLong(offset + 2), // fileSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // srcFileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetFileName
            cursor.getLong(offset + 5), // convertTime
            cursor.getInt(offset + 6), // pageCount
            cursor.getFloat(offset + 7), // percent
            cursor.getInt(offset + 8) // docType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConvertHistoryBean entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileMd5(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileSize(cursor.getLong(offset + 2));
        entity.setSrcFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConvertTime(cursor.getLong(offset + 5));
        entity.setPageCount(cursor.getInt(offset + 6));
        entity.setPercent(cursor.getFloat(offset + 7));
        entity.setDocType(cursor.getInt(offset + 8));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConvertHistoryBean entity, long rowId) {
        // The generated rowId is written back, so hasKey is true for the entity after insertion.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConvertHistoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ConvertHistoryBean entity) {
        // Unlike getKey, this dereferences entity, so it requires a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be used on these entities.
        return true;
    }
    
}
