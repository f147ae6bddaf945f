/*
 * Finishes one user fetch for a UserPresenter. It passes the reply or the error to loginView only
 * while the activity is alive, and it clears mCall in every case; there is no dialog to close.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserPresenter$1 implements Callback<UsersBean>
{
  final UserPresenter presenter;
  
  UserPresenter$1( UserPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * body() is null on HTTP error statuses and goes to the view unchanged.
   */
  public void onResponse( Call<UsersBean> call, Response<UsersBean> response )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.loginView.onLoginStart( response.body() );
    }
    presenter.mCall = null;
  }
  
  public void onFailure( Call<UsersBean> call, Throwable t )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.loginView.onAccessTokenError( t );
    }
    presenter.mCall = null;
  }
}
