package com.dalsato.papayabenefits.Utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.Modals.MoreApp;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // Functions to generate and add data to the Moreapp table
    private void InitializeMoreApp(SQLiteDatabase DB,MoreApp moreApp) {

        ContentValues Values = new ContentValues();

        // The id is taken from the model rather than left to the database, so inserting a
        // duplicate id makes insert fail and return -1 without throwing.
        Values.put("id", moreApp.AppID);
        Values.put("apptitle", moreApp.AppTitle);
        Values.put("applink", moreApp.AppLink);
        Values.put("appicon", moreApp.AppIcon);

        // Inserting Row
        DB.insert("moreapp", null, Values);
    }


     // Function to Add new items to the database
    void InitializeItem(SQLiteDatabase DB, Item item) {

        ContentValues Values = new ContentValues();

        // No id is set here, so the table must assign it on insert.
        Values.put("categoryid", item.CategoryId);
        Values.put("tag", item.Tag);
        Values.put("caption", item.Caption);
        Values.put("description", item.Description);

        // Inserting Row
        DB.insert("items", null, Values);
    }


    // Function to get list of items from a category
    public List<Item> GetItemByCategory(int CategoryId) {
        SQLiteDatabase DB = this.getWritableDatabase();
        List<Item> descrptions = new ArrayList<>();

        // Select Query
        String SelectQuery = "SELECT * FROM items Where categoryid =" + CategoryId;

        Cursor cursor = DB.rawQuery(SelectQuery, null);

        // looping through all rows and adding Description to List
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so this relies on the items table keeping its
                // column order: id, categoryid, tag, caption, description.
                descrptions.add(new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            } while (cursor.moveToNext());
        }

        // Returns an empty list, never null, when the category has no items.
        return descrptions;
    }


    // Function to get list of item by a specific search criteria
    public List<Item> GetItemsByName(String searchCriteria) {
        List<Item> captions = new ArrayList<>();
        // Select Query
        SQLiteDatabase DB =  this.getWritableDatabase();
        String SelectQuery = "SELECT * FROM items Where tag like ? or caption like ?";
        // The search text is wrapped in wildcards and bound as a parameter; an empty string
        // matches every row with a non-null tag or caption.
        String pattern = "%" + searchCriteria + "%";

        // The same pattern is bound twice because the query has two placeholders, one for tag and
        // one for caption.
        Cursor cursor = DB.rawQuery(SelectQuery, new String[]{pattern, pattern});

        if (cursor.moveToFirst()) {
            do {
                captions.add(new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            } while (cursor.moveToNext());
        }

        return captions;
    }


    // Function to Get the Item description for a specific Item
    public Item GetItemByID(int id) {
        SQLiteDatabase DB = this.getWritableDatabase();
        Item item = null;

        // Select Query
        String SelectQuery = "SELECT * FROM items Where id =" + id;

        Cursor cursor = DB.rawQuery(SelectQuery, null);

        // if the record exist.
        if (cursor.moveToFirst()) {
            do {
                // Loops over every match and keeps the last one, so if several rows shared an id
                // the last row returned wins; no match leaves null.
                item = new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
            } while (cursor.moveToNext());
        }

        return item;
    }

    //Function to get the Moreapp list to populate the more screen
    public List<MoreApp> GetMoreAppList() {
        List<MoreApp> apps = new ArrayList<>();

        // Select All Query
        SQLiteDatabase DB = this.getWritableDatabase();
        String SelectQuery = "SELECT * FROM moreapp";

        Cursor cursor = DB.rawQuery(SelectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Reads moreapp columns by position: id, apptitle, applink, appicon.
                apps.add(new MoreApp(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)));
            } while (cursor.moveToNext());
        }

        return apps;
    }

}
