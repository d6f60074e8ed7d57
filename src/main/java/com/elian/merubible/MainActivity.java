/*
 * Launcher activity that copies the stored language and typeface number into AppState, turns the
 * number into a Typeface, and then inflates the main layout.
 */
package com.elian.merubible;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.util.AppState;

/**
 * Launcher activity: restores the saved settings, then hosts the navigation graph.
 */
public final class MainActivity extends FragmentActivity {
  public static final String PREFS = "settings";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This runs before super.onCreate, so fragments restored there already see the stored
    // settings.
    SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
    AppState.showOption = prefs.getInt("showOption", 1);
    AppState.typefaceNo = prefs.getInt("typefaceno", 0);
    AppState.typeface = typefaceOf(AppState.typefaceNo);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
  }

  /** The typeface that the settings button of this number selects. */
  private Typeface typefaceOf(int number) {
    // A number without a case, including the default 0, gives null, and VersesAdapter then leaves
    // row typefaces unchanged. For example, 12 loads a file from assets/fonts.
    return switch (number) {
      case 1 -> font("ACaslonPro-Semibold.otf");
      case 4 -> font("GenBkBasI.ttf");
      case 6 -> font("NunitoSans-ExtraBold.ttf");
      case 8 -> font("OpenSans-ExtraBold.ttf");
      case 9 -> font("OpenSans-SemiBold.ttf");
      case 12 -> font("sanfranciscodisplay-medium-webfont.ttf");
      case 13 -> font("SourceSansPro-Italic.ttf");
      case 14 -> Typeface.DEFAULT;
      case 15 -> Typeface.DEFAULT_BOLD;
      default -> null;
    };
  }

  private Typeface font(String name) {
    return Typeface.createFromAsset(getAssets(), "fonts/" + name);
  }
}
