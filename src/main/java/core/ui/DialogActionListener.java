/*
 * Contract of four no-argument void callbacks, all of which an implementer must supply.
 */
package core.ui;

public interface DialogActionListener {
    void onConfirm();

    void onDismissAction();

    void onNeutral();

    void onRetry();
}
