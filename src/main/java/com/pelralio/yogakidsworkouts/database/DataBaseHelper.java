/*
 * Stores workout list entries and dated weights in the SQLite file Workout.db through
 * SQLiteOpenHelper. workout_table keeps rows of picture id, name and list name, and two queries
 * single out the list name 'Favourite'. weight_checker keeps one weight per date string. Every
 * method opens the writable database and runs one statement, returning a success flag, a row
 * count, or a Cursor that the caller must close. The schema is version 2, and any upgrade drops
 * both tables and recreates them empty.
 */
package com.pelralio.yogakidsworkouts.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public final static String DATABASE_NAME = "Workout.db";
    public final static String TABLE_NAME = "workout_table",
            WEIGHT_CHECKER = "weight_checker";
    /**
     * These column constants must stay equal to the literal column names written in onCreate,
     * because the queries use the constants while the tables are created from the literals.
     */
    public final static String COL_1 = "PICTURE_ID",
            COL_2 = "NAME",
            COL_3 = "LIST_NAME";
    public final static String WC_COL1 = "DATE",
            WC_COL2 = "WEIGHT";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or unique constraint, so the same picture can be added to the
        // same list more than once, and each copy is a separate row.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(PICTURE_ID INTEGER ," +
                "NAME VARCHAR(150)," +
                "LIST_NAME VARCHAR(150))");
        // DATE is the primary key, so a second weight for an existing date string is rejected
        // rather than replaced.
        db.execSQL("CREATE TABLE " + WEIGHT_CHECKER + "(DATE VARCHAR(100) PRIMARY KEY," +
                "WEIGHT REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all stored lists and weights, not only the columns that
        // changed.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + WEIGHT_CHECKER);
        onCreate(db);
    }

    public boolean insertData(int picture_id, String name, String listName) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, picture_id);
        contentValues.put(COL_2, name);
        contentValues.put(COL_3, listName);
        long result = sqLiteDatabase.insert(TABLE_NAME, null, contentValues);

        return result != -1;
    }

    public boolean insertData_WeightChecker(String date, float weight) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(WC_COL1, date);
        contentValues.put(WC_COL2, weight);
        // For a date that is already present, insert reports the constraint failure by returning
        // -1 instead of throwing, so this method returns false.
        long result = sqLiteDatabase.insert(WEIGHT_CHECKER, null, contentValues);

        return result != -1;
    }

    public Cursor getAllData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }

    public Cursor getAll_WC() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.rawQuery("SELECT * FROM " + WEIGHT_CHECKER, null);
    }

    /**
     * Matches the exact text 'Favourite', case included; in SQLite, == means the same as =.
     */
    public Cursor getAllFavouriteData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_NAME
                                        + " WHERE " + COL_3 + " =='Favourite'",
                                        null);
    }

    /**
     * The argument is compared with LIST_NAME, not NAME, so every row of that list is removed.
     * Returns the number of rows deleted, 0 when none match.
     */
    public int delete_item(String name){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.delete(TABLE_NAME,
                COL_3 + "= ?",
                new String[]{name});
    }

    public int delete_item2(String listName, String pictureId){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // pictureId is bound as text, but the INTEGER affinity of PICTURE_ID turns "12" into 12
        // before comparing, so it still matches the stored number.
        return sqLiteDatabase.delete(TABLE_NAME,
                COL_3 + "= ? AND " + COL_1 + "= ? ",
                new String[]{listName, pictureId});
    }

    public int delete_item_wc(String name){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.delete(WEIGHT_CHECKER,
                WC_COL1 + " = ?",
                new String[]{name});
    }

    public Cursor getList() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns one column of distinct list names. Rows with a NULL LIST_NAME are left out too,
        // because NULL != 'Favourite' is not true.
        return db.rawQuery("SELECT DISTINCT " + COL_3 + " FROM " + TABLE_NAME +
                " WHERE " + COL_3 + "!='Favourite'", null);
    }


    public Cursor getWeight(String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Bound as a parameter; a null date is matched as the text "null"
        return db.rawQuery("SELECT " + WC_COL2 + " FROM " + WEIGHT_CHECKER +
                " WHERE " + WC_COL1 + "=?", new String[]{String.valueOf(date)});
    }

    /**
     * Can move a weight to another date while changing its value. Returns true when a row with the
     * old date was updated and false when none matched; for example, update_wc("a", "b", 50f) with
     * no row "a" returns false.
     */
    public boolean update_wc(String date, String newDate, float weight){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(WC_COL1, newDate);
        contentValues.put(WC_COL2, weight);
        int result = db.update(WEIGHT_CHECKER, contentValues, WC_COL1 + " = ?", new String[]{date});
        return result != 0;
    }

}
