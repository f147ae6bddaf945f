package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback bound to one UpdateAvatorPresenter. Both result handlers are native, so their handling
 * is not in Java.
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
  
  public native void onResponse( Call<UsersBean> call, Response<UsersBean> response );
  
  public native void onFailure( Call<UsersBean> call, Throwable t );
}
