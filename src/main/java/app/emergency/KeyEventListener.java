/*
 * Abstract base with three key callbacks, each taking a key code and its KeyEvent; only onKeyEvent
 * returns a value.
 */
package app.emergency;

import android.view.KeyEvent;

public abstract class KeyEventListener {

    public abstract void onKeyDown(int keyCode, KeyEvent event);

    public abstract void onKeyUp(int keyCode, KeyEvent event);

    public abstract boolean onKeyEvent(int keyCode, KeyEvent event);
}
