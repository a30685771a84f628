/*
 * Stores the app's papaya-benefit entries and its list of other apps in a local SQLite database,
 * and reads them back as Item and MoreApp objects. SQLiteOpenHelper runs onCreate the first time
 * the database is opened, which builds the items and moreapp tables and fills them with fixed
 * rows. The Get methods each open the database, run one SELECT and build objects by column
 * position. They therefore depend on the column order declared in onCreate.
 */
package com.dalsato.papayabenefits.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.Modals.MoreApp;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this value makes the helper call onUpgrade on the next open, which drops both tables
     * and reseeds them.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "PapayaBenefits";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creates both tables in the column order that the Get functions read, then seeds them
    @Override
    public void onCreate(SQLiteDatabase DB) {
        // The Get methods read columns by index (0 id, 1 categoryid, 2 tag, 3 caption, 4
        // description), so adding or reordering columns here means changing every cursor read
        // below.
        DB.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY AUTOINCREMENT, categoryid INTEGER, tag TEXT, caption TEXT, description TEXT)");
        DB.execSQL("CREATE TABLE moreapp (id INTEGER PRIMARY KEY, apptitle TEXT, applink TEXT, appicon TEXT)");

        // The 0 passed as id is ignored because InitializeItem never writes an id. AUTOINCREMENT
        // numbers these rows 1 to 7 in the order they are inserted, all in category 1.
        InitializeItem(DB, new Item(0, 1, "पाचन पेट कब्ज गैस",
                "पाचन को बनाए बेहतर",
                "पपीते में <b>पपेन</b> नाम का एंजाइम होता है जो भोजन के प्रोटीन को पचाने में मदद करता है।<br>रोज़ सुबह खाली पेट पका पपीता खाने से <b>कब्ज</b> और गैस की परेशानी में राहत मिलती है।"));
        InitializeItem(DB, new Item(0, 1, "रोग प्रतिरोधक क्षमता इम्युनिटी विटामिन सी",
                "रोग प्रतिरोधक क्षमता बढ़ाए",
                "पपीता <b>विटामिन सी</b> का अच्छा स्रोत है।<br>एक कटोरी पपीता दिन भर की विटामिन सी की ज़रूरत का बड़ा हिस्सा पूरा कर देता है, जिससे शरीर सर्दी-जुकाम और संक्रमण से बेहतर लड़ पाता है।"));
        InitializeItem(DB, new Item(0, 1, "आँखें नज़र रोशनी विटामिन ए",
                "आँखों के लिए फायदेमंद",
                "पपीते में <b>विटामिन ए</b> और बीटा-कैरोटीन भरपूर मात्रा में होते हैं।<br>ये आँखों की रोशनी बनाए रखने में मदद करते हैं और बढ़ती उम्र के साथ नज़र कमज़ोर होने से बचाते हैं।"));
        InitializeItem(DB, new Item(0, 1, "त्वचा चेहरा निखार झुर्रियां",
                "त्वचा में लाए निखार",
                "पके पपीते का गूदा चेहरे पर लगाने से <b>त्वचा</b> मुलायम और साफ़ होती है।<br>इसके एंटीऑक्सीडेंट झुर्रियों और दाग-धब्बों को कम करने में सहायक हैं।"));
        InitializeItem(DB, new Item(0, 1, "हृदय दिल कोलेस्ट्रॉल",
                "दिल को रखे स्वस्थ",
                "पपीते में मौजूद <b>फाइबर</b> और पोटैशियम कोलेस्ट्रॉल को नियंत्रित रखने में मदद करते हैं।<br>इससे रक्तचाप संतुलित रहता है और हृदय रोगों का खतरा कम होता है।"));
        InitializeItem(DB, new Item(0, 1, "वज़न मोटापा कैलोरी",
                "वज़न घटाने में सहायक",
                "पपीते में <b>कैलोरी</b> कम और फाइबर अधिक होता है।<br>इसे खाने से देर तक पेट भरा रहता है और बार-बार भूख नहीं लगती।"));
        InitializeItem(DB, new Item(0, 1, "सावधानी गर्भावस्था कच्चा पपीता",
                "पपीता खाते समय सावधानी",
                "<b>गर्भवती महिलाओं</b> को कच्चा या अधपका पपीता नहीं खाना चाहिए।<br>पपीता सीमित मात्रा में ही खाएं, ज़्यादा खाने से पेट खराब हो सकता है।"));

        // Unlike items, moreapp rows keep the id given here, so each AppID must be unique. On a
        // primary-key clash, insert returns -1 and the row is skipped without an exception.
        InitializeMoreApp(DB, new MoreApp(Utils.OtherAppID, "हमारे अन्य ऐप्स", Utils.CompanyMarketLink2, "ic_more_apps"));
        InitializeMoreApp(DB, new MoreApp(1, "आँवला के फायदे", "com.example.amlabenefits", "ic_amla"));
        InitializeMoreApp(DB, new MoreApp(2, "तुलसी के फायदे", "com.example.tulsibenefits", "ic_tulsi"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase DB, int oldVersion, int newVersion) {
        // Any rows added after seeding are lost, because onCreate rebuilds both tables from the
        // fixed seed data only.
        DB.execSQL("DROP TABLE IF EXISTS items");
        DB.execSQL("DROP TABLE IF EXISTS moreapp");
        onCreate(DB);
    }

    // Functions to generate and add data to the Moreapp table
    private void InitializeMoreApp(SQLiteDatabase DB,MoreApp moreApp) {

        ContentValues Values = new ContentValues();

        // The id is written explicitly so the ids chosen in onCreate become the stored primary
        // keys.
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

        // No id is put, so SQLite assigns the next AUTOINCREMENT value.
        Values.put("categoryid", item.CategoryId);
        Values.put("tag", item.Tag);
        Values.put("caption", item.Caption);
        Values.put("description", item.Description);

        // Inserting Row
        DB.insert("items", null, Values);
    }


    // Function to get list of items from a category
    public List<Item> GetItemByCategory(int CategoryId) {
        // The first call to getWritableDatabase is what creates and seeds the database through
        // onCreate.
        SQLiteDatabase DB = this.getWritableDatabase();
        List<Item> items = new ArrayList<>();

        // Select Query
        String SelectQuery = "SELECT * FROM items Where categoryid =" + CategoryId;

        // CategoryId is an int, so appending it straight into the SQL cannot break the quoting. If
        // no row matches, the loop is skipped and an empty list is returned.
        Cursor cursor = DB.rawQuery(SelectQuery, null);

        // looping through all rows and adding Description to List
        if (cursor.moveToFirst()) {
            do {
                // The indexes follow the column order declared in onCreate.
                items.add(new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return items;
    }


    // Function to get list of item by a specific search criteria
    public List<Item> GetItemsByName(String searchCriteria) {
        List<Item> items = new ArrayList<>();
        // Select Query
        SQLiteDatabase DB =  this.getWritableDatabase();
        String SelectQuery = "SELECT * FROM items Where tag like ? or caption like ?";
        // Wrapping the text in % matches it anywhere in tag or caption. An empty string gives
        // "%%", which matches every row. A % or _ typed by the user acts as a wildcard. A null
        // argument becomes the literal text "null" through string concatenation.
        String pattern = "%" + searchCriteria + "%";

        // The same pattern is bound to both placeholders, so a row is returned if either column
        // contains the text.
        Cursor cursor = DB.rawQuery(SelectQuery, new String[]{pattern, pattern});

        if (cursor.moveToFirst()) {
            do {
                items.add(new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return items;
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
                // Because id is the primary key, this loop runs at most once.
                item = new Item(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Null when no row has this id, so callers must check before using the result.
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
                // The indexes follow the moreapp columns: 0 id, 1 apptitle, 2 applink, 3 appicon.
                // The query has no ORDER BY, so the order of the returned list is not set by this
                // code.
                apps.add(new MoreApp(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return apps;
    }

}
