/*
 * Maps Jurisdictions entities to rows of a SQLite table with an auto-assigned integer key and
 * seven text columns, for the AbstractDao base class to drive. createTable and dropTable manage
 * the table itself. The two bindValues methods copy an entity's fields into a prepared insert or
 * update statement, the readEntity methods copy a cursor row back, and the key methods read or set
 * the id. Property ordinals, CREATE TABLE column order, bind indexes and cursor offsets all follow
 * one order: id, Guid, Name, CategoryID, BodyID, BodyName, BodyIconUrl, BodyAddress.
 */
package com.selberen.safehome.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selberen.safehome.db.Jurisdictions;

/**
 * DAO for table "JURISDICTIONS".
 */
public class JurisdictionsDao extends AbstractDao<Jurisdictions, Long> {

    /**
     * Must equal the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "JURISDICTIONS";

    /**
     * Properties of entity Jurisdictions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the column's position in a row, so Name (2) is read at cursor offset + 2
         * and bound at statement index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "Guid", false, "GUID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property CategoryID = new Property(3, String.class, "CategoryID", false, "CATEGORY_ID");
        public final static Property BodyID = new Property(4, String.class, "BodyID", false, "BODY_ID");
        public final static Property BodyName = new Property(5, String.class, "BodyName", false, "BODY_NAME");
        public final static Property BodyIconUrl = new Property(6, String.class, "BodyIconUrl", false, "BODY_ICON_URL");
        public final static Property BodyAddress = new Property(7, String.class, "BodyAddress", false, "BODY_ADDRESS");
    }

    public JurisdictionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite rejects it if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JURISDICTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT ," + // 1: Guid
                "\"NAME\" TEXT ," + // 2: Name
                "\"CATEGORY_ID\" TEXT ," + // 3: CategoryID
                "\"BODY_ID\" TEXT ," + // 4: BodyID
                "\"BODY_NAME\" TEXT ," + // 5: BodyName
                "\"BODY_ICON_URL\" TEXT ," + // 6: BodyIconUrl
                "\"BODY_ADDRESS\" TEXT );"); // 7: BodyAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails in SQLite instead of being
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JURISDICTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Jurisdictions entity) {
        // Statements are reused and keep earlier bindings, so clearing first makes every field
        // skipped below go in as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 as NULL, so on insert SQLite's AUTOINCREMENT picks the next
            // _id, which updateKeyAfterInsert then stores in the entity.
            stmt.bindLong(1, id);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindString(4, categoryID);
        }

        String bodyID = entity.getBodyID();
        if (bodyID != null) {
            stmt.bindString(5, bodyID);
        }

        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(6, bodyName);
        }

        String bodyIconUrl = entity.getBodyIconUrl();
        if (bodyIconUrl != null) {
            stmt.bindString(7, bodyIconUrl);
        }

        String bodyAddress = entity.getBodyAddress();
        if (bodyAddress != null) {
            stmt.bindString(8, bodyAddress);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Jurisdictions entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindString(4, categoryID);
        }

        String bodyID = entity.getBodyID();
        if (bodyID != null) {
            stmt.bindString(5, bodyID);
        }

        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(6, bodyName);
        }

        String bodyIconUrl = entity.getBodyIconUrl();
        if (bodyIconUrl != null) {
            stmt.bindString(7, bodyIconUrl);
        }

        String bodyAddress = entity.getBodyAddress();
        if (bodyAddress != null) {
            stmt.bindString(8, bodyAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which lets one cursor hold
        // several entities; at offset 0 the key is column 0, at offset 8 it is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Jurisdictions readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // each column is checked with isNull first so an SQL NULL becomes a Java null.
        Jurisdictions entity = new Jurisdictions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CategoryID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BodyID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BodyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BodyIconUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // BodyAddress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Jurisdictions entity, int offset) {
        // Overwrites every field of an existing entity from the row, nulls included, so no value
        // from before the read survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBodyID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBodyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBodyIconUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBodyAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Jurisdictions entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back gives the entity the key that
        // getKey and hasKey then see.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Jurisdictions entity) {
        // Gives null for a null entity or for one not yet inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Jurisdictions entity) {
        // Unlike getKey, expects a non-null entity; true once an id is set, either by the caller
        // or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that the entity's fields can be set after construction, which the
        // in-place readEntity and updateKeyAfterInsert rely on.
        return true;
    }
}
