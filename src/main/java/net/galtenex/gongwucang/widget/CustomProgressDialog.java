package net.galtenex.gongwucang.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;

import java.util.Timer;
import java.util.TimerTask;

public class CustomProgressDialog extends ProgressDialog {static {
    fixHelper.fixfunc(new int[] {
            5918, 5919
    });
}

    private Context context;
    private CustomProgressDialog customProgressDialog = null;

    /**
     * Message code handled by mHandler.
     */
    private final int CLOSE_SAMPLE_VIEW = 0;
    private DelayCloseController delayCloseController = new DelayCloseController();
    private class DelayCloseController extends TimerTask {
        static {
            fixHelper.fixfunc(new int[]{1145, 1146});
        }

        private Timer timer = new Timer();
        private int actionFlags = 0;

        public native void setCloseFlags(int flag);
        @Override
        public native void run();
    }

    private AnimationDrawable animationDrawable = null;

    public CustomProgressDialog(Context context) {
        super(context);
    }
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public native void createDialog(Context context);

    /**
     * A Handler built with no Looper binds to the creating thread's looper, so construct this
     * dialog on a thread that has one.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a network-error toast and dismisses only when the held dialog exists and
                // is still showing; otherwise the message is ignored.
                case CLOSE_SAMPLE_VIEW:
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
    public native void stopProgressDialog();
}
