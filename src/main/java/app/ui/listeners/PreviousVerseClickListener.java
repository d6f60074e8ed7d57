/*
 * Click handler that steps the verses screen back one verse. It reads the fragment's current verse
 * and stores the decremented value clamped at 1. At the start it resets the selection; otherwise
 * it retitles the screen, reattaches the adapter and launches LoadVersesTask for the earlier verse
 * before refreshing widgets.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import app.ui.listeners.databinding.VersesBinding;
import app.ui.listeners.util.AppState;
import app.ui.listeners.util.VersesAdapter;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.elian.merubible.R;
import com.elian.merubible.VersesFragment;

public final class PreviousVerseClickListener implements View.OnClickListener {
  public final VersesFragment fragment;
  public final VersesBinding binding;
  public final VersesAdapter adapter;

  public PreviousVerseClickListener(VersesFragment fragment, VersesBinding binding,
      VersesAdapter adapter) {
    this.fragment = fragment;
    this.binding = binding;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    final VersesFragment fragment = this.fragment;
    final VersesBinding binding = this.binding;
    final VersesAdapter adapter = this.adapter;
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    int currentVerse = fragment.getCurrentVerse();
    // Clamped so the stored verse never drops below 1: for current 5 it becomes 4 and
    // previousVerse is 4; for current 1 it stays 1 while previousVerse is 0.
    fragment.setCurrentVerse(Math.max(currentVerse - 1, 1));
    int previousVerse = currentVerse - 1;
    // Verse 1 has nothing before it. In that case the selection is reset, a caught-up toast is
    // shown and the title and the current verse stay at 1, with no reload.
    if (previousVerse < 1) {
      AppState.resetSelection(requireActivity);
      Toast.makeText(fragment.getContext(), R.string.caught_up, Toast.LENGTH_SHORT).show();
      binding.titleText.setText(fragment.realName + ": 1");
    } else {
      binding.titleText.setText(fragment.realName + " : " + previousVerse);
      // The list is given the same adapter that is handed to the task, before the task is
      // launched.
      binding.versesList.setAdapter(adapter);
      // Load the verses in a coroutine bound to the fragment's lifecycle
      BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()),
          EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new LoadVersesTask(fragment, previousVerse, adapter, null));
      // launch does not wait for the task, so widgets may refresh before the new verses finish
      // loading.
      AppState.refreshWidgets(fragment.requireContext());
    }
  }
}
