/*
 * Captures the generic type List<RefundRequest> for Gson to deserialize into.
 */
package app.account.api

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.RefundRequest

class RefundRequestListTypeToken : TypeToken<List<RefundRequest>>()
