/*
 * Handles a settings click that picks the semibold Caslon font asset: it sets AppState.typefaceNo
 * to 1, loads the font into AppState.typeface and saves the number under the "typefaceno"
 * preference key.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.util.AppState;

import com.elian.merubible.SettingsFragment;

public final class ACaslonSemiboldListener implements View.OnClickListener {
  public final SettingsFragment fragment;
  public final SharedPreferences prefs;

  public ACaslonSemiboldListener(SettingsFragment fragment, SharedPreferences prefs) {
    this.fragment = fragment;
    this.prefs = prefs;
  }

  @Override
  public final void onClick(View view) {
    final SettingsFragment fragment = this.fragment;
    final SharedPreferences prefs = this.prefs;
    AppState.typefaceNo = 1;
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    AppState.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(),
        "fonts/ACaslonPro-Semibold.otf");
    // Only the number is persisted; apply() writes it to disk in the background, while the
    // Typeface itself lives only in AppState.
    prefs.edit().putInt("typefaceno", AppState.typefaceNo).apply();
  }
}
