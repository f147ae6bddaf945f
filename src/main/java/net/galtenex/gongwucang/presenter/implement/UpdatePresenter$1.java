package net.galtenex.gongwucang.presenter.implement;

import net.galtenex.gongwucang.model.entity.UpdateBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdatePresenter$1 implements Callback<UpdateBean>
{
  final UpdatePresenter presenter;
  
  UpdatePresenter$1( UpdatePresenter presenter )
  {
    this.presenter = presenter;
  }
  
  /**
   * Like User2Presenter$1, this never checks whether the screen is alive. body() is null on
   * HTTP error statuses.
   */
  public void onResponse( Call<UpdateBean> call, Response<UpdateBean> response )
  {
    presenter.progressDialog.stopProgressDialog();
    presenter.view.onCarsTypeStart( response.body() );
    presenter.mCall = null;
  }
  
  public void onFailure( Call<UpdateBean> call, Throwable t )
  {
    // The dialog is stopped before the view hears of the error, and mCall is cleared last.
    presenter.progressDialog.stopProgressDialog();
    presenter.view.onAccessTokenError( t );
    presenter.mCall = null;
  }
}
