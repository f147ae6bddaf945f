package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback bound to one TouSuPresenter. Both result handlers are native, so their behaviour is not
 * written in Java.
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
  
  public native void onResponse( Call<RegisterBean> call, Response<RegisterBean> response );
  
  public native void onFailure( Call<RegisterBean> call, Throwable t );
}
