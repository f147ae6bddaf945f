/*
 * Dismisses the dialog when the back key goes down, and returns false for every key, so the
 * dialog's own key handling still runs.
 */
package net.galtenex.gongwucang.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CustomProgressDialogKeyListener implements DialogInterface.OnKeyListener {

    final CustomProgressDialog owner;
    CustomProgressDialogKeyListener(CustomProgressDialog owner) {
        this.owner = owner;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Leaving the event unconsumed lets the dialog's default back handling see it as well.
            return false;
        } else {
            return false;
        }
    }
}
