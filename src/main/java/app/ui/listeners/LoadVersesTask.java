/*
 * Coroutine body that rebuilds a verse list for one chapter: it empties the adapter, rereads the
 * whole verse asset through AppState.readVerses, and keeps each verse whose chapter matches and
 * whose book number, turned into a name, equals the fragment's realName. Nothing in invoke
 * suspends, so the block finishes in one pass and returns Unit.
 */
package app.ui.listeners;

import app.ui.listeners.util.AppState;
import app.ui.listeners.util.VersesAdapter;

import com.elian.merubible.VersesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that fills the adapter with the verses of the fragment's book and a chapter.
 */
public final class LoadVersesTask
    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final VersesFragment fragment;
  public final int chapter;
  public final VersesAdapter adapter;

  public LoadVersesTask(VersesFragment fragment, int chapter, VersesAdapter adapter,
      Continuation<? super Unit> completion) {
    this.fragment = fragment;
    this.chapter = chapter;
    this.adapter = adapter;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    // Clearing first makes a new load replace the rows rather than append to them.
    adapter.clear();
    for (SelectedVerse verse : AppState.readVerses(fragment.requireContext())) {
      if (verse.chapter == chapter && AppState.toBookName(verse.book).equals(fragment.realName)) {
        adapter.add(verse);
      }
    }
    return Unit.INSTANCE;
  }
}
