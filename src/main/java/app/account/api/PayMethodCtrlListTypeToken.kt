/*
 * Captures the generic type List<PayMethodCtrl> for Gson to deserialize into.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.PayMethodCtrl

class PayMethodCtrlListTypeToken : TypeToken<List<PayMethodCtrl>>()
