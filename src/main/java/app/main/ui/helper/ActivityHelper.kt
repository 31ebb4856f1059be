/*
 * Declares a helper class built from an Activity, with an empty companion object.
 */
package app.main.ui.helper

import android.app.Activity

class ActivityHelper(activity: Activity) {
    companion object
}
