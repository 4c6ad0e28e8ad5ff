/*
 * Final subclass that adds nothing and behaves exactly like ReportingBase.
 */
package com.belrenor.reporting.compat;

import com.belrenor.base.ReportingBase;

public final class ReportingCompat extends ReportingBase {
}
