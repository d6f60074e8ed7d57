/*
 * Click handler that saves one verse from the verses screen: it inserts the fragment's book name
 * with the chapter, verse and text given at construction plus today's date, shows a success toast,
 * then clears the shared selection state in AppState.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.ui.listeners.util.AppState;

import com.elian.merubible.R;
import com.elian.merubible.VersesFragment;

import java.time.LocalDate;

public final class SaveVerseClickListener implements View.OnClickListener {
  public final VersesFragment fragment;
  public final int chapter;
  public final int verse;
  public final String savedVerse;

  public SaveVerseClickListener(VersesFragment fragment, int chapter, int verse, String savedVerse) {
    this.fragment = fragment;
    this.chapter = chapter;
    this.verse = verse;
    this.savedVerse = savedVerse;
  }

  @Override
  public final void onClick(View view) {
    final VersesFragment fragment = this.fragment;
    int chapter = this.chapter;
    int verse = this.verse;
    String savedVerse = this.savedVerse;
    String date = LocalDate.now().toString();
    fragment.verseStore.getValue()
        .insert(fragment.realName, chapter, verse, savedVerse, date);
    Toast.makeText(fragment.getContext(), R.string.added_successfully, Toast.LENGTH_SHORT).show();
    // Clearing runs only after the insert returns, so a throwing insert leaves the selection as it
    // was.
    AppState.selectedText.clear();
    AppState.selectedVerses.clear();
    AppState.verseCache.clear();
  }
}
