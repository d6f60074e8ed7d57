/*
 * Start screen that hooks up five buttons. The two testament buttons go to their own listeners
 * with the root view, and search, saved and settings navigate straight to their destinations.
 */
package com.elian.merubible;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.ui.listeners.NewTestamentClickListener;
import app.ui.listeners.OldTestamentClickListener;

/**
 * Start screen: the two testaments, search, saved verses and settings.
 */
public final class WelcomeFragment extends Fragment {
  public WelcomeFragment() {
    super(R.layout.welcome);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.oldTestamentButton)
        .setOnClickListener(new OldTestamentClickListener(this, view));
    view.findViewById(R.id.newTestamentButton)
        .setOnClickListener(new NewTestamentClickListener(this, view));
    openOnClick(view, R.id.searchButton, R.id.searchFragment);
    openOnClick(view, R.id.savedButton, R.id.savedFragment);
    openOnClick(view, R.id.settingsButton, R.id.settingsFragment);
  }

  private static void openOnClick(View view, int buttonId, int destinationId) {
    view.findViewById(buttonId)
        .setOnClickListener(button -> Navigation.findNavController(button).navigate(destinationId));
  }
}
