/*
 * Returns a new SignViewModel on every invocation.
 */
package com.sellelor.interaction

import com.sellelor.interaction.vm.SignViewModel

/**
 * lazy value的工厂类
 */
internal object SignViewModelFactory : () -> SignViewModel {

    override operator fun invoke(): SignViewModel = SignViewModel()
}
