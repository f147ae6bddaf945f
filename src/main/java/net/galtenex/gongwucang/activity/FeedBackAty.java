/*
 * Collects feedback text and submits it. onCreate binds the views and builds a FeedbackPresenter
 * whose replies go to FeedBackAty$1, and the commit tap sends the field's text through that
 * presenter; success, errors and login expiry are handled in that callback, not here.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.FeedbackPresenter;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;

public class FeedBackAty extends BaseActivity {
    @Bind(R.id.feedback_edi)
    EditText feedbackEdi;
    @Bind(R.id.feedback_commit)
    TextView feedbackCommit;

    /**
     * Set once in onCreate and used by every later submit.
     */
    FeedbackPresenter feedbackPresenter;

    static {
        // Runs once at class load; nothing is left for it to bind.
        fixHelper.fixfunc(new int[]{2520, 2521, 2522, 2523});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("意见反馈", "", false, 0, null);
        // Built after ButterKnife.bind within onCreate, so it is set before any tap on the commit
        // view can reach onClick.
        feedbackPresenter = new FeedbackPresenter(this, new FeedBackAty$1(this));
    }

    @Override
    public void initView() {
    }

    @Override
    public void viewClick(View v) {
    }

    @OnClick(R.id.feedback_commit)
    @Override
    public void onClick(View view) {
        // Empty text is refused here and never sent.
        String content = feedbackEdi.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.getNormalToast(this, "请输入反馈内容");
        } else {
            feedbackPresenter.feedbackAsyncTask(content);
        }
    }
}
