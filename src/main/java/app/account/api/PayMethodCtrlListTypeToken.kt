package app.account.api

import com.google.gson.reflect.TypeToken as TypeTokenBase
import galbedex.lib.entity.PayMethodCtrl

class PayMethodCtrlListTypeToken : TypeTokenBase<List<PayMethodCtrl>>()
