package app.account.api

import reflect.TypeTokenBase
import galbedex.lib.entity.RefundRequest

class RefundRequestListTypeToken : TypeTokenBase<List<RefundRequest>>()
