/*
 * Click handler that speaks AppState.selectedText through the fragment's TextToSpeech engine.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.ui.listeners.util.AppState;

import com.elian.merubible.VersesFragment;

public final class SpeakVersesClickListener implements View.OnClickListener {
  public final VersesFragment fragment;

  public SpeakVersesClickListener(VersesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    final VersesFragment fragment = this.fragment;
    String text = AppState.selectedText.toString();
    // An empty selection returns early, so speech already playing is left running rather than
    // flushed.
    if (text.isEmpty()) {
      return;
    }
    // QUEUE_FLUSH drops any speech still playing.
    fragment.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
  }
}
