/*
 * Six no-argument void callbacks; FragmentShowListener calls onShown on its owner through this
 * type.
 */
package core.ui;

public interface DialogEventListener {
    void onDismiss();

    void onEnter();

    void onLeave();

    void onPause();

    void onResume();

    void onShown();
}
