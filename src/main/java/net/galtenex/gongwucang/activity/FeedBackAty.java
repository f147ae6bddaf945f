package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.FeedbackPresenter;

/**
 * Feedback form: a text box and a commit button handled by FeedbackPresenter.
 */
public class FeedBackAty extends BaseActivity {
    @Bind(R.id.feedback_edi)
    EditText feedbackEdi;
    @Bind(R.id.feedback_commit)
    TextView feedbackCommit;

    FeedbackPresenter feedbackPresenter;

    static {
        // Runs once at class load, before any native method below can be called.
        fixHelper.fixfunc(new int[]{2520, 2521, 2522, 2523});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initView();

    @Override
    public native void viewClick(View v);

    /**
     * ButterKnife routes commit clicks here through the generated binder, which passes the clicked
     * view.
     */
    @OnClick(R.id.feedback_commit)
    @Override
    public native void onClick(View view);
}
