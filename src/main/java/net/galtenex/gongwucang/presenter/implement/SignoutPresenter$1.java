/*
 * Finishes one signout request for a SignoutPresenter. While the activity is alive, it closes the
 * dialog and then passes the RegisterBean reply or the error to yanZhengView; mCall is cleared
 * whatever the outcome.
 */
package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignoutPresenter$1 implements Callback<RegisterBean>
{
  final SignoutPresenter presenter;
  
  SignoutPresenter$1( SignoutPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * body() is null when the server answers with an HTTP error status, and the view receives it as
   * it is.
   */
  public void onResponse( Call<RegisterBean> call, Response<RegisterBean> response )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.yanZhengView.onYanZhengStart( response.body() );
    }
    presenter.mCall = null;
  }
  
  /**
   * This covers network or conversion failures, when no HTTP reply was read.
   */
  public void onFailure( Call<RegisterBean> call, Throwable t )
  {
    if( ActivityUtils.isAlive( presenter.activity ) )
    {
      presenter.progressDialog.stopProgressDialog();
      presenter.yanZhengView.onAccessTokenError( t );
    }
    presenter.mCall = null;
  }
}
