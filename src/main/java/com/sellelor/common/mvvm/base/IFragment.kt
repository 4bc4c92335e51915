/*
 * Marker type for fragments; it adds nothing beyond the IView contract.
 */
package com.sellelor.common.mvvm.base

interface IFragment : IView
