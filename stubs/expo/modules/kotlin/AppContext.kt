// Stand-in for Expo's AppContext: what a module runs in.
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
