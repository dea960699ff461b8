/*
 * Works like AssetStreamOpener: mode 0 opens gfx/home.png through a MainActivity, and any other
 * mode opens wand_1/star.png through a GameScene's activity.
 */
package com.privanex.magicwand;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class HomeImageOpener implements IInputStreamOpener {

final Object source;
public final int mode;
public HomeImageOpener(Object source, int mode) {
this.mode = mode;
this.source = source;
}
@Override
  public final InputStream open() throws IOException {
  // A source that does not match the mode's type makes the cast throw when open is called.
  switch (mode){
    case 0:
      return ((MainActivity)source).getAssets().open("gfx/home.png");
    default:
      return ((GameScene)source).activity.getAssets().open("wand_1/star.png");
        
      }
    }
}
