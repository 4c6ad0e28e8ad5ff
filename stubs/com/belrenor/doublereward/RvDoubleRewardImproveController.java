// Stand-in for the ad SDK's RvDoubleRewardImproveController (not in the tree): the double-reward form of the incentive-task controller; it runs as the incentive controller does.
package com.belrenor.doublereward;

import com.belrenor.creative.IncentiveController;

public class RvDoubleRewardImproveController extends IncentiveController {
}
