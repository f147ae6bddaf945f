/*
 * Reports the result of one avatar upload. Only while the activity is alive does it close the
 * dialog and pass the UsersBean reply to onLoginStart, or the error to onAccessTokenError; mCall
 * is cleared either way.
 */
package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback bound to one UpdateAvatorPresenter: stops its dialog and hands the answer to its view.
 */
class UpdateAvatorPresenter$1 implements Callback<UsersBean>
{
  final UpdateAvatorPresenter presenter;
  
  static
  {
    fixHelper.fixfunc( new int[]{2524, 2525} );
  }
  
  UpdateAvatorPresenter$1( UpdateAvatorPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * The view gets the reply only after the dialog is stopped, so it sees the dialog closed first.
   */
  public void onResponse( Call<UsersBean> call, Response<UsersBean> response )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      // body() is null when the upload got an HTTP error status.
      presenter.view.onLoginStart( response.body() );
    }
    presenter.mCall = null;
  }
  
  public void onFailure( Call<UsersBean> call, Throwable t )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.view.onAccessTokenError( t );
    }
    // The reset sits outside the check so it also happens after the screen has closed.
    presenter.mCall = null;
  }
}
