/*
 * Stores Session entities in a table of an auto-assigned integer key, twelve text columns and one
 * NOT NULL integer, LogOnCount, with AbstractDao calling in. bindValues turns an entity into
 * statement parameters for insert and update, readEntity turns a cursor row into a new or existing
 * entity, and updateKeyAfterInsert records the row id SQLite assigned. All of them rely on the
 * same fourteen-column order, from _id at position 0 to NUMBER at 13, so adding or moving a field
 * means changing the Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor
 * offsets together.
 */
package com.selberen.safehome.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selberen.safehome.db.Session;

/**
 * DAO for table "SESSION".
 */
public class SessionDao extends AbstractDao<Session, Long> {

    /**
     * Must match the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "SESSION";

    /**
     * Properties of entity Session.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 are the cursor positions relative to offset; bind indexes are one
         * higher, as SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "Key", false, "KEY");
        public final static Property Guid = new Property(2, String.class, "Guid", false, "GUID");
        public final static Property LoginName = new Property(3, String.class, "LoginName", false, "LOGIN_NAME");
        public final static Property UserName = new Property(4, String.class, "UserName", false, "USER_NAME");
        public final static Property PassWord = new Property(5, String.class, "PassWord", false, "PASS_WORD");
        public final static Property IdCard = new Property(6, String.class, "IdCard", false, "ID_CARD");
        public final static Property Birthday = new Property(7, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property ImgUrl = new Property(8, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property Gender = new Property(9, String.class, "Gender", false, "GENDER");
        public final static Property Mobile = new Property(10, String.class, "Mobile", false, "MOBILE");
        /**
         * The only primitive property: an int, so it can never be null, matching the NOT NULL
         * column.
         */
        public final static Property LogOnCount = new Property(11, int.class, "LogOnCount", false, "LOG_ON_COUNT");
        public final static Property WYID = new Property(12, String.class, "WYID", false, "WYID");
        public final static Property Number = new Property(13, String.class, "Number", false, "NUMBER");
    }

    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives plain CREATE TABLE, which fails if SESSION already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the positions readEntity reads by offset; NOT NULL on
        // LOG_ON_COUNT makes any insert with a NULL there fail.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT ," + // 1: Key
                "\"GUID\" TEXT ," + // 2: Guid
                "\"LOGIN_NAME\" TEXT ," + // 3: LoginName
                "\"USER_NAME\" TEXT ," + // 4: UserName
                "\"PASS_WORD\" TEXT ," + // 5: PassWord
                "\"ID_CARD\" TEXT ," + // 6: IdCard
                "\"BIRTHDAY\" TEXT ," + // 7: Birthday
                "\"IMG_URL\" TEXT ," + // 8: ImgUrl
                "\"GENDER\" TEXT ," + // 9: Gender
                "\"MOBILE\" TEXT ," + // 10: Mobile
                "\"LOG_ON_COUNT\" INTEGER NOT NULL ," + // 11: LogOnCount
                "\"WYID\" TEXT ," + // 12: WYID
                "\"NUMBER\" TEXT );"); // 13: Number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is then a no-op rather than an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Session entity) {
        // Cleared first because the statement is reused; each nullable field skipped below then
        // binds as NULL, not as the previous Session's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so an insert gets the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            // Key and Guid are ordinary text columns at indexes 2 and 3; only _id is the primary
            // key.
            stmt.bindString(2, key);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(6, passWord);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(10, gender);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
        // Bound on every call, since the value is a primitive int and the column rejects NULL;
        // index 12 is ordinal 11.
        stmt.bindLong(12, entity.getLogOnCount());

        String wyid = entity.getWYID();
        if (wyid != null) {
            stmt.bindString(13, wyid);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(14, number);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Session entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }

        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String passWord = entity.getPassWord();
        if (passWord != null) {
            stmt.bindString(6, passWord);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(7, idCard);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(10, gender);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
        // Same unconditional binding of LogOnCount as in the other overload.
        stmt.bindLong(12, entity.getLogOnCount());

        String wyid = entity.getWYID();
        if (wyid != null) {
            stmt.bindString(13, wyid);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(14, number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; with offset 5, for instance, the key is read from column 5
        // and Number from column 18.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Session readEntity(Cursor cursor, int offset) {
        // Arguments follow the Session constructor's order, which must equal the column order;
        // every column but LogOnCount is checked with isNull so an SQL NULL stays a Java null.
        Session entity = new Session( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LoginName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UserName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PassWord
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IdCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ImgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Gender
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Mobile
            cursor.getInt(offset + 11), // LogOnCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // WYID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // Number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Session entity, int offset) {
        // Writes all fourteen fields onto an existing Session, nulls included, so values from
        // before the read do not linger.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassWord(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGender(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read with getInt and no isNull check, as the column is NOT NULL.
        entity.setLogOnCount(cursor.getInt(offset + 11));
        entity.setWYID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(Session entity, long rowId) {
        // rowId is the new row's _id; setting it lets later updates and deletes find the row by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Session entity) {
        // A null entity, or a Session not yet inserted, gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Session entity) {
        // Needs a non-null entity, unlike getKey; true when the id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that Session's fields, the id among them, can be set after
        // construction.
        return true;
    }
}
