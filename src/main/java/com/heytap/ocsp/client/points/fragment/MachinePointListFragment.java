/*
 * Overrides nothing, so loading, refresh and display work exactly as they do in
 * PointsExchangeFragment.
 */
package com.heytap.ocsp.client.points.fragment;

/**
 * The exchange applications shown under the trail-point totals of
 * MachinePointExchangeFragmentContainer: the same list as PointsExchangeFragment.
 */
public class MachinePointListFragment extends PointsExchangeFragment {

    /**
     * Returns this subclass, so callers get its own type.
     */
    public static MachinePointListFragment newInstance() {
        return new MachinePointListFragment();
    }
}
