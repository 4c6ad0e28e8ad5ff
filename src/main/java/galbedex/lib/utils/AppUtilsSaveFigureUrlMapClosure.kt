/*
 * Gson TypeToken that keeps the HashMap<String, String> generic type at runtime.
 */
package galbedex.lib.utils

import com.google.gson.reflect.TypeToken

class AppUtilsSaveFigureUrlMapClosure : TypeToken<HashMap<String, String>>()
