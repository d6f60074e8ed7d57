/*
 * Two-step picker in one ListView. It first shows the book names, sliced by the "testament"
 * argument, and after a tap shows the chapters of that book taken from the verse data. Tapping a
 * chapter navigates to the verses screen with the book name and chapter number as arguments.
 */
package com.elian.merubible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.listeners.SelectedVerse;
import app.ui.listeners.util.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Lists the books of the "testament" argument (all 66 without it), then a book's chapters.
 */
public final class BooksFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView list = new ListView(requireContext());
    // With no arguments or no "testament" key, testament is null and matches neither string below,
    // so all 66 books are listed.
    String testament = getArguments() == null ? null : getArguments().getString("testament");
    List<String> books = Arrays.asList(AppState.BOOKS);
    // The argument must equal the localized resource string itself. Old gives indexes 0 to 38,
    // Genesis to Malachi; New gives 39 to 65.
    if (getString(R.string.old_testament).equals(testament)) {
      books = books.subList(0, 39);
    } else if (getString(R.string.new_testament).equals(testament)) {
      books = books.subList(39, 66);
    }
    list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, books));
    list.setOnItemClickListener((parent, view, position, id) ->
        showChapters(list, (String) parent.getItemAtPosition(position)));
    return list;
  }

  /** Lists the chapters that the verse data holds for the book; a tap opens that chapter. */
  private void showChapters(ListView list, String book) {
    // A TreeSet drops repeats and sorts, so chapters come out ascending whatever the order of the
    // verse lines.
    Set<Integer> chapters = new TreeSet<>();
    for (SelectedVerse verse : AppState.readVerses(requireContext())) {
      if (AppState.toBookName(verse.book).equals(book)) {
        chapters.add(verse.chapter);
      }
    }
    // Swapping the adapter and listener on the same ListView shows the chapters without a
    // navigation step.
    list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
        new ArrayList<>(chapters)));
    list.setOnItemClickListener((parent, view, position, id) -> {
      Bundle args = new Bundle();
      args.putString("book", book);
      args.putInt("chapter", (Integer) parent.getItemAtPosition(position));
      NavHostFragment.findNavController(this).navigate(R.id.versesFragment, args);
    });
  }
}
