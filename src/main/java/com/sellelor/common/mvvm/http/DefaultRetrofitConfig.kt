/*
 * A concrete config that overrides nothing, so it uses BaseRetrofitConfig's default client and
 * Retrofit.
 */
package com.sellelor.common.mvvm.http

class DefaultRetrofitConfig : BaseRetrofitConfig()
