/*
 * Shows a centered, animated loading dialog and, if it is still open 15 seconds later, closes it
 * with a toast. An instance of this class acts as a controller: createDialog builds and shows a
 * second CustomProgressDialog kept in customProgressDialog, then arms a DelayCloseController whose
 * timer thread posts CLOSE_SAMPLE_VIEW to mHandler. stopProgressDialog cancels that timer and
 * dismisses the shown dialog, and createDialog calls it first, so each controller has at most one
 * dialog open at a time.
 */
package net.galtenex.gongwucang.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomProgressDialog extends ProgressDialog {static {
    fixHelper.fixfunc(new int[] {
            5918, 5919
    });
}

    private Context context;
    /**
     * The dialog actually on screen. It is null before the first createDialog and after
     * stopProgressDialog.
     */
    private CustomProgressDialog customProgressDialog = null;

    private final int CLOSE_SAMPLE_VIEW = 0;
    /**
     * The field initializer gives stopProgressDialog a controller to cancel even before
     * createDialog has run.
     */
    private DelayCloseController delayCloseController = new DelayCloseController();
    private class DelayCloseController extends TimerTask {
        static {
            fixHelper.fixfunc(new int[]{1145, 1146});
        }

        private Timer timer = new Timer();
        /**
         * A value of 1 means the dialog should close when the timer fires, and 0 means the timer
         * was cancelled.
         */
        private int actionFlags = 0;

        public void setCloseFlags(int flag) {
            actionFlags = flag;
            if (flag == 0) {
                // Cancelling ends the Timer's thread, and the Timer accepts no further tasks after
                // that.
                timer.cancel();
            } else {
                timer.schedule(this, 15000);
            }
        }

        @Override
        public void run() {
            if (actionFlags == 1) {
                // This runs on the Timer's background thread, so it only posts a message and
                // leaves the dialog work to mHandler.
                mHandler.sendEmptyMessage(CLOSE_SAMPLE_VIEW);
            }
        }
    }

    private AnimationDrawable animationDrawable = null;

    public CustomProgressDialog(Context context) {
        super(context);
    }
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Shows the loading dialog and arms a 15 s timeout, after which it closes with a network-error
     * toast; a TimerTask runs once, so each dialog gets a new controller.
     */
    public void createDialog(Context context) {
        this.context = context;
        // Cancels the previous timeout and dismisses any dialog still open before building the new
        // one.
        stopProgressDialog();
        customProgressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setOnKeyListener(new CustomProgressDialogKeyListener(customProgressDialog));
        customProgressDialog.show();
        customProgressDialog.setContentView(R.layout.customprogressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        // The layout's loadingImageView background must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        delayCloseController = new DelayCloseController();
        delayCloseController.setCloseFlags(1);
    }

    /**
     * Built without a Looper argument, so messages are handled on the thread that constructed this
     * object.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLOSE_SAMPLE_VIEW:
                    // Skips the toast when the dialog was already stopped or dismissed before the
                    // timeout.
                    if (null != customProgressDialog && customProgressDialog.isShowing()) {
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        customProgressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 停止显示进度框
     * */
    public void stopProgressDialog() {
        // Setting the flag to 0 cancels the timer, so a pending timeout cannot fire for a stopped
        // dialog.
        delayCloseController.setCloseFlags(0);
        if (customProgressDialog != null) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }
}
