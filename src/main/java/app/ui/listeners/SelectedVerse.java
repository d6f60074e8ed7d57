package app.ui.listeners;

import app.ui.listeners.util.AppState;

/**
 * One verse of the verse data, as the verse and search lists show it.
 */
public final class SelectedVerse {
  public final int book;
  public final int chapter;
  public final int verse;
  public final String text;

  public SelectedVerse(int book, int chapter, int verse, String text) {
    this.book = book;
    this.chapter = chapter;
    this.verse = verse;
    this.text = text;
  }

  /** The verse with its reference, such as "Genesis 1:1 In the beginning ...". */
  @Override
  public String toString() {
    // Book numbers start at 1, so book 1 reads "Genesis"; 0 or anything above 66 throws.
    return AppState.toBookName(book) + " " + chapter + ":" + verse + " " + text;
  }
}
