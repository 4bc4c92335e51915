package com.sellelor.contact.bean.request

/** Asks for one organisation node: its title and how many contacts it holds. */
class CountQuery(val id: Long)
