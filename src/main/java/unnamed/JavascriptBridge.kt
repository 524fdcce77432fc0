package unnamed

import android.content.Context

/**
 * The object the 5G map's page reaches as "calledJavaScriptFun". The page's calls into it are not
 * in the sources, so it offers the page nothing beyond the app context it was given.
 */
class JavascriptBridge(val context: Context)
