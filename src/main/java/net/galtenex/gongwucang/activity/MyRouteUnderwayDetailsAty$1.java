package net.galtenex.gongwucang.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Listener for the positive button of the cancel-order dialog. It only closes the dialog.
 */
class MyRouteUnderwayDetailsAty$1 implements DialogInterface.OnClickListener {
    final MyRouteUnderwayDetailsAty this$0;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{2858, 1});
    }

    MyRouteUnderwayDetailsAty$1(MyRouteUnderwayDetailsAty this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
