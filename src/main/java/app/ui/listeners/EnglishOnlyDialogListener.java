/*
 * Handles the "English only" choice in the show-option dialog: it sets AppState.showOption to 2,
 * saves it under "showOption" and rewrites the settings label to match; the pressed button index
 * is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.databinding.SettingsBinding;
import app.ui.listeners.util.AppState;

import com.elian.merubible.SettingsFragment;

public final class EnglishOnlyDialogListener implements DialogInterface.OnClickListener {
  public final SettingsFragment fragment;
  public final SharedPreferences prefs;

  public EnglishOnlyDialogListener(SettingsFragment fragment, SharedPreferences prefs) {
    this.fragment = fragment;
    this.prefs = prefs;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    final SettingsFragment fragment = this.fragment;
    final SharedPreferences prefs = this.prefs;
    AppState.showOption = 2;
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    prefs.edit().putInt("showOption", AppState.showOption).apply();
    SettingsBinding binding = fragment.binding;
    // The label must agree with the stored value; MeruOnlyDialogListener pairs value 1 with "Show:
    // Meru only" the same way.
    binding.showOptionText.setText("Show: English only");
  }
}
