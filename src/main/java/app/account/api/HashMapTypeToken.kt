/*
 * A Gson type token that captures HashMap<String, Any>, so the generic map type survives erasure.
 */
package app.account.api

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
