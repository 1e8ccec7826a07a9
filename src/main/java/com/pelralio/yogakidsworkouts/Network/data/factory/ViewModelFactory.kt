/*
 * Supplies ViewModelProvider with MainActivityViewModel instances built from the shared repository
 * and dispatcher provider; it rejects any other class.
 */
package com.pelralio.yogakidsworkouts.Network.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelralio.yogakidsworkouts.Network.Repository.ApiRepository
import com.pelralio.yogakidsworkouts.Network.utils.DispatcherProvider
import com.pelralio.yogakidsworkouts.main.viewmodel.MainActivityViewModel

class ViewModelFactory(
    private val apiRepository: ApiRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and this check is
        // what makes the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            return MainActivityViewModel(apiRepository, dispatcherProvider) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
