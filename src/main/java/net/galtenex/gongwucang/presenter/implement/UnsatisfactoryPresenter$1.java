package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback tied to one UnsatisfactoryPresenter. Both handlers are native, so no Java code here
 * closes the dialog.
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
  
  public native void onResponse( Call<RegisterBean> call, Response<RegisterBean> response );
  
  public native void onFailure( Call<RegisterBean> call, Throwable t );
}
