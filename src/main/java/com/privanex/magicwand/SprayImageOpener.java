/*
 * Opens the bundled gfx/spray.png asset from the activity each time the engine asks for the image
 * stream; a missing asset surfaces as IOException.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SprayImageOpener implements IInputStreamOpener {
  final MainActivity activity;
  SprayImageOpener(MainActivity activity) {
    this.activity = activity;
  }
  @Override
  public final InputStream open() throws IOException {
    return this.activity.getAssets().open("gfx/spray.png");
  }
}
