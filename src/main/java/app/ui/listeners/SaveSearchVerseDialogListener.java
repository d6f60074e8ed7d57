/*
 * Dialog button handler that saves a search result: the item's book is mapped through
 * AppState.toBookName, then the name, chapter, verse, text and today's date go into the fragment's
 * verse store and a success toast appears.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.ui.listeners.util.AppState;

import com.elian.merubible.R;
import com.elian.merubible.SearchFragment;

import java.time.LocalDate;

public final class SaveSearchVerseDialogListener implements DialogInterface.OnClickListener {
  public final SearchFragment fragment;
  public final SelectedVerse item;

  public SaveSearchVerseDialogListener(SearchFragment fragment, SelectedVerse item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    SearchFragment fragment = this.fragment;
    SelectedVerse item = this.item;
    String bookName = AppState.toBookName(item.book);
    // LocalDate.toString gives the ISO year-month-day form, taken in the device's default time
    // zone.
    String date = LocalDate.now().toString();
    fragment.verseStore.getValue().insert(bookName, item.chapter, item.verse, item.text, date);
    Toast.makeText(fragment.getContext(), R.string.added_successfully, Toast.LENGTH_SHORT).show();
  }
}
