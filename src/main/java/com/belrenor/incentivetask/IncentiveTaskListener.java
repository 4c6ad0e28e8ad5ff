package com.belrenor.incentivetask;

public interface IncentiveTaskListener {
}
