/*
 * ArrayAdapter over SelectedVerse rows that uses the one-TextView platform layout. getView
 * rewrites each row's text and applies AppState.typeface when one is set.
 */
package app.ui.listeners.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.listeners.SelectedVerse;

/**
 * Verse list adapter that draws each verse in the chosen typeface.
 */
public final class VersesAdapter extends ArrayAdapter<SelectedVerse> {
  public final boolean withReference;

  public VersesAdapter(Context context, boolean withReference) {
    super(context, android.R.layout.simple_list_item_1);
    this.withReference = withReference;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) super.getView(position, convertView, parent);
    SelectedVerse item = getItem(position);
    // With a reference a row reads "Genesis 1:1 In the beginning..."; without one it shows only
    // the verse number, two spaces and the text, as "1  In the beginning...".
    view.setText(withReference ? item.toString() : item.verse + "  " + item.text);
    if (AppState.typeface != null) {
      view.setTypeface(AppState.typeface);
    }
    return view;
  }
}
