/*
 * Verses screen click handler that passes the host activity to AppState.hideKeyboard and then
 * navigates from the verses screen to the all-books screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.listeners.util.AppState;

import com.elian.merubible.R;
import com.elian.merubible.VersesFragment;

public final class AllBooksClickListener implements View.OnClickListener {
  public final VersesFragment fragment;

  public AllBooksClickListener(VersesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    final VersesFragment fragment = this.fragment;
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    // No arguments are passed, and the controller is found from the fragment itself rather than
    // from a view.
    NavHostFragment.findNavController(fragment).navigate(R.id.action_versesFragment_to_allBooksFragment,
        null);
  }
}
