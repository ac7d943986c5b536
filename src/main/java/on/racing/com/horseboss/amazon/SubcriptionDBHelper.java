/*
 * SQLite store mapping each topic ARN to a subscription ARN. topic_arn is the primary key, so the
 * table holds at most one row per topic. Each method opens the database through
 * getWritableDatabase or getReadableDatabase, and AWSServerAPI creates a new helper for every
 * batch of updates.
 */
package on.racing.com.horseboss.amazon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SubcriptionDBHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "SubcriptionDB";
    private static final String TABLE_NAME = "subscription_table";
    private static final String KEY_ID_TOPIC_ARN = "topic_arn";
    private static final String KEY_SUBSCRIPTION_ARN = "subscription_arn";

    /**
     * The primary key on topic_arn is what lets insert_update use CONFLICT_REPLACE to overwrite an
     * existing row.
     */
    private static final String QUERY_CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                    "(" +
                    KEY_ID_TOPIC_ARN + " TEXT PRIMARY KEY" + ", " +
                    KEY_SUBSCRIPTION_ARN + " TEXT" +
                    ");";

    public SubcriptionDBHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(QUERY_CREATE_TABLE);
    }

    /**
     * Any version change drops the table, so every stored subscription is lost and the table is
     * recreated empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void insert_update(Subscription sub) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_ID_TOPIC_ARN, sub.topicArn);
        contentValues.put(KEY_SUBSCRIPTION_ARN, sub.subscriptionArn);
        // CONFLICT_REPLACE replaces an existing row instead of failing. For example, inserting
        // topic T with subscription S2 over (T, S1) leaves only (T, S2).
        getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int removeByTopicArn(Subscription sub) {
        // Returns the deleted row count, which is 0 or 1 because topic_arn is unique.
        return getWritableDatabase().delete(TABLE_NAME, KEY_ID_TOPIC_ARN + "=?;", new String[]{sub.topicArn});
    }

    public int removeBySubscriptionArn(Subscription sub) {
        // subscription_arn is not unique, so this can delete several rows.
        return getWritableDatabase().delete(TABLE_NAME, KEY_SUBSCRIPTION_ARN + "=?;", new String[]{sub.subscriptionArn});
    }

    public int removeAllRecord() {
        return getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * Returns every row as a Subscription; an empty table gives an empty list. The cursor is
     * closed before returning.
     */
    public List<Subscription> getFullList() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        List<Subscription> retVal = new ArrayList<Subscription>();
        if (cursor.moveToFirst()) {
            do {
                String topicArn = cursor.getString(cursor.getColumnIndex(KEY_ID_TOPIC_ARN));
                String subscriptionArn = cursor.getString(cursor.getColumnIndex(KEY_SUBSCRIPTION_ARN));
                retVal.add(new Subscription(topicArn, subscriptionArn));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return retVal;
    }
}
