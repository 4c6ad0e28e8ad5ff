// Stand-in for HMS Ads' DataKeep annotation (not served): a marker on kept data classes.
package com.huawei.openalliance.ad.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DataKeep {
}
