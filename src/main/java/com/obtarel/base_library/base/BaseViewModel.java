package com.obtarel.base_library.base;

import androidx.lifecycle.ViewModel;

/**
 * 所有 ViewModel 的基类。The base screens create it with ViewModelProviders.of(...).get(clazz),
 * so subclasses keep a public no-argument constructor.
 */
public class BaseViewModel extends ViewModel {
}
