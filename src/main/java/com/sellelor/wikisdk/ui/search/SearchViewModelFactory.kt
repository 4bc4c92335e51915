/*
 * Builds SearchViewModel instances around the given repository for ViewModelProvider. create
 * ignores the requested class and casts the new SearchViewModel to T.
 */
package com.sellelor.wikisdk.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory(private val repository: SearchRepository)
    : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return (SearchViewModel(repository) as T)
    }
}
