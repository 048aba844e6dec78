/*
 * Routes database lifecycle callbacks to DatabaseSchema. Creation builds all tables, and the
 * migration cascade runs only when the version grows, so a downgrade leaves the schema untouched.
 */
package com.cybedor.konka.database;

import android.database.sqlite.SQLiteDatabase;

import com.cybedor.konka.interf.DatabaseCallback;

final class SchemaCallback implements DatabaseCallback{

	@Override
	public void onCreateDatabase(SQLiteDatabase db) {
		DatabaseSchema.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(newVersion > oldVersion){
			DatabaseSchema.upgradeTables(db);
		}
	}
	
}
