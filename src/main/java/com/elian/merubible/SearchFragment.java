/*
 * Case-insensitive substring search over the whole verse asset. The find button lowercases the
 * typed words and the verse texts and refills a referenced VersesAdapter with every match. A
 * tapped result opens a dialog whose Save button hands the verse to SaveSearchVerseDialogListener.
 */
package com.elian.merubible;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.DialogTextSizeOnShowListener;
import app.ui.listeners.SaveSearchVerseDialogListener;
import app.ui.listeners.SelectedVerse;
import app.ui.listeners.data.VerseStore;
import app.ui.listeners.util.AppState;
import app.ui.listeners.util.VersesAdapter;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Finds the verses whose text holds the typed words; a tapped result can be saved.
 */
public final class SearchFragment extends Fragment {
  /**
   * Built on first access, since requireContext throws until the fragment is attached.
   */
  public final Lazy<VerseStore> verseStore = LazyKt.lazy(() -> new VerseStore(requireContext()));

  public SearchFragment() {
    super(R.layout.search);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    EditText searchText = view.findViewById(R.id.searchText);
    ListView resultsList = view.findViewById(R.id.resultsList);
    VersesAdapter adapter = new VersesAdapter(requireContext(), true);
    resultsList.setAdapter(adapter);
    resultsList.setOnItemClickListener((parent, item, position, id) ->
        showVerse(adapter.getItem(position)));
    view.findViewById(R.id.findButton).setOnClickListener(button ->
        search(searchText.getText().toString(), adapter));
  }

  private void search(String words, VersesAdapter adapter) {
    AppState.hideKeyboard(requireActivity());
    // Both sides use Locale.ROOT, so "SEVENTH" becomes "seventh" and matches whatever the device
    // language. An empty or blank query matches every verse.
    String query = words.trim().toLowerCase(Locale.ROOT);
    // Clearing first makes each search replace the earlier results.
    adapter.clear();
    for (SelectedVerse verse : AppState.readVerses(requireContext())) {
      if (verse.text.toLowerCase(Locale.ROOT).contains(query)) {
        adapter.add(verse);
      }
    }
  }

  private void showVerse(SelectedVerse item) {
    AlertDialog dialog = new AlertDialog.Builder(requireContext())
        .setMessage(item.toString())
        .setPositiveButton("Save", new SaveSearchVerseDialogListener(this, item))
        .setNegativeButton("Cancel", CancelDialogListener.instance)
        .create();
    // The show listener is set before show, so it runs when the dialog first appears.
    dialog.setOnShowListener(new DialogTextSizeOnShowListener(dialog));
    dialog.show();
  }
}
