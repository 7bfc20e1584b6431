/*
 * Defines a local SQLite database named "sdrf" with five tables: service contacts, thana and
 * chowki details, officer details, per-district service status, and accident-prone locations.
 * Table and column names are exposed as constants so queries elsewhere can use the same strings.
 * SQLiteOpenHelper calls onCreate the first time the database is opened, and onUpgrade when the
 * constructor's version is higher than the stored one. onUpgrade drops every table and reruns
 * onCreate, so stored rows are lost.
 */
package com.tree.admin.meriyatra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * This field is not final, so assigning a different value before a helper is constructed makes
     * that helper open a different database file.
     */
    static  String DATABASE_NAME = "sdrf";
    /**
     * Every non-key column of tbl_services is declared NOT NULL, so each insert must supply all
     * six fields.
     */
    public static final String TABLE_NAME = "tbl_services";
    public static final String Table_Column_ID = "id";
    public static final String Table_Column_1_Department = "department";
    public static final String Table_Column_2_Category = "category";
    public static final String Table_Column_3_Name = "name";
    public static final String Table_Column_4_Mobile = "mobile";
    public static final String Table_Column_5_District = "district";
    public static final String Table_Column_6_Address = "address";

    //Police Officer table deails

    public static final String TABLE_POLICE_OFFICER = "tbl_officer_details";
    /**
     * Every table names its key column "id" as INTEGER PRIMARY KEY. SQLite makes that column an
     * alias of rowid and assigns it when an insert omits it.
     */
    public static final String Table_police_officer_ID = "id";
    public static final String Table_police_officer_Column_Thana_name = "thana_name";
    public static final String Table_police_officer_Column_chowki_name = "chowki_name";
    public static final String Table_police_officer_Column_thane_phone = "thana_phone";
    public static final String Table_police_officer_Column_chowki_phone = "chowki_phone";
    public static final String Table_police_officer_Column_district = "district";
    public static final String Table_police_officer_Column_address = "address";

    //Officer details table

    public static final String TABLE_OFFICER_DETAILS="officer_details";
    public static final String Table_officer_details_ID="id";
    public static final String Table_officer_details_Column_designation="designation";
    public static final String Table_officer_details_Column_Officer_name="officer_name";
    public static final String Table_officer_details_Column_phone="phone";
    public static final String Table_officer_details_Column_district="district";
    /**
     * The constant's name lacks the "details" part, but it belongs to officer_details and is that
     * table's last column.
     */
    public static final String Table_officer_Type="officer_type";

    //Table status
    public static final String Table_Status_Column_ID="id";
    /**
     * The table and its status column share the name "status". SQL keeps them apart because one
     * names a table and the other a column.
     */
    public static final String TABLE_STATUS = "status";
    public static final String Table_Status_Column_district = "district";
    public static final String Table_Status_Column_service_type = "service_type";
    public static final String Table_Status_Column_status = "status";


    //Accident Prone
    public static final String TABLE_Accident_Prone_Area = "accident_prone_rea";
    public static final String TABLE_Accident_Prone_Area_Column_ID = "id";
    public static final String TABLE_Accident_Prone_Area_Column_PoliceStation = "police_station";
    public static final String TABLE_Accident_Prone_Area_Column_Route = "road_type";
    public static final String TABLE_Accident_Prone_Area_Column_Name = "name";
    /**
     * Latitude and longitude are stored as VARCHAR text, so callers must parse them before doing
     * numeric work.
     */
    public static final String TABLE_Accident_Prone_Area_Column_Latitude = "latitude";
    public static final String TABLE_Accident_Prone_Area_Column_longitude = "longitude";
    public static final String TABLE_Accident_Prone_Area_Column_City = "city";


    public SQLiteHelper(Context context) {
        // Passing a null CursorFactory gives default cursors. Raising the version from 1 makes
        // existing installs run onUpgrade on next open.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes each statement do nothing when its table is already present.
        // Rerunning onCreate from onUpgrade therefore does not fail on tables that survived.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLiteHelper.TABLE_NAME + " (" + Table_Column_ID + " INTEGER PRIMARY KEY, "
                + Table_Column_1_Department + " VARCHAR NOT NULL, "
                + Table_Column_2_Category + " VARCHAR NOT NULL,"
                + Table_Column_3_Name + " VARCHAR NOT NULL,"
                + Table_Column_4_Mobile + " VARCHAR NOT NULL, "
                + Table_Column_5_District + " VARCHAR NOT NULL, "
                + Table_Column_6_Address + " VARCHAR NOT NULL)");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + SQLiteHelper.TABLE_POLICE_OFFICER + " (" + Table_police_officer_ID + " INTEGER PRIMARY KEY,"
                + Table_police_officer_Column_Thana_name + " VARCHAR NOT NULL, "
                + Table_police_officer_Column_chowki_name + " VARCHAR NOT NULL, "
                + Table_police_officer_Column_thane_phone + " VARCHAR NOT NULL,"
                + Table_police_officer_Column_chowki_phone + " VARCHAR NOT NULL,"
                + Table_police_officer_Column_district + " VARCHAR NOT NULL, "
                + Table_police_officer_Column_address + " VARCHAR NOT NULL)");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + SQLiteHelper.TABLE_OFFICER_DETAILS + " (" + Table_officer_details_ID + " INTEGER PRIMARY KEY,"
                + Table_officer_details_Column_designation + " VARCHAR NOT NULL, "
                + Table_officer_details_Column_Officer_name + " VARCHAR NOT NULL,"
                + Table_officer_details_Column_phone + " VARCHAR NOT NULL, "
                + Table_officer_details_Column_district + " VARCHAR NOT NULL,"
                + Table_officer_Type + " VARCHAR NOT NULL)");

        // The doubled space before VARCHAR has no effect on the SQL.
        db.execSQL(" CREATE TABLE IF NOT EXISTS "+SQLiteHelper.TABLE_STATUS+" ("+Table_Status_Column_ID+" INTEGER PRIMARY KEY,"
                +Table_Status_Column_district+"  VARCHAR NOT NULL,"
                +Table_Status_Column_service_type+" VARCHAR NOT NULL, "
                +Table_Status_Column_status+" VARCHAR NOT NULL)");

        // Column order in this statement sets the table's column order, which matters to any
        // insert that omits column names.
        db.execSQL(" CREATE TABLE IF NOT EXISTS "+SQLiteHelper.TABLE_Accident_Prone_Area+" ("+TABLE_Accident_Prone_Area_Column_ID+" INTEGER PRIMARY KEY,"
                                +TABLE_Accident_Prone_Area_Column_PoliceStation+" VARCHAR NOT NULL, "
                                +TABLE_Accident_Prone_Area_Column_Route+"  VARCHAR NOT NULL,"
                                +TABLE_Accident_Prone_Area_Column_Name+" VARCHAR NOT NULL, "
                                +TABLE_Accident_Prone_Area_Column_Latitude+" VARCHAR NOT NULL, "
                                +TABLE_Accident_Prone_Area_Column_longitude+" VARCHAR NOT NULL,"
                                +TABLE_Accident_Prone_Area_Column_City+" VARCHAR NOT NULL)");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All five tables are dropped before onCreate so they are rebuilt from the current schema.
        // No rows are carried across.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POLICE_OFFICER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFICER_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_STATUS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_Accident_Prone_Area);
        onCreate(db);
    }

}
