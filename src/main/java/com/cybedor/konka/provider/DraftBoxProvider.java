/*
 * Gives content resolvers access to the tb_email_draftbox table of the current user's database.
 * Each of delete, insert and query looks up the helper via DatabaseSchema.switchDatabase, using
 * TApplication.currentUser's number when called. The static current user must already be set, and
 * it decides which database is touched. Update returns 0 and getType returns null.
 */
package com.cybedor.konka.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.interf.TApplication;

public class DraftBoxProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteOpenHelper oh = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
        SQLiteDatabase db = oh.getReadableDatabase();
        db.delete("tb_email_draftbox", selection, selectionArgs);
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteOpenHelper oh = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
        SQLiteDatabase db = oh.getReadableDatabase();
        // The returned uri carries the new row id, or -1 if SQLiteDatabase.insert failed.
        // Observers registered on the given uri are notified first.
        long id = db.insert("tb_email_draftbox", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteOpenHelper oh = DatabaseSchema.switchDatabase(TApplication.currentUser.getUserNo());
        SQLiteDatabase db = oh.getReadableDatabase();
        // Only the requested projection is returned, and with no grouping or ordering the rows
        // come in the table's default order.
        Cursor cursor = db.query("tb_email_draftbox", projection, selection, selectionArgs, null, null, null);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
    
}
