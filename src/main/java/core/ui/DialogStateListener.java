/*
 * Contract of five no-argument void callbacks, none returning a value, that implementers must
 * supply.
 */
package core.ui;

public interface DialogStateListener {
    void onAttach();

    void onCancel();

    void onDetach();

    void onHide();

    void onReset();
}
