// Stand-in for the ad SDK's ScheduledTask (not in the tree): a task the SDK's dispatcher runs after a delay.
package com.belrenor.scheduler;

public interface ScheduledTask extends DispatchTask {
}
