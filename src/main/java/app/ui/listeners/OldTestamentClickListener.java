/*
 * Welcome screen click handler that opens the books list for the Old Testament, passing the
 * R.string.old_testament text under the "testament" key along the same welcome-to-books action the
 * New Testament button uses.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.ui.listeners.util.AppState;

import com.elian.merubible.R;
import com.elian.merubible.WelcomeFragment;

import androidx.navigation.Navigation;

public final class OldTestamentClickListener implements View.OnClickListener {
  public final WelcomeFragment fragment;
  public final View view;

  public OldTestamentClickListener(WelcomeFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final void onClick(View clickedView) {
    final Fragment fragment = this.fragment;
        // The stored view, not the clicked one, is what later locates the NavController.
        final View view = this.view;
        FragmentActivity requireActivity = fragment.requireActivity();
        AppState.hideKeyboard(requireActivity);
        String testament = (String) fragment.getText(R.string.old_testament);
        // Finds the NavController that hosts the given view
        NavController controller = Navigation.findNavController(view);
        Bundle bundle = new Bundle();
        // Same key and action as the New Testament button, so both reach one destination and
        // differ only in this value.
        bundle.putString("testament", testament);
        controller.navigate(R.id.action_welcomeFragment_to_booksFragment, bundle);
  }
}
