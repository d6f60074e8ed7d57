/*
 * Static holder shared by the screens: book names by number, the chosen typeface and language, the
 * current verse selection, and the reader for the verse asset. MainActivity fills showOption and
 * the typeface at start. VersesFragment adds to the three selection fields, and resetSelection
 * empties them together so they stay in step.
 */
package app.ui.listeners.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.listeners.SelectedVerse;

import com.elian.merubible.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State shared by the screens: the chosen typeface and language, the selection, and the verse data.
 */
public final class AppState {
  /**
   * Index 0 to 38 are the Old Testament and 39 to 65 the New; BooksFragment relies on this when it
   * slices the list.
   */
  public static final String[] BOOKS = {"Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy",
      "Joshua", "Judges", "Ruth", "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles",
      "2 Chronicles", "Ezra", "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes",
      "Song of Solomon", "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel",
      "Amos", "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
      "Malachi", "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians",
      "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians",
      "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James",
      "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation"};

  public static int typefaceNo;
  public static Typeface typeface;
  /**
   * 2 selects English; any other value reads the Meru column.
   */
  public static int showOption = 1;
  public static final SpannableStringBuilder selectedText = new SpannableStringBuilder();
  public static final List<String> selectedVerses = new ArrayList<>();
  /**
   * Holds each selected verse's reference line, so a verse tapped twice joins the selection only
   * once.
   */
  public static final Set<String> verseCache = new HashSet<>();

  private AppState() {
  }

  public static String toBookName(int book) {
    // Book numbers start at 1: toBookName(1) gives "Genesis" and toBookName(66) gives
    // "Revelation"; 0 or anything above 66 throws ArrayIndexOutOfBoundsException.
    return BOOKS[book - 1];
  }

  /** Reads the verse data, each verse's text in the language that showOption picks. */
  public static List<SelectedVerse> readVerses(Context context) {
    List<SelectedVerse> verses = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        context.getAssets().open("verses.txt"), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        // Cells are book, chapter and verse, then the text at index 3 or 4; showOption 2 takes
        // index 4. A short line or a non-numeric number throws.
        String[] cells = line.split("\t");
        verses.add(new SelectedVerse(Integer.parseInt(cells[0]), Integer.parseInt(cells[1]),
            Integer.parseInt(cells[2]), cells[showOption == 2 ? 4 : 3]));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return verses;
  }

  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    // With no focused view there is no window token to pass, so nothing is hidden.
    if (view != null) {
      ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void resetSelection(Activity activity) {
    selectedText.clear();
    selectedVerses.clear();
    verseCache.clear();
    View bottomLayout = activity.findViewById(R.id.bottomLayout);
    // The bar is only found when the current activity's views hold it; otherwise only the
    // selection is cleared.
    if (bottomLayout != null) {
      bottomLayout.setVisibility(View.GONE);
    }
  }

  /** The app has no widget of its own, so the update goes to any widget this package hosts. */
  public static void refreshWidgets(Context context) {
    context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setPackage(context.getPackageName()));
  }
}
