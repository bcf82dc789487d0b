/*
 * Implements the premium DAO on the RoomDatabase it is given. Inserts run inside a transaction. A
 * lookup binds style and type into a pooled query and copies the first matching row's columns into
 * a new PremiumModel.
 */
package com.pellelor.aestheticwidgets.Database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Premiuminterface_Impl implements Premiuminterface {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PremiumModel> __insertionAdapterOfPremiumModel;

    public Premiuminterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPremiumModel = new EntityInsertionAdapter<PremiumModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `PremiumModel` (`id`,`type`,`style`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PremiumModel value) {
                // The bind order must match the column list above: id, then type, then style.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.type);
                stmt.bindLong(3, value.style);
            }
        };
    }

    @Override
    public void insert(final PremiumModel premiumModel) {
        __db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. If the insert throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPremiumModel.insert(premiumModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PremiumModel findByStyleAndType(final int style, final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PremiumModel WHERE style = ? AND type = ? LIMIT 1", 2);
        // The method takes style first, so style binds to placeholder 1 and type to placeholder 2.
        _statement.bindLong(1, style);
        _statement.bindLong(2, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            PremiumModel _result = null;
            // If no row matches, the method returns null rather than an empty model.
            if (_cursor.moveToFirst()) {
                _result = new PremiumModel();
                _result.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
                _result.type = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type"));
                _result.style = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "style"));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released in finally, even if reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
