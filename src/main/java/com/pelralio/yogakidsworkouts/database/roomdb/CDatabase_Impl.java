/*
 * Concrete Room database behind CDatabase: it creates the CPose table, checks that an existing
 * CPose table has the expected columns, tracks CPose for change notifications, and hands out one
 * lazily built CPoseDao_Impl. createOpenHelper only wires a RoomOpenHelper callback into the
 * configured SQLite helper factory. Table creation, schema checks and callback dispatch happen
 * later, when the underlying database is first opened.
 */
package com.pelralio.yogakidsworkouts.database.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CDatabase_Impl extends CDatabase {

    // Volatile, so that the check outside the lock in getCPoseDao sees a fully built DAO that
    // another thread published.
    private volatile CPoseDao _cPoseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // id is filled by AUTOINCREMENT; imagePath and poseName have no NOT NULL,
                        // so they accept null.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `CPose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT, `poseName` TEXT)");
                        // Room keeps a bookkeeping row holding the identity hash. The same hash
                        // string is passed to RoomOpenHelper below, and a stored value that
                        // differs marks a schema this code does not expect.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '241c35f500ae6f9de536b1235cc5724f')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Only CPose is dropped; registered callbacks are then told about the
                        // destructive migration.
                        _db.execSQL("DROP TABLE IF EXISTS `CPose`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        // Runs only when the file is first created, and just forwards to any
                        // callbacks registered on the builder.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The database handle is stored and the invalidation tracker is set up
                        // before user callbacks run, so any query a callback makes can use both.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase _db) {
                        // Expected shape: id is INTEGER, NOT NULL and first (1) in the primary
                        // key; the two text columns are nullable and not part of any key (0).
                        final HashMap<String, TableInfo.Column> _columnsCPose =
                                new HashMap<String, TableInfo.Column>(3);
                        _columnsCPose.put("id",
                                new TableInfo.Column("id", "INTEGER", true, 1,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCPose.put("imagePath",
                                new TableInfo.Column("imagePath", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCPose.put("poseName",
                                new TableInfo.Column("poseName", "TEXT", false, 0,
                                        null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCPose =
                                new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesCPose =
                                new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCPose = new TableInfo("CPose", _columnsCPose,
                                _foreignKeysCPose, _indicesCPose);
                        // Reads the actual table from the file and compares it with the expected
                        // description. On a mismatch, the failure result carries both descriptions
                        // as its message.
                        final TableInfo _existingCPose = TableInfo.read(_db, "CPose");
                        if (!_infoCPose.equals(_existingCPose)) {
                            return new RoomOpenHelper.ValidationResult(false, "CPose(com.pelralio.yogakidsworkouts.database.roomdb.CPose).\n"
                                    + " Expected:\n" + _infoCPose + "\n"
                                    + " Found:\n" + _existingCPose);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "241c35f500ae6f9de536b1235cc5724f", "cc6a1cce02d28fc0013914451aefcddd");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The actual helper comes from the factory in the configuration, so that configured
        // factory decides how the file is opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only writes to CPose trigger invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "CPose");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction. Afterwards a full WAL checkpoint runs, and
            // VACUUM runs only when no outer transaction is open, since SQLite refuses VACUUM
            // inside a transaction.
            _db.execSQL("DELETE FROM `CPose`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        _typeConvertersMap.put(CPoseDao.class, CPoseDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both collections are empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public CPoseDao getCPoseDao() {
        // Double-checked creation: the fast path skips the lock once the DAO exists, and the
        // second null check inside the lock stops two threads from each building one.
        if (_cPoseDao != null) {
            return _cPoseDao;
        } else {
            synchronized(this) {
                if(_cPoseDao == null) {
                    _cPoseDao = new CPoseDao_Impl(this);
                }
                return _cPoseDao;
            }
        }
    }
}
