/*
 * Creates the local SQLite schema: one favorites table keyed by a text id, with the company name,
 * address, icon and longitude/latitude.
 */
package lv.app1188.app.a1188.utils.custom

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLiteHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table favorites (id text primary key, company_name text, address text,  icon text,lon double, lat double)")
    }

    /**
     * Does nothing, so raising the version number leaves the existing table and data unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
