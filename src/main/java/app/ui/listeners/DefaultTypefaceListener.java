/*
 * Settings click handler that returns to the platform default typeface: AppState.typefaceNo
 * becomes 14, that number is saved under "typefaceno", and AppState.typeface is set to
 * Typeface.DEFAULT.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.util.AppState;

import com.elian.merubible.SettingsFragment;

public final class DefaultTypefaceListener implements View.OnClickListener {
  public final SettingsFragment fragment;
  public final SharedPreferences prefs;

  public DefaultTypefaceListener(SettingsFragment fragment, SharedPreferences prefs) {
    this.fragment = fragment;
    this.prefs = prefs;
  }

  @Override
  public final void onClick(View view) {
    final SettingsFragment fragment = this.fragment;
    final SharedPreferences prefs = this.prefs;
    AppState.typefaceNo = 14;
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // this click does not wait on storage.
    prefs.edit().putInt("typefaceno", AppState.typefaceNo).apply();
    AppState.typeface = Typeface.DEFAULT;
  }
}
