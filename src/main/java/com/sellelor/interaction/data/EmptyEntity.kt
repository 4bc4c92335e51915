/*
 * Memberless open class, so a type argument can stand for an absent payload.
 */
package com.sellelor.interaction.data

open class EmptyEntity
