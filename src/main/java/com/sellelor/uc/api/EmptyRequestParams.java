/*
 * Declares a package-private class with no fields or methods.
 */
package com.sellelor.uc.api;

class EmptyRequestParams {
}
