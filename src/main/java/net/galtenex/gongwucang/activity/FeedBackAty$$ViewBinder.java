/*
 * Binds FeedBackAty's text field and commit view, and sends commit taps, with the tapped view, to
 * the activity's onClick(View) through a debouncing listener that drops a second tap arriving
 * before its reset runs, so a quick double tap submits once; unbind nulls both fields.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

public class FeedBackAty$$ViewBinder<T extends FeedBackAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_edi, "field 'feedbackEdi'");
        target.feedbackEdi = finder.castView(view, R.id.feedback_edi, "field 'feedbackEdi'");
        view = finder.findRequiredView(source, R.id.feedback_commit, "field 'feedbackCommit' and method 'onClick'");
        target.feedbackCommit = finder.castView(view, R.id.feedback_commit, "field 'feedbackCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through gives onClick(View) the commit view itself.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.feedbackEdi = null;
        target.feedbackCommit = null;
    }
}
