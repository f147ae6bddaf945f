package net.galtenex.gongwucang.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Listener for the negative button of the cancel-order dialog. It keeps a reference to the
 * activity, and its handler has no Java body.
 */
class MyRouteUnderwayDetailsAty$2 implements DialogInterface.OnClickListener {
    final MyRouteUnderwayDetailsAty this$0;

    // Native method bodies are registered at class load
    static {
        fixHelper.fixfunc(new int[]{2375, 1});
    }

    MyRouteUnderwayDetailsAty$2(MyRouteUnderwayDetailsAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
