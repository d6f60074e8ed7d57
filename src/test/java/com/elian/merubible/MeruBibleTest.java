/*
 * Robolectric tests that start MainActivity and reach each screen by clicking and tapping as a
 * user would. They then check views, the SQLite store, shared preferences, toasts, dialogs,
 * broadcasts and the speech engine. The helpers idle the main looper after each action so
 * navigation and fragment transactions finish before the next check, and tap picks list rows by
 * their toString text.
 */
package com.elian.merubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.listeners.SavedVerse;
import app.ui.listeners.SelectedVerse;
import app.ui.listeners.data.VerseStore;
import app.ui.listeners.util.AppState;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, driven from MainActivity through its own wiring.
 */
@RunWith(RobolectricTestRunner.class)
public final class MeruBibleTest {
  private MainActivity activity;

  @Before
  public void start() {
    // AppState fields are static and outlive one test, so the selection is emptied before each
    // test. showOption and the typeface need no reset, since MainActivity reloads them on setup.
    AppState.selectedText.clear();
    AppState.selectedVerses.clear();
    AppState.verseCache.clear();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void startShowsWelcomeAndOldTestamentOpensItsBooks() {
    assertTrue(current() instanceof WelcomeFragment);
    click(R.id.oldTestamentButton);
    // The old testament listener is expected to navigate to booksFragment with the localized
    // testament name as its argument.
    assertEquals(R.id.booksFragment, nav().getCurrentDestination().getId());
    assertEquals(activity.getString(R.string.old_testament),
        current().requireArguments().getString("testament"));
  }

  @Test
  public void testamentsListTheirBooks() {
    click(R.id.oldTestamentButton);
    ListAdapter books = list().getAdapter();
    // The Old Testament slice is indexes 0 to 38 of BOOKS, so Malachi is last at 38.
    assertEquals(39, books.getCount());
    assertEquals("Malachi", books.getItem(38));
    // Going back to the welcome screen puts the new testament button in the view tree.
    nav().popBackStack();
    click(R.id.newTestamentButton);
    books = list().getAdapter();
    assertEquals("Matthew", books.getItem(0));
    // The New slice has 27 books: index 0 is "Matthew" and index 26 is "Revelation".
    assertEquals("Revelation", books.getItem(26));
  }

  @Test
  public void chapterOpensWithItsVerses() {
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 2);
    assertEquals("Genesis : 2", verses.binding.titleText.getText().toString());
    // The verse data holds three verses for Genesis 2, and with the default showOption 1 the text
    // comes from the Meru column.
    assertEquals(3, verses.binding.versesList.getCount());
    assertTrue(verse(verses, 0).text.startsWith("Meru sample: Thus the heavens"));
  }

