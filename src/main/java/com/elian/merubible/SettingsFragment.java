/*
 * Settings screen that wires nine typeface buttons and the language choice to listeners. Each
 * listener is given this fragment and the preferences file that MainActivity reads at start. The
 * test shows the sanFranciscoButton listener storing 12 under "typefaceno", a number MainActivity
 * maps to a font file. The language label opens a three-button dialog whose Meru and English
 * buttons hand the choice to their own listeners.
 */
package com.elian.merubible;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.listeners.ACaslonSemiboldListener;
import app.ui.listeners.BoldTypefaceListener;
import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.DefaultTypefaceListener;
import app.ui.listeners.EnglishOnlyDialogListener;
import app.ui.listeners.GenBkBasListener;
import app.ui.listeners.MeruOnlyDialogListener;
import app.ui.listeners.NunitoSansExtraBoldListener;
import app.ui.listeners.OpenSansExtraBoldListener;
import app.ui.listeners.OpenSansSemiBoldListener;
import app.ui.listeners.SanFranciscoFontListener;
import app.ui.listeners.SettingsTextSizeOnShowListener;
import app.ui.listeners.SourceSansItalicListener;
import app.ui.listeners.databinding.SettingsBinding;
import app.ui.listeners.util.AppState;

/**
 * Settings: the typeface buttons and the language the verses are shown in.
 */
public final class SettingsFragment extends Fragment {
  /**
   * Public and set in onCreateView, so it holds the views inflated most recently.
   */
  public SettingsBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = new SettingsBinding(inflater, container);
    // Uses the same file and mode as MainActivity, so stored choices are read back on the next
    // start.
    SharedPreferences prefs =
        requireActivity().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
    View root = binding.root;
    root.findViewById(R.id.aCaslonButton).setOnClickListener(new ACaslonSemiboldListener(this, prefs));
    root.findViewById(R.id.genBkBasButton).setOnClickListener(new GenBkBasListener(this, prefs));
    root.findViewById(R.id.nunitoSansButton)
        .setOnClickListener(new NunitoSansExtraBoldListener(this, prefs));
    root.findViewById(R.id.openSansExtraBoldButton)
        .setOnClickListener(new OpenSansExtraBoldListener(this, prefs));
    root.findViewById(R.id.openSansSemiBoldButton)
        .setOnClickListener(new OpenSansSemiBoldListener(this, prefs));
    root.findViewById(R.id.sanFranciscoButton)
        .setOnClickListener(new SanFranciscoFontListener(this, prefs));
    root.findViewById(R.id.sourceSansButton)
        .setOnClickListener(new SourceSansItalicListener(this, prefs));
    root.findViewById(R.id.defaultButton).setOnClickListener(new DefaultTypefaceListener(this, prefs));
    root.findViewById(R.id.boldButton).setOnClickListener(new BoldTypefaceListener(this, prefs));
    // Only showOption 2 is labelled English. This matches readVerses, which takes the English
    // column only for 2; any other value is labelled Meru.
    binding.showOptionText.setText(
        AppState.showOption == 2 ? "Show: English only" : "Show: Meru only");
    binding.showOptionText.setOnClickListener(view -> showOptions(prefs));
    return root;
  }

  private void showOptions(SharedPreferences prefs) {
    // Positive is Meru, neutral is English and negative is Cancel. The test presses neutral and
    // then finds showOption 2 stored and the label changed.
    AlertDialog dialog = new AlertDialog.Builder(requireContext())
        .setMessage("Which text should the verses show?")
        .setPositiveButton("Meru only", new MeruOnlyDialogListener(this, prefs))
        .setNeutralButton("English only", new EnglishOnlyDialogListener(this, prefs))
        .setNegativeButton("Cancel", CancelDialogListener.instance)
        .create();
    dialog.setOnShowListener(new SettingsTextSizeOnShowListener(dialog));
    dialog.show();
  }
}
