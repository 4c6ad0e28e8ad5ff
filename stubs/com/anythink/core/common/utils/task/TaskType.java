// Stand-in for the AnyThink (Taku) SDK's TaskType (not served): what a background task is for.
package com.anythink.core.common.utils.task;

public enum TaskType {
    RELAY_START, RELAY_EVENT, RELAY_FAILURE, RELAY_AD_EVENT
}
