/*
 * Plain holder for one notice: source code, its name, status.
 */
package com.sellelor.customer.bean

class Message(var source: Int,
              var sourceName: String,
              var status: Int)
