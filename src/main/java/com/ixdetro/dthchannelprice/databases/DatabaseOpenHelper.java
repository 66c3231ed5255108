/*
 * Opens the prebuilt price_list.db asset database at schema version 1 through SQLiteAssetHelper,
 * for use by DatabaseAccess.
 */
package com.ixdetro.dthchannelprice.databases;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "price_list.db";
    private static final int VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

}
