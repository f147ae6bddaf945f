/*
 * Passes the result of a user fetch straight to User2Presenter's loginView, with no liveness check
 * or dialog, and clears mCall.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UsersBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class User2Presenter$1 implements Callback<UsersBean>
{
  final User2Presenter presenter;
  
  User2Presenter$1( User2Presenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * A null body, from an HTTP error status, goes to onLoginStart as it is.
   */
  public void onResponse( Call<UsersBean> call, Response<UsersBean> response )
  {
    presenter.loginView.onLoginStart( response.body() );
    presenter.mCall = null;
  }
  
  public void onFailure( Call<UsersBean> call, Throwable t )
  {
    presenter.loginView.onAccessTokenError( t );
    presenter.mCall = null;
  }
}
