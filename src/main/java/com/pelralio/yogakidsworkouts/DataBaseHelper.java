/*
 * Keeps two SQLite tables in Workout.db. One holds workout entries linking a picture id and name
 * to a named list; the other is a weight log with one row per date string. Each method opens the
 * database, runs one insert, query, delete or update, and returns a success flag, an affected-row
 * count or a Cursor for the caller to read and close. Schema version 2 is passed to the helper,
 * and any version change drops and recreates both tables, so stored data does not survive an
 * upgrade.
 */
package com.pelralio.yogakidsworkouts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME = "Workout.db";
    public static final String TABLE_NAME = "workout_table";
    public static final String COL_1 = "PICTURE_ID";
    public static final String COL_2 = "NAME";
    public static final String COL_3 = "LIST_NAME";
    public static final String WEIGHT_CHECKER = "weight_checker";
    public static final String WC_COL1 = "DATE";
    public static final String WC_COL2 = "WEIGHT";




    public DataBaseHelper(Context context)
    {


        // Raising this version number triggers onUpgrade, which clears both tables.
        super(context, DATABASE_NAME, null, 2);

    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // The workout table has no key, so the same picture can be stored in a list more than
        // once. The weight table uses DATE as its primary key, which allows one entry per date.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(PICTURE_ID INTEGER ,NAME VARCHAR(150),LIST_NAME VARCHAR(150))");
        db.execSQL("CREATE TABLE " + WEIGHT_CHECKER + "(DATE VARCHAR(100) PRIMARY KEY,WEIGHT REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are dropped rather than migrated, so all saved lists and weights are lost on
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + WEIGHT_CHECKER);
        onCreate(db);
    }

    public boolean insertData(int p_id, String name, String list) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, p_id);
        contentValues.put(COL_2, name);
        contentValues.put(COL_3, list);
        long val = db.insert(TABLE_NAME, null, contentValues);
        // insert returns -1 on failure, which becomes false here.
        return val != -1;


    }

    public boolean insertData_WeightChecker(String date,float weight)
    {
        SQLiteDatabase database =this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(WC_COL1,date);
        contentValues.put(WC_COL2,weight);
        // A second weight for a date already stored breaks the primary key, so insert returns -1
        // and the method returns false.
        long v = database.insert(WEIGHT_CHECKER,null,contentValues);
        return v!=-1;
    }


    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }

    public Cursor getAll_WC() {

        SQLiteDatabase database = this.getWritableDatabase();
        return database.rawQuery("SELECT * FROM "+WEIGHT_CHECKER,null);
    }



    /**
     * Lists each list name once, leaving out the 'Favourite' list.
     */
    public Cursor getList() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT DISTINCT LIST_NAME FROM " + TABLE_NAME + " WHERE LIST_NAME!=" + "'Favourite'", null);
    }

    public Cursor getWeight(String Date)
    {
        SQLiteDatabase database =this.getWritableDatabase();
        // Bound as a parameter; a null date still matches the literal text "null".
        return database.rawQuery("SELECT WEIGHT FROM "+WEIGHT_CHECKER+" WHERE DATE=?",new String[]{String.valueOf(Date)});
    }




    public int delete_item(String name)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every entry of the named list and returns the number of rows removed; 0 means no
        // list had that name.
        return db.delete(TABLE_NAME, "LIST_NAME= ?",new String[] { name });
    }

    public int delete_item2(String name,String picture_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows that match both the list name and the picture id, including duplicates.
        return db.delete(TABLE_NAME, "LIST_NAME= ? AND PICTURE_ID= ? ",new String[] { name , picture_id });
    }

    public int delete_item_wc(String Date)
    {
        SQLiteDatabase database =this.getWritableDatabase();
        return database.delete(WEIGHT_CHECKER,"DATE = ?",new String[]{Date});
    }

    /**
     * Moves the record from date oldDate to newDate with the new weight; returns false when no row
     * had oldDate. The primary key forbids moving onto a date already stored.
     */
    public boolean update_wc(String oldDate,String newDate,float Weight)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(WC_COL1,newDate);
        contentValues.put(WC_COL2,Weight);
        int val = db.update(WEIGHT_CHECKER,contentValues,"DATE = ?",new String[]{oldDate});
        return val !=0;
    }





}
