package app.account.api

import com.google.gson.reflect.TypeToken as TypeTokenBase

class HashMapTypeToken : TypeTokenBase<HashMap<String, Any>>()
