package app.account.api

import reflect.TypeTokenBase
import galbedex.lib.entity.PayMethodCtrl

class PayMethodCtrlListTypeToken : TypeTokenBase<List<PayMethodCtrl>>()
