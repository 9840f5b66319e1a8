/*
 * ViewModel base carrying a package-private LiveData of strings; the constructor keeps no state.
 */
package com.lanlatra.matchmake.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    LiveData<String> liveData;

    public BaseViewModel(String test) {
    }
}
