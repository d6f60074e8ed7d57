/*
 * SQLiteOpenHelper over one table, saved, in saved_verses.db. insert writes one row per saved
 * verse, and getAll reads every row back as SavedVerse objects, oldest first. onCreate makes the
 * table the first time a database handle is opened.
 */
package app.ui.listeners.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.listeners.SavedVerse;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the verses the user saved.
 */
public final class VerseStore extends SQLiteOpenHelper {
  public VerseStore(Context context) {
    super(context, "saved_verses.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE saved (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
        + " chapter INTEGER, verse INTEGER, text TEXT, date TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public void insert(String name, int chapter, int verse, String text, String date) {
    ContentValues values = new ContentValues();
    values.put("name", name);
    values.put("chapter", chapter);
    values.put("verse", verse);
    values.put("text", text);
    values.put("date", date);
    getWritableDatabase().insert("saved", null, values);
  }

  /** Every saved verse, in the order saved. */
  public List<SavedVerse> getAll() {
    List<SavedVerse> verses = new ArrayList<>();
    // Ordering by the AUTOINCREMENT id gives insertion order. Columns are read by index 0 to 5, so
    // the SELECT list and the SavedVerse argument order must stay aligned. An empty table yields
    // an empty list, and the cursor closes with the try block.
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT id, name, chapter, verse, text, date FROM saved ORDER BY id", null)) {
      while (cursor.moveToNext()) {
        verses.add(new SavedVerse(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
            cursor.getInt(3), cursor.getString(4), cursor.getString(5)));
      }
    }
    return verses;
  }
}
