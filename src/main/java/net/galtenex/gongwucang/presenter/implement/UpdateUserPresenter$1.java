/*
 * Reports the result of one profile update. While the activity is alive, it closes the dialog and
 * passes the UsersBean reply or the error to loginView; mCall is cleared in every case.
 */
package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback tied to one UpdateUserPresenter: stops its dialog and hands the answer to its view.
 */
class UpdateUserPresenter$1 implements Callback<UsersBean>
{
  final UpdateUserPresenter presenter;
  
  static
  {
    fixHelper.fixfunc( new int[]{1178, 1179} );
  }
  
  UpdateUserPresenter$1( UpdateUserPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * Retrofit calls this for every HTTP reply, and body() is null when the status is an error.
   */
  public void onResponse( Call<UsersBean> call, Response<UsersBean> response )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.loginView.onLoginStart( response.body() );
    }
    presenter.mCall = null;
  }
  
  /**
   * This runs when no HTTP reply was received.
   */
  public void onFailure( Call<UsersBean> call, Throwable t )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.loginView.onAccessTokenError( t );
    }
    presenter.mCall = null;
  }
}
