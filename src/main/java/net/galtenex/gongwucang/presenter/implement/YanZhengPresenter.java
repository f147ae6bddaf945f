package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.contract.IYanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import retrofit2.Call;

public class YanZhengPresenter implements IYanZhengPresenter {
    private final Activity activity;
    private final IYanZhengView yanZhengView;
    private CustomProgressDialog progressDialog = null;
    private Call<RegisterBean> mCall = null;

    // registers the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3263, 1});
    }

    /**
     * Builds one dialog per presenter from the given activity and reuses it for later requests.
     */
    public YanZhengPresenter(Activity activity, IYanZhengView yanZhengView) {
        this.activity = activity;
        this.yanZhengView = yanZhengView;
        progressDialog = new CustomProgressDialog(activity);
    }

    /**
     * The body is native, and the static initializer always completes before an instance exists to
     * call this.
     */
    @Override
    public native void YanZhengAsyncTask(String mobile, int auth);
}
