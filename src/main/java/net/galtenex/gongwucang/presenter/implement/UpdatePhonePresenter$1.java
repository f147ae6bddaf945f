/*
 * Finishes one phone-change request for an UpdatePhonePresenter. While the activity is alive, it
 * closes the dialog and passes the UsersBean reply or the error to loginView; mCall is cleared in
 * every case.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdatePhonePresenter$1 implements Callback<UsersBean>
{
  final UpdatePhonePresenter presenter;
  
  UpdatePhonePresenter$1( UpdatePhonePresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * This also runs for HTTP error statuses, in which case body() is null.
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
   * This runs when no HTTP reply arrived, such as on a network error.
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
