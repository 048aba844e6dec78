/*
 * Callbacks that the database helper calls to create and upgrade the schema.
 */
package com.cybedor.konka.interf;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
	void onCreateDatabase(SQLiteDatabase db);

	void onUpgrade(SQLiteDatabase db, int oldv, int newv);
}
