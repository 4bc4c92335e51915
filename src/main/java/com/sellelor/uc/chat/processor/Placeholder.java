/*
 * Empty package-private class with no fields, constructors or methods declared.
 */
package com.sellelor.uc.chat.processor;

class Placeholder {
}
