package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback bound to one TouSuPresenter: while the activity is alive it passes the reply (or the
 * failure) to the view and closes the dialog.
 */
class TouSuPresenter$1 implements Callback<RegisterBean>
{
  final TouSuPresenter presenter;
  
  static
  {
    fixHelper.fixfunc( new int[]{6629, 6630} );
  }
  
  TouSuPresenter$1( TouSuPresenter presenter )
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
