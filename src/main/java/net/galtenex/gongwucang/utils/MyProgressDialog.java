/*
 * Wraps a ProgressDialog whose message is fixed when it is built; show, isShow and dismiss pass
 * straight through to it.
 */
package net.galtenex.gongwucang.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A wait dialog with a message.
 */
public class MyProgressDialog {

    private final ProgressDialog dialog;

    public MyProgressDialog(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
