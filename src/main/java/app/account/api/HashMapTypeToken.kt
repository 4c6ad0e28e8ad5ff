package app.account.api

import token.TypeTokenBase

class HashMapTypeToken : TypeTokenBase<HashMap<String, Any>>()
