package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback tied to one UnsatisfactoryPresenter: while the activity is alive it passes the reply (or
 * the failure) to the view and closes the dialog.
 */
class UnsatisfactoryPresenter$1 implements Callback<RegisterBean>
{
  final UnsatisfactoryPresenter presenter;
  
  static
  {
    fixHelper.fixfunc( new int[]{3167, 3168} );
  }
  
  UnsatisfactoryPresenter$1( UnsatisfactoryPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  public void onResponse( Call<RegisterBean> call, Response<RegisterBean> response )
  {
    if (ActivityUtils.isAlive(presenter.activity)) {
      presenter.view.onYanZhengStart(response.body());
      presenter.progressDialog.stopProgressDialog();
    }
    presenter.mCall = null;
  }
  
  public void onFailure( Call<RegisterBean> call, Throwable t )
  {
    t.printStackTrace();
    if (ActivityUtils.isAlive(presenter.activity)) {
      presenter.view.onAccessTokenError(t);
      presenter.progressDialog.stopProgressDialog();
    }
    presenter.mCall = null;
  }
}
