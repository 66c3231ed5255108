/*
 * Reads and writes the bundled SQLite database opened through DatabaseOpenHelper, covering the
 * channels table and the selectedChannels table. Callers get the shared instance from getInstance,
 * call Open before any query or write, and call Close when done, because every method uses the
 * handle that Open stores. Read methods turn each cursor row into a Model built from name, rs, gst
 * and a language column. Writes add a selectedChannels row with checka 1, set checka to 0 by id,
 * or delete rows matching name, rs and gst.
 */
package com.ixdetro.dthchannelprice.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixdetro.dthchannelprice.Model;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    /**
     * Null until Open runs, so any query or write called earlier throws a NullPointerException.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Created lazily on the first getInstance call.
     */
    private static DatabaseAccess databaseAccess;
    private DatabaseOpenHelper databaseOpenHelper;

    /**
     * Overwritten on every row read, so after a query they hold the last row's values.
     */
    String name,rs,gst,lang;

    public DatabaseAccess(Context context) {
        this.databaseOpenHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {

        // The context from the first call is kept, and contexts passed on later calls are not
        // used.
        if (databaseAccess == null) {
            databaseAccess = new DatabaseAccess(context);
        }

        return databaseAccess;
    }

    public void Open() {
        this.sqLiteDatabase = this.databaseOpenHelper.getWritableDatabase();
    }

    public void Close() {
        if (this.sqLiteDatabase != null) {
            this.sqLiteDatabase.close();
        }
    }

    public List<Model> getChannelTitle() {
        List<Model> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("select name,rs,gst,language from channels ", null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name = cursor.getString(0);
            rs = cursor.getString(1);
            gst = cursor.getString(2);
            lang = cursor.getString(3);
            System.out.println("Name" + name);

            list.add(new Model(name, rs, gst,lang));

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<Model> getSelectedChannelTitle() {
        List<Model> list = new ArrayList<>();
        // This table names the language column lang, while channels names it language.
        Cursor cursor = sqLiteDatabase.rawQuery("select name,rs,gst,lang from selectedChannels ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name = cursor.getString(0);
            rs = cursor.getString(1);
            gst = cursor.getString(2);
            lang = cursor.getString(3);
            System.out.println("Name" + name);

            list.add(new Model(name, rs, gst,lang));

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }
    public List<Model> getChannelTitle1(String  categories,String language,String payment) {
        List<Model> list = new ArrayList<>();
        // Rows must match all three filters exactly, and a null argument becomes the text "null"
        // through String.valueOf.
        Cursor cursor = sqLiteDatabase.rawQuery("select name,rs,gst,language from channels where categories=? and language=? and  payment =?",
                new String[]{String.valueOf(categories), String.valueOf(language), String.valueOf(payment)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
             name= cursor.getString(0);
             rs= cursor.getString(1);
             gst= cursor.getString(2);
             String channelLang=cursor.getString(3);
            System.out.println("Name"+name);
            list.add(new Model(name,rs,gst,channelLang));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public boolean insert_data(String name,String rs,String gst,String lang)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name",name);
        contentValues.put("rs",rs);
        contentValues.put("gst",gst);
        // checka starts at 1 for each inserted row, and insert_Zero later sets it to 0.
        contentValues.put("checka",1);
        contentValues.put("lang",lang);


        // insert returns -1 when the row cannot be written, which becomes false here.
        long result = sqLiteDatabase.insert("selectedChannels",null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }
    public void insert_Zero(String id)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("checka",0);
        sqLiteDatabase.update("selectedChannels", contentValues, "id=?", new String[]{String.valueOf(id)});
    }
    public boolean remove_data(String name,String rs,String gst)
    {
        // delete returns the number of rows removed, so two identical rows are both deleted and
        // the result is true.
        long result = sqLiteDatabase.delete("selectedChannels","name=? and rs=? and gst=?",
                new String[]{String.valueOf(name), String.valueOf(rs), String.valueOf(gst)});
        if(result == 0)
            return false;
        else
            return true;
    }
    public float getttotal() {
        float sum=0;
        // An aggregate always returns one row, and a NULL sum from an empty table reads as 0.
        Cursor cursor = sqLiteDatabase.rawQuery("select SUM(gst) from selectedChannels",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            sum= cursor.getFloat(0);
            cursor.moveToNext();
        }
        cursor.close();
        return sum;
    }

    public int getcheck(String name1)
    {
        int check=0;
        Cursor cursor = sqLiteDatabase.rawQuery("select checka from selectedChannels where name=?", new String[]{String.valueOf(name1)});

        cursor.moveToFirst();
        // If several rows share the name, the last row's checka is returned, and no match leaves
        // 0.
        while (!cursor.isAfterLast()) {

            check = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return check;
    }
}
