package app.account.api

import com.google.gson.reflect.TypeToken as TypeTokenBase
import galbedex.lib.entity.RefundRequest

class RefundRequestListTypeToken : TypeTokenBase<List<RefundRequest>>()
