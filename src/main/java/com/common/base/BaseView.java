/*
 * Contract for views: loading indicator, error messages, and an AutoDispose lifecycle converter.
 */
package com.common.base;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
