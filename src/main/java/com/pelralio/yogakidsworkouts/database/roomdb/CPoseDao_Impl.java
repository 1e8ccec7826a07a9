/*
 * Implements CPoseDao over a RoomDatabase. insert and delete each bind a CPose to a prepared
 * statement inside their own transaction, and getAll turns each row of a full-table query back
 * into a CPose. The two adapters are built once in the constructor and reused for every call, and
 * all three methods run synchronously on the caller's thread.
 */
package com.pelralio.yogakidsworkouts.database.roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CPoseDao_Impl implements CPoseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CPose> __insertionAdapterOfCPose;

    private final EntityDeletionOrUpdateAdapter<CPose> __deletionAdapterOfCPose;

    public CPoseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCPose = new EntityInsertionAdapter<CPose>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT picks the next id;
                // for example, new CPose("p.png", "Tree") is inserted with id NULL and receives 1
                // on a table that has never held rows. A nonzero id is used as given, and OR ABORT
                // fails the insert if that id already exists.
                return "INSERT OR ABORT INTO `CPose` (`id`,`imagePath`,`poseName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CPose value) {
                stmt.bindLong(1, value.id);
                // Null fields are bound with bindNull because bindString does not accept null.
                if (value.imagePath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imagePath);
                }
                if (value.poseName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.poseName);
                }
            }
        };
        this.__deletionAdapterOfCPose = new EntityDeletionOrUpdateAdapter<CPose>(__db) {
            @Override
            public String createQuery() {
                // Only id identifies the row, so the other field values are ignored, and an id
                // with no matching row deletes nothing without error.
                return "DELETE FROM `CPose` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CPose value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(CPose cPose) {
        __db.assertNotSuspendingTransaction();
        // If the statement throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCPose.insert(cPose);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CPose cPose) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which this method discards.
            __deletionAdapterOfCPose.handle(cPose);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CPose> getAll() {
        final String _sql = "SELECT * FROM CPose";
        // The statement comes from a shared pool and must be released; the finally block does this
        // and also closes the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once before the loop, and a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfPoseName = CursorUtil.getColumnIndexOrThrow(_cursor, "poseName");
            final List<CPose> _result = new ArrayList<CPose>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CPose _item;
                final String _tmpImagePath;
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                }
                final String _tmpPoseName;
                if (_cursor.isNull(_cursorIndexOfPoseName)) {
                    _tmpPoseName = null;
                } else {
                    _tmpPoseName = _cursor.getString(_cursorIndexOfPoseName);
                }
                // The constructor takes no id, so the id is read and set after the object is
                // created.
                _item = new CPose(_tmpImagePath,_tmpPoseName);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
