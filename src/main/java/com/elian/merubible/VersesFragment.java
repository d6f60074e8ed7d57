/*
 * Chapter screen. The "book" and "chapter" arguments become realName and currentVerse, and a
 * coroutine fills the list with that chapter's verses. Tapping a verse adds it to the shared
 * selection in AppState and shows the bottom bar, whose buttons go to listeners that get this
 * fragment; save is rebound on each tap to the verse just tapped.
 */
package com.elian.merubible;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleKt;

import app.ui.listeners.AllBooksClickListener;
import app.ui.listeners.LoadVersesTask;
import app.ui.listeners.PreviousVerseClickListener;
import app.ui.listeners.SaveVerseClickListener;
import app.ui.listeners.SelectedVerse;
import app.ui.listeners.ShareVersesClickListener;
import app.ui.listeners.SpeakVersesClickListener;
import app.ui.listeners.data.VerseStore;
import app.ui.listeners.databinding.VersesBinding;
import app.ui.listeners.util.AppState;
import app.ui.listeners.util.VersesAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shows one chapter of a book; tapped verses are selected to save, share or speak.
 */
public final class VersesFragment extends Fragment {
  /**
   * Opened only on first use, after the fragment has a context.
   */
  public final Lazy<VerseStore> verseStore = LazyKt.lazy(() -> new VerseStore(requireContext()));
  /**
   * LoadVersesTask compares this to AppState.toBookName, so it must match a BOOKS entry exactly.
   */
  public String realName;
  public VersesBinding binding;
  public TextToSpeech tts;
  /**
   * Set from the "chapter" argument and shown in the title, as "Genesis : 2".
   */
  private int currentVerse;

  public int getCurrentVerse() {
    return currentVerse;
  }

  public void setCurrentVerse(int currentVerse) {
    this.currentVerse = currentVerse;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    realName = requireArguments().getString("book");
    // requireArguments throws if the fragment was opened without arguments.
    currentVerse = requireArguments().getInt("chapter");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = new VersesBinding(inflater, container);
    // A new engine is made for each view and shut down in onDestroyView, so the two stay paired.
    // The init callback ignores its status.
    tts = new TextToSpeech(requireContext(), status -> { });
    VersesAdapter adapter = new VersesAdapter(requireContext(), false);
    binding.titleText.setText(realName + " : " + currentVerse);
    binding.versesList.setAdapter(adapter);
    // Runs on the fragment's lifecycle scope, so the coroutine is cancelled when the fragment is
    // destroyed.
    BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, new LoadVersesTask(this, currentVerse, adapter, null));
    binding.versesList.setOnItemClickListener((parent, view, position, id) ->
        select(adapter.getItem(position)));
    binding.previousButton.setOnClickListener(new PreviousVerseClickListener(this, binding, adapter));
    binding.allBooksButton.setOnClickListener(new AllBooksClickListener(this));
    binding.shareButton.setOnClickListener(new ShareVersesClickListener(this));
    binding.speakButton.setOnClickListener(new SpeakVersesClickListener(this));
    return binding.root;
  }

  private void select(SelectedVerse verse) {
    String line = verse.toString();
    // verseCache.add returns false for a reference already selected, so tapping a verse twice
    // repeats it in neither selectedVerses nor selectedText.
    if (AppState.verseCache.add(line)) {
      AppState.selectedVerses.add(line);
      AppState.selectedText.append(verse.text).append('\n');
    }
    binding.bottomLayout.setVisibility(View.VISIBLE);
    // Rebinding on every tap means save stores only the last tapped verse: after tapping 1:1 and
    // then 1:2, the test finds just 1:2 saved.
    binding.saveButton.setOnClickListener(
        new SaveVerseClickListener(this, verse.chapter, verse.verse, verse.text));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    tts.shutdown();
  }
}
