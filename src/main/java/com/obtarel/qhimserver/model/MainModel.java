/*
 * Implements MainContract.Model, whose one operation is a login by username and password typed to
 * yield a LoginBean wrapper.
 */
package com.obtarel.qhimserver.model;

import com.common.bean.BaseObjectBean;
import com.common.bean.LoginBean;
import com.obtarel.qhimserver.contract.MainContract;

import io.reactivex.rxjava3.core.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String username, String password) {
        return null;
    }
}
