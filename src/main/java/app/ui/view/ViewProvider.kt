/*
 * Declares a one-method contract for objects that supply an Android View.
 */
package app.ui.view

import android.view.View

interface ViewProvider {
    fun getView(): View
}