  @Test
  public void previousShowsTheChapterBeforeAndRefreshesWidgets() {
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 2);
    click(R.id.previousButton);
    assertEquals("Genesis : 1", verses.binding.titleText.getText().toString());
    // After going back one chapter, row 2 is Genesis 1:3.
    assertEquals(1, verse(verses, 2).chapter);
    assertEquals(3, verse(verses, 2).verse);
    // The first recorded broadcast must be the widget update, limited to this package.
    Intent broadcast = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
    assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, broadcast.getAction());
    assertEquals(activity.getPackageName(), broadcast.getPackage());
  }

  @Test
  public void previousAtTheFirstChapterIsCaughtUp() {
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 1);
    click(R.id.previousButton);
    assertEquals(activity.getString(R.string.caught_up), ShadowToast.getTextOfLatestToast());
    // At chapter 1 the test expects a caught-up toast, the title "Genesis: 1", the same verses and
    // no widget broadcast.
    assertEquals("Genesis: 1", verses.binding.titleText.getText().toString());
    assertEquals(1, verse(verses, 0).chapter);
    assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
    click(R.id.previousButton);
    // A second press must still leave the chapter at 1.
    assertEquals(1, verses.getCurrentVerse());
  }

  @Test
  public void allBooksListsEveryBookAndLeadsOn() {
    openChapter(R.id.oldTestamentButton, "Genesis", 1);
    click(R.id.allBooksButton);
    assertEquals(R.id.allBooksFragment, nav().getCurrentDestination().getId());
    // Every book in BOOKS is listed, giving 66 rows.
    assertEquals(66, list().getCount());
    tap(list(), "John");
    tap(list(), "1");
    VersesFragment verses = (VersesFragment) current();
    assertEquals("John : 1", verses.binding.titleText.getText().toString());
  }

  @Test
  public void saveStoresTheTappedVerseAndClearsTheSelection() {
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 1);
    // Two different verses are selected, and save then stores only the second, since each tap
    // rebinds the save button.
    tap(verses.binding.versesList, verse(verses, 0).toString());
    tap(verses.binding.versesList, verse(verses, 1).toString());
    assertEquals(View.VISIBLE, verses.binding.bottomLayout.getVisibility());
    click(R.id.saveButton);
    List<SavedVerse> saved = new VerseStore(activity).getAll();
    assertEquals(1, saved.size());
    assertEquals("Genesis", saved.get(0).name);
    assertEquals(1, saved.get(0).chapter);
    assertEquals(2, saved.get(0).verse);
    assertEquals(verse(verses, 1).text, saved.get(0).text);
    // The stored date is expected to equal LocalDate.now() in ISO form.
    assertEquals(LocalDate.now().toString(), saved.get(0).date);
    assertEquals(activity.getString(R.string.added_successfully), ShadowToast.getTextOfLatestToast());
    // Saving is expected to clear all three selection fields.
    assertEquals("", AppState.selectedText.toString());
    assertTrue(AppState.selectedVerses.isEmpty() && AppState.verseCache.isEmpty());
  }

  @Test
  public void shareSendsTheSelectedVersesThenHidesTheBar() {
    // Registers a fake activity for plain-text ACTION_SEND so the share intent resolves under
    // Robolectric.
    ResolveInfo target = new ResolveInfo();
    target.activityInfo = new ActivityInfo();
    target.activityInfo.packageName = "share.target";
    target.activityInfo.name = "Share";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
    VersesFragment verses = openChapter(R.id.newTestamentButton, "John", 1);
    tap(verses.binding.versesList, verse(verses, 0).toString());
    tap(verses.binding.versesList, verse(verses, 2).toString());
    click(R.id.shareButton);
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    String text = sent.getStringExtra(Intent.EXTRA_TEXT);
    // Both chosen verses must appear by reference in the shared text.
    assertTrue(text.contains("John 1:1 ") && text.contains("John 1:3 "));
    assertTrue(AppState.selectedVerses.isEmpty() && AppState.verseCache.isEmpty());
    // Sharing also empties the selection and hides the bar.
    assertEquals(View.GONE, verses.binding.bottomLayout.getVisibility());
  }

  @Test
  public void speakSaysTheSelectionAndNothingWithoutOne() {
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 1);
    click(R.id.speakButton);
    // With nothing selected, the engine must not be asked to speak.
    assertNull(shadowOf(verses.tts).getLastSpokenText());
    tap(verses.binding.versesList, verse(verses, 2).toString());
    click(R.id.speakButton);
    assertTrue(shadowOf(verses.tts).getLastSpokenText().contains(verse(verses, 2).text));
  }

  @Test
  public void savedScreenListsTheSavedVerses() {
    // Inserts straight into the store, so the saved screen is checked on its own.
    new VerseStore(activity).insert("John", 1, 2, "The same was in the beginning", "2026-01-02");
    click(R.id.savedButton);
    String row = (String) list().getAdapter().getItem(0);
    assertTrue(row.startsWith("John 1:2 The same was in the beginning") && row.endsWith("2026-01-02"));
  }

  @Test
  public void searchListsMatchesAndSavesOnlyTheOneSaved() {
    click(R.id.searchButton);
    ((EditText) activity.findViewById(R.id.searchText)).setText("SEVENTH");
    click(R.id.findButton);
    ListView results = activity.findViewById(R.id.resultsList);
    // "SEVENTH" is lowercased to "seventh" before matching, and two verses of the data contain it.
    assertEquals(2, results.getCount());
    SelectedVerse found = (SelectedVerse) results.getItemAtPosition(1);
    tap(results, found.toString());
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // The dialog message is expected at size 18 once its show listener has run.
    assertEquals(18f, ((TextView) dialog.findViewById(android.R.id.message)).getTextSize(), 0.01f);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The first result is opened and cancelled, so only the second may be stored.
    tap(results, results.getItemAtPosition(0).toString());
    ((AlertDialog) ShadowAlertDialog.getLatestDialog())
        .getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    List<SavedVerse> saved = new VerseStore(activity).getAll();
    assertEquals(1, saved.size());
    // The saved name is the book name, so the stored row reads back as "Genesis 2:3".
    assertEquals("Genesis 2:3", saved.get(0).name + " " + saved.get(0).chapter + ":" + saved.get(0).verse);
    assertEquals(found.text, saved.get(0).text);
    assertEquals(LocalDate.now().toString(), saved.get(0).date);
    assertEquals(activity.getString(R.string.added_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void typefaceChoiceIsStoredAndReadBackAtStart() {
    click(R.id.settingsButton);
    click(R.id.sanFranciscoButton);
    // The sanFranciscoButton listener stores 12, a number MainActivity maps to a font file.
    assertEquals(12, activity.getSharedPreferences(MainActivity.PREFS, 0).getInt("typefaceno", 0));
    assertNotNull(AppState.typeface);
    // Clearing AppState and building a new activity proves that the choice comes back from
    // preferences, not from memory.
    AppState.typefaceNo = 0;
    AppState.typeface = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(12, AppState.typefaceNo);
    assertNotNull(AppState.typeface);
    ListView list = openChapter(R.id.oldTestamentButton, "Genesis", 1).binding.versesList;
    // getView is called directly to check that rows use the restored typeface.
    TextView row = (TextView) list.getAdapter().getView(0, null, list);
    assertEquals(AppState.typeface, row.getTypeface());
  }

  @Test
  public void englishOnlyIsStoredAndShownInTheVerses() {
    click(R.id.settingsButton);
    click(R.id.showOptionText);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals(18f, ((TextView) dialog.findViewById(android.R.id.message)).getTextSize(), 0.01f);
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Idles the main looper so work queued by the click finishes before the preferences and the
    // label are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, activity.getSharedPreferences(MainActivity.PREFS, 0).getInt("showOption", 1));
    assertEquals("Show: English only",
        ((TextView) activity.findViewById(R.id.showOptionText)).getText().toString());
    nav().popBackStack();
    VersesFragment verses = openChapter(R.id.oldTestamentButton, "Genesis", 1);
    // With showOption 2, readVerses takes the English column, so Genesis 1:1 reads in English.
    assertEquals("In the beginning God created the heaven and the earth.", verse(verses, 0).text);
  }

  private NavController nav() {
    return Navigation.findNavController(activity, R.id.navHost);
  }

  private Fragment current() {
    // Idling first completes pending navigation, so the primary navigation fragment is the current
    // destination.
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host =
        (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private ListView list() {
    // Works for screens whose root view is itself a ListView.
    return (ListView) current().requireView();
  }

  private void click(int id) {
    // Called for its idle step, so the view to click exists.
    current();
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private VersesFragment openChapter(int testamentButton, String book, int chapter) {
    click(testamentButton);
    tap(list(), book);
    // Chapters are listed as numbers, so the row to tap is the chapter's decimal text.
    tap(list(), String.valueOf(chapter));
    return (VersesFragment) current();
  }

  private static SelectedVerse verse(VersesFragment verses, int position) {
    return (SelectedVerse) verses.binding.versesList.getItemAtPosition(position);
  }

  private static void tap(ListView list, String item) {
    for (int i = 0; i < list.getCount(); i++) {
      if (list.getItemAtPosition(i).toString().equals(item)) {
        // Clicks by position with no row view, then idles so the tap's navigation or dialog is
        // done.
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    // If no row matches, the test fails with the missing text.
    throw new AssertionError("no item " + item);
  }
}
