package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback tied to one UpdateUserPresenter. Both handlers are native, so their handling is not in
 * Java.
 */
class UpdateUserPresenter$1 implements Callback<UsersBean>
{
  final UpdateUserPresenter presenter;
  
  static
  {
    fixHelper.fixfunc( new int[]{1178, 1179} );
  }
  
  UpdateUserPresenter$1( UpdateUserPresenter presenter )
  {
    this.presenter = presenter;
  }
  
  public native void onResponse( Call<UsersBean> call, Response<UsersBean> response );
  
  public native void onFailure( Call<UsersBean> call, Throwable t );
}
