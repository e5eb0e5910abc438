/*
 * Declares a minimal MVP contract for username and password login. Its Model yields an Observable
 * of a LoginBean response, and its View receives that response in onSuccess.
 */
package com.obtarel.qhimserver.contract;

import com.common.base.BaseView;
import com.common.bean.BaseObjectBean;
import com.common.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;

public interface MainContract {
    interface Model {
        Observable<BaseObjectBean<LoginBean>> login(String username, String password);
    }

    interface View extends BaseView{
        void onSuccess(BaseObjectBean<LoginBean> result);
    }

    interface Presenter {
        void login(String username, String password);
    }
}
