/*
 * Uploads a new avatar image for the stored user. uid and token are wrapped as plain-text parts
 * and the file as an image part, and the three are sent through updatehead. A progress dialog is
 * shown until UpdateAvatorPresenter$1 reports the UsersBean reply or the error to the ILoginView.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import com.ali.fixHelper;

import java.io.File;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.contract.IUpdateAvatorPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Avatar presenter. updateAvatorAsyncTask takes a File and uploads it as a multipart form; fields
 * are package-private because UpdateAvatorPresenter$1 reads them.
 */
public class UpdateAvatorPresenter implements IUpdateAvatorPresenter {
    final Activity activity;
    final ILoginView view;
    CustomProgressDialog progressDialog = null;

    static {
        fixHelper.fixfunc(new int[]{1513, 1});
    }

    public UpdateAvatorPresenter(Activity activity, ILoginView view) {
        this.activity = activity;
        this.view = view;
        progressDialog = new CustomProgressDialog(activity);

    }
    Call<UsersBean> mCall = null;
    @Override
    public void updateAvatorAsyncTask(File file) {
        // Text fields in a multipart request also need a RequestBody, so uid and token each get
        // one with type text/plain.
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), PreferenceUtil.getValue("uid", activity));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), PreferenceUtil.getValue("token", activity));
        MultipartBody.Part head = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // Only the body objects are built before this point; the file content is read when the
        // request is written.
        mCall = ApiClient.service.updatehead(uid, token, head);
        // The dialog opens after the call is built and before it is queued.
        progressDialog.createDialog(activity);
        mCall.enqueue(new UpdateAvatorPresenter$1(this));
    }
}
