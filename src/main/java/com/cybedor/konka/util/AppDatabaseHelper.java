/*
 * Wraps SQLiteOpenHelper with one cached database handle that the query, insert, update and delete
 * helpers share. Schema creation and version changes go to a DatabaseCallback. writableDb and
 * readableDb swap the cached handle when its read-only state does not fit the request. Each
 * mutating helper takes a close flag. Passing true closes the helper right after the statement,
 * which also closes the last cursor returned by queryRows.
 */
package com.cybedor.konka.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybedor.konka.interf.DatabaseCallback;

/**
 * 数据库操作帮助类。操作记录完成后，记得调用close方法关闭数据库连接
 */

public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Cached handle shared by every helper method; close resets it to null.
     */
    private SQLiteDatabase db;
    /**
     * Last cursor returned by queryRows, kept only so that close can close it.
     */
    private Cursor cur;
    /**
     * Receives onCreate, onUpgrade and onDowngrade; only the five-argument constructor sets it.
     */
    private DatabaseCallback callback;

    public AppDatabaseHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, null, version);
    }
	
	public AppDatabaseHelper(Context context, String name, CursorFactory factory, 
			int version, DatabaseCallback callback) {
		super(context, name, null, version);
		this.callback = callback;
	}

    public Cursor queryRows(String table, String[] columns, String selection,
                         String[] selectionArgs, String groupBy, String having,
                         String orderBy, String limit) {
        // The returned cursor is also stored in cur, so a later close, or any mutator called with
        // close true, closes it under the caller.
        cur = readableDb().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        return cur;
    }

    /**
     * 获取可写数据库
     */
    public SQLiteDatabase writableDb() {
        // Reopens only when there is no handle or the cached one is read-only; an open writable
        // handle is reused.
        if (db == null || db.isReadOnly()) {
            db = getWritableDatabase();
        }
        return db;
    }

    /**
     * 清除整张表的记录
     *
     * @param close
     * @param tableName
     */
    public void clearTable(boolean close, String tableName) {
        // Removes every row but keeps the table and its schema.
        writableDb().execSQL("delete from " + tableName);

        if (close) {
            this.close();
        }
    }

    /**
     * 删除某些记录
     *
     * @param table
     * @param whereClause
     * @param whereArgs
     */
    public void deleteRows(boolean close, String table, String whereClause, String[] whereArgs) {
        writableDb().delete(table, whereClause, whereArgs);

        if (close) {
            this.close();
        }
    }

    /**
     * 向某张表插入一行数据(记得调用close())
     *
     * @param table
     * @param key
     * @param value
     */
    public boolean insertRow(boolean close, String table, String[] key, String[] value) {
        // Mismatched arrays, e.g. two keys and one value, return false before any database access.
        if (key.length != value.length) {
            return false;
        }

        ContentValues contentValues = new ContentValues();

        for (int i = 0; i < key.length; i++) {
            contentValues.put(key[i], value[i]);
        }

        // The row id from insert is not checked; true only means the arrays matched and the insert
        // was issued.
        writableDb().insert(table, null, contentValues);

        if (close) {
            this.close();
        }

        return true;
    }

    /**
     * 修改数据库中的某些字段 ，记得调用close()
     *
     * @param table
     * @param keys
     * @param values
     * @param whereClause
     * @param whereArgs
     */
    public boolean updateRows(boolean close, String table, String[] keys, String[] values,
                              String whereClause, String[] whereArgs) {
        if (keys.length != values.length) {
            return false;
        }

        ContentValues contentValues = new ContentValues();

        for (int i = 0; i < keys.length; i++) {
            contentValues.put(keys[i], values[i]);
        }

        // As with insertRow, true only means the arrays matched; the count of changed rows is not
        // returned.
        writableDb().update(table, contentValues, whereClause, whereArgs);

        if (close) {
            this.close();
        }

        return true;
    }

    /**
     * 获取只读数据库
     */
    public SQLiteDatabase readableDb() {
        // Asks the helper again whenever the cached handle is writable, so a writable handle is
        // replaced on each call rather than reused.
        if (db == null || !db.isReadOnly()) {
            db = getReadableDatabase();
        }

        return db;
    }

    @Override
    public void close() {
        // Closes the cursor from the last queryRows call, so callers must finish reading it before
        // closing.
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }

        if (db != null && db.isOpen()) {
            db.close();
            // Clearing db makes the next writableDb or readableDb call fetch a fresh handle.
            db = null;
        }

        super.close();
    }


	@Override
	public void onCreate(SQLiteDatabase db) {
		callback.onCreateDatabase(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		callback.onUpgrade(db, oldVersion, newVersion);		
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A downgrade is passed to the callback's onUpgrade, so the callback sees oldVersion
		// greater than newVersion.
		callback.onUpgrade(db, oldVersion, newVersion);		
	}
}
