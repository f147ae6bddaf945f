/*
 * Finishes one registration request for a RegisterPresenter. While the activity is alive, each
 * outcome closes the dialog and then passes the reply or error to the view; the pending call is
 * cleared in every case.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterPresenter$1 implements Callback<UsersBean>
{
  final RegisterPresenter presenter;
  
  RegisterPresenter$1( RegisterPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * Retrofit calls this for any HTTP reply, including error statuses, so response.body() can be
   * null here.
   */
  public void onResponse( Call<UsersBean> call, Response<UsersBean> response )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.view.onRegisterStart( response.body() );
    }
    // This runs outside the liveness check, so a finished call is dropped even after the screen
    // has gone away.
    presenter.mCall = null;
  }
  
  public void onFailure( Call<UsersBean> call, Throwable t )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.view.onAccessTokenError( t );
    }
    presenter.mCall = null;
  }
}
