/*
 * Subclass of FileProvider that adds no behavior of its own.
 */
package com.sellelor.common.provider

import androidx.core.content.FileProvider

class CommonFileProvider : FileProvider() {
}
