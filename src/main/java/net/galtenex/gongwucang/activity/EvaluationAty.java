/*
 * Shows a star rating bar and a list of two fixed driver entries, with a commit button. onCreate
 * binds the views, fills drivers and sets the adapter; the chosen star count is only written to
 * the log. A click handed to viewClick opens MainActivity and closes this screen, so the rating is
 * not passed on.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.EvaluationAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.EvaluationBean;
import net.galtenex.gongwucang.widget.NoScrollListView;

public class EvaluationAty extends BaseActivity {
    @Bind(R.id.zuche_service_evaluation_ratingbar)
    XLHRatingBar zucheServiceEvaluationRatingbar;
    @Bind(R.id.zuche_service_evaluation_listview)
    NoScrollListView zucheServiceEvaluationListview;
    @Bind(R.id.usetlogin_commit)
    TextView usetloginCommit;
    /**
     * Backing list of the adapter; it is filled before the adapter is built from it.
     */
    ArrayList<EvaluationBean> drivers = new ArrayList<>();
    EvaluationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuche_service_evaluation);
        ButterKnife.bind(this);
        setTitle("评价服务", "", false, 0, null);

        EvaluationBean bean=new EvaluationBean();
        bean.setName("张师傅");
        bean.setChepai("鄂A**12345");
        drivers.add(bean);

        EvaluationBean bean2=new EvaluationBean();
        bean2.setName("李师傅");
        bean2.setChepai("鄂A**89898");
        drivers.add(bean2);

        adapter=new EvaluationAdapter(this,drivers);
        zucheServiceEvaluationListview.setAdapter(adapter);
        // setOnClickListener(this) makes the activity the listener for the commit view; the binder
        // attaches none to it.
        usetloginCommit.setOnClickListener(this);
        zucheServiceEvaluationRatingbar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            static {
                fixHelper.fixfunc(new int[]{2758, 1});
            }

            @Override
            public void onChange(int countSelected) {//这里重写这个方法可以获取改变后的星级数
                Log.i("EvaluationAty", "========onChange: countSelected==" + countSelected);
            }
        });


    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {
        // Starts MainActivity and finishes whatever the rating is; the star count is not read
        // here.
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
