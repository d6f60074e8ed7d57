/*
 * Reads every saved row from VerseStore each time the view is built and shows each as one string:
 * the reference and text, as "John 1:2 The same was in the beginning", then the saved date on a
 * second line.
 */
package com.elian.merubible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.listeners.SavedVerse;
import app.ui.listeners.data.VerseStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved verses with the date each was saved.
 */
public final class SavedFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    List<String> rows = new ArrayList<>();
    // Rows keep the store's insertion order.
    for (SavedVerse verse : new VerseStore(requireContext()).getAll()) {
      rows.add(verse.name + " " + verse.chapter + ":" + verse.verse + " " + verse.text + "\n"
          + verse.date);
    }
    ListView list = new ListView(requireContext());
    list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    return list;
  }
}
